/*
 * Shared helpers for the sign-in and app-lock screens. They send analytics events and non-fatal
 * error reports, and keep an in-memory feedback log capped at 500 lines. They also build the
 * launcher shortcuts that open AppLockActivity, show the login-failure dialog, and keep one
 * remembered DialogManager per composition. Several methods are thin aliases that pass straight on
 * to another method here. The static flags set at start-up are shared state read by other code;
 * feedbackEnabled gates logFeedback.
 */
package app.auth.flow;

import helpers.CacheHelper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.analytics.AnalyticsEventLogger;
import app.auth.ComposableLambdas;
import app.core.DialogController;
import app.dispatch.LambdaDispatcher;
import app.version.VersionHolder;
import app.migration.ClickHandler;
import app.notification.ViewUtilsKt;
import zennonix.feedback.FeedbackBuffer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function0;
import android.graphics.drawable.ColorDrawable;

public abstract class AppShortcuts {

    public static boolean debugMode;
    /**
     * When false, logFeedback returns at once and the message is dropped, so no feedback lines are
     * buffered.
     */
    public static boolean feedbackEnabled;
    /**
     * Set at every start while app lock is on (LannoVoApplication.onCreate).
     */
    public static boolean appLockEnforced;
    /**
     * Set at every start: true with no signed-in user.
     */
    public static boolean lockScreenOff;
    /**
     * Set while the authenticators move to the new encryption provider (MigrationFragment).
     */
    public static boolean isProviderMigration;

    /**
     * Composable lambdas held as static singletons so each is built once. The int is the group key
     * Compose uses to identify the lambda, and false creates it untracked.
     */
    public static final ComposableLambdaImpl sessionLazy = new ComposableLambdaImpl(713132123, false, new ComposableLambdas(27));
    public static final ComposableLambdaImpl tokenLazy = new ComposableLambdaImpl(-1163642481, false, new LambdaDispatcher(8));
    public static final ComposableLambdaImpl prefsLazy = new ComposableLambdaImpl(-1989614959, false, new ComposableLambdas(28));
    public static final ComposableLambdaImpl configLazy = new ComposableLambdaImpl(2078274575, false, new LambdaDispatcher(9));
    public static final ComposableLambdaImpl cacheLazy = new ComposableLambdaImpl(-964362431, false, new ComposableLambdas(29));
    public static final ComposableLambdaImpl dataLazy = new ComposableLambdaImpl(-1161186699, false, new LambdaDispatcher(10));

    /**
     * Sends the event name to two sinks in turn. Any exception from either sink is caught here and
     * never reaches the caller.
     */
    public static void logEvent(String str) {
        try {
            AnalyticsEventLogger.trackEventAndGroup(str, null);
            // Runs only if trackEventAndGroup returned normally, so an exception there skips this second
            // sink.
            AnalyticsLogger.shared.logEventProtocol(str);
        } catch (Exception e) {
            // On failure the exception goes to the non-fatal reporter and the stack trace is
            // printed. Its message is then sent as a separate event, so the failure itself is
            // still recorded.
            ZennonixNonFatals.a(e, null);
            e.printStackTrace();
            // Kotlin default-argument bridge; mask 3 leaves the first two arguments at their defaults
            AnalyticsLogger.sendEvent$default(AnalyticsLogger.shared, null, null, "kotlin.Unit", e.getMessage(), 3);
        }
    }

    /**
     * Tracks an event with a second string. An exception is reported as a non-fatal and swallowed,
     * with no fallback event.
     */
    public static void logGroupEvent(String eventProtocol, String str) {
        try {
            AnalyticsEventLogger.trackEvent(eventProtocol, str, null);
        } catch (Exception e) {
            ZennonixNonFatals.a(e, null);
        }
    }

    /**
     * The same call as logGroupEvent, with "PASSKEY" fixed as the second argument plus a JSON
     * payload. Failures are reported and swallowed.
     */
    public static void logPasskeyEvent(String eventProtocol, JSONObject data) {
        try {
            AnalyticsEventLogger.trackEvent(eventProtocol, "PASSKEY", data);
        } catch (Exception e) {
            ZennonixNonFatals.a(e, null);
        }
    }

    public static void reportNonFatal(Throwable th) {
        try {
            // JSONException is checked in Java; this keeps the catch below legal
            if (false) {
                throw (JSONException) null;
            }
            ZennonixNonFatals.a(th, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the verify shortcut. z only chooses which label string is shown, and it is used for
     * both the short and the long label. The launch intent always carries from_shortcut 6.
     */
    public static ShortcutInfo buildVerifyShortcut(Context context, boolean z) {
        ShortcutInfo build = ShortcutFactory.twoFactorSyncShortcut(context).setShortLabel(context.getString(z ? 2131951970 : 2131951702)).setLongLabel(context.getString(z ? 2131951970 : 2131951702)).setIcon(Icon.createWithResource(context, 2131230960)).setIntent(new Intent("android.intent.action.MAIN", Uri.EMPTY, context, AppLockActivity.class).putExtra("from_shortcut", 6)).build();
        return build;
    }

    /**
     * The status-tile shortcut marks its intent with the boolean extra from_status_tile instead of
     * a from_shortcut number. This lets AppLockActivity tell the two launch paths apart.
     */
    public static ShortcutInfo buildStatusTileShortcut(Context context) {
        ShortcutInfo build = ShortcutFactory.smartSignInShortcut(context).setShortLabel(context.getString(2131952941)).setLongLabel(context.getString(2131952941)).setIcon(Icon.createWithResource(context, 2131230990)).setIntent(new Intent("android.intent.action.MAIN", Uri.EMPTY, context, AppLockActivity.class).putExtra("from_status_tile", true)).build();
        return build;
    }

    /**
     * Reads three remembered slots in a fixed order: the dismiss callback, the popup state, then
     * the DialogManager built from both. On the first composition each slot is empty and gets
     * created and stored. On recomposition the same objects come back, so the DialogManager and
     * its popup state survive. Slots are matched by position, so the order of these reads must not
     * change.
     */
    public static final DialogManager rememberPopupState(Composer composer) {
        Object empty = Composer.Companion.getEmpty();
        Composer composerImpl = (Composer) composer;
        Object rememberedValue = composerImpl.rememberedValue();
        if (rememberedValue == empty) {
            // The dismiss listener does nothing of its own.
            rememberedValue = (Function0) () -> kotlin.Unit.INSTANCE;
            composerImpl.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        Object rememberedValue2 = composerImpl.rememberedValue();
        // The popup state starts at PopupType.NONE and is held as a MutableState, so writes to it
        // trigger recomposition.
        if (rememberedValue2 == empty) {
            rememberedValue2 = y0.r_2.x(PopupType.NONE);
            composerImpl.updateRememberedValue(rememberedValue2);
        }
        MutableState popupState = (MutableState) rememberedValue2;
        Object rememberedValue3 = composerImpl.rememberedValue();
        if (rememberedValue3 == empty) {
            rememberedValue3 = new DialogManager(popupState, function0);
            composerImpl.updateRememberedValue(rememberedValue3);
        }
        return (DialogManager) rememberedValue3;
    }

    /**
     * Three shortcuts are always added: the OTP panel (from_shortcut 1), the session panel (3) and
     * the status tile. The value of i then adds at most one more. For example, i = -1 adds the
     * device panel (2), i = 2 adds set-passphrase (5) and i = 0 adds nothing. In each of those
     * cases the list holds either three or four entries.
     */
    public static void updateDynamicShortcuts(Context context, int i) {
        ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(ShortcutManager.class);
        ShortcutInfo[] shortcutInfoArr = new ShortcutInfo[3];
        Intent putExtra = new Intent("android.intent.action.MAIN", Uri.EMPTY, context, AppLockActivity.class).putExtra("from_shortcut", 1);
        ShortcutInfo build = ShortcutFactory.otpAuthPanelShortcut(context).setShortLabel(context.getString(2131952738)).setLongLabel(context.getString(2131951906)).setIcon(Icon.createWithResource(context, 2131231597)).setIntent(putExtra).build();
        shortcutInfoArr[0] = build;
        Intent putExtra2 = new Intent("android.intent.action.MAIN", Uri.EMPTY, context, AppLockActivity.class).putExtra("from_shortcut", 3);
        ShortcutInfo build2 = ShortcutFactory.sessionPanelShortcut(context).setShortLabel(context.getString(2131952980)).setLongLabel(context.getString(2131952980)).setIcon(Icon.createWithResource(context, 2131231510)).setIntent(putExtra2).build();
        shortcutInfoArr[1] = build2;
        shortcutInfoArr[2] = buildStatusTileShortcut(context);
        // A mutable list is needed because one optional shortcut may be appended below.
        ArrayList arrayList2 = kotlin.collections.CollectionsKt.arrayListOf(shortcutInfoArr);
        if (i == -1) {
            Intent putExtra3 = new Intent("android.intent.action.MAIN", Uri.EMPTY, context, AppLockActivity.class).putExtra("from_shortcut", 2);
            ShortcutInfo build3 = ShortcutFactory.devicePanelShortcut(context).setShortLabel(context.getString(2131952370)).setLongLabel(context.getString(2131951759)).setIcon(Icon.createWithResource(context, 2131231063)).setIntent(putExtra3).build();
            arrayList2.add(build3);
        }
        // 1 and 4 both add the verify shortcut (from_shortcut 6), with different labels. 2 adds
        // set-passphrase and 3 adds passphrase recall (7). Any other value adds nothing.
        if (i != -1) {
            if (i == 1) {
                arrayList2.add(buildVerifyShortcut(context, false));
            } else if (i == 2) {
                Intent putExtra4 = new Intent("android.intent.action.MAIN", Uri.EMPTY, context, AppLockActivity.class).putExtra("from_shortcut", 5);
                ShortcutInfo build4 = ShortcutFactory.setPassphraseShortcut(context).setShortLabel(context.getString(2131952900)).setLongLabel(context.getString(2131952900)).setIcon(Icon.createWithResource(context, 2131231514)).setIntent(putExtra4).build();
                arrayList2.add(build4);
            } else if (i == 3) {
                Intent putExtra5 = new Intent("android.intent.action.MAIN", Uri.EMPTY, context, AppLockActivity.class).putExtra("from_shortcut", 7);
                ShortcutInfo build5 = ShortcutFactory.passphraseRecallShortcut(context).setShortLabel(context.getString(2131951951)).setLongLabel(context.getString(2131951951)).setIcon(Icon.createWithResource(context, 2131231414)).setIntent(putExtra5).build();
                arrayList2.add(build5);
            } else if (i == 4) {
                arrayList2.add(buildVerifyShortcut(context, true));
            }
        }
        // Whatever the branches produced is handed to the shortcut manager as the full dynamic
        // list.
        ShortcutFactory.setDynamicShortcutList(shortcutManager, arrayList2);
    }

    /**
     * NETWORK_ERROR and no_google_credentials_found only get a toast with the error's description.
     * Every other code logs the popup event and shows a dialog built from an inflated layout, with
     * two buttons and two text fields.
     */
    public static void handleLoginError(Activity activity, IAMErrorCodes iamErrorCodes) {
        if (iamErrorCodes != IAMErrorCodes.NETWORK_ERROR && iamErrorCodes != IAMErrorCodes.no_google_credentials_found) {
            logEvent("POPUP_SHOWING-LOGIN_FAILURE");
            DialogController dialogController = new DialogController('\0', 26);
            VersionHolder errorCode = new VersionHolder(activity, 22);
            // The event is already logged by this point, but no dialog is built for an activity
            // that is finishing.
            if (activity.isFinishing()) {
                return;
            }
            if (dialogController.isDialogShowing()) {
                dialogController.dismissDialog();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View inflate = activity.getLayoutInflater().inflate(2131558848, null);
            View findViewById = inflate.findViewById(2131362408);
            AppCompatButton appCompatButton = (AppCompatButton) findViewById;
            View findViewById2 = inflate.findViewById(2131362405);
            AppCompatButton appCompatButton2 = (AppCompatButton) findViewById2;
            View findViewById3 = inflate.findViewById(2131362503);
            ViewUtilsKt.appendRequiredMarker((TextView) findViewById3);
            View findViewById4 = inflate.findViewById(2131362278);
            AppCompatEditText appCompatEditText = (AppCompatEditText) findViewById4;
            View findViewById5 = inflate.findViewById(2131362368);
            AppCompatEditText appCompatEditText2 = (AppCompatEditText) findViewById5;
            // The first button's handler gets both text fields, the controller, the VersionHolder
            // and the activity. The second gets only the controller and the VersionHolder. Both
            // rely on dialogController.host, which is set below.
            appCompatButton.setOnClickListener(new ClickHandler(appCompatEditText, dialogController, errorCode, appCompatEditText2, activity, 2));
            appCompatButton2.setOnClickListener(new DialogActionListener(dialogController, errorCode, 1));
            builder.setCancelable(true);
            builder.setView(inflate);
            Dialog dialog = builder.create();
            // The controller holds the created dialog so that the click listeners, which share
            // this controller, can dismiss it later.
            dialogController.host = dialog;
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // ColorDrawable(0) is fully transparent, so the window's default background
                    // does not show around the inflated layout.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }
            AlertDialog alertDialog = (AlertDialog) dialogController.host;
            if (alertDialog != null) {
                alertDialog.show();
            }
            return;
        }
        String description = iamErrorCodes.getDescription();
        ViewUtilsKt.showToast(activity, description);
    }

    /**
     * The name most callers use for logFeedback.
     */
    public static void appendFeedbackLog(String str) {
        logFeedback(str);
    }

    /**
     * The name the sign-in screens use for handleLoginError.
     */
    public static void showLoginFailureDialog(Activity activity, IAMErrorCodes iamErrorCodes) {
        handleLoginError(activity, iamErrorCodes);
    }

    /*
     * The other names callers use for the loggers above; each hands on to its namesake.
     */
    public static void handleSignInError(Activity activity, IAMErrorCodes iamErrorCodes) {
        handleLoginError(activity, iamErrorCodes);
    }

    public static void log(String str) {
        logFeedback(str);
    }

    public static void trackEvent(String str) {
        logEvent(str);
    }

    public static void trackEventWithData(String eventProtocol, String str) {
        logGroupEvent(eventProtocol, str);
    }

    public static void trackPasskeyEvent(String eventProtocol, JSONObject data) {
        logPasskeyEvent(eventProtocol, data);
    }

    public static void reportError(Throwable th) {
        reportNonFatal(th);
    }

    public static final DialogManager getSessionState(Composer composer) {
        // Returns the same remembered DialogManager as rememberPopupState for this composition.
        return rememberPopupState(composer);
    }

    /**
     * Appends "V/" plus the message to the shared FeedbackBuffer list under its lock. For example,
     * "Login ok" is stored as "V/Login ok". Any exception is caught here and does not reach the
     * caller.
     */
    public static void logFeedback(String str) {
        if (feedbackEnabled) {
            try {
                CacheHelper.isLoggingEnabled();
                String entry = "V/".concat(str);
                synchronized (FeedbackBuffer.lock) {
                    ArrayList logs = FeedbackBuffer.logs;
                    // When the list already holds 500 entries, the oldest one at index 0 is
                    // dropped before the new entry is added. Additions made through this method
                    // therefore never take it past 500.
                    if (logs.size() == 500) {
                        CacheHelper.isLoggingEnabled();
                        logs.remove(0);
                    }
                    logs.add(entry);
                    CacheHelper.isLoggingEnabled();
                }
            } catch (Exception e) {
                String message = "ZennonixFeedback:\n ".concat(kotlin.ExceptionsKt.stackTraceToString(e));
                CacheHelper.isLoggingEnabled();
            }
        }
    }
}
