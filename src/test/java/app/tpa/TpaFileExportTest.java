/*
 * Exports the one account twice through the hub's Transfer accounts flow, first as plain text and
 * then under a passphrase, and imports each file back. DIR is the folder the file picker answers
 * from, so export and import use the same document. forget runs before each import, so stored can
 * only turn true if the account was read from the file. The numeric view IDs are used as they
 * stand for the prompt, passphrase and import dialogs.
 */
package app.tpa;

import static app.tpa.TpaPage.hub;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.FilePicker;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The authenticator: export to a file, plain and passphrase-encrypted, and import each back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TpaFileExportTest {

    /** The documents the user picks in the system's file picker. */
    static final File DIR = new File(System.getProperty("java.io.tmpdir"), "tpa-documents");

    /**
     * Searches only the fragments added directly to the hub's fragment manager, not their
     * children, and returns the first instance of the type or null.
     */
    static <T extends Fragment> T shown(FragmentActivity hub, Class<T> type) {
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** Transfer accounts, Export as file, all accounts, the device lock; the export prompt is open. */
    static Dialog exportPrompt(FragmentActivity hub) {
        TpaPage.tab(hub).binding.secondaryButton.performClick();
        TpaPage.settle();
        // The Export as file entry opens the member picker; each click is settled so the next
        // lookup finds the fragment that was just added.
        shown(hub, TpaImportFragment.class).binding.body.performClick();
        TpaPage.settle();
        GroupMemberPickerFragment picker = shown(hub, GroupMemberPickerFragment.class);
        // Checking the box selects all accounts before the primary button starts the export.
        picker.binding.checkBox.setChecked(true);
        TpaPage.settle();
        picker.binding.primaryButton.performClick();
        TpaPage.settle();
        // The device lock step passes by reporting success for the open biometric session; without
        // it the prompt never shows.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        TpaPage.settle();
        return ShadowDialog.getLatestDialog();
    }

    /** The system's file picker answers the app's request with the document [name]. */
    static void pick(FragmentActivity hub, String name) {
        // mkdirs does nothing when the folder already exists.
        DIR.mkdirs();
        assertTrue(FilePicker.answer(hub, new File(DIR, name)));
        // Two settle rounds let work posted by the first round run as well.
        for (int i = 0; i < 2; i++) TpaPage.settle();
    }

    static void importFile(FragmentActivity hub, String name) {
        TpaPage.tab(hub).binding.secondaryButton.performClick();
        TpaPage.settle();
        shown(hub, TpaImportFragment.class).binding.actionRow.performClick();
        TpaPage.settle();
        pick(hub, name);
    }

    static void forget(String name) {
        // Matches by exact app name and deletes every stored account with that name.
        for (TPASecrets secret : LannoVoDbHelper.getSecretsByZuid("")) {
            if (secret.getAppName().equals(name)) LannoVoDbHelper.deleteTpaSecret(secret);
        }
    }

    static boolean stored(String name) {
        // Both the name and the exact secret must match, so an import that decrypts to other bytes
        // does not count.
        return LannoVoDbHelper.getSecretsByZuid("").stream().anyMatch(t -> t.getAppName().equals(name)
                && t.getAppSecret().equals("JBFHX9CSUMMI2IFV"));
    }

    static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(DIR, name).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void accountsAreExportedToAFileAndImportedBack() throws Exception {
        FragmentActivity hub = TpaPage.freshHub();
        TpaPage.add(hub, "Notion", "ada@example.com", "JBFHX9CSUMMI2IFV");

        // Plain: the prompt without a passphrase, a text document.
        Dialog prompt = exportPrompt(hub);
        ((CheckBox) prompt.findViewById(2131362119)).setChecked(false);
        // The plain export has the passphrase box unchecked before the prompt is confirmed.
        prompt.findViewById(2131363211).performClick();
        TpaPage.settle();
        pick(hub, "plain.txt");
        // The plain document must carry the secret readable as it is.
        assertTrue(read("plain.txt"), read("plain.txt").contains("JBFHX9CSUMMI2IFV"));
        // ... and read back: Transfer accounts, Import from file, that document.
        forget("Notion");
        importFile(hub, "plain.txt");
        assertTrue(stored("Notion"));

        // Encrypted: the prompt with a passphrase, typed twice, agreed to; a JSON document.
        prompt = exportPrompt(hub);
        ((CheckBox) prompt.findViewById(2131362119)).setChecked(true);
        prompt.findViewById(2131363211).performClick();
        TpaPage.settle();
        Dialog passphrase = ShadowDialog.getLatestDialog();
        ((EditText) passphrase.findViewById(2131362270)).setText("Tr0ub4dor&3 horse");
        ((EditText) passphrase.findViewById(2131363493)).setText("Tr0ub4dor&3 horse");
        ((CheckBox) passphrase.findViewById(2131362123)).setChecked(true);
        passphrase.findViewById(2131362550).performClick();
        TpaPage.settle();
        pick(hub, "secret.json");
        String json = read("secret.json");
        // Neither the secret nor the account name may appear in the JSON; only the "data" and
        // "enc_salt" keys show.
        assertFalse(json, json.contains("JBFHX9CSUMMI2IFV") || json.contains("Notion"));
        assertTrue(json, json.contains("\"data\"") && json.contains("\"enc_salt\""));
        // ... read back: a wrong passphrase imports nothing, the right one the account.
        forget("Notion");
        importFile(hub, "secret.json");
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(2131362754)).setText("wrong passphrase");
        // With the wrong passphrase nothing is stored, and after four settle rounds the latest
        // dialog reports zero accounts imported.
        ask.findViewById(2131362408).performClick();
        for (int i = 0; i < 4; i++) TpaPage.settle();
        assertFalse(stored("Notion"));
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(TpaPage.texts(refused.getWindow().getDecorView()).contains(hub.getString(R.string.zero_accs_imported)));
        // Dismissing the report makes the next getLatestDialog return the new passphrase question.
        refused.dismiss();
        importFile(hub, "secret.json");
        ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(2131362754)).setText("Tr0ub4dor&3 horse");
        ask.findViewById(2131362408).performClick();
        // Polls up to 200 settle rounds and stops as soon as the account appears, since the import
        // may take several rounds.
        for (int i = 0; i < 200 && !stored("Notion"); i++) TpaPage.settle();
        assertTrue(stored("Notion"));
    }
}
