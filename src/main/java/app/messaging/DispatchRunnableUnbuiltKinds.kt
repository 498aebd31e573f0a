package app.messaging

/*
 * First-commit lines that were taken out of DispatchRunnable with nothing in their place (kinds 0, 1, 2, 3, 4,
 * 5, 6, 9, 10, 12, 13, 14, 15, 21, 22, 27 and 28 among them, with the members and imports that went with
 * them). No build needs them: they stand here unchanged, in their order, each under the first-commit line
 * range it came from, and stay out of the build (build/excludes.txt, README).
 */
// DispatchRunnable.kt, first-commit lines 3-4
import app.activity.ReportScheduler
import app.activity.RunnableHolder
// DispatchRunnable.kt, first-commit lines 6-11
import app.camera.CameraController
import app.camera.CameraState
import app.camera.CameraStateCallback
import app.camera.PendingOpenCallback
import app.compose.SemanticsAccessibilityDelegate
import app.concurrent.CancellableFuture
// DispatchRunnable.kt, first-commit line 26
import app.tpa.DynamicRangeHelper
// DispatchRunnable.kt, first-commit lines 28-33
import app.translation.ContentCaptureEvent
import app.translation.ContentCaptureManager
import app.translation.ViewEventType
import app.util.EmojiMetadataReader
import app.util.FontFileUtils
import app.util.TraceUtils
// DispatchRunnable.kt, first-commit lines 44-47
import androidx.lifecycle.X_2
import androidx.lifecycle.p0_2
import androidx.lifecycle.v_2
import androidx.work.CoroutineWorker
// DispatchRunnable.kt, first-commit line 54
import java.io.ByteArrayInputStream
// DispatchRunnable.kt, first-commit lines 68-228
            0 -> {
                val request = target as IntentRequest
                request.intent.action
                request.completion.complete(null)
            }
            1 -> {
                val session  = target as ContentCaptureManager

                if (session.isEnabled()) {
                    val owner = session.view
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        owner.measureAndLayout(true)
                        val appeared = session.previousNodeIds
                        val keys = appeared.keys
                        val metadata = appeared.metadata
                        // With a single metadata word lastIndex is -1, so the walk is skipped and
                        // no disappear events are produced.
                        val lastIndex = metadata.size - 2

                        // Walks the packed slot metadata in groups of eight; a byte below 0x80 marks a used slot.
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var word = metadata[group]
                                // The result equals the mask only when every byte in the word has
                                // its top bit set and its lowest bit clear. That means the group
                                // holds no used slot and is skipped whole.
                                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Gives 8 for every group before lastIndex and 7 for the last
                                    // one. For example, group 2 with lastIndex 2 gives (0).inv()
                                    // ushr 31 = 1, so 7 slots are scanned.
                                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        if ((word and 0xffL) < 128L) {
                                            val nodeId = keys[(group shl 3) + slot]
                                            // A node seen in the previous pass but missing now is
                                            // reported as disappeared.
                                            if (!session.currentNodes().contains(nodeId)) {
                                                session.pendingEvents.add(
                                                    ContentCaptureEvent(nodeId, session.eventTimestamp, ViewEventType.VIEW_DISAPPEAR, null))
                                                // trySend never suspends. If the signal cannot be
                                                // delivered, the event still stays queued in
                                                // pendingEvents.
                                                session.eventChannel.trySend(Unit)
                                            }
                                        }
                                        word = word shr 8
                                    }
                                    // Only the last group has fewer than 8 slots, so this ends the
                                    // walk after it.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }

                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Appear events are computed against the old snapshot. The snapshot
                            // must be replaced only after both passes, or nothing would differ.
                            session.sendAppearEvents(owner.semanticsOwner.rootNode(), session.previousSnapshot)
                        } finally {
                            Trace.endSection()
                        }

                        session.updateSnapshot(session.currentNodes())
                        session.sendPendingEvents()
                        session.changeCheckPending = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            2 -> (target as SettingsAction).execute()
            3 -> StreamUtils.closeQuietly(target as ByteArrayInputStream)
            4 -> (target as PendingJob).execute()
            5 -> {
                val helper = target as FontMetadataLoader

                synchronized(helper.lock) {
                    // A null callback means no one is waiting any more, so the font fetch is not
                    // started.
                    if (helper.callback == null) return
                }

                try {
                    val result = helper.retrieveFontInfo()

                    val code = result.resultCode
                    if (code == 2) {
                        // Only acquires and releases the lock.
                        synchronized(helper.lock) {
                        }
                    }

                    // Any non-zero code becomes an exception, which the catch below reports
                    // through onFailed.
                    if (code != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($code)")
                    } else {

                        val metadata: AppConfig
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        try {
                            val context = helper.context
                            Trace.beginSection(TraceUtils.sectionName("TypefaceCompat.createFromFontInfo"))
                            val typeface: Typeface? = try {
                                TypefaceFactory.impl.createFromFontInfo(context, arrayOf(result), 0)
                            } finally {
                                Trace.endSection()
                            }

                            val mappedBuffer = FontFileUtils.mapUriToBuffer(helper.context, result.uri)

                            // Both the mapped file and the typeface are required. Either one
                            // missing fails the whole load.
                            if (mappedBuffer == null || typeface == null) {
                                throw RuntimeException("Unable to open file.")
                            }

                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            try {
                                metadata = AppConfig(typeface, EmojiMetadataReader.read(mappedBuffer))
                            } finally {
                                Trace.endSection()
                            }
                        } finally {
                            Trace.endSection()
                        }

                        // The callback is read again under the lock because it may have been
                        // cleared while the font was loading.
                        synchronized(helper.lock) {
                            val listener = helper.callback
                            if (listener != null) {
                                listener.onLoaded(metadata)
                            }
                        }
                        helper.cleanUp()
                    }
                } catch (e: Throwable) {
                    synchronized(helper.lock) {
                        val listener = helper.callback
                        if (listener != null) {
                            listener.onFailed(e)
                        }
                    }
                    helper.cleanUp()
                }
            }
            6 -> {
                val scheduler = target as WorkScheduler
                val runnable = DeferredDispatchRunnable(scheduler, 9)
                (scheduler.executor as SerialTaskExecutor).execute(runnable)
            }
// DispatchRunnable.kt, first-commit lines 272-288
            9 -> {
                val pending = target as PendingOpenCallback

                // The camera is opened only if it is still waiting to open; any other state leaves
                // it untouched.
                if (pending.camera.state == CameraState.PENDING_OPEN) {
                    pending.camera.tryOpenCamera(false)
                }
            }
            10 -> {
                target as DynamicRangeHelper

                // The session is refreshed only while the camera is open.
                if ((target.target as CameraController).state == CameraState.OPENED) {
                    (target.target as CameraController).refreshSession()
                }
            }
// DispatchRunnable.kt, first-commit lines 293-323
            12 -> {
                val lifecycleOwner  = target as X_2

                // ON_PAUSE is sent first and sets g. ON_STOP below is sent only once g is set and
                // a is 0, so a stop never comes before a pause.
                if (lifecycleOwner.d == 0) {
                    lifecycleOwner.g = true
                    lifecycleOwner.y.f(v_2.ON_PAUSE)
                }

                if (lifecycleOwner.a == 0 && lifecycleOwner.g) {
                    lifecycleOwner.y.f(v_2.ON_STOP)
                    lifecycleOwner.r = true
                }
            }
            13 -> {
                val task = target as RunnableHolder
                val runnable = task.pending
                if (runnable != null) {
                    runnable.run()
                    // pending is cleared only after run returns. If run throws, the same runnable
                    // stays set.
                    task.pending = null
                }
            }
            14 -> {
                ReportScheduler.runPending(target as ReportScheduler)
            }
            15 -> {
                (target as e_2).m()
            }
// DispatchRunnable.kt, first-commit lines 344-369
            }
            21 -> {
                val task2 = target as SemanticsAccessibilityDelegate

                Trace.beginSection("measureAndLayout")
                try {
                    task2.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }

                Trace.beginSection("checkForSemanticsChanges")
                try {
                    task2.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }

                task2.checkingForSemanticsChanges = false
            }
            22 -> {
                val coroutineWorker = target as CoroutineWorker
                if (coroutineWorker.y.value is CancellationMarker) {

                    coroutineWorker.x.cancel(null)
                }
// DispatchRunnable.kt, first-commit lines 403-468
            27 -> {
                val openCameraConfigAndClose = target as CameraController

                // Both flags are cleared before the state is examined, so a later request can
                // start a new open-config-close cycle.
                openCameraConfigAndClose.openConfigPending = false
                openCameraConfigAndClose.configAndCloseRequested = false
                openCameraConfigAndClose.debugLog(
                    "OpenCameraConfigAndClose is done, state: " +
                            openCameraConfigAndClose.state,
                )

                when (openCameraConfigAndClose.state.ordinal) {

                    1, 4 -> {
                        // Closing requires that no releases are pending, otherwise checkState
                        // throws.
                        Preconditions.checkState(
                            null,
                            openCameraConfigAndClose.pendingReleases.isEmpty(),
                        )
                        openCameraConfigAndClose.finishClose()
                    }

                    6 -> {
                        val errorCode = openCameraConfigAndClose.errorCode
                        // Without an error code the camera is reopened at once; with one, the
                        // reopen is scheduled instead.
                        if (errorCode == 0) {

                            openCameraConfigAndClose.tryOpenCamera(false)
                        } else {
                            openCameraConfigAndClose.debugLog(
                                "OpenCameraConfigAndClose in error: " +
                                        CameraController.errorName(errorCode),
                            )
                            openCameraConfigAndClose.reopener.scheduleReopen()
                        }
                    }

                    else -> openCameraConfigAndClose.debugLog(
                        "OpenCameraConfigAndClose finished while in state: " +
                                openCameraConfigAndClose.state,
                    )
                }
            }
            28 -> (target as CameraDevice).close()
            else -> {
                val repeatingRequest = target as p0_2

                if (!repeatingRequest.d) {
                    // This path is only valid while the camera is in one of the two reopening
                    // states.
                    Preconditions.checkState(
                        null,
                        (repeatingRequest.r as CameraStateCallback).camera.state == CameraState.REOPENING ||
                                (repeatingRequest.r as CameraStateCallback).camera.state == CameraState.REOPENING_QUIRK,
                    )
                    // A pending error takes the forced open path instead of the normal one.
                    if ((repeatingRequest.r as CameraStateCallback).isErrorPending()) {
                        (repeatingRequest.r as CameraStateCallback).camera.tryForceOpenCamera(true)
                    } else {
                        (repeatingRequest.r as CameraStateCallback).camera.tryOpenCamera(true)
                    }
                }
            }
