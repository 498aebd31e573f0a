/*
 * Abstract Android Dialog that only passes its context to the Dialog constructor.
 */
package com.zoho.searchsdk.view.filter;

import android.app.Dialog;
import android.content.Context;

public abstract class FilterDialog extends Dialog {

    public FilterDialog(Context context) {
        super(context);
    }
}
