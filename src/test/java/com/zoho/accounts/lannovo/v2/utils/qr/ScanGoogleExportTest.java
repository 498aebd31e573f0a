package com.zoho.accounts.lannovo.v2.utils.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.protobuf.ByteString;
import com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.CameraFrame;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import org.apache.commons.codec.binary.Base32;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The scanner: a Google Authenticator export QR code with several accounts, scanned from the tab's import. */
@RunWith(RobolectricTestRunner.class)
public class ScanGoogleExportTest {

    /**
     * Each entry is a six-digit SHA1 TOTP; the secret is carried as raw bytes decoded from Base32,
     * so the import must encode it back to the same Base32 text the assertions compare.
     */
    private static MigrationPayload.OtpParameters account(String issuer, String name, String base32) {
        return MigrationPayload.OtpParameters.newBuilder().setIssuer(issuer).setName(name)
                .setSecret(ByteString.copyFrom(new Base32().decode(base32)))
                .setType(MigrationPayload.OtpType.OTP_TYPE_TOTP).setDigits(MigrationPayload.DigitCount.DIGIT_COUNT_SIX)
                .setAlgorithm(MigrationPayload.Algorithm.ALGORITHM_SHA1).build();
    }

    @Test
    public void anExportQrCodeImportsItsAccounts() throws Exception {
        // A single batch (size 1, index 0) holds all three accounts, so one scan carries the whole
        // export.
        MigrationPayload export = MigrationPayload.newBuilder()
                .addOtpParameters(account("GitHub", "ada@example.com", "JBFHX9CSUMMI2IFV"))
                .addOtpParameters(account("Dropbox", "ada@example.com", "GEZDGNBVGY3TQOJQ"))
                .addOtpParameters(account("Slack", "ada@work.example", "MFRGGZDFMZTWQ2LK"))
                .setVersion(1).setBatchSize(1).setBatchIndex(0).setBatchId(4711).build();
        // Base64 with no line breaks, then URI-encoded because Base64 output can contain '+', '/'
        // and '='.
        String link = "otpauth-migration://offline?data="
                + Uri.encode(Base64.encodeToString(export.toByteArray(), Base64.NO_WRAP));

        // The tab's more menu, "Import from Google Authenticator", then its scan option.
        Activity[] chain = ScanQrCodeTest.openScanner(tab -> {
            tab.showMoreMenu(tab.binding.getRoot());
            ShadowLooper.idleMainLooper();
            // Each tap opens a new dialog, so the latest dialog is read after idling the looper to
            // reach the sheet tapped next.
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(R.id.gauth_import_layout).performClick();
            ShadowLooper.idleMainLooper();
            ShadowDialog.getLatestDialog().findViewById(R.id.youtube_btn).performClick();
        });
        // chain[2] is the BarcodeReaderActivity, the activity that receives camera frames.
        FragmentActivity scanner = (FragmentActivity) chain[2];
        CameraFrame.show(scanner, CameraFrame.of(CameraFrame.qr(link)));

        System.out.println(AppStart.describe(scanner));
        // No results are passed back as in ScanQrCodeTest; the import's dialog is already the
        // latest one shown.
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // The accounts are stored together in the folder the import made.
        String folder = LannoVoDbHelper.database.tpaSecretsDao().getTpaBySecret("GEZDGNBVGY3TQOJQ").getGroupId();
        List<String> names = new ArrayList<>();
        for (TPASecrets secret : LannoVoDbHelper.database.tpaSecretsDao().getTpaSecretsForGroup(folder)) {
            names.add(secret.getAppName() + " " + secret.getLabel() + " " + secret.getAppSecret());
        }
        assertEquals(List.of("GitHub ada@example.com JBFHX9CSUMMI2IFV", "Dropbox ada@example.com GEZDGNBVGY3TQOJQ",
                "Slack ada@work.example MFRGGZDFMZTWQ2LK"), names);
        assertEquals(scanner.getString(R.string.ui_import_succedded),
                ((android.widget.TextView) done.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void anEntryWithNoIssuerTakesTheAppFromItsName() throws Exception {
        // Google Authenticator keeps the app in brackets after the account when the entry has no issuer.
        MigrationPayload export = MigrationPayload.newBuilder()
                .addOtpParameters(account("", "ada@example.com (GitHub)", "JBFHX9CSUMMI2IFV"))
                .setVersion(1).setBatchSize(1).setBatchIndex(0).setBatchId(4712).build();
        String link = "otpauth-migration://offline?data="
                + Uri.encode(Base64.encodeToString(export.toByteArray(), Base64.NO_WRAP));
        Activity[] chain = ScanQrCodeTest.openScanner(tab -> {
            tab.showMoreMenu(tab.binding.getRoot());
            ShadowLooper.idleMainLooper();
            ShadowDialog.getLatestDialog().findViewById(R.id.gauth_import_layout).performClick();
            ShadowLooper.idleMainLooper();
            ShadowDialog.getLatestDialog().findViewById(R.id.youtube_btn).performClick();
        });
        // Same menu path as the first test, with a single-entry export.
        CameraFrame.show((FragmentActivity) chain[2], CameraFrame.of(CameraFrame.qr(link)));

        TPASecrets secret = LannoVoDbHelper.database.tpaSecretsDao().getTpaBySecret("JBFHX9CSUMMI2IFV");
        assertEquals("GitHub", secret.getAppName());
        assertEquals("ada@example.com", secret.getLabel().trim());
    }
}
