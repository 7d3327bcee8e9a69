package editmode;

/**
 * A list adapter with an edit mode (rows show their check boxes for deleting); a click handler
 * asks it whether the list is being edited.
 */
public interface EditableAdapter {
    boolean isEditMode();

    void setEditMode(boolean mode);
}
