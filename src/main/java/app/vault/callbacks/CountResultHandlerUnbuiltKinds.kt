package app.vault.callbacks

/*
 * First-commit lines that were taken out of CountResultHandler with nothing in their place (kinds 0, 1, 13,
 * 14, 17, 18, 19, 20, 21, 23, 24, 25, 26, 27 and 28 among them, with the members and imports that went with
 * them). No build needs them: they stand here unchanged, in their order, each under the first-commit line
 * range it came from, and stay out of the build (build/excludes.txt, README).
 */
// CountResultHandler.kt, first-commit lines 6-7
import cleanup.Cleaner
import collections.VectorList
// CountResultHandler.kt, first-commit line 17
import holders.ListenerHolder
// CountResultHandler.kt, first-commit line 48
import java.util.concurrent.ExecutorService
// CountResultHandler.kt, first-commit line 51
import kotlin.jvm.internal.Ref
// CountResultHandler.kt, first-commit lines 64-65
            0 -> return ElementReader.read((target as ElementSource).source())
            1 -> return (target as ValueHolder).current
// CountResultHandler.kt, first-commit line 136
            )
// CountResultHandler.kt, first-commit lines 161-163
            13 -> return (target as LayerHolder).layer
            14 -> return (target as LayerNode).obtainLayer()
            // This branch never returns; it rethrows the target.
// CountResultHandler.kt, first-commit lines 175-294
            17 -> {
                val toggle = target as ToggleNode
                // Only the inverted state is passed on; checked itself is not changed here.
                toggle.onToggle.invoke(!toggle.checked)
                return Unit
            }

            18 -> {
                val dispatcher = (target as SyncController).dispatcher
                // There is one slot per TaskKind, so the array matches dispatcher.slots index for
                // index.
                val length = TaskKind.values().size
                val pending = arrayOfNulls<PendingWork>(length)
                var started = false
                // Takes every slot's pending work under the lock, then runs it outside.
                synchronized(dispatcher.lock) {
                    for (i in 0 until TaskKind.values().size) {
                        val slots = dispatcher.slots as Array<TaskSlot>
                        pending[i] = slots[i].pending as PendingWork?
                        slots[i].pending = null
                    }
                }
                for (i in 0 until length) {
                    val work = pending[i]
                    if (work != null) {
                        (dispatcher.executor as ExecutorService).execute(WorkRunnable(work, 17))
                        started = true
                    }
                }

                // True only if at least one slot had pending work that was submitted to the
                // executor.
                return started
            }

            19 -> {
                val state = target as SlotState
                // Deactivates the composition only when the slot is inactive.
                if (!(state.active.value as Boolean)) {
                    val composition = state.composition
                    composition?.deactivate()
                }
                return Unit
            }

            20 -> {
                val slots = (target as SubcomposeHost).slots()
                val root = slots.root
                val childCount = (root.children() as VectorList).vector.size
                // Slots are flagged and remeasure is requested only when the root's child count
                // differs from knownChildCount.
                if (slots.knownChildCount != childCount) {
                    val states = slots.states
                    val values = states.values
                    val metadata = states.metadata
                    val lastIndex = metadata.size - 2
                    // Walks the map's metadata groups and flags every occupied entry for recomposition.
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var word = metadata[i]
                            // A group is skipped only when all eight of its bytes have the high
                            // bit set and the low bit clear. Bytes below 128 mark occupied
                            // entries.
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Evaluates to 8 for every group but the last, which gives 7. With
                                // lastIndex 1, i=0 gives 8 and i=1 gives 7.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((0xffL and word) < 128L) {
                                        (values[(i shl 3) + j] as SlotState).forceRecompose = true
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // A lookahead remeasure is used when a lookahead root exists, otherwise a
                    // normal one. Either is skipped if already pending.
                    if (root.lookaheadRoot != null) {
                        if (!root.delegate.lookaheadMeasurePending) {
                            TreeNode.requestLookaheadRemeasure(root, false, 7)
                        }
                    } else if (!root.isMeasurePending()) {
                        TreeNode.requestRemeasure(root, false, 7)
                    }
                }
                return Unit
            }

            21 -> {
                val ticker = target as FrameTicker
                val nanoTime = System.nanoTime()
                val elapsed = Ref.LongRef()
                val interval = Ref.LongRef()
                // Both values are read under one lock so they come from the same ticker state.
                synchronized(ticker.lock) {
                    elapsed.element = nanoTime - ticker.lastFrameNanos
                    // Nanoseconds per frame. For example, 60 fps gives 16,666,666. A
                    // framesPerSecond of 0 throws ArithmeticException.
                    interval.element = 1000000000L / ticker.framesPerSecond
                }
                ticker.scope.launch(
                    block = TickTask(
                        elapsed,
                        interval,
                        ticker,
                        nanoTime,
                        null
                    )
                )
                return Unit
            }
// CountResultHandler.kt, first-commit lines 302-318
            23 -> return target
            24 -> {
                NodeUtils.invalidate(target as ModifierElement)
                return Unit
            }

            25 -> return (target as ScrollTracker).current()
            26 -> return OffsetState(target as ScrollSource, 0.0f)
            27 -> {
                val packed = (target as SizeSource).packed()
                return PackedSize(packed)
            }

            28 -> {
                val manager = target as LocalManager
                manager.updateScheduled = false
                // A set, so a node reached through several keys is refreshed once, after both
// CountResultHandler.kt, first-commit lines 320-360
                val consumers = HashSet<CompatNode>()
                val removedNodes = manager.removedNodes
                val removed = removedNodes.items
                val removedCount = removedNodes.size
                val removedKeys = manager.removedKeys
                var i = 0
                // Nodes and keys are parallel lists read at the same index. Detached heads are
                // skipped.
                while (i < removedCount) {
                    val node = removed[i] as TreeNode
                    val key = removedKeys.items[i] as LocalKey
                    val head = node.chain.head as ElementNode
                    if (head.isAttached) {
                        LocalManager.invalidateConsumers(head, key, consumers)
                    }
                    i++
                }
                // Both lists are cleared after use so the next pass starts empty.
                removedNodes.clear()
                removedKeys.clear()
                val insertedNodes = manager.insertedNodes
                val inserted = insertedNodes.items
                val insertedCount = insertedNodes.size
                val insertedKeys = manager.insertedKeys
                i = 0
                while (i < insertedCount) {
                    val node = inserted[i] as CompatNode
                    val key = insertedKeys.items[i] as LocalKey
                    if (node.isAttached) {
                        LocalManager.invalidateConsumers(node, key, consumers)
                    }
                    i++
                }
                insertedNodes.clear()
                insertedKeys.clear()
                for (node in consumers) {
                    node.refresh()
                }

                return Unit
            }
// CountResultHandler.kt, first-commit lines 363-372
                // Any other kind treats target as a TreeNode. The lookahead pass is marked only if
                // present.
                val delegate = (target as TreeNode).delegate
                delegate.measurePass.childrenDirty = true
                val lookaheadPass = delegate.lookaheadPass
                if (lookaheadPass != null) {
                    lookaheadPass.childrenDirty = true
                }
                return Unit
            }
