/*
 * Implements one Kotlin Function2 whose behavior is fixed at construction by an integer kind, with
 * a single captured target that each branch casts to the type it needs. invoke switches on kind to
 * unrelated bodies: delimiter searches for split-style sequences, Compose content bodies that
 * remember callbacks keyed on a host activity or fragment, a flow emission-context check, a saver
 * list check, HTTP header copiers, TOTP code copying, overlap-fraction and bottom-sheet anchor
 * calculations, and a snapshot-change forwarder. A target of the wrong type for its kind is caught
 * only when invoke runs, as a ClassCastException, not at construction. A kind with no case of its
 * own falls through to calling the target as a Function1 on the first argument.
 */
package app.db.query;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.collection.ScatterSetWrapper;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.StateObjectImpl;
import androidx.collection.ScatterSet;
import kotlinx.coroutines.channels.SendChannel;
import app.vault.ui.TimeoutOption;

import app.paywall.CollectionOverflowThrower;
import app.paywall.PaywallScreen;
import app.paywall.PaywallSection;

import app.wrapped.WrapViewModel;

import app.model.TaggedWrapper;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.settings.DynamicAuthenticationCooldownPreferenceActivity;
import com.zoho.accounts.lannovo.v2.ui.wrapped.WrappedActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.tpa.BrandListAdapter;
import app.tpa.TpaFragment;
import app.tpa.VaultListFragment;

import app.lannovo.ui.ImportDialogs;

import app.vault.ui2.ComposeHostFragment;
import app.vault.ui2.SettingsScreens;
import app.vault.ui2.VaultSignUpLauncher;

import app.vault.dispatch2.DispatchFunction0;

import app.auth2.ZohoAuthFragment;

import app.notification.ViewUtilsKt;

import app.prefs.PrefsHelper;

import app.analytics.AnalyticsEventLogger;

import app.auth.flow.AnalyticsLogger;

import app.home.WidgetComposablesKt;

import unnamed.StatsHolder;
import kotlin.collections.CollectionsKt;
import io.ktor.http.HttpHeaders;
import kotlin.text.StringsKt;

/**
 * Two-argument function that runs one of several lambda bodies, chosen by {@link #kind},
 * over the captured {@link #target}.
 */
public final class SwitchLambda implements Function2 {
    /**
     * Selects the branch of invoke; it is final, so one instance always runs the same body.
     */
    public final int kind;
    /**
     * Captured object the chosen branch works on. Its required type depends on kind, for example a
     * char array for kind 0, a List of delimiters for kind 1 and a MutableState for kind 15.
     */
    public final Object target;

    /**
     * Always uses case 4. The function must be a kotlin.jvm.internal.Lambda, or construction fails.
     */
    public SwitchLambda(Function2 function) {
        this.kind = 4;
        // The Lambda is stored as is; case 4 casts it back to Function2 to call it with the scope
        // and value.
        this.target = (kotlin.jvm.internal.Lambda) function;
    }

    /**
     * General form: any kind paired with a target of the type that kind's branch expects.
     */
    public SwitchLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The middle int is not stored, so this behaves the same as the two-argument constructor with
     * the same target and kind.
     */
    public SwitchLambda(Object target, int ignored, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Only case 15 uses this. It is declared before the switch with 0, the value case 15 keeps
        // when neither of its vertical branches assigns one.
        float visibleY = 0.0F;
        // Cases 0, 1 and 4 return this null unchanged when they find nothing. Case 2 reuses it to
        // hold its search hit.
        Object result = null;
        // Each case assumes the argument and target types its kind was built for. A mismatch
        // throws ClassCastException at the cast, before any work is done.
        switch (this.kind) {
            case 0:
                {
                    // Looks for the next occurrence at or after startIndex of any char in the
                    // captured char array. Each delimiter is one char, so a hit is reported as
                    // (index, 1); for example, a hit at index 3 returns Pair(3, 1).
                    CharSequence sequence = (CharSequence) first;
                    int startIndex = (Integer) second;
                    Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                    int index = Strings.indexOfAny(sequence, (char[]) this.target, startIndex, false);
                    if (index >= 0) {
                        result = new Pair<>(index, 1);
                    }
                    // Null tells the caller that no delimiter remains from startIndex onward.
                    return result;
                }
            case 1:
                {
                    // Looks for the earliest position at or after startIndex where any captured
                    // string delimiter starts, and returns (index, matched length) or null.
                    CharSequence sequence = (CharSequence) first;
                    int startIndex = (Integer) second;
                    Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                    List distinctDelimiters = (List) this.target;
                    Pair indexOfAnyWithSuffix;
                    search: {
                        // Single delimiter: one indexOf call is enough. The delimiter itself is
                        // kept as the pair's second item so its length can be read after the
                        // search.
                        if (distinctDelimiters.size() == 1) {
                            String delimiter = (String) CollectionsKt.single(distinctDelimiters);
                            int index = Strings.indexOf(sequence, delimiter, startIndex, false, 4);
                            if (index >= 0) {
                                indexOfAnyWithSuffix = new Pair<>(index, delimiter);
                            } else {
                                indexOfAnyWithSuffix = null;
                            }
                        } else {
                            Object rangeCompanion = kotlin.ranges.IntRange.Companion;
                            // A negative start is raised to 0, so the scan and the region checks
                            // start at a real offset.
                            if (startIndex < 0) {
                                startIndex = 0;
                            }
                            int length = sequence.length();
                            // IntRange includes its end, so positions run from startIndex through
                            // length. The end of the text itself is also tried, which is where an
                            // empty delimiter would match.
                            kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(startIndex, length);
                            // A String input uses the String regionMatches and any other
                            // CharSequence uses the CharSequence overload. Both loops scan the
                            // same way.
                            boolean isString = sequence instanceof String;
                            int step = range.getStep();
                            int last = range.getLast();
                            if (isString) {
                                if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                    // At each position the delimiters are tried in list order, and
                                    // the first that matches wins even if a longer one also
                                    // matches there. Example: delimiters ["a", "ab"], text "xab",
                                    // start 0: position 0 matches neither, and position 1 matches
                                    // "a" first, giving Pair(1, "a").
                                    while (true) {
                                        Iterator iterator = distinctDelimiters.iterator();
                                        Object candidate;
                                        String other;
                                        String text;
                                        do {
                                            if (!iterator.hasNext()) {
                                                candidate = null;
                                                break;
                                            }
                                            candidate = iterator.next();
                                            other = (String) candidate;
                                            text = (String) sequence;
                                        } while (!StringsKt.regionMatches(other, 0, text, startIndex, other.length(), false));
                                        String match = (String) candidate;
                                        // candidate is null only when the iterator ran out, so a
                                        // non-null match ends the whole search through the labeled
                                        // break.
                                        if (match != null) {
                                            indexOfAnyWithSuffix = new Pair<>(startIndex, match);
                                            break search;
                                        }
                                        // The check comes before the step, so the last position is
                                        // tried exactly once and the loop then ends with no match.
                                        if (startIndex == last) {
                                            break;
                                        }
                                        startIndex += step;
                                    }
                                    indexOfAnyWithSuffix = null;
                                } else {
                                    indexOfAnyWithSuffix = null;
                                }
                            } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                // Same scan as the String branch above, for non-String sequences.
                                while (true) {
                                    Iterator iterator = distinctDelimiters.iterator();
                                    Object candidate;
                                    String other;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        other = (String) candidate;
                                    } while (!Strings.regionMatches(other, 0, sequence, startIndex, other.length(), false));
                                    String match = (String) candidate;
                                    if (match != null) {
                                        indexOfAnyWithSuffix = new Pair<>(startIndex, match);
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                indexOfAnyWithSuffix = null;
                            } else {
                                indexOfAnyWithSuffix = null;
                            }
                        }
                    }
                    // Turns (index, delimiter) into (index, delimiter length); the earlier
                    // example, Pair(1, "a"), becomes Pair(1, 1).
                    if (indexOfAnyWithSuffix != null) {
                        Integer matchLength = ((String) indexOfAnyWithSuffix.getSecond()).length();
                        Object matchIndex = indexOfAnyWithSuffix.getFirst();
                        result = new Pair<>(matchIndex, matchLength);
                    }
                    return result;
                }
            case 2:
                {
                    // Compose body for the authentication cooldown picker: it reads the saved
                    // unlock time, matches it to a timeout option and renders a fixed set of
                    // choices.
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    int defaultValue = DynamicAuthenticationCooldownPreferenceActivity.defaultValue;
                    // shouldExecute decides from this flag and the low bit of changed whether the
                    // body runs. When it returns false, skipToGroupEnd keeps the composer's group
                    // structure in step.
                    boolean shouldRun = (changed & 3) != 2;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                        DynamicAuthenticationCooldownPreferenceActivity activity = (DynamicAuthenticationCooldownPreferenceActivity) this.target;
                        // Private-mode preferences file (mode 0). The unlock time is read in
                        // milliseconds and is 60000 when the key is absent.
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("com.zoho.myzoho.prefs", 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                        long unlockTimeLong = sharedPreferences.getLong("dynamic_auth_unlock_time", 60000L);
                        TimeoutOption.Companion.getClass();
                        // Linear search for the first option whose time equals the stored value.
                        // The hit is kept in result, which stays null when nothing matches.
                        Iterator iterator = TimeoutOption.getEntries().iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (((TimeoutOption) next).getTimeInMillis() == unlockTimeLong) {
                                result = next;
                                break;
                            }
                        }
                        TimeoutOption matchedOption = (TimeoutOption) result;
                        // A stored value that matches no option falls back to FIVE_MINUTE rather
                        // than failing.
                        TimeoutOption selectedOption = matchedOption == null ? TimeoutOption.FIVE_MINUTE : matchedOption;
                        TimeoutOption.Companion.getClass();
                        // The picker is always offered these four options in this order, however
                        // many entries the enum defines.
                        List options = CollectionOverflowThrower.of(new TimeoutOption[]{TimeoutOption.ONE_MINUTE, TimeoutOption.TWO_MINUTE, TimeoutOption.FIVE_MINUTE,
                                TimeoutOption.TEN_MINUTE});
                        boolean activityChanged = composerImpl.changedInstance(activity);
                        Object rememberedValue = composerImpl.rememberedValue();
                        // The stored lambda from P is reused unless h reports a different activity
                        // or P returns the Composer.Companion.getEmpty() sentinel. In those cases a fresh one is stored
                        // with n0.
                        if (activityChanged || rememberedValue == Composer.Companion.getEmpty()) {
                            // A fresh callback capturing the activity, built from the app.dispatch
                            // SwitchLambda class with kind 15. That class is separate from this
                            // one.
                            rememberedValue = new app.dispatch.SwitchLambda(activity, 15);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        activity.renderCooldownOptions(selectedOption, options, (Function1) rememberedValue, composerImpl, 0);
                    } else {
                        // Skipped compositions leave the remembered callback in place.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Fold step over an emission context. count grows for each element that agrees
                    // with the collector's collectContext, and Integer.MIN_VALUE marks a mismatch.
                    int count = (Integer) first;
                    kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) second;
                    kotlin.coroutines.CoroutineContext.Key key = element.getKey();
                    kotlin.coroutines.CoroutineContext.Element collectElement = ((kotlinx.coroutines.flow.internal.SafeCollector) this.target).collectContext.get(key);
                    // Jobs are compared by ancestry, not identity: an emission from a scope
                    // coroutine nested inside the collecting job still passes.
                    if (key == kotlinx.coroutines.Job.Key) {
                        kotlinx.coroutines.Job collectJob = (kotlinx.coroutines.Job) collectElement;
                        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) element;
                        while (job != null) {
                            // Walks up the parent chain of ScopeCoroutine jobs until it reaches the
                            // collector's own job or a job of another type. A missing parent state
                            // ends the walk with no result.
                            if (job == collectJob || !(job instanceof kotlinx.coroutines.internal.ScopeCoroutine)) {
                                result = job;
                                break;
                            }
                            kotlinx.coroutines.internal.ScopeCoroutine scopedJob = (kotlinx.coroutines.internal.ScopeCoroutine) job;
                            kotlinx.coroutines.ChildHandle state = scopedJob.getParentHandle$kotlinx_coroutines_core();
                            if (state != null) {
                                job = state.getParent();
                                continue;
                            }
                            job = null;
                        }
                        // After the walk, result holds the collecting job, the first ancestor that
                        // is not a scope coroutine, or null. Anything other than collectJob means
                        // the emission came from a different coroutine, and it throws.
                        if (result != collectJob) {
                            String message = ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + result + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                    .toString();
                            throw new IllegalStateException(message);
                        }
                        // A Job element adds to the count only when the collector's context also
                        // has a job.
                        if (collectJob != null) {
                            count++;
                        }
                    } else if (element != collectElement) {
                        // A non-job element that differs from the collector's element under the
                        // same key poisons the count.
                        count = Integer.MIN_VALUE;
                    } else {
                        count++;
                    }
                    return count;
                }
            case 4:
                {
                    androidx.compose.runtime.saveable.SaverScope scope = (androidx.compose.runtime.saveable.SaverScope) first;
                    // Calls the wrapped saver lambda with the scope and value to get the list to
                    // save.
                    List list = (List) ((Function2) (kotlin.jvm.internal.Lambda) this.target).invoke(scope, second);
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Object item = list.get(i);
                        // Null items are allowed and skipped. Each non-null item must pass
                        // scope.canBeSaved, and the first failure throws with its index, for
                        // example "item at index 2 can't be saved: ...".
                        if (item != null) {
                            androidx.compose.runtime.saveable.SaverScope registry = scope;
                            if (registry != null && !registry.canBeSaved(item)) {
                                String message = ("item at index " + i + " can't be saved: " + item).toString();
                                throw new IllegalArgumentException(message);
                            }
                        }
                    }
                    // An empty list is saved as null. Otherwise a new ArrayList copy is returned,
                    // so later changes to the lambda's list do not reach the saved value.
                    return !list.isEmpty() ? new ArrayList<>(list) : result;
                }
            case 6:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    boolean shouldRun = (changed & 3) != 2;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                        // Two callbacks are remembered in a fixed order, VaultSignUpLauncher kinds
                        // 0 and 1. Remembered slots are read by position, so swapping these two
                        // blocks would swap the stored callbacks.
                        ComposeHostFragment composeHostFragment = (ComposeHostFragment) this.target;
                        boolean fragmentChanged = composerImpl.changedInstance(composeHostFragment);
                        Object rememberedValue = composerImpl.rememberedValue();
                        // The empty sentinel is read once and reused for both slot checks.
                        Object empty = Composer.Companion.getEmpty();
                        if (fragmentChanged || rememberedValue == empty) {
                            rememberedValue = new VaultSignUpLauncher(composeHostFragment, 0);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // Both remembered callbacks are rebuilt only when the fragment instance
                        // changes or a slot is still empty.
                        Function0 function0 = (Function0) rememberedValue;
                        boolean fragmentChanged2 = composerImpl.changedInstance(composeHostFragment);
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        if (fragmentChanged2 || rememberedValue2 == empty) {
                            rememberedValue2 = new VaultSignUpLauncher(composeHostFragment, 1);
                            composerImpl.updateRememberedValue(rememberedValue2);
                        }
                        SettingsScreens.drawSettingsPanel(function0, (Function0) rememberedValue2, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // The incoming changed flags are not used. getClass on the unboxed Integer
                    // throws if second is null, and the flags passed on come from y0.r_2.I(1).
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    int changed = y0.r_2.I(1);
                    // The target must be an Integer; it is passed straight to CountBadge.
                    WidgetComposablesKt.CountBadge((Integer) this.target, composer, changed);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    StatsHolder sharedObserver = WrappedActivity.sharedObserver;
                    boolean shouldRun = (changed & 3) != 2;
                    Composer composerImpl = (Composer) composer;
                    // Same skip rule as case 2: the body runs only when shouldExecute allows it.
                    if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                        // Renders the paywall with the activity's view model and a callback that
                        // is remembered and rebuilt only when the activity instance changes.
                        WrappedActivity wrappedActivity = (WrappedActivity) this.target;
                        WrapViewModel viewModel = wrappedActivity.getWrappedViewModel();
                        boolean activityChanged = composerImpl.changedInstance(wrappedActivity);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (activityChanged || rememberedValue == Composer.Companion.getEmpty()) {
                            // The callback uses kind 25 of the app.dispatch SwitchLambda,
                            // capturing the activity.
                            rememberedValue = new app.dispatch.SwitchLambda(wrappedActivity, 25);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        PaywallScreen.PaywallContent(viewModel, (Function1) rememberedValue, wrappedActivity, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // Appends every value for one header name onto the Ktor request builder's
                    // headers. Both arguments are checked non-null first.
                    String key = (String) first;
                    List values = (List) second;
                    Intrinsics.checkNotNullParameter(key, "key");
                    Intrinsics.checkNotNullParameter(values, "values");
                    ((io.ktor.client.request.HttpRequestBuilder) this.target).getHeaders().appendAll(key, values);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    boolean shouldRun = (changed & 3) != 2;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                        // Shows the paywall section with a callback from DispatchFunction0 kind
                        // 23. It is rebuilt only when the fragment instance changes or the slot is
                        // empty.
                        ZohoAuthFragment authFragment = (ZohoAuthFragment) this.target;
                        boolean fragmentChanged = composerImpl.changedInstance(authFragment);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (fragmentChanged || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new DispatchFunction0(authFragment, 23);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        PaywallSection.show((Function0) rememberedValue, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    String name = (String) first;
                    List values = (List) second;
                    // Same null checks as case 9, but the values are appended to a Ktor
                    // StringValuesBuilder target.
                    Intrinsics.checkNotNullParameter(name, "name");
                    Intrinsics.checkNotNullParameter(values, "values");
                    ((io.ktor.util.StringValuesBuilder) this.target).appendAll(name, values);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    String key = (String) first;
                    String value = (String) second;
                    Intrinsics.checkNotNullParameter(key, "key");
                    Intrinsics.checkNotNullParameter(value, "value");
                    List unsafeHeaders = HttpHeaders.INSTANCE.getUnsafeHeadersList();
                    // Content-Length and Expect are dropped, and every other header goes to the
                    // OkHttp builder. The comparison is case-sensitive and exact, and addHeader
                    // keeps earlier values for the same name.
                    if (!key.equals("Content-Length") && !key.equals("Expect")) {
                        ((okhttp3.Request.Builder) this.target).addHeader(key, value);
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    // Handles a copied TOTP code for the list row at position. The adapter's
                    // listener is a TaggedWrapper whose type decides which fragment handles the
                    // copy.
                    int position = (Integer) first;
                    String totpCode = (String) second;
                    Intrinsics.checkNotNullParameter(totpCode, "totpCode");
                    BrandListAdapter brandListAdapter = (BrandListAdapter) this.target;
                    TaggedWrapper taggedWrapper = (TaggedWrapper) brandListAdapter.listener;
                    // position must be a valid index into the adapter's current list, or get
                    // throws before anything is copied.
                    Object item = brandListAdapter.getCurrentList().get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                    TPASecrets tpaSecret = (TPASecrets) item;
                    switch (taggedWrapper.type) {
                        // Type 27 treats the target as a TpaFragment. Failures while logging
                        // analytics are recorded as non-fatals and printed, but they do not stop
                        // the counting and copying that follow.
                        case 27:
                            {
                                Intrinsics.checkNotNullParameter(totpCode, "totpCode");
                                try {
                                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                                    AnalyticsEventLogger.logEvent("CODE_COPIED-V3_TPA_PAGE", null);
                                    AnalyticsLogger.INSTANCE.log("CODE_COPIED-V3_TPA_PAGE");
                                } catch (Exception e) {
                                    ZennonixNonFatals.INSTANCE.getClass();
                                    ZennonixNonFatals.recordNonFatal(e, null);
                                    AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
                                    e.printStackTrace();
                                    AnalyticsLogger.logError(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                                }
                                Fragment tpaFragment = (TpaFragment) taggedWrapper.target;
                                Context context = tpaFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                SharedPreferences prefs = PrefsHelper.getPrefs(context);
                                // Adds one to tpa_action_count for each copy, starting from 0 when
                                // the key is unset.
                                PrefsHelper.putPref(prefs, "tpa_action_count", prefs.getInt("tpa_action_count", 0) + 1);
                                // Spaces are removed before trimming, so "123 456" is copied as
                                // "123456".
                                String code = Strings.trim(StringsKt.replace(totpCode, " ", "", false)).toString();
                                Context copyContext = tpaFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(copyContext, "requireContext(...)");
                                String string = tpaFragment.getString(R.string.copied);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                // The copied text is paired with the fragment's "copied" string
                                // resource.
                                ViewUtilsKt.copyTextToClipboard(code, copyContext, string);
                                break;
                            }
                        default:
                            {
                                // Any other type treats the target as a VaultListFragment. The
                                // keyboard is hidden only when the fragment has an activity, and
                                // the copy happens with no analytics or counting.
                                Intrinsics.checkNotNullParameter(totpCode, "totpCode");
                                Fragment vaultListFragment = (VaultListFragment) taggedWrapper.target;
                                FragmentActivity activity = vaultListFragment.getActivity();
                                if (activity != null) {
                                    ViewUtilsKt.hideKeyboard(activity);
                                }
                                // Same normalization as type 27: " 12 34 " becomes "1234".
                                String code = Strings.trim(StringsKt.replace(totpCode, " ", "", false)).toString();
                                Context context = vaultListFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                String string = vaultListFragment.getString(R.string.copied);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                ViewUtilsKt.copyTextToClipboard(code, context, string);
                                break;
                            }
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    // As in case 7, the changed argument only has to be a non-null Integer;
                    // showNonePopup gets its flags from y0.r_2.I(1).
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    int changed = y0.r_2.I(1);
                    ((ImportDialogs) this.target).showNonePopup(composer, changed);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    // Finds where the overlap of visible and total sits inside visible, as a
                    // fraction on each axis, then stores the pair as an offset in the target
                    // MutableState.
                    IntRect total = (IntRect) first;
                    IntRect visible = (IntRect) second;
                    float visibleX;
                    // visibleX is the midpoint of the horizontal overlap, measured from visible.getLeft()
                    // and divided by visible.d(). With total spanning 0..100, visible spanning
                    // 50..150 and visible.d() of 100: (100 + 50) / 2 = 75, minus 50, gives 0.25.
                    // If visible.getRight() is at or before total.getLeft(), the value is 1.0. A visible.getLeft() at or
                    // past total.getRight(), or a zero divisor, gives 0.
                    if (visible.getLeft() < total.getRight()) {
                        int visibleRight = visible.getRight();
                        int totalLeft = total.getLeft();
                        if (visibleRight <= totalLeft) {
                            visibleX = 1.0F;
                        } else if (visible.getWidth() != 0) {
                            int visibleLeft = visible.getLeft();
                            int max = Math.max(totalLeft, visibleLeft);
                            // The sum is halved in integer arithmetic before the float division,
                            // so odd sums lose their half. Example: total 0..100 and visible
                            // 51..150 with width 99 give (100 + 51) / 2 = 75, minus 51 is 24, and
                            // 24 / 99 is about 0.242.
                            visibleX = (float) ((Math.min(total.getRight(), visibleRight) + max) / 2 - visibleLeft) / visible.getWidth();
                        } else {
                            visibleX = 0.0F;
                        }
                    } else {
                        visibleX = 0.0F;
                    }
                    int visibleTop = visible.getTop();
                    int totalBottom = total.getBottom();
                    // visibleY keeps its initial 0 when visible.getTop() is at or below total.getBottom()'s limit
                    // or when visible.b() is zero. Otherwise it follows the same midpoint rule as
                    // visibleX.
                    if (visibleTop < totalBottom) {
                        int visibleBottom = visible.getBottom();
                        int totalTop = total.getTop();
                        if (visibleBottom <= totalTop) {
                            visibleY = 1.0F;
                        } else if (visible.getHeight() != 0) {
                            int max = Math.max(totalTop, visibleTop);
                            // Vertical example: total top 0 and bottom 200, visible top 100 and
                            // bottom 300, height 200: (200 + 100) / 2 = 150, minus 100 is 50, over
                            // 200 gives 0.25.
                            visibleY = (float) ((Math.min(totalBottom, visibleBottom) + max) / 2 - visibleTop) / visible.getHeight();
                        }
                    }
                    // Both fractions are packed into one long and wrapped in T0.O_2. The value is
                    // then written to the state, so readers of that state observe the new offset.
                    long packed = T0.z_2.h(visibleX, visibleY);
                    T0.O_2 offset = new T0.O_2(packed);
                    ((MutableState) this.target).setValue(offset);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    // Builds bottom-sheet anchors from the measured sheet size and a full height
                    // taken from second, then picks which anchor the sheet should target.
                    IntSize sheetSize = (IntSize) first;
                    float fullHeight = K1.a_2.g(second);
                    Map anchorsMap = new LinkedHashMap<>();
                    SheetValue targetValue = SheetValue.Hidden;
                    // Hidden is always present, anchored at the full height, so it is the fallback
                    // target below.
                    anchorsMap.put(targetValue, fullHeight);
                    // The low 32 bits of the packed IntSize hold the height.
                    float sheetHeight = (int) (sheetSize.getPackedValue() & 0xffffffffL);
                    float halfHeight = fullHeight / 2;
                    SheetState sheet = (SheetState) this.target;
                    // Example: full height 1000 and sheet height 700 give Hidden at 1000,
                    // PartiallyExpanded at 500 and Expanded at 300. A sheet of 400 gets no partial
                    // anchor, only Hidden at 1000 and Expanded at 600.
                    if (sheetHeight > halfHeight && !sheet.getSkipPartiallyExpanded$androidx_compose_material3_material3()) {
                        anchorsMap.put(SheetValue.PartiallyExpanded, fullHeight / 2.0F);
                    }
                    int height = (int) (0xffffffffL & sheetSize.getPackedValue());
                    if (height != 0) {
                        // A zero height adds no Expanded anchor. A sheet taller than the full
                        // height is clamped to an anchor of 0.
                        anchorsMap.put(SheetValue.Expanded, Math.max(0.0F, fullHeight - height));
                    }
                    v0.Q anchors = new v0.Q(anchorsMap);
                    SheetValue currentValue = sheet.getCurrentValue();
                    SheetValue candidate;
                    // The current value is kept when its anchor exists. PartiallyExpanded falls
                    // back to Expanded, and any case with no available anchor ends at Hidden.
                    switch (currentValue) {
                        case Hidden:
                            break;
                        case PartiallyExpanded:
                            candidate = SheetValue.PartiallyExpanded;
                            if (anchorsMap.containsKey(candidate)) {
                                targetValue = candidate;
                                break;
                            }
                            candidate = SheetValue.Expanded;
                            if (anchorsMap.containsKey(candidate)) {
                                targetValue = candidate;
                            }
                            break;
                        case Expanded:
                            candidate = SheetValue.Expanded;
                            if (anchorsMap.containsKey(candidate)) {
                                targetValue = candidate;
                            }
                            break;
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                    return new Pair<>(anchors, targetValue);
                }
            case 19:
                {
                    String key = (String) first;
                    Iterable values = (List) second;
                    Intrinsics.checkNotNullParameter(key, "key");
                    Intrinsics.checkNotNullParameter(values, "values");
                    List unsafeHeaders = HttpHeaders.INSTANCE.getUnsafeHeadersList();
                    // Content-Length and Content-Type are never forwarded here. Keys in wc.m_2.a
                    // get one block call per value. All other keys get a single call built by
                    // CollectionsKt.joinToString with "; " as the separator for Cookie and "," otherwise.
                    if (!"Content-Length".equals(key) && !"Content-Type".equals(key)) {
                        // A key in wc.m_2.a is forwarded once per value, so the block may run
                        // several times for one key, or not at all when the list is empty.
                        boolean sendSeparately = wc.m_2.a.contains(key);
                        Function2 block = (Function2) this.target;
                        if (sendSeparately) {
                            for (String value : (Iterable<String>) values) {
                                block.invoke(key, value);
                            }
                        } else {
                            // A limit of -1 means nothing is truncated. Cookie values a=1 and b=2
                            // become "a=1; b=2", while a key outside that set with values x and y
                            // becomes "x,y".
                            block.invoke(key, kotlin.collections.CollectionsKt.joinToString(values, "Cookie".equals(key) ? "; " : ",", "", "", -1, "...", null));
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    String key = (String) first;
                    String value = (String) second;
                    // addRequestProperty adds a value without replacing earlier ones for the same
                    // key, so a repeated key is sent with several values.
                    Intrinsics.checkNotNullParameter(key, "key");
                    Intrinsics.checkNotNullParameter(value, "value");
                    ((HttpURLConnection) this.target).addRequestProperty(key, value);
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    // Apply observer: passes the changed set to the captured channel through
                    // Ge.j.n at most once per call. That happens only when some element is not a
                    // StateObjectImpl or K0.z_2.f(element, 4) is true for it.
                    Set values = (Set) first;
                    Snapshot snapshot = (Snapshot) second;
                    // A ScatterSetWrapper is scanned through its backing metadata and elements
                    // arrays rather than through the Set interface.
                    if (values instanceof ScatterSetWrapper) {
                        ScatterSet backingSet = ((ScatterSetWrapper) values).getSet$androidx_compose_runtime_runtime();
                        Object[] elements = backingSet.elements;
                        long[] metadata = backingSet.metadata;
                        int lastGroup = metadata.length - 2;
                        // Walk the packed slot metadata; a byte below 0x80 marks a full slot.
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slot = metadata[group];
                                // A group whose eight metadata bytes are all empty or deleted
                                // fails this test and is skipped whole.
                                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Groups before the last check 8 slots and the last group
                                    // checks 7. Example: with lastGroup 2, group 0 gives ~(-2) >>>
                                    // 31 = 0, so 8 slots, and group 2 gives ~0 >>> 31 = 1, so 7
                                    // slots.
                                    int fillBits = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slotIndex = 0; slotIndex < fillBits; slotIndex++) {
                                        if ((slot & 0xffL) < 128L) {
                                            // A group holds 8 slots, so the element index is group
                                            // * 8 + slotIndex; group 2, slot 3 is index 19.
                                            Object element = elements[(group << 3) + slotIndex];
                                            if (!(element instanceof StateObjectImpl) || K0.z_2.f(element, 4)) {
                                                Ge.j.n((SendChannel) this.target, values);
                                                return Unit.INSTANCE;
                                            }
                                        }
                                        // Moves the next slot's metadata byte into the low eight
                                        // bits.
                                        slot >>= 8;
                                    }
                                    // Only the last group checks fewer than 8 slots, so this ends
                                    // the scan after it.
                                    if (fillBits != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    Iterable iterable = (Iterable) values;
                    // Sets of other types are iterated normally, and an empty collection returns
                    // without sending.
                    if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                        return Unit.INSTANCE;
                    }
                    Iterator iterator = iterable.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object element = iterator.next();
                            // Elements that are StateObjectImpl and fail K0.z_2.f(element, 4) are
                            // passed over. The first other element leaves the loop and triggers
                            // the send.
                            if (element instanceof StateObjectImpl && !K0.z_2.f(element, 4)) {
                                continue;
                            }
                            break;
                        }
                        // Reached when every element was passed over, so nothing is sent.
                        return Unit.INSTANCE;
                    }
                    Ge.j.n((SendChannel) this.target, values);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any kind without its own case lands here. second must be Unit or null or the
                    // cast throws, and the target must be a Function1, which is called with first.
                    Unit unit = (Unit) second;
                    ((Function1) this.target).invoke(first);
                    return Unit.INSTANCE;
                }
        }
    }
}
