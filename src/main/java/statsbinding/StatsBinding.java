/*
 * The view binding of the body-stats dialog (layout dialog_weight), in the merged form its
 * builder uses: the root, the cancel (button) and enter (button1) buttons, the height (text) and
 * weight (text1) fields and the five unit options (cm, ft, in, kg, lbs).
 */
package statsbinding;

public final class StatsBinding {
    public final int kind;
    public Object root;
    public Object button;
    public Object button1;
    public Object text;
    public Object text1;
    public Object option1;
    public Object option2;
    public Object option3;
    public Object option4;
    public Object option5;

    public StatsBinding(int kind) {
        this.kind = kind;
    }
}
