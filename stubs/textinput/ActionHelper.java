/* Stand-in for a text field's custom end icon click (ViewClickRouter case 13): runs the action it holds. */
package textinput;

public class ActionHelper {
    public Runnable action;

    public void performAction() {
        if (action != null) action.run();
    }
}
