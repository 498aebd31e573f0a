/*
 * Feeds the widget setup screen a list of account groups from AccountListViewModel.accounts, one
 * row per group. Each row built in onCreateViewHolder has a checkbox labelled with the group name
 * and its secret count, an expand button, and a nested RecyclerView backed by its own
 * AccountAdapter. onBindViewHolder wires a row to its group through one BooleanRef that records
 * whether every secret in the group is selected. The checkbox's ClickHandler and the inner
 * adapter's SelectionCountListener both read and write that same ref, so the checkbox and the
 * selection counts stay in step.
 */
package app.home;

import app.migration.ClickHandler;
import app.migration.DispatchingClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.widgets.WidgetActivity;

import java.util.List;

import com.zoho.accounts.lannovo.v2.model.response.TPAGroup;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AccountsAdapter extends RecyclerView.Adapter {

    public final WidgetActivity activity;

    public final AccountListViewModel viewModel;
    public final int spanCount = 3;

    public AccountsAdapter(WidgetActivity widgetActivity, AccountListViewModel accountListViewModel) {
        Intrinsics.checkNotNullParameter(accountListViewModel, "viewModel");
        this.activity = widgetActivity;
        this.viewModel = accountListViewModel;
    }

    @Override
    public final int getItemCount() {
        // Reads the view model's current list on every call, so whoever replaces that list must
        // notify the adapter, as WidgetClickListener does with notifyDataSetChanged.
        return this.viewModel.accounts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AccountViewHolder accountViewHolder = (AccountViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(accountViewHolder, "holder");
        TPAGroupWithSecrets tPAGroupWithSecrets = (TPAGroupWithSecrets) this.viewModel.accounts.get(i);
        TPAGroup tPAGroup = tPAGroupWithSecrets.group;
        // A fresh ref is made on each bind. It starts true only when selectedCount equals the
        // number of secrets: 3 of 3 checks the box, 2 of 3 leaves it clear, and an empty group
        // with a count of 0 starts checked.
        Ref.BooleanRef booleanRef = new Ref.BooleanRef();
        int selectedCount = tPAGroup.selectedCount;
        List secrets = tPAGroupWithSecrets.secrets;
        if (selectedCount == secrets.size()) {
            booleanRef.element = true;
        }
        ClickHandler clickHandler = new ClickHandler(accountViewHolder, booleanRef, this, tPAGroupWithSecrets, tPAGroup, 1);
        CheckBox checkBox = accountViewHolder.checkBox;
        // Listeners are replaced on each bind, so they capture this position's group and not one
        // bound earlier.
        checkBox.setOnClickListener(clickHandler);
        checkBox.setChecked(booleanRef.element);
        DispatchingClickListener expandListener = new DispatchingClickListener(12, accountViewHolder, this);
        accountViewHolder.expandButton.setOnClickListener(expandListener);
        // Label example: a group named Work with 4 secrets reads "Work (4)".
        checkBox.setText(tPAGroup.getGroupName() + " (" + secrets.size() + ")");
        SelectionCountListener selectionCountListener = new SelectionCountListener(booleanRef, tPAGroupWithSecrets, accountViewHolder, this);
        AccountAdapter innerAdapter = accountViewHolder.innerAdapter;
        innerAdapter.selectClickListener = selectionCountListener;
        innerAdapter.selectedIndex = i;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        WidgetActivity widgetActivity = this.activity;
        // Inflates without attaching, because RecyclerView attaches the row itself.
        View viewInflate = LayoutInflater.from(widgetActivity).inflate(R.layout.item_account_widget, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
        Intrinsics.checkNotNullParameter(widgetActivity, "context");
        AccountListViewModel accountListViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(accountListViewModel, "viewModel");
        // Each findViewById result is checked by Intrinsics, so a layout that lacks checkbox,
        // account_recycler or arrow_down fails here with an exception rather than later.
        AccountViewHolder accountViewHolder = new AccountViewHolder(viewInflate);
        View viewFindViewById = viewInflate.findViewById(R.id.checkbox);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        accountViewHolder.checkBox = (CheckBox) viewFindViewById;
        View viewFindViewById2 = viewInflate.findViewById(R.id.account_recycler);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        RecyclerView recyclerView = (RecyclerView) viewFindViewById2;
        accountViewHolder.accountsRecycler = recyclerView;
        View viewFindViewById3 = viewInflate.findViewById(R.id.arrow_down);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        accountViewHolder.expandButton = (ImageView) viewFindViewById3;
        recyclerView.setLayoutManager(new LinearLayoutManager(widgetActivity));
        // Every row gets its own inner adapter and layout manager and shares only the activity and
        // the view model.
        AccountAdapter accountAdapter = new AccountAdapter(widgetActivity, accountListViewModel);
        accountViewHolder.innerAdapter = accountAdapter;
        recyclerView.setAdapter(accountAdapter);
        // Marked not recyclable, so RecyclerView does not hand this holder and its nested adapter
        // to another position through the recycled pool.
        accountViewHolder.setIsRecyclable(false);
        return accountViewHolder;
    }
}
