package app.translation;

import kotlin.jvm.functions.Function1;
import app.functions.ExportSaveFunction;
import app.paywall.CollectionOverflowThrower;
import camera.holder.ListHolder;
import app.widgets.RemoteViewsHolder;
import android.widget.RemoteViews;
import app.auth.ComposableLambdas;
import app.vault.session.LoadLogoCoroutine;
import java.util.ArrayList;
import app.lang.CharSequenceWrapper;
import app.remote.ListContentData;
import app.compose.ComposableScope;
import androidx.compose.runtime.Composer;

import app.slots.AppLockSwitchListener;
import app.slots.ServerError;
import app.security.ClickListener;

import kotlin.jvm.internal.Ref.FloatRef;
import kotlinx.coroutines.channels.SendChannel;
import app.paywall.ViewLifecycleTags;
import app.widgets.LazyCollector;
import app.graphics.BlankColor;
import app.graphics.ScreenSize;
import app.wrappers.LambdaWrapper;
import app.slots.SlotHost;
import androidx.compose.ui.Modifier;
import app.wrapper2.MultiTypeHolder;
import app.vault.dispatch.DispatchLambda;
import app.unlock.PasswordlessFragment;
import app.unlock.UnlockAttempt;
import app.sizing.ItemSize;
import app.sizing.PaddingSpec;
import app.items.ItemProvider;
import app.panels.OptionsPanelBindingBase;
import app.headers.HeaderScope;
import app.saveable.ContentWrapper;
import app.saveable.FocusTargetState;
import app.saveable.ItemHolder;
import app.saveable.SaveableContent;
import app.saveable.SaveableHolder;
import app.saveable.SlotKey;
import java.util.List;
import app.measure.LayoutMeasure;
import androidx.compose.ui.layout.MeasureScope;
import app.measure.PolicyIdentityAction;
import app.measure.TokenCallback;
import app.nodes.FocusedNodeRef;
import app.nodes.ObservedState;
import app.nodes.OwnerLookup;
import app.nodes.SnapshotHandler;
import androidx.compose.runtime.ProvidedValue;
import app.platform.ContentSlot;
import app.platform.DispatchState;
import app.platform.SecretFieldSource;
import org.slf4j.helpers.l_2;
import app.anchored.AnchoredDragState;
import app.wrapped.ContextHolder;
import app.material.DeviceDetails2;
import app.model2.IpInfo;
import app.anchored.LocalDensity;
import app.anchored.SnackbarHost;
import app.style.StyleOwner;
import app.dispatch6.TextStyleSpec;
import app.compose.ComposableLambdaFactory;
import app.compose.ComposerErrors;
import androidx.compose.runtime.MutableIntState;
import app.compose.SlotReader;
import app.changes.ChangeList;
import app.changes.ChangeListWriter;
import app.changes.Operation;

/**
 * Kinds of CompositionLambda that no code in the app builds: Compose internals (saveable, layout nodes, anchored
 * drag) and classes the commit lacks; kinds 5, 7 and 8 are built only by app.util.RemoteViewsHelper and ListHelper,
 * copies of glance-appwidget's AndroidRemoteViews and lazy list that stay out of the build (the served glance-appwidget
 * carries them). They stay out of the build (README).
 */
final class CompositionLambdaUnbuiltKinds {
    Object invoke(int kind) {
        switch (kind) {
            case 0: {
                int intValue = ((Number) p1).intValue();
                StyleOwner item = (StyleOwner) p2;
                // An item whose key is already in the store is ignored. A duplicate key neither
                // inserts nor emits.
                if (!((DispatchState) this.first).store.contains(item.key)) {
                    ActivityAction action = (ActivityAction) this.second;
                    action.insertItem(intValue, item);
                    // Emits once per accepted insert.
                    action.items.emit(unit);
                }
                return unit;
            }
            case 1: {
                ComposableScope scope = (ComposableScope) p1;
                ((Number) p2).intValue();
                LoadLogoCoroutine content = (LoadLogoCoroutine) this.second;
                LazyCollector.collect((HeaderScope) this.first, content, scope, 49);
                return unit;
            }
            case 2: {
                ComposableScope scope = (ComposableScope) p1;
                ((Number) p2).intValue();
                int flags = ComposableLambdaFactory.rememberKey(1);
                ((SlotHost) this.first).show((ServerError) this.second, scope, flags);
                return unit;
            }
            case 3: {
                ComposableScope scope = (ComposableScope) p1;
                ((Number) p2).intValue();
                int flags = ComposableLambdaFactory.rememberKey(385);
                AppLockSwitchListener.show((ServerError) this.first, (LoadLogoCoroutine) this.second, scope, flags);
                return unit;
            }
            case 4: {
                ComposableScope scope = (ComposableScope) p1;
                int intValue = ((Number) p2).intValue();
                // The body may be skipped only when the low two bits equal 2. Bit 0 goes to
                // shouldExecute along with that result.
                boolean active = (intValue & 3) != 2;
                int flag = intValue & 1;
                Composer composer = (Composer) scope;
                if (composer.shouldExecute(flag, active)) {
                    ClickListener listener = (ClickListener) this.second;
                    ServerError error = (ServerError) this.first;
                    AppLockSwitchListener.show(error, ComposableLambdas.composableLambda(1156688164, new LambdaWrapper(2, listener, error), composer), composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                ComposableScope scope = (ComposableScope) p1;
                ((Number) p2).intValue();
                RemoteViewsHolder.render((RemoteViews) this.first, (app.remote.AppLockSwitchListener) this.second, scope, 1);
                return unit;
            }
            case 6: {
                OptionsPanelBindingBase panel = (OptionsPanelBindingBase) p1;
                // p2 is a boxed long, and its value becomes the position sent on the channel.
                long position = ((app.geometry.ClickHandler) p2).value;
                l_2.a((MultiTypeHolder) this.first, panel);
                SendChannel channel = ((UnlockAttempt) this.second).channel;
                // With no channel the position is dropped, but l_2.a has already run.
                if (channel != null) {
                    channel.trySend(new PasswordlessFragment(position));
                }
                return unit;
            }
            case 7: {
                ComposableScope scope = (ComposableScope) p1;
                ((Number) p2).intValue();
                ListHolder.ListContent((ListContentData) this.first, (Function1) this.second, scope, 1);
                return unit;
            }
            case 8: {
                ComposableScope scope = (ComposableScope) p1;
                // Low bits equal to 2 together with a skipping composer end the group without
                // rendering any item.
                if ((((Number) p2).intValue() & 3) == 2) {
                    Composer composer = (Composer) scope;
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                int index = 0;
                for (Object element : (ArrayList) this.first) {
                    int nextIndex = index + 1;
                    Long explicitId = null;
                    // Catches int wraparound of index once more than Integer.MAX_VALUE items have
                    // been seen.
                    if (index < 0) {
                        CollectionOverflowThrower.throwIndexOverflow();
                        throw null;
                    }
                    CharSequenceWrapper pair = (CharSequenceWrapper) element;
                    Long key = (Long) pair.first;
                    ExportSaveFunction itemContent = (ExportSaveFunction) pair.second;
                    // Long.MIN_VALUE stands for an item without an explicit id
                    if (key == null || key.longValue() != Long.MIN_VALUE) {
                        explicitId = key;
                    }
                    long itemId;
                    if (explicitId != null) {
                        itemId = explicitId;
                    } else {
                        // Implicit ids count down from -2^62. Index 0 gives -4611686018427387904
                        // and index 1 gives -4611686018427387905. Long.MIN_VALUE stays reserved
                        // for "no id" and is rejected below.
                        itemId = -4611686018427387904L - index;
                    }
                    if (itemId == Long.MIN_VALUE) {
                        throw new IllegalStateException("Implicit list item ids exhausted.");
                    }
                    // Each item gets its own keyed lambda built from its ExportSaveFunction.
                    LoadLogoCoroutine content = ComposableLambdas.composableLambdaKeyed(scope, -163738694, new app.rows.ActivityAction(itemContent, 0));
                    ListHolder.ListItemContent(itemId, (app.lists.ServerError) this.second, content, scope, 384);
                    index = nextIndex;
                }
                return unit;
            }
            case 9: {
                ComposableScope scope = (ComposableScope) p1;
                int intValue = ((Number) p2).intValue();
                boolean active = (intValue & 3) != 2;
                int flag = intValue & 1;
                Composer composer = (Composer) scope;
                if (composer.shouldExecute(flag, active)) {
                    // The render call receives 0 as its changed flags.
                    Integer zero = 0;
                    ((LoadLogoCoroutine) this.first).render((ItemSize) this.second, composer, zero);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                MeasureScope measureScope = (MeasureScope) p1;
                long constraints = ((app.units.ClickHandler) p2).value;
                ItemSize itemSize = new ItemSize(measureScope, constraints);
                LoadLogoCoroutine content = (LoadLogoCoroutine) this.second;
                // The content is wrapped as a kind 9 lambda so it renders with this pass's
                // ItemSize. The subcomposed measurables are then measured by first.
                CompositionLambda lambda = new CompositionLambda(9, content, itemSize);
                List measurables = measureScope.subcompose(new LoadLogoCoroutine(lambda, true, -1945019079), unit);
                return ((LayoutMeasure) this.first).measure(measureScope, measurables, constraints);
            }
            case 11: {
                ComposableScope scope = (ComposableScope) p1;
                int intValue = ((Number) p2).intValue();
                boolean active = (intValue & 3) != 2;
                int flag = 1 & intValue;
                Composer composer = (Composer) scope;
                if (composer.shouldExecute(flag, active)) {
                    SaveableHolder holder = (SaveableHolder) this.first;
                    // The provider is fetched on every run, so the item count and keys reflect the
                    // current list.
                    ItemProvider provider = (ItemProvider) holder.itemsProvider.invoke();
                    ItemHolder itemHolder = (ItemHolder) this.second;
                    int index = itemHolder.index;
                    int itemCount = provider.itemCount();
                    Object key = itemHolder.key;
                    // the remembered index is stale, look the key up again
                    if (index >= itemCount || !provider.keyAt(index).equals(key)) {
                        // When the key is gone, indexOf gives -1 and the stored index is left
                        // unchanged.
                        index = provider.keyIndexMap.indexOf(key);
                        if (index != -1) {
                            itemHolder.index = index;
                        }
                    }
                    // Both branches open and close a replace group, with different keys for a
                    // present and a missing item.
                    if (index != -1) {
                        composer.startReplaceGroup(-660404355);
                        SaveableContent.render(provider, holder.saveableState, index, key, composer, 0);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-660169871);
                        composer.endReplaceGroup(false);
                    }
                    // The remembered lambda is rebuilt only when itemHolder changed or nothing was
                    // stored yet. Otherwise the cached one is reused.
                    boolean holderChanged = composer.changed(itemHolder);
                    Object remembered = composer.rememberedValue();
                    if (holderChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new DispatchLambda(itemHolder, 12);
                        composer.updateRememberedValue(remembered);
                    }
                    ComposableLambdaFactory.effect(key, (Function1) remembered, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                MeasureScope measureScope = (MeasureScope) p1;
                long constraints = ((app.units.ClickHandler) p2).value;
                SaveableHolder holder = (SaveableHolder) this.first;
                FocusTargetState state = new FocusTargetState(holder, measureScope);
                // The constraints are boxed again before being passed to second with the new
                // FocusTargetState.
                app.units.ClickHandler wrapped = new app.units.ClickHandler(constraints);
                return (TokenCallback) ((Function2) this.second).invoke(state, wrapped);
            }
            case 13: {
                ComposableScope scope = (ComposableScope) p1;
                int intValue = ((Number) p2).intValue();
                boolean active = (intValue & 3) != 2;
                int flag = intValue & 1;
                Composer composer = (Composer) scope;
                if (composer.shouldExecute(flag, active)) {
                    Integer zero = 0;
                    ((LoadLogoCoroutine) this.first).render((SlotKey) this.second, composer, zero);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                ComposableScope scope = (ComposableScope) p1;
                int intValue = ((Number) p2).intValue();
                boolean active = (intValue & 3) != 2;
                int flag = 1 & intValue;
                Composer composer = (Composer) scope;
                if (composer.shouldExecute(flag, active)) {
                    Boolean value = (Boolean) ((PolicyIdentityAction) this.first).state.getValue();
                    boolean booleanValue = value;
                    // The key group is keyed on the current boolean, so true and false content sit
                    // in separate groups.
                    composer.startKeyGroup(value);
                    boolean valueChanged = composer.changed(booleanValue);
                    if (booleanValue) {
                        Integer zero = 0;
                        ((Function2) this.second).invoke(composer, zero);
                    } else {
                        // Deactivating requires that no nodes were emitted in this group yet.
                        if (composer.nodeCount != 0) {
                            ComposerErrors.runtimeError("No nodes can be emitted before calling deactivateToEndGroup");
                        }
                        // While inserting, the false branch records nothing.
                        if (!composer.inserting) {
                            // An unchanged false value skips the group. A change to false records
                            // a deactivate operation, drops invalidations between groupStart and
                            // groupEnd, and moves the reader past the group.
                            if (!valueChanged) {
                                composer.skipGroup();
                            } else {
                                SlotReader reader = composer.reader;
                                int groupStart = reader.currentGroup;
                                int groupEnd = reader.currentEnd;
                                ChangeListWriter writer = composer.changeListWriter;
                                // Pending changes are flushed first, so the deactivate operation
                                // is queued after them.
                                writer.flush(false);
                                ChangeList changeList = writer.changeList;
                                changeList.operations.push(Operation.DEACTIVATE_TO_END_GROUP);
                                ComposableLambdaFactory.removeRange(composer.invalidations, groupStart, groupEnd);
                                composer.reader.skipToGroupEnd();
                            }
                        }
                    }
                    // Reuse ends once the reader is back at the group that started it. -1 marks
                    // that there is no reusing group.
                    if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                        composer.reusingGroup = -1;
                        composer.reusing = false;
                    }
                    composer.endReplaceGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                ScreenSize size = (ScreenSize) p1;
                app.drawing.ServerError drawScope = (app.drawing.ServerError) p2;
                FocusedNodeRef node = (FocusedNodeRef) this.first;
                // Observation is registered only while the owner is attached. Otherwise
                // invalidated stays true until a later call succeeds.
                if (node.owner.isAttached()) {
                    // Size and scope are stored before observe is called, so they are in place
                    // when it runs.
                    node.pendingContent = size;
                    node.pendingScope = drawScope;
                    ((SecretFieldSource) OwnerLookup.ownerOf(node.owner)).getSnapshotObserver().handler.observe(node, ObservedState.ACTION, (SnapshotHandler) this.second);
                    node.invalidated = false;
                } else {
                    node.invalidated = true;
                }
                return unit;
            }
            case 16: {
                ComposableScope scope = (ComposableScope) p1;
                ((Number) p2).intValue();
                int flags = ComposableLambdaFactory.rememberKey(1);
                ContentSlot.render((SecretFieldSource) this.first, (LoadLogoCoroutine) this.second, scope, flags);
                return unit;
            }
            case 18: {
                ComposableScope scope = (ComposableScope) p1;
                ((Number) p2).intValue();
                int flags = ComposableLambdaFactory.rememberKey(49);
                ViewLifecycleTags.ComposeTaggedContent((Modifier) this.first, (LoadLogoCoroutine) this.second, scope, flags);
                return unit;
            }
            case 19: {
                float offset = ((Number) p1).floatValue();
                float velocity = ((Number) p2).floatValue();
                AnchoredDragState anchoredDragState = ((DeviceDetails2) this.first).anchoredState;
                // Offset and velocity go into the drag state. The offset is also copied into the
                // FloatRef so the caller sees the last value.
                anchoredDragState.offset.updateValue(offset);
                anchoredDragState.velocity.updateValue(velocity);
                ((FloatRef) this.second).element = offset;
                return unit;
            }
            case 20: {
                ComposableScope scope = (ComposableScope) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    Composer composer = (Composer) scope;
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                // The provided value is rebuilt from the int state on every run, so the nested
                // content sees its latest value.
                ProvidedValue provided = LocalDensity.current.provides(BlankColor.fromInt(((BlankColor) ((MutableIntState) this.first).getValue()).value));
                PaddingSpec padding = (PaddingSpec) this.second;
                ComposableLambdaFactory.provide(provided, ComposableLambdas.composableLambda(-1699085201, new IpInfo(padding, 1), scope), scope, 56);
                return unit;
            }
            default: {
                ComposableScope scope = (ComposableScope) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    Composer composer = (Composer) scope;
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                TextStyleSpec textStyle = ((ContextHolder) this.first).context;
                LoadLogoCoroutine content = (LoadLogoCoroutine) this.second;
                SnackbarHost.show(textStyle, ComposableLambdas.composableLambda(181426554, new ContentWrapper(content), scope), scope, 48);
                return unit;
            }
        }
        return null;
    }
    // Kind 4's shortcut constructor; nothing calls it.
    /**
     * Shortcut for kind 4. first is the ServerError and second the ClickListener, matching the
     * casts in case 4.
     */
    public CompositionLambda(ServerError serverError, ClickListener clickListener) {
        super(2);
        this.kind = 4;
        this.first = serverError;
        this.second = clickListener;
    }
}

/*
 * More first-commit lines that were taken out of CompositionLambda with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from.
 */
// CompositionLambda.java, first-commit line 11
import app.coroutines.SendChannel;
// CompositionLambda.java, first-commit line 13
import app.listeners.ClickListener;
// CompositionLambda.java, first-commit lines 15-16
import app.paywall.CollectionOverflowThrower;
import app.paywall.ViewLifecycleTags;
// CompositionLambda.java, first-commit lines 18-20
import app.widgets.LazyCollector;
import app.widgets.ListHolder;
import app.widgets.RemoteViewsHolder;
// CompositionLambda.java, first-commit lines 27-29
import app.slots.AppLockSwitchListener;
import app.slots.ServerError;
import app.slots.SlotHost;
// CompositionLambda.java, first-commit lines 36-38
import app.vault.dispatch.Modifier;
import app.vault.session.ComposableLambdas;
import app.vault.session.LoadLogoCoroutine;
// CompositionLambda.java, first-commit lines 42-44
import app.vault.callbacks.DispatchLambda;
import app.unlock.PasswordlessFragment;
import app.unlock.UnlockAttempt;
// CompositionLambda.java, first-commit lines 64-65
import java.util.ArrayList;
import java.util.List;
// CompositionLambda.java, first-commit lines 67-70
import app.measure.LayoutMeasure;
import app.measure.MeasureScope;
import app.measure.PolicyIdentityAction;
import app.measure.TokenCallback;
// CompositionLambda.java, first-commit line 77
import app.provision.ProvidedValue;
// CompositionLambda.java, first-commit lines 88-93
import app.anchored.AnchoredDragState;
import app.material.ContextHolder;
import app.material.DeviceDetails2;
import app.material.IpInfo;
import app.anchored.LocalDensity;
import app.anchored.SnackbarHost;
// CompositionLambda.java, first-commit lines 101-107
import app.compose.ComposableLambdaFactory;
import app.compose.ComposableScope;
import app.compose.Composer;
import app.compose.ComposerErrors;
import app.compose.MutableIntState;
import app.compose.SlotReader;
// CompositionLambda.java, first-commit line 211
                ListHolder.ListContent((ListContentData) this.first, (Callback2) this.second, scope, 1);
// CompositionLambda.java, first-commit line 329
                    ComposableLambdaFactory.effect(key, (Callback2) remembered, composer);
