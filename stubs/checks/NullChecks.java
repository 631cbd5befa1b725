/* Stand-in for Kotlin's parameter null check, as TaskRunnable calls it. */
package checks;

public class NullChecks {
    public static void checkParameter(String name, Object value) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
