/*
 * Handles two kinds of clicks on the widget activity, chosen by type. Type 0 applies the
 * select-all checkbox to every stored account for the current zuid, reloads the groups and redraws
 * the selection list. Any other type launches WidgetOpenCoroutine in the activity's lifecycle
 * scope and then closes the activity.
 */
package app.home;

import app.paywall.RoomQueryHelper;

import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.v2.database.AppDatabase;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.database.TPAModifiedDao;
import com.zoho.accounts.lannovo.v2.database.WidgetFlagUpdater;
import com.zoho.accounts.lannovo.v2.ui.widgets.WidgetActivity;

import coroutines.CoroutineBuilders;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetClickListener implements View.OnClickListener {

    public final int type;

    public final WidgetActivity activity;

    public WidgetClickListener(WidgetActivity widgetActivity, int i) {
        this.type = i;
        this.activity = widgetActivity;
    }

    @Override
    public final void onClick(View view) {
        WidgetActivity widgetActivity = this.activity;
        switch (this.type) {
            case 0:
                {
                    int marker = WidgetActivity.initMarker;
                    // A CheckBox toggles before its click listener runs, so isChecked is already
                    // the new value to apply.
                    boolean isChecked = ((CheckBox) widgetActivity.getBinding().selectAllCheckBox).isChecked();
                    AccountListViewModel accountListViewModel = (AccountListViewModel) widgetActivity.viewModelDelegate.getValue();
                    LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
                    String zuid = accountListViewModel.zuid;
                    Intrinsics.checkNotNullParameter(zuid, "zuid");
                    AppDatabase appDatabase = LannoVoDbHelper.database;
                    // Throws if the database has not been opened yet.
                    Intrinsics.checkNotNull(appDatabase);
                    TPAModifiedDao tpaModifiedDao = appDatabase.tpaModifiedDao();
                    WidgetFlagUpdater widgetFlagUpdater = new WidgetFlagUpdater(zuid, 2, isChecked);
                    // The write is issued before the list is reloaded below, so that the reload
                    // can see it; keep that order.
                    RoomQueryHelper.performBlocking(appDatabase, false, true, widgetFlagUpdater);
                    List accounts = accountListViewModel.accounts = LannoVoDbHelper.getGroupsWithSecrets(zuid);
                    // The selected count is a number of groups, not secrets: all groups when
                    // checked, otherwise 0. For example, 5 groups gives 5.
                    if (isChecked) {
                        accountListViewModel.selectedCount = accounts.size();
                    } else {
                        accountListViewModel.selectedCount = 0;
                    }
                    RecyclerView.Adapter selectionAdapter = widgetActivity.selectionAdapter;
                    // If selectionAdapter is still unset, this throws
                    // UninitializedPropertyAccessException instead of redrawing.
                    if (selectionAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectionAdapter");
                        throw null;
                    }
                    selectionAdapter.notifyDataSetChanged();
                    return;
                }
            default:
                {
                    int marker = WidgetActivity.initMarker;
                    // The coroutine is launched before finish(), so it starts while the lifecycle
                    // scope is still active; that scope is cancelled once the activity is
                    // destroyed.
                    CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(widgetActivity), null, null, new WidgetOpenCoroutine(widgetActivity, null), 3);
                    widgetActivity.finish();
                    return;
                }
        }
    }
}
