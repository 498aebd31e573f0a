/*
 * Builds its view from a layout resource after confirming that six child views exist, then stores
 * the root and two image views in a ToggleLayoutBinding. onViewCreated uses that binding to attach
 * DiyFirstCloseListener instances, so it depends on onCreateView having completed. If any required
 * child is absent, the fragment fails with a NullPointerException that names that view's resource.
 */
package app.diy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment as J_2
import androidx.viewbinding.ViewBindings
import app.databinding.ToggleLayoutBinding
import com.airbnb.lottie.LottieAnimationView

class StartFragment : J_2() {

    /**
     * Assigned just before onCreateView returns its root.
     */
    lateinit var binding: ToggleLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreate(savedInstanceState)

        val view = inflater.inflate(2131558895, container, false)

        // Lookups run in a fixed order and stop at the first null, and the let block turns that
        // null's id into the error message.
        return when (ViewBindings.findChildViewById<LottieAnimationView>(view, 2131361929)) {
            null -> 2131361929

            else -> when (val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362246)) {
                null -> 2131362246
                else -> when (ViewBindings.findChildViewById<RelativeLayout>(view, 2131362444)) {
                    null -> 2131362444
                    else -> when (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362451)) {
                        null -> 2131362451
                        else -> when (val imageView2 = ViewBindings.findChildViewById<ImageView>(view, 2131362928)) {
                            null -> 2131362928
                            else -> when (ViewBindings.findChildViewById<RelativeLayout>(view, 2131363757)) {
                                null -> 2131363757
                                else -> {
                                    // The inflated root must itself be a RelativeLayout, or this
                                    // cast throws ClassCastException.
                                    val view1 = view as RelativeLayout
                                    binding = ToggleLayoutBinding(view1, imageView, imageView2, 0)
                                    return view1
                                }
                            }
                        }
                    }
                }
            }
        }.let { id ->
            throw NullPointerException("Missing required view with ID: ".plus(
                view.getResources().getResourceName(id)
            ))
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same listener class serves both views, told apart by the index 0 or 1 together with
        // this fragment.
        binding.v3SortToggleIcon.setOnClickListener(DiyFirstCloseListener(this, 0))
        binding.v3SortToggleOverlay.setOnClickListener(DiyFirstCloseListener(this, 1))

    }
}
