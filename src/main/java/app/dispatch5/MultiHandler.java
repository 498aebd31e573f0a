package app.dispatch5;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AppShortcuts;
import app.auth.flow.TpaManager;

import actionmode.ActionMode;
import actionmode.ActionModeCallback;

import app.analytics.AnalyticsEventLogger;

import auth.AuthFragment;

import binder.CallbackStub;
import binder.SurfaceAttacher;

import app.biometric.BaseBiometricActivity;

import broadcast.BroadcastManager;

import app.callbacks2.ActivityResultListener;
import app.callbacks2.PairListener;
import app.callbacks2.ResponseCallback;
import app.callbacks2.TaskListener;
import app.callbacks2.VoidListener;


import client.ClientInfo;

import kotlin.collections.CollectionsKt;

import app.util.Preconditions;
import kotlin.ResultKt;
import app.paywall.RoomQueryHelper;
import common.SurfaceErrors;

import app.security.EntryDao;
import app.security.PassphraseComponent;
import components.ResultRelay;
import app.security.TaskAdapter;

import compose.LayoutNodeHolder;

import counters.Counter;

import database.DatabaseRoot;
import database.QueryPool;
import database.QueryStatement;
import database.TypedKeyManager;

import databinding.PhoneVerifyDialogBinding;

import delegate.AnimationListener;
import delegate.AppDelegate;
import delegate.SupportCallback;

import app.dialogs.AutoDismissDialogFragment;

import fileio.FileDeleter;

import files.FileUtil;
import files.ThreadHelper;

import flow.LiveValue;

import kotlin.jvm.functions.Function2;

import com.zoho.sdk.vault.util.ResultCallback;

import app.account.AccountActionHandler;
import app.account.CallbackHandler;

import keys.KeysetBuilder;

import keystore.VaultSyncFlags;

import listener.CallbackListener;

import logging.Logger;

import app.paywall.ColorFactory;
import matrix.MatrixHelper;

import measure.LayoutMeasure;

import menu.MenuBuilder;

import com.zoho.accounts.lannovo.v2.model.DeleteDeviceResponse;
import model.RecoveryRequest;
import com.zoho.accounts.lannovo.v2.model.Session;
import model.UserAccount;

import node.MatrixOps;
import node.PositionCalculator;

import app.auth.NotificationHistoryViewModel;
import app.auth.NotificationsFieldsResponse;

import app.oauth.OAuthAction;

import app.migration.ConfirmPassphraseCallback;
import passphrase.PassphraseSource;

import app.phone.PhoneVerifyDialog;

import popup.PopupCallback;

import primitive.PrimitiveType;

import proto.KeyMaterialType;
import proto.KeysetProto;

import reflect.ClassRef;
import reflect.TrackingState;
import reflect.TypeMapUtil;

import request.ResultCode;

import response.BaseResponse;
import account.GetRecoveryNumberResponse;
import com.zoho.accounts.lannovo.v2.model.response.PassphraseChallenge;
import com.zoho.accounts.lannovo.v2.model.response.PassphraseChallengeResponse;

import result.Failure;

import runtime.BooleanFlag;
import kotlin.jvm.internal.Ref.IntRef;
import runtime.Intrinsics;

import serialize.ResultCache;
import serialize.SerializerLookup;
import serialize.TypedParam;

import serializers.TypeSerializer;

import service.ProviderClient;

import app.sessions.SessionListFragment;

import signin.OAuthCallback;

import snapshot.SnapshotString;
import snapshot.StateFactory;

import surface.SurfaceFuture;
import surface.SurfaceResult;
import surface.SurfaceResultHandler;

import app.vault.session.VaultSession;

import texture.TextureHolder;
import texture.TextureState;

import app.secret.TpaSecretHelper;

import app.cache.sync.UserInfoDao;

import vault.access.EmptyVaultState;
import vaultcache.VaultCacheLocation;

import app.autolock.AppContextHolder;

import viewcompat.AnimatorCompat;
import viewcompat.OverlayUtil;
import viewcompat.ViewUtil;

import wrappers.PrimitiveWrapper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.RemoteException;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.s_2;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.zoho.accounts.lannovo.v2.database.LocalDataHelper;
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.providers.SessionProvider;
import com.zoho.sdk.vault.util.VaultComponents;
import com.zoho.sdk.vault.util.VaultDataCleaner;
import com.zoho.sdk.vault.util.VaultProvider;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One object serves many unrelated callback interfaces; kind picks the branch in shared methods
 * and first/second hold whatever that kind needs, so every cast below assumes the matching
 * constructor was used.
 */
public class MultiHandler implements Callback, OAuthCallback, SurfaceAttacher, ResultCallback, PopupCallback, TaskListener,
        ActivityResultListener, PairListener, VaultDataCleaner, SerializerLookup, ActionModeCallback, VoidListener,
        PositionCalculator {
    // Selects which behaviour the shared callback methods run
    public final int kind;
    /**
     * Meaning depends on kind; callers must pair each method with the kind that filled these
     * fields or the casts throw ClassCastException.
     */
    public Object first;
    public Object second;

    public MultiHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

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

    /**
     * Counts how many full rows a wrapping layout of span columns produces for itemCount items.
     * With span 3 and 7 items the column cycles 1,2,0,1,2,0,1 and rows reaches 2, and the trailing
     * partial row is not counted.
     */
    public static int countWrappedRows(int itemCount, int span) {
        int column = 0;
        int rows = 0;
        for (int index = 0; index < itemCount; index++) {
            // Reaching the last column closes a row and restarts at column 0.
            if (column == span - 1) {
                rows++;
                column = 0;
            } else if (column > span - 1) {
                rows++;
                column = 1;
            } else {
                column = column + 1;
            }
        }
        // Counts one extra row only if the final column index still overflows the span, which
        // happens only when span is 0 or below.
        return column + 1 > span ? rows + 1 : rows;
    }

    private final void clearState() {
    }

    @Override
    public void onAuthError(OAuthAction type, String message, Intent intent) {
        Intrinsics.checkNotNullParameter(type, "type");
        ((CallbackListener) this.first).onComplete();
    }

    @Override
    public void deleteUserConfigPref() {
        ((VaultComponents) this.first).userConfigPref.clearAll$library_release();
    }

    @Override
    public void onAuthSuccess(OAuthAction type, Intent intent) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (intent != null) {
            BroadcastManager.getInstance((FragmentActivity) this.second).sendBroadcast(intent);
        }
        ((CallbackListener) this.first).onComplete();
    }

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
        ArrayList params = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(typeArguments, 10));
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
                result = (TypeSerializer) ((Function2) this.first).apply(type, typeArguments);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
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

    @Override
    public void deleteLockConfigPref() {
        ((VaultComponents) this.first).lockConfigPref.clearAll$library_release();
    }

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
        s_2 index = new s_2(primitiveConstructor.a, PrimitiveType.class);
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

    @Override
    public boolean onActionModeCreated(ActionMode actionMode, MenuBuilder menu) {
        ViewGroup subDecor = ((AppDelegate) this.second).subDecor;
        WeakHashMap tags = ViewUtil.tags;
        // Insets are reapplied when action mode starts, since the action bar overlay changes the
        // layout.
        OverlayUtil.requestApplyInsets(subDecor);
        return ((ActionModeCallback) this.first).onActionModeCreated(actionMode, menu);
    }

    @Override
    public void deleteDbStatePref() {
        ((VaultComponents) this.first).dbStatePref.clearAll$library_release();
    }

    @Override
    public void cancel() {
        switch (this.kind) {
            case 10:
                if (((BooleanFlag) this.first).element) {
                    ((AuthFragment) this.second).showCoachMarks();
                }
                return;
            case 11:
                {
                    int sdkInt = Build.VERSION.SDK_INT;
                    BooleanFlag openedSecuritySettings = (BooleanFlag) this.first;
                    Intent intent;
                    // API 30 and up opens biometric enrollment with authenticator mask 15; API 28
                    // and 29 open fingerprint enrollment; older devices fall back to security
                    // settings and set the flag.
                    if (sdkInt >= 30) {
                        intent = new Intent("android.settings.BIOMETRIC_ENROLL")
                                .putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 15);
                        Intrinsics.checkNotNull(intent);
                    } else if (sdkInt >= 28) {
                        intent = new Intent("android.settings.FINGERPRINT_ENROLL");
                    } else {
                        openedSecuritySettings.element = true;
                        intent = new Intent("android.settings.SECURITY_SETTINGS");
                    }
                    BaseBiometricActivity activity = (BaseBiometricActivity) this.second;
                    // If nothing handles the intent, general settings open instead of the call
                    // throwing.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        try {
                            activity.startActivity(intent);
                        } catch (SecurityException unused) {
                            // The flag chooses the fallback: already on security settings goes to
                            // general settings, otherwise security settings are tried.
                            if (openedSecuritySettings.element) {
                                activity.startActivity(new Intent("android.settings.SETTINGS"));
                            } else {
                                activity.startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
                            }
                        }
                    } else {
                        activity.startActivity(new Intent("android.settings.SETTINGS"));
                    }
                    return;
                }
            default:
                AccountSessionHelper.handleAction((AccountSessionHelper) this.first, (FragmentActivity) this.second);
                return;
        }
    }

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

    @Override
    public VaultComponents selectVault() {
        VaultProvider provider = VaultComponents.provider;
        VaultComponents vaultComponents = (VaultComponents) this.first;
        Intrinsics.checkNotNullParameter(vaultComponents, "vault");
        // Makes this vault the current one in the shared registry before returning it.
        VaultComponents.registry.setCurrent(vaultComponents);
        return vaultComponents;
    }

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

    @Override
    public void deleteFiles() {
        VaultCacheLocation cacheLocation = ((VaultComponents) this.first).syncRepository.cacheLocation;
        File cacheDir = cacheLocation.context.getCacheDir();
        File sdkDir = new File(cacheDir, "zv_sdk_files");
        // kotlin.jvm.internal.Intrinsics both directories before the user's folder is recursively deleted; the user
        // directory from the cache location is deleted afterward as well.
        FileUtil.checkFile(sdkDir);
        String zuid = String.valueOf(cacheLocation.zuid);
        File userDir = new File(sdkDir, zuid);
        FileUtil.checkFile(userDir);
        FileDeleter.deleteRecursively(userDir);
        FileDeleter.deleteRecursively(cacheLocation.userDirectory());
    }

    @Override
    public void onUserSelected(UserAccount user) {
        boolean enabled = user.enabled;
        FragmentActivity activity = (FragmentActivity) this.second;
        AccountSessionHelper helper = (AccountSessionHelper) this.first;
        if (enabled) {
            AccountSessionHelper.handleEnabled(helper, user, activity);
            return;
        }
        AccountSessionHelper.handleDisabled(helper, user, activity);
    }

    @Override
    public void onRecoveryAction() {
        switch (this.kind) {
            case 4:
                {
                    Session session = (Session) this.second;
                    SessionListFragment.showSessionPicker((SessionListFragment) this.first, session);
                    return;
                }
            default:
                RecoveryActivity.handleRecovery((RecoveryActivity) this.first, (RecoveryRequest) this.second);
                return;
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, MenuBuilder menu) {
        return ((ActionModeCallback) this.first).onPrepareActionMode(actionMode, menu);
    }

    @Override
    public void onRecoveryFlow() {
        switch (this.kind) {
            case 4:
                {
                    Session session = (Session) this.second;
                    SessionListFragment.showSessionPicker((SessionListFragment) this.first, session);
                    return;
                }
            default:
                RecoveryActivity.handleRecovery((RecoveryActivity) this.first, (RecoveryRequest) this.second);
                return;
        }
    }

    @Override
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
    public void deleteEncryptionConfigPref() {
        ((VaultComponents) this.first).encryptionConfigPref.clearAll$library_release();
    }

    @Override
    public void deleteVaultKeys() {
        SessionProvider sessionProvider = ((VaultComponents) this.first).sessionProvider;
        // The cached API is dropped and preferences cleared before the master key alias is
        // removed, so nothing reads the keys after deletion.
        sessionProvider.cachedVaultApi = null;
        // commit is synchronous, so the preferences are empty when the method returns.
        sessionProvider.getPreferences().edit().clear().commit();
        AtomicBoolean initialized = VaultSyncFlags.initialized;
        // The alias comes from second's session provider, which can differ from first's.
        VaultSyncFlags.removeAlias(((VaultComponents) this.second).sessionProvider.masterKeyAlias);
    }

    @Override
    public void clearCache() {
        AppContextHolder appContextHolder = ((VaultComponents) this.first).attachmentManager;
        appContextHolder.getClass();
        Intent intent = new Intent("com.zoho.sdk.vault.action_user_logged_out");
        // The user id travels with the logout broadcast so receivers can clear only that user's
        // data.
        intent.putExtra("zuid_extra", appContextHolder.zuid);
        BroadcastManager.getInstance(appContextHolder.context).sendBroadcast(intent);
    }

    @Override
    public void onAuthenticationFailed() {
        switch (this.kind) {
            case 4:
                {
                    AutoDismissDialogFragment loadingDialog = ((SessionListFragment) this.first).loadingDialog;
                    if (loadingDialog == null) {
                        // Accessing loadingDialog before it is set throws instead of silently
                        // doing nothing.
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                    loadingDialog.dismiss();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 3:
                {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    // Results are discarded, so a failure of this kind is ignored apart from the
                    // null checks.
                    t.getMessage();
                    call.toString();
                    return;
                }
            case 13:
                {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    try {
                        // Never true; it keeps the JSONException catch legal around the crash
                        // report.
                        if (false) {
                            throw (JSONException) null;
                        }
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(t, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Context applicationContext = ((DeviceListActivity) this.first).getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    String string = applicationContext.getString(2131951797);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ((CallbackHandler) this.second).showDeviceDeleteError(string);
                    return;
                }
            case 14:
                {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(t, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String string = ((FragmentActivity) this.first).getString(2131951797);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ((UserInfoDao) this.second).reportFailure(string);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    Context applicationContext = ((FragmentActivity) this.first).getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    String string = applicationContext.getString(2131951797);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ((AccountActionHandler) this.second).showToast(string);
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(t, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        String message = null;
        switch (this.kind) {
            case 3:
                {
                    NotificationsFieldsResponse fieldsResponse = (NotificationsFieldsResponse) response.body();
                    // Updates only for a successful body; the count becomes both the page number
                    // and the selected tab.
                    if (response.isSuccessful() && fieldsResponse != null) {
                        int count = fieldsResponse.getCount();
                        IntRef pageRef = (IntRef) this.first;
                        pageRef.element = count;
                        NotificationHistoryViewModel viewModel = (NotificationHistoryViewModel) this.second;
                        LiveValue pageNumber = viewModel.pageNumber;
                        Integer boxedCount = count;
                        pageNumber.getClass();
                        pageNumber.updateState(null, boxedCount);
                        viewModel.selectedTab.update(pageRef.element);
                    }
                    return;
                }
            case 13:
                {
                    BaseResponse deleteResponse = (DeleteDeviceResponse) response.body();
                    AccountSessionHelper sessionHelper = new AccountSessionHelper();
                    DeviceListActivity deviceListActivity = (DeviceListActivity) this.first;
                    boolean isValid = AccountSessionHelper.isResponseValid(sessionHelper, deviceListActivity, "DELETE",
                            deleteResponse);
                    CallbackHandler callbackHandler = (CallbackHandler) this.second;
                    if (isValid) {
                        Intrinsics.checkNotNull(deleteResponse);
                        // Only 204 counts as a deleted device; any other status in a valid
                        // response shows the error message.
                        if (deleteResponse.getStatusCode() == 204) {
                            Context applicationContext = deviceListActivity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            String successMessage = deleteResponse.getMessage();
                            // An empty server message falls back to the local generic string.
                            if (successMessage == null || successMessage.length() == 0) {
                                successMessage = applicationContext.getString(2131951797);
                                Intrinsics.checkNotNullExpressionValue(successMessage, "getString(...)");
                            }
                            // An analytics failure is reported as a non-fatal and does not stop
                            // the success toast or reload.
                            try {
                                CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                                AnalyticsEventLogger.trackEvent("PRIMARY_DEVICE_DELETE_SUCCESS", "UNINSTALLED_DEVICES", null);
                            } catch (Exception e) {
                                ZennonixNonFatals.INSTANCE.getClass();
                                ZennonixNonFatals.a(e, null);
                            }
                            DeviceListActivity listActivity = (DeviceListActivity) callbackHandler.activity;
                            Toast.makeText(listActivity, successMessage, 0).show();
                            int pageSize = DeviceListActivity.pageSize;
                            // Reloads the device list from scratch after a delete.
                            listActivity.loadDevices(true);
                        } else {
                            String string = deviceListActivity.getString(2131951797);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            callbackHandler.showDeviceDeleteError(string);
                        }
                    } else {
                        Context applicationContext = deviceListActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        if (deleteResponse != null) {
                            message = deleteResponse.getMessage();
                        }
                        if (message == null || message.length() == 0) {
                            message = applicationContext.getString(2131951797);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        }
                        callbackHandler.showDeviceDeleteError(message);
                    }
                    return;
                }
            case 14:
                {
                    PassphraseChallengeResponse challengeResponse = (PassphraseChallengeResponse) response.body();
                    AccountSessionHelper sessionHelper = new AccountSessionHelper();
                    FragmentActivity activity = (FragmentActivity) this.first;
                    boolean isValid = AccountSessionHelper.isResponseValid(sessionHelper, activity, "POST", challengeResponse);
                    UserInfoDao userInfoDao = (UserInfoDao) this.second;
                    if (isValid) {
                        AppShortcuts.log("TPA => validate passphrase => Get challenge => Success");
                        Intrinsics.checkNotNull(challengeResponse);
                        PassphraseChallenge passphraseChallenge = challengeResponse.getChallenge();
                        Intrinsics.checkNotNullParameter(passphraseChallenge, "passphraseChallenge");
                        // The user, target activity, payload and source are read from adapter
                        // fields that this flow uses as plain holders.
                        UserAccount user = (UserAccount) userInfoDao.deleteAdapter;
                        String zuid = user.zuid;
                        FragmentActivity targetActivity;
                        String payload;
                        ConfirmPassphraseCallback confirmCallback = new ConfirmPassphraseCallback(user,
                                targetActivity = (FragmentActivity) userInfoDao.updateAdapter, passphraseChallenge,
                                payload = (String) userInfoDao.insertAdapter, (PassphraseSource) userInfoDao.callback, 3);
                        TpaManager tpaManager = (TpaManager) userInfoDao.database;
                        PassphraseComponent passphraseComponent = new PassphraseComponent(0);
                        passphraseComponent.activity = targetActivity;
                        passphraseComponent.zuid = zuid;
                        passphraseComponent.challenge = passphraseChallenge;
                        passphraseComponent.payload = payload;
                        passphraseComponent.callback = confirmCallback;
                        // The same challenge and payload go to both the confirm callback and the
                        // component passed to validation.
                        tpaManager.validatePassphrase(zuid, targetActivity, passphraseComponent);
                    } else {
                        AppShortcuts.log("TPA => validate passphrase => Get challenge => Failed");
                        Context applicationContext = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        if (challengeResponse != null) {
                            message = challengeResponse.getMessage();
                        }
                        if (message == null || message.length() == 0) {
                            message = applicationContext.getString(2131951797);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        }
                        userInfoDao.reportFailure(message);
                    }
                    return;
                }
            default:
                {
                    GetRecoveryNumberResponse recoveryResponse = (GetRecoveryNumberResponse) response.body();
                    AccountSessionHelper sessionHelper = new AccountSessionHelper();
                    FragmentActivity activity = (FragmentActivity) this.first;
                    boolean isValid = AccountSessionHelper.isResponseValid(sessionHelper, activity, "POST", recoveryResponse);
                    AccountActionHandler accountActionHandler = (AccountActionHandler) this.second;
                    if (isValid) {
                        Intrinsics.checkNotNull(recoveryResponse);
                        // Only 201 is treated as a sent verification code; other statuses in a
                        // valid response show the server message.
                        if (recoveryResponse.getStatusCode() == 201) {
                            String encryptedMobileVal = recoveryResponse.getMfaMobile().getEncryptedMobile();
                            String digestVal = recoveryResponse.getMfaMobile().getDigest();
                            Intrinsics.checkNotNullParameter(encryptedMobileVal, "encryptedMobileVal");
                            Intrinsics.checkNotNullParameter(digestVal, "digestVal");
                            PhoneVerifyDialog phoneVerifyDialog = (PhoneVerifyDialog) accountActionHandler.target;
                            phoneVerifyDialog.verificationId = encryptedMobileVal;
                            // While the dialog is busy the verification id is still stored, but
                            // the UI is not switched to code entry.
                            if (!phoneVerifyDialog.isBusy) {
                                PhoneVerifyDialogBinding binding = phoneVerifyDialog.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.codeInput.requestFocus();
                                InputMethodManager inputMethodManager = (InputMethodManager) phoneVerifyDialog.requireContext()
                                        .getSystemService("input_method");
                                Intrinsics.checkNotNull(inputMethodManager);
                                // Shows the keyboard for the code field after focus is requested.
                                inputMethodManager.toggleSoftInput(2, 0);
                                PhoneVerifyDialogBinding infoBinding = phoneVerifyDialog.binding;
                                if (infoBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                String template = phoneVerifyDialog.getString(2131953092);
                                Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
                                String mobileNumber = phoneVerifyDialog.mobileNumber;
                                if (mobileNumber == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mobileNumber");
                                    throw null;
                                }
                                String formatted = String.format(template, Arrays.copyOf(new Object[]{mobileNumber}, 1));
                                infoBinding.infoText.setText(formatted);
                                PhoneVerifyDialogBinding sendBinding = phoneVerifyDialog.binding;
                                if (sendBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                sendBinding.sendButton.setVisibility(8);
                                PhoneVerifyDialogBinding verifyBinding = phoneVerifyDialog.binding;
                                if (verifyBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                verifyBinding.verifyLayout.setVisibility(0);
                                // The resend time is recorded before the timeout task is first
                                // posted 500 ms later.
                                phoneVerifyDialog.lastResendTime = System.currentTimeMillis();
                                phoneVerifyDialog.handler.postDelayed(phoneVerifyDialog.timeoutTask, 500L);
                            }
                        } else {
                            Context applicationContext = activity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            String errorMessage = recoveryResponse.getMessage();
                            if (errorMessage == null || errorMessage.length() == 0) {
                                errorMessage = applicationContext.getString(2131951797);
                                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                            }
                            accountActionHandler.showToast(errorMessage);
                        }
                    } else {
                        Context applicationContext = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        if (recoveryResponse != null) {
                            message = recoveryResponse.getMessage();
                        }
                        if (message == null || message.length() == 0) {
                            message = applicationContext.getString(2131951797);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        }
                        accountActionHandler.showToast(message);
                    }
                    return;
                }
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
        return ((ActionModeCallback) this.first).onActionItemClicked(actionMode, item);
    }

    @Override
    public void deleteSecretTypeIdPref() {
        ((VaultComponents) this.first).defaultSecretTypesPref.clearAll$library_release();
    }

    @Override
    public void mapPointFromView(View view, float[] matrix) {
        // The matrix is reset to identity first, so any previous contents of matrix are discarded.
        MatrixHelper.reset(matrix);
        transformToRoot(view, matrix);
    }

    @Override
    public void onShow() {
        AppShortcuts.log("TPA => This is not a sync flow => Got secrets => confirmPassphrase compare => delete everything in local : #PopUpSuccess");
        LocalDataHelper instance = LocalDataHelper.INSTANCE;
        String zuid = (String) this.first;
        // Account data is deleted before secret data, and the success callback runs only after
        // both.
        LocalDataHelper.deleteAccountData(zuid);
        LocalDataHelper.deleteSecretData(zuid);
        ((ResponseCallback) this.second).onSuccess();
    }

    @Override
    public void deleteVaultInfoPref() {
        ((VaultComponents) this.first).vaultInfoPref.clearAll$library_release();
    }

    @Override
    public void onHide() {
        AppShortcuts.log("TPA => This is not a sync flow => Got secrets => confirmPassphrase compare => MArk everything as New in local : #PopUpSuccess");
        TpaSecretHelper.markAllAsNew((String) this.first);
        ((ResponseCallback) this.second).onSuccess();
    }

    @Override
    public void closeSession() {
        ((VaultComponents) this.first).sessionCloser.close("session close due to clearUserDataFromSDK()", null, false);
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
    }

    @Override
    public void deleteCurrentUserInfoPref() {
        ((VaultComponents) this.first).currentUserInfoPref.clearAll$library_release();
    }

    @Override
    public void deleteDatabase() {
        ((VaultComponents) this.first).database.clearAllTables();
    }

    @Override
    public void lockVault(VaultComponents vaultComponents) {
        // A null vault is ignored; otherwise its key manager moves to the empty state, which locks
        // it.
        if (vaultComponents != null) {
            EmptyVaultState emptyState = EmptyVaultState.INSTANCE;
            vaultComponents.keyManager.setState(emptyState, true);
        }
    }

    // Stores the two values in reverse order compared with the three-argument constructor
    public MultiHandler(int kind, Object second, Object first, boolean reversed) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public MultiHandler(Context context) {
        this.kind = 26;
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        Resources resources = context.getResources();
        this.first = resources;
        // Package name of a known resource is used as the lookup package for getStringByName.
        this.second = resources.getResourcePackageName(2131952460);
    }

    public MultiHandler(TaskAdapter taskAdapter) {
        this.kind = 9;
        this.second = new VaultSession();
        this.first = taskAdapter;
        // Must be built on the main thread.
        ThreadHelper.checkMainThread();
    }

    public MultiHandler(int kind) {
        this.kind = kind;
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

    public MultiHandler(Function2 factory) {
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
}
