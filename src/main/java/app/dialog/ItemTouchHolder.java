package app.dialog;

/**
 * Marks a row holder that an ItemTouchHelper may drag (ProgramItemHolder2); it declares no members.
 */
public interface ItemTouchHolder {
}
