// Stand-in for AppCompat's DropDownListView as R8 merged it into the app (app.history.s0_2):
// the one member ItemSelectedListener mode 1 calls.
package app.history;

public class s0_2 {
    public boolean listSelectionHidden;

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }
}
