package app.dispatch5;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AppShortcuts;
import app.auth.flow.TpaManager;
import app.analytics.AnalyticsEventLogger;
import app.auth2.ZohoAuthFragment;
import app.biometric.BaseBiometricActivity;
import app.callbacks2.ActivityResultListener;
import app.callbacks2.PairListener;
import app.callbacks2.ResponseCallback;
import app.callbacks2.TaskListener;
import app.callbacks2.VoidListener;
import app.security.PassphraseComponent;
import app.security.TaskAdapter;
import counters.Counter;
import databinding.PhoneVerifyDialogBinding;
import app.dialogs.AutoDismissDialogFragment;
import files.ThreadHelper;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.account.AccountActionHandler;
import app.account.CallbackHandler;
import vault.security.MasterKeyStore;
import listener.CallbackListener;
import com.zoho.accounts.lannovo.v2.model.DeleteDeviceResponse;
import com.zoho.accounts.lannovo.v2.model.RecoveryMobile;
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback;
import com.zoho.accounts.lannovo.v2.model.Session;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.auth.NotificationHistoryViewModel;
import app.auth.UnreadNotifications;
import app.oauth.OAuthAction;
import app.migration.ConfirmPassphraseCallback;
import app.callbacks2.ResponseCallback;
import app.phone.PhoneVerifyDialog;
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse;
import account.GetRecoveryNumberResponse;
import com.zoho.accounts.lannovo.v2.model.response.PassphraseChallenge;
import com.zoho.accounts.lannovo.v2.model.response.PassphraseChallengeResponse;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import app.sessions.SessionListFragment;
import app.vault.session.VaultSession;
import app.secret.TpaSecretHelper;
import app.cache.sync.UserInfoDao;
import vault.access.EmptyVaultState;
import account.ProvisionResolverVariant;
import app.autolock.AppContextHolder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler;
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.providers.VaultKeyStore;
import com.zoho.sdk.vault.util.VaultComponents;
import com.zoho.sdk.vault.util.AccountStorage;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Constructors of MultiHandler that no code in the app calls: kind 9 (a TaskAdapter with a fresh VaultSession, checked
 * to be on the main thread through files.ThreadHelper) and the one-int form (an atomic reference with a counters.Counter),
 * whose classes the commit lacks. They stay out of the build (README).
 */
final class MultiHandlerUnbuiltKinds {

    /** The constructors of MultiHandler that built kind 9 and the atomic-reference kinds; nothing calls them. */
    static final class MultiHandler {
        int kind;
        Object first;
        Object second;

    public MultiHandler(TaskAdapter taskAdapter) {
        this.kind = 9;
        this.second = new VaultSession();
        this.first = taskAdapter;
        // Must be built on the main thread.
        ThreadHelper.checkMainThread();
    }

    public MultiHandler(int kind) {
        this.kind = kind;
        // Holds an atomic reference with a counter starting at 0.
        this.first = new AtomicReference<>();
        this.second = new Counter(0);
    }
    }
}

/*
 * More first-commit lines that were taken out of MultiHandler with nothing in their place (kinds 8, 20 and 21
 * among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from.
 */
// MultiHandler.java, first-commit lines 7-8
import actionmode.ActionMode;
import actionmode.ActionModeCallback;
// MultiHandler.java, first-commit lines 43-50
import compose.LayoutNodeHolder;

import counters.Counter;

import database.DatabaseRoot;
import database.QueryPool;
import database.QueryStatement;
import database.TypedKeyManager;
// MultiHandler.java, first-commit lines 54-56
import delegate.AnimationListener;
import delegate.AppDelegate;
import delegate.SupportCallback;
// MultiHandler.java, first-commit lines 131-137
import serialize.ResultCache;
import serialize.SerializerLookup;
import serialize.TypedParam;

import serializers.TypeSerializer;

import service.ProviderClient;
// MultiHandler.java, first-commit lines 141-148
import signin.OAuthCallback;

import snapshot.SnapshotString;
import snapshot.StateFactory;

import surface.SurfaceFuture;
import surface.SurfaceResult;
import surface.SurfaceResultHandler;
// MultiHandler.java, first-commit lines 152-153
import texture.TextureHolder;
import texture.TextureState;
// MultiHandler.java, first-commit lines 164-168
import viewcompat.AnimatorCompat;
import viewcompat.OverlayUtil;
import viewcompat.ViewUtil;

import wrappers.PrimitiveWrapper;
// MultiHandler.java, first-commit lines 172-176
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
// MultiHandler.java, first-commit lines 178-183
import android.os.RemoteException;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
// MultiHandler.java, first-commit line 187
import androidx.cardview.widget.CardView;
// MultiHandler.java, first-commit line 189
import androidx.work.impl.WorkDatabase_Impl;
// MultiHandler.java, first-commit lines 204-210
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
// MultiHandler.java, first-commit lines 212-220
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;
// MultiHandler.java, first-commit lines 254-290
    // Returns null when the lock file cannot be opened or locked
    public static MultiHandler acquireFileLock(Context context) {
        FileLock fileLock = null;
        FileChannel fileChannel;
        try {
            // Creating the channel can fail before any lock exists, so failure here only nulls the
            // channel and falls through to the cleanup below.
            File file = new File(context.getFilesDir(), "generatefid.lock");
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
        } catch (IOException | Error | OverlappingFileLockException unused) {
            fileChannel = null;
        }
        if (fileChannel != null) {
            try {
                // Blocks until the process-wide lock is granted; on success the caller owns both
                // channel and lock and must call releaseFileLock.
                fileLock = fileChannel.lock();
                return new MultiHandler(6, fileChannel, fileLock);
            } catch (IOException | Error | OverlappingFileLockException unused) {
            }
        }
        // Reached only after a failure, so fileLock is normally still null here; the channel is
        // closed so a failed attempt leaves no open handle.
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException unused) {
            }
        }
        if (fileChannel != null) {
            try {
                fileChannel.close();
            } catch (IOException unused2) {
            }
        }
        return null;
    }
// MultiHandler.java, first-commit lines 340-382
    @Override
    public Object getOrCreate(ClassRef type, ArrayList typeArguments) {
        // Outer map is keyed by Java class; putIfAbsent keeps one cache per class even if two
        // threads miss at once, and the loser adopts the winner's cache.
        ConcurrentHashMap caches = (ConcurrentHashMap) this.second;
        Class javaClass = TypeMapUtil.javaClassOf(type);
        Object cache = caches.get(javaClass);
        if (cache == null) {
            cache = new ResultCache();
            Object existing = caches.putIfAbsent(javaClass, cache);
            if (existing != null) {
                cache = existing;
            }
        }
        ResultCache resultCache = (ResultCache) cache;
        // Presized to the argument count, with a default of 10 when the size cannot be read.
        ArrayList params = new ArrayList<>(CollectionSizer.collectionSizeOrDefault(typeArguments, 10));
        for (TrackingState argument : (ArrayList<TrackingState>) typeArguments) {
            params.add(new TypedParam(argument));
        }
        ConcurrentHashMap entries = resultCache.cache;
        // Inner key is the list of wrapped type arguments, so the same class with different
        // arguments gets separate entries.
        Object entry = entries.get(params);
        if (entry == null) {
            Object result;
            // A factory exception is stored as a failure value instead of thrown, so a failing
            // lookup is cached and not retried on the next call.
            try {
                result = (TypeSerializer) ((BinaryFunction) this.first).apply(type, typeArguments);
            } catch (Throwable e) {
                result = ResultFactory.createFailure(e);
            }
            Failure wrapped = new Failure(result);
            // Racing threads may both build a serializer, but only the first stored entry is
            // returned to everyone.
            entry = entries.putIfAbsent(params, wrapped);
            if (entry == null) {
                entry = wrapped;
            }
        }
        return ((Failure) entry).value;
    }
// MultiHandler.java, first-commit lines 389-583
    public ArrayList findWorkSpecIdsByPrerequisite(String prerequisiteId) {
        TreeMap queryPool = QueryStatement.pool;
        // Null is bound as SQL NULL, which matches no row, so a null id yields an empty list.
        QueryStatement statement = QueryPool.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (prerequisiteId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, prerequisiteId);
        }
        DatabaseRoot database = (WorkDatabase_Impl) this.first;
        // Querying on the main thread is rejected before the cursor opens.
        database.assertNotMainThread();
        Cursor cursor = RoomQueryHelper.query(database, statement, false);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public LayoutMeasure currentValue() {
        return (LayoutMeasure) ((SnapshotString) this.second).getValue();
    }

    public String getStringByName(String name) {
        String packageName = (String) this.second;
        Resources resources = (Resources) this.first;
        int identifier = resources.getIdentifier(name, "string", packageName);
        // getIdentifier returns 0 for a missing name, which is reported as null instead of letting
        // getString throw.
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    public boolean hasNoUnfinishedPrerequisites(String workSpecId) {
        TreeMap queryPool = QueryStatement.pool;
        QueryStatement statement = QueryPool.acquire(1,
                "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        DatabaseRoot database = (WorkDatabase_Impl) this.first;
        database.assertNotMainThread();
        Cursor cursor = RoomQueryHelper.query(database, statement, false);
        try {
            // An empty cursor is treated as not ready.
            return cursor.moveToFirst() ? cursor.getInt(0) != 0 : false;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public void clearSparseCounts() {
        ((SparseIntArray) this.first).clear();
    }

    /**
     * Builds key data for this manager's key type from a serialized key format; the format is
     * validated before a key is created from it.
     */
    public KeysetProto newKeyFromProto(com.google.crypto.tink.shaded.protobuf.h_2 serializedFormat) throws GeneralSecurityException {
        TypedKeyManager keyManager = (TypedKeyManager) this.first;
        try {
            KeysetBuilder keyFactory = keyManager.keyFactory();
            com.google.crypto.tink.shaded.protobuf.a_2 format = keyFactory.parseKeyFormat(serializedFormat);
            keyFactory.validateKeyFormat(format);
            com.google.crypto.tink.shaded.protobuf.a_2 key = keyFactory.createKey(format);
            com.google.crypto.tink.shaded.protobuf.u_2 builder = KeysetProto.newBuilder();
            String keyType = keyManager.getKeyType();
            // Each setter is preceded by d(), which is called before every write to the message
            // under construction.
            builder.d();
            KeysetProto.setTypeUrl((KeysetProto) builder.d, keyType);
            com.google.crypto.tink.shaded.protobuf.g_2 value = key.e();
            builder.d();
            KeysetProto.setValue((KeysetProto) builder.d, value);
            KeyMaterialType materialType = keyManager.keyMaterialType();
            builder.d();
            KeysetProto.setKeyMaterialType((KeysetProto) builder.d, materialType);
            return (KeysetProto) builder.a();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    public void registerPrimitiveConstructor(PrimitiveConstructor primitiveConstructor) throws GeneralSecurityException {
        // Constructors are indexed by their key class together with the primitive type.
        s_2 index = new s_2(primitiveConstructor.a, primitiveConstructor.b);
        HashMap map = (HashMap) this.first;
        if (map.containsKey(index)) {
            PrimitiveConstructor existing = (PrimitiveConstructor) map.get(index);
            // Equality is checked both ways so a one-sided equals cannot let a different
            // constructor replace an existing one; re-registering an equal one is a silent no-op.
            if (!existing.equals(primitiveConstructor) || !primitiveConstructor.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                        + index);
            }
            return;
        }
        map.put(index, primitiveConstructor);
    }

    public void registerPrimitiveWrapper(PrimitiveWrapper primitiveWrapper) throws GeneralSecurityException {
        if (primitiveWrapper == null) {
            throw new NullPointerException("wrapper must be non-null");
        }
        Class inputClass = primitiveWrapper.getInputClass();
        HashMap map = (HashMap) this.second;
        // One wrapper per input class; the same two-way equality rule applies as for constructors.
        if (map.containsKey(inputClass)) {
            PrimitiveWrapper existing = (PrimitiveWrapper) map.get(inputClass);
            if (!existing.equals(primitiveWrapper) || !primitiveWrapper.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type"
                        + inputClass);
            }
            return;
        }
        map.put(inputClass, primitiveWrapper);
    }

    /**
     * Lock is released before the channel is closed; an IOException from release also skips the
     * close.
     */
    public void releaseFileLock() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException unused) {
        }
    }

    public void updateCardPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.second;
        // Shadow bounds are stored first, then content padding is added so the card's total
        // padding covers both. A shadow of 4 with content padding 8 gives 12 on that side.
        cardView.mShadowBounds.set(left, top, right, bottom);
        Rect contentPadding = cardView.mContentPadding;
        CardView.a(cardView, left + contentPadding.left, top + contentPadding.top, right + contentPadding.right,
                bottom + contentPadding.bottom);
    }

    /**
     * Recurses to the topmost View parent first so the ancestor transforms are applied before this
     * view's own scroll, position and matrix.
     */
    public void transformToRoot(View view, float[] matrix) {
        ViewParent parent = view.getParent();
        // Shared scratch buffer, so this is not reentrant across threads; the recursion is fine
        // because each level finishes with the scratch before the next write.
        float[] scratch = (float[]) this.first;
        if (parent instanceof View) {
            transformToRoot((View) parent, matrix);
            float scrollX = -(float) view.getScrollX();
            float scrollY = -(float) view.getScrollY();
            MatrixHelper.reset(scratch);
            MatrixHelper.translate(scratch, scrollX, scrollY);
            MatrixOps.concat(matrix, scratch);
            float left = view.getLeft();
            float top = view.getTop();
            MatrixHelper.reset(scratch);
            MatrixHelper.translate(scratch, left, top);
            MatrixOps.concat(matrix, scratch);
        } else {
            int[] location = (int[]) this.second;
            // At the root, window location replaces the left/top offset used for child views.
            view.getLocationInWindow(location);
            float scrollX = -(float) view.getScrollX();
            float scrollY = -(float) view.getScrollY();
            MatrixHelper.reset(scratch);
            MatrixHelper.translate(scratch, scrollX, scrollY);
            MatrixOps.concat(matrix, scratch);
            float windowX = location[0];
            float windowY = location[1];
            MatrixHelper.reset(scratch);
            MatrixHelper.translate(scratch, windowX, windowY);
            MatrixOps.concat(matrix, scratch);
        }
        Matrix viewMatrix = view.getMatrix();
        // Identity matrices are skipped to avoid a needless concat.
        if (!viewMatrix.isIdentity()) {
            ColorFactory.setFrom(viewMatrix, scratch);
            MatrixOps.concat(matrix, scratch);
        }
    }
// MultiHandler.java, first-commit lines 652-677
    @Override
    public void handleResult(Object result) {
        switch (this.kind) {
            case 8:
                {
                    SurfaceResult surfaceResult = (SurfaceResult) result;
                    surfaceResult.getClass();
                    ((SurfaceResultHandler) ((ResultRelay) this.second).handler).handle(surfaceResult);
                    return;
                }
            default:
                {
                    // A code of 3 means the surface was supplied twice, which fails the state
                    // check before the texture is released.
                    Preconditions.checkState("Unexpected result from SurfaceRequest. Surface was provided twice.",
                            ((ResultCode) result).code != 3);
                    Logger.debug("TextureViewImpl");
                    ((SurfaceTexture) this.first).release();
                    TextureState textureState = ((TextureHolder) this.second).state;
                    if (textureState.surfaceRequest != null) {
                        textureState.surfaceRequest = null;
                    }
                    return;
                }
        }
    }
// MultiHandler.java, first-commit line 681
        VaultProvider provider = VaultComponents.provider;
// MultiHandler.java, first-commit lines 689-702
    @Override
    public void attachSurface() {
        ProviderClient providerClient = (ProviderClient) this.first;
        ClientInfo clientInfo = (ClientInfo) this.second;
        try {
            // Never true; it exists only so the RemoteException catch compiles, and any remote
            // failure during register is ignored.
            if (false) {
                throw (RemoteException) null;
            }
            providerClient.register(clientInfo, true, new CallbackStub());
        } catch (RemoteException unused) {
        }
    }
// MultiHandler.java, first-commit lines 767-794
    public void onActionModeFinished(ActionMode actionMode) {
        ((ActionModeCallback) this.first).onActionModeFinished(actionMode);
        AppDelegate appDelegate = (AppDelegate) this.second;
        // Pending popup show callbacks are removed so the popup cannot appear after the mode ends.
        if (appDelegate.actionModePopup != null) {
            appDelegate.window.getDecorView().removeCallbacks(appDelegate.showActionModePopup);
        }
        if (appDelegate.actionModeView != null) {
            AnimatorCompat runningAnimator = appDelegate.fadeAnim;
            // A running fade is cancelled before a new fade-out starts, so two animators never
            // drive the same view.
            if (runningAnimator != null) {
                runningAnimator.cancel();
            }
            AnimatorCompat fadeOut = ViewUtil.animate(appDelegate.actionModeView);
            fadeOut.alpha(0.0F);
            appDelegate.fadeAnim = fadeOut;
            fadeOut.setListener(new AnimationListener(this, 2));
        }
        ((SupportCallback) appDelegate.appCompatCallback).onSupportActionModeFinished(appDelegate.actionMode);
        appDelegate.actionMode = null;
        ViewGroup subDecor = appDelegate.subDecor;
        WeakHashMap tags = ViewUtil.tags;
        OverlayUtil.requestApplyInsets(subDecor);
        appDelegate.onActionModeEnded();
    }

    @Override
// MultiHandler.java, first-commit line 807
        AtomicBoolean initialized = VaultSyncFlags.initialized;
// MultiHandler.java, first-commit line 975
                            int pageSize = DeviceListActivity.pageSize;
// MultiHandler.java, first-commit lines 1135-1138
    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
        return ((ActionModeCallback) this.first).onActionItemClicked(actionMode, item);
    }
// MultiHandler.java, first-commit lines 1145-1150
    @Override
    public void mapPointFromView(View view, float[] matrix) {
        // The matrix is reset to identity first, so any previous contents of matrix are discarded.
        MatrixHelper.reset(matrix);
        transformToRoot(view, matrix);
    }
// MultiHandler.java, first-commit lines 1179-1200
    }

    @Override
    public void onSurfaceReleaseFailed(Throwable t) {
        switch (this.kind) {
            case 8:
                {
                    int state = ((SurfaceFuture) this.first).state;
                    // Cancellation while the future is in state 2 is expected and logged at debug
                    // level; everything else is logged as an error.
                    if (state == 2 && t instanceof CancellationException) {
                        Logger.debug("DualSurfaceProcessorNode");
                    } else {
                        SurfaceErrors.describe(state);
                        Logger.error("DualSurfaceProcessorNode");
                    }
                    return;
                }
            default:
                // Any other kind treats a failed surface release as a fatal state error.
                throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", t);
        }
// MultiHandler.java, first-commit lines 1230-1237
    public MultiHandler(Context context) {
        this.kind = 26;
        Checks.checkNotNull(context);
        Resources resources = context.getResources();
        this.first = resources;
        // Package name of a known resource is used as the lookup package for getStringByName.
        this.second = resources.getResourcePackageName(2131952460);
    }
// MultiHandler.java, first-commit lines 1249-1325
        // Kind 20 holds two sparse arrays, kind 21 two maps for constructors and wrappers, and
        // others an atomic reference with a counter starting at 0.
        switch (kind) {
            case 20:
                this.first = new SparseIntArray();
                this.second = new SparseIntArray();
                return;
            case 21:
                this.first = new HashMap<>();
                this.second = new HashMap<>();
                return;
            default:
                this.first = new AtomicReference<>();
                this.second = new Counter(0);
                return;
        }
    }

    public MultiHandler(WorkDatabase_Impl database) {
        this.kind = 0;
        this.first = database;
        this.second = new EntryDao(database, 21);
    }

    public MultiHandler(LayoutNodeHolder nodeHolder, LayoutMeasure measure) {
        this.kind = 27;
        this.first = nodeHolder;
        this.second = StateFactory.create(measure);
    }

    public MultiHandler(DatabaseRoot database) {
        this.kind = 2;
        this.first = database;
        // Identity-based set, so members are compared by reference, not equals.
        Set set = Collections.newSetFromMap(new IdentityHashMap<>());
        Intrinsics.checkNotNullExpressionValue(set, "newSetFromMap(...)");
        this.second = set;
    }

    public MultiHandler(TypedKeyManager keyManager, Class primitiveClass) {
        this.kind = 19;
        // The key manager must support the primitive class; Void is always accepted.
        if (!((Map) keyManager.primitiveFactories).keySet().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
            throw new IllegalArgumentException("Given internalKeyMananger " + keyManager.toString()
                    + " does not support primitive class " + primitiveClass.getName());
        }
        this.first = keyManager;
        this.second = primitiveClass;
    }

    public MultiHandler(com.google.crypto.tink.internal.t_2 registry) {
        this.kind = 21;
        // The registry maps are copied, so registering here does not change the source registry.
        this.first = new HashMap<>(registry.a);
        this.second = new HashMap<>(registry.b);
    }

    public MultiHandler(BinaryFunction factory) {
        this.kind = 23;
        this.first = factory;
        // Empty per-class cache map filled lazily by getOrCreate.
        this.second = new ConcurrentHashMap<>();
    }

    public MultiHandler(CardView cardView) {
        this.kind = 18;
        // first stays null; only second is used by updateCardPadding.
        this.second = cardView;
    }

    public MultiHandler(float[] scratch) {
        this.kind = 29;
        this.first = scratch;
        // Two-int buffer for window location, reused across calls together with the scratch
        // matrix.
        this.second = new int[2];
    }
