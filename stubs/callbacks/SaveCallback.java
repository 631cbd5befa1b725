/* Stand-in for the font provider helper that TaskRunnable kind 8 holds (only its class is read). */
package callbacks;

public class SaveCallback {
}
