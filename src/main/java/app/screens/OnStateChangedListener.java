/*
 * One no-argument callback that tells a listener some state has changed.
 */
package app.screens;

public interface OnStateChangedListener {
    void notifyStateChanged();
}
