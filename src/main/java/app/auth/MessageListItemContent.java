/*
 * Renders one row of a lazy list from the notification at the given index and drives two side
 * effects from that rendering. It builds a box node holding notificationContent, filled from the
 * notification's fields after choosing an icon by exact subAlertType, formatting the alert time
 * and joining browser and device text. A row three from the end of the list held in $listState can
 * request the next page under the view model's paginationLock, reading and on failure rewriting
 * the PaginationState held in $scrollState and paginationState. An unread message whose id is not
 * yet in pendingNotifications triggers a mark-read token request and is added to that set.
 */
package app.auth;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;


import android.app.Activity;

import app.model2.NotificationData;

import kotlin.Unit;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import kotlin.jvm.internal.Intrinsics;

public final class MessageListItemContent extends Lambda implements Function4 {
    public final Activity $activity;
    public final boolean $isSelected;
    public final List<NotificationData> $items;
    /**
     * Holds the list whose size decides when pagination starts; it is read separately from $items.
     */
    public final MutableState $listState;
    /**
     * Holds the PaginationState whose fetching flag and lastPaginationIndex gate the next-page
     * request.
     */
    public final MutableState $scrollState;
    public final NotificationHistoryViewModel $viewModel;

    public MessageListItemContent(List<NotificationData> list, NotificationHistoryViewModel notificationHistoryViewModel, Activity activity, boolean isSelected, MutableState listState, MutableState scrollState) {
        super(4);
        this.$items = list;
        this.$viewModel = notificationHistoryViewModel;
        this.$activity = activity;
        this.$isSelected = isSelected;
        this.$listState = listState;
        this.$scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Unboxes the index and flags through Number and delegates to the typed overload below.
        invoke((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope lazyItemScope, final int i, Composer composer, int changed) {
        // When the caller has not reported the scope's state, the composer is asked and 4
        // (changed) or 2 (unchanged) is recorded; the index check below uses 32 or 16 the same
        // way.
        if ((changed & 6) == 0) {
            changed |= ((Composer) composer).changed(lazyItemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= ((Composer) composer).changed(i) ? 32 : 16;
        }
        Composer composerImpl = (Composer) composer;
        // 147 masks bits 0, 1, 4 and 7, and the body is skipped only when they read 146. Example:
        // caller flags 128, plus 2 for an unchanged scope and 16 for an unchanged index, give 146,
        // so the first argument is false.
        if (composerImpl.shouldExecute((changed & 147) != 146, changed & 1)) {
            // i must lie between 0 and size minus 1 of $items, or get throws
            // IndexOutOfBoundsException.
            NotificationData notificationData = this.$items.get(i);
            // This group is closed by endReplaceGroup at the end of the branch. An early return
            // between the two would unbalance the composer.
            composerImpl.startReplaceGroup(-418584254);
            Modifier paddedModifier = e0.b_2.r(Modifier.Companion, 0.0F, 0.0F, 0.0F, PrimitiveResources_androidKt.dimensionResource(2131166043, composerImpl, 0), 7);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Same node sequence as any inline box: create or reuse the node, apply policy,
            // locals, key hash and modifier, and close it with endNode after the content.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy, composerImpl);
            y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composerImpl);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                Q9.a_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            y0.r_2.F(ComposeUiNode.Companion.getSetModifier(), materializedModifier, composerImpl);
            // Icon for the alert type; unknown or missing types get the generic one
            int iconRes = 2131231372;
            String alertType = notificationData.getSubAlertType();
            // Switching on a null String throws NullPointerException, so this check keeps the
            // default for a missing type. Matching is exact and case-sensitive on the whole value.
            // Combined types joined by & have their own cases, and a combination without a case,
            // such as PASSWORD&RECOVERY_CODE, keeps the default.
            if (alertType != null) {
                switch (alertType) {
                    case "BIOMETRIC_ADDED&PREFERENCE_ADDED":
                        iconRes = 2131231059;
                        break;
                    case "BIOMETRIC_ADDED&PREFERENCE_ADDED&IAM_DEVICE_CHANGED_TO_PRIMARY":
                        iconRes = 2131231059;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_FACEID_TO_NOBIOMETRIC":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_FACEID_TO_NOBIOMETRIC&PREFERENCE_CHANGED_FROM_PUSH_TO_SCANQR":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_FACEID_TO_NOBIOMETRIC&PREFERENCE_CHANGED_FROM_PUSH_TO_TOTP":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_FACEID_TO_NOBIOMETRIC&PREFERENCE_CHANGED_FROM_SCANQR_TO_PUSH":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_FACEID_TO_NOBIOMETRIC&PREFERENCE_CHANGED_FROM_SCANQR_TO_TOTP":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_FACEID_TO_NOBIOMETRIC&PREFERENCE_CHANGED_FROM_TOTP_TO_PUSH":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_FACEID_TO_NOBIOMETRIC&PREFERENCE_CHANGED_FROM_TOTP_TO_SCANQR":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_NOBIOMETRIC_TO_FACEID":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_NOBIOMETRIC_TO_FACEID&PREFERENCE_CHANGED_FROM_PUSH_TO_SCANQR":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_NOBIOMETRIC_TO_FACEID&PREFERENCE_CHANGED_FROM_PUSH_TO_TOTP":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_NOBIOMETRIC_TO_FACEID&PREFERENCE_CHANGED_FROM_SCANQR_TO_PUSH":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_NOBIOMETRIC_TO_FACEID&PREFERENCE_CHANGED_FROM_SCANQR_TO_TOTP":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_NOBIOMETRIC_TO_FACEID&PREFERENCE_CHANGED_FROM_TOTP_TO_PUSH":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_NOBIOMETRIC_TO_FACEID&PREFERENCE_CHANGED_FROM_TOTP_TO_SCANQR":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_NOBIOMETRIC_TO_TOUCHID":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_NOBIOMETRIC_TO_TOUCHID&PREFERENCE_CHANGED_FROM_PUSH_TO_SCANQR":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_NOBIOMETRIC_TO_TOUCHID&PREFERENCE_CHANGED_FROM_PUSH_TO_TOTP":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_NOBIOMETRIC_TO_TOUCHID&PREFERENCE_CHANGED_FROM_SCANQR_TO_PUSH":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_NOBIOMETRIC_TO_TOUCHID&PREFERENCE_CHANGED_FROM_SCANQR_TO_TOTP":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_NOBIOMETRIC_TO_TOUCHID&PREFERENCE_CHANGED_FROM_TOTP_TO_PUSH":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_NOBIOMETRIC_TO_TOUCHID&PREFERENCE_CHANGED_FROM_TOTP_TO_SCANQR":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_TOUCHID_TO_NOBIOMETRIC":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_TOUCHID_TO_NOBIOMETRIC&PREFERENCE_CHANGED_FROM_PUSH_TO_SCANQR":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_TOUCHID_TO_NOBIOMETRIC&PREFERENCE_CHANGED_FROM_PUSH_TO_TOTP":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_TOUCHID_TO_NOBIOMETRIC&PREFERENCE_CHANGED_FROM_SCANQR_TO_PUSH":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_TOUCHID_TO_NOBIOMETRIC&PREFERENCE_CHANGED_FROM_SCANQR_TO_TOTP":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_TOUCHID_TO_NOBIOMETRIC&PREFERENCE_CHANGED_FROM_TOTP_TO_PUSH":
                        iconRes = 2131231309;
                        break;
                    case "BIOMETRIC_CHANGED_FROM_TOUCHID_TO_NOBIOMETRIC&PREFERENCE_CHANGED_FROM_TOTP_TO_SCANQR":
                        iconRes = 2131231309;
                        break;
                    case "IAM_DEVICE_CHANGED_TO_PRIMARY":
                        iconRes = 2131231059;
                        break;
                    case "IAM_DEVICE_CHANGED_TO_SECONDARY":
                        iconRes = 2131231059;
                        break;
                    case "IAM_DEVICE_DELETED":
                        iconRes = 2131231061;
                        break;
                    case "IAM_DEVICE_REGISTERED_IN_IAM":
                        iconRes = 2131231059;
                        break;
                    case "IP_RESTRICTION":
                        iconRes = 2131231227;
                        break;
                    case "LANNOVO_PREFERENCE_RESTRICT_SIGN_IN_DISABLED":
                        iconRes = 2131231460;
                        break;
                    case "LANNOVO_PREFERENCE_RESTRICT_SIGN_IN_ENABLED":
                        iconRes = 2131231460;
                        break;
                    case "PASSWORD":
                        iconRes = 2131231418;
                        break;
                    case "PREFERENCE_CHANGED_FROM_DEVICE_TO_PASSWORD":
                        iconRes = 2131231309;
                        break;
                    case "PREFERENCE_CHANGED_FROM_MYZOHO_APP_TO_MYZOHO_BIOMETRIC":
                        iconRes = 2131231309;
                        break;
                    case "PREFERENCE_CHANGED_FROM_MYZOHO_BIOMETRIC_TO_MYZOHO_APP":
                        iconRes = 2131231309;
                        break;
                    case "PREFERENCE_CHANGED_FROM_PASSWORD_TO_DEVICE":
                        iconRes = 2131231309;
                        break;
                    case "PREFERENCE_CHANGED_FROM_PUSH_TO_SCANQR":
                        iconRes = 2131231309;
                        break;
                    case "PREFERENCE_CHANGED_FROM_PUSH_TO_TOTP":
                        iconRes = 2131231309;
                        break;
                    case "PREFERENCE_CHANGED_FROM_SCANQR_TO_PUSH":
                        iconRes = 2131231309;
                        break;
                    case "PREFERENCE_CHANGED_FROM_SCANQR_TO_TOTP":
                        iconRes = 2131231309;
                        break;
                    case "PREFERENCE_CHANGED_FROM_TOTP_TO_PUSH":
                        iconRes = 2131231309;
                        break;
                    case "PREFERENCE_CHANGED_FROM_TOTP_TO_SCANQR":
                        iconRes = 2131231309;
                        break;
                    case "RECOVERY_CODE":
                        iconRes = 2131231444;
                        break;
                    case "SIGN_IN_NOTIFICATION":
                        iconRes = 2131231536;
                        break;
                    case "SMART_SIGN_IN":
                        iconRes = 2131231536;
                        break;
                    case "USER_SIGN_IN_PREFERENCE":
                        iconRes = 2131231309;
                        break;
                    case "USER_TFA_DISABLED&USER_TFA_PREF_DELETED":
                        iconRes = 2131231309;
                        break;
                    case "USER_TFA_ENABLED&USER_TFA_MYZOHO_APP_PREF_ADDED":
                        iconRes = 2131231309;
                        break;
                    case "USER_TFA_ENABLED&USER_TFA_MYZOHO_BIOMETRIC_PREF_ADDED":
                        iconRes = 2131231309;
                        break;
                    case "YUBIKEY_PASSKEY_DISABLED":
                        iconRes = 2131231411;
                        break;
                    case "YUBIKEY_PASSKEY_ENABLED":
                        iconRes = 2131231411;
                        break;
                }
            }
            long alertedTime = notificationData.getAlertedTime();
            // Date reads alertedTime as milliseconds since the epoch.
            Date date = new Date(alertedTime);
            // The pattern gives day, short month name, then a 12-hour time with an AM/PM marker.
            // Month name and marker follow the default locale, and the time follows the default
            // time zone.
            DateFormat simpleDateFormat = new SimpleDateFormat("dd MMM, hh:mm a");
            String formatted = simpleDateFormat.format(date);
            simpleDateFormat.toString();
            if (formatted == null) {
                formatted = "";
            }
            String formattedTime = formatted;
            boolean isCritical = notificationData.isCritical();
            String browserName = notificationData.getBrowserName();
            // Example of the joined text built below: browser B with device D gives "B, D"; with
            // device K or no device it is just "B".
            String device = notificationData.getDevice();
            // A missing device becomes an empty string, which adds no suffix.
            if (device == null) {
                device = "".toUpperCase(Locale.ROOT);
            }
            // Device "K" or empty adds no suffix; any other value is appended after a comma and space.
            String deviceInfo = (browserName + (!device.isEmpty() && !device.equals("K") ? (", " + device) : ""));
            String message = notificationData.getMessage();
            boolean isMarkRead = notificationData.isMarkRead();
            String subAlertType = notificationData.getSubAlertType();
            if (subAlertType == null) {
                subAlertType = "";
            }
            String title = notificationData.getTitle();
            if (title == null) {
                title = "";
            }
            // hasTitle comes from the raw getter, so a missing title (false) stays distinct from
            // an empty one even though title itself falls back to empty.
            boolean hasTitle = notificationData.getTitle() != null;
            String cityName = notificationData.getCityName();
            String stateName = notificationData.getStateName();
            String countryName = notificationData.getCountryName();
            // The null and zero arguments fill parameters this row does not supply, and the
            // selection flag comes from the constructor rather than from the notification.
            NotificationsUiKt.notificationContent(iconRes, subAlertType, title, formattedTime, deviceInfo, message, null, hasTitle, null, isCritical, isMarkRead, this.$isSelected, cityName, countryName, stateName, composerImpl, 0, 0);
            // The node is closed before the side effects below, which emit no UI.
            composerImpl.endNode();
            // Request the next page when the item three from the end is shown
            if (i == ((List) this.$listState.getValue()).size() - 3 && ((List) this.$listState.getValue()).size() > 9
                    && !((PaginationState) this.$scrollState.getValue()).fetching
                    && ((PaginationState) this.$scrollState.getValue()).lastPaginationIndex != i) {
                // The guard above also requires more than 9 items, no fetch in progress, and i
                // different from lastPaginationIndex. Example: with 20 items only i = 17
                // qualifies; with 9 or fewer no index does.
                NotificationHistoryViewModel viewModel = this.$viewModel;
                Activity activity = this.$activity;
                // The lock serializes this check and request with any other code synchronized on
                // paginationLock, so two rows cannot pass the checks together.
                synchronized (viewModel.paginationLock) {
                    // Every condition must hold: network available, canRefresh exactly TRUE
                    // (areEqual tolerates null), a current user, and canLoadMore true. canLoadMore
                    // is unboxed, so a null there throws NullPointerException.
                    if (viewModel.isNetworkAvailable(activity) && Intrinsics.areEqual(viewModel.canRefresh.getValue(), Boolean.TRUE)
                            && viewModel.currentUser != null && (Boolean) viewModel.canLoadMore.getValue()) {
                        try {
                            // LoadMoreCallback receives the view model, the activity and this
                            // row's index i.
                            viewModel.authHelper.requestToken(activity, new LoadMoreCallback(viewModel, activity, i));
                        } catch (Exception e) {
                            // On failure the state is replaced through a compare-and-set loop that
                            // retries whenever another writer changed the value in between. The
                            // new state keeps the old data, takes notificationList size minus 3
                            // (or 0 at 3 or fewer items), and passes false. Example: 25 items give
                            // 22.
                            kotlinx.coroutines.flow.MutableStateFlow paginationState = viewModel.paginationState;
                            Object value;
                            while (!paginationState.compareAndSet(value = paginationState.getValue(),
                                    new PaginationState(((PaginationState) value).data,
                                    ((List) viewModel.notificationList.getValue()).size() > 3 ? ((List) viewModel.notificationList.getValue()).size() - 3 : 0,
                                    false))) {}
                            e.getMessage();
                        }
                        // This prints whenever the inner checks passed, including after a caught
                        // exception.
                        System.out.println((Object) "Made an api call");
                    }
                }
            }
            // Mark an unread message as read once per message id
            if (!notificationData.isMarkRead() && !this.$viewModel.pendingNotifications.contains(notificationData.getMessageId())) {
                // This check runs outside paginationLock, and pendingNotifications is consulted
                // before any request is made.
                NotificationHistoryViewModel viewModel = this.$viewModel;
                Activity activity = this.$activity;
                String messageId = notificationData.getMessageId();
                // Network, canRefresh and current user are checked as for pagination, but
                // canLoadMore plays no part here.
                if (viewModel.isNetworkAvailable(activity) && Intrinsics.areEqual(viewModel.canRefresh.getValue(), Boolean.TRUE) && viewModel.currentUser != null) {
                    try {
                        viewModel.authHelper.requestToken(activity, new MarkReadCallback(activity, viewModel, messageId));
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                // The id is added even when the checks above failed or the request threw, so a row
                // rendered offline is not retried while its id stays in the set.
                this.$viewModel.pendingNotifications.add(notificationData.getMessageId());
            }
            composerImpl.endReplaceGroup();
        } else {
            // Skipping keeps the previous row content, and neither side effect runs.
            composerImpl.skipToGroupEnd();
        }
    }
}
