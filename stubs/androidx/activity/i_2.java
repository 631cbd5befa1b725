/* Stand-in for the fully-drawn executor whose pending task TaskRunnable kind 6 runs once. */
package androidx.activity;

public class i_2 {
    public Runnable v;
}
