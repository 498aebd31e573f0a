/*
 * Bundles many single-argument callbacks into one class. The integer tag picks which branch of
 * invoke runs, and captured and target hold the two objects that branch needs, cast to the types
 * it expects. The branches cover several jobs: updating a switch and a stored flag, clamping a
 * slider value, filtering a list, building a draw step, showing a child fragment, scheduling
 * reminder work, choosing a device token, ticking a countdown label, forwarding a chosen folder,
 * handling a notification, and setting accessibility semantics. A tag must come with captured and
 * target objects of the matching types, because a mismatch only shows up as a ClassCastException
 * when invoke runs. Any throwable from a branch is rethrown unchanged.
 */
package app.dispatch;

import app.tpa.AccountViewHolder;
import app.tpa.FolderChooserDialog;
import app.auth.ActionCallback;
import host.ActivityHost;
import app.analytics.AnalyticsEventLogger;
import app.auth2.ZohoAuthFragment;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AppShortcuts;
import app.auth.flow.ReminderPushHelper;
import androidx.core.content.ContextCompat;
import app.databinding.ItemBinding;
import app.databinding.SecretIconBinding;
import app.lannovo.ui.ImportDialogs;
import androidx.compose.ui.draw.CacheDrawScope;
import app.wrapped.PictureDrawModifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.login.LoginHelper;
import kotlin.math.MathKt;
import app.migration.MigrationFragment;
import app.migration.MigrationStartedFragment;
import app.model2.IamNotification;
import com.zoho.accounts.lannovo.v2.model.LaunchSync;
import com.zoho.accounts.lannovo.v2.model.SyncDeviceDetails;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.prefs.PrefsHelper;
import kotlin.ranges.IntRange;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import app.secretview.SecretViewKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import kotlin.text.StringsKt;
import app.secret.TpaSecretHelper;
import app.cache.sync.UserInfo;
import app.cache.sync.UserInfoDao;
import app.vault.fields.VaultPasswordListAdapter;
import vault.ui.VaultCallback;
import vault.ui.VaultPasswordListFragment;
import app.notification.ViewUtilsKt;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Picture;
import android.os.Bundle;
import android.util.ArraySet;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.WearOsSettingsActivity;
import com.zoho.accounts.lannovo.v2.utils.qr.graphicview.GraphicOverlay;
import com.zoho.accounts.lannovo.v2.utils.receivers.ReminderWorker;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.db.SecretDatum;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import androidx.lifecycle.MediatorLiveData;

/**
 * The three references are final and set once, so one instance can be invoked repeatedly with the
 * same objects. Any tag other than 5, 8, 9, 11, 13, 14, 20 and 23 to 27 falls through to the
 * default semantics branch.
 */
public final class TaggedLambda implements Function1 {
    public final int tag;
    /**
     * First object handed to the chosen branch; its required type depends on tag.
     */
    public final Object captured;
    /**
     * Second object handed to the chosen branch; its type also depends on tag, and in some
     * branches it is mutated on every call.
     */
    public final Object target;

    /**
     * Nothing checks here that tag and objects fit together; a wrong pairing fails later inside
     * invoke.
     */
    public TaggedLambda(int tag, Object captured, Object target) {
        this.tag = tag;
        this.captured = captured;
        this.target = target;
    }

    /**
     * Fixed to tag 20: the callback runs first and its result is passed on to the captured object.
     * The callback must be a Lambda or the constructor throws ClassCastException.
     */
    public TaggedLambda(MediatorLiveData captured, Function1 callback) {
        this.tag = 20;
        this.captured = captured;
        this.target = (Lambda) callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // One try covers every branch so that any failure leaves through sneakyThrow with its
        // original type.
        try {
            switch (this.tag) {
                case 5:
                    Integer num = (Integer) obj;
                    WearOsSettingsActivity wearOsSettingsActivity2 = (WearOsSettingsActivity) this.captured;
                    ZohoUser zohoUser = (ZohoUser) this.target;
                    // Only a result equal to the one resource id compared here turns the switch on
                    // and stores true; null or any other id turns both off.
                    if (num == null || num.intValue() != 2131952068) {
                        wearOsSettingsActivity2.getBinding().primarySwitch.setChecked(false);
                        zohoUser.isWearOsMfaEnabled = false;
                        LannoVoDbHelper.setUserVaultEnabled(zohoUser.zuid, false);
                    } else {
                        wearOsSettingsActivity2.getBinding().primarySwitch.setChecked(true);
                        zohoUser.isWearOsMfaEnabled = true;
                        LannoVoDbHelper.setUserVaultEnabled(zohoUser.zuid, true);
                    }
                    // A null result is already stored as the off state by this point, then fails
                    // here with NullPointerException before any toast is shown.
                    Intrinsics.checkNotNull(num);
                    ViewUtilsKt.showToastFromResource(wearOsSettingsActivity2, num);
                    return Unit.INSTANCE;
                case 8:
                    // Rounds to the nearest int with ties going up, so 3.5 gives 4 and 2.4 gives
                    // 2; NaN makes roundToInt throw.
                    int roundToInt = MathKt.roundToInt(((Float) obj).floatValue());
                    IntRange intRange = (IntRange) this.captured;
                    // Same check and message as coercing into a range, so an empty range fails
                    // loudly instead of producing a value outside it.
                    if (intRange.isEmpty()) {
                        throw new IllegalArgumentException("Cannot coerce value to an empty range: " + intRange + ".");
                    }
                    int first = intRange.getFirst();
                    if (roundToInt < first) {
                        roundToInt = first;
                    } else {
                        int last = intRange.getLast();
                        if (roundToInt > last) {
                            roundToInt = last;
                        }
                    }
                    MutableFloatState floatState = (MutableFloatState) this.target;
                    // The stored float is truncated before comparing, so writes happen only when
                    // the whole value changes. For example, a stored 2.7 and a rounded 2 cause no
                    // write.
                    if (roundToInt != ((int) floatState.getFloatValue())) {
                        floatState.setFloatValue(roundToInt);
                    }
                    return Unit.INSTANCE;
                case 9:
                    String it3 = (String) obj;
                    Intrinsics.checkNotNullParameter(it3, "it");
                    VaultPasswordListFragment vaultPasswordListFragment = (VaultPasswordListFragment) this.captured;
                    vaultPasswordListFragment.getClass();
                    // The filter is set before the refresh so that the refresh sees the new name;
                    // the popup closes only afterwards.
                    vaultPasswordListFragment.filterName = it3;
                    vaultPasswordListFragment.refreshSecrets(false);
                    ((PopupWindow) this.target).dismiss();
                    return Unit.INSTANCE;
                case 11:
                    CacheDrawScope drawWithCache = (CacheDrawScope) obj;
                    Intrinsics.checkNotNullParameter(drawWithCache, "$this$drawWithCache");
                    // The drawn area's width and height, truncated to whole pixels
                    int i7 = (int) DrawCacheSizes.width(drawWithCache);
                    int i8 = (int) DrawCacheSizes.height(drawWithCache);
                    Picture picture = (Picture) this.captured;
                    MutableState snapshotValue = (MutableState) this.target;
                    // Returns the draw result instead of Unit, because the drawWithCache block
                    // must yield it.
                    return drawWithCache.onDrawWithContent(new PictureDrawModifier(i7, i8, picture, snapshotValue));
                case 13:
                    Intrinsics.checkNotNullParameter((String) obj, "it");
                    Bundle bundle = (Bundle) this.captured;
                    ZohoAuthFragment fragment2 = (ZohoAuthFragment) this.target;
                    Fragment fragment3;
                    // Without saved state a fresh start fragment is shown; with saved state, a
                    // fragment already registered under the tag is reused so that it is not
                    // duplicated.
                    if (bundle == null) {
                        fragment3 = new MigrationStartedFragment();
                    } else {
                        Fragment existing = fragment2.getChildFragmentManager().findFragmentByTag("migrationScreenTablet");
                        // The reused fragment must be a MigrationFragment, or this cast throws
                        // ClassCastException.
                        fragment3 = (MigrationFragment) (existing == null ? new MigrationStartedFragment() : existing);
                    }
                    // Uses the same tag that the lookup above searches for, so a later restore can
                    // find this fragment.
                    fragment2.showChildFragment(fragment3, "migrationScreenTablet");
                    return Unit.INSTANCE;
                case 14:
                    int intValue = ((Integer) obj).intValue();
                    ReminderPushHelper reminderPushHelper = (ReminderPushHelper) this.captured;
                    reminderPushHelper.getClass();
                    Calendar instance = Calendar.getInstance();
                    // Field 6 is Calendar.DAY_OF_YEAR, so the argument is a number of days; 3
                    // moves the time three days ahead.
                    instance.add(6, intValue);
                    // The delay is measured against a fresh clock reading, so for 3 days it comes
                    // to just under 259,200,000 ms.
                    long currentTimeMillis = instance.getTimeInMillis() - System.currentTimeMillis();
                    long timeInMillis = instance.getTimeInMillis();
                    String str = (String) this.target;
                    String notificationData = reminderPushHelper.buildPushPayload(timeInMillis, str);
                    HashMap hashMap = new HashMap();
                    hashMap.put("NOTIFICATION_DATA", notificationData);
                    Data inputData = new Data(hashMap);
                    Data.Companion.toByteArrayInternalV1(inputData);
                    OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(ReminderWorker.class);
                    workRequestBuilder.setInputData(inputData);
                    workRequestBuilder.setInitialDelay(currentTimeMillis, TimeUnit.MILLISECONDS);
                    OneTimeWorkRequest scheduledWork = workRequestBuilder.build();
                    Context context3 = reminderPushHelper.context;
                    // The request is enqueued before its id is recorded, so the id below always
                    // belongs to work that was already handed to WorkManager.
                    WorkManager.getInstance(context3).enqueue(scheduledWork);
                    Intrinsics.checkNotNullParameter(context3, "context");
                    SharedPreferences sharedPreferences = context3.getSharedPreferences("com.zoho.myzoho.prefs", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    // The key is suffixed with str, so each target string keeps its own set of
                    // work ids; "abc" gives "reminder_worker_push_request_codeabc".
                    String requestCodeKey = "reminder_worker_push_request_code" + str;
                    // Work on a copy: the set returned by the preferences must not be modified
                    Set<String> stringSet = new ArraySet<>();
                    Set<String> storedSet = sharedPreferences.getStringSet(requestCodeKey, null);
                    if (storedSet != null) {
                        stringSet.addAll(storedSet);
                    }
                    // Adds this request's UUID to any ids already saved, so ids from earlier calls
                    // accumulate instead of being replaced.
                    stringSet.add(scheduledWork.getId().toString());
                    sharedPreferences.edit().putStringSet(requestCodeKey, stringSet).apply();
                    // The scheduled time is read from the same calendar again and saved through
                    // PrefsHelper under its own str-suffixed key.
                    long timeInMillis2 = instance.getTimeInMillis();
                    PrefsHelper.putLong(PrefsHelper.of(context3), ("reminder_push_time" + str), timeInMillis2);
                    return Unit.INSTANCE;
                case 20:
                    // The callback runs on the caller's thread. postValue then hands the result to
                    // the main thread, and if several values are posted before dispatch, only the
                    // last one is delivered.
                    Object objInvoke = ((Function1) (Lambda) this.target).invoke(obj);
                    ((MediatorLiveData) this.captured).postValue(objInvoke);
                    return Unit.INSTANCE;
                case 23:
                    String token = (String) obj;
                    Intrinsics.checkNotNullParameter(token, "token");
                    // A non-blank incoming token takes precedence; only a blank one falls back to
                    // the token cached in the user's sync data.
                    boolean zIsBlank = StringsKt.isBlank(token);
                    ObjectRef objectRef = (ObjectRef) this.captured;
                    LoginHelper loginHelper = (LoginHelper) this.target;
                    if (!zIsBlank) {
                        AppShortcuts.log("Device ID blank => IS REGISTERED TOKEN => Got token from Firebase");
                        try {
                            AnalyticsEventLogger.trackEvent("FIREBASE_TOKEN_AVAILABLE", "DEVICE_ID_BLANK", null);
                        } catch (Exception e3) {
                            ZennonixNonFatals.INSTANCE.getClass();
                            ZennonixNonFatals.a(e3, null);
                        }
                        // objectRef is shared with whoever built this callback, so writing it here
                        // is how the chosen id reaches the caller.
                        objectRef.element = token;
                        ZohoUser userFromAddAccount = loginHelper.zohoUser;
                        if (userFromAddAccount == null) {
                            // Reading the user before it has been set throws
                            // UninitializedPropertyAccessException; the throw null after it is
                            // never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                            throw null;
                        }
                        userFromAddAccount.deviceId = token;
                        LannoVoDbHelper.updateUser(userFromAddAccount);
                    } else {
                        ZohoUser userFromAddAccount2 = loginHelper.zohoUser;
                        if (userFromAddAccount2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                            throw null;
                        }
                        LaunchSync syncData = userFromAddAccount2.getSyncData();
                        String strC;
                        SyncDeviceDetails deviceDetails;
                        // A null at any step of the sync, details and token chain becomes the
                        // empty string, which counts as blank below.
                        if (syncData == null || (deviceDetails = syncData.getDeviceDetails()) == null || (strC = deviceDetails.getDeviceToken()) == null) {
                            strC = "";
                        }
                        // When both sources are blank, the outcome is only logged; neither
                        // objectRef nor the stored user changes.
                        if (StringsKt.isBlank(strC)) {
                            AppShortcuts.log("Launch sync cache => Device ID blank");
                            try {
                                AnalyticsEventLogger.trackEvent("LAUNCH_SYNC_DEVICE_ID_BLANK", "DEVICE_ID_BLANK", null);
                            } catch (Exception e4) {
                                ZennonixNonFatals.INSTANCE.getClass();
                                ZennonixNonFatals.a(e4, null);
                            }
                        } else {
                            AppShortcuts.log("Launch sync cache => got Device ID");
                            try {
                                AnalyticsEventLogger.trackEvent("LAUNCH_SYNC_DEVICE_ID_AVAILABLE", "DEVICE_ID_BLANK", null);
                            } catch (Exception e5) {
                                ZennonixNonFatals.INSTANCE.getClass();
                                ZennonixNonFatals.a(e5, null);
                            }
                            objectRef.element = strC;
                            ZohoUser zohoUser2 = loginHelper.zohoUser;
                            if (zohoUser2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                                throw null;
                            }
                            zohoUser2.deviceId = strC;
                            LannoVoDbHelper.updateUser(zohoUser2);
                        }
                    }
                    return Unit.INSTANCE;
                case 24:
                    long j = ((Long) obj).longValue();
                    AccountViewHolder holder = (AccountViewHolder) this.captured;
                    // Converts milliseconds to whole seconds by truncation and formats them with
                    // the default locale, so 5999 is shown as 5.
                    holder.binding.statusText.setText(NumberFormat.getInstance().format(Integer.valueOf((int) (j / 1000))));
                    // From 6000 ms down, the colour alternates on each call, driven by the shared
                    // counter in target; an even count picks the first colour and an odd count
                    // picks the second.
                    if (j <= 6000) {
                        IntRef intRef = (IntRef) this.target;
                        int i12 = intRef.element % 2;
                        ItemBinding itemBinding = holder.binding;
                        if (i12 == 0) {
                            itemBinding.statusText.setTextColor(ContextCompat.getColor(TpaSecretHelper.getAppContext(), 2131101047));
                        } else {
                            itemBinding.statusText.setTextColor(ContextCompat.getColor(TpaSecretHelper.getAppContext(), 2131101036));
                        }
                        // The counter is incremented after the colour is chosen, so the next tick
                        // flips the colour; it never changes above 6000 ms.
                        intRef.element++;
                    }
                    return Unit.INSTANCE;
                case 25:
                    String it5 = (String) obj;
                    Intrinsics.checkNotNullParameter(it5, "it");
                    ((Function1) this.captured).invoke(it5);
                    ((FolderChooserDialog) this.target).dismiss();
                    return Unit.INSTANCE;
                case 26:
                    String it6 = (String) obj;
                    Intrinsics.checkNotNullParameter(it6, "it");
                    ((VaultCallback) this.captured).invoke(it6);
                    ((FolderChooserDialog) this.target).dismiss();
                    return Unit.INSTANCE;
                case 27:
                    IamNotification iamNotification = (IamNotification) obj;
                    Intrinsics.checkNotNullParameter(iamNotification, "iamNotification");
                    ((ImportDialogs) this.captured).getClass();
                    // target must also be a PushVerifyActivity, because the same object is cast to
                    // that type when the activity is finished below.
                    Context context4 = (ActivityHost) this.target;
                    // The notification is handled before the toast and before the activity
                    // finishes, so a failure here skips both.
                    AccountSessionHelper.handleIamNotification(2, context4, iamNotification);
                    String string = context4.getString(2131952886);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // A length of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(context4, string, 1).show();
                    ((PushVerifyActivity) context4).finish();
                    return Unit.INSTANCE;
                default:
                    // Runs for every tag not matched above, with the argument used as a semantics
                    // receiver.
                    SemanticsPropertyReceiver styleHtml = (SemanticsPropertyReceiver) obj;
                    SemanticsPropertyKey styleProperty = SemanticsProperties.INSTANCE.getTraversalIndex();
                    // The traversal index is set first, then the captured text as the content
                    // description and the target as the click action.
                    styleHtml.set(styleProperty, 1.0f);
                    SemanticsPropertiesKt.setContentDescription(styleHtml, (String) this.captured);
                    Function0 html = (Function0) this.target;
                    // Wraps the click lambda from target together with the value 19 so that it can
                    // serve as the accessibility click action.
                    ActionCallback actionCallback = new ActionCallback(19, html);
                    styleHtml.set(SemanticsActions.INSTANCE.getOnClick(), new AccessibilityAction(null, actionCallback));
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable with its type kept, including checked exceptions,
            // rather than wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, including checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The declared
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and no
        // RuntimeException is ever produced.
        throw (T) thrown;
    }
}
