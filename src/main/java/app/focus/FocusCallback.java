/*
 * Routes a two-argument call to one of five behaviours, chosen by the kind field and applied to
 * the bound receiver. Kinds 0 and 1 react to a focus transition on an attached node. They act only
 * when the focused flag really flips: gaining focus pins a container and losing focus unpins and
 * clears it. Kind 1 also notifies a callback, launches a coroutine, updates the focus owner,
 * invalidates semantics and swaps interaction listeners. Kind 2 works out and stores whether a
 * table element is skippable, while kind 3 and every other value delegate type comparisons.
 */
package app.focus;


import Z.FocusSuspendBlock;
import Z.FocusModifierNode;
import Z.FocusOwner;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.jvm.functions.Function2;

import R0.FocusState;
import h0.Disposable;
import m1.FocusObserver;
import m1.FocusedNodeRef;
import B3.FocusChangeCallback;
import c0.FocusEventNode;
import c0.FocusListenerNode;
import c0.RemovableListener;
import bf.IndexedTable;
import ff.AttributeFlags;
import kotlin.Unit;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeCheckerImpl;
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector;
import kotlin.jvm.internal.Intrinsics;

/**
 * A function reference of two arguments. invoke casts both the arguments and the receiver by kind,
 * so a kind paired with the wrong receiver type fails with a ClassCastException.
 */
public final class FocusCallback extends FunctionReference implements Function2 {
    // Selects which referenced function this instance stands for.
    public final int kind;

    public FocusCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        // The superclass takes the arguments in the same order as this constructor.
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Any kind outside 0 to 3 falls through to the default equality branch.
        switch (kind) {
            case 0:
                {
                    FocusState previous = (FocusState) first;
                    FocusState current = (FocusState) second;
                    PinningFocusNode node = (PinningFocusNode) receiver;
                    // A detached node ignores the transition and keeps whatever container it has
                    // pinned.
                    if (node.attached) {
                        boolean focused = current.isFocused();
                        // Only a real flip of the flag goes on, so a move from one focused state
                        // to another focused state does nothing.
                        if (focused != previous.isFocused()) {
                            Disposable pinned = null;
                            if (focused) {
                                ObjectRef ref = new ObjectRef();
                                FocusObserver.observeReads(node, new FocusReadBlock(0, ref, node));
                                // Once observeReads returns, ref.element is read as the container;
                                // if it is still null, nothing is pinned and the field is set to
                                // null.
                                Disposable container = (Disposable) ref.element;
                                if (container != null) {
                                    container.pin();
                                    pinned = container;
                                }
                                node.pinnedContainer = pinned;
                            } else {
                                // Losing focus releases the earlier pin and clears the field, so a
                                // repeated loss of focus cannot unpin the same container twice.
                                Disposable pinnedContainer = node.pinnedContainer;
                                if (pinnedContainer != null) {
                                    pinnedContainer.unpin();
                                }
                                node.pinnedContainer = null;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    FocusState previous = (FocusState) first;
                    FocusState current = (FocusState) second;
                    FocusModifierNode node = (FocusModifierNode) receiver;
                    if (node.attached) {
                        boolean focused = current.isFocused();
                        if (focused != previous.isFocused()) {
                            FocusChangeCallback onFocusChange = node.onFocusChange;
                            if (onFocusChange != null) {
                                // The callback receives the new flag before any pinning or owner
                                // update happens.
                                onFocusChange.invoke(focused);
                            }
                            if (focused) {
                                // The coroutine is launched on the node's own scope with default
                                // start and is not awaited, so the steps below run without waiting
                                // for it.
                                kotlinx.coroutines.BuildersKt.launch(node.getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FocusSuspendBlock(node, null));
                                ObjectRef ref = new ObjectRef();
                                FocusObserver.observeReads(node, new FocusReadBlock(8, ref, node));
                                Disposable container = (Disposable) ref.element;
                                if (container != null) {
                                    container.pin();
                                } else {
                                    container = null;
                                }
                                node.pinnedContainer = container;
                                FocusedNodeRef focusedNode = node.focusedNode;
                                // The owner hears about the focused node only when one is recorded
                                // and its node is attached; otherwise gaining focus makes no owner
                                // call.
                                if (focusedNode != null && focusedNode.getNode().attached) {
                                    FocusOwner owner = node.findFocusOwner();
                                    if (owner != null) {
                                        owner.onFocusedNodeChanged(node.focusedNode);
                                    }
                                }
                            } else {
                                Disposable pinnedContainer = node.pinnedContainer;
                                if (pinnedContainer != null) {
                                    pinnedContainer.unpin();
                                }
                                node.pinnedContainer = null;
                                // Losing focus tells any owner that no node is focused, whatever
                                // focusedNode holds.
                                FocusOwner owner = node.findFocusOwner();
                                if (owner != null) {
                                    owner.onFocusedNodeChanged(null);
                                }
                            }
                            // Runs on every flip in both directions, after the pins and the owner
                            // have been updated.
                            FocusObserver.invalidateSemantics(node);
                            FocusEventNode interactionSource = node.interactionSource;
                            if (interactionSource != null) {
                                if (focused) {
                                    // Any earlier focus interaction is withdrawn through a
                                    // RemovableListener before a new one is emitted, so at most
                                    // one stays outstanding.
                                    FocusListenerNode focusInteraction = node.focusInteraction;
                                    if (focusInteraction != null) {
                                        node.emitInteraction(interactionSource, new RemovableListener(focusInteraction));
                                        node.focusInteraction = null;
                                    }
                                    FocusListenerNode newInteraction = new FocusListenerNode();
                                    node.emitInteraction(interactionSource, newInteraction);
                                    node.focusInteraction = newInteraction;
                                } else {
                                    // Losing focus withdraws the outstanding interaction and emits
                                    // no new one.
                                    FocusListenerNode focusInteraction = node.focusInteraction;
                                    if (focusInteraction != null) {
                                        node.emitInteraction(interactionSource, new RemovableListener(focusInteraction));
                                        node.focusInteraction = null;
                                    }
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    IndexedTable table = (IndexedTable) first;
                    int index = ((Number) second).intValue();
                    // A null table throws here before it is used at all.
                    Intrinsics.checkNotNullParameter(table, "p0");
                    AttributeFlags flags = (AttributeFlags) receiver;
                    boolean skippable;
                    // An element is skippable only when it is not optional yet its element type is
                    // nullable; a required nullable element gives true, and an optional element
                    // gives false.
                    if (!table.isOptional(index) && table.getElement(index).isNullable()) {
                        skippable = true;
                    } else {
                        skippable = false;
                    }
                    // The result is stored on the receiver and also returned, boxed as a Boolean.
                    flags.lastElementSkippable = skippable;
                    return skippable;
                }
            case 3:
                {
                    KotlinType type = (KotlinType) first;
                    KotlinType type1 = (KotlinType) second;
                    // Both types must be non-null; a null one throws before delegation.
                    Intrinsics.checkNotNullParameter(type, "p0");
                    Intrinsics.checkNotNullParameter(type1, "p1");
                    // The arguments are passed in the given order, so swapping them asks the
                    // reverse supertype question.
                    return TypeIntersector._access$isStrictSupertype((TypeIntersector) receiver, type, type1);
                }
            default:
                {
                    KotlinType type = (KotlinType) first;
                    KotlinType type1 = (KotlinType) second;
                    Intrinsics.checkNotNullParameter(type, "p0");
                    Intrinsics.checkNotNullParameter(type1, "p1");
                    // Compares the two types with the receiver's equalTypes and returns its result
                    // boxed.
                    return ((NewKotlinTypeCheckerImpl) receiver).equalTypes(type, type1);
                }
        }
    }
}
