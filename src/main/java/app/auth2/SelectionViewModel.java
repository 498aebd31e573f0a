/*
 * Holds an observable selected mode, starting at -1, and a description string that starts empty.
 */
package app.auth2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SelectionViewModel extends ViewModel {

    public final MutableLiveData selectedMode = new MutableLiveData(-1);
    public String description = "";

}
