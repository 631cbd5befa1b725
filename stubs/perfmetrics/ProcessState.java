/* Stand-in for the app's process state (DispatchRunnable opcode 19/default), as far as DispatchRunnable uses it. */
package perfmetrics;

public enum ProcessState {
    FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND
}
