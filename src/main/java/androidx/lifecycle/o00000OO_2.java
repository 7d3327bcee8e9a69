package androidx.lifecycle;

/**
 * The view models' live value: OooO0Oo reads it, OooOO0O sets it on the main thread and OooO
 * posts it from any thread; observers are added as on any LiveData.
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
}
