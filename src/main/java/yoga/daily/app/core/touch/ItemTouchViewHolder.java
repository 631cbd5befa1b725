/*
 * A row that marks itself while it is dragged and unmarks itself when dropped.
 */
package yoga.daily.app.core.touch;

public interface ItemTouchViewHolder {
    void onItemSelected();

    void onItemClear();
}
