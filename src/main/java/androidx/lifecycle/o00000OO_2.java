package androidx.lifecycle;

/**
 * The view models' live value: OooO0Oo reads it, OooOO0O sets it on the main thread and OooO
 * posts it from any thread; OooO0o0 adds an observer for an owner's lifetime.
 */
public class o00000OO_2<T> extends MutableLiveData<T> {

    public o00000OO_2() {
    }

    public o00000OO_2(T value) {
        super(value);
    }

    public T OooO0Oo() {
        return getValue();
    }

    public void OooOO0O(T value) {
        setValue(value);
    }

    public void OooO(T value) {
        postValue(value);
    }

    public void OooO0o0(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
