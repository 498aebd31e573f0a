package app.dispatch4

import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.lifecycle.Q
import androidx.lifecycle.MutableLiveData as S_2
import apicall.ApiCallAdapter
import app.secretview.ApiResponseObserver
import app.auth.CallbackLambda
import com.zoho.sdk.vault.db.ChamberFreshSecretsEntry
import com.zoho.sdk.vault.db.CurrentFilterFreshSecretsEntry
import com.zoho.sdk.vault.db.PasswordPolicy
import com.zoho.sdk.vault.db.SearchFreshSecretsEntry
import com.zoho.sdk.vault.db.SecretWithColumnInfoInternal
import com.zoho.sdk.vault.db.VaultDatabase
import com.zoho.sdk.vault.model.NewFolderInfo
import com.zoho.sdk.vault.model.ReEncryptedSecretValues
import com.zoho.sdk.vault.model.SecretAttributes
import com.zoho.sdk.vault.preference.UserConfigPref
import com.zoho.sdk.vault.providers.CacheRefreshTask
import com.zoho.sdk.vault.providers.ProviderCallbacks
import com.zoho.sdk.vault.rest.ApiResponse
import com.zoho.sdk.vault.rest.VaultApi
import com.zoho.sdk.vault.services.FolderAddService
import com.zoho.sdk.vault.util.JsonUtil
import com.zoho.sdk.vault.util.VaultUtils
import constraints.ConstraintListener
import constraints.TrackerOwner
import drag.AnchoredState
import errors.VaultError
import geometry.Bounds
import geometry.PackedOffset
import hostview.DeviceDetails2
import hostview.FocusedNodeRef
import hostview.KeyEventHandler
import app.security.ActionHandler
import mathutil.Clamping
import mathutil.Rects
import mathutil.SizeConversions
import selection.SelectionController
import state.ValueState
import app.messaging.DispatchRunnable
import textfield.SelectionHandle
import units.PackedSize
import app.vault2.SecretEditViewModel
import app.vault2.SecretListViewModel
import app.vault2.TrashViewModel
import work.WorkRunnable
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/** Lambda whose body is chosen by [kind]; [owner] and [argument] are the captured values. */
class ActionLambda(val kind: Int, val owner: Any?, val argument: Any?) :
    Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds the 0xA kind, where the captured function supplies bounds and the handler is the
     * fallback.
     */
    constructor(
        modifier: Function0<*>,
        dataTransferTracker: ActionHandler,
    ) : this(0xA, modifier as Lambda<*>, dataTransferTracker)

    override fun invoke(): Any? = when (kind) {
        0x0 -> {
            val folderAddService = owner as FolderAddService
            val newFolderInfo = argument as NewFolderInfo
            val response: S_2 = run {
                // Any of the three sharing flags means existing secrets must be re-encrypted
                // before the folder is sent; otherwise the request goes out without re-encrypted
                // values.
                if (newFolderInfo.isCloneSharing == true || newFolderInfo.isParentChamberOwnerByDefaultOwner == true || newFolderInfo.isShareToParentChamberOwner == true) {
                    val reEncryptedSecretValues = ArrayList<ReEncryptedSecretValues>()
                    val chamberSecretIds = newFolderInfo.chamberSecretIds
                    if (chamberSecretIds != null) {
                        val secretIds = chamberSecretIds.map { it.toLong() }
                        try {
                            // reEncrypt fills reEncryptedSecretValues in place; a VaultError ends
                            // the block early with an error response, so addChamber is never
                            // called for that request.
                            folderAddService.vault().chamberProvider.secretReEncryptor.reEncrypt(secretIds, reEncryptedSecretValues)
                        } catch (e: VaultError) {
                            val errorResponse = S_2()
                            errorResponse.i(ApiResponse.createError(e))
                            return@run errorResponse
                        }
                    }
                    // Set even when chamberSecretIds is null, so the request then carries an empty
                    // list, not null.
                    newFolderInfo.reEncryptedSecretValues = reEncryptedSecretValues
                }
                val chamberProvider = folderAddService.vault().chamberProvider
                val folderJson = JsonUtil.getInstance().serializer().toJson(newFolderInfo)
                ApiCallAdapter.toLiveData(
                    (chamberProvider.sdk.apiHolder.api as VaultApi).addChamber(folderJson),
                    false,
                    CallbackLambda(21, chamberProvider, newFolderInfo),
                    ProviderCallbacks.defaultHandler,
                    7
                )
            }
            val successHandler = FolderAddResponseHandler(folderAddService, 0)
            val failureHandler = FolderAddResponseHandler(folderAddService, 1)
            // Observers must be attached on the main thread; off it, the same response and
            // handlers are posted there instead.
            if (Looper.getMainLooper().isCurrentThread) {
                response.observeForever(ApiResponseObserver(response, successHandler, failureHandler))
            } else {
                VaultUtils.runOnMainThread(DispatchRunnable(response, successHandler, failureHandler, 9))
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
            }
            Unit
        }
        0x4 -> {
            val defaultPasswordPolicy = owner as SecretEditViewModel
            val policyUsage = (defaultPasswordPolicy.vaultContext.userConfig as UserConfigPref).policyUsage
            val vaultContext = defaultPasswordPolicy.vaultContext
            // Policy usage constants by declaration order
            val policy: PasswordPolicy = when (policyUsage.ordinal) {
                0, 2 -> (vaultContext.database as VaultDatabase).passwordPolicyDao().getDefaultPolicy()
                1 -> {
                    val secretWithColumnInfoInternal = argument as SecretWithColumnInfoInternal
                    if (secretWithColumnInfoInternal._secretFromDb.policyId == null) {
                        (vaultContext.database as VaultDatabase).passwordPolicyDao().getDefaultPolicy()
                    } else {
                        val policyId = secretWithColumnInfoInternal._secretFromDb.policyId!!
                        val secretPolicy = (vaultContext.database as VaultDatabase).passwordPolicyDao().getPolicy(policyId)
                        if (secretPolicy.isEnabled) {
                            secretPolicy
                        } else {
                            (vaultContext.database as VaultDatabase).passwordPolicyDao().getDefaultPolicy()
                        }
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            defaultPasswordPolicy.passwordPolicy.i(policy)
            Unit
        }
        0x5 -> {
            val secretEditViewModel = owner as SecretEditViewModel
            val sourceLiveData = (secretEditViewModel.vaultClient.databaseHolder.database as VaultDatabase)
                .secretDao().observeSecret(secretEditViewModel.secretId)
            VaultUtils.runOnMainThread(DispatchRunnable(argument as Q, sourceLiveData, secretEditViewModel, 17))
            Unit
        }
        0x6 -> {
            val trashViewModel = owner as TrashViewModel
            val sourceLiveData = (trashViewModel.vaultClient.databaseHolder.database as VaultDatabase)
                .secretDao().observeSecret(trashViewModel.secretId)
            VaultUtils.runOnMainThread(DispatchRunnable(argument as Q, sourceLiveData, trashViewModel, 18))
            Unit
        }
        0x7 -> {
            val secretListViewModel = owner as SecretListViewModel
            val secretAttributes = argument as SecretAttributes
            val secretRepository = secretListViewModel.secretRepository
            // Re-fetches up to 100 ids from the fresh database so the cache tables below are
            // rebuilt from them.
            val combinedData = secretRepository.fetchSecretIds(
                secretAttributes.copy(isFetchFromFreshDb = true),
                false,
                100
            )
            val isSearch = secretAttributes.isSearch
            val chamberId = secretAttributes.chamberId
            val searchEntries = ArrayList<SearchFreshSecretsEntry>()
            val chamberEntries = ArrayList<ChamberFreshSecretsEntry>()
            val currentFilterEntries = ArrayList<CurrentFilterFreshSecretsEntry>()
            // With neither search nor chamber, ids go only to the current-filter table; a chamber
            // search fills both the search and chamber tables.
            if (!isSearch && chamberId == null) {
                for (secretId in combinedData) {
                    currentFilterEntries.add(CurrentFilterFreshSecretsEntry(secretId))
                }
            } else {
                if (isSearch) {
                    for (secretId in combinedData) {
                        searchEntries.add(SearchFreshSecretsEntry(secretId))
                    }
                }
                if (chamberId != null) {
                    for (secretId in combinedData) {
                        chamberEntries.add(ChamberFreshSecretsEntry(secretId))
                    }
                }
            }
            val database = secretRepository.databaseHolder.database as VaultDatabase
            val refreshTask = CacheRefreshTask(
                isSearch,
                chamberId,
                secretRepository,
                searchEntries,
                chamberEntries,
                currentFilterEntries
            )
            // The cache refresh runs in one transaction so readers never see the tables half
            // replaced.
            database.runInTransaction(WorkRunnable(refreshTask, 1))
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
            Unit
        }
    }
}
