package app.dispatch;

import app.core.BundleExtras;
import app.core.CleanupRunnable;

import app.tpa.AccountViewHolder;
import app.tpa.FolderChooserDialog;
import app.auth.ActionCallback;
import activities.ActivityHost;
import app.analytics.AnalyticsEventLogger;
import animation.ValueInterpolator;
import animation.ViewModelOwner;
import app.auth2.ZohoAuthFragment;
import caches.KeyValueStore;
import caches.ObjectMapCache;
import cancellation.CancellationChecker;
import collectionutil.UrlListUtils;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AppShortcuts;
import app.auth.flow.ReminderPushHelper;
import androidx.core.content.ContextCompat;
import continuations.ResumeHandle;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineLabel;
import app.auth.flow.LaunchMode;
import app.db.DaoHolder;
import app.databinding.ItemBinding;
import app.databinding.SecretIconBinding;
import detection.MlResultHolder;
import app.lannovo.ui.ImportDialogs;
import drawing.DrawCacheScope;
import app.wrapped.PictureDrawModifier;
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
import app.dispatch5.ResponseHandler;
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import functions.NoArgFunction;
import app.paywall.ColorFactory;
import graphics.LayoutItem;
import handlers.EmptyContext;
import app.paywall.CollectionOverflowThrower;
import helpers.Failures;
import helpers.FontCreator;
import helpers.PaywallHelper;
import intents.IntentTagger;
import locking.AsyncLock;
import locking.MutexOwner;
import app.login.LoginHelper;
import mathutil.FloatConverter;
import app.migration.MigrationFragment;
import app.migration.MigrationStartedFragment;
import app.model2.IamNotification;
import com.zoho.accounts.lannovo.v2.model.LaunchSync;
import app.model2.SyncDeviceDetails;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.prefs.PrefsHelper;
import properties.StyleKey;
import publickey.CreatePublicKeyRequest;
import publickey.CreatePublicKeyRunnable;
import ranges.IntInterval;
import results.CharSequenceWrapper;
import results.FailureResult;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
import runtime.IntBox;
import kotlin.jvm.internal.Lambda;
import runtime.ObjectBox;
import kotlin.jvm.internal.Intrinsics;
import runtime.TypeReferences;
import scanner.MlResultReceiver;
import scopes.CoroutineScopeHolder;
import app.secretview.SecretViewKt;
import app.dispatch5.MultiTypeHandler;
import shared.WorkSpecHolder;
import snapshots.FloatStateHolder;
import snapshots.SnapshotValue;
import sqlite.DbConnection;
import sqlite.DbStatement;
import styles.StyleBuilder;
import styles.StyleConstants;
import styles.StyleKeys;
import styles.StyleModifier;
import styles.StyleProperty;
import styles.ViewStyles;
import textutil.TextChecks;
import tls.TlsHandshakeTask;
import tls.TlsScope;
import tls.TlsSessionState;
import app.secret.TpaSecretHelper;
import app.dispatch3.TaskDispatcher;
import app.cache.sync.UserInfo;
import app.cache.sync.UserInfoDao;
import values.ValueSource;
import vaultdetail.PasswordlessLambda;
import vaultdetail.VaultActionLambda;
import vaultdetail.VaultPasswordListAdapter;
import vaultdetail.VaultSecretFragment;
import vault.ui.VaultCallback;
import vault.ui.VaultPasswordListFragment;
import app.notification.ViewUtilsKt;
import workdata.ScheduledWork;
import workdata.WorkData;
import workmanager.WorkScheduler;
import workrequests.WorkRequestBuilder;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Q;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Picture;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.ArraySet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.android.gms.auth.api.identity.h_2;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.WearOsSettingsActivity;
import com.zoho.accounts.lannovo.v2.utils.qr.graphicview.GraphicOverlay;
import com.zoho.accounts.lannovo.v2.utils.receivers.ReminderWorker;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.db.SecretDatum;

import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * One callback object that serves many unrelated call sites: the tag picks the branch, and
 * captured and target hold that branch's two values, whose types each branch casts to. A tag with
 * no case of its own falls through to the default branch, so casts there fail at runtime if the
 * fields hold other types.
 */
public final class TaggedLambda implements Function1 {
    public final int tag;
    public final Object captured;
    public final Object target;

    public TaggedLambda(int tag, Object captured, Object target) {
        this.tag = tag;
        this.captured = captured;
        this.target = target;
    }

    /**
     * Fixed to tag 20: the callback runs first and its result is passed on to the captured object.
     * The callback must be a Lambda or the constructor throws ClassCastException.
     */
    public TaggedLambda(Q captured, Function1 callback) {
        this.tag = 20;
        this.captured = captured;
        this.target = (Lambda) callback;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.tag) {
                case 0:
                    h_2 h2 = (h_2) obj;
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    CancellationSignal cancellationSignal = (CancellationSignal) this.captured;
                    // The request is dropped silently once the cancellation signal has fired; no
                    // intent is started and nothing is reported.
                    if (!CancellationChecker.isCanceled(cancellationSignal)) {
                        ActivityAction activityAction = (ActivityAction) this.target;
                        Context actionContext = activityAction.context;
                        Intent signInIntent = new Intent(actionContext, HiddenActivity.class);
                        IntentTagger.attach(activityAction.resultReceiver, signInIntent, "BEGIN_SIGN_IN");
                        // The pending intent from the result is forwarded as an extra so the
                        // hidden activity can launch the actual flow.
                        signInIntent.putExtra("EXTRA_FLOW_PENDING_INTENT", h2.a);
                        try {
                            activityAction.context.startActivity(signInIntent);
                        } catch (Exception e) {
                            CredentialProviderPlayServicesImpl.Companion.getClass();
                            // The failure is reported through the executor only if the request is
                            // still not canceled; a canceled request gets no callback at all.
                            if (!CancellationChecker.isCanceled(cancellationSignal)) {
                                activityAction.executor().execute(new BundleExtras(activityAction, 2));
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 1: {
                    // Resolves a typeface for the request. It returns an immutable result when
                    // everything needed is available now, a ScopeType wrapping a loader when some
                    // fonts must still load asynchronously, or the platform's own typeface when
                    // the source is not a font list.
                    FontRequestState fontRequestState = (FontRequestState) this.captured;
                    UnlockAttempt request = (UnlockAttempt) this.target;
                    Function1 onLoaded = (Function1) obj;
                    FontRequestContext requestContext = fontRequestState.requestContext;
                    FontProvider fontProvider = fontRequestState.fontProvider;
                    FallbackTypefaceFactory fallbackFactory = fontRequestState.fallbackFactory;
                    requestContext.getClass();
                    AppContext immutableResult = null;
                    FontSource fontSource = request.fontSource;
                    Object result;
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
                            if (Intrinsics.areEqual(entry.getWeight(), weight) && entry.getStyle() == style) {
                                matched.add(item);
                            }
                        }
                        // Exact weight and style matches win. Only when there are none does the
                        // closest-weight search below run.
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
                            // If no font has the requested style, the whole list is kept, so a
                            // font of another style can still be chosen instead of failing.
                            if (!sameStyle.isEmpty()) {
                                fonts = sameStyle;
                            }
                            // The three branches below differ in search direction. A light request
                            // (below NORMAL_MIN) prefers the nearest lighter weight and falls back
                            // to the nearest heavier one. A bold request (above NORMAL_MAX) does
                            // the reverse. A normal request first looks only at weights up to
                            // NORMAL_MAX.
                            int belowNormal = weight.compareTo(SyncDataConverter.NORMAL_MIN);
                            int targetWeight = weight.value;
                            if (belowNormal < 0) {
                                // Light request: nearest lighter weight first, otherwise nearest heavier
                                int size = fonts.size();
                                SyncDataConverter lighter = null;
                                SyncDataConverter heavier = null;
                                for (int i = 0; i < size; i++) {
                                    SyncDataConverter candidate = ((FontEntry) fonts.get(i)).getWeight();
                                    int cmp = Intrinsics.compare(candidate.value, targetWeight);
                                    int candidateValue = candidate.value;
                                    if (cmp < 0) {
                                        if (lighter == null || Intrinsics.compare(candidateValue, lighter.value) > 0) {
                                            lighter = candidate;
                                        }
                                    } else {
                                        // Reached only when the candidate is not lighter. A
                                        // candidate at the target weight ends the search with an
                                        // exact choice in both slots.
                                        if (Intrinsics.compare(candidateValue, targetWeight) <= 0) {
                                            lighter = candidate;
                                            heavier = lighter;
                                            break;
                                        }
                                        if (heavier == null || Intrinsics.compare(candidateValue, heavier.value) < 0) {
                                            heavier = candidate;
                                        }
                                    }
                                }
                                // Lighter wins when present. Heavier is used only when nothing
                                // lighter exists, for example target 300 with candidates 200 and
                                // 500 gives 200.
                                if (lighter == null) {
                                    lighter = heavier;
                                }
                                // Every font of the chosen weight is kept, so fonts sharing a
                                // weight stay in list order as alternatives for loading.
                                matched = new ArrayList(fonts.size());
                                int filterCount = fonts.size();
                                for (int i = 0; i < filterCount; i++) {
                                    Object item = fonts.get(i);
                                    if (Intrinsics.areEqual(((FontEntry) item).getWeight(), lighter)) {
                                        matched.add(item);
                                    }
                                }
                            } else {
                                SyncDataConverter upperNormal = SyncDataConverter.NORMAL_MAX;
                                if (weight.compareTo(upperNormal) > 0) {
                                    // Bold request: nearest heavier weight first, otherwise nearest lighter
                                    int size = fonts.size();
                                    SyncDataConverter lighter = null;
                                    SyncDataConverter heavier = null;
                                    for (int i = 0; i < size; i++) {
                                        SyncDataConverter candidate = ((FontEntry) fonts.get(i)).getWeight();
                                        int cmp = Intrinsics.compare(candidate.value, targetWeight);
                                        int candidateValue = candidate.value;
                                        if (cmp < 0) {
                                            if (lighter == null || Intrinsics.compare(candidateValue, lighter.value) > 0) {
                                                lighter = candidate;
                                            }
                                        } else {
                                            if (Intrinsics.compare(candidateValue, targetWeight) <= 0) {
                                                lighter = candidate;
                                                heavier = lighter;
                                                break;
                                            }
                                            if (heavier == null || Intrinsics.compare(candidateValue, heavier.value) < 0) {
                                                heavier = candidate;
                                            }
                                        }
                                    }
                                    // Heavier wins when present. For example, target 700 with
                                    // candidates 600 and 900 gives 900.
                                    if (heavier != null) {
                                        lighter = heavier;
                                    }
                                    matched = new ArrayList(fonts.size());
                                    int filterCount = fonts.size();
                                    for (int i = 0; i < filterCount; i++) {
                                        Object item = fonts.get(i);
                                        if (Intrinsics.areEqual(((FontEntry) item).getWeight(), lighter)) {
                                            matched.add(item);
                                        }
                                    }
                                } else {
                                    // Normal request: search up to the upper normal weight first
                                    int size = fonts.size();
                                    SyncDataConverter lighter = null;
                                    SyncDataConverter heavier = null;
                                    for (int i = 0; i < size; i++) {
                                        SyncDataConverter candidate = ((FontEntry) fonts.get(i)).getWeight();
                                        // Weights above NORMAL_MAX are skipped here, so a normal
                                        // request never jumps to a bold face while a normal-range
                                        // one exists.
                                        if (Intrinsics.compare(candidate.value, upperNormal.value) <= 0) {
                                            int cmp = Intrinsics.compare(candidate.value, targetWeight);
                                            int candidateValue = candidate.value;
                                            if (cmp < 0) {
                                                if (lighter == null || Intrinsics.compare(candidateValue, lighter.value) > 0) {
                                                    lighter = candidate;
                                                }
                                            } else {
                                                if (Intrinsics.compare(candidateValue, targetWeight) <= 0) {
                                                    lighter = candidate;
                                                    heavier = lighter;
                                                    break;
                                                }
                                                if (heavier == null || Intrinsics.compare(candidateValue, heavier.value) < 0) {
                                                    heavier = candidate;
                                                }
                                            }
                                        }
                                    }
                                    if (heavier != null) {
                                        lighter = heavier;
                                    }
                                    matched = new ArrayList(fonts.size());
                                    int filterCount = fonts.size();
                                    for (int i = 0; i < filterCount; i++) {
                                        Object item = fonts.get(i);
                                        if (Intrinsics.areEqual(((FontEntry) item).getWeight(), lighter)) {
                                            matched.add(item);
                                        }
                                    }
                                    // Empty only when no font has a weight up to NORMAL_MAX; the
                                    // search then repeats over weights at or above it.
                                    if (matched.isEmpty()) {
                                        // Nothing up to the upper normal weight: search from it upwards
                                        SyncDataConverter lowerBound = SyncDataConverter.NORMAL_MAX;
                                        int boundedSize = fonts.size();
                                        SyncDataConverter closestLighter = null;
                                        SyncDataConverter closestHeavier = null;
                                        for (int i = 0; i < boundedSize; i++) {
                                            SyncDataConverter candidate = ((FontEntry) fonts.get(i)).getWeight();
                                            // The null test cannot pass because the bound is a
                                            // constant, so only the compare limits this pass to
                                            // weights at or above NORMAL_MAX.
                                            if (lowerBound == null || Intrinsics.compare(candidate.value, lowerBound.value) >= 0) {
                                                int cmp = Intrinsics.compare(candidate.value, targetWeight);
                                                int candidateValue = candidate.value;
                                                if (cmp < 0) {
                                                    if (closestLighter == null || Intrinsics.compare(candidateValue, closestLighter.value) > 0) {
                                                        closestLighter = candidate;
                                                    }
                                                } else {
                                                    if (Intrinsics.compare(candidateValue, targetWeight) <= 0) {
                                                        closestLighter = candidate;
                                                        closestHeavier = closestLighter;
                                                        break;
                                                    }
                                                    if (closestHeavier == null || Intrinsics.compare(candidateValue, closestHeavier.value) < 0) {
                                                        closestHeavier = candidate;
                                                    }
                                                }
                                            }
                                        }
                                        if (closestHeavier != null) {
                                            closestLighter = closestHeavier;
                                        }
                                        matched = new ArrayList(fonts.size());
                                        int boundedFilterCount = fonts.size();
                                        for (int i = 0; i < boundedFilterCount; i++) {
                                            Object item = fonts.get(i);
                                            if (Intrinsics.areEqual(((FontEntry) item).getWeight(), closestLighter)) {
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
                        // Walks the matches in order until one yields a typeface. Async fonts that
                        // are not cached yet are collected in pendingFonts along the way; when the
                        // list runs out, the fallback typeface is used.
                        while (true) {
                            CharSequenceWrapper loaded;
                            if (index < matchCount) {
                                FontEntry entry = (FontEntry) matched.get(index);
                                // Strategy 0 blocks to load now, 1 is optional and loaded once, 2
                                // is async and uses only the cache; any other value throws.
                                int strategy = entry.getLoadingStrategy();
                                if (strategy != 0) {
                                    if (strategy == 1) {
                                        // Optional local font: use the cache, otherwise try loading once
                                        ImportDialogs lock = (ImportDialogs) cache.lock;
                                        Object typeface;
                                        optionalLookup: {
                                            // Both caches are read under the same lock. Loading
                                            // happens outside the lock so a slow load does not
                                            // block other lookups.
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
                                                typeface = fontProvider.load(entry);
                                            } catch (Throwable th) {
                                                typeface = Failures.create(th);
                                            }
                                            // A failed optional load is stored in the cache as
                                            // null, so later requests skip this font without
                                            // loading it again.
                                            if (typeface instanceof FailureResult) {
                                                typeface = null;
                                            }
                                            ResponseHandler.put(cache, entry, fontProvider, typeface);
                                        }
                                        // A null typeface, whether cached or just failed, moves on
                                        // to the next match instead of failing the request.
                                        if (typeface == null) {
                                            index++;
                                            continue;
                                        }
                                        Object synthesized = FontCreator.apply(request.loaderContext, typeface, entry, request.weight, request.style);
                                        loaded = new CharSequenceWrapper(pendingFonts, synthesized);
                                    } else {
                                        if (strategy != 2) {
                                            String message = "Unknown font type " + entry;
                                            throw new IllegalStateException(message);
                                        }
                                        // Async font: only cached results are used now, the rest is loaded later
                                        cache.getClass();
                                        fontProvider.getClass();
                                        FontCacheKey key = new FontCacheKey(entry);
                                        FontCacheEntry cached;
                                        synchronized ((ImportDialogs) cache.lock) {
                                            cached = (FontCacheEntry) ((ObjectMapCache) cache.lruCache).get(key);
                                            if (cached == null) {
                                                cached = (FontCacheEntry) ((KeyValueStore) cache.permanentCache).get(key);
                                            }
                                        }
                                        // On a cache miss the font is queued for the async loader
                                        // and the walk continues, so a later match can still
                                        // supply an immediate typeface.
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
                                            typeface = fallbackFactory.invoke(request);
                                        }
                                        ResponseHandler.put(cache, entry, fontProvider, typeface);
                                    }
                                    // A cached null for a blocking font still yields the fallback,
                                    // so this path always produces a typeface.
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
                            // No pending fonts means the typeface is final; otherwise a loader
                            // started undispatched goes on with the remaining fonts and reports
                            // through onLoaded.
                            if (remaining == null) {
                                result = new AppContext(initialTypeface, true);
                                immutableResult = null;
                                break;
                            }
                            ResponseHandler asyncCache = requestContext.cache;
                            FontLoader fontLoader = new FontLoader(remaining, initialTypeface, request, asyncCache, onLoaded, fontProvider);
                            CoroutineScopeHolder scope = requestContext.scope;
                            LaunchMode start = LaunchMode.UNDISPATCHED;
                            immutableResult = null;
                            CoroutineBuilders.launch(scope, null, start, new FontLoadRunnable(fontLoader, null), 1);
                            result = new ScopeType(fontLoader);
                            break;
                        }
                    } else {
                        result = null;
                    }
                    // A source that is not a font list goes to the platform resolver. A null or
                    // resource source gets the default typeface, a URI source a named one, and any
                    // other source throws "Could not load font".
                    if (result == null) {
                        MultiTargetListener fallback = fontRequestState.fallback;
                        fallback.getClass();
                        FontSource requestedFamily = request.fontSource;
                        FontResolver platformResolver = (FontResolver) fallback.platformResolver;
                        int requestedStyle = request.style;
                        SyncDataConverter requestedWeight = request.weight;
                        platformLookup: {
                            Typeface typeface;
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
                    // The cache is updated under the dispatcher's lock. A result that is not
                    // cacheable removes any older entry, so stale typefaces are not served.
                    synchronized ((ImportDialogs) taskDispatcher.primary) {
                        if (typefaceResult.isCacheable()) {
                            ((ObjectMapCache) taskDispatcher.secondary).put(requestState3, typefaceResult);
                        } else {
                            ((ObjectMapCache) taskDispatcher.secondary).remove(requestState3);
                        }
                    }
                    return Unit.INSTANCE;
                case 3:
                    PendingIntent it2 = (PendingIntent) obj;
                    Intrinsics.checkNotNullParameter(it2, "result");
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    CancellationSignal cancellationSignal2 = (CancellationSignal) this.captured;
                    // Same flow as case 0 for passkey creation: nothing happens after
                    // cancellation, and a start failure is reported only if still not canceled.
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
                            if (!CancellationChecker.isCanceled(cancellationSignal2)) {
                                Executor executor = createPublicKeyRequest.executor;
                                // The executor is a late-initialized field; reaching this failure
                                // path before it is set throws an uninitialized-property error.
                                if (executor == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("executor");
                                    throw null;
                                }
                                executor.execute(new CreatePublicKeyRunnable(createPublicKeyRequest, 0));
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 4:
                    EditOperation editCommand = (EditOperation) obj;
                    // Renders one line of an edit-command log; the captured command is marked with
                    // " > " and every other line is indented by three spaces to match.
                    StringBuilder sb = new StringBuilder(((EditOperation) this.captured) == editCommand ? " > " : "   ");
                    ((MultiTypeHandler) this.target).getClass();
                    String description;
                    if (editCommand instanceof CommitTextOperation) {
                        // Only the text length is logged, never the text itself.
                        StringBuilder commitText = new StringBuilder("CommitTextCommand(text.length=");
                        CommitTextOperation commit = (CommitTextOperation) editCommand;
                        commitText.append(commit.text.value.length());
                        commitText.append(", newCursorPosition=");
                        description = commitText.append(commit.newCursorPosition).append(')').toString();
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
                            Class type = editCommand.getClass();
                            String simpleName = TypeReferences.factory.classOf(type).simpleName();
                            description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                        }
                    } else {
                        StringBuilder composingText = new StringBuilder("SetComposingTextCommand(text.length=");
                        SetComposingTextOperation composing = (SetComposingTextOperation) editCommand;
                        composingText.append(composing.text.value.length());
                        composingText.append(", newCursorPosition=");
                        description = composingText.append(composing.newCursorPosition).append(')').toString();
                    }
                    return sb.append(description).toString();
                case 5:
                    Integer num = (Integer) obj;
                    WearOsSettingsActivity wearOsSettingsActivity2 = (WearOsSettingsActivity) this.captured;
                    ZohoUser zohoUser = (ZohoUser) this.target;
                    // Any result other than that one resource id, including null, turns the
                    // setting off; the toast then shows whichever message id came back.
                    if (num == null || num.intValue() != 2131952068) {
                        wearOsSettingsActivity2.getBinding().wearOsSwitch.setChecked(false);
                        zohoUser.isWearOsMfaEnabled = false;
                        LannoVoDbHelper.setUserVaultEnabled(zohoUser.zuid, false);
                    } else {
                        wearOsSettingsActivity2.getBinding().wearOsSwitch.setChecked(true);
                        zohoUser.isWearOsMfaEnabled = true;
                        LannoVoDbHelper.setUserVaultEnabled(zohoUser.zuid, true);
                    }
                    // Throws on null only after the switch and user have already been reset to
                    // off.
                    Intrinsics.checkNotNull(num);
                    ViewUtilsKt.showToastFromResource(wearOsSettingsActivity2, num);
                    return Unit.INSTANCE;
                case 6:
                    ((EmptyContext) this.captured).handler.removeCallbacks((CleanupRunnable) this.target);
                    return Unit.INSTANCE;
                case 7:
                    SecretDatum secretDatum = (SecretDatum) obj;
                    VaultSecretFragment vaultSecretFragment = (VaultSecretFragment) this.target;
                    if (secretDatum != null && ((VaultPasswordListAdapter) this.captured).owner.session().vault.isUnlocked()) {
                        AppCompatTextView passwordEmail = vaultSecretFragment.binding.passwordEmail;
                        Intrinsics.checkNotNullExpressionValue(passwordEmail, "passwordEmail");
                        SecretViewKt.showSecretTextNoAudit(passwordEmail, secretDatum.getSecureData(), vaultSecretFragment.secretConfig.showMode, new VaultActionLambda(vaultSecretFragment, 1), new PasswordlessLambda(vaultSecretFragment, 1));
                    } else {
                        SecretIconBinding secretIconBinding = vaultSecretFragment.binding;
                        secretIconBinding.passwordEmail.setText("");
                        AppCompatTextView passwordEmail2 = secretIconBinding.passwordEmail;
                        Intrinsics.checkNotNullExpressionValue(passwordEmail2, "passwordEmail");
                        SecretViewKt.applyVisibility(passwordEmail2, Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                case 8:
                    int roundToInt = FloatConverter.roundToInt(((Float) obj).floatValue());
                    IntInterval intRange = (IntInterval) this.captured;
                    // The rounded value is clamped to the range, for example 7.6 rounds to 8 and
                    // becomes 5 for the range 1..5; an empty range throws instead.
                    if (intRange.isEmpty()) {
                        throw new IllegalArgumentException("Cannot coerce value to an empty range: " + intRange + ".");
                    }
                    int first = intRange.first;
                    if (roundToInt < first) {
                        roundToInt = first;
                    } else {
                        int last = intRange.last;
                        if (roundToInt > last) {
                            roundToInt = last;
                        }
                    }
                    FloatStateHolder floatState = (FloatStateHolder) this.target;
                    // The state is written only on change, so observers are not notified by a
                    // value that stays the same.
                    if (roundToInt != ((int) floatState.getValue())) {
                        floatState.setValue(roundToInt);
                    }
                    return Unit.INSTANCE;
                case 9:
                    String it3 = (String) obj;
                    Intrinsics.checkNotNullParameter(it3, "it");
                    VaultPasswordListFragment vaultPasswordListFragment = (VaultPasswordListFragment) this.captured;
                    vaultPasswordListFragment.getClass();
                    vaultPasswordListFragment.filterName = it3;
                    vaultPasswordListFragment.refreshSecrets(false);
                    ((PopupWindow) this.target).dismiss();
                    return Unit.INSTANCE;
                case 10:
                    ResumeHandle continuation = (ResumeHandle) obj;
                    UserInfoDao userInfoDao = (UserInfoDao) this.captured;
                    userInfoDao.getClass();
                    return PaywallHelper.save(userInfoDao, (UserInfo) this.target, continuation);
                case 11:
                    DrawCacheScope drawWithCache = (DrawCacheScope) obj;
                    Intrinsics.checkNotNullParameter(drawWithCache, "$this$drawWithCache");
                    // The size packs width and height as float bits in the high and low 32 bits
                    int i7 = (int) Float.intBitsToFloat((int) (drawWithCache.cacheParams.getSize() >> 32));
                    int i8 = (int) Float.intBitsToFloat((int) (0xffffffffL & drawWithCache.cacheParams.getSize()));
                    Picture picture = (Picture) this.captured;
                    SnapshotValue snapshotValue = (SnapshotValue) this.target;
                    return drawWithCache.onDraw(new PictureDrawModifier(i7, i8, picture, snapshotValue));
                case 12:
                    Context context2 = (Context) obj;
                    Fragment fragment = (Fragment) this.captured;
                    LayoutInflater layoutInflater;
                    // The fragment's inflater is preferred when one is present, so
                    // fragment-specific inflation is kept; otherwise an inflater is built from the
                    // context.
                    if (fragment == null || (layoutInflater = fragment.getLayoutInflater()) == null) {
                        layoutInflater = LayoutInflater.from(context2);
                    }
                    FrameLayout frameLayout = new FrameLayout(context2);
                    Boolean bool = Boolean.FALSE;
                    // The parent is passed only for layout parameters; the false argument keeps
                    // the view from being attached to it.
                    ViewBinding rootViewProvider = (ViewBinding) ((Function3) this.target).invoke(layoutInflater, frameLayout, bool);
                    View view = rootViewProvider.getRootView();
                    // The binding is stored on the root view under this tag so it can be recovered
                    // from the view later.
                    view.setTag(2131362029, rootViewProvider);
                    return view;
                case 13:
                    Intrinsics.checkNotNullParameter((String) obj, "it");
                    Bundle bundle = (Bundle) this.captured;
                    ZohoAuthFragment fragment2 = (ZohoAuthFragment) this.target;
                    Fragment fragment3;
                    // With a null bundle a new fragment is always created; otherwise an existing
                    // fragment under the same tag is reused.
                    if (bundle == null) {
                        fragment3 = new MigrationStartedFragment();
                    } else {
                        Fragment existing = fragment2.getChildFragmentManager().findFragmentByTag("migrationScreenTablet");
                        fragment3 = (MigrationFragment) (existing == null ? new MigrationStartedFragment() : existing);
                    }
                    fragment2.showChildFragment(fragment3, "migrationScreenTablet");
                    return Unit.INSTANCE;
                case 14:
                    int intValue = ((Integer) obj).intValue();
                    ReminderPushHelper reminderPushHelper = (ReminderPushHelper) this.captured;
                    reminderPushHelper.getClass();
                    Calendar instance = Calendar.getInstance();
                    // Field 6 is the day of year, so this moves the date forward by the given
                    // number of days at the current time of day.
                    instance.add(6, intValue);
                    // The delay is measured from now until that moment, for example one day ahead
                    // gives about 86,400,000 ms.
                    long currentTimeMillis = instance.getTimeInMillis() - System.currentTimeMillis();
                    long timeInMillis = instance.getTimeInMillis();
                    String str = (String) this.target;
                    String notificationData = reminderPushHelper.buildNotificationData(timeInMillis, str);
                    HashMap hashMap = new HashMap();
                    hashMap.put("NOTIFICATION_DATA", notificationData);
                    WorkData inputData = new WorkData(hashMap);
                    // The input data is checked before use, so oversized data throws here before
                    // any work is enqueued.
                    WorkData.validate(inputData);
                    WorkRequestBuilder workRequestBuilder = new WorkRequestBuilder(ReminderWorker.class);
                    ((WorkSpecHolder) workRequestBuilder.workSpec).inputData = inputData;
                    workRequestBuilder.setInitialDelay(currentTimeMillis, TimeUnit.MILLISECONDS);
                    ScheduledWork scheduledWork = workRequestBuilder.build();
                    Context context3 = reminderPushHelper.context;
                    WorkScheduler.getInstance(context3).enqueue(scheduledWork);
                    Intrinsics.checkNotNullParameter(context3, "context");
                    SharedPreferences sharedPreferences = context3.getSharedPreferences("com.zoho.myzoho.prefs", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    String requestCodeKey = "reminder_worker_push_request_code" + str;
                    // Work on a copy: the set returned by the preferences must not be modified
                    Set<String> stringSet = new ArraySet<>();
                    Set<String> storedSet = sharedPreferences.getStringSet(requestCodeKey, null);
                    if (storedSet != null) {
                        stringSet.addAll(storedSet);
                    }
                    // The work id is recorded under a per-key set so later code can find every
                    // reminder scheduled for this key.
                    stringSet.add(scheduledWork.id.toString());
                    sharedPreferences.edit().putStringSet(requestCodeKey, stringSet).apply();
                    long timeInMillis2 = instance.getTimeInMillis();
                    // This saves the absolute trigger time, not the delay.
                    PrefsHelper.putLong(PrefsHelper.of(context3), ("reminder_push_time" + str), timeInMillis2);
                    return Unit.INSTANCE;
                case 15:
                    ((MutexOwner) this.target).getClass();
                    ((AsyncLock) this.captured).unlock(null);
                    return Unit.INSTANCE;
                case 16:
                    ArrayList arrayList = (ArrayList) this.target;
                    DbConnection connection = (DbConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    DbStatement statement = connection.prepare((String) this.captured);
                    try {
                        Iterator it4 = arrayList.iterator();
                        // Statement parameters are numbered from 1, and each list value is bound
                        // in order.
                        int i11 = 1;
                        while (it4.hasNext()) {
                            statement.bindLong(i11, ((Number) it4.next()).longValue());
                            i11++;
                        }
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                case 17:
                    DbConnection connection2 = (DbConnection) obj;
                    Intrinsics.checkNotNullParameter(connection2, "_connection");
                    ((DaoHolder) this.captured).insertAdapter.insert(connection2, (RawEvent) this.target);
                    return Unit.INSTANCE;
                case 18:
                    CoroutineLabel name = new CoroutineLabel("cio-tls-closer");
                    io.ktor.utils.io.ByteChannel channel = (io.ktor.utils.io.ByteChannel) this.target;
                    TlsScope tlsScope = (TlsScope) this.captured;
                    CoroutineBuilders.launch(tlsScope, name, null, new TlsHandshakeTask(tlsScope, channel, null), 2);
                    return Unit.INSTANCE;
                case 19:
                    MlResultHolder mlResultHolder = (MlResultHolder) this.captured;
                    List list = (List) obj;
                    Intrinsics.checkNotNullParameter(list, "results");
                    GraphicOverlay overlay = (GraphicOverlay) this.target;
                    // An empty result list is ignored, so the receiver never sees empty updates.
                    if (!list.isEmpty()) {
                        ((MlResultReceiver) mlResultHolder.receiver).onResults(list, overlay);
                    }
                    return Unit.INSTANCE;
                case 20:
                    Object objInvoke = ((Function1) (Lambda) this.target).invoke(obj);
                    ((Q) this.captured).l(objInvoke);
                    return Unit.INSTANCE;
                case 21:
                    TlsSessionState tlsSessionState = (TlsSessionState) obj;
                    Intrinsics.checkNotNullParameter(tlsSessionState, "$this$tls");
                    TlsSessionState other = ((io.ktor.client.engine.cio.n_2) this.captured).r.b;
                    Intrinsics.checkNotNullParameter(other, "other");
                    ArrayList certificates = tlsSessionState.certificates;
                    // Certificates are appended to the other state's list rather than replacing
                    // it.
                    UrlListUtils.addAll(other.certificates, certificates);
                    ArrayList cipherSuites = other.cipherSuites;
                    Intrinsics.checkNotNullParameter(cipherSuites, "<set-?>");
                    tlsSessionState.cipherSuites = cipherSuites;
                    String serverName = other.serverName;
                    tlsSessionState.serverName = serverName;
                    // When no server name was configured, the socket address's host name is used,
                    // so the name is never left null.
                    if (serverName == null) {
                        serverName = ((io.ktor.network.sockets.j) this.target).a.getHostName();
                        Intrinsics.checkNotNullExpressionValue(serverName, "getHostName(...)");
                    }
                    tlsSessionState.serverName = serverName;
                    return Unit.INSTANCE;
                case 22:
                    ByteBuffer buffer = (ByteBuffer) obj;
                    Intrinsics.checkNotNullParameter(buffer, "buffer");
                    int iRead = ((ReadableByteChannel) this.target).read(buffer);
                    ((IntBox) this.captured).value = iRead;
                    return Unit.INSTANCE;
                case 23:
                    String token = (String) obj;
                    Intrinsics.checkNotNullParameter(token, "token");
                    boolean zIsBlank = TextChecks.isBlank(token);
                    ObjectBox objectRef = (ObjectBox) this.captured;
                    LoginHelper loginHelper = (LoginHelper) this.target;
                    // A non-blank token is stored as the device id. Otherwise the device id saved
                    // in the sync data is used when present; if that is blank too, nothing is
                    // stored and only the event is logged.
                    if (!zIsBlank) {
                        AppShortcuts.log("Device ID blank => IS REGISTERED TOKEN => Got token from Firebase");
                        try {
                            // Analytics failures are reported as non-fatal so they never interrupt
                            // the login flow.
                            AnalyticsEventLogger.trackEvent("FIREBASE_TOKEN_AVAILABLE", "DEVICE_ID_BLANK", null);
                        } catch (Exception e3) {
                            ZennonixNonFatals.INSTANCE.getClass();
                            ZennonixNonFatals.a(e3, null);
                        }
                        objectRef.value = token;
                        ZohoUser userFromAddAccount = loginHelper.zohoUser;
                        if (userFromAddAccount == null) {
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
                        // Any missing link in the chain is treated as a blank device id.
                        if (syncData == null || (deviceDetails = syncData.getDeviceDetails()) == null || (strC = deviceDetails.getDeviceId()) == null) {
                            strC = "";
                        }
                        if (TextChecks.isBlank(strC)) {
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
                            objectRef.value = strC;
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
                    // The label shows whole seconds, for example 5999 ms shows as 5.
                    holder.binding.labelView.setText(NumberFormat.getInstance().format(Integer.valueOf((int) (j / 1000))));
                    // In the last 6 seconds the color alternates on each tick, because the
                    // counter's parity picks one of the two colors.
                    if (j <= 6000) {
                        IntBox intRef = (IntBox) this.target;
                        int i12 = intRef.value % 2;
                        ItemBinding itemBinding = holder.binding;
                        if (i12 == 0) {
                            itemBinding.countdownText.setTextColor(ContextCompat.getColor(TpaSecretHelper.getAppContext(), 2131101047));
                        } else {
                            itemBinding.countdownText.setTextColor(ContextCompat.getColor(TpaSecretHelper.getAppContext(), 2131101036));
                        }
                        intRef.value++;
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
                    Context context4 = (ActivityHost) this.target;
                    AccountSessionHelper.handleIamNotification(2, context4, iamNotification);
                    String string = context4.getString(2131952886);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Toast.makeText(context4, string, 1).show();
                    ((PushVerifyActivity) context4).finish();
                    return Unit.INSTANCE;
                case 28:
                    LayoutItem layoutItem = (LayoutItem) obj;
                    float h = ((ViewModelOwner) this.captured).state.offset.getValue();
                    float fIntBitsToFloat2 = Float.intBitsToFloat((int) (0xffffffffL & layoutItem.layerSize));
                    // The scale is skipped when either value is NaN or the size is zero, which
                    // avoids dividing by zero.
                    if (!Float.isNaN(h) && !Float.isNaN(fIntBitsToFloat2) && fIntBitsToFloat2 != 0.0f) {
                        float fFloatValue = ((Number) ((ValueSource) this.target).getValue()).floatValue();
                        layoutItem.setTranslationX(ValueInterpolator.computeX(layoutItem, fFloatValue));
                        layoutItem.setTranslationY(ValueInterpolator.computeY(layoutItem, fFloatValue));
                        layoutItem.setScaleX(ColorFactory.pack(0.5f, (h + fIntBitsToFloat2) / fIntBitsToFloat2));
                    }
                    return Unit.INSTANCE;
                default:
                    // This branch handles tag 22 and any other tag without its own case.
                    StyleBuilder styleHtml = (StyleBuilder) obj;
                    StyleKey[] styleProperties = ViewStyles.properties;
                    StyleProperty styleProperty = StyleKeys.property;
                    StyleKey styleKey = ViewStyles.properties[11];
                    // The property is set before the captured style string is applied, so the
                    // string can override it.
                    styleHtml.set(styleProperty, 1.0f);
                    ViewStyles.apply(styleHtml, (String) this.captured);
                    NoArgFunction html = (NoArgFunction) this.target;
                    ActionCallback actionCallback = new ActionCallback(19, html);
                    styleHtml.set(StyleConstants.clickAction, new StyleModifier(null, actionCallback));
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, including checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
