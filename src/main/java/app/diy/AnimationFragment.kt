/*
 * Inflates a layout, confirms that six child views exist, wraps the root, the Lottie view and two
 * image views in a ListSearchBinding, then plays a Lottie animation and attaches
 * DiyThirdCloseListener to two views. onCreateView must complete before onViewCreated, because
 * onViewCreated reads the lateinit binding. If a child view is missing, creation ends with a
 * NullPointerException that names that view's resource.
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
import app.databinding.ListSearchBinding
import com.airbnb.lottie.LottieAnimationView

class AnimationFragment : J_2() {

    lateinit var binding: ListSearchBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreate(savedInstanceState)

        val view = inflater.inflate(2131558897, container, false)

        // Each nested lookup runs only if the previous view was found, so the exception names the
        // first missing view in this order. The RelativeLayouts and the text view are required
        // even though their results are not kept.
        return when (val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, 2131361929)) {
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
                                    // The inflated root must be a RelativeLayout, or this cast
                                    // throws ClassCastException.
                                    val view1 = view as RelativeLayout
                                    binding = ListSearchBinding(
                                        view1,
                                        animationView,
                                        imageView,
                                        imageView2,
                                        5
                                    )
                                    // Returning here leaves onCreateView, so the let block below
                                    // runs only when some lookup produced a missing id.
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

        (binding.emptyView as LottieAnimationView).let {
            it.setAnimation(2131886085)
            // Image files that the animation references are resolved from this assets folder.
            it.setImageAssetsFolder("lottie_images")
            it.playAnimation()
        }

        (binding.listView as ImageView).setOnClickListener(DiyThirdCloseListener(this, 0))
        (binding.searchView as ImageView).setOnClickListener(DiyThirdCloseListener(this, 1))

    }
}
