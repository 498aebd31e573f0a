/*
 * Runs small callback bodies chosen by an integer kind. Each kind casts the two stored objects,
 * captured and target, and an argument to the types it expects, and then performs one action.
 * These actions include showing or hiding a vault secret, saving user info through a continuation,
 * handing ML results to a receiver, starting credential-flow activities, matching and loading
 * fonts, updating a result cache, describing edit commands, inflating a view, running database
 * statements, merging TLS session state and reading from a byte channel. The only shared state is
 * the two fields, so they must be set before a kind runs. Most kinds return Unit.INSTANCE or
 * VoidResult.INSTANCE after their side effect, and the rest return a value they computed.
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
import continuations.ResumeHandle;
import app.databinding.ItemBinding;
import app.databinding.SecretIconBinding;
import detection.MlResultHolder;
import app.lannovo.ui.ImportDialogs;
import androidx.compose.ui.draw.CacheDrawScope;
import app.wrapped.PictureDrawModifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import helpers.PaywallHelper;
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
import scanner.MlResultReceiver;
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
import vaultdetail.PasswordlessLambda;
import vaultdetail.VaultActionLambda;
import app.vault.fields.VaultPasswordListAdapter;
import vaultdetail.VaultSecretFragment;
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

/**
 * Kinds of TaggedLambda that no code in the app builds, whose classes the commit lacks: 7 (the vault secret
 * detail screen vaultdetail.VaultSecretFragment and its lambdas), 10 (a user-info save through continuations.ResumeHandle
 * and helpers.PaywallHelper.save) and 19 (the ML Kit result hand-off detection.MlResultHolder/scanner.MlResultReceiver).
 * They stay out of the build (README).
 */
final class TaggedLambdaUnbuiltKinds {
    /**
     * The first bound object. What it holds depends on the kind: a VaultPasswordListAdapter for 7,
     * a UserInfoDao for 10 and an MlResultHolder for 19.
     */
    Object captured;
    /**
     * The second bound object. It is the VaultSecretFragment for 7, the UserInfo to save for 10
     * and the GraphicOverlay passed along with results for 19.
     */
    Object target;

    /**
     * Chooses one case by kind, casts captured, target and obj to that case's types, and returns
     * its result. Kinds 7 and 19 return Unit.INSTANCE, kind 10 returns the value of
     * PaywallHelper.save, and any other kind returns null.
     */
    Object invoke(int kind) {
        // obj is the argument slot; every case below casts it to the argument type that case
        // expects.
        Object obj = null;
        switch (kind) {
                case 7:
                    SecretDatum secretDatum = (SecretDatum) obj;
                    VaultSecretFragment vaultSecretFragment = (VaultSecretFragment) this.target;
                    // The secret is shown only when a datum is present and the adapter owner's
                    // session reports the vault unlocked. A null datum or a locked vault both lead
                    // to the branch that clears and hides the field.
                    if (secretDatum != null && ((VaultPasswordListAdapter) this.captured).owner.session().vault.isUnlocked()) {
                        AppCompatTextView passwordEmail = vaultSecretFragment.binding.passwordEmail;
                        // Kotlin's Intrinsics throws a NullPointerException naming passwordEmail
                        // if the binding returns null here, so the secret is never handed to a
                        // missing view.
                        Intrinsics.checkNotNullExpressionValue(passwordEmail, "passwordEmail");
                        // Passes the view, the datum's secure data and the fragment's configured
                        // show mode, plus two callbacks, each built with kind 1 and bound to the
                        // same fragment.
                        SecretViewKt.showSecretTextNoAudit(passwordEmail, secretDatum.getSecureData(), vaultSecretFragment.secretConfig.showMode, new VaultActionLambda(vaultSecretFragment, 1), new PasswordlessLambda(vaultSecretFragment, 1));
                    } else {
                        SecretIconBinding secretIconBinding = vaultSecretFragment.binding;
                        // Blanks the text before hiding the view, so no secret from an earlier
                        // show stays in the widget.
                        secretIconBinding.passwordEmail.setText("");
                        AppCompatTextView passwordEmail2 = secretIconBinding.passwordEmail;
                        Intrinsics.checkNotNullExpressionValue(passwordEmail2, "passwordEmail");
                        // Boolean.FALSE asks applyVisibility to hide the field after it has been
                        // cleared.
                        SecretViewKt.applyVisibility(passwordEmail2, Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                case 10:
                    ResumeHandle continuation = (ResumeHandle) obj;
                    UserInfoDao userInfoDao = (UserInfoDao) this.captured;
                    // getClass() on the DAO throws a NullPointerException when it is null, so the
                    // save is never reached without a DAO.
                    userInfoDao.getClass();
                    // Returns whatever PaywallHelper.save returns for this DAO, user info and
                    // continuation; the caller gets that value unchanged.
                    return PaywallHelper.save(userInfoDao, (UserInfo) this.target, continuation);
                case 19:
                    MlResultHolder mlResultHolder = (MlResultHolder) this.captured;
                    List list = (List) obj;
                    // Kotlin's checkNotNullParameter throws when results is null, naming the
                    // parameter "results".
                    Intrinsics.checkNotNullParameter(list, "results");
                    GraphicOverlay overlay = (GraphicOverlay) this.target;
                    // Empty result lists are dropped here, so the receiver only ever sees batches
                    // with at least one entry, together with the overlay held in target.
                    if (!list.isEmpty()) {
                        ((MlResultReceiver) mlResultHolder.receiver).onResults(list, overlay);
                    }
                    // Unit.INSTANCE is returned whether or not results were forwarded.
                    return Unit.INSTANCE;
        }
        // An unknown kind falls out of the switch and yields null instead of throwing.
        return null;
    }
}

/*
 * More first-commit lines that were taken out of TaggedLambda with nothing in their place (kinds 0, 1, 2, 3,
 * 4, 12, 15, 16, 17, 18, 21 and 22 among them, with the members and imports that went with them). No build
 * needs them: they stand here in their order, each under the first-commit line range it came from.
 */
// TaggedLambda.java, first-commit lines 3-5
import app.core.BundleExtras;
import app.core.CleanupRunnable;
import app.core.HashCombiner;
// TaggedLambda.java, first-commit lines 12-13
import animation.ValueInterpolator;
import animation.ViewModelOwner;
// TaggedLambda.java, first-commit lines 15-18
import caches.KeyValueStore;
import caches.ObjectMapCache;
import cancellation.CancellationChecker;
import collectionutil.UrlListUtils;
// TaggedLambda.java, first-commit lines 34-66
import editing.CommitTextOperation;
import editing.DeleteAllOperation;
import editing.DeleteSurroundingCodePointsOperation;
import editing.DeleteSurroundingOperation;
import editing.EditOperation;
import editing.FinishComposingOperation;
import editing.SetComposingRegionOperation;
import editing.SetComposingTextOperation;
import editing.SetSelectionOperation;
import events.RawEvent;
import app.callbacks.MultiTargetListener;
import app.handler.ResponseHandler;
import fonts.AccountPresenter;
import fonts.AppContext;
import fonts.FontCacheEntry;
import fonts.FontCacheKey;
import fonts.FontEntry;
import fonts.FontListSource;
import fonts.FontLoadRunnable;
import fonts.FontLoader;
import fonts.FontProvider;
import fonts.FontRequestContext;
import fonts.FontRequestState;
import fonts.FontResolver;
import fonts.FontResourceSource;
import fonts.FontSource;
import fonts.FontUriSource;
import fonts.ScopeType;
import fonts.SyncDataConverter;
import fonts.UnlockAttempt;
import lannovo.schema.HashUtils;
import functions.Callback2;
import functions.ExportSaveFunction;
// TaggedLambda.java, first-commit lines 68-74
import graphics.ColorFactory;
import graphics.LayoutItem;
import handlers.EmptyContext;
import app.paywall.CollectionOverflowThrower;
import helpers.Failures;
import helpers.FontCreator;
import helpers.PaywallHelper;
// TaggedLambda.java, first-commit line 120
import app.dispatch3.TaskDispatcher;
// TaggedLambda.java, first-commit lines 137-138
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;
// TaggedLambda.java, first-commit line 142
import android.app.PendingIntent;
// TaggedLambda.java, first-commit line 144
import android.content.Intent;
// TaggedLambda.java, first-commit line 147
import android.graphics.Typeface;
// TaggedLambda.java, first-commit line 149
import android.os.CancellationSignal;
// TaggedLambda.java, first-commit lines 151-153
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
// TaggedLambda.java, first-commit line 157
import com.google.android.gms.auth.api.identity.h_2;
// TaggedLambda.java, first-commit lines 166-167
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
// TaggedLambda.java, first-commit line 169
import java.util.ArrayList;
// TaggedLambda.java, first-commit line 172
import java.util.Iterator;
// TaggedLambda.java, first-commit line 175
import java.util.concurrent.Executor;
// TaggedLambda.java, first-commit lines 209-719
                case 0:
                    /**
                     * For kind 0 the argument supplies the pending intent that is later placed in
                     * the sign-in intent's extras.
                     */
                    h_2 h2 = (h_2) obj;
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    CancellationSignal cancellationSignal = (CancellationSignal) this.captured;
                    /**
                     * Nothing is started once the cancellation signal has fired, and the case then
                     * just returns VoidResult.INSTANCE.
                     */
                    if (!CancellationChecker.isCanceled(cancellationSignal)) {
                        ActivityAction activityAction = (ActivityAction) this.target;
                        Context actionContext = activityAction.context;
                        Intent signInIntent = new Intent(actionContext, HiddenActivity.class);
                        // Attaches the action's result receiver to the intent under the
                        // "BEGIN_SIGN_IN" tag, so HiddenActivity can report back through it.
                        IntentTagger.attach(activityAction.resultReceiver, signInIntent, "BEGIN_SIGN_IN");
                        signInIntent.putExtra("EXTRA_FLOW_PENDING_INTENT", h2.a);
                        try {
                            // Starting the activity may throw. The catch below converts that into
                            // work on the action's executor instead of letting it propagate.
                            activityAction.context.startActivity(signInIntent);
                        } catch (Exception e) {
                            CredentialProviderPlayServicesImpl.Companion.getClass();
                            // Cancellation is checked again because it may have happened while the
                            // start was attempted. The executor task runs only for a request that
                            // is still live.
                            if (!CancellationChecker.isCanceled(cancellationSignal)) {
                                // Hands a BundleExtras built with kind 2 for this action to the
                                // executor instead of running it on the current thread.
                                activityAction.executor().execute(new BundleExtras(activityAction, 2));
                            }
                        }
                    }
                    return VoidResult.INSTANCE;
                case 1: {
                    // Kind 1 resolves a typeface for the request. Font-list sources go through
                    // weight and style matching and the cache, and any other source goes to the
                    // platform resolver at the end of the case.
                    FontRequestState fontRequestState = (FontRequestState) this.captured;
                    UnlockAttempt request = (UnlockAttempt) this.target;
                    Callback2 onLoaded = (Callback2) obj;
                    FontRequestContext requestContext = fontRequestState.requestContext;
                    FontProvider fontProvider = fontRequestState.fontProvider;
                    FallbackTypefaceFactory fallbackFactory = fontRequestState.fallbackFactory;
                    requestContext.getClass();
                    // immutableResult stays null unless the platform branch below builds a value.
                    // A null there makes the case throw "Could not load font".
                    AppContext immutableResult = null;
                    FontSource fontSource = request.fontSource;
                    Object result;
                    // Only a FontListSource goes through matching. Any other source leaves result
                    // null and falls through to the platform resolver.
                    if (fontSource instanceof FontListSource) {
                        List fonts = ((FontListSource) fontSource).fonts;
                        SyncDataConverter weight = request.weight;
                        int style = request.style;
                        // Fonts matching both the requested weight and style
                        ArrayList matched = new ArrayList(fonts.size());
                        int fontCount = fonts.size();
                        for (int i = 0; i < fontCount; i++) {
                            Object item = fonts.get(i);
                            FontEntry entry = (FontEntry) item;
                            // First pass keeps only entries whose weight equals the requested
                            // weight and whose style equals the requested style. For weight 400
                            // and style 0, an entry of 400 and style 1 is skipped.
                            if (RuntimeChecks.areEqual(entry.getWeight(), weight) && entry.getStyle() == style) {
                                matched.add(item);
                            }
                        }
                        if (matched.isEmpty()) {
                            // Prefer fonts of the requested style, then pick the closest available weight
                            ArrayList sameStyle = new ArrayList(fonts.size());
                            int candidateCount = fonts.size();
                            for (int i = 0; i < candidateCount; i++) {
                                Object item = fonts.get(i);
                                if (((FontEntry) item).getStyle() == style) {
                                    sameStyle.add(item);
                                }
                            }
                            // If no entry has the requested style, the full list is kept, so the
                            // weight search below still has candidates.
                            if (!sameStyle.isEmpty()) {
                                fonts = sameStyle;
                            }
                            // A negative value means the requested weight is lighter than
                            // NORMAL_MIN. That picks the light rule; otherwise the bold or normal
                            // rule applies.
                            int belowNormal = weight.compareTo(SyncDataConverter.NORMAL_MIN);
                            int targetWeight = weight.value;
                            if (belowNormal < 0) {
                                // Light request: nearest lighter weight first, otherwise nearest heavier
                                int size = fonts.size();
                                SyncDataConverter lighter = null;
                                SyncDataConverter heavier = null;
                                // One pass tracks the heaviest weight below the target (lighter)
                                // and the lightest weight above it (heavier). An exact match sets
                                // both and stops the loop.
                                for (int i = 0; i < size; i++) {
                                    SyncDataConverter candidate = ((FontEntry) fonts.get(i)).getWeight();
                                    int cmp = RuntimeChecks.compare(candidate.value, targetWeight);
                                    int candidateValue = candidate.value;
                                    if (cmp < 0) {
                                        if (lighter == null || RuntimeChecks.compare(candidateValue, lighter.value) > 0) {
                                            lighter = candidate;
                                        }
                                    } else {
                                        // Reached only when the candidate is not below the target,
                                        // so this test is true exactly for an equal weight.
                                        if (RuntimeChecks.compare(candidateValue, targetWeight) <= 0) {
                                            lighter = candidate;
                                            heavier = lighter;
                                            break;
                                        }
                                        if (heavier == null || RuntimeChecks.compare(candidateValue, heavier.value) < 0) {
                                            heavier = candidate;
                                        }
                                    }
                                }
                                // Light rule: for target 300 with weights 100, 200 and 500,
                                // lighter ends as 200 and is kept. With only 500 present, lighter
                                // is null and falls back to heavier, 500.
                                if (lighter == null) {
                                    lighter = heavier;
                                }
                                // Rebuilds matched with every entry of the chosen weight, so
                                // several entries sharing that weight all survive.
                                matched = new ArrayList(fonts.size());
                                int filterCount = fonts.size();
                                for (int i = 0; i < filterCount; i++) {
                                    Object item = fonts.get(i);
                                    if (RuntimeChecks.areEqual(((FontEntry) item).getWeight(), lighter)) {
                                        matched.add(item);
                                    }
                                }
                            } else {
                                SyncDataConverter upperNormal = SyncDataConverter.NORMAL_MAX;
                                // Above NORMAL_MAX the same scan runs, but the nearer heavier
                                // weight wins.
                                if (weight.compareTo(upperNormal) > 0) {
                                    // Bold request: nearest heavier weight first, otherwise nearest lighter
                                    int size = fonts.size();
                                    SyncDataConverter lighter = null;
                                    SyncDataConverter heavier = null;
                                    for (int i = 0; i < size; i++) {
                                        SyncDataConverter candidate = ((FontEntry) fonts.get(i)).getWeight();
                                        int cmp = RuntimeChecks.compare(candidate.value, targetWeight);
                                        int candidateValue = candidate.value;
                                        if (cmp < 0) {
                                            if (lighter == null || RuntimeChecks.compare(candidateValue, lighter.value) > 0) {
                                                lighter = candidate;
                                            }
                                        } else {
                                            if (RuntimeChecks.compare(candidateValue, targetWeight) <= 0) {
                                                lighter = candidate;
                                                heavier = lighter;
                                                break;
                                            }
                                            if (heavier == null || RuntimeChecks.compare(candidateValue, heavier.value) < 0) {
                                                heavier = candidate;
                                            }
                                        }
                                    }
                                    // Bold rule: for target 700 with weights 500 and 900, heavier
                                    // is 900 and replaces lighter. With only 500 present, heavier
                                    // stays null and 500 is used.
                                    if (heavier != null) {
                                        lighter = heavier;
                                    }
                                    matched = new ArrayList(fonts.size());
                                    int filterCount = fonts.size();
                                    for (int i = 0; i < filterCount; i++) {
                                        Object item = fonts.get(i);
                                        if (RuntimeChecks.areEqual(((FontEntry) item).getWeight(), lighter)) {
                                            matched.add(item);
                                        }
                                    }
                                } else {
                                    // Normal request: search up to the upper normal weight first
                                    int size = fonts.size();
                                    SyncDataConverter lighter = null;
                                    SyncDataConverter heavier = null;
                                    // Normal rule: weights above NORMAL_MAX are ignored in this
                                    // first scan.
                                    for (int i = 0; i < size; i++) {
                                        SyncDataConverter candidate = ((FontEntry) fonts.get(i)).getWeight();
                                        // Skips candidates heavier than NORMAL_MAX; they are
                                        // considered only in the second scan, when nothing else
                                        // matched.
                                        if (RuntimeChecks.compare(candidate.value, upperNormal.value) <= 0) {
                                            int cmp = RuntimeChecks.compare(candidate.value, targetWeight);
                                            int candidateValue = candidate.value;
                                            if (cmp < 0) {
                                                if (lighter == null || RuntimeChecks.compare(candidateValue, lighter.value) > 0) {
                                                    lighter = candidate;
                                                }
                                            } else {
                                                if (RuntimeChecks.compare(candidateValue, targetWeight) <= 0) {
                                                    lighter = candidate;
                                                    heavier = lighter;
                                                    break;
                                                }
                                                if (heavier == null || RuntimeChecks.compare(candidateValue, heavier.value) < 0) {
                                                    heavier = candidate;
                                                }
                                            }
                                        }
                                    }
                                    // Within the normal range, the nearest weight at or above the
                                    // target, up to NORMAL_MAX, is preferred over the nearest
                                    // lighter one.
                                    if (heavier != null) {
                                        lighter = heavier;
                                    }
                                    matched = new ArrayList(fonts.size());
                                    int filterCount = fonts.size();
                                    for (int i = 0; i < filterCount; i++) {
                                        Object item = fonts.get(i);
                                        if (RuntimeChecks.areEqual(((FontEntry) item).getWeight(), lighter)) {
                                            matched.add(item);
                                        }
                                    }
                                    // Empty only when no candidate weighs NORMAL_MAX or less. In
                                    // that case lighter was null and nothing compared equal to it.
                                    if (matched.isEmpty()) {
                                        // Nothing up to the upper normal weight: search from it upwards
                                        SyncDataConverter lowerBound = SyncDataConverter.NORMAL_MAX;
                                        int boundedSize = fonts.size();
                                        SyncDataConverter closestLighter = null;
                                        SyncDataConverter closestHeavier = null;
                                        for (int i = 0; i < boundedSize; i++) {
                                            SyncDataConverter candidate = ((FontEntry) fonts.get(i)).getWeight();
                                            // Second scan keeps only weights at or above
                                            // NORMAL_MAX. These are all at least the normal-range
                                            // target, so the nearest heavier one is normally
                                            // chosen.
                                            if (lowerBound == null || RuntimeChecks.compare(candidate.value, lowerBound.value) >= 0) {
                                                int cmp = RuntimeChecks.compare(candidate.value, targetWeight);
                                                int candidateValue = candidate.value;
                                                if (cmp < 0) {
                                                    if (closestLighter == null || RuntimeChecks.compare(candidateValue, closestLighter.value) > 0) {
                                                        closestLighter = candidate;
                                                    }
                                                } else {
                                                    if (RuntimeChecks.compare(candidateValue, targetWeight) <= 0) {
                                                        closestLighter = candidate;
                                                        closestHeavier = closestLighter;
                                                        break;
                                                    }
                                                    if (closestHeavier == null || RuntimeChecks.compare(candidateValue, closestHeavier.value) < 0) {
                                                        closestHeavier = candidate;
                                                    }
                                                }
                                            }
                                        }
                                        // As in the bold rule, a heavier candidate is preferred
                                        // whenever one was found.
                                        if (closestHeavier != null) {
                                            closestLighter = closestHeavier;
                                        }
                                        matched = new ArrayList(fonts.size());
                                        int boundedFilterCount = fonts.size();
                                        for (int i = 0; i < boundedFilterCount; i++) {
                                            Object item = fonts.get(i);
                                            if (RuntimeChecks.areEqual(((FontEntry) item).getWeight(), closestLighter)) {
                                                matched.add(item);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        ResponseHandler cache = requestContext.cache;
                        int matchCount = matched.size();
                        int index = 0;
                        List pendingFonts = null;
                        // Walks the matched entries in order until one produces a typeface. Each
                        // branch either skips to the next index with continue or fills loaded and
                        // leaves through the break below.
                        while (true) {
                            CharSequenceWrapper loaded;
                            // Once every matched entry has been skipped, the fallback factory
                            // supplies the typeface. Any pending async fonts still go to the
                            // loader.
                            if (index < matchCount) {
                                FontEntry entry = (FontEntry) matched.get(index);
                                int strategy = entry.getLoadingStrategy();
                                // Loading strategy 0 is blocking, 1 is the optional path below,
                                // and 2 is the async path. Any other value throws
                                // IllegalStateException.
                                if (strategy != 0) {
                                    if (strategy == 1) {
                                        // Optional local font: use the cache, otherwise try loading once
                                        ImportDialogs lock = (ImportDialogs) cache.lock;
                                        Object typeface;
                                        optionalLookup: {
                                            // The cache lookup runs under the cache's lock, trying
                                            // the LRU map first and then the permanent store. A
                                            // hit leaves the labelled block with the cached value,
                                            // which may itself be null.
                                            synchronized (lock) {
                                                fontProvider.getClass();
                                                FontCacheKey key = new FontCacheKey(entry);
                                                FontCacheEntry cached = (FontCacheEntry) ((ObjectMapCache) cache.lruCache).get(key);
                                                if (cached == null) {
                                                    cached = (FontCacheEntry) ((KeyValueStore) cache.permanentCache).get(key);
                                                }
                                                if (cached != null) {
                                                    typeface = cached.value;
                                                    break optionalLookup;
                                                }
                                            }
                                            try {
                                                // Loading happens outside the lock, so a slow load
                                                // does not block other cache readers.
                                                typeface = fontProvider.load(entry);
                                            } catch (Throwable th) {
                                                // Any Throwable from the load becomes a failure
                                                // value instead of propagating out of the case.
                                                typeface = Failures.create(th);
                                            }
                                            // A failed load is stored as null, so later lookups
                                            // hit that cached null and skip this entry without
                                            // retrying.
                                            if (typeface instanceof FailureResult) {
                                                typeface = null;
                                            }
                                            ResponseHandler.put(cache, entry, fontProvider, typeface);
                                        }
                                        // An optional entry with no typeface is skipped, and the
                                        // next matched entry is tried.
                                        if (typeface == null) {
                                            index++;
                                            continue;
                                        }
                                        // FontCreator.apply adapts the loaded typeface to the
                                        // requested weight and style. The list of fonts deferred
                                        // so far travels with the result.
                                        Object synthesized = FontCreator.apply(request.loaderContext, typeface, entry, request.weight, request.style);
                                        loaded = new CharSequenceWrapper(pendingFonts, synthesized);
                                    } else {
                                        // Any strategy other than 0, 1 or 2 is rejected with the
                                        // entry in the exception message.
                                        if (strategy != 2) {
                                            String message = "Unknown font type " + entry;
                                            throw new IllegalStateException(message);
                                        }
                                        // Async font: only cached results are used now, the rest is loaded later
                                        cache.getClass();
                                        fontProvider.getClass();
                                        FontCacheKey key = new FontCacheKey(entry);
                                        FontCacheEntry cached;
                                        // Async entries are only looked up in the cache here and
                                        // never loaded on this call.
                                        synchronized ((ImportDialogs) cache.lock) {
                                            cached = (FontCacheEntry) ((ObjectMapCache) cache.lruCache).get(key);
                                            if (cached == null) {
                                                cached = (FontCacheEntry) ((KeyValueStore) cache.permanentCache).get(key);
                                            }
                                        }
                                        // On a cache miss the entry joins pendingFonts for the
                                        // background loader. The list is created on the first
                                        // miss, and the next entry is tried.
                                        if (cached == null) {
                                            if (pendingFonts == null) {
                                                pendingFonts = CollectionOverflowThrower.mutableListOf(new FontEntry[]{entry});
                                            } else {
                                                pendingFonts.add(entry);
                                            }
                                            index++;
                                            continue;
                                        }
                                        Object typeface = cached.value;
                                        // A cached null means an earlier load failed, so the entry
                                        // is skipped instead of queued again.
                                        if (typeface == null) {
                                            index++;
                                            continue;
                                        }
                                        Object synthesized = FontCreator.apply(request.loaderContext, typeface, entry, request.weight, request.style);
                                        loaded = new CharSequenceWrapper(pendingFonts, synthesized);
                                    }
                                } else {
                                    // Blocking font: load now, falling back when loading fails
                                    ImportDialogs lock = (ImportDialogs) cache.lock;
                                    Object typeface;
                                    blockingLookup: {
                                        // Same two-level lookup under the lock as the optional
                                        // path.
                                        synchronized (lock) {
                                            fontProvider.getClass();
                                            FontCacheKey key = new FontCacheKey(entry);
                                            FontCacheEntry cached = (FontCacheEntry) ((ObjectMapCache) cache.lruCache).get(key);
                                            if (cached == null) {
                                                cached = (FontCacheEntry) ((KeyValueStore) cache.permanentCache).get(key);
                                            }
                                            if (cached != null) {
                                                typeface = cached.value;
                                                break blockingLookup;
                                            }
                                        }
                                        try {
                                            typeface = fontProvider.load(entry);
                                        } catch (Exception e) {
                                            // A blocking load that throws an Exception is replaced
                                            // by the fallback typeface. That fallback is also what
                                            // gets cached for the entry.
                                            typeface = fallbackFactory.invoke(request);
                                        }
                                        ResponseHandler.put(cache, entry, fontProvider, typeface);
                                    }
                                    // A null typeface, whether cached or loaded, is replaced by
                                    // the fallback, so the blocking path always produces a result.
                                    Object resolved = typeface == null ? fallbackFactory.invoke(request) : typeface;
                                    Object synthesized = FontCreator.apply(request.loaderContext, resolved, entry, request.weight, request.style);
                                    loaded = new CharSequenceWrapper(pendingFonts, synthesized);
                                }
                            } else {
                                Object fallbackTypeface = fallbackFactory.invoke(request);
                                loaded = new CharSequenceWrapper(pendingFonts, fallbackTypeface);
                            }
                            List remaining = (List) loaded.first;
                            Object initialTypeface = loaded.second;
                            // With no deferred fonts the found typeface is final. It is wrapped in
                            // an AppContext flagged true and the loop ends.
                            if (remaining == null) {
                                result = new AppContext(initialTypeface, true);
                                immutableResult = null;
                                break;
                            }
                            ResponseHandler asyncCache = requestContext.cache;
                            // Otherwise a FontLoader receives the deferred entries, the typeface
                            // chosen now, the request, the cache, the onLoaded callback and the
                            // provider.
                            FontLoader fontLoader = new FontLoader(remaining, initialTypeface, request, asyncCache, onLoaded, fontProvider);
                            CoroutineScopeHolder scope = requestContext.scope;
                            LaunchMode start = LaunchMode.UNDISPATCHED;
                            immutableResult = null;
                            // LaunchMode.UNDISPATCHED starts the loader in the request scope on
                            // the current thread, before this case returns a ScopeType wrapping
                            // the same loader.
                            CoroutineBuilders.launch(scope, null, start, new FontLoadRunnable(fontLoader, null), 1);
                            result = new ScopeType(fontLoader);
                            break;
                        }
                    } else {
                        result = null;
                    }
                    if (result == null) {
                        MultiTargetListener fallback = fontRequestState.fallback;
                        fallback.getClass();
                        FontSource requestedFamily = request.fontSource;
                        FontResolver platformResolver = (FontResolver) fallback.platformResolver;
                        int requestedStyle = request.style;
                        SyncDataConverter requestedWeight = request.weight;
                        platformLookup: {
                            Typeface typeface;
                            // A null family or a FontResourceSource uses the platform default for
                            // the weight and style. A FontUriSource is created by name, and any
                            // other source type leaves no result.
                            if (requestedFamily != null && !(requestedFamily instanceof FontResourceSource)) {
                                if (!(requestedFamily instanceof FontUriSource)) {
                                    break platformLookup;
                                }
                                typeface = platformResolver.createNamed((FontUriSource) requestedFamily, requestedWeight, requestedStyle);
                            } else {
                                typeface = platformResolver.createDefault(requestedWeight, requestedStyle);
                            }
                            immutableResult = new AppContext(typeface, true);
                        }
                        if (immutableResult == null) {
                            // Reached when the source is neither a font list nor a type the
                            // platform resolver accepts.
                            throw new IllegalStateException("Could not load font");
                        }
                        result = immutableResult;
                    }
                    return result;
                }
                case 2:
                    TaskDispatcher taskDispatcher = (TaskDispatcher) this.captured;
                    UnlockAttempt requestState3 = (UnlockAttempt) this.target;
                    AccountPresenter typefaceResult = (AccountPresenter) obj;
                    /**
                     * The cache update for kind 2 happens under the dispatcher's primary lock, so
                     * it does not interleave with other users of that lock.
                     */
                    synchronized ((ImportDialogs) taskDispatcher.primary) {
                        // A cacheable result is stored under the request. A non-cacheable one
                        // removes any earlier entry for that request, so no stale value remains.
                        if (typefaceResult.isCacheable()) {
                            ((ObjectMapCache) taskDispatcher.secondary).put(requestState3, typefaceResult);
                        } else {
                            ((ObjectMapCache) taskDispatcher.secondary).remove(requestState3);
                        }
                    }
                    return VoidResult.INSTANCE;
                case 3:
                    PendingIntent it2 = (PendingIntent) obj;
                    /**
                     * Throws when the pending intent argument named "result" is null.
                     */
                    RuntimeChecks.requireParameter(it2, "result");
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    CancellationSignal cancellationSignal2 = (CancellationSignal) this.captured;
                    /**
                     * Same flow as kind 0, but the intent is tagged "CREATE_PUBLIC_KEY_CREDENTIAL"
                     * for public-key creation.
                     */
                    if (!CancellationChecker.isCanceled(cancellationSignal2)) {
                        CreatePublicKeyRequest createPublicKeyRequest = (CreatePublicKeyRequest) this.target;
                        Context publicKeyContext = createPublicKeyRequest.context;
                        Intent createIntent = new Intent(publicKeyContext, HiddenActivity.class);
                        IntentTagger.attach(createPublicKeyRequest.resultReceiver, createIntent, "CREATE_PUBLIC_KEY_CREDENTIAL");
                        createIntent.putExtra("EXTRA_FLOW_PENDING_INTENT", it2);
                        try {
                            createPublicKeyRequest.context.startActivity(createIntent);
                        } catch (Exception e2) {
                            CredentialProviderPlayServicesImpl.Companion.getClass();
                            // After a failed start, cancellation is checked again before the
                            // failure is posted.
                            if (!CancellationChecker.isCanceled(cancellationSignal2)) {
                                Executor executor = createPublicKeyRequest.executor;
                                // The request's executor must be set before this path runs. A null
                                // executor goes to throwUninitialized with the name "executor".
                                if (executor == null) {
                                    RuntimeChecks.throwUninitialized("executor");
                                    throw null;
                                }
                                // Posts a CreatePublicKeyRunnable built with kind 0 for this
                                // request to the request's executor.
                                executor.execute(new CreatePublicKeyRunnable(createPublicKeyRequest, 0));
                            }
                        }
                    }
                    return VoidResult.INSTANCE;
                case 4:
                    EditOperation editCommand = (EditOperation) obj;
                    /**
                     * Each line starts with " > " when this operation is the same instance as the
                     * captured one, and with three spaces otherwise. That marks one entry in a
                     * list of commands.
                     */
                    StringBuilder sb = HashCombiner.builderOf(((EditOperation) this.captured) == editCommand ? " > " : "   ");
                    ((MultiTypeHandler) this.target).getClass();
                    String description;
                    if (editCommand instanceof CommitTextOperation) {
                        // Commit and composing commands report only the text length and cursor
                        // position, not the text. For text "abc" at cursor 1 this gives
                        // "CommitTextCommand(text.length=3, newCursorPosition=1)".
                        StringBuilder commitText = new StringBuilder("CommitTextCommand(text.length=");
                        CommitTextOperation commit = (CommitTextOperation) editCommand;
                        commitText.append(commit.text.value.length());
                        commitText.append(", newCursorPosition=");
                        description = HashUtils.appendAndBuild(commitText, commit.newCursorPosition, ')');
                    } else if (!(editCommand instanceof SetComposingTextOperation)) {
                        if (editCommand instanceof SetSelectionOperation) {
                            description = ((SetSelectionOperation) editCommand).toString();
                        } else if (editCommand instanceof DeleteSurroundingOperation) {
                            description = ((DeleteSurroundingOperation) editCommand).toString();
                        } else if (editCommand instanceof DeleteSurroundingCodePointsOperation) {
                            description = ((DeleteSurroundingCodePointsOperation) editCommand).toString();
                        } else if (editCommand instanceof SetComposingRegionOperation) {
                            description = ((SetComposingRegionOperation) editCommand).toString();
                        } else if (editCommand instanceof FinishComposingOperation) {
                            ((FinishComposingOperation) editCommand).getClass();
                            description = "FinishComposingTextCommand()";
                        } else if (editCommand instanceof DeleteAllOperation) {
                            ((DeleteAllOperation) editCommand).getClass();
                            description = "DeleteAllCommand()";
                        } else {
                            // Unrecognised subclasses are reported by simple class name. An
                            // anonymous class has none and is shown as "{anonymous EditCommand}".
                            Class type = editCommand.getClass();
                            String simpleName = TypeReferences.factory.classOf(type).simpleName();
                            description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                        }
                    } else {
                        StringBuilder composingText = new StringBuilder("SetComposingTextCommand(text.length=");
                        SetComposingTextOperation composing = (SetComposingTextOperation) editCommand;
                        composingText.append(composing.text.value.length());
                        composingText.append(", newCursorPosition=");
                        description = HashUtils.appendAndBuild(composingText, composing.newCursorPosition, ')');
                    }
                    /**
                     * The description is appended after the three-character prefix to form the
                     * finished line.
                     */
                    return sb.append(description).toString();
// TaggedLambda.java, first-commit lines 805-824
                case 12:
                    /**
                     * Kind 12 inflates a view for the given context and returns its root.
                     */
                    Context context2 = (Context) obj;
                    Fragment fragment = (Fragment) this.captured;
                    LayoutInflater layoutInflater;
                    /**
                     * Uses the fragment's own inflater when a fragment is bound and returns one.
                     * Otherwise the inflater comes from the context.
                     */
                    if (fragment == null || (layoutInflater = fragment.getLayoutInflater()) == null) {
                        layoutInflater = LayoutInflater.from(context2);
                    }
                    FrameLayout frameLayout = new FrameLayout(context2);
                    Boolean bool = Boolean.FALSE;
                    /**
                     * The FrameLayout serves only as the parent for layout parameters. FALSE means
                     * the inflated view is not attached to it.
                     */
                    RootViewProvider rootViewProvider = (RootViewProvider) ((ExportSaveFunction) this.target).invoke(layoutInflater, frameLayout, bool);
                    View view = rootViewProvider.getRootView();
                    /**
                     * Stores the provider on its root view under a fixed tag id, so code holding
                     * only the view can reach the provider again.
                     */
                    view.setTag(2131362029, rootViewProvider);
                    return view;
// TaggedLambda.java, first-commit lines 884-921
                case 15:
                    ((MutexOwner) this.target).getClass();
                    ((AsyncLock) this.captured).unlock(null);
                    /**
                     * Kind 15 only releases the captured lock, passing null as the owner.
                     */
                    return VoidResult.INSTANCE;
                case 16:
                    ArrayList arrayList = (ArrayList) this.target;
                    DbConnection connection = (DbConnection) obj;
                    RuntimeChecks.requireParameter(connection, "_connection");
                    /**
                     * Prepares the SQL string held in captured on the given connection.
                     */
                    DbStatement statement = connection.prepare((String) this.captured);
                    try {
                        Iterator it4 = arrayList.iterator();
                        // SQLite-style binding indexes start at 1. A list [4, 9] binds 4 to the
                        // first parameter and 9 to the second, and an empty list runs the
                        // statement with no bindings.
                        int i11 = 1;
                        while (it4.hasNext()) {
                            statement.bindLong(i11, ((Number) it4.next()).longValue());
                            i11++;
                        }
                        // A single step executes the statement; no rows are read back.
                        statement.step();
                    } finally {
                        // The finally block closes the statement even when binding or stepping
                        // throws.
                        statement.close();
                    }
                    return VoidResult.INSTANCE;
                case 17:
                    DbConnection connection2 = (DbConnection) obj;
                    RuntimeChecks.requireParameter(connection2, "_connection");
                    ((DaoHolder) this.captured).insertAdapter.insert(connection2, (RawEvent) this.target);
                    return VoidResult.INSTANCE;
                case 18:
                    CoroutineLabel name = new CoroutineLabel("cio-tls-closer");
                    io.ktor.utils.io.m_2 channel = (io.ktor.utils.io.m_2) this.target;
                    TlsScope tlsScope = (TlsScope) this.captured;
                    /**
                     * Starts a coroutine named "cio-tls-closer" in the TLS scope that runs
                     * TlsHandshakeTask with the scope and the channel from target.
                     */
                    CoroutineBuilders.launch(tlsScope, name, null, new TlsHandshakeTask(tlsScope, channel, null), 2);
                    return VoidResult.INSTANCE;
                case 19:
                    MlResultHolder mlResultHolder = (MlResultHolder) this.captured;
                    List list = (List) obj;
                    /**
                     * Only the non-null check on the results list runs in this case.
                     */
                    RuntimeChecks.requireParameter(list, "results");
// TaggedLambda.java, first-commit lines 932-959
                case 21:
                    TlsSessionState tlsSessionState = (TlsSessionState) obj;
                    RuntimeChecks.requireParameter(tlsSessionState, "$this$tls");
                    /**
                     * Kind 21 copies TLS settings from another session state, read through fields
                     * of captured, into the state passed in.
                     */
                    TlsSessionState other = ((io.ktor.client.engine.cio.n_2) this.captured).r.b;
                    RuntimeChecks.requireParameter(other, "other");
                    ArrayList certificates = tlsSessionState.certificates;
                    // The other state's certificates are appended to this state's list rather
                    // than replacing it.
                    UrlListUtils.addAll(certificates, other.certificates);
                    /**
                     * Cipher suites are replaced by the other state's list, not merged.
                     */
                    ArrayList cipherSuites = other.cipherSuites;
                    RuntimeChecks.requireParameter(cipherSuites, "<set-?>");
                    tlsSessionState.cipherSuites = cipherSuites;
                    String serverName = other.serverName;
                    tlsSessionState.serverName = serverName;
                    /**
                     * When the other state names no server, the host name from getHostName() on a
                     * field of target is used instead.
                     */
                    if (serverName == null) {
                        serverName = ((io.ktor.network.sockets.j) this.target).a.getHostName();
                        RuntimeChecks.requireExpression(serverName, "getHostName(...)");
                    }
                    /**
                     * The final assignment holds either the other state's server name or the
                     * host-name fallback.
                     */
                    tlsSessionState.serverName = serverName;
                    return VoidResult.INSTANCE;
                case 22:
                    ByteBuffer buffer = (ByteBuffer) obj;
                    RuntimeChecks.requireParameter(buffer, "buffer");
                    /**
                     * ReadableByteChannel.read returns the byte count, which may be zero, or -1 at
                     * end of stream.
                     */
                    int iRead = ((ReadableByteChannel) this.target).read(buffer);
                    ((IntBox) this.captured).value = iRead;
                    /**
                     * The count is left in the captured IntBox for the caller, and the case itself
                     * returns VoidResult.INSTANCE.
                     */
                    return VoidResult.INSTANCE;
