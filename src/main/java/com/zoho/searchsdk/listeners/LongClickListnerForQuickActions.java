/*
 * Opens the quick actions dialog for one result when its view is long pressed.
 */
package com.zoho.searchsdk.listeners;

import android.content.Context;
import android.view.View;

import com.zoho.searchsdk.view.ResultActionDialog;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

/**
 * A long press on a result shows the result's quick actions.
 */
public class LongClickListnerForQuickActions implements View.OnLongClickListener {

    private final Context context;
    private final ResultViewModel resultViewModel;

    public LongClickListnerForQuickActions(Context context, ResultViewModel resultViewModel) {
        this.context = context;
        this.resultViewModel = resultViewModel;
    }

    @Override
    public boolean onLongClick(View view) {
        new ResultActionDialog(context, resultViewModel).showDialog();
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
