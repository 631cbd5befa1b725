/*
 * An adapter whose rows can be reordered by SwipeCallback.
 */
package yoga.daily.app.core.touch;

public interface ItemTouchAdapter {
}
