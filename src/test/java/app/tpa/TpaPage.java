package app.tpa;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.v2.utils.qr.CommonBarcodeReaderActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** The hub's authenticator tab as a person uses it, for the authenticator's tests. */
final class TpaPage {
    private TpaPage() {
    }

    /** The hub as the README's start opens it, on its authenticator tab. */
    static FragmentActivity hub() throws Exception {
        return (FragmentActivity) AppStart.launch("com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity").get();
    }

    /** A fresh install's hub: the app's database (kept open across tests in one JVM) starts empty. */
    static FragmentActivity freshHub() throws Exception {
        freshInstall();
        return (FragmentActivity) AppStart.launch("com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity").get();
    }

    /** A fresh install: the app's database (kept open across tests in one JVM) is empty. */
    static void freshInstall() throws Exception {
        Thread clear = new Thread(() -> {
            if (com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper.database != null) {
                com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper.database.clearAllTables();
            }
        });
        clear.start();
        clear.join();
    }

    /**
     * For a class whose cases each sign in (a SignedInUser rule inside this one): each case starts on a fresh device,
     * as in a JVM of its own. The app's and the accounts SDK's databases (kept open across cases) are emptied, and the
     * key store the app's start wrote is removed (with the key store type an earlier case installed, the start of the
     * not yet signed app writes a broken one).
     */
    static org.junit.rules.ExternalResource freshDevice() {
        return new org.junit.rules.ExternalResource() {
            @Override
            protected void before() throws Throwable {
                freshInstall();
                Thread clear = new Thread(() -> {
                    if (com.zoho.accounts.zohoaccounts.DBHelper.database != null) {
                        com.zoho.accounts.zohoaccounts.DBHelper.database.clearAllTables();
                    }
                });
                clear.start();
                clear.join();
                while (Thread.getAllStackTraces().values().stream().anyMatch(trace -> java.util.Arrays.stream(trace)
                        .anyMatch(frame -> "initPrivateKeyStore".equals(frame.getMethodName())))) {
                    Thread.sleep(10);
                }
                org.robolectric.RuntimeEnvironment.getApplication().deleteFile("com.zoho.accounts.lannovo.ks");
            }
        };
    }

    static TpaFragment tab(FragmentActivity hub) {
        return (TpaFragment) hub.getSupportFragmentManager().findFragmentByTag("TpaFragment");
    }

    /** Add account: the scanner opens, its camera page answers with [scanned]; the entry page or null. */
    static SecretEntryFragment scan(FragmentActivity hub, Intent scanned) {
        tab(hub).binding.primaryButton.performClick();
        Intent scan = shadowOf(hub).getNextStartedActivityForResult().intent;
        Activity scanner = Robolectric.buildActivity(CommonBarcodeReaderActivity.class, scan).setup().get();
        Intent camera = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(camera, Activity.RESULT_OK, new Intent(camera).putExtras(scanned));
        shadowOf(hub).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        ShadowLooper.idleMainLooper();
        return (SecretEntryFragment) hub.getSupportFragmentManager().findFragmentByTag("SecretEntryFragment");
    }

    /** Adds an account by hand (the scanner's manual entry) and closes the added-account dialog. */
    static void add(FragmentActivity hub, String name, String email, String secret) {
        SecretEntryFragment entry = scan(hub, new Intent().putExtra("tpa_manual_add_click", 0));
        assertNotNull(entry);
        entry.parentView.accountName.setText(name);
        entry.parentView.email.setText(email);
        entry.parentView.secretCode.setText(secret);
        entry.parentView.dividerThree.performClick();
        ShadowLooper.idleMainLooper();
        for (androidx.fragment.app.Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (f instanceof TpaSecretDialogFragment) ((TpaSecretDialogFragment) f).dismiss();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Transfer accounts, Import from file: the user picks [file] (a text export); OK on the import's report. */
    static void importFile(FragmentActivity hub, String file) {
        tab(hub).binding.secondaryButton.performClick();
        settle();
        TpaFileExportTest.shown(hub, TpaImportFragment.class).binding.actionRow.performClick();
        assertTrue(com.zoho.accounts.lannovo.host.FilePicker.answer(hub, new java.io.File(file)));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.zoho.accounts.lannovo.R.id.appCompatButton).performClick();
        settle();
    }

    /** Lets the page's background work (database, coroutines on IO) finish and the main thread catch up. */
    static void settle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The texts the tab's list shows. */
    static List<String> rows(FragmentActivity hub) {
        settle();
        return texts(tab(hub).binding.recyclerView);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The account row of the tab's list that shows [name]. */
    static AccountViewHolder row(FragmentActivity hub, String name) {
        settle();
        return row(tab(hub).binding.recyclerView, name);
    }

    static AccountViewHolder row(View view, String name) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (holder instanceof AccountViewHolder && ((AccountViewHolder) holder).nameView.getText().toString().equals(name)) {
                    return (AccountViewHolder) holder;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AccountViewHolder found = row(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list shows the RFC 6238 code of [base32] now (or of the step just before, at a roll-over). */
    static boolean hasCode(List<String> rows, String base32, int digits, int period, String hmac) throws Exception {
        long step = System.currentTimeMillis() / 1000 / period;
        for (long s = step; s >= step - 1; s--) {
            for (String row : rows) {
                if (row.replace(" ", "").equals(code(base32, digits, hmac, s))) return true;
            }
        }
        return false;
    }

    /** RFC 6238 / 4226: the code of the base32 secret at time step [step]. */
    static String code(String base32, int digits, String hmac, long step) throws Exception {
        Mac mac = Mac.getInstance(hmac);
        mac.init(new SecretKeySpec(base32(base32), hmac));
        byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
        int o = h[h.length - 1] & 0xf;
        int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
        return String.format("%0" + digits + "d", bin % (int) Math.pow(10, digits));
    }

    private static byte[] base32(String s) {
        ByteBuffer out = ByteBuffer.allocate(s.length() * 5 / 8);
        long buffer = 0;
        int bits = 0;
        for (char c : s.toCharArray()) {
            buffer = (buffer << 5) | "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(c);
            bits += 5;
            if (bits >= 8) {
                out.put((byte) (buffer >> (bits - 8)));
                bits -= 8;
            }
        }
        return out.array();
    }
}
