/*
 * A state holder with empty attachment, history and selection lists, and a selected index that
 * starts at -1.
 */
package app.feedback;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class FeedbackState implements FeedbackStateHolder {
    public final ArrayList pendingAttachments = new ArrayList<>();
    public final ArrayList history = new ArrayList<>();
    public final int selectedIndex;
    public final ArrayList selectedItems;

    public FeedbackState() {
        selectedIndex = -1;
        selectedItems = new ArrayList<>();
        new MutableLiveData(Integer.valueOf(0));
    }
}
