/*
 * Drives the authenticator's export flow on a Robolectric device and checks the QR page it
 * produces. One account is added, then the test clicks through the transfer screen and the member
 * picker, passes the biometric prompt and waits for the QR list fragment. The first page's bitmap
 * is decoded with ZXing and compared with the fragment's own QR data, then the link's parameters
 * are checked. Each click is followed by idling the main looper or TpaPage.settle, so the next
 * fragment is attached before shown looks it up.
 */
package app.tpa;

import static app.tpa.TpaPage.hub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.graphics.Bitmap;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import app.landing.LandingClickListener;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;

/** The authenticator: accounts shown as QR codes to move them to another device. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TpaQrExportTest {

    /**
     * Returns the first attached fragment of the given type, in the fragment manager's order, or
     * null when none is attached yet, so callers can poll it until the fragment appears.
     */
    static <T extends Fragment> T shown(FragmentActivity hub, Class<T> type) {
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void accountsAreShownAsQrCodes() throws Exception {
        FragmentActivity hub = TpaPage.freshHub();
        TpaPage.add(hub, "Figma", "ada@example.com", "JBSWY3DPEHPK3PXP");
        // More actions, Transfer accounts (the import tab), Export as QR code.
        TpaPage.tab(hub).binding.secondaryButton.performClick();
        ShadowLooper.idleMainLooper();
        TpaImportFragment transfer = shown(hub, TpaImportFragment.class);
        transfer.binding.toolbar.performClick();
        ShadowLooper.idleMainLooper();
        GroupMemberPickerFragment picker = shown(hub, GroupMemberPickerFragment.class);
        picker.binding.checkBox.setChecked(true);
        ShadowLooper.idleMainLooper();
        picker.binding.primaryButton.performClick();
        TpaPage.settle();
        // The export asks for the device lock first.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        TpaPage.settle();
        // The QR list can take several settle passes to attach; after 20 tries without it, qr is
        // null and the test fails on the next line.
        for (int i = 0; i < 20 && shown(hub, QrListFragment.class) == null; i++) TpaPage.settle();
        QrListFragment qr = shown(hub, QrListFragment.class);
        String key = qr.binding.emptyText.getText().toString();
        // The list's empty-text view holds the five-digit key here; the assertion message shows
        // the actual text on a mismatch.
        assertTrue(key, key.matches("\\d{5}"));
        // The page shows the code; read back as a whole printed code (its finder search alone
        // misses a few codes in a hundred, whatever they hold).
        TpaPage.settle();
        RecyclerView pages = qr.binding.listView;
        ImageView image = ((IconViewHolder) pages.findViewHolderForAdapterPosition(0)).iconView;
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // getPixels fills the array row by row with a stride equal to the width, so a 300 by 300
        // bitmap gives 90,000 ARGB ints.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // RGBLuminanceSource turns the ARGB pixels into brightness values, and HybridBinarizer
        // thresholds them into the black and white grid the reader decodes.
        String page = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The decoded text must equal the first string the fragment encoded, so the image carries
        // that page unchanged.
        assertEquals(qr.getQrDataList().get(0), page);
        // The page the other device's scanner reads: the accounts' data and page 1 of 1.
        Uri link = Uri.parse(page);
        assertTrue(page, page.startsWith("otpauth://zauth-export?") && link.getQueryParameter("data").length() > 0);
        // The info parameter is Base64 of a JSON object; the expected string must match byte for
        // byte, key order included.
        assertEquals("{\"index\":0,\"count\":1,\"enc_provider\":\"GCM\"}",
                new String(Base64.decode(link.getQueryParameter("info"), Base64.DEFAULT)));
    }
}
