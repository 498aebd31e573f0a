package app.tpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.FilePicker;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The authenticator's import from the start: Transfer accounts, Import from file, the user's text export. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TpaFileImportTest {
    /** Each case starts on a fresh device, before the user signs in. */
    @Rule(order = -2)
    public final ExternalResource freshDevice = TpaPage.freshDevice();

    @Rule
    public final SignedInUser user = new SignedInUser().returning();

    @Test
    public void aTextExportIsImportedIntoTheSignedInUsersList() throws Exception {
        FragmentActivity hub = TpaPage.hub();
        // Transfer accounts: the Google Authenticator how-to shows its icon where its text has the marker.
        TpaPage.tab(hub).binding.secondaryButton.performClick();
        TpaPage.settle();
        TpaImportFragment transfer = TpaFileExportTest.shown(hub, TpaImportFragment.class);
        transfer.binding.sheet.performClick();
        Dialog howTo = ShadowDialog.getLatestDialog();
        Spanned text = (Spanned) ((TextView) howTo.findViewById(R.id.google_instructions)).getText();
        assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);
        howTo.dismiss();

        // Import from file: the user's text export (otpauth links); the import's report, OK, the list.
        transfer.binding.actionRow.performClick();
        assertTrue(FilePicker.answer(hub, new File("src/test/resources/tpa/accounts.txt")));
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(TpaPage.texts(report.getWindow().getDecorView()).contains(hub.getString(R.string.import_error_desc, 2, 0)));
        report.findViewById(R.id.appCompatButton).performClick();
        List<String> rows = TpaPage.rows(hub);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("GitHub", "ada@example.com", "Dropbox", "ada@work.example")));
        assertTrue(rows.toString(), TpaPage.hasCode(rows, "JBSWY3DPEHPK3PXP", 6, 30, "HmacSHA1")
                && TpaPage.hasCode(rows, "GEZDGNBVGY3TQOJQ", 6, 30, "HmacSHA1"));
        assertEquals(2, LannoVoDbHelper.getSecretsByZuid(SignedInUser.ZUID).size());
    }

    @Test
    public void eachImportedAccountFollowsTheOneBeforeIt() throws Exception {
        FragmentActivity hub = TpaPage.hub();
        // A text export of three accounts: each account is linked (nextId) to the line before it, the first to none.
        File export = File.createTempFile("three", ".txt");
        export.deleteOnExit();
        Files.write(export.toPath(), Arrays.asList(
                "otpauth://totp/Slack:ada%40example.com?secret=JBSWY3DPEHPK3PXP&issuer=Slack",
                "otpauth://totp/Notion:ada%40example.com?secret=GEZDGNBVGY3TQOJQ&issuer=Notion",
                "otpauth://totp/Figma:ada%40example.com?secret=KRSXG5DTMVRXEZLU&issuer=Figma"));
        TpaPage.importFile(hub, export.getPath());
        Map<String, TPASecrets> byName = LannoVoDbHelper.getSecretsByZuid(SignedInUser.ZUID).stream()
                .collect(Collectors.toMap(TPASecrets::getAppName, t -> t, (a, b) -> b));
        assertEquals("-1", byName.get("Slack").getNextId());
        assertEquals(byName.get("Slack").getAppId(), byName.get("Notion").getNextId());
        assertEquals(byName.get("Notion").getAppId(), byName.get("Figma").getNextId());
    }
}
