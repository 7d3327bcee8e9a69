/*
 * Contract for any object able to return a ViewModelStore on request.
 */
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
