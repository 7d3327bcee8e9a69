package app.dialog;

/**
 * The image loader handed to the crop screen (TaskDispatcher.setCropListener keeps it in
 * DefaultHolder.defaultInstance; ImageLoader implements it). No caller invokes a member of it
 * through this type.
 */
public interface ActionDialog {
}
