/*
 * Shows the notification history screen. onCreateView inflates the layout, checks that both
 * required child views exist and stores them in the binding, which onViewCreated then fills with
 * compose content. The view model is shared with the host activity. The screen's close action and,
 * on tablets, the back button both go through closeSelf.
 */
package app.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.databinding.ImageHeaderBinding
import auth.signin.DeviceUtils

class NotificationsFragment : Fragment() {
    private val viewModel: NotificationHistoryViewModel by activityViewModels()
    /**
     * Assigned only in onCreateView, so onViewCreated can read it only after that method has
     * returned normally.
     */
    private lateinit var binding: ImageHeaderBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v = inflater.inflate(R.layout.zennonix_layout_notifications_fragment, container, false)
        // Tracks the first required view found missing, so the exception names it; e.g. with
        // back_button present but no iconView, the message names iconView.
        var missingId = R.id.back_button
        val composeView = ViewBindings.findChildViewById<ComposeView>(v, R.id.back_button)
        if (composeView != null) {
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            val rootView = v as LinearLayout
            if (ViewBindings.findChildViewById<RelativeLayout>(v, R.id.iconView) != null) {
                binding = ImageHeaderBinding(4, composeView, rootView)
                return rootView
            }
            missingId = R.id.iconView
        }

        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On tablets a back press removes this fragment
        val hostActivity = activity
        // The callback is tied to viewLifecycleOwner, so it goes away with this view, and it is
        // not added while the activity is finishing.
        if ((hostActivity == null || !hostActivity.isFinishing) && DeviceUtils.isTablet(requireContext())) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeSelf()
                }
            })
        }

        val isTablet = DeviceUtils.isTablet(context)
        (binding.iconView as ComposeView).setContent {
            // ContentUpdateCallback kind 0: the notifications screen with its close action.
            ContentUpdateCallback(0, viewModel, { closeSelf() }).invoke(currentComposer, 0)
        }
    }


    /**
     * Reports screen change 2 to the view model, then removes the fragment carrying this
     * fragment's tag; commit is applied later, not at once.
     */
    fun closeSelf() {
        viewModel.onScreenChanged(requireActivity(), 2)

        val fragmentManager = requireActivity().supportFragmentManager
        val currentFragment = fragmentManager.findFragmentByTag(tag)

        if (currentFragment != null) {
            fragmentManager.beginTransaction().remove(currentFragment).commit()
        }
    }
}
