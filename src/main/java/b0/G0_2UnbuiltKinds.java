/*
 * Holds switch cases of a callback keyed by a kind number; each case casts the stored receiver and
 * the single argument to the types that kind works with, then returns a value or Unit. The cases
 * cover focus tracking, drag offsets, scrolling an item window by a pending float amount, failure
 * callbacks, effect dispose results, text and offset state, alignment line collection,
 * window-inset rulers and semantics lookups. The locals declared before the switch (consumed,
 * nextWindow, accepted) are the defaults a case returns when its own path leaves them untouched.
 * Apart from these defaults, the cases share nothing but the receiver they cast.
 */
package b0;

/*
 * First-commit lines that were taken out of G0_2 with nothing in their place (kinds 0, 1, 8, 9, 10, 11, 12,
 * 13, 14, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27 and 28 among them, with the members and imports that went
 * with them). No build needs them: they stand here unchanged, in their order, each under the first-commit line
 * range it came from, and stay out of the build (build/excludes.txt, README).
 */
// G0_2.java, first-commit lines 3-6
import helpers.IntOffsets;

import android.content.res.Resources;
import android.graphics.Rect;
// G0_2.java, first-commit line 19
import java.util.Iterator;
// G0_2.java, first-commit lines 21-22
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
// G0_2.java, first-commit line 38
        super(1);
// G0_2.java, first-commit line 43
        float consumed = 0.0F;
// G0_2.java, first-commit lines 45-46
        scrolling.ItemWindow nextWindow = null;
        /**
         * Kind 14 returns this default when its filter is null, so a missing filter lets every
         * item through.
         */
        boolean accepted = true;
// G0_2.java, first-commit lines 48-71
            case 0:
                {
                    layout.Coordinates coordinates = (layout.Coordinates) o;
                    SecretSaveSource source = ((FocusTrackingNode) this.receiver).tracker;
                    source.focusedCoordinates = coordinates;
                    if (source.trackingFocus) {
                        geometry.Bounds bounds = source.focusedBounds();
                        // An animation starts only when focused bounds exist and are not already
                        // fully visible in the viewport; wasMaxVisible is set to true before it
                        // starts.
                        if (bounds != null && !source.isMaxVisible(bounds, source.viewportSize)) {
                            source.wasMaxVisible = true;
                            source.startAnimation();
                        }
                    }
                    // trackingFocus is reset whether or not an animation started, so a later call
                    // with tracking off only records the new coordinates.
                    source.trackingFocus = false;
                    return core.Unit.INSTANCE;
                }
            case 1:
                {
                    // The offset arrives as its packed long; applyDelta works on that packed form,
                    // and the result is wrapped back into an Offset.
                    long packed = ((geometry.Offset) o).packedValue;
                    MutableStateRef ref = (MutableStateRef) this.receiver;
                    long result = MutableStateRef.applyDelta(ref, ref.dragScope, packed, ref.mode);
                    return new geometry.Offset(result);
                }
// G0_2.java, first-commit lines 129-226
            case 8:
                throw errors.Errors.unexpected(o);
            case 9:
                {
                    int intValue = ((Number) o).intValue();
                    scrolling.ItemWindowFactory factory = (scrolling.ItemWindowFactory) this.receiver;
                    // The index is always resolved against the factory's own fallback.
                    return factory.resolve(intValue, factory.fallback);
                }
            case 10:
                {
                    // The incoming delta is negated here and negated again on return, so the
                    // caller gets the consumed amount back in its own sign convention.
                    float delta = -((Number) o).floatValue();
                    scrolling.ScrollableItemsState scrollState = (scrolling.ScrollableItemsState) this.receiver;
                    // The scroll runs only when the direction is possible: a negative delta needs
                    // canScrollBackward and a positive one canScrollForward. Otherwise consumed
                    // stays 0 and 0 is returned.
                    if ((!(delta < 0.0F) || scrollState.canScrollBackward()) && (!(delta > 0.0F) || scrollState.canScrollForward())) {
                        // The steps below either leave pendingScroll within 0.5 or set it to zero,
                        // so a larger leftover at entry is reported through illegalState.
                        if (!(Math.abs(scrollState.pendingScroll) <= 0.5F)) {
                            diagnostics.Assertions.illegalState("entered drag with non-zero pending scroll");
                        }
                        // Example: pending 0.2 plus delta 1.1 gives 1.3, which exceeds 0.5, so
                        // round is 1 and the window is shifted by one item.
                        if (Math.abs(scrollState.pendingScroll += delta) > 0.5F) {
                            float pending = scrollState.pendingScroll;
                            int round = Math.round(pending);
                            scrolling.ItemWindow shifted = ((scrolling.ItemWindow) scrollState.windowState.getValue()).shiftedBy(round, !scrollState.reverseDirection);
                            // When an anchor window exists it must shift too; if it cannot,
                            // nextWindow stays null and the else branch below forces a remeasure
                            // instead of applying a window.
                            if (shifted != null) {
                                scrolling.ItemWindow anchor = scrollState.anchorWindow;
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
                                core.Unit unit = core.Unit.INSTANCE;
                                scrollState.changeSignal.setValue(unit);
                                // onScrolled gets the pending amount before applyWindow minus what
                                // remains after it, which is the part the new window took up.
                                scrollState.onScrolled(pending - scrollState.pendingScroll, nextWindow);
                            } else {
                                nodes.Remeasurement remeasurement = scrollState.remeasurement;
                                if (remeasurement != null) {
                                    remeasurement.forceRemeasure();
                                }
                                scrollState.onScrolled(pending - scrollState.pendingScroll, scrollState.currentWindow());
                            }
                        }
                        // A leftover above half a unit is taken off the consumed amount and
                        // dropped. Example: delta 2 with leftover 0.8 reports 1.2 as consumed.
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
                    // The callback is cleared even when it was null, so it runs at most once per
                    // request.
                    request.callback = null;
                    return core.Unit.INSTANCE;
                }
            case 12:
                {
                    state.EffectScope effectScope = (state.EffectScope) o;
                    // Kinds 12 and 13 ignore the effect scope. They differ only in the handle type
                    // they wrap and the number passed with it.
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
// G0_2.java, first-commit lines 272-443
            case 17:
                {
                    Throwable error = (Throwable) o;
                    workers.AsyncResult result = (workers.AsyncResult) this.receiver;
                    // The passed throwable is not stored. Under the result's lock, state becomes 5
                    // and error is cleared, so any reader holding that lock sees both fields
                    // change together.
                    synchronized (result.lock) {
                        result.state = 5;
                        result.error = null;
                    }
                    return core.Unit.INSTANCE;
                }
            case 18:
                {
                    Throwable error = (Throwable) o;
                    ((concurrent.Job) this.receiver).cancel(null);
                    return core.Unit.INSTANCE;
                }
            /**
             * Publishes a cursor handle at the receiver's current position, anchored in the
             * middle; the position is read again on each call.
             */
            case 19:
                ((semantics.PropertyReceiver) o).set(selection.SelectionKeys.HANDLE_INFO, new selection.HandleInfo(textfield.HandleKind.Cursor, ((selection.HandlePosition) this.receiver).position(), selection.HandleAnchor.Middle, true));
                return core.Unit.INSTANCE;
            case 20:
                {
                    text.TextValue value = (text.TextValue) o;
                    textfield.TextStateHolder holder = (textfield.TextStateHolder) this.receiver;
                    // With a null holder the update does nothing and Unit is still returned.
                    if (holder != null) {
                        holder.valueState.setValue(value);
                    }
                    return core.Unit.INSTANCE;
                }
            case 21:
                {
                    float[] values = ((graphics.TransformMatrix) o).values;
                    layout.Coordinates coordinates = (layout.Coordinates) this.receiver;
                    // The matrix values are filled in place only for attached coordinates; for
                    // detached ones the matrix is left as passed.
                    if (coordinates.isAttached()) {
                        layout.CoordinateUtils.rootOf(coordinates).transformTo(coordinates, values);
                    }
                    return core.Unit.INSTANCE;
                }
            case 22:
                {
                    float floatValue = ((Number) o).floatValue();
                    textfield.OffsetLimiter limiter = (textfield.OffsetLimiter) this.receiver;
                    state.FloatState offset = limiter.offset;
                    // The step is clamped so the offset stays within 0..maximum, and the clamped
                    // step is returned as the amount used. Example: offset 8, maximum 10 and step
                    // 5 give target 13, so the step becomes 2 and offset ends at 10; step -12
                    // becomes -8.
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
                    // Owners whose placeOrder is Integer.MAX_VALUE are skipped. The others first
                    // recompute their alignment lines if they are marked dirty.
                    if (owner.placeOrder() != Integer.MAX_VALUE) {
                        if (owner.lineState().dirty) {
                            owner.recalculate();
                        }
                        // Each line the owner reports is added at its value, measured from the
                        // owner's inner coordinator.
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
                        // The coordinator chain is then walked outward through wrappedBy, adding
                        // each coordinator's own lines at its position, until it reaches the inner
                        // coordinator of the lines' owner. checkNotNull throws if the chain ends
                        // first.
                        nodes.Coordinator coordinator = owner.innerCoordinator().wrappedBy;
                        Intrinsics.checkNotNull(coordinator);
                        while (!coordinator.equals(((nodes.AlignmentOwner) lines.owner).innerCoordinator())) {
                            for (layout.AlignmentLine line : (Set<layout.AlignmentLine>) lines.linesOf(coordinator).keySet()) {
                                nodes.AlignmentLines.addLine(lines, line, lines.positionOf(coordinator, line), coordinator);
                            }
                            coordinator = coordinator.wrappedBy;
                            Intrinsics.checkNotNull(coordinator);
                        }
                    }
                    return core.Unit.INSTANCE;
                }
            case 24:
                {
                    inputevents.InputEvent event = (inputevents.InputEvent) o;
                    ((handlers.EventHandler) this.receiver).handle(event);
                    // Returns TRUE after passing the event on, so the event always counts as
                    // handled.
                    return Boolean.TRUE;
                }
            case 25:
                {
                    drawing.DrawContext drawContext = (drawing.DrawContext) o;
                    ((painting.Painter) this.receiver).draw(drawContext);
                    return core.Unit.INSTANCE;
                }
            case 26:
                return ((modifiers.ModifierChain) o).append(((modifiers.ElementHolder) this.receiver).element);
            case 27:
                {
                    nodes.RulerScope scope = (nodes.RulerScope) o;
                    platform.PlatformNode node = (platform.PlatformNode) this.receiver;
                    // Rulers are provided only while the host's insets listener has active users;
                    // otherwise the scope is left untouched.
                    if (node.view.getInsetsListener().activeCount.count() > 0) {
                        collections.IntKeyMap empty = layout.InsetRulers.empty;
                        scope.hasRulers = true;
                        nodes.MeasureNode measureNode = scope.owner;
                        layout.Coordinates coordinates = measureNode.coordinates();
                        // The packed sentinel marks a position that has not been recorded yet.
                        if (units.PackedValues.isEqual(scope.lastPosition, 9223372034707292159L)) {
                            // The first pass records the node's rounded root position and its
                            // size.
                            scope.lastPosition = IntOffsets.round(coordinates.localToRoot(0L));
                            scope.lastSize = coordinates.size();
                        }
                        // The layout node's measure state is invalidated on every pass that has
                        // active listeners.
                        measureNode.layoutNode().measureState.invalidate();
                        long size = coordinates.size();
                        platform.HostView view = node.view;
                        collections.KeyedMap insetValues = view.getInsetsListener().rulerValues;
                        // The packed size holds the width in the high 32 bits and the height in
                        // the low 32. For example, (1080L << 32) | 2400 unpacks to width 1080 and
                        // height 2400.
                        int width = (int) (size >> 32);
                        int height = (int) (size & 0xffffffffL);
                        // For every inset type the current and maximum rulers are always set; the
                        // source and target rulers are set only while that inset is animating.
                        for (layout.InsetsKey key : layout.InsetRulers.all) {
                            Object entry = insetValues.get(key);
                            Intrinsics.checkNotNull(entry);
                            layout.InsetsValues values = (layout.InsetsValues) entry;
                            layout.RulerPair pair = (layout.RulerPair) key;
                            layout.InsetRulers.addInsets(scope, pair.current, values.currentInsets, width, height);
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
                            // Each cutout rect provides its four edges to the ruler set at the
                            // same index in cutoutRulers, so the two lists must stay the same
                            // length and order.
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
                    return core.Unit.INSTANCE;
                }
            case 28:
                {
                    int nodeId = ((semantics.SemanticsNode) o).id;
                    // Looks the semantics node up in the receiver map by its integer id.
                    return ((collections.IntKeyMap) this.receiver).get(nodeId);
                }
            default:
                /**
                 * Any kind not matched above describes the semantics node, using the receiver as
                 * the Resources.
                 */
                return platform.AccessibilityHelpers.describe((semantics.SemanticsNode) o, (Resources) this.receiver);
