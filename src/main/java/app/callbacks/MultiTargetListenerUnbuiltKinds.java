package app.callbacks;

import passphrase.ForgotPassphraseFragment;

import app.auth.flow.AppShortcuts;
import com.zoho.accounts.lannovo.v2.listener.CommonListener;
import kotlin.jvm.internal.Intrinsics;

/** Kinds of MultiTargetListener that no code in the app builds: the forgot-passphrase screen's reset answers (ForgotPassphraseFragment, a
 * class the commit lacks). They stay out of the build (README). */
final class MultiTargetListenerUnbuiltKinds {
    public final Object target;

    MultiTargetListenerUnbuiltKinds(Object target) {
        this.target = target;
    }

    public void onPassphraseResetFailed() {
        AppShortcuts.log("FORGOT PASSPHRASE => SET NEW PASS FAIL");
        ForgotPassphraseFragment fragment = (ForgotPassphraseFragment) this.target;
        fragment.hideProgress();
        CommonListener commonListener = fragment.commonListener;
        if (commonListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonListener");
            throw null;
        }
        String string = fragment.getString(2131952148);
        commonListener.onFailure(string);
    }

    public void onPassphraseResetSuccess() {
        AppShortcuts.log("FORGOT PASSPHRASE => SET NEW PASS SUCCESS");
        ForgotPassphraseFragment fragment = (ForgotPassphraseFragment) this.target;
        fragment.hideProgress();
        CommonListener commonListener = fragment.commonListener;
        if (commonListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonListener");
            throw null;
        }
        commonListener.onSuccess();
    }
}

/*
 * More first-commit lines that were taken out of MultiTargetListener with nothing in their place (kinds 2, 1,
 * 9, 15, 20 and 25 among them, with the members and imports that went with them). No build needs them: they
 * stand here unchanged, in their order, each under the first-commit line range it came from.
 */
// MultiTargetListener.java, first-commit lines 31-38
import coroutines.NoMatchingBranchException;

import util.ParametersUtil;
import util.TextFields;

import vault.network.EncodedParamsBuilder;
import vault.network.FocusTargetState;
import vault.network.ParamEncoder;
// MultiTargetListener.java, first-commit lines 85-87
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
// MultiTargetListener.java, first-commit lines 92-93
import com.google.android.gms.location.LocationResult;
import com.google.crypto.tink.shaded.protobuf.W_2;
// MultiTargetListener.java, first-commit lines 118-119
import gmsapi.ListenerNotifier;
import gmsapi.RemoteInvocation;
// MultiTargetListener.java, first-commit lines 133-143
import handlers.EventHook;
import handlers.MainThreadCallback;

import inject.InstanceProvider;
import inject.ProvidedInstance;

import checks.Nulls;

import auth.ResultType;

import location.LocationResultListener;
// MultiTargetListener.java, first-commit lines 169-185
import registry.ListenerRegistry;

import app.lannovo.ui.ImportDialogs;

import appstate.ApplicationHolder;

import logging.Logs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
// MultiTargetListener.java, first-commit lines 188-195
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.utils.DFS;
// MultiTargetListener.java, first-commit lines 215-227
    public MultiTargetListener(AuthApiClient client, com.google.android.gms.auth.api.identity.g_2 request) {
        this.kind = 5;
        this.target = request;
    }

    // Walks the registered listeners, recursing once per entry.
    public static void visitRegistered() {
        MultiTargetListener[] listeners = ListenerRegistry.listeners;
        for (MultiTargetListener listener : listeners) {
            listener.getClass();
            visitRegistered();
        }
    }
// MultiTargetListener.java, first-commit lines 241-292
    }

    @Override
    public PasswordlessFragment resolveValue(long time, PasswordlessFragment start, PasswordlessFragment end,
            PasswordlessFragment velocity) {
        return ((AnimationSpecDelegate) this.target).resolveValue(time, start, end, velocity);
    }

    /**
     * kind 2 sends a CredentialRequest to the identity credential service as transaction 10; every
     * other kind sends the g_2 request to the auth service as transaction 1. Each reply goes to a
     * callback bound to the task source.
     */
    @Override
    public void accept(Object client, Object taskSource) {
        Object payload = this.target;
        switch (this.kind) {
            case 2: {
                TaskSource source = (TaskSource) taskSource;
                com.google.android.gms.common.internal.a_2 gmsClient = (CredentialServiceClient) client;
                CredentialResultCallback callback = new CredentialResultCallback(3, source);
                CredentialService service = (CredentialService) gmsClient.r();
                CallOptions options = new CallOptions(-1, -1, 0, true);
                CallOptionsParcel optionsParcel = new CallOptionsParcel(options);
                CredentialServiceProxy proxy = (CredentialServiceProxy) service;
                Parcel parcel = Parcel.obtain();
                // The interface token must be written first, because the receiving binder checks
                // it before reading the callback and the parcelables.
                parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                int marker = ParcelHelper.marker;
                // The write order is callback binder, request, then options, and it must match the
                // order the service reads them in.
                parcel.writeStrongBinder(callback);
                ParcelHelper.writeParcelable(parcel, (CredentialRequest) payload);
                ParcelHelper.writeParcelable(parcel, optionsParcel);
                proxy.transact(parcel, 10);
                return;
            }
            default: {
                com.google.android.gms.common.internal.a_2 gmsClient = (AuthServiceClient) client;
                TaskSource source = (TaskSource) taskSource;
                AuthResultCallback callback = new AuthResultCallback(0, source);
                AuthBinderProxy proxy = (AuthServiceProxy) gmsClient.r();
                com.google.android.gms.auth.api.identity.g_2 request = (com.google.android.gms.auth.api.identity.g_2) payload;
                Parcel parcel = proxy.obtainParcel();
                int marker = AuthParcels.marker;
                parcel.writeStrongBinder(callback);
                AuthParcels.writeParcelable(parcel, request);
                proxy.transact(parcel, 1);
                return;
            }
        }
// MultiTargetListener.java, first-commit lines 300-436
    public void addEncodedParameter(String name, String value) {
        // Names are encoded with the flag false and values with true, so the two are escaped
        // differently.
        String encodedName = ParamEncoder.encode(name, false);
        String encodedValue = ParamEncoder.encode(value, true);
        ((EncodedParamsBuilder) this.target).append(encodedName, encodedValue);
    }

    public FocusTargetState build() {
        return ParametersUtil.build((EncodedParamsBuilder) this.target);
    }

    /**
     * Picks a decoder from the content type and the URL path without its query: zip types or
     * ".lottie" read as zip, gzip types or ".tgs" as gzip, anything else as plain JSON.
     */
    public SecretDraftCallback fromInputStream(Context context, String url, InputStream stream, String contentType,
            String cacheKey) throws IOException {
        // A missing content type falls back to JSON, so the contains checks below never see null.
        if (contentType == null) {
            contentType = "application/json";
        }
        boolean contains = contentType.contains("application/zip");
        FrameThread frameThread = (FrameThread) this.target;
        ClickHandler clickHandler;
        SecretDraftCallback result;
        if (!contains && !contentType.contains("application/x-zip")
                && !contentType.contains("application/x-zip-compressed")
                && !url.split("\\?")[0].endsWith(".lottie")) {
            if (!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip")
                    && !url.split("\\?")[0].endsWith(".tgs")) {
                Logs.debug();
                clickHandler = ClickHandler.JSON;
                // With a cache key the stream is first written to a temp file and parsed from
                // there; without one it is parsed directly and no cache file is kept.
                if (cacheKey != null) {
                    File file = frameThread.writeTempFile(url, stream, clickHandler);
                    result = RequestExecutor.fromJsonStream(new FileInputStream(file.getAbsolutePath()), url);
                } else {
                    result = RequestExecutor.fromJsonStream(stream, null);
                }
            } else {
                Logs.debug();
                clickHandler = ClickHandler.GZIP;
                if (cacheKey != null) {
                    File file = frameThread.writeTempFile(url, stream, clickHandler);
                    result = RequestExecutor.fromJsonStream(new GZIPInputStream(new FileInputStream(file)), url);
                } else {
                    result = RequestExecutor.fromJsonStream(new GZIPInputStream(stream), null);
                }
            }
        } else {
            Logs.debug();
            clickHandler = ClickHandler.ZIP;
            if (cacheKey != null) {
                File file = frameThread.writeTempFile(url, stream, clickHandler);
                result = RequestExecutor.fromZipStream(context, new ZipInputStream(new FileInputStream(file)), url);
            } else {
                result = RequestExecutor.fromZipStream(context, new ZipInputStream(stream), null);
            }
        }
        // Move the temporary cache file to its final name once parsing succeeded.
        if (cacheKey != null && result.value != null) {
            String fileName = FrameThread.fileNameForUrl(url, clickHandler, true);
            File file = new File(frameThread.getCacheDir(), fileName);
            // Every ".temp" in the path is removed, not just a trailing suffix, so a directory
            // name holding ".temp" would change too.
            String finalPath = file.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(finalPath);
            boolean renamed = file.renameTo(finalFile);
            finalFile.toString();
            Logs.debug();
            // A failed rename is only logged; the parsed result is still returned.
            if (!renamed) {
                Logs.warn("Unable to rename cache file " + file.getAbsolutePath() + " to " + finalFile.getAbsolutePath()
                        + ".");
            }
        }
        return result;
    }

    public LoadState getState() {
        return (LoadState) ((StateCell) this.target).getValue();
    }

    // Replaces the current state unless it is failed or a progress state of equal or higher level.
    public void updateState(LoadState newState) {
        StateCell cell;
        Object expected;
        LoadState current;
        do {
            cell = (StateCell) this.target;
            Object value;
            expected = value = cell.getValue();
            current = (LoadState) value;
            // Idle and InitialState always accept the new state; any other state must be
            // ProgressState or FailedState, or NoMatchingBranchException is thrown.
            if (current instanceof IdleState ? false : !Nulls.areEqual(current, InitialState.INSTANCE)) {
                if (!(current instanceof ProgressState)) {
                    if (!(current instanceof FailedState)) {
                        throw new NoMatchingBranchException();
                    }
                    // A failed state is sticky: the new state is dropped and the current value is
                    // written back unchanged.
                    continue;
                }
                // Progress only moves forward: with current level 3, a new state of level 3 or
                // lower is ignored and one of level 4 replaces it.
                int level = current.level;
                if (newState.level <= level) {
                    continue;
                }
            }
            current = newState;
        } while (!cell.compareAndSet(expected, current));
    }

    @Override
    public boolean isEndless() {
        ((AnimationSpecDelegate) this.target).getClass();
        return false;
    }

    /**
     * Maps the input synchronously and wraps the result in an already-completed future.
     */
    @Override
    public PendingResult apply(Object input) {
        return FutureFactory.immediate(((ValueMapper) this.target).apply(input));
    }

    @Override
    public Set getKeys() {
        // Builds the parameters from the current builder contents on every call, so the keys show
        // only what was appended up to then.
        return ((OptionsPanelBindingBase) ParametersUtil.build((EncodedParamsBuilder) this.target)).names();
    }
// MultiTargetListener.java, first-commit line 440
        int marker = SetupSecondaryActivity.marker;
// MultiTargetListener.java, first-commit lines 447-460
    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 1: {
                Void unused = (Void) result;
                return;
            }
            default: {
                Void unused = (Void) result;
                ((Completable) this.target).complete();
                return;
            }
        }
    }
// MultiTargetListener.java, first-commit lines 481-506
    @Override
    public Iterable getNeighbors(Object current) {
        ClassifierDescriptor descriptor = (ClassDescriptor) current;
        StyleKey[] styleKeys = JvmBuiltInsCustomizer.i;
        Collection<KotlinType> supertypes = descriptor.getTypeConstructor().getSupertypes();
        Iterable<KotlinType> iterable = (Iterable) supertypes;
        ArrayList list = new ArrayList<>();
        for (KotlinType type : iterable) {
            ClassifierDescriptor declarationDescriptor = type.getConstructor().getDeclarationDescriptor();
            ClassDescriptor mapped = null;
            ClassifierDescriptor original;
            if (declarationDescriptor != null) {
                original = declarationDescriptor.getOriginal();
            } else {
                original = null;
            }
            ClassDescriptor classDescriptor;
            if (original instanceof ClassDescriptor) {
                classDescriptor = (ClassDescriptor) original;
            } else {
                classDescriptor = null;
            }
            if (classDescriptor != null) {
                mapped = ((JvmBuiltInsCustomizer) this.target).a(classDescriptor);
                // With no mapping the descriptor itself is used, so a class supertype is never
                // dropped.
// MultiTargetListener.java, first-commit lines 508-525
                    mapped = classDescriptor;
                }
            }
            if (mapped != null) {
                list.add(mapped);
            }
        }
        return list;
    }

    @Override
    public void addEncodedParameters(String name, List values) {
        String encodedName = ParamEncoder.encode(name, false);
        // Presizes the list from the input, with 10 used when no size is known, as decided by
        // sizeOrDefault.
        ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(values, 10));
        for (String value : (List<String>) values) {
            list.add(ParamEncoder.encode(value, true));
// MultiTargetListener.java, first-commit lines 576-580
    @Override
    public PasswordlessFragment resolveVelocity(long time, PasswordlessFragment start, PasswordlessFragment end,
            PasswordlessFragment velocity) {
        return ((AnimationSpecDelegate) this.target).resolveVelocity(time, start, end, velocity);
    }
// MultiTargetListener.java, first-commit line 627
    @Override
// MultiTargetListener.java, first-commit lines 711-714
    @Override
    public void notifyListener(Object listener) {
        ((LocationResultListener) listener).onLocationResult((LocationResult) this.target);
    }
// MultiTargetListener.java, first-commit line 822
    @Override
// MultiTargetListener.java, first-commit line 838
    @Override
// MultiTargetListener.java, first-commit lines 842-846
    }

    @Override
    public void onPassphraseResetFailed() {
        DebugLog.log("FORGOT PASSPHRASE => SET NEW PASS FAIL");
// MultiTargetListener.java, first-commit lines 858-864
    @Override
    public void onError(Throwable e) {
        try {
            ((ResourceHandle) this.target).close();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
// MultiTargetListener.java, first-commit line 870
    @Override
// MultiTargetListener.java, first-commit line 881
    @Override
// MultiTargetListener.java, first-commit lines 930-956
    /**
     * Chooses what target holds from kind: 9 uses a lock object and creates a main-looper handler,
     * 15 a ThreadLocal, 20 a state cell that starts at InitialState, 25 an access-ordered
     * LinkedHashMap, and any other kind an object picked by SDK level.
     */
    public MultiTargetListener(int i) {
        this.kind = i;
        switch (i) {
            case 9:
                this.target = new Object();
                new Handler(Looper.getMainLooper(), new MainThreadCallback(this, 0));
                return;
            case 15:
                this.target = new ThreadLocal<>();
                return;
            case 20:
                this.target = StateCells.create(InitialState.INSTANCE);
                return;
            case 25:
                // With accessOrder true, every get moves the entry to the end, so iteration runs
                // from least to most recently used.
                this.target = new LinkedHashMap<>(0, 0.75F, true);
                return;
            default:
                this.target = Build.VERSION.SDK_INT >= 28 ? new ImportDialogs(2) : new ApplicationHolder();
                return;
        }
