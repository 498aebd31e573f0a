package app.tpa;

/*
 * First-commit lines that were taken out of AuthenticatorClickListener with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// AuthenticatorClickListener.java, first-commit lines 3-9
import app.db.query.DbQuery;
import app.model3.GroupModified;
import app.notification.ViewUtilsKt;
import app.reorder.GroupDataProvider;

import account.TPAGroup;
import account.TPAGroupWithSecrets;
import androidx.lifecycle.LifecycleOwnerKt;
// AuthenticatorClickListener.java, first-commit lines 97-118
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
                Ee.E_2.z(LifecycleOwnerKt.getLifecycleScope(tpaFragment), null, null, new LoadGuestDataContinuation(tpaFragment, affectedGroups, null), 3);
