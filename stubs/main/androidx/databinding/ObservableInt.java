/*
 * Stand-in for androidx.databinding:databinding-runtime's ObservableInt (not served here, like the
 * rest of this package's runtime): an int that notifies its observers when it changes.
 */
package androidx.databinding;

public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
