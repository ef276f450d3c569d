// Stand-in for the data-binding runtime's ObservableField: a value holder, as the app's view models use it.
package android.databinding;

public class ObservableField<T> {
    private T value;

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    /**
     * Notifies no callbacks.
     */
    public void set(T value) {
        this.value = value;
    }
}
