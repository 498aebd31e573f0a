/*
 * An adapter that shows account strings held by the activity's view model, not by ArrayAdapter's
 * own storage. getCount, getItem and createRowView read activity.viewModel.accountsList each time
 * they are called, so the list can change without items being added to the adapter. getView and
 * getDropDownView both build their rows through createRowView, which reuses or inflates the
 * account row and sets its text. The drop-down version then widens the row's left and right
 * padding.
 */
package app.feedback;


import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zoho.zennonix.feedback.R;
import com.zoho.zennonix.feedback.ui.ZennonixFeedbackViewModel;
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AccountsAdapter extends ArrayAdapter {
    public final IZAFeedbackActivity activity;
    public final int paddingPx;

    public AccountsAdapter(IZAFeedbackActivity activity) {
        super(activity, R.layout.izf_account_item);
        this.activity = activity;
        // Converts 16dp to pixels for the current screen. At density 2.0 this gives 32, and the
        // int cast drops any fraction.
        paddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, activity.getResources().getDisplayMetrics());
    }

    /**
     * Reuses convertView when the list recycles a row; otherwise it inflates izf_account_item
     * without attaching it to parent. position must be a valid index of accountsList.
     */
    public final View createRowView(int position, View convertView, ViewGroup parent) {
        IZAFeedbackActivity activity = this.activity;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.izf_account_item, parent, false);
        }
        Intrinsics.checkNotNull(view);
        TextView textView = (TextView) view.findViewById(R.id.accountTextView);
        ZennonixFeedbackViewModel viewModel = activity.viewModel;
        // Throws if the activity's viewModel was never assigned. The same guard appears in every
        // accessor below.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        textView.setText((CharSequence) viewModel.accountsList.get(position));
        return view;
    }

    @Override
    public final int getCount() {
        // The row count comes from the view model, so ArrayAdapter's internal list is never
        // consulted.
        ZennonixFeedbackViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return viewModel.accountsList.size();
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = createRowView(position, convertView, parent);
        int paddingTop = view.getPaddingTop();
        int paddingBottom = view.getPaddingBottom();
        int paddingPx = this.paddingPx;
        // Only left and right get paddingPx; top and bottom keep the values from the inflated
        // layout.
        view.setPadding(paddingPx, paddingTop, paddingPx, paddingBottom);
        return view;
    }

    @Override
    public final Object getItem(int position) {
        ZennonixFeedbackViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Object item = viewModel.accountsList.get(position);
        // Items must be Strings; any other type in accountsList fails this cast.
        return (String) item;
    }

    @Override
    public final long getItemId(int position) {
        // Integer.hashCode returns its argument, so an item's id equals its position, for example
        // 3 for the fourth row.
        return Integer.hashCode(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return createRowView(position, convertView, parent);
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
