package app.tpa;

import app.db.query.DbQuery;
import app.model3.GroupModified;
import app.notification.ViewUtilsKt;
import app.reorder.GroupDataProvider;

import account.TPAGroup;
import account.TPAGroupWithSecrets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.v2.database.AppDatabase;
import com.zoho.accounts.lannovo.v2.database.GroupModifiedDao;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 only pops back; any other action saves the reordered groups, refreshes the list and
 * then pops back.
 */
public final class AuthenticatorClickListener implements View.OnClickListener {
    public final int action;
    public final AuthenticatorFragment fragment;

    public AuthenticatorClickListener(AuthenticatorFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AuthenticatorFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                fragment.getParentFragmentManager().R();
                break;
            default:
                ReorderViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                GroupDataProvider provider = viewModel.provider;
                // The chain starts at "-1" and position 110, so with three groups they get
                // pageSize 110, 109, 108, each pointing at the previous group's id.
                Iterator iterator = od.n_2.a0((ArrayList) provider.groups).iterator();
                String str = "-1";
                int i = 110;
                // Each group gets a descending position and the id of the group handled before it
                while (iterator.hasNext()) {
                    TPAGroupWithSecrets tPAGroupWithSecrets = (TPAGroupWithSecrets) iterator.next();
                    LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
                    String groupId = tPAGroupWithSecrets.group.uniqueId;
                    Intrinsics.checkNotNullParameter(groupId, "groupId");
                    AppDatabase database = LannoVoDbHelper.database;
                    Intrinsics.checkNotNull(database);
                    GroupModifiedDao groupModifiedDao = database.groupModifiedDao();
                    groupModifiedDao.getClass();
                    DbQuery query = new DbQuery(groupId, 15);
                    GroupModified modified = (GroupModified) L6.V4_2.e(groupModifiedDao.db, true, false, query);
                    TPAGroup group = tPAGroupWithSecrets.group;
                    // A group with no stored modification record gets a fresh one so its change
                    // time can still be saved.
                    if (modified == null) {
                        modified = new GroupModified(group.uniqueId, "", 0L, 0L, null, 60);
                    }
                    // The change time is saved when the link changed, unless maxRetries is 1, or
                    // when the group was marked 5 by a move; either way the mark becomes 3.
                    if (!Intrinsics.areEqual(group.getNextId(), str)) {
                        group.setNextId(str);
                        if (group.maxRetries != 1) {
                            group.maxRetries = 3;
                            modified.nextIdTime = System.currentTimeMillis();
                            modified.markAsEdited();
                            LannoVoDbHelper.saveTpaAuthItem(modified);
                        }
                    } else if (group.maxRetries == 5) {
                        group.maxRetries = 3;
                        modified.nextIdTime = System.currentTimeMillis();
                        modified.markAsEdited();
                        LannoVoDbHelper.saveTpaAuthItem(modified);
                    }
                    group.pageSize = i--;
                    str = group.getGroupId();
                    // Every group is saved, even when its link and mark are unchanged, because
                    // pageSize is rewritten each pass.
                    LannoVoDbHelper.saveTpaGroup(group);
                }
                TpaFragment tpaFragment = ViewUtilsKt.getAuthenticatorFragment(fragment);
                ArrayList affectedGroups = (ArrayList) provider.affectedGroups;
                ArrayList updatedGroups = (ArrayList) provider.groups;
                Intrinsics.checkNotNullParameter(affectedGroups, "affectedGroups");
                GroupViewModel groupViewModel = tpaFragment.authenticatorFragmentViewModel;
                if (groupViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("authenticatorFragmentViewModel");
                    throw null;
                }
                ArrayList currentGroups = groupViewModel.groups;
                // The shared list is replaced in place so the adapter holding it sees the new
                // order before notifyDataSetChanged.
                currentGroups.clear();
                currentGroups.addAll(updatedGroups);
                RecyclerView.Adapter listAdapter = tpaFragment.authenticatorListAdapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("authenticatorListAdapter");
                    throw null;
                }
                listAdapter.notifyDataSetChanged();
                // Affected groups are handed to a coroutine in the fragment's lifecycle scope, so
                // it stops if that fragment is destroyed.
                Ee.E_2.z(androidx.lifecycle.j0_2.g(tpaFragment), null, null, new LoadGuestDataContinuation(tpaFragment, affectedGroups, null), 3);
                fragment.getParentFragmentManager().R();
                break;
        }
    }
}
