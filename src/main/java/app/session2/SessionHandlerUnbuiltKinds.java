package app.session2;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.zoho.accounts.lannovo.v2.database.AppDatabase;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.database.UserDao;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.sdk.vault.preference.VaultInfoPref;
import com.zoho.sdk.vault.providers.VaultSessionProvider;
import app.auth.CallbackLambda;
import app.auth.flow.AccountSessionHelper;
import app.migration.ResultCallback;
import app.model2.UserDetails;
import app.paywall.RoomQueryHelper;
import app.scheduling.PendingTasks;
import app.source.SourceModel;
import app.source.SourceRequest;
import app.options.SourceOptions;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import vault.access.LockedVaultState;
import vault.access.OpenVaultState;
import vault.access.VaultState;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Roles of SessionHandler that no code in the app builds (only kind 7, the org-score schedule
 * reply, and kind 16, the landing page's account removal, are built): the vault state holder over
 * a vault session provider (kind 11, which keys.KeyManager is now), the image source request
 * (kind 12, of a library the app does not use), the Play services Rpc's pending-task cancel (an
 * OnCompleteListener over Rpc's private task map) and the user details reply (kind 6, over a
 * UserDetails body and a cache DAO the commit lacks). They stay out of the build (README).
 */
final class SessionHandlerUnbuiltKinds {
    public int classId;
    public Object instance;
    public Object definition;
    public Object callback;

    public SessionHandlerUnbuiltKinds(VaultInfoPref persistence, VaultSessionProvider provider) {
        this.classId = 11;
        Intrinsics.checkNotNullParameter(persistence, "persistence");
        this.instance = persistence;
        VaultState vaultState = persistence.fromPersistence();
        // A persisted open state without an active session is turned into a locked one and written
        // back. After the process is killed, the vault therefore starts locked instead of
        // appearing open.
        if (vaultState instanceof OpenVaultState && !provider.session.isActive()) {
            LockedVaultState lockedVaultState = new LockedVaultState("Vault is locked, probably due to process kill or app kill from recents", 0L, null, 0L);
            persistence.persist(lockedVaultState);
            vaultState = lockedVaultState;
        }
        MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(vaultState);
        this.definition = mutableState;
        this.callback = FlowKt.asStateFlow(mutableState);
    }

    public SessionHandlerUnbuiltKinds(SourceModel model, SourceOptions options, SourceRequest request) {
        this.classId = 12;
        this.callback = model;
        this.definition = options;
        this.instance = request;
    }

    public void cancelPendingTask(Task task) {
        PendingTasks pendingTasks = (PendingTasks) this.instance;
        String key = (String) this.definition;
        Future future = (ScheduledFuture) this.callback;
        // The key is removed under the tasks lock before cancelling. cancel(false) lets a task
        // that is already running finish.
        synchronized (pendingTasks.tasks) {
            pendingTasks.tasks.remove(key);
        }
        future.cancel(false);
    }

    public void onResponse(Call call, Response response) {
        switch (this.classId) {
            case 6: {
                UserDetails userDetailsBody = (UserDetails) response.body();
                AccountSessionHelper accountSessionHelper = new AccountSessionHelper();
                ZohoUser zohoUser2 = (ZohoUser) this.definition;
                String currentZuid = zohoUser2.zuid;
                // The user is updated only when handleAuthError returns true. zuid, email, display
                // name and first name must be present or checkNotNull throws. A missing last name
                // is stored as an empty string.
                if (accountSessionHelper.handleAuthError((Context) this.instance, userDetailsBody, currentZuid)) {
                    Intrinsics.checkNotNull(userDetailsBody);
                    String zuid = userDetailsBody.getZuid();
                    Intrinsics.checkNotNull(zuid);
                    zohoUser2.zuid = zuid;
                    String email = userDetailsBody.getEmail();
                    Intrinsics.checkNotNull(email);
                    zohoUser2.emailId = email;
                    String displayName = userDetailsBody.getDisplayName();
                    Intrinsics.checkNotNull(displayName);
                    zohoUser2.displayName = displayName;
                    String firstName = userDetailsBody.getFirstName();
                    Intrinsics.checkNotNull(firstName);
                    zohoUser2.firstName = firstName;
                    String lastName = userDetailsBody.getLastName();
                    String lastNameValue = zohoUser2.lastName = lastName == null ? "" : lastName;
                    LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
                    String userFirstName = zohoUser2.firstName;
                    String userDisplayName = zohoUser2.displayName;
                    String userEmail = zohoUser2.emailId;
                    String userId = zohoUser2.zuid;
                    Intrinsics.checkNotNullParameter(userFirstName, "userFirstName");
                    Intrinsics.checkNotNullParameter(userDisplayName, "userDisplayName");
                    Intrinsics.checkNotNullParameter(userEmail, "userEmail");
                    Intrinsics.checkNotNullParameter(userId, "zuid");
                    AppDatabase appDatabase = LannoVoDbHelper.database;
                    Intrinsics.checkNotNull(appDatabase);
                    UserDao cacheDao = appDatabase.getCacheDao();
                    cacheDao.getClass();
                    CallbackLambda updateUser = new CallbackLambda(userFirstName, lastNameValue, userDisplayName, userEmail, userId, 1);
                    RoomQueryHelper.execute(cacheDao.database, false, true, updateUser);
                    ((ResultCallback) this.callback).onSuccess();
                }
                return;
            }
        }
    }
}

/*
 * More first-commit lines that were taken out of SessionHandler with nothing in their place (kinds 4, 9 and 14
 * among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from.
 */
// SessionHandler.java, first-commit lines 14-18
import app.auth.MarkNotificationsReadCallback;

import app.lang.TypeReference;
import app.lang.TypeReferences;
import app.lang.Intrinsics;
// SessionHandler.java, first-commit lines 38-42
import app.reflect.ClassDescriptor;
import app.reflect.TypeDescriptor;
import app.reflect.TypeParameterDescriptor;
import app.reflect.TypeProjection;
import app.reflect.Variance;
// SessionHandler.java, first-commit lines 45-48
import app.paywall.MainThreadAsserter;
import app.paywall.ParcelWriter;
import app.paywall.GraphicsUtils;
import app.paywall.Preconditions;
// SessionHandler.java, first-commit line 50
import app.auth.flow.LambdaDispatcher;
// SessionHandler.java, first-commit lines 54-61
import app.emoji.EmojiMatcher;
import app.emoji.EmojiMatcherCallback;
import app.emoji.EmojiMetadata;
import app.emoji.EmojiSpan;
import app.emoji.EmojiTrieNode;
import app.emoji.GlyphChecker;
import app.emoji.compat.EmojiConstants;
import app.flatbuffer.FlatBufferReader;
// SessionHandler.java, first-commit lines 66-75
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.util.Size;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.Surface;
// SessionHandler.java, first-commit lines 78-80
import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.camera.core.impl.z_2;
// SessionHandler.java, first-commit line 84
import com.google.crypto.tink.shaded.protobuf.W_2;
// SessionHandler.java, first-commit line 91
import com.zoho.accounts.lannovo.v2.scoreapp.SecurityScoreViewModel$scheduleOrgScore$1;
// SessionHandler.java, first-commit lines 107-120
import app.tasks.ListenerBase;
import app.tasks.ListenableFuture;
import app.tasks.FutureUtils;
import app.tasks.TaskRunnable;

import app.ratelimit.ExecutorFuture;

import app.executors.InlineExecutor;
import app.executors.UiExecutor;

import app.concurrent.CompletionCallback;

import app.account.AccountActionHandler;
import app.account.CallbackHandler;
// SessionHandler.java, first-commit lines 124-126
import app.dispatch5.AppConfig;
import app.dispatch5.JobSpec;
import app.dispatch5.MultiTypeHandler;
// SessionHandler.java, first-commit lines 137-148
import app.util.DefaultValue;
import app.notify.RequestPluginConfig;
import bytes.Bytes;

import app.registry.ProviderRegistry;
import app.operations.Operation;
import app.functions.Function0;
import app.functions.Callback2;
import app.attributes.Key2;
import app.typeinfo.BodyChannel;
import app.observers.LifecycleObserver;
import app.scheduling.PendingTasks;
// SessionHandler.java, first-commit lines 163-171
import app.curve.EcPoint;
import app.field.FieldMath;

import app.data.DataBuilder;
import app.navigation.NavigationOptions;

import app.source.SourceModel;
import app.source.SourceRequest;
import app.options.SourceOptions;
// SessionHandler.java, first-commit lines 174-178
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
// SessionHandler.java, first-commit lines 180-183
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
// SessionHandler.java, first-commit line 186
import java.util.concurrent.atomic.AtomicReference;
// SessionHandler.java, first-commit lines 188-189
import app.workdata.ServiceIntent;
import app.workdata.RequestParams;
// SessionHandler.java, first-commit lines 194-195
import app.runtime.ServiceStarter;
import app.runtime.QuirksHolder;
// SessionHandler.java, first-commit lines 228-245
        switch (i) {
            case 4:
                this.instance = new HashMap();
                this.definition = new HashMap();
                this.callback = DefaultValue.VALUE;
                break;
            case 9:
                break;
            case 14:
                this.instance = new long[10];
                this.definition = new long[10];
                this.callback = new long[10];
                break;
            default:
                this.instance = new AtomicReference(ThreadKeys.EMPTY);
                this.definition = new Object();
                break;
        }
// SessionHandler.java, first-commit lines 255-341
    /**
     * Copies the three ten-element arrays of a role-14 instance, so later changes to the copy
     * leave the source untouched.
     */
    public SessionHandler(SessionHandler sessionHandler) {
        this.classId = 14;
        long[] jArr = (long[]) sessionHandler.instance;
        long[] jArr2 = (long[]) sessionHandler.definition;
        long[] jArr3 = (long[]) sessionHandler.callback;
        this.instance = Arrays.copyOf(jArr, 10);
        this.definition = Arrays.copyOf(jArr2, 10);
        this.callback = Arrays.copyOf(jArr3, 10);
    }

    /**
     * Each thread key has its own slot in the LongIntMap. Every thread whose key is EmptyKey.VALUE
     * shares the single slot held in callback. A key that was never set reads as null.
     */
    public Object getCurrentValue() {
        long jC = ThreadKeys.currentKey();
        if (jC == EmptyKey.VALUE) {
            return this.callback;
        }
        LongIntMap longIntMap = (LongIntMap) ((AtomicReference) this.instance).get();
        int iIndexOf = longIntMap.indexOf(jC);
        if (iIndexOf >= 0) {
            return longIntMap.values[iIndexOf];
        }
        return null;
    }

    public void setCurrentValue(Object payload) {
        long jC = ThreadKeys.currentKey();
        if (jC == EmptyKey.VALUE) {
            this.callback = payload;
            return;
        }
        // Writes are serialized on the lock object in definition, while reads take the map from
        // the AtomicReference without locking. An existing key is overwritten in place. A new key
        // gets a copied map that is swapped in whole, so a reader sees either the old map or the
        // new one.
        synchronized (this.definition) {
            LongIntMap longIntMap = (LongIntMap) ((AtomicReference) this.instance).get();
            int iIndexOf = longIntMap.indexOf(jC);
            if (iIndexOf >= 0) {
                longIntMap.values[iIndexOf] = payload;
                return;
            }
            ((AtomicReference) this.instance).set(longIntMap.copyWith(jC, payload));
        }
    }

    public SessionHandler(StreamConfigurationMap window, QuirksHolder quirks) {
        this.classId = 15;
        this.callback = new HashMap();
        new HashMap();
        new HashMap();
        this.instance = new AccountActionHandler(window);
        this.definition = quirks;
    }

    public SessionHandler(z_2 camera, ProcessorNode node) {
        this.classId = 3;
        this.definition = camera;
        this.instance = node;
    }

    /**
     * definition and callback are assigned before the loop because segmentGraphemes reads the trie
     * from definition. Each int[] in the set becomes a string that is scanned with a limit of one
     * match and z set to true, so the glyph check is skipped. An empty set does no scanning.
     */
    public SessionHandler(AppConfig appConfig, TpaSecretHelper helper, GlyphChecker glyphChecker, Set set) {
        this.classId = 8;
        this.instance = helper;
        this.definition = appConfig;
        this.callback = glyphChecker;
        if (!set.isEmpty()) {
            for (int[] codePoints : (Set<int[]>) set) {
                String s = new String(codePoints, 0, codePoints.length);
                MarkNotificationsReadCallback readCallback = new MarkNotificationsReadCallback(s, 3);
                segmentGraphemes(s, 0, s.length(), 1, true, readCallback);
            }
        }
    }

    public SessionHandler(VaultInfoPref persistence, VaultSessionProvider provider) {
// SessionHandler.java, first-commit lines 354-359
        MutableState mutableState = FlowFactory.create(vaultState);
        this.definition = mutableState;
        this.callback = new StateFlowHolder(mutableState);
    }

    public SessionHandler(SourceModel model, SourceOptions options, SourceRequest request) {
// SessionHandler.java, first-commit lines 571-595
    @Override
    public ProviderRegistry registerBinding(Class type, Operation provider) {
        ((HashMap) this.instance).put(type, provider);
        ((HashMap) this.definition).remove(type);
        return this;
    }

    public SessionHandler(String name, Function0 createConfiguration, Callback2 callback2) {
        this.classId = 0;
        Intrinsics.checkNotNullParameter(createConfiguration, "createConfiguration");
        this.instance = createConfiguration;
        this.definition = callback2;
        TypeReference kTypeImpl = TypeReferences.INSTANCE;
        ClassDescriptor classDescriptor = kTypeImpl.classifier(PluginDefinition.class);
        TypeDescriptor typeDescriptor = null;
        try {
            TypeProjection projection = TypeProjection.DEFAULT;
            TypeParameterDescriptor typeParameter = kTypeImpl.typeParameter(kTypeImpl.classifier(SessionHandler.class), Variance.INVARIANT);
            kTypeImpl.setUpperBounds(typeParameter, Collections.singletonList(TypeReferences.nullableTypeOf(Object.class)));
            typeDescriptor = TypeReferences.typeOf(PluginDefinition.class, GraphicsUtils.projectionOf(kTypeImpl.createType(typeParameter, Collections.EMPTY_LIST, false)));
        } catch (Throwable th) {
        }
        BodyChannel bodyChannel = new BodyChannel(classDescriptor, typeDescriptor);
        this.callback = new Key2(name, bodyChannel);
    }
// SessionHandler.java, first-commit lines 600-601
            case 6: {
                UserDetails userDetailsBody = (UserDetails) W_2.f(call, "call", response, "response");
// SessionHandler.java, first-commit lines 670-726
    @Override
    public Object createInstance(Callback2 onConfigure) {
        // onConfigure runs on the fresh configuration before it is wrapped, so the definition
        // carries the configured object.
        Object objInvoke = ((Function0) this.instance).invoke();
        onConfigure.invoke(objInvoke);
        Callback2 configure = (Callback2) this.definition;
        Key2 key = (Key2) this.callback;
        return new PluginDefinition(key, objInvoke, configure);
    }

    @Override
    public void installPlugin(Object plugin, RequestPluginConfig scope) {
        PluginDefinition definition = (PluginDefinition) plugin;
        Intrinsics.checkNotNullParameter(definition, "plugin");
        Intrinsics.checkNotNullParameter(scope, "scope");
        SessionState sessionState = new SessionState(definition.key, scope, definition.instance);
        // The callback runs first so that entries it adds to sessionState are installed by the
        // loop below. result is the instance as it stands after the callback.
        definition.callback.invoke(sessionState);
        definition.result = sessionState.instance;
        for (PluginEntry entry : (ArrayList<PluginEntry>) sessionState.entries) {
            entry.getClass();
            PluginBinding binding = entry.index;
            entry.target.install(scope, binding);
        }
    }

    @Override
    public void onFutureFailure(Throwable th) {
        // Cancellation reaches the completer as an error whose message ends in " cancelled.". Any
        // other failure completes it with null.
        boolean cancelled = th instanceof CancellationException;
        CompletionCallback completer = (CompletionCallback) this.definition;
        if (cancelled) {
            StringBuilder builder = new StringBuilder();
            String message = TextJoiner.join((String) this.callback, " cancelled.", builder);
            Preconditions.checkState(null, completer.handle(new FutureErrorWrapper(message, th)));
            return;
        }
        completer.onResult(null);
    }

    @Override
    public void onSurfaceUpdated(Object result) {
        Surface surface = (Surface) result;
        CompletionCallback completer = (CompletionCallback) this.definition;
        InlineExecutor executor = ParcelWriter.inlineExecutor();
        FutureUtils.propagate(true, (ExecutorFuture) this.instance, completer, executor);
    }

    @Override
    public Key2 getKey() {
        return (Key2) this.callback;
    }

    @Override
// SessionHandler.java, first-commit lines 742-930
    public static void doublePoint(SessionHandler handler, EcPoint point) {
        SessionHandler xyz = (SessionHandler) point.xyz;
        long[] jArr = (long[]) xyz.instance;
        long[] jArr2 = (long[]) handler.instance;
        long[] jArr3 = (long[]) point.t;
        FieldMath.multiply(jArr2, jArr, jArr3);
        long[] jArr4 = (long[]) xyz.definition;
        long[] jArr5 = (long[]) handler.definition;
        long[] jArr6 = (long[]) xyz.callback;
        FieldMath.multiply(jArr5, jArr4, jArr6);
        FieldMath.multiply((long[]) handler.callback, jArr6, jArr3);
    }

    /**
     * Results are cached per format in callback. Cached arrays, including a cached null, are
     * returned as clones so callers cannot change the cache.
     */
    public Size[] getCorrectedOutputSizes(int i) {
        HashMap map = (HashMap) this.callback;
        if (map.containsKey(i)) {
            Size[] sizeArr = (Size[]) map.get(i);
            if (sizeArr == null) {
                return null;
            }
            return (Size[]) ((Size[]) map.get(i)).clone();
        }
        Size[] sizeArrInvoke = ((StreamConfigurationMap) ((AccountActionHandler) this.instance).map).getOutputSizes(i);
        // A null or empty answer from the platform is returned as is and not cached, so the
        // platform is asked again on the next call.
        if (sizeArrInvoke == null || sizeArrInvoke.length == 0) {
            Logger.warn("StreamConfigurationMapCompat");
            return sizeArrInvoke;
        }
        QuirksHolder quirksHolder = (QuirksHolder) this.definition;
        quirksHolder.getClass();
        ArrayList arrayList = new ArrayList(Arrays.asList(sizeArrInvoke));
        // Extra sizes are added only when the quirk is present, and only for format 34 on one
        // specific device model.
        if (((ExtraSupportedOutputSizeQuirk) quirksHolder.extraSizeQuirk) != null) {
            Size[] sizeArr2 = i == 34 && "motorola".equalsIgnoreCase(Build.BRAND) && "moto e5 play".equalsIgnoreCase(Build.MODEL) ? new Size[]{new Size(1440, 1080), new Size(960, 720)} : new Size[0];
            if (sizeArr2.length > 0) {
                arrayList.addAll(Arrays.asList(sizeArr2));
            }
        }
        DeviceIdentity deviceIdentity = (DeviceIdentity) quirksHolder.device;
        deviceIdentity.getClass();
        List list;
        // Without the exclusion quirk, nothing is removed. With it, each branch picks the sizes to
        // drop by device, camera id "0" or "1", and format.
        if (((ExcludedSupportedSizesQuirk) QuirkRegistry.INSTANCE.get(ExcludedSupportedSizesQuirk.class)) == null) {
            list = new ArrayList();
        } else {
            String str = deviceIdentity.cameraId;
            boolean zEquals = "OnePlus".equalsIgnoreCase(Build.BRAND) && "OnePlus6".equalsIgnoreCase(Build.DEVICE);
            if (zEquals) {
                list = new ArrayList();
                if (str.equals("0") && i == 256) {
                    list.add(new Size(4160, 3120));
                    list.add(new Size(4000, 3000));
                }
            } else if ("OnePlus".equalsIgnoreCase(Build.BRAND) && "OnePlus6T".equalsIgnoreCase(Build.DEVICE)) {
                list = new ArrayList();
                if (str.equals("0") && i == 256) {
                    list.add(new Size(4160, 3120));
                    list.add(new Size(4000, 3000));
                }
            } else if ("HUAWEI".equalsIgnoreCase(Build.BRAND) && "HWANE".equalsIgnoreCase(Build.DEVICE)) {
                list = new ArrayList();
                if (str.equals("0") && (i == 34 || i == 35)) {
                    list.add(new Size(720, 720));
                    list.add(new Size(400, 400));
                }
            } else if (ExcludedSupportedSizesQuirk.c()) {
                list = new ArrayList();
                if (str.equals("0")) {
                    if (i == 34) {
                        list.add(new Size(4128, 3096));
                        list.add(new Size(4128, 2322));
                        list.add(new Size(3088, 3088));
                        list.add(new Size(3264, 2448));
                        list.add(new Size(3264, 1836));
                        list.add(new Size(2048, 1536));
                        list.add(new Size(2048, 1152));
                        list.add(new Size(1920, 1080));
                    } else if (i == 35) {
                        list.add(new Size(4128, 2322));
                        list.add(new Size(3088, 3088));
                        list.add(new Size(3264, 2448));
                        list.add(new Size(3264, 1836));
                        list.add(new Size(2048, 1536));
                        list.add(new Size(2048, 1152));
                        list.add(new Size(1920, 1080));
                    }
                } else if (str.equals("1") && (i == 34 || i == 35)) {
                    list.add(new Size(3264, 2448));
                    list.add(new Size(3264, 1836));
                    list.add(new Size(2448, 2448));
                    list.add(new Size(1920, 1920));
                    list.add(new Size(2048, 1536));
                    list.add(new Size(2048, 1152));
                    list.add(new Size(1920, 1080));
                }
            } else if (ExcludedSupportedSizesQuirk.b()) {
                list = new ArrayList();
                if (str.equals("0")) {
                    if (i == 34) {
                        list.add(new Size(4128, 3096));
                        list.add(new Size(4128, 2322));
                        list.add(new Size(3088, 3088));
                        list.add(new Size(3264, 2448));
                        list.add(new Size(3264, 1836));
                        list.add(new Size(2048, 1536));
                        list.add(new Size(2048, 1152));
                        list.add(new Size(1920, 1080));
                    } else if (i == 35) {
                        list.add(new Size(2048, 1536));
                        list.add(new Size(2048, 1152));
                        list.add(new Size(1920, 1080));
                    }
                } else if (str.equals("1") && (i == 34 || i == 35)) {
                    list.add(new Size(2576, 1932));
                    list.add(new Size(2560, 1440));
                    list.add(new Size(1920, 1920));
                    list.add(new Size(2048, 1536));
                    list.add(new Size(2048, 1152));
                    list.add(new Size(1920, 1080));
                }
            } else if (!"REDMI".equalsIgnoreCase(Build.BRAND) || !"joyeuse".equalsIgnoreCase(Build.DEVICE)) {
                Logger.warn("ExcludedSupportedSizesQuirk");
                list = Collections.EMPTY_LIST;
            } else {
                list = new ArrayList();
                if (str.equals("0") && i == 256) {
                    list.add(new Size(9280, 6944));
                }
            }
        }
        // Removal uses Size equality. A list that becomes empty is logged, but it is still cached
        // and returned.
        if (!list.isEmpty()) {
            arrayList.removeAll(list);
        }
        if (arrayList.isEmpty()) {
            Logger.warn("OutputSizesCorrector");
        }
        Size[] sizeArr3 = (Size[]) arrayList.toArray(new Size[0]);
        map.put(i, sizeArr3);
        return (Size[]) sizeArr3.clone();
    }

    /**
     * Requires both parameters and key material. The key length must equal params.keySize. An ID
     * must be given exactly when the variant is not NO_ID_REQUIREMENT. Any mismatch throws
     * GeneralSecurityException.
     */
    public AesEaxKey buildKey() throws GeneralSecurityException {
        AesEaxParameters params = (AesEaxParameters) this.instance;
        if (params != null) {
            CallbackHandler callbackHandler = (CallbackHandler) this.definition;
            if (callbackHandler != null) {
                int length = ((Bytes) callbackHandler.target).data.length;
                if (params.keySize != length) {
                    throw new GeneralSecurityException("Key size mismatch");
                }
                AesEaxVariant variant = AesEaxVariant.NO_ID_REQUIREMENT;
                AesEaxVariant variant2 = params.variant;
                if (variant2 != variant && (Integer) this.callback == null) {
                    throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                }
                if (variant2 == variant && (Integer) this.callback != null) {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }
                if (variant2 == variant) {
                    Bytes.wrap(new byte[0]);
                } else if (variant2 == AesEaxVariant.ID_PREFIX_ZERO) {
                    Bytes.wrap(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.callback).intValue()).array());
                } else {
                    // A variant outside the three known ones throws IllegalStateException rather
                    // than GeneralSecurityException.
                    if (variant2 != AesEaxVariant.ID_PREFIX_ONE) {
                        throw new IllegalStateException("Unknown AesEaxParameters.Variant: " + ((AesEaxParameters) this.instance).variant);
                    }
                    Bytes.wrap(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) this.callback).intValue()).array());
                }
                return new AesEaxKey();
            }
        }
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
    }
// SessionHandler.java, first-commit lines 944-1153
    /**
     * Handles only key events with no modifier keys and a collapsed cursor. With z true, a span
     * starting at the cursor is deleted; with z false, a span ending at the cursor is deleted. A
     * cursor strictly inside a span removes the whole span. Only the first matching span is
     * deleted, and false means the caller should handle the key itself.
     */
    public static boolean deleteSpanAtCursor(Editable editable, KeyEvent keyEvent, boolean z) {
        if (KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                EmojiSpan[] emojiSpanArr = editable.getSpans(selectionStart, selectionEnd, EmojiSpan.class);
                if (emojiSpanArr != null && emojiSpanArr.length > 0) {
                    for (EmojiSpan emojiSpan : emojiSpanArr) {
                        int spanStart = editable.getSpanStart(emojiSpan);
                        int spanEnd = editable.getSpanEnd(emojiSpan);
                        if (z && spanStart == selectionStart || !z && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd) {
                            editable.delete(spanStart, spanEnd);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The low two bits of flags cache the glyph check: 0 means unchecked, 1 unsupported, and 2
     * supported. Bit 4 is preserved. Paint.hasGlyph therefore runs at most once per metadata
     * object.
     */
    public boolean isGlyphSupported(CharSequence charSequence, int i, int i2, EmojiMetadata emojiMetadata) {
        int i3;
        if ((emojiMetadata.flags & 3) == 0) {
            GlyphChecker glyphChecker = (GlyphChecker) this.callback;
            FlatBufferReader reader = emojiMetadata.getReader();
            int iFieldOffset = reader.fieldOffset(8);
            if (iFieldOffset != 0) {
                ((ByteBuffer) reader.buffer).getShort(iFieldOffset + reader.position);
            }
            glyphChecker.getClass();
            ThreadLocal threadLocal = GlyphChecker.BUILDER;
            if (threadLocal.get() == null) {
                threadLocal.set(new StringBuilder());
            }
            // The thread-local builder is reused across calls and cleared before each use.
            StringBuilder sb = (StringBuilder) threadLocal.get();
            sb.setLength(0);
            while (i < i2) {
                sb.append(charSequence.charAt(i));
                i++;
            }
            Paint paint = glyphChecker.paint;
            String string = sb.toString();
            int level = EmojiConstants.LEVEL;
            boolean z = paint.hasGlyph(string);
            int i4 = emojiMetadata.flags & 4;
            if (z) {
                i3 = i4 | 2;
            } else {
                i3 = i4 | 1;
            }
            emojiMetadata.flags = i3;
        }
        if ((emojiMetadata.flags & 3) == 2) {
            return true;
        }
        return false;
    }

    /**
     * Scans charSequence from i to i2 for emoji sequences in the trie held by the AppConfig in
     * definition, and reports at most i3 of them to emojiMatcherCallback. When z is false, a match
     * whose glyph the font can draw is skipped, so only sequences the font cannot draw are
     * reported. When z is true, every match is reported. i must be a valid index below the length,
     * because the first code point is read before any bound check.
     */
    public Object segmentGraphemes(CharSequence charSequence, int i, int i2, int i3, boolean z, EmojiMatcherCallback emojiMatcherCallback) {
        EmojiMatcher emojiMatcher = new EmojiMatcher((EmojiTrieNode) ((AppConfig) this.definition).trieRoot);
        int iCodePointAt = Character.codePointAt(charSequence, i);
        boolean keepGoing = true;
        int i4 = 0;
        outer:
        while (true) {
            int start = i;
            // The inner loop stops when the range is used up, when i3 matches have been reported,
            // or when the callback returned false from onGrapheme.
            while (i < i2 && i4 < i3 && keepGoing) {
                SparseArray sparseArray = ((EmojiTrieNode) emojiMatcher.node).children;
                EmojiTrieNode emojiTrieNode;
                if (sparseArray == null) {
                    emojiTrieNode = null;
                } else {
                    emojiTrieNode = (EmojiTrieNode) sparseArray.get(iCodePointAt);
                }
                // 1: no match, 2: keep matching, 3: match complete
                int action;
                if (emojiMatcher.state != 2) {
                    if (emojiTrieNode == null) {
                        emojiMatcher.reset();
                        action = 1;
                    } else {
                        emojiMatcher.state = 2;
                        emojiMatcher.node = emojiTrieNode;
                        emojiMatcher.matchLength = 1;
                        action = 2;
                    }
                } else if (emojiTrieNode != null) {
                    emojiMatcher.node = emojiTrieNode;
                    emojiMatcher.matchLength++;
                    action = 2;
                } else if (iCodePointAt == 65038) {
                    emojiMatcher.reset();
                    action = 1;
                } else if (iCodePointAt != 65039) {
                    EmojiTrieNode emojiTrieNode2 = (EmojiTrieNode) emojiMatcher.node;
                    if (emojiTrieNode2.metadata != null) {
                        // A single-code-point match is kept only when isMatchValid agrees. Longer
                        // matches are accepted as soon as the trie node carries metadata.
                        if (emojiMatcher.matchLength == 1) {
                            if (!emojiMatcher.isMatchValid()) {
                                emojiMatcher.reset();
                                action = 1;
                            } else {
                                emojiMatcher.match = (EmojiTrieNode) emojiMatcher.node;
                                emojiMatcher.reset();
                                action = 3;
                            }
                        } else {
                            emojiMatcher.match = emojiTrieNode2;
                            emojiMatcher.reset();
                            action = 3;
                        }
                    } else {
                        emojiMatcher.reset();
                        action = 1;
                    }
                } else {
                    action = 2;
                }
                emojiMatcher.lastCodePoint = iCodePointAt;
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue;
                        }
                        // On a completed match the current code point has not been consumed. The
                        // outer loop therefore restarts with start at i, and that code point
                        // begins the next attempt.
                        if (!z && isGlyphSupported(charSequence, start, i, ((EmojiTrieNode) emojiMatcher.match).metadata)) {
                            continue outer;
                        }
                        keepGoing = emojiMatcherCallback.onGrapheme(charSequence, start, i, ((EmojiTrieNode) emojiMatcher.match).metadata);
                        i4++;
                        continue outer;
                    }
                    i = Character.charCount(iCodePointAt) + i;
                    if (i < i2) {
                        iCodePointAt = Character.codePointAt(charSequence, i);
                    }
                    continue;
                }
                // A failed attempt moves on exactly one code point past where it started, not to
                // i, so a sequence that begins inside the failed span is still found. For example,
                // with start at 5 and a surrogate pair there, scanning resumes at 7.
                i = Character.charCount(Character.codePointAt(charSequence, start)) + start;
                if (i < i2) {
                    iCodePointAt = Character.codePointAt(charSequence, i);
                }
                continue outer;
            }
            // Reports a match still open when the range ends. The same length, limit, stop-flag
            // and glyph rules apply as inside the loop.
            if (emojiMatcher.state == 2 && ((EmojiTrieNode) emojiMatcher.node).metadata != null
                    && (emojiMatcher.matchLength > 1 || emojiMatcher.isMatchValid()) && i4 < i3 && keepGoing
                    && (z || !isGlyphSupported(charSequence, start, i, ((EmojiTrieNode) emojiMatcher.node).metadata))) {
                emojiMatcherCallback.onGrapheme(charSequence, start, i, ((EmojiTrieNode) emojiMatcher.node).metadata);
            }
            return emojiMatcherCallback.getResult();
        }
    }

    /**
     * Must run on the main thread. The camera is passed only when the link has a camera transform.
     */
    public void linkConsumer(UseCaseLink useCaseLink, Map.Entry entry) {
        UseCaseLink value = (UseCaseLink) entry.getValue();
        Size surfaceSize = useCaseLink.spec.resolution;
        Rect cropRect = ((CameraOutputKey) entry.getKey()).cropRect;
        z_2 camera = useCaseLink.hasCameraTransform ? (z_2) this.definition : null;
        int rotationDegrees = ((CameraOutputKey) entry.getKey()).rotationDegrees;
        boolean mirror = ((CameraOutputKey) entry.getKey()).mirror;
        OutputConfig outputConfig = new OutputConfig(surfaceSize, cropRect, camera, rotationDegrees, mirror);
        int fileFormat = ((CameraOutputKey) entry.getKey()).format;
        value.getClass();
        MainThreadAsserter.assertMainThread();
        value.validate();
        Preconditions.checkState("Consumer can only be linked once.", !value.linked);
        // linked is set before the asynchronous work starts, so a second call fails the check
        // above even while the first is still pending.
        value.linked = true;
        CameraInfoHolder cameraInfoHolder = value.surface;
        ListenableFuture listenableFuture = FutureUtils.transformAsync(cameraInfoHolder.getSurfaceFuture(), new CameraUseCaseTask(value, cameraInfoHolder, fileFormat, outputConfig, null), ParcelWriter.uiExecutor());
        MultiTypeHandler handler = new MultiTypeHandler(this, value);
        UiExecutor executor = ParcelWriter.uiExecutor();
        // The result listener runs on the UI executor, the same executor that ran the transform.
        listenableFuture.addListener(new TaskRunnable(0, listenableFuture, handler), executor);
    }
