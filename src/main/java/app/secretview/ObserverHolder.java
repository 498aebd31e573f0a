package app.secretview;

import androidx.lifecycle.S_2;

/**
 * Holds one observer reference so it can be passed around or removed later.
 */
public final class ObserverHolder {
    public final S_2 observer;

    public ObserverHolder(S_2 observer) {
        this.observer = observer;
    }
}
