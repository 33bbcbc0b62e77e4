// Stand-in for android.databinding.ObservableField of the Android data-binding runtime, which no
// registry here serves. Written from this app's calls (the view models' fields, read and written by
// the generated bindings), not from the library's source.
package android.databinding;

/**
 * Holds one value and tells its observers (field id 0) whenever a different value is set.
 */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
