/*
 * Handles clicks for TpaImportFragment and the clear callback of the vault search field, with the
 * int action choosing the behaviour. As a click listener it opens one of two import dialogs,
 * launches the system file picker for text or JSON files, opens an export picker when the current
 * user has a stored secret, or closes the screen. As a Function0 it serves the search screen
 * instead. Every analytics call sits in its own try block, so a logging error never stops the
 * user's action.
 */
package app.tpa;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.BulletSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.activity.result.ActivityResultLauncher;
import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.auth2.DialogDismissListener;
import app.prefs.PrefsHelper;
import app.secret.TpaSecretHelper;
import kotlin.jvm.internal.Intrinsics;
import app.paywall.HashUtils;

public final class SettingsClickListener implements View.OnClickListener, Function0<Unit> {
    /**
     * In onClick, any value outside 0 to 4 closes the fragment; in invoke, any value other than 1
     * reruns the search.
     */
    public final int action;
    /**
     * Null when built with the search constructor, which sets only searchFragment.
     */
    public final TpaImportFragment fragment;

    public SettingsClickListener(TpaImportFragment tpaImportFragment, int action) {
        this.action = action;
        this.fragment = tpaImportFragment;
    }

    /** Set only for the search screen, whose field calls this when its text is cleared. */
    public VaultListFragment searchFragment;

    /**
     * The search screen's cleared field: action 1 (accounts) shows the whole list again, dimmed
     * behind the field, with no empty state; action 2 (vault) runs the search again with no text.
     */
    public SettingsClickListener(VaultListFragment vaultListFragment, int action) {
        this.action = action;
        this.fragment = null;
        this.searchFragment = vaultListFragment;
    }

    @Override
    public final Unit invoke() {
        VaultListFragment vaultListFragment = this.searchFragment;
        if (this.action == 1) {
            // INVISIBLE hides the container but keeps its layout space; the icon drops to 40%
            // opacity before the full list is resubmitted.
            vaultListFragment.binding.container.setVisibility(View.INVISIBLE);
            vaultListFragment.binding.iconView.setAlpha(0.4f);
            vaultListFragment.authenticatorListAdapter.submitList((java.util.List) vaultListFragment.authenticatorExternalList);
        } else {
            // Any action other than 1 ends up here, passing an empty query to SearchCallback mode
            // 3.
            new SearchCallback(vaultListFragment, 3).invoke("");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onClick(View view) {
        // Used as the user id when the stored preference yields null.
        String fallback = "";
        TpaImportFragment tpaImportFragment = this.fragment;
        switch (this.action) {
            case 0: {
                // Action 0 shows a dialog built from a layout resource; its import button is wired
                // only if the layout has one, and its close button dismisses the dialog.
                Dialog dialog = new Dialog(tpaImportFragment.requireContext(), 2132017496);
                dialog.setContentView(2131559225);
                View importButton = (AppCompatButton) dialog.findViewById(2131363184);
                if (importButton != null) {
                    importButton.setOnClickListener(new ImportOptionClickListener2(tpaImportFragment, dialog, 0));
                }
                ((ImageButton) dialog.findViewById(2131362245)).setOnClickListener(new DialogDismissListener(dialog, 7));
                TextView google_instructions = (TextView) dialog.findViewById(2131363703);
                Intrinsics.checkNotNull(google_instructions);
                // Both text views must be found, since checkNotNull throws otherwise, and each
                // gets insertIconAtMarker before the dialog is shown.
                tpaImportFragment.insertIconAtMarker(google_instructions);
                TextView google_import_info = (TextView) dialog.findViewById(2131363617);
                Intrinsics.checkNotNull(google_import_info);
                tpaImportFragment.insertIconAtMarker(google_import_info);
                dialog.show();
                break;
            }
            case 1:
                // Action 1 logs the click, then records a trigger time and opens the file picker
                // in a separate try block, so an analytics error still lets the picker open.
                try {
                    CopyOnWriteArrayList observers = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.logEvent("IMPORT_FILE_CLICKED-V3_TPA_PAGE", null);
                    AnalyticsLogger.INSTANCE.trackEvent("IMPORT_FILE_CLICKED-V3_TPA_PAGE");
                } catch (Exception e1) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e1, null);
                    AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
                    e1.printStackTrace();
                    AnalyticsLogger.logError$default(logger, null, null, "kotlin.Unit", e1.getMessage(), 3);
                }
                try {
                    Context context = tpaImportFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // Saved before the launch, so the time is stored even when the launch throws
                    // because no activity can handle it.
                    PrefsHelper.putLong(PrefsHelper.getPreferences(context), "ext_trigger_time", System.currentTimeMillis());
                    ActivityResultLauncher pickFileLauncher = tpaImportFragment.pickFileLauncher;
                    if (pickFileLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pickFileLauncher");
                        throw null;
                    }
                    // Limits the picker to plain-text and JSON MIME types; pickFileLauncher must
                    // already be set, or this throws.
                    pickFileLauncher.launch(new String[]{"text/plain", "application/json"});
                } catch (ActivityNotFoundException e1) {
                    try {
                        CopyOnWriteArrayList observers = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.logEvent("IMPORT_FILE_NO_ACTIVITY-V3_TPA_PAGE", null);
                        AnalyticsLogger.INSTANCE.trackEvent("IMPORT_FILE_NO_ACTIVITY-V3_TPA_PAGE");
                    } catch (Exception e2) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e2, null);
                        AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
                        e2.printStackTrace();
                        AnalyticsLogger.logError$default(logger, null, null, "kotlin.Unit", e2.getMessage(), 3);
                    }
                }
                break;
            // Action 2 logs the click and shows a second dialog whose two info strings each carry
            // a bullet and whose two buttons route to ImportOptionClickListener2.
            case 2: {
                try {
                    CopyOnWriteArrayList observers2 = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.logEvent("GOOGLE_IMPORT_CLICKED-AUTHENTICATION", null);
                    AnalyticsLogger.INSTANCE.trackEvent("GOOGLE_IMPORT_CLICKED-AUTHENTICATION");
                } catch (Exception e1) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e1, null);
                    AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
                    e1.printStackTrace();
                    AnalyticsLogger.logError$default(logger, null, null, "kotlin.Unit", e1.getMessage(), 3);
                }
                Dialog dialog = new Dialog(tpaImportFragment.requireContext(), 2132017496);
                dialog.setContentView(2131559226);
                String importInfo = tpaImportFragment.getString(2131952447);
                Intrinsics.checkNotNullExpressionValue(importInfo, "getString(...)");
                SpannableString google_imp_info = new SpannableString(importInfo);
                // BulletSpan(20) puts a 20-pixel gap between the bullet and the text, and the span
                // covers the whole string, from 0 to its length.
                google_imp_info.setSpan(new BulletSpan(20), 0, importInfo.length(), 33);
                ((TextView) dialog.findViewById(2131363617)).setText(google_imp_info);
                String transferInfo = tpaImportFragment.getString(2131952448);
                Intrinsics.checkNotNullExpressionValue(transferInfo, "getString(...)");
                SpannableString google_instructions_2 = new SpannableString(transferInfo);
                google_instructions_2.setSpan(new BulletSpan(20), 0, transferInfo.length(), 33);
                ((TextView) dialog.findViewById(2131363618)).setText(google_instructions_2);
                // A button missing from the layout is skipped; the buttons that are found get
                // modes 1 and 2 of ImportOptionClickListener2 and share this dialog.
                View google_btn = (MaterialButton) dialog.findViewById(2131363326);
                if (google_btn != null) {
                    google_btn.setOnClickListener(new ImportOptionClickListener2(tpaImportFragment, dialog, 1));
                }
                View youtube_btn = (MaterialButton) dialog.findViewById(2131363333);
                if (youtube_btn != null) {
                    youtube_btn.setOnClickListener(new ImportOptionClickListener2(tpaImportFragment, dialog, 2));
                }
                ((ImageButton) dialog.findViewById(2131362245)).setOnClickListener(new DialogDismissListener(dialog, 8));
                dialog.show();
                break;
            }
            // Action 3 opens the export picker only when findTpaSecretByZuid finds a secret for
            // the current user; otherwise it shows a toast and does nothing else.
            case 3: {
                LannoVoDbHelper dbHelper2 = LannoVoDbHelper.INSTANCE;
                Context appContext = LannoVoApplication.appContext;
                // Reads the current user id from the app-wide preferences. A missing key gives the
                // empty default, and a null result is replaced by fallback, so findTpaSecretByZuid
                // never receives null.
                String currentUserZuid2 = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                if (LannoVoDbHelper.findTpaSecretByZuid(currentUserZuid2 != null ? currentUserZuid2 : fallback) != null) {
                    try {
                        CopyOnWriteArrayList observers3 = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.logEvent("EXPORT_BUTTON_CLICKED-V3_TPA_PAGE", null);
                        AnalyticsLogger.INSTANCE.trackEvent("EXPORT_BUTTON_CLICKED-V3_TPA_PAGE");
                    } catch (Exception e1) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e1, null);
                        AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
                        e1.printStackTrace();
                        AnalyticsLogger.logError$default(logger, null, null, "kotlin.Unit", e1.getMessage(), 3);
                    }
                    FragmentManager parentFragmentManager = tpaImportFragment.getParentFragmentManager();
                    FragmentTransaction transaction2 = HashUtils.newTransaction(parentFragmentManager, parentFragmentManager);
                    // Adds the picker from newFilePickerFragment(2) over the container without
                    // replacing anything, tags it with GroupMemberPickerFragment's simple name,
                    // and puts it on the back stack so Back removes it.
                    transaction2.add(2131363117, TpaSecretHelper.newFilePickerFragment(2), GroupMemberPickerFragment.class.getSimpleName());
                    transaction2.addToBackStack(null);
                    transaction2.commit();
                } else {
                    Toast toast2 = Toast.makeText(tpaImportFragment.requireContext(), tpaImportFragment.getString(2131952687), 0);
                    toast2.show();
                }
                break;
            }
            // Action 4 repeats action 3 with a different event name and newFilePickerFragment(7)
            // in place of 2.
            case 4: {
                LannoVoDbHelper dbHelper3 = LannoVoDbHelper.INSTANCE;
                Context appContext = LannoVoApplication.appContext;
                String currentUserZuid3 = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                if (LannoVoDbHelper.findTpaSecretByZuid(currentUserZuid3 != null ? currentUserZuid3 : fallback) != null) {
                    try {
                        CopyOnWriteArrayList observers4 = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.logEvent("EXPORT_ACCOUNTS_AS_FILE_CLICKED-V3_TPA_PAGE", null);
                        AnalyticsLogger.INSTANCE.trackEvent("EXPORT_ACCOUNTS_AS_FILE_CLICKED-V3_TPA_PAGE");
                    } catch (Exception e1) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e1, null);
                        AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
                        e1.printStackTrace();
                        AnalyticsLogger.logError$default(logger, null, null, "kotlin.Unit", e1.getMessage(), 3);
                    }
                    FragmentManager parentFragmentManager = tpaImportFragment.getParentFragmentManager();
                    FragmentTransaction transaction3 = HashUtils.newTransaction(parentFragmentManager, parentFragmentManager);
                    transaction3.add(2131363117, TpaSecretHelper.newFilePickerFragment(7), GroupMemberPickerFragment.class.getSimpleName());
                    transaction3.addToBackStack(null);
                    transaction3.commit();
                } else {
                    Toast toast3 = Toast.makeText(tpaImportFragment.requireContext(), tpaImportFragment.getString(2131952687), 0);
                    toast3.show();
                }
                break;
            }
            default:
                // Any other action, negative values included, closes the import fragment.
                tpaImportFragment.closeSelf();
                break;
        }
    }
}
