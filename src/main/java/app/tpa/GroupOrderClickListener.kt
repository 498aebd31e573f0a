/*
 * Handles taps on the two buttons of the group reorder screen, with the behaviour chosen by the
 * click type fixed at construction. Type 0 hides the keyboard and leaves the screen. Any other
 * type saves the screen's changes before leaving. It re-indexes the adapter's folders and records
 * edits for selected groups. Each entry of the fragment's tpaGroups is then deleted, and its
 * secrets are appended to the current user's primary group. The listener reads the fragment's
 * recycler adapter and tpaGroups, and writes only through LannoVoDbHelper.
 */
package app.tpa

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AppShortcuts
import com.zoho.accounts.lannovo.v2.model.db.GroupModified
import com.zoho.accounts.lannovo.v2.model.db.TPAModified
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import app.notification.getAuthenticatorFragment

class GroupOrderClickListener(
    private val clickType: Int,
    private val fragment: GroupReorderFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Type 0 is the back button; every other value is treated as Done.
        if (clickType == 0) {
            (fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                ?.hideSoftInputFromWindow(fragment.requireView().windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
            fragment.parentFragmentManager.popBackStack()
        } else {
            // The adapter's folders list holds the groups in their on-screen order, which is what
            // gets persisted here.
            val groupReorderAdapter = fragment.recyclerView.adapter as GroupReorderAdapter
            // Positions are handed out from the bottom of the list upwards
            var count = 110
            (groupReorderAdapter.folders as List<TPAGroupWithSecrets>).asReversed().forEach {
                // An existing pending change record is reused, so a new edit adds to it instead of
                // replacing it; a new record starts with an empty sync value.
                val modified = LannoVoDbHelper.database!!
                    .groupModifiedDao()
                    .getModifiedGroup(it.group.groupId)
                    ?: GroupModified(it.group.groupId, "")
                // Groups with cloudSync 1 get no change record, but their new index is still saved
                // below.
                if (it.group.cloudSync != 1) {
                    if (it.selected)
                        modified.group_name_time = System.currentTimeMillis()
                    if (it.selected) {
                        modified.setCloudSync("edit")
                        LannoVoDbHelper.saveTpaAuthItem(modified)
                    }
                }
                // With three folders, the reversed walk gives the bottom one 110, the middle one
                // 109 and the top one 108.
                it.group.index = count--
                LannoVoDbHelper.saveTpaGroup(it.group)
            }
            fragment.tpaGroups.forEach {
                // The group that this lookup finds for the removed group's id takes over the
                // removed group's nextId and is updated in place.
                val group = LannoVoDbHelper.database!!.tpaGroupDao().getGroupAppByNextId(
                    LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0)
                        .getString("current_user_zuid", "").orEmpty(), it.group.groupId)
                if (group != null) {
                    group.nextId = it.group.nextId
                    LannoVoDbHelper.database!!.tpaGroupDao().update(group)
                    if (group.cloudSync != 1) {
                        LannoVoDbHelper.saveTpaAuthItem(GroupModified(group.groupId, "edit", next_id_time = System.currentTimeMillis()))
                    }
                }
                // Even when a delete throws, the change record and the move of its secrets below
                // still run.
                try {
                    LannoVoDbHelper.database!!.tpaGroupDao().delete(it.group.groupId)
                    LannoVoDbHelper.database!!.additionalGroupInfoDao().deleteAdditionalInfo(it.group.groupId)
                } catch (e: java.lang.Exception) {
                    // failures while deleting are ignored
                }
                // Groups with cloudSync 1 have any pending change record dropped instead of
                // gaining a delete record.
                if (it.group.cloudSync != 1) {
                    LannoVoDbHelper.saveTpaAuthItem(GroupModified(it.group.groupId, "delete"))
                } else {
                    LannoVoDbHelper.database!!.groupModifiedDao().delete(it.group.groupId)
                }
                if (it.secrets.isNotEmpty()) {
                    // If the current user has no primary group, MyZohoUtil builds a default one to
                    // receive the secrets.
                    val defaultGroup = LannoVoDbHelper.findPrimaryTpaGroup(
                        LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0)
                            .getString("current_user_zuid", "").orEmpty()) ?: MyZohoUtil().createDefaultGroup()

                    // The current last secret of the primary group is chained to the first moved
                    // secret, logged as edited, and re-saved. The moved secrets are then numbered
                    // from the index after that item's, or from 100 if the group is empty.
                    var index =
                        LannoVoDbHelper.database!!.tpaSecretsDao().getAppByNextId(defaultGroup.groupId, "-1")?.let {item->
                                item.nextId = it.secrets.first().appId
                                // Values above 3 are lowered to 3 before the item is re-saved;
                                // lower values are kept.
                                if (item.cloudSync > 3) {
                                    item.cloudSync = 3
                                }
                                // An existing change record for the item is updated to edit with a
                                // fresh time; otherwise a new edit record is made for its group.
                                val modified = LannoVoDbHelper.findAppByAppId(item.appId)
                                if (modified != null) {
                                    modified.setCloudSync(
                                        "edit"
                                    )
                                    modified.created_time = System.currentTimeMillis()
                                    LannoVoDbHelper.saveTpaApp(modified)
                                } else {
                                    LannoVoDbHelper.saveTpaApp(TPAModified(item.appId, "edit", item.groupId, created_time = System.currentTimeMillis()))
                                }

                            LannoVoDbHelper.saveTpaSecret(item)
                            item
                        }?.index?.plus(1) ?: 100
                    // If the tail item has index 7, three moved secrets get 8, 9 and 10; with no
                    // tail they get 100, 101 and 102.
                    it.secrets.forEach {
                        it.groupId = defaultGroup.groupId
                        it.index = index++
                        if (it.cloudSync != 1) {
                            // Secrets with cloudSync 1 still change group and index, but get no
                            // move record.
                            it.cloudSync = 2
                            LannoVoDbHelper.saveTpaApp(TPAModified(it.appId, "move", defaultGroup.groupId, created_time = System.currentTimeMillis()))
                        }
                    }

                    // The moved secrets are saved in one batch after the loop, so their new group
                    // and index are written together.
                    LannoVoDbHelper.saveTpaSecrets(it.secrets)
                }
            }
            // These calls run only after all database writes above have finished, and the screen
            // closes after them.
            fragment.getAuthenticatorFragment().apply {
                AppShortcuts.trackEvent("TPA => Manage groups")
                updateConfigurations()
                progressBarWithMessage(getString(R.string.lfm_dataproccessing))

            }
            fragment.parentFragmentManager.popBackStack()
        }
    }
}
