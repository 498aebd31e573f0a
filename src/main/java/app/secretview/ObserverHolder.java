/*
 * Holds one MutableLiveData reference so it can be passed around as a single object.
 */
package app.secretview;

import androidx.lifecycle.MutableLiveData;

public final class ObserverHolder {
    public final MutableLiveData observer;

    public ObserverHolder(MutableLiveData observer) {
        this.observer = observer;
    }
}
