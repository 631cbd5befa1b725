package host;

/**
 * The screen that CustomWorkoutAdapter's clicks act on (the custom-workout editor); without one
 * the adapter's add, detail and edit clicks do nothing.
 */
public final class ActionHost {
    public final Object owner;

    public ActionHost(Object owner) {
        this.owner = owner;
    }
}
