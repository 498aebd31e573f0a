/*
 * Filter dialog for a service with no filter options: the UI, reset and apply hooks all do
 * nothing, so applying adds no filter here.
 */
package com.zoho.searchsdk.view.filter;

import android.content.Context;

import com.zoho.searchsdk.listeners.FilterApplyListener;

public class EmptyFilterDialog extends BaseFilterDialog {
    public EmptyFilterDialog(Context context, String service, FilterApplyListener filterApplyListener) {
        super(context, service, filterApplyListener);
    }

    @Override
    protected void setUI() {

    }

    @Override
    protected void resetFilter() {

    }

    @Override
    protected void applyFilter() {

    }
}
