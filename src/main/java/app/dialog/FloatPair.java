/*
 * Holds two floats along with a type, count and label. valueAt returns first for index 0, second
 * for index 1, and 0.0f for any other index such as 2 or -1.
 */
package app.dialog;

public final class FloatPair {
    public final int type;
    public final int count;
    public final String label;
    public final float first;
    public final float second;

    public FloatPair(float first, float second, int type, int count, String label) {
        this.type = type;
        this.count = count;
        this.label = label;
        this.first = first;
        this.second = second;
    }

    public final float valueAt(int i) {
        if (i == 0) {
            return this.first;
        }
        if (i == 1) {
            return this.second;
        }
        return 0.0f;
    }
}
