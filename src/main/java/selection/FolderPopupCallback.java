package selection;

import android.widget.PopupWindow;

import app.callbacks2.DataListener;
import app.tpa.SecretEntryFragment;
import callback.FolderCallback;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup;

/**
 * The tablet form of the folder choice: the folder list shows in a popup, and a picked folder
 * becomes the secret's group before the popup closes.
 */
public final class FolderPopupCallback implements DataListener {
    public final SecretEntryFragment fragment;
    public final PopupWindow popup;

    public FolderPopupCallback(SecretEntryFragment fragment, PopupWindow popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onData(TPAGroup data) {
        FolderCallback.showGroup(this.fragment, data);
        this.popup.dismiss();
    }
}
