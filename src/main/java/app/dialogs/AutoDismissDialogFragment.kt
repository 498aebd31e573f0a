/*
 * Shows a full-screen, non-cancelable dialog on a white window at 85% opacity, with a view flipper
 * that starts cycling once the view is built. The dialog closes itself ten seconds after each
 * resume. cancelAnimations is the shared teardown called from dismiss, onPause and onDestroy: it
 * drops every pending handler callback, including the auto-dismiss timer, and stops view
 * animations. onResume dismisses at once after a pause, and show refuses to add a second fragment
 * under a tag already in use.
 */
package app.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.oauth.ActivityCallback
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.vault.R
import app.databinding.EmptyStateBinding
import org.json.JSONException
import androidx.viewbinding.ViewBindings

class AutoDismissDialogFragment : DialogFragment() {
    var wasPaused = false
    val title = "title"
    val description = "description"
    var dialogTag: String? = null
    var callback: ActivityCallback? = null
    val handler = Handler(Looper.getMainLooper())
    lateinit var binding: EmptyStateBinding
    /**
     * Posted by onResume and removed by cancelAnimations, which clears everything on the handler.
     */
    val dismissRunnable = Runnable { dismiss() }

   /**
    * Cancels first, so the pending timer is dropped even when the activity is finishing and no
    * dismissal follows.
    */
   override fun dismiss() {
       cancelAnimations()
        if (activity != null) {
            if (!requireActivity().isFinishing) {
                dismissAllowingStateLoss()
            }
        }

   }

    override fun dismissAllowingStateLoss() {
        // A fragment not yet added, or already removed, is skipped, so a second dismiss from the
        // timer or from onResume does nothing.
        val isAttachedToActivity = isAdded
        if (isAttachedToActivity) {
            super.dismissAllowingStateLoss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_FullScreenDialog)
        isCancelable=false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.empty_state, container, false)
        // Id of the child view that is checked next; reported if it is missing
        var missingId = 2131361919
        // Each lookup first sets missingId, so the throw below names the first child that is
        // absent.
        val contentLayout = ViewBindings.findChildViewById(view, 2131361919) as RelativeLayout?
        if (contentLayout != null) {
            missingId = 2131362224
            val childView = ViewBindings.findChildViewById<View>(view, 2131362224)
            if (childView != null) {
                missingId = 2131362226
                val frameLayout = ViewBindings.findChildViewById(view, 2131362226) as FrameLayout?
                if (frameLayout != null) {
                    missingId = 2131362593
                    val flipper = ViewBindings.findChildViewById(view, 2131362593) as ViewFlipper?
                    if (flipper != null) {
                        missingId = 2131363630
                        val firstTextView = ViewBindings.findChildViewById(view, 2131363630) as AppCompatTextView?
                        if (firstTextView != null) {
                            missingId = 2131363631
                            val secondTextView = ViewBindings.findChildViewById(view, 2131363631) as AppCompatTextView?
                            if (secondTextView != null) {
                                binding = EmptyStateBinding(
                                    view as LinearLayout,
                                    contentLayout,
                                    childView,
                                    frameLayout,
                                    flipper,
                                    firstTextView,
                                    secondTextView,
                                    2
                                )
                                flipper.startFlipping()
                                dialog?.window?.apply {
                                    ColorDrawable(Color.WHITE).apply {
                                        setBackgroundDrawable(this)
                                    }
                                    // Window alpha makes the whole dialog window, content
                                    // included, 85% opaque.
                                    attributes?.apply {
                                        alpha = 0.85f
                                    }
                                }

                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        cancelAnimations()
        super.onDestroy()
    }


    override fun onPause() {
        wasPaused = true
        cancelAnimations()
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            dismiss()
        }
        // The timer is posted on every resume, even right after the dismiss above. onPause clears
        // it, so each resume starts a fresh 10 s count. For example, if the dialog is resumed,
        // paused after 4 s and then resumed again, it is dismissed at once rather than 6 s later.
        val timeInMillis = 10000L
        handler.postDelayed(dismissRunnable, timeInMillis)
    }
    /**
     * The isInitialized check lets this run before onCreateView has built the binding, for example
     * when a lifecycle callback comes first or the view lookup threw.
     */
    fun cancelAnimations() {
        handler.removeCallbacksAndMessages(null)

        if (::binding.isInitialized) {
                (binding.rootView as RelativeLayout).animate()?.cancel()
                binding.imageView.animate()?.cancel()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any fragment under this tag, whatever its type, makes show return early, leaving
        // wasPaused unchanged.
        if (manager.findFragmentByTag(tag) != null) {
            return
        }
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            try {
                ZennonixNonFatals.a(Throwable(e), null)
            } catch (e1: JSONException) {
                e1.printStackTrace()
            }
        }
        // Reset even when the commit failed.
        wasPaused = false
    }
}
