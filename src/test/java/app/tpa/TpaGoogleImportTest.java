/*
 * Encodes a two-account Google Authenticator export into a QR picture, then drives the hub through
 * a real import of it. The test presses the hub's import action and builds each activity started
 * for a result by hand from its intent: the hub starts the scanner, which starts the camera page.
 * It then answers the camera page's picture picker with a content URI whose bytes come from the
 * saved PNG. The import's report is closed, and a second launch of the hub must list both accounts
 * with their current codes.
 */
package app.tpa;

import static app.tpa.TpaPage.hub;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.google.protobuf.ByteString;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload;
import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity;
import com.zoho.accounts.lannovo.v2.utils.qr.CommonBarcodeReaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.List;

/** The authenticator: a Google Authenticator export with several accounts, from an image. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TpaGoogleImportTest {

    /**
     * The saved picture and the picker's content URI both resolve to this directory, so the file
     * written by picture() is the one read back.
     */
    static final File PICTURES = new File(System.getProperty("java.io.tmpdir"));

    /**
     * Each account is a six-digit SHA1 TOTP entry whose secret is the raw UTF-8 bytes of the given
     * string; these are the same parameters hasCode checks at the end.
     */
    static MigrationPayload.OtpParameters account(String issuer, String name, String secret) {
        return MigrationPayload.OtpParameters.newBuilder().setIssuer(issuer).setName(name)
                .setSecret(ByteString.copyFromUtf8(secret)).setAlgorithm(MigrationPayload.Algorithm.ALGORITHM_SHA1)
                .setDigits(MigrationPayload.DigitCount.DIGIT_COUNT_SIX).setType(MigrationPayload.OtpType.OTP_TYPE_TOTP).build();
    }

    /** A QR code of [text] saved as a picture among the device's documents. */
    static void picture(String text, String name) throws Exception {
        // Each bit-matrix cell becomes one pixel, black when set and white otherwise, so the
        // bitmap has the same 600 by 600 size as the matrix.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 600, 600);
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 600; y++) bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
        }
        // Try-with-resources closes the stream, so the whole PNG is on disk before the picker's
        // supplier opens it.
        try (FileOutputStream out = new FileOutputStream(new File(PICTURES, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void aGoogleAuthenticatorExportIsImported() throws Exception {
        // Both accounts are in one payload marked as batch 0 of a batch size of 1, so a single
        // scan carries the whole export.
        MigrationPayload payload = MigrationPayload.newBuilder()
                .addOtpParameters(account("Acme", "ada@acme.test", "12345678901234567890"))
                .addOtpParameters(account("Globex", "ada@globex.test", "abcdefghijabcdefghij"))
                .setVersion(1).setBatchSize(1).setBatchIndex(0).setBatchId(42).build();
        // Base64 output can hold '+', '/' and '=', which are encoded here so the data parameter
        // survives the query string.
        String link = "otpauth-migration://offline?data="
                + URLEncoder.encode(Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP), "UTF-8");
        picture(link, "google.png");

        FragmentActivity hub = TpaPage.freshHub();
        // Import from Google Authenticator, Browse (a picture of its export code).
        TpaPage.tab(hub).binding.tertiaryButton.performClick();
        TpaPage.settle();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(2131363326).performClick();
        TpaPage.settle();
        // Robolectric only records activities started for a result, so each one is built here from
        // the intent it was started with.
        Intent scan = shadowOf(hub).getNextStartedActivityForResult().intent;
        Activity scanner = Robolectric.buildActivity(CommonBarcodeReaderActivity.class, scan).setup().get();
        Intent cameraIntent = shadowOf(scanner).getNextStartedActivityForResult().intent;
        BarcodeReaderActivity camera = Robolectric.buildActivity(BarcodeReaderActivity.class, cameraIntent).setup().get();
        TpaPage.settle();
        // The camera's permission request stays unanswered; the picture picker opens beside it.
        Intent picker = shadowOf(camera).getNextStartedActivityForResult().intent;
        // When the first recorded intent is the permission request, it is left unanswered and the
        // next recorded intent is the picker's.
        if (picker.getAction().endsWith("REQUEST_PERMISSIONS")) picker = shadowOf(camera).getNextStartedActivityForResult().intent;
        Uri image = Uri.parse("content://tpa.documents/google.png");
        // The picker's answer is served from the saved file, so the app reads the real PNG through
        // its content resolver.
        shadowOf(hub.getContentResolver()).registerInputStreamSupplier(image, () -> {
            try {
                return new java.io.FileInputStream(new File(PICTURES, "google.png"));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
        Intent picked = new Intent().setData(image);
        // The URI is set both as data and as clip data.
        picked.setClipData(android.content.ClipData.newRawUri("", image));
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK, picked);
        TpaPage.settle();
        // The scanner reports the import; Got it, then back to the hub.
        Dialog done = ShadowDialog.getLatestDialog();
        // The report dialog must be showing.
        assertTrue(done.isShowing());
        done.findViewById(android.R.id.button1).performClick();
        camera.finish();
        TpaPage.settle();
        // The hub shows both accounts with their codes.
        FragmentActivity again = hub();
        List<String> rows = TpaPage.rows(again);
        assertTrue(rows.toString(), rows.contains("Acme") && rows.contains("ada@acme.test")
                && rows.contains("Globex") && rows.contains("ada@globex.test"));
        // hasCode accepts the code of the current 30-second step or the one before it.
        assertTrue(rows.toString(), TpaPage.hasCode(rows, "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ", 6, 30, "HmacSHA1"));
        assertTrue(rows.toString(), TpaPage.hasCode(rows, "MFRGGZDFMZTWQ2LKMFRGGZDFMZTWQ2LK", 6, 30, "HmacSHA1"));
    }
}
