/*
 * Shows a bottom sheet with three selectable mode rows, a matching animation for the current
 * choice, and a Done button. Each row tap writes its index into selectedModePref and redraws
 * through setSelectedModePref. That method shows one tick and one animating layout and hides the
 * other two. Done passes the current index to the listener and dismisses the sheet. The selection
 * is held only in the constructor-backed field.
 */
package com.zoho.accounts.lannovo.v2.ui.zohoauth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.ChooesModePrefListener

/**
 * The selectedModePref values are 0 for push, 1 for QR scan and 2 for TOTP; any other value shows
 * no tick and no animation. The defaults give the fragment manager the no-argument constructor it
 * recreates the sheet with (rotation, process restore); without the caller's listener that sheet
 * closes.
 */
class ChooseModePrefBottomSheetFragment(private var selectedModePref : Int = 0,
                                        val listener : ChooesModePrefListener? = null) :
    BottomSheetDialogFragment(){

    private lateinit var fragmentView : View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DeletePrimaryDeviceBottomSheet)
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_fragment_choose_mode_pref, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must be assigned before setSelectedModePref runs below, because that method reads
        // fragmentView; moving it later would throw on the lateinit access.
        fragmentView = view

        // Keep the bottom sheet fully expanded on layout.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            // The listener fires on every global layout pass, not once, so the sheet is forced
            // back to expanded each time. dialog!! assumes the dialog still exists when layout
            // happens.
            val bottomSheet = dialog!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // This first call renders the constructor value before any tap. For example, the default 0
        // shows the push tick and starts the push animation.
        setSelectedModePref()
        requireView().findViewById<RelativeLayout>(R.id.push_mode_layout)
            .setOnClickListener {
                // Tapping the already selected row still calls setSelectedModePref, which reloads
                // and restarts its animation.
                selectedModePref = 0
                setSelectedModePref()
            }
        requireView().findViewById<RelativeLayout>(R.id.scan_qr_mode_layout)
            .setOnClickListener {
                selectedModePref = 1
                setSelectedModePref()
            }
        requireView().findViewById<RelativeLayout>(R.id.totp_mode_layout)
            .setOnClickListener {
                selectedModePref = 2
                setSelectedModePref()
            }
        requireView().findViewById<AppCompatButton>(R.id.mode_pref_done)
            .setOnClickListener {
                // This sends whatever is selected now, even if no row was tapped. A sheet opened
                // with 2 and closed with Done reports 2.
                listener?.onClicked(selectedModePref)
                this@ChooseModePrefBottomSheetFragment.dismiss()
            }
    }

    private fun setSelectedModePref(){
        // There is no else branch, so a value outside 0 to 2 changes no view. Such a value can
        // only come from the constructor.
        when(selectedModePref){
            0 ->{
                // The first argument becomes visible and the other two are hidden. The order of
                // the two hidden ticks does not matter.
                setVisibleSelectTick(requireView().findViewById(R.id.push_mode_selected_tick), requireView().findViewById(R.id.scan_qr_mode_selected_tick), requireView().findViewById(R.id.totp_mode_selected_tick))
                fragmentView.findViewById<RelativeLayout>(R.id.animating_push_layout).visibility = View.VISIBLE
                fragmentView.findViewById<RelativeLayout>(R.id.animating_scan_layout).visibility = View.GONE

                fragmentView.findViewById<RelativeLayout>(R.id.animating_totp_layout).visibility = View.GONE

                // The animation is loaded by asset file name each time this mode is selected, then
                // played. The other layouts are only set to GONE and their animations are not
                // stopped.
                fragmentView.findViewById<LottieAnimationView>(R.id.animation_push_view).setAnimation("pwl_pushnotification.json")
                fragmentView.findViewById<LottieAnimationView>(R.id.animation_push_view).playAnimation()
            }
            1 -> {
                setVisibleSelectTick(requireView().findViewById(R.id.scan_qr_mode_selected_tick), requireView().findViewById(R.id.totp_mode_selected_tick), requireView().findViewById(R.id.push_mode_selected_tick))
                fragmentView.findViewById<RelativeLayout>(R.id.animating_push_layout).visibility = View.GONE
                fragmentView.findViewById<RelativeLayout>(R.id.animating_scan_layout).visibility = View.VISIBLE

                fragmentView.findViewById<RelativeLayout>(R.id.animating_totp_layout).visibility = View.GONE

                fragmentView.findViewById<LottieAnimationView>(R.id.animation_scan_view).setAnimation("pwl_scanqr_touchid.json")
                fragmentView.findViewById<LottieAnimationView>(R.id.animation_scan_view).playAnimation()

            }
            2 -> {
                setVisibleSelectTick(requireView().findViewById(R.id.totp_mode_selected_tick), requireView().findViewById(R.id.scan_qr_mode_selected_tick), requireView().findViewById(R.id.push_mode_selected_tick))
                fragmentView.findViewById<RelativeLayout>(R.id.animating_push_layout).visibility = View.GONE
                fragmentView.findViewById<RelativeLayout>(R.id.animating_scan_layout).visibility = View.GONE
                fragmentView.findViewById<RelativeLayout>(R.id.animating_totp_layout).visibility = View.VISIBLE

                fragmentView.findViewById<LottieAnimationView>(R.id.animation_totp_view).setAnimation("pwl_totp_touchid.json")
                fragmentView.findViewById<LottieAnimationView>(R.id.animation_totp_view).playAnimation()
            }

        }
    }

    /**
     * Ticks use INVISIBLE rather than GONE, so each keeps its space and the rows do not shift. The
     * animating layouts use GONE, so only one of them takes up space.
     */
    private fun setVisibleSelectTick(visibleMode : View, invisibleMode1 : View, invisibleMode2 : View){
        visibleMode.visibility = View.VISIBLE
        invisibleMode1.visibility = View.INVISIBLE
        invisibleMode2.visibility = View.INVISIBLE
    }
}
