package app.dispatch4

/*
 * First-commit lines that were taken out of ActionLambda with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ActionLambda.kt, first-commit lines 4-5
import android.view.KeyEvent
import android.view.MotionEvent
// ActionLambda.kt, first-commit line 10
import callbacks.CallbackLambda
// ActionLambda.kt, first-commit line 22
import com.zoho.sdk.vault.providers.ProviderCallbacks
// ActionLambda.kt, first-commit line 26
import com.zoho.sdk.vault.util.JsonUtil
// ActionLambda.kt, first-commit lines 28-30
import constraints.ConstraintListener
import constraints.TrackerOwner
import drag.AnchoredState
// ActionLambda.kt, first-commit line 49
import work.WorkRunnable
// ActionLambda.kt, first-commit lines 51-53
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
// ActionLambda.kt, first-commit lines 59-66
    /**
     * Builds the 0xA kind, where the captured function supplies bounds and the handler is the
     * fallback.
     */
    constructor(
        modifier: Function0<*>,
        dataTransferTracker: ActionHandler,
    ) : this(0xA, modifier as Lambda<*>, dataTransferTracker)
// ActionLambda.kt, first-commit lines 114-187
            }
            Unit
        }
        0x1 -> {
            KeyEventHandler.handleKeyEvent(owner as KeyEventHandler, argument as KeyEvent)
        }
        0x2 -> {
            val keyEventHandler = owner as KeyEventHandler
            KeyEventHandler.handleMotionEvent(argument as MotionEvent, keyEventHandler)
        }
        0x3 -> {
            val focusedNodeRef = owner as FocusedNodeRef
            val newXRef = focusedNodeRef.x
            val newYRef = focusedNodeRef.y
            val oldXRef = focusedNodeRef.lastX
            val oldYRef = focusedNodeRef.lastY
            // A missing current or previous value counts as no movement on that axis.
            val deltaX = if (newXRef != null && oldXRef != null) {
                newXRef.value() - oldXRef
            } else {
                0f
            }
            val deltaY = if (newYRef != null && oldYRef != null) {
                newYRef.value() - oldYRef
            } else {
                0f
            }
            // Bounds, invalidation and the scroll notice are only sent when something actually
            // moved; the last values below are stored either way.
            if (deltaX != 0f || deltaY != 0f) {
                val nodeId = focusedNodeRef.nodeId
                val device = argument as DeviceDetails2
                val viewId = device.toAccessibilityId(nodeId)
                val firstNode = device.currentNodes().get(device.firstTrackedId)
                if (firstNode != null) {
                    try {
                        val firstInfo = device.firstTrackedInfo
                        if (firstInfo != null) {
                            val bounds = device.boundsOf(firstNode)
                            firstInfo.info.setBoundsInScreen(bounds)
                        }
                    } catch (e: IllegalStateException) {
                    }
                }
                val secondNode = device.currentNodes().get(device.secondTrackedId)
                if (secondNode != null) {
                    try {
                        val secondInfo = device.secondTrackedInfo
                        if (secondInfo != null) {
                            val bounds = device.boundsOf(secondNode)
                            secondInfo.info.setBoundsInScreen(bounds)
                        }
                    } catch (e: IllegalStateException) {
                    }
                }
                device.view.invalidate()
                // Scroll ranges are recorded and the scroll reported only while the node still has
                // a layout node.
                val layoutNode = device.currentNodes().get(viewId)?.node?.layoutNode
                if (layoutNode != null) {
                    if (newXRef != null) {
                        device.horizontalRanges.put(viewId, newXRef)
                    }
                    if (newYRef != null) {
                        device.verticalRanges.put(viewId, newYRef)
                    }
                    device.notifyScrolled(layoutNode)
                }
            }
            if (newXRef != null) {
                focusedNodeRef.lastX = newXRef.value()
            }
            if (newYRef != null) {
                focusedNodeRef.lastY = newYRef.value()
// ActionLambda.kt, first-commit lines 277-385
            Unit
        }
        0x8 -> {
            val minCellSize = ((argument as ValueState).value as PackedSize).packed
            val requireContext = owner as SelectionController
            val dragPosition = requireContext.dragPosition()
            val indexAtPosition = run {
                if (dragPosition != null) {
                    val annotatedText = requireContext.fieldState?.delegate?.annotatedText
                    // Empty text has no line to place the handle on, so it falls through to the
                    // no-position result.
                    if (annotatedText != null && annotatedText.text.length != 0) {
                        // Selection end (start in the high half, end in the low half) under the dragged handle
                        val selectionOffset = when (requireContext.draggingHandle.value) {
                            null -> null
                            SelectionHandle.Cursor, SelectionHandle.SelectionStart ->
                                requireContext.fieldValue().selection shr 32
                            SelectionHandle.SelectionEnd ->
                                requireContext.fieldValue().selection and 0xffffffffL
                        }
                        if (selectionOffset != null) {
                            val layoutResult = requireContext.fieldState?.layoutResult()
                            if (layoutResult != null) {
                                val currentText = requireContext.fieldState?.delegate?.annotatedText
                                if (currentText != null) {
                                    // Maps the raw selection offset into transformed text and
                                    // clamps it to 0..length so lineForOffset never sees an offset
                                    // past the text end.
                                    val offset = Clamping.clampInt(
                                        requireContext.offsetMapping.toTransformed(selectionOffset.toInt()),
                                        0,
                                        currentText.text.length
                                    )
                                    // The decoration-space drag position keeps x in its high 32
                                    // bits; the shift and Float.fromBits recover it as a float.
                                    val dragX = Float.fromBits((layoutResult.toDecorationOffset(dragPosition.packed) shr 32).toInt())
                                    val layout = layoutResult.layout
                                    val paragraphs = layout.paragraphs
                                    val line = paragraphs.lineForOffset(offset)
                                    val lineLeft = layout.lineLeft(line)
                                    val lineRight = layout.lineRight(line)
                                    // Line left and right are ordered with min and max because, in
                                    // right-to-left text, lineLeft can exceed lineRight.
                                    val clampedX = Clamping.clampFloat(dragX, min(lineLeft, lineRight), max(lineLeft, lineRight))
                                    // Dropped when the drag is more than half the size's width off the line
                                    if (PackedSize.isEqual(minCellSize, 0L)
                                        || !(abs(dragX - clampedX) > (minCellSize shr 32).toInt() / 2)) {
                                        val lineTop = paragraphs.lineTop(line)
                                        val centerY = (paragraphs.lineBottom(line) - lineTop) / 2 + lineTop
                                        // Packs the clamped x into the high 32 bits and the line's
                                        // vertical center into the low 32 bits, each as raw float
                                        // bits, matching how the drag position is unpacked above.
                                        return@run (clampedX.toRawBits().toLong() shl 32) or
                                            (centerY.toRawBits().toLong() and 0xffffffffL)
                                    }
                                }
                            }
                        }
                    }
                }
                // Both coordinates NaN: no position
                9205357640488583168L
            }
            PackedOffset(indexAtPosition)
        }
        0x9 -> {
            val dragState = owner as AnchoredState
            val scope = dragState.scope
            val anchors = dragState.anchors()
            val target = argument as Boolean
            val position = anchors.positionOf(target)
            // A NaN position means the target has no anchor; offset and velocity are then left
            // alone, but the target is still updated.
            if (!position.isNaN()) {
                val state = scope.state
                state.offset.setFloat(position)
                // Velocity is zeroed so the snap to the anchor does not carry leftover motion.
                state.velocity.setFloat(0f)
                dragState.pendingTarget.value = null
            }
            dragState.updateTarget(target)
            Unit
        }
        0xA -> {
            val modifier = owner as Function0<*>?
            val bounds = if (modifier != null) modifier() as Bounds? else null
            if (bounds != null) {
                bounds
            } else {
                val handler = argument as ActionHandler
                if (handler.modifierNode().attached) {
                    Rects.rectOf(0L, SizeConversions.toSize(handler.size))
                } else {
                    null
                }
            }
        }
        else -> {
            val tracker = (owner as TrackerOwner).tracker
            val listener = argument as ConstraintListener
            // Removal and the emptiness check happen under the tracker lock so a listener added in
            // between cannot be left on a stopped tracker.
            synchronized(tracker.lock) {
                // Tracking stops only when this call removed the last listener; removing an absent
                // listener does nothing.
                if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                    tracker.stopTracking()
                }
            }
