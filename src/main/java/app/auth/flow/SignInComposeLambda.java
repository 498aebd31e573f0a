/*
 * Compose content lambda that takes a Composer and its changed flags and draws one of three
 * sign-in screens, chosen by kind. Kinds 0 and 1 show a notification dialog through
 * ImportDialogs.showSubtitleButtons. Its confirm and dismiss actions are built from the
 * notification, the user and the DialogManager, then cached in the composer's remembered slots.
 * Kind 2 comes only from the second constructor: it reads the sign-in data from a Retrofit
 * response and shows a troubleshoot screen whose action is a remembered OtpRequestAction. The
 * Object fields are shared slots whose types depend on which constructor filled them.
 */
package app.auth.flow;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Objects;

import retrofit2.Response;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import auth.dto.DeviceSigninResponse;
import auth.dto.DeviceRevAuthResponseBody;
import kotlin.jvm.functions.Function1;
import host.ActivityHost;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.migration.ResultCallback;
import app.model2.IamNotification;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.lannovo.ui.ImportDialogs;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SignInComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 and 1 come from the first constructor, and the second
     * constructor always sets 2. Any value other than 0 or 1 reaches the troubleshoot branch,
     * which casts the slots the way the second constructor fills them.
     */
    public final int kind;
    /**
     * Generic slots whose contents depend on kind. In kinds 0 and 1: params holds the dismiss
     * Function1, presenter the DialogManager, response the ActivityHost, user the IamNotification,
     * account the ZohoUser and onAction the confirm Function2. In kind 2: presenter holds the
     * FragmentActivity, response the Retrofit Response, user the TpaManager, account the
     * ResultCallback, onAction a String and params the HashMap.
     */
    public final Object params;
    public final Object presenter;
    public final Object response;
    public final Object user;
    public final String title;
    public final String subtitle;
    public final Object account;
    public final Object onAction;

    public SignInComposeLambda(DialogManager dialogManager, ActivityHost activityHost, IamNotification iamNotification, ZohoUser zohoUser, String str, String str2, Function2 lambda2, Function1 callback2, int kind) {
        this.kind = kind;
        this.presenter = dialogManager;
        this.response = activityHost;
        this.user = iamNotification;
        this.account = zohoUser;
        this.title = str;
        this.subtitle = str2;
        this.onAction = lambda2;
        this.params = callback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composableScope = (Composer) obj;
                int intValue = (Integer) obj2;
                // The low two bits of the changed flags decide whether the body may be skipped.
                // For example, flags 2 give shouldCompose false and changedBit 0, so the composer
                // may skip. Flags 3 give shouldCompose true and changedBit 1.
                boolean shouldCompose = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                Composer composer = composableScope;
                if (composer.shouldExecute(shouldCompose, changedBit)) {
                    ImportDialogs importDialogs = new ImportDialogs(8);
                    ActivityHost activityHost = (ActivityHost) this.response;
                    IamNotification iamNotification = (IamNotification) this.user;
                    DialogManager dialogManager = (DialogManager) this.presenter;
                    // Throws NullPointerException if the presenter slot is null, before any dialog
                    // content is computed.
                    dialogManager.getClass();
                    int iconRes = DialogManager.pickIconRes(iamNotification);
                    ZohoUser zohoUser = (ZohoUser) this.account;
                    // A null ZohoUser is allowed; the message is then built with a null display
                    // name.
                    String dialogMessage = dialogManager.getDialogMessage(activityHost, zohoUser != null ? zohoUser.getDisplayName() : null);
                    String actionText = iamNotification.getActionText(activityHost);
                    Function2 lambda2 = (Function2) this.onAction;
                    // Non-short-circuit | is needed because each changed call also records its
                    // current input in the composer, so every input must be checked on each pass.
                    // The remembered TokenValidationAction is reused only when none of the four
                    // inputs changed and a value exists. That keeps onConfirm the same instance
                    // across recompositions.
                    boolean changed = composer.changed(lambda2) | composer.changedInstance(zohoUser) | composer.changedInstance(iamNotification) | composer.changed(dialogManager);
                    Object remembered = composer.rememberedValue();
                    // The empty sentinel means nothing has been remembered in this slot yet, as on
                    // the first composition.
                    Object empty = Composer.Companion.getEmpty();
                    Object validationAction;
                    if (!changed && remembered != empty) {
                        validationAction = remembered;
                    } else {
                        // Kind 0 passes variant 1 here and 2 to TokenCallbackAction and
                        // SsoComposableContent; kind 1 passes 0 to all three. Apart from these
                        // values and the lambda group key, the two branches are identical.
                        validationAction = new TokenValidationAction(lambda2, zohoUser, iamNotification, dialogManager, 1);
                        composer.updateRememberedValue(validationAction);
                    }
                    Function0 onConfirm = (Function0) validationAction;
                    Function1 callback2 = (Function1) this.params;
                    boolean changed2 = composer.changed(callback2) | composer.changedInstance(iamNotification) | composer.changed(dialogManager);
                    Object remembered2 = composer.rememberedValue();
                    // Same caching rule as onConfirm, written inverted: a new action is built when
                    // the callback, notification or manager changed, or when nothing is
                    // remembered.
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new TokenCallbackAction(callback2, iamNotification, dialogManager, 2);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 onDismiss = (Function0) remembered2;
                    kotlin.jvm.functions.Function2 content = ComposableLambdaKt.rememberComposableLambda(-882758359, true, new SsoComposableContent(dialogManager, activityHost, iamNotification, zohoUser, 2), composer, 54);
                    importDialogs.showSubtitleButtons(iconRes, dialogMessage, this.title, actionText, this.subtitle, onConfirm, onDismiss, false, content, composer, 100663296, 128);
                } else {
                    // When skipping, the composer jumps past this group and keeps what it drew
                    // last time, so nothing above is recomputed.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composableScope = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean shouldCompose = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                Composer composer = composableScope;
                if (composer.shouldExecute(shouldCompose, changedBit)) {
                    ImportDialogs importDialogs = new ImportDialogs(8);
                    ActivityHost activityHost = (ActivityHost) this.response;
                    IamNotification iamNotification = (IamNotification) this.user;
                    DialogManager dialogManager = (DialogManager) this.presenter;
                    dialogManager.getClass();
                    int iconRes = DialogManager.pickIconRes(iamNotification);
                    ZohoUser zohoUser = (ZohoUser) this.account;
                    String dialogMessage = dialogManager.getDialogMessage(activityHost, zohoUser != null ? zohoUser.getDisplayName() : null);
                    String actionText = iamNotification.getActionText(activityHost);
                    Function2 lambda2 = (Function2) this.onAction;
                    boolean changed = composer.changed(lambda2) | composer.changedInstance(zohoUser) | composer.changedInstance(iamNotification) | composer.changed(dialogManager);
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    Object validationAction;
                    if (!changed && remembered != empty) {
                        validationAction = remembered;
                    } else {
                        validationAction = new TokenValidationAction(lambda2, zohoUser, iamNotification, dialogManager, 0);
                        composer.updateRememberedValue(validationAction);
                    }
                    Function0 onConfirm = (Function0) validationAction;
                    Function1 callback2 = (Function1) this.params;
                    boolean changed2 = composer.changed(callback2) | composer.changedInstance(iamNotification) | composer.changed(dialogManager);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new TokenCallbackAction(callback2, iamNotification, dialogManager, 0);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 onDismiss = (Function0) remembered2;
                    kotlin.jvm.functions.Function2 content = ComposableLambdaKt.rememberComposableLambda(416232744, true, new SsoComposableContent(dialogManager, activityHost, iamNotification, zohoUser, 0), composer, 54);
                    importDialogs.showSubtitleButtons(iconRes, dialogMessage, this.title, actionText, this.subtitle, onConfirm, onDismiss, false, content, composer, 100663296, 128);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composableScope = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean shouldCompose = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                Composer composer = composableScope;
                if (composer.shouldExecute(shouldCompose, changedBit)) {
                    ImportDialogs importDialogs = new ImportDialogs(29);
                    // Retrofit returns a null body for unsuccessful responses, and requireNonNull
                    // then throws, so this branch expects a successful DeviceSigninResponse.
                    Object body = ((Response) this.response).body();
                    Objects.requireNonNull(body);
                    DeviceRevAuthResponseBody trustedTpaResponse = ((DeviceSigninResponse) body).getData();
                    TpaManager tpaManager = (TpaManager) this.user;
                    // TpaManager, activity and map are compared by instance through
                    // changedInstance, while the strings and the ResultCallback go through
                    // changed, which compares by equality. If any of the seven inputs differs, or
                    // nothing is remembered, a new OtpRequestAction is created and stored.
                    boolean changed = composer.changedInstance(tpaManager);
                    FragmentActivity activity = (FragmentActivity) this.presenter;
                    changed = changed | composer.changedInstance(activity);
                    String str = this.title;
                    changed = changed | composer.changed(str);
                    String str2 = this.subtitle;
                    changed = changed | composer.changed(str2);
                    ResultCallback resultCallback = (ResultCallback) this.account;
                    changed = changed | composer.changed(resultCallback);
                    String str3 = (String) this.onAction;
                    changed = changed | composer.changed(str3);
                    HashMap map = (HashMap) this.params;
                    changed = changed | composer.changedInstance(map);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        OtpRequestAction otpRequestAction = new OtpRequestAction(tpaManager, activity, str, str2, resultCallback, str3, map);
                        composer.updateRememberedValue(otpRequestAction);
                        remembered = otpRequestAction;
                    }
                    // The troubleshoot screen receives the activity, the response data and the
                    // cached action as its trigger.
                    importDialogs.showSignInTroubleshoot(activity, trustedTpaResponse, (Function0) remembered, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the troubleshoot variant, always with kind 2.
     */
    public SignInComposeLambda(FragmentActivity activity, Response response, TpaManager tpaManager, String str, String str2, ResultCallback resultCallback, String str3, HashMap map) {
        this.kind = 2;
        this.presenter = activity;
        this.response = response;
        this.user = tpaManager;
        this.title = str;
        this.subtitle = str2;
        this.account = resultCallback;
        this.onAction = str3;
        this.params = map;
    }
}
