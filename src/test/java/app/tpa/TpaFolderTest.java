package app.tpa;

import static app.tpa.TpaPage.hub;
import static app.tpa.TpaPage.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.model.TpaReorderDataProvider;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The authenticator: folders (a new folder and its member picker; the folders page's rename and delete; a folder dragged on, or deleted from the list of, the manage-folders page). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TpaFolderTest {

    @Test
    public void aFolderIsCreatedFilledRenamedAndAnotherDeleted() throws Exception {
        FragmentActivity hub = TpaPage.freshHub();
        TpaPage.add(hub, "Slack", "ada@example.com", "JBSWY3DPEHPK3PXP");
        newFolder(hub, "Work");
        List<String> rows = rows(hub);
        TPAGroupWithSecrets work = LannoVoDbHelper.getGroupsByZuid("").stream()
                .filter(g -> g.group.getGroupName().equals("Work")).findFirst().get();
        assertTrue(work.secrets.stream().anyMatch(t -> t.getAppName().equals("Slack")));
        int shown = rows.indexOf(hub.getString(R.string.tpa_group_summary, "Work", work.secrets.size()));
        assertTrue(rows.toString(), shown >= 0 && rows.subList(shown, rows.size()).contains("Slack"));

        // The folders page (More actions, Reorder): rename Work, Done.
        moreActions(hub, R.id.reorder_layout);
        GroupReorderFragment page = (GroupReorderFragment) hub.getSupportFragmentManager().findFragmentByTag("GroupReorderFragment");
        FolderViewHolder2 row = folder(page, "Work");
        row.editButton.performClick();
        row.nameEditor.setText("Clients");
        row.confirmButton.performClick();
        TpaPage.settle();
        folder(page, hub.getString(R.string.authenticator_default_folder_name)).deleteButton.performClick();
        TpaPage.settle();
        ShadowDialog.getLatestDialog().findViewById(2131362408).performClick();
        TpaPage.settle();
        ((android.view.View) page.binding.secondView).performClick();
        TpaPage.settle();
        rows = rows(hub);
        assertEquals(1, LannoVoDbHelper.getGroupsByZuid("").size());
        assertTrue(rows.toString(), rows.contains(hub.getString(R.string.tpa_group_summary, "Clients", 1)) && rows.contains("Slack"));
        assertTrue(LannoVoDbHelper.getGroupsByZuid("").stream().map(g -> g.group.getGroupName()).anyMatch("Clients"::equals));
        assertTrue(LannoVoDbHelper.getGroupsByZuid("").stream().map(g -> g.group.getGroupName()).noneMatch("Work"::equals));
    }

    @Test
    public void aDeletedFoldersAccountJoinsTheDefaultFolderBelowItsAccount() throws Exception {
        FragmentActivity hub = TpaPage.freshHub();
        TpaPage.add(hub, "Slack", "ada@example.com", "JBSWY3DPEHPK3PXP");
        newFolder(hub, "Work");
        TpaPage.add(hub, "GitHub", "ada@example.com", "GEZDGNBVGY3TQOJQ");
        String primary = hub.getString(R.string.authenticator_default_folder_name);
        // The folders page: delete Work, OK; Done.
        moreActions(hub, R.id.reorder_layout);
        GroupReorderFragment page = (GroupReorderFragment) hub.getSupportFragmentManager().findFragmentByTag("GroupReorderFragment");
        folder(page, "Work").deleteButton.performClick();
        TpaPage.settle();
        ShadowDialog.getLatestDialog().findViewById(2131362408).performClick();
        TpaPage.settle();
        ((android.view.View) page.binding.secondView).performClick();
        TpaPage.settle();
        // Both accounts stay, in the default folder: GitHub first, linked to Slack after it.
        TPAGroupWithSecrets left = LannoVoDbHelper.getGroupsByZuid("").stream()
                .filter(g -> g.group.getGroupName().equals(primary)).findFirst().get();
        assertEquals(Arrays.asList("GitHub", "Slack"), left.secrets.stream()
                .sorted(java.util.Comparator.comparingInt(t -> t.getIndex())).map(t -> t.getAppName()).collect(Collectors.toList()));
        assertEquals(left.secrets.stream().filter(t -> t.getAppName().equals("Slack")).findFirst().get().getAppId(),
                left.secrets.stream().filter(t -> t.getAppName().equals("GitHub")).findFirst().get().getNextId());
    }

    @Test
    public void aFolderIsDraggedAboveAnother() throws Exception {
        FragmentActivity hub = TpaPage.freshHub();
        TpaPage.add(hub, "Slack", "ada@example.com", "JBSWY3DPEHPK3PXP");
        newFolder(hub, "Work");
        List<String> before = folderNames();
        assertEquals(before.toString(), 2, before.size());
        // More actions, Manage folders: the lower folder's row (below Work's account when Work is first) long-pressed
        // and dragged to the top; Done.
        moreActions(hub, R.id.manage_folder_layout);
        AuthenticatorFragment page = TpaFileExportTest.shown(hub, AuthenticatorFragment.class);
        com.zoho.accounts.lannovo.host.Drag.row(page.binding.recyclerView, before.get(0).equals("Work") ? 2 : 1, 0);
        page.binding.actionButton.performClick();
        TpaPage.settle();
        assertEquals(Arrays.asList(before.get(1), before.get(0)), folderNames());
        String upper = hub.getString(R.string.tpa_group_summary, before.get(1), before.get(1).equals("Work") ? 1 : 0);
        String lower = hub.getString(R.string.tpa_group_summary, before.get(0), before.get(0).equals("Work") ? 1 : 0);
        // The list reloads off the main thread once the new order is stored; on a busy machine that takes a while.
        List<String> rows = rows(hub);
        for (int i = 0; i < 40 && !(rows.indexOf(upper) >= 0 && rows.indexOf(lower) > rows.indexOf(upper)); i++) rows = rows(hub);
        assertTrue(rows.toString(), rows.indexOf(upper) >= 0 && rows.indexOf(lower) > rows.indexOf(upper));
    }

    @Test
    public void anAccountBelowAnotherIsEditedIntoANewFolderAndTheOtherStays() throws Exception {
        FragmentActivity hub = TpaPage.freshHub();
        TpaPage.add(hub, "GitHub", "ada@example.com", "JBSWY3DPEHPK3PXP");
        TpaPage.add(hub, "Dropbox", "ada@example.com", "GEZDGNBVGY3TQOJQ");
        // The lower of the folder's two accounts: long press, Edit, the new-folder icon, Work, OK; Done.
        List<String> rows = rows(hub);
        String lower = rows.indexOf("GitHub") > rows.indexOf("Dropbox") ? "GitHub" : "Dropbox";
        String upper = lower.equals("GitHub") ? "Dropbox" : "GitHub";
        TpaPage.row(hub, lower).itemView.performLongClick();
        TpaPage.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.edit_tpa).performClick();
        TpaPage.settle();
        SecretEntryFragment entry = (SecretEntryFragment) hub.getSupportFragmentManager().findFragmentByTag("SecretEntryFragment");
        entry.parentView.iconFour.performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(2131362751)).setText("Work");
        name.findViewById(2131362408).performClick();
        TpaPage.settle();
        entry.parentView.dividerThree.performClick();
        TpaPage.settle();
        // The edited account is listed under Work; the account above it stays, on the list and stored.
        rows = rows(hub);
        assertTrue(rows.toString(), rows.indexOf(lower) > rows.indexOf(hub.getString(R.string.tpa_group_summary, "Work", 1))
                && rows.contains(upper));
        assertEquals(new java.util.HashSet<>(Arrays.asList(upper, lower)), LannoVoDbHelper.getSecretsByZuid("").stream()
                .map(t -> t.getAppName()).collect(Collectors.toSet()));
    }

    @Test
    public void aFolderDeletedFromTheManageFoldersListLeavesTheOtherLast() throws Exception {
        FragmentActivity hub = TpaPage.freshHub();
        TpaPage.add(hub, "Slack", "ada@example.com", "JBSWY3DPEHPK3PXP");
        newFolder(hub, "Work");
        moreActions(hub, R.id.manage_folder_layout);
        TpaReorderDataProvider folders = TpaFileExportTest.shown(hub, AuthenticatorFragment.class).getViewModel().getDataProvider();
        String kept = folders.getGroupItem(1).getGroupName();
        folders.deleteGroup(0);
        assertEquals(kept, folders.getGroupItem(folders.getGroupCount() - 1).getGroupName());
    }

    /** The folders in their stored order. */
    static List<String> folderNames() {
        return LannoVoDbHelper.getGroupsByZuid("").stream().map(g -> g.group.getGroupName()).collect(Collectors.toList());
    }

    /** More actions (the hub's title menu), then the sheet's item [id]. */
    static void moreActions(FragmentActivity hub, int id) {
        // The hub's header menu of the authenticator tab.
        ((LandingPageActivity) hub).binding.includedPage.menuButton.performClick();
        TpaPage.settle();
        // The sheet among the shown dialogs (a coach mark the hub posted earlier may have come up after it).
        ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(id) != null).reduce((a, b) -> b).get()
                .findViewById(id).performClick();
        TpaPage.settle();
    }

    /** More actions, Create folder, [name], OK; the member picker that opens for it: select all, Move. */
    static void newFolder(FragmentActivity hub, String folder) {
        moreActions(hub, R.id.create_folder_layout);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(2131362751)).setText(folder);
        name.findViewById(2131362408).performClick();
        TpaPage.settle();
        GroupMemberPickerFragment picker = TpaFileExportTest.shown(hub, GroupMemberPickerFragment.class);
        picker.binding.checkBox.setChecked(true);
        TpaPage.settle();
        picker.binding.primaryButton.performClick();
        TpaPage.settle();
    }

    static FolderViewHolder2 folder(GroupReorderFragment page, String name) {
        androidx.recyclerview.widget.RecyclerView list = page.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            FolderViewHolder2 row = (FolderViewHolder2) list.getChildViewHolder(list.getChildAt(i));
            if (row.nameView.getText().toString().equals(name)) return row;
        }
        return null;
    }
}
