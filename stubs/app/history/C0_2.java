// Stand-in for AppCompat's ListPopupWindow as R8 merged it into the app (app.history.C0_2): the
// drop-down list field that ItemSelectedListener mode 1 reaches; nothing in the app builds one.
package app.history;

public class C0_2 {
    public s0_2 w;
}
