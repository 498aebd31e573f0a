package app.core;

/*
 * First-commit lines that were taken out of TaskDispatcher with nothing in their place (kinds 1, 0, 2, 13, 14,
 * 26, 19, 15, 11, 3, 5, 6 and 25 among them, with the members and imports that went with them). No build needs
 * them: they stand here unchanged, in their order, each under the first-commit line range it came from, and
 * stay out of the build (build/excludes.txt, README).
 */
// TaskDispatcher.java, first-commit line 7
import app.paywall.ParcelWriter;
// TaskDispatcher.java, first-commit line 10
import app.util.TasksAwaitKt;
// TaskDispatcher.java, first-commit lines 13-14
import app.api.ApiFailure;
import app.auth.LoginSyncHelper;
// TaskDispatcher.java, first-commit lines 16-21
import app.camera.provider.ProcessCameraProvider;
import app.collection.IndexedMap;
import app.components.ComponentDefinition;
import app.components.DependencyFactory;
import app.concurrent.ListenableResult;
import app.core2.ActionConsumer;
// TaskDispatcher.java, first-commit lines 39-46
import app.dispatch.BeginSignInController;
import app.dispatch.SignInResultRunnable;
import app.dispatch.TaskResultReceiver;
import app.dispatch.create.CreatePublicKeyController;
import app.dispatch.create.CreateResultRunnable;
import app.dispatch5.CallbackHolder;
import app.dispatch5.MultiTypeHandler;
import app.dispatchers.IoDispatcher;
// TaskDispatcher.java, first-commit lines 48-68
import app.events.DatabaseFunction;
import app.events.EventStore;
import app.events.MetadataEntry;
import app.events.StoreConfig;
import app.events.StoredEvent;
import app.executors.CallbackExecutor;
import app.executors.SequentialExecutor;
import app.future.Completer;
import app.future.CompleterResolver;
import app.futures.AsyncTransform;
import app.futures.FutureCallbackRunner;
import app.futures.FutureChain;
import app.futures.FutureUtils;
import app.futures.ImmediateFuture;
import app.glutil.GlChecks;
import app.glutil.InputFormat;
import app.log.LogHelper;
import app.logging.DropReason;
import app.messaging.FunctionAdapter;
import app.messaging.IntentHandler;
import app.messaging.RequestDeduplicator;
// TaskDispatcher.java, first-commit lines 83-98
import app.security.EventContextBuilder;
import app.security.PassphraseComponent;
import app.session.CaptureSession;
import app.session.FocusHandler;
import app.session.MessageFormatter;
import app.sessions.SwitchRunnable;
import app.sync.GuardedSection;
import app.tasks.CompletableTask;
import app.tasks.TaskCompleteListener;
import app.tasks.TaskContinuation;
import app.tasks.TaskFailureListener;
import app.transport.EventContext;
import app.transport.EventRecord;
import app.ui.SwitchLambda;
import app.upload.UploadJob;
// TaskDispatcher.java, first-commit lines 102-103
import app.version.LibraryVersion;
import app.zoom.ZoomValue;
// TaskDispatcher.java, first-commit lines 106-107
import android.app.Application;
import android.content.Context;
// TaskDispatcher.java, first-commit lines 109-117
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Surface;
// TaskDispatcher.java, first-commit lines 121-122
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.FirebaseCommonRegistrar;
// TaskDispatcher.java, first-commit lines 129-137
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
// TaskDispatcher.java, first-commit line 139
import java.util.concurrent.atomic.AtomicReference;
import com.google.android.gms.tasks.TaskCompletionSource;
// TaskDispatcher.java, first-commit lines 173-431
    @Override
    public final Object queryEvents(Object database) {
        // Role as an event query: target is the EventStore and payload the EventContext whose
        // priority is loaded first.
        Object _this_ = this.target;
        Object _event_ = this.payload;
        SQLiteDatabase _db_ = (SQLiteDatabase) database;
        EventStore _store_ = (EventStore) _this_;
        StoreConfig _limits_ = _store_.config;
        int _limit_ = _limits_.loadBatchSize;
        EventContext _ctx_ = (EventContext) _event_;
        ArrayList<StoredEvent> result = _store_.loadEvents(_db_, _ctx_, _limit_);
        // Fill the remaining batch with events of the other priorities.
        for (EventPriority priority : EventPriority.values()) {
            if (priority == _ctx_.priority) continue;
            final int currentLimit = _limits_.loadBatchSize;

            int resultSize = result.size();
            // Stop once the batch is full; every later query would be asked for zero or fewer
            // rows.
            if (currentLimit - resultSize <= 0) {
                break;
            }

            // The sub-context keeps the backend name and extras and changes only the priority, so
            // other backends' events never join this batch.
            EventContextBuilder builder = EventContext.builder();
            builder.setBackendName(_ctx_.backendName);
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            builder.priority = priority;
            builder.extras = _ctx_.extras;
            EventContext subCtx = builder.build();

            // Asks only for the space still free, so the total never passes loadBatchSize, e.g.
            // limit 100 with 70 loaded asks for 30.
            ArrayList<StoredEvent> nextElements = _store_.loadEvents(_db_, subCtx, currentLimit - resultSize);
            result.addAll(nextElements);
        }
        Map<Long, Set<MetadataEntry>> _meta_ = new HashMap();
        // Builds "event_id IN (a,b,c)" from the loaded ids; with no events this gives "event_id IN
        // ()".
        StringBuilder _ids_ = new StringBuilder("event_id IN (");
        for (int i = 0; i < result.size(); i++) {
            _ids_.append(result.get(i).id);

            // Commas go only between ids, never after the last one.
            if (i < result.size() - 1) {
                _ids_.append(',');
            }
        }

        String clause = _ids_.append(')').toString();

        String[] columns = {"event_id", "name", "value"};
        Cursor cursor = _db_.query("event_metadata", columns, clause, null, null, null, null);
        // The cursor is closed in finally so an exception while reading rows does not leak it.
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Groups metadata rows by event id; an id seen for the first time gets a new set.
                Set<MetadataEntry> set = (Set) _meta_.get(eventId);
                if (set == null) {
                    set = new HashSet();

                    _meta_.put(eventId, set);
                }

                MetadataEntry meta = new MetadataEntry(cursor.getString(1), cursor.getString(2));
                set.add(meta);
            }
        } finally {
            cursor.close();
        }
        // A ListIterator is used so each event can be replaced in place while keeping the batch
        // order.
        ListIterator<StoredEvent> it = result.listIterator();
        while (it.hasNext()) {
            StoredEvent evt = it.next();

            // Events with no metadata rows are left as loaded.
            if (!_meta_.containsKey(evt.id)) {
                continue;
            }

            com.google.crypto.tink.internal.v_2 ctx = evt.event.toBuilder();
            long eventId = evt.id;
            for (MetadataEntry meta : (Set<MetadataEntry>) _meta_.get(eventId)) {
                ctx.a(meta.name, meta.value);
            }

            EventRecord newContext = ctx.b();

            // The rebuilt record replaces the old entry under the same id and context.
            it.set(new StoredEvent(eventId, evt.context, newContext));
        }

        return result;
    }

    @Override
    public final void b(androidx.camera.core.impl.V_2 value) {
        // Forwards this value's owner to the listener in payload; kind 1 passes an ObservedValue,
        // every other kind a RetryConfig.
        switch (kind) {
            case 1: {
                ObservedValue this_ = (ObservedValue) target;
                androidx.camera.core.impl.U_2 x0 = (androidx.camera.core.impl.U_2) payload;
                x0.b(this_);
                return;
            }
            default: {
                RetryConfig this_ = (RetryConfig) target;
                androidx.camera.core.impl.U_2 x0 = (androidx.camera.core.impl.U_2) payload;
                x0.b(this_);
                return;
            }
        }
    }

    @Override
    public final void applyCameraState(SecretSaveSource source) {
        InputFormat format;
        RendererHolder holder = (RendererHolder) target;
        // YUV input is chosen only when the request's config is enabled and the source prefers
        // YUV; otherwise the default format is used.
        if (((SurfaceRequestHandle) payload).config.isEnabled()) {
            format = source.prefersYuv ? InputFormat.YUV
                    : InputFormat.DEFAULT;
        } else {
            format = InputFormat.DEFAULT;
        }

        Renderer this_ = holder.renderer;
        // The renderer must be initialized and called on its GL thread before its input format is
        // changed.
        GlChecks.requireState((AtomicBoolean) this_.initialized, true);
        GlChecks.requireThread((Thread) this_.glThread);
        // Reconfigures only on a real change, so repeated calls with the same format do no GL
        // work.
        if ((InputFormat) this_.inputFormat != format) {
            this_.inputFormat = format;
            this_.reconfigure(this_.outputSpec);
        }
    }

    @Override
    public final Object initializeAsync(Completer completer) {
        final Object target_ = target;
        // Each case starts async work that later resolves the completer and returns a label naming
        // that operation.
        switch (kind) {
            case 0: {
                IpInfo ipInfo = (IpInfo) target_;
                // The start time is captured here, before the work is queued, so any queue delay
                // counts in the measured init time.
                final long startMs = SystemClock.elapsedRealtime();
                Application context = (Application) payload;
                Executor executor = ipInfo.executor;
                executor.execute(new CameraInitRunnable(ipInfo, context, executor, 1, completer, startMs));
                return "CameraX initInternal";
            }
            case 2: {
                SurfaceRequestHandle _request_ = (SurfaceRequestHandle) target_;

                ((AtomicReference) payload).set(completer);

                return "SurfaceRequest-surface-recreation("
                        + _request_.hashCode()
                        + ")";
            }
            case 13: {
                ProcessCameraProvider this_ = (ProcessCameraProvider) payload;
                IpInfo context = (IpInfo) target_;
                // The chain is built under the provider's lock, so two initializations cannot set
                // up listeners at the same time.
                synchronized (this_.lock) {
                    FutureChain start = FutureChain.from(ImmediateFuture.EMPTY);
                    SwitchLambda func = new SwitchLambda(context, 5);
                    FunctionAdapter adapter = new FunctionAdapter(func, 1);
                    CallbackExecutor executor = ParcelWriter.callbackExecutor();
                    FutureChain map = FutureUtils.transformAsync(start, adapter, executor);
                    MultiTypeHandler cb = new MultiTypeHandler(10, completer, context);
                    CallbackExecutor executor2 = ParcelWriter.callbackExecutor();
                    map.addListener(new FutureCallbackRunner(0, map, cb), executor2);
                }
                return "ProcessCameraProvider-initializeCameraX";
            }
            case 14: {
                TextureSurfaceProvider provider = (TextureSurfaceProvider) target_;
                LogHelper.debug("TextureViewImpl");
                SurfaceRequestHandle _getSurfaceRequest_ = provider.surfaceRequest;
                Surface payload_ = (Surface) payload;

                CallbackExecutor executor =
                        ParcelWriter.callbackExecutor();
                ActionConsumer callback = new ActionConsumer(
                        completer,
                        3
                );
                // The completer is resolved by the callback once the surface request reports what
                // it did with the surface.
                _getSurfaceRequest_.provideSurface(payload_, executor, callback);

                return "provideSurface[request=" + provider.surfaceRequest + " surface=" + payload_ + "]";
            }
            case 26: {
                FocusHandler focusHandler = (FocusHandler) target_;
                MeteringRequest request = (MeteringRequest) payload;
                focusHandler.executor.execute(new SwitchRunnable(focusHandler, completer, request, 17));
                return "startFocusAndMetering";
            }
            default: {
                LoginSyncHelper useCase = (LoginSyncHelper) target_;
                ZoomValue zoomValue = (ZoomValue) payload;
                // Zoom work runs on the use case's sequential executor so zoom changes run in the
                // order they were requested.
                SequentialExecutor executor = (SequentialExecutor) useCase.target;
                executor.execute(new SwitchRunnable(useCase, completer, zoomValue, 18));

                return "setZoomRatio";
            }
        }
    }

    @Override
    public final Object execute() {
        // Kind 19 deletes uploaded events by id; other kinds record dropped-event counts per
        // logger.
        switch (kind) {
            case 19: {
                UploadJob job = (UploadJob) target;
                EventStore _store_ = (EventStore) job.eventStore;
                Iterable ids = (Iterable) payload;

                // Skips the DELETE when there are no ids, so an empty IN clause is never run.
                if (ids.iterator().hasNext()) {
                    String _query_ =
                            "DELETE FROM events WHERE _id in " + EventStore.toInClause(ids);
                    _store_.getDatabase().compileStatement(_query_).execute();
                }
                break;
            }
            default: {
                UploadJob _job_ = (UploadJob) target;
                for (Map.Entry _entry_ : (Set<Map.Entry>) ((HashMap) payload).entrySet()) {
                    // Each map entry is a logger name and how many of its events were skipped; all
                    // are recorded with the same drop reason.
                    long skippedEvents = ((Integer) _entry_.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String loggerName = (String) _entry_.getKey();
                    ((EventStore) _job_.metricsStore).recordLogEventDropped(skippedEvents, reason, loggerName);
                }
                break;
            }
        }
        return null;
    }
// TaskDispatcher.java, first-commit lines 460-520
    public final Object collectDeviceInfo(PassphraseComponent container) {
        final String s = (String) target;
        // Kind 15 builds a library version entry named s from one device or app fact; other kinds
        // create a component inside a named trace section.
        switch (kind) {
            case 15: {
                Context context = (Context) container.getDependency(Context.class);
                final ContextProvider provider = (ContextProvider) payload;
                String value;
                switch (provider.kind) {
                    case 15: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // An empty string stands for a missing application info, so the entry is
                        // never null.
                        value = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    }
                    case 16: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        value = applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
                        break;
                    }
                    case 17: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Checks run in order: tv, watch, auto, then embedded; the first match
                        // wins. The embedded check is made only on SDK 26 and up.
                        value = context.getPackageManager().hasSystemFeature("android.hardware.type.television")
                                ? "tv"
                                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch")
                                ? "watch"
                                : context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.automotive") ? "auto"
                                : sdkInt >= 26 && context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
                        break;
                    }
                    default: {
                        // An empty value is used when no installer package is reported.
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        value = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        break;
                    }
                }
                return new LibraryVersion(s, value);
            }
            default: {
                ComponentDefinition definition = (ComponentDefinition) payload;
                try {
                    // endSection runs in finally so the trace section is closed even if the
                    // factory throws.
                    Trace.beginSection(s);
                    return definition.factory.collectDeviceInfo(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    @Override
// TaskDispatcher.java, first-commit lines 588-590
            case 11:
                ((IntentHandler) target_).handle((Intent) payload_);
                return;
// TaskDispatcher.java, first-commit lines 601-607
                        CallbackHolder holder = (CallbackHolder) payload_;
                        final PlayReviewTicket ticket = (PlayReviewTicket) _reviewInfo_;
                        CompletableTask flow;
                        if (ticket.isNoOp) {
                            flow = TasksAwaitKt.completed(null);
                        } else {
                            // The dialog activity is given the confirmation intent, the current
// TaskDispatcher.java, first-commit lines 609-619
                            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                            intent.putExtra("confirmation_intent", ticket.confirmationIntent);
                            intent.putExtra("window_flags",
                                    activity.getWindow().getDecorView()
                                            .getWindowSystemUiVisibility());
                            TaskCompletionSource source = new TaskCompletionSource();
                            Handler handler = (Handler) holder.extra;
                            intent.putExtra("result_receiver", new TaskResultReceiver(handler, source));
                            activity.startActivity(intent);
                            flow = source.getTask();
                        }
// TaskDispatcher.java, first-commit lines 687-763
            case 3: {
                BeginSignInController controller = (BeginSignInController) target_;
                CancellationSignal signal = (CancellationSignal) payload_;
                String str;
                // Retryable status codes become an interrupted error; all other failures count as
                // no credentials.
                if (exception instanceof ApiFailure) {
                    Integer code = ((ApiFailure) exception).status.statusCode;
                    if (CredentialErrors.retryableCodes.contains(code)) {
                        str = "GET_INTERRUPTED";
                    } else {
                        str = "GET_NO_CREDENTIALS";
                    }
                } else {
                    str = "GET_NO_CREDENTIALS";
                }

                String message = MessageFormatter.withCause(exception,
                        new StringBuilder("During begin sign in, failure response from one tap: "));
                GetCredentialError error;
                switch (str) {
                    case "GET_CANCELED_TAG":
                        error = new TypedGetCredentialError(0, message);
                        break;
                    case "GET_INTERRUPTED":
                        error = new TypedGetCredentialError(2, message);
                        break;
                    case "GET_NO_CREDENTIALS":
                        error = new NoCredentialError(message);
                        break;
                    default:
                        error = new TypedGetCredentialError(4, message);
                        break;
                }
                // No result is delivered once the caller has cancelled the request.
                if (!CancellationHelper.isCancelled(signal)) {
                    controller.getCallbackExecutor().execute(new SignInResultRunnable(controller, error, 0));
                }

                break;
            }
            case 5: {
                CreatePublicKeyController controller = (CreatePublicKeyController) target_;
                CancellationSignal signal = (CancellationSignal) payload_;
                String type;
                if (exception instanceof ApiFailure) {
                    Integer code = ((ApiFailure) exception).status.statusCode;
                    if (CredentialErrors.retryableCodes.contains(code)) {
                        type = "CREATE_INTERRUPTED";
                    } else {
                        type = "CREATE_UNKNOWN";
                    }
                } else {
                    type = "CREATE_UNKNOWN";
                }

                String message = MessageFormatter.withCause(exception,
                        new StringBuilder("During create public key credential, fido registration failure: "));
                // Maps the type to an error class, with unknown as the fallback.
                CreateCredentialError error = !type.equals("CREATE_CANCELED") ? (!type.equals("CREATE_INTERRUPTED") ?
                        (CreateCredentialError) (new CreateUnknownError(message)) :
                        (CreateCredentialError) (new CreateInterruptedError(message)))
                        : (CreateCredentialError) (new CreateCanceledError(message));
                if (!CancellationHelper.isCancelled(signal)) {
                    Executor executor = controller.executor;
                    executor.execute(new CreateResultRunnable(controller, error, 1));
                }
                break;
            }
            case 6: {
                String message = exception.getMessage();
                SignalCredentialError error = new SignalCredentialError(
                        "androidx.credentials.SignalCredentialStateException.TYPE_UNKNOWN", message);
                ServerError task = new ServerError(14, (SignalCallback) payload_, error);
                ((Executor) target_).execute(task);
                break;
            }
// TaskDispatcher.java, first-commit lines 768-814
                job.cancel(null);
        }
    }

    /**
     * Shortcut for the kind 13 role: payload is the camera provider and target the context used to
     * initialize it.
     */
    public TaskDispatcher(ProcessCameraProvider payload, IpInfo target) {
        this.kind = 13;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final ListenableResult apply(Object input) {
        switch (kind) {
            case 25: {
                CaptureSession session = (CaptureSession) target;
                // The session is stopped and cleaned before release, and the release result is
                // returned.
                session.stop();
                ((SessionCleaner) payload).clean();
                return session.release();
            }
            default: {
                List list = (List) input;
                Objects.toString(list);
                LogHelper.debug("SyncCaptureSessionBase");
                ImmediateFuture future;
                // An empty surface list fails right away, since a capture session cannot open with
                // no surfaces.
                if (list.isEmpty()) {
                    IllegalArgumentException error = new IllegalArgumentException("Unable to open capture session without surfaces");
                    future = new ImmediateFuture(error, 1);
                } else if (list.contains(null)) {
                    // A null entry marks a surface that could not be obtained; the error names the
                    // first such surface by its position in payload.
                    int indexOf = list.indexOf(null);
                    androidx.camera.core.impl.L_2 surface = (androidx.camera.core.impl.L_2) ((ArrayList) payload).get(indexOf);
                    androidx.camera.core.impl.K_2 closed = new androidx.camera.core.impl.K_2(surface, "Surface closed");
                    future = new ImmediateFuture(closed, 1);
                } else {
                    future = FutureUtils.immediate(list);
                }
                return future;
            }
