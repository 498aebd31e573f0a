package b0;

import helpers.IntOffsets;

import android.content.res.Resources;
import android.graphics.Rect;
import android.location.Location;

import com.zoho.sdk.vault.db.EncryptedPasskeyData;
import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.LicenseDetail;
import com.zoho.sdk.vault.model.LoginDetail;
import com.zoho.sdk.vault.model.SecretAttributes;
import com.zoho.sdk.vault.rest.VaultApi;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

/**
 * One-argument function object whose behaviour is chosen by id; receiver is the captured value
 * each case casts to its own type, so the id passed at construction must match the receiver's type
 * or the cast in invoke fails.
 */
public final class G0_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final Object receiver;

    public G0_2(Object target, int kind) {
        super(1);
        id = kind;
        receiver = target;
    }

    @Override
    public final Object invoke(Object o) {
        float consumed = 0.0F;
        int index = 0;
        scrolling.ItemWindow nextWindow = null;
        boolean accepted = true;
        switch (this.id) {
            case 0:
                {
                    layout.Coordinates coordinates = (layout.Coordinates) o;
                    SecretSaveSource source = ((FocusTrackingNode) this.receiver).tracker;
                    source.focusedCoordinates = coordinates;
                    // Focus-driven bring-into-view runs at most once per coordinate update, since
                    // trackingFocus is reset below whatever the outcome.
                    if (source.trackingFocus) {
                        geometry.Bounds bounds = source.focusedBounds();
                        if (bounds != null && !source.isMaxVisible(bounds, source.viewportSize)) {
                            source.wasMaxVisible = true;
                            source.startAnimation();
                        }
                    }
                    source.trackingFocus = false;
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    long packed = ((geometry.Offset) o).packedValue;
                    MutableStateRef ref = (MutableStateRef) this.receiver;
                    long result = MutableStateRef.applyDelta(ref, ref.dragScope, packed, ref.mode);
                    return new geometry.Offset(result);
                }
            case 2:
                {
                    List list = (List) o;
                    runtime.Intrinsics.checkNotNull(list);
                    // Only the first list element is used; an empty list makes get(0) throw.
                    LicenseDetail detail = (LicenseDetail) list.get(0);
                    app.security.SecretVaultRepository.access$applyLicenseDetail((app.security.SecretVaultRepository) this.receiver, detail);
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    LoginDetail detail = (LoginDetail) o;
                    runtime.Intrinsics.checkNotNull(detail);
                    app.vault.session.VaultSession.onLoginDetail((app.vault.session.VaultSession) this.receiver, detail);
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    PasswordPolicy policy = (PasswordPolicy) o;
                    // The policy is written inside a transaction; the finally block ends it even
                    // when insert throws, and only a completed insert marks it successful.
                    app.security.PasswordPolicyStore store = ((VaultDatabase) ((app.security.ApiRetrofitHolder) this.receiver).database).getPasswordPolicyStore();
                    runtime.Intrinsics.checkNotNull(policy);
                    VaultDatabase_Impl database = (VaultDatabase_Impl) store.database;
                    database.assertNotSuspendingTransaction();
                    database.beginTransaction();
                    try {
                        ((app.security.EntryDao) store.keyName).insert(policy);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                // True when the value differs from the receiver's private key.
                return !o.equals(((EncryptedPasskeyData) this.receiver).getPrivateKey());
            case 6:
                {
                    Location location = (Location) o;
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    // A null location is ignored; otherwise the emit runs in a coroutine launched
                    // on the view model's scope.
                    if (location != null) {
                        app.security.PassphraseViewModel viewModel = (app.security.PassphraseViewModel) this.receiver;
                        kotlin.jvm.functions.Function2 emitter = com.zoho.sdk.vault.util.LocationFlowEmitterKt.emitLocationBlock(viewModel, location);
                        kotlinx.coroutines.BuildersKt.launch(viewModel.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, emitter);
                    }
                    return unit;
                }
            case 7:
                {
                    Object referent = ((WeakReference) o).get();
                    // Entries whose referent has been collected, or that point at the receiver,
                    // match; index is 0 here, so every other entry gives false.
                    return referent == null || referent.equals(this.receiver) ? true : index != 0;
                }
            case 8:
                throw errors.Errors.unexpected(o);
            case 9:
                {
                    int intValue = ((Number) o).intValue();
                    scrolling.ItemWindowFactory factory = (scrolling.ItemWindowFactory) this.receiver;
                    return factory.resolve(intValue, factory.fallback);
                }
            case 10:
                {
                    // The incoming scroll amount is negated here and the consumed amount negated
                    // again on return, so callers see consumption in their own sign convention.
                    float delta = -((Number) o).floatValue();
                    scrolling.ScrollableItemsState scrollState = (scrolling.ScrollableItemsState) this.receiver;
                    // A delta toward an edge that cannot scroll further is not consumed at all, so
                    // consumed stays 0 and the caller gets the whole remainder back.
                    if ((!(delta < 0.0F) || scrollState.canScrollBackward()) && (!(delta > 0.0F) || scrollState.canScrollForward())) {
                        // Pending scroll must be within half a pixel of zero on entry; any larger
                        // leftover means an earlier drag did not settle.
                        if (!(Math.abs(scrollState.pendingScroll) <= 0.5F)) {
                            diagnostics.Assertions.illegalState("entered drag with non-zero pending scroll");
                        }
                        // Small deltas accumulate until they pass half an item unit; e.g. three
                        // deltas of 0.2 reach 0.6 and Math.round turns it into a shift of 1.
                        if (Math.abs(scrollState.pendingScroll += delta) > 0.5F) {
                            float pending = scrollState.pendingScroll;
                            int round = Math.round(pending);
                            scrolling.ItemWindow shifted = ((scrolling.ItemWindow) scrollState.windowState.getValue()).shiftedBy(round, !scrollState.reverseDirection);
                            if (shifted != null) {
                                scrolling.ItemWindow anchor = scrollState.anchorWindow;
                                // With an anchor window, both windows must shift; if the anchor
                                // cannot shift, nextWindow stays null and the remeasure path runs
                                // instead.
                                if (anchor != null) {
                                    scrolling.ItemWindow shiftedAnchor = anchor.shiftedBy(round, true);
                                    if (shiftedAnchor != null) {
                                        scrollState.anchorWindow = shiftedAnchor;
                                        nextWindow = shifted;
                                    }
                                } else {
                                    nextWindow = shifted;
                                }
                            } else {
                                nextWindow = shifted;
                            }
                            if (nextWindow != null) {
                                scrollState.applyWindow(nextWindow, scrollState.reverseDirection, true);
                                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                                scrollState.changeSignal.setValue(unit);
                                // The argument is how much of the pending amount the window change
                                // used up, taken as the value before minus the value after the
                                // call.
                                scrollState.onScrolled(pending - scrollState.pendingScroll, nextWindow);
                            } else {
                                nodes.Remeasurement remeasurement = scrollState.remeasurement;
                                if (remeasurement != null) {
                                    remeasurement.forceRemeasure();
                                }
                                scrollState.onScrolled(pending - scrollState.pendingScroll, scrollState.currentWindow());
                            }
                        }
                        // Whatever pending scroll is still over half a unit is handed back as
                        // unconsumed and cleared, so the next drag starts from zero as line 128
                        // expects.
                        if (!(Math.abs(scrollState.pendingScroll) <= 0.5F)) {
                            delta -= scrollState.pendingScroll;
                            scrollState.pendingScroll = 0.0F;
                        }
                        consumed = delta;
                    }
                    return -consumed;
                }
            case 11:
                {
                    Throwable error = (Throwable) o;
                    requests.PendingRequest request = (requests.PendingRequest) this.receiver;
                    concurrent.ThrowableHandler callback = request.callback;
                    if (callback != null) {
                        callback.handle(error);
                    }
                    request.callback = null;
                    return kotlin.Unit.INSTANCE;
                }
            case 12:
                {
                    state.EffectScope effectScope = (state.EffectScope) o;
                    return new effects.DisposeResult((handles.ObserverHandle) this.receiver, 2);
                }
            case 13:
                {
                    state.EffectScope effectScope = (state.EffectScope) o;
                    return new effects.DisposeResult((handles.RegistryHandle) this.receiver, 4);
                }
            case 14:
                {
                    filters.ItemFilter filter = (filters.ItemFilter) this.receiver;
                    return filter != null ? filter.accepts(o) : accepted;
                }
            case 15:
                {
                    app.vault.PaginatedSearchAttributes attributes = (app.vault.PaginatedSearchAttributes) o;
                    ((androidx.lifecycle.MutableLiveData) this.receiver).setValue(attributes);
                    return kotlin.Unit.INSTANCE;
                }
            case 16:
                {
                    app.vault.PaginatedSearchAttributes searchAttributes = (app.vault.PaginatedSearchAttributes) o;
                    secretlist.SecretListLoader loader = (secretlist.SecretListLoader) this.receiver;
                    SecretAttributes attributes = (SecretAttributes) searchAttributes;
                    androidx.lifecycle.LiveData networkState = new androidx.lifecycle.MutableLiveData();
                    com.zoho.sdk.vault.util.ActivityFinder activityFinder = com.zoho.sdk.vault.util.VaultUtils.activityFinder;
                    app.autolock.AutoLockManager lockManager = loader.sessionManager;
                    long lastActive = lockManager.lockState().lastActiveTime;
                    com.zoho.sdk.vault.util.VaultUtils.ensureInitialized();
                    // A background refresh runs only for a signed-in user, an online source and a
                    // non-empty search string, and only when the lock manager allows it; otherwise
                    // the state is reported as running and then success straight away.
                    if (app.auth.flow.AccountSessionHelper.getCurrentUser() != null
                            && lockManager.shouldRefresh("refresh, EntityAttributes class: " + String.valueOf(loader.secretAttributes.getClass()))
                            && !runtime.Intrinsics.areEqual(loader.searchString, "") && loader.secretAttributes.isOnline()) {
                        com.zoho.sdk.vault.util.LoadType loadType = com.zoho.sdk.vault.util.LoadType.INITIAL;
                        tasks.TaskRunnable refresh = new tasks.TaskRunnable(loader, networkState, attributes, 14);
                        loader.backgroundExecutor.execute(loadType, refresh);
                    } else {
                        networkState.setValue(secretlist.NetworkState.running);
                        networkState.postValue(secretlist.NetworkState.success);
                    }
                    // A null search argument falls back to the loader's own attributes.
                    if (attributes == null) {
                        attributes = loader.secretAttributes;
                    }
                    // The available-secrets request is only sent for a plain online listing with
                    // no search of any kind and sync enabled.
                    if (attributes.isOnline() && attributes.getSearchString() == null
                            && attributes.getSearchUrl() == null && !attributes.isSearch()
                            && com.zoho.sdk.vault.util.VaultUtils.isSyncEnabled()) {
                        com.zoho.sdk.vault.providers.SecretRepository repository = loader.secretProvider;
                        Call availableSecrets = ((VaultApi) repository.services.api).getAvailableSecrets();
                        com.zoho.sdk.vault.providers.VaultContext vaultContext = (com.zoho.sdk.vault.providers.VaultContext) repository.services.context;
                        availableSecrets.enqueue(new com.zoho.sdk.vault.providers.ResultCallback(repository, vaultContext, 3));
                    }
                    return networkState;
                }
            case 17:
                {
                    Throwable error = (Throwable) o;
                    workers.AsyncResult result = (workers.AsyncResult) this.receiver;
                    synchronized (result.lock) {
                        // A failure still leaves the error field null; only the state code 5
                        // records it.
                        result.state = 5;
                        result.error = null;
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 18:
                {
                    Throwable error = (Throwable) o;
                    ((concurrent.Job) this.receiver).cancel(null);
                    return kotlin.Unit.INSTANCE;
                }
            case 19:
                ((semantics.PropertyReceiver) o).set(selection.SelectionKeys.HANDLE_INFO, new selection.HandleInfo(textfield.HandleKind.Cursor, ((selection.HandlePosition) this.receiver).position(), selection.HandleAnchor.Middle, true));
                return kotlin.Unit.INSTANCE;
            case 20:
                {
                    text.TextValue value = (text.TextValue) o;
                    textfield.TextStateHolder holder = (textfield.TextStateHolder) this.receiver;
                    if (holder != null) {
                        holder.valueState.setValue(value);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 21:
                {
                    float[] values = ((graphics.TransformMatrix) o).values;
                    layout.Coordinates coordinates = (layout.Coordinates) this.receiver;
                    if (coordinates.isAttached()) {
                        layout.CoordinateUtils.rootOf(coordinates).transformTo(coordinates, values);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 22:
                {
                    float floatValue = ((Number) o).floatValue();
                    textfield.OffsetLimiter limiter = (textfield.OffsetLimiter) this.receiver;
                    state.FloatState offset = limiter.offset;
                    // The offset is clamped to 0..maximum; e.g. offset 90, maximum 100, delta 20
                    // applies only 10 and returns 10 as consumed.
                    float target = offset.getFloat() + floatValue;
                    state.FloatState maximum = limiter.maximum;
                    if (target > maximum.getFloat()) {
                        floatValue = maximum.getFloat() - offset.getFloat();
                    } else if (target < 0.0F) {
                        floatValue = -offset.getFloat();
                    }
                    offset.setFloat(offset.getFloat() + floatValue);
                    return floatValue;
                }
            case 23:
                {
                    nodes.AlignmentOwner owner = (nodes.AlignmentOwner) o;
                    // Owners with placeOrder Integer.MAX_VALUE are skipped; lines are only
                    // collected from placed owners.
                    if (owner.placeOrder() != Integer.MAX_VALUE) {
                        if (owner.lineState().dirty) {
                            owner.recalculate();
                        }
                        Iterator iterator = owner.lineState().values.entrySet().iterator();
                        nodes.AlignmentLines lines;
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            lines = (nodes.AlignmentLines) this.receiver;
                            if (!hasNext) {
                                break;
                            }
                            Map.Entry entry = (Map.Entry) iterator.next();
                            nodes.AlignmentLines.addLine(lines, (layout.AlignmentLine) entry.getKey(), ((Number) entry.getValue()).intValue(), owner.innerCoordinator());
                        }
                        nodes.Coordinator coordinator = owner.innerCoordinator().wrappedBy;
                        runtime.Intrinsics.checkNotNull(coordinator);
                        // Walks outward through wrapping coordinators, adding each one's lines,
                        // until reaching the receiver owner's inner coordinator; a null wrapper
                        // before then fails the not-null check.
                        while (!coordinator.equals(((nodes.AlignmentOwner) lines.owner).innerCoordinator())) {
                            for (layout.AlignmentLine line : (Set<layout.AlignmentLine>) lines.linesOf(coordinator).keySet()) {
                                nodes.AlignmentLines.addLine(lines, line, lines.positionOf(coordinator, line), coordinator);
                            }
                            coordinator = coordinator.wrappedBy;
                            runtime.Intrinsics.checkNotNull(coordinator);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 24:
                {
                    inputevents.InputEvent event = (inputevents.InputEvent) o;
                    ((handlers.EventHandler) this.receiver).handle(event);
                    return Boolean.TRUE;
                }
            case 25:
                {
                    drawing.DrawContext drawContext = (drawing.DrawContext) o;
                    ((painting.Painter) this.receiver).draw(drawContext);
                    return kotlin.Unit.INSTANCE;
                }
            case 26:
                return ((modifiers.ModifierChain) o).append(((modifiers.ElementHolder) this.receiver).element);
            case 27:
                {
                    nodes.RulerScope scope = (nodes.RulerScope) o;
                    platform.PlatformNode node = (platform.PlatformNode) this.receiver;
                    // Rulers are provided only while at least one insets listener is active.
                    if (node.view.getInsetsListener().activeCount.count() > 0) {
                        collections.IntKeyMap empty = layout.InsetRulers.empty;
                        scope.hasRulers = true;
                        nodes.MeasureNode measureNode = scope.owner;
                        layout.Coordinates coordinates = measureNode.coordinates();
                        // The packed sentinel marks a position that has not been recorded yet.
                        if (units.PackedValues.isEqual(scope.lastPosition, 9223372034707292159L)) {
                            scope.lastPosition = IntOffsets.round(coordinates.localToRoot(0L));
                            scope.lastSize = coordinates.size();
                        }
                        measureNode.layoutNode().measureState.invalidate();
                        long size = coordinates.size();
                        platform.HostView view = node.view;
                        collections.KeyedMap insetValues = view.getInsetsListener().rulerValues;
                        // The packed size holds width in the high 32 bits and height in the low 32
                        // bits.
                        int width = (int) (size >> 32);
                        int height = (int) (size & 0xffffffffL);
                        for (layout.InsetsKey key : layout.InsetRulers.all) {
                            Object entry = insetValues.get(key);
                            runtime.Intrinsics.checkNotNull(entry);
                            layout.InsetsValues values = (layout.InsetsValues) entry;
                            layout.RulerPair pair = (layout.RulerPair) key;
                            layout.InsetRulers.addInsets(scope, pair.current, values.currentInsets, width, height);
                            // Source and target rulers are only filled while the insets are
                            // animating; current and maximum are always filled.
                            if ((Boolean) values.isAnimating.getValue()) {
                                long sourceInsets = values.sourceInsets;
                                layout.InsetRulers.addInsets(scope, values.sourceRulers, sourceInsets, width, height);
                                long targetInsets = values.targetInsets;
                                layout.InsetRulers.addInsets(scope, values.targetRulers, targetInsets, width, height);
                            }
                            long maximumInsets = values.maximumInsets;
                            layout.InsetRulers.addInsets(scope, pair.maximum, maximumInsets, width, height);
                        }
                        collections.ItemList cutoutStates = view.getInsetsListener().cutoutRects;
                        if (cutoutStates.isNotEmpty()) {
                            snapshots.SnapshotList cutoutRulers = view.getInsetsListener().cutoutRulers;
                            Object[] content = cutoutStates.content;
                            int count = cutoutStates.size;
                            // Cutout rects and cutout rulers are matched by index, so both lists
                            // must stay the same length and order.
                            for (; index < count; index++) {
                                state.ValueHolder holder = (state.MutableValueHolder) content[index];
                                layout.RectRulers rectRulers = (layout.RectRulers) cutoutRulers.get(index);
                                Rect value = (Rect) holder.getValue();
                                scope.provide(rectRulers.left(), value.left);
                                scope.provide(rectRulers.top(), value.top);
                                scope.provide(rectRulers.right(), value.right);
                                scope.provide(rectRulers.bottom(), value.bottom);
                            }
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 28:
                {
                    int nodeId = ((semantics.SemanticsNode) o).id;
                    return ((collections.IntKeyMap) this.receiver).get(nodeId);
                }
            default:
                return platform.AccessibilityHelpers.describe((semantics.SemanticsNode) o, (Resources) this.receiver);
        }
    }

    /**
     * Fixes id to 20; the edit state is not stored.
     */
    public G0_2(textfield.TextStateHolder holder, editing.EditState editState) {
        id = 20;
        receiver = holder;
        super(1);
    }
}
