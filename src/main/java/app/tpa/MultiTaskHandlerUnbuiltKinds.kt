/*
 * Plays one of several roles, picked by the constructor and recorded in kind. For kind 7 it turns
 * an OkHttp callback into a coroutine result: the continuation is resumed with the response, or
 * with the failure, where timeouts are rewrapped using the request data. Other members serve other
 * kinds: cancelling a scheduled task, adjusting a mark limit, rethrowing a captured decode error,
 * and applying window insets to a bottom sheet. Each method casts data or target to what its kind
 * stored, so each must only run on an instance built for that role.
 */
package app.tpa

/*
 * First-commit lines that were taken out of MultiTaskHandler with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// MultiTaskHandler.kt, first-commit lines 27-30
import app.stream.ExceptionCapturingStream
import app.task.TaskHost
import app.view.InitialPadding
import com.google.android.material.bottomsheet.BottomSheetBehavior
// MultiTaskHandler.kt, first-commit lines 34-41
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
// MultiTaskHandler.kt, first-commit lines 61-133
    constructor(requestData: RequestData, target: CancellableContinuation<Response>) {
        // The request data is kept only so onFailure can build timeout exceptions; the
        // continuation in target is what onFailure and onResponse resume.
        this.kind = 7
        this.data = requestData
        this.target = target
    }

    /**
     * This kind carries no data, so the data field stays null.
     */
    constructor(target: TaskHost) {
        this.kind = 2
        this.target = target
        this.data = null
    }

    /**
     * Two separate ValueMap instances, so data and target never share entries.
     */
    constructor() {
        this.kind = 6
        this.data = ValueMap()
        this.target = ValueMap()
    }


    private fun release() {
    }


    /**
     * The handle is flagged cancelled before its future is cancelled with interruption. Clearing
     * data afterwards makes a repeated call do nothing, since a null holder is skipped.
     */
    fun cancelScheduledTask() {
        val holder = data as ScheduledTaskHandle?
        if (holder != null) {
            (holder.cancelled as AtomicBoolean).set(true)
            (holder.future as ScheduledFuture<*>).cancel(true)
        }
        data = null
    }


    fun checkMultiValue(key: MapKey) {
        val values = (target as ValueMap).get(key)
        if (values != null) {
            if (values !is ValueList) throw ClassCastException()
            val list = values.content
            if (values.size > 0) {
                list[0]!!
                throw ClassCastException()
            }
        }
    }


    override fun onBoundsRead() {
        val positionHolder = data as MarkableBufferedStream
        // The lock on the holder keeps the mark limit and buffer size consistent with other code
        // that synchronizes on the same holder.
        synchronized(positionHolder) {
            positionHolder.markLimit = positionHolder.buffer.size
        }
    }
// MultiTaskHandler.kt, first-commit lines 155-163
    override fun onDecoded(bitmap: Bitmap?, recycler: BitmapRecycler) {
        // When the stream captured an exception, the decoded bitmap is handed back to the recycler
        // before the error is rethrown, so it is not dropped.
        val error = (target as ExceptionCapturingStream).exception
        if (error != null) {
            if (bitmap != null) recycler.release(bitmap)
            throw error
        }
    }
// MultiTaskHandler.kt, first-commit lines 185-249
    override fun onApplyInsets(view: View, windowInsets: InsetsSnapshot): InsetsSnapshot {
        val defaultMargins = target as InitialPadding
        val holder = data as UtilityHolder

        // The first set drives the top inset, side padding and margins; the second is read only
        // for the gesture inset at the bottom.
        val systemBarsInsets = windowInsets.impl.insetsOf(519)
        val imeInsets = windowInsets.impl.insetsOf(32)

        val bottomSheetBehavior = holder.target as BottomSheetBehavior<*>
        bottomSheetBehavior.insetTop = systemBarsInsets.top
        val isRtl = LayoutUtils.isRtl(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight


        if (bottomSheetBehavior.paddingBottomSystemWindowInsets) {
            bottomSheetBehavior.insetBottom = windowInsets.bottomInset()
            paddingBottom = bottomSheetBehavior.insetBottom + defaultMargins.bottom
        }

        // Start and end swap under RTL. For example, with start 16, end 8, RTL and a left system
        // bar inset of 24, the left padding becomes 8 + 24 = 32.
        val leftInset = if (isRtl) defaultMargins.end else defaultMargins.start
        if (bottomSheetBehavior.paddingLeftSystemWindowInsets) paddingLeft = leftInset + systemBarsInsets.left

        val rightInset = if (isRtl) defaultMargins.start else defaultMargins.end
        if (bottomSheetBehavior.paddingRightSystemWindowInsets) paddingRight = rightInset + systemBarsInsets.right

        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        // Each margin changes only when its flag is set and the value differs. The layout params
        // are reassigned only if one changed, which avoids a needless layout request.
        var needsMarginUpdate = false
        if (bottomSheetBehavior.marginLeftSystemWindowInsets && lp.leftMargin != systemBarsInsets.left) {
            lp.leftMargin = systemBarsInsets.left
            needsMarginUpdate = true
        }
        if (bottomSheetBehavior.marginRightSystemWindowInsets && lp.rightMargin != systemBarsInsets.right) {
            lp.rightMargin = systemBarsInsets.right
            needsMarginUpdate = true
        }
        if (bottomSheetBehavior.marginTopSystemWindowInsets && lp.topMargin != systemBarsInsets.top) {
            lp.topMargin = systemBarsInsets.top
            needsMarginUpdate = true
        }
        if (needsMarginUpdate) {
            view.layoutParams = lp
        }

        // Only left, right and bottom padding change; the top padding is kept.
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)

        if (holder.handlesGestureInsets) {
            bottomSheetBehavior.gestureInsetBottom = imeInsets.bottom
        }

        // The peek height is recomputed only when a bottom or gesture inset may have changed.
        if (bottomSheetBehavior.paddingBottomSystemWindowInsets || holder.handlesGestureInsets) {
            bottomSheetBehavior.updatePeekHeight()
        }

        return windowInsets
    }
// MultiTaskHandler.kt, first-commit lines 263-301
    override fun onFailure(call: Call, e: IOException ) {
        val listener = target as CancellableContinuation<Response>
        // A cancelled continuation is never resumed.
        if (listener.isCancelled) return
        val cause = e
        // A WrappedIOException is unwrapped to its cause, falling back to itself if there is none.
        // A SocketTimeoutException whose message contains "connect", in any case (for example
        // "failed to CONNECT"), becomes a connect timeout; any other timeout becomes a socket
        // timeout.
        val throwable =
            if (cause is WrappedIOException) {
                cause.cause ?: cause
            } else if (e is SocketTimeoutException) {
                val message = e.message
                val requestData = data as RequestData
                if (message != null && message.contains("connect", true)) {
                    TimeoutExceptions.connectTimeout(
                        requestData,
                        e
                    )
                } else {
                    TimeoutExceptions.socketTimeout(
                        requestData,
                        e
                    )
                }
            } else {
                e
            }
        listener.resumeWith(Result.failure(throwable))
    }

    override fun onResponse(call: Call, response: Response ) {
        // This checks whether the call was cancelled, not the continuation, unlike onFailure.
        if (!call.isCanceled()) {
            val listener = target as CancellableContinuation<Response>
            val result = response
            listener.resumeWith(Result.success(result))
        }
    }
