/*
 * Handles a pick from the barcode reader's suggestion dropdown. It stores the chosen user's zuid
 * as the view model's groupName, which ScanSession later passes to its parser and saves on groups,
 * and shows that user's email in the text field.
 */
package app.scanner.ui;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionClickListener implements AdapterView.OnItemClickListener {

    public final BarcodeReaderActivity activity;
    public final AutoCompleteTextView suggestionView;

    public SuggestionClickListener(BarcodeReaderActivity activity, AutoCompleteTextView suggestionView) {
        this.activity = activity;
        this.suggestionView = suggestionView;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        BarcodeReaderActivity activity = this.activity;
        AutoCompleteTextView suggestionView = this.suggestionView;
        int provider = BarcodeReaderActivity.DEFAULT_SCAN_TYPE;
        Adapter adapter = parent.getAdapter();
        Object item = adapter.getItem(position);
        ZohoUser user = item instanceof ZohoUser ? (ZohoUser) item : null;
        ScanSession session = activity.getViewModel();
        // An item that is not a user, or a user with a null zuid, keeps the current groupName;
        // checkNotNullParameter then throws if that value is null.
        String rawzuid = (user == null || (rawzuid = user.zuid) == null) ? activity.getViewModel().groupName : rawzuid;
        Intrinsics.checkNotNullParameter(rawzuid, "<set-?>");
        session.groupName = rawzuid;


        String email = user == null ? null : user.emailId;
        // Passing false sets the text without running the dropdown filter; a non-user item or a
        // null email clears the field.
        suggestionView.setText(email, false);

    }

}
