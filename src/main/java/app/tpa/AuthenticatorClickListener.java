/*
 * Handles the two buttons of the folder reorder screen. Action 0 only leaves the screen; any other
 * action commits the order the user dragged into place. The commit walks the view model's current
 * folder list from bottom to top, rebuilding each folder's next-id link and descending index. It
 * records change times for folders that need syncing and stores every folder through the database
 * handler. It then gives the new list and the affected-group list to the authenticator list
 * fragment so that fragment can refresh, and only then pops the back stack.
 */
package app.tpa;

import android.view.View;

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler;
import com.zoho.accounts.lannovo.v2.model.TpaReorderDataProvider;
import com.zoho.accounts.lannovo.v2.model.db.GroupModified;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;
import com.zoho.accounts.lannovo.v2.ui.authenticator.TpaReorderViewModel;

import app.notification.ViewUtilsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves one button, and the action chosen at construction picks the branch in
 * onClick.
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
                fragment.getParentFragmentManager().popBackStack();
                break;
            default:
                // viewModel is a late-initialized property of the fragment, so reaching here
                // before it is set throws rather than going on with null.
                TpaReorderViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                TpaReorderDataProvider provider = viewModel.getDataProvider();
                // The chain starts at "-1" and position 110 at the bottom folder, so with three
                // folders they get 110, 109, 108 going up, each pointing at the folder below it.
                String linkAfter = "-1";
                int index = 110;
                // Reversing the list makes the loop start at the bottom folder, so each folder can
                // be linked to the server id of the folder handled just before it.
                for (TPAGroupWithSecrets data : CollectionsKt.reversed(provider.getCurrentTpaList())) {
                    TPAGroup group = data.group;
                    GroupModified modified = LannoVoDBHandler.INSTANCE.getGroupModified(group.getGroupId());
                    // A change time is saved only when the link changed or the folder was moved,
                    // and never for a folder not yet synced (cloudSync 1).
                    if (!Intrinsics.areEqual(group.getNextId(), linkAfter)) {
                        group.setNextId(linkAfter);
                        if (group.getCloudSync() != 1) {
                            // Status 3 marks an edited folder, and its change record gets a fresh
                            // next-id time and the "edit" flag before being saved.
                            group.setCloudSync(3);
                            modified.setNext_id_time(System.currentTimeMillis());
                            modified.setCloudSync("edit");
                            LannoVoDBHandler.INSTANCE.insertTPAGroupModified(modified);
                        }
                    } else if (group.getCloudSync() == 5) {
                        group.setCloudSync(3);
                        modified.setNext_id_time(System.currentTimeMillis());
                        modified.setCloudSync("edit");
                        LannoVoDBHandler.INSTANCE.insertTPAGroupModified(modified);
                    }
                    group.setIndex(index--);
                    // Links use the server group id, while the change record above is looked up by
                    // getGroupId.
                    linkAfter = group.getServerGroupId();
                    // Every folder is saved, since its index is rewritten each pass.
                    LannoVoDBHandler.INSTANCE.insertTPAGroup(group);
                }
                TpaFragment tpaFragment = ViewUtilsKt.getAuthenticatorFragment(fragment);
                // The list is read again after the loop, so the fragment receives groups whose new
                // links and indexes are already set.
                tpaFragment.updateAuthListPostReorder(provider.getCurrentTpaList(), provider.getAffectedGroupList());
                fragment.getParentFragmentManager().popBackStack();
                break;
        }
    }
}
