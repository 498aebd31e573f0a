/*
 * Shows a promotional screen whose sign-in and sign-up controls both hand off to the hosting
 * GuestUserFlowActivity. The layout root is kept after onCreateView so that onActivityCreated can
 * attach this fragment as the click listener. onClick then tells the two controls apart by
 * comparing the clicked view with each looked-up view.
 */
package com.zoho.accounts.lannovo.v2.ui.guestuserflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.zoho.accounts.lannovo.R

class ZohoPromoFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView and read in onActivityCreated, which runs later.
     */
    private lateinit var zohoPromoFragment: View

    companion object {
        fun newInstance(): ZohoPromoFragment {
            return ZohoPromoFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        zohoPromoFragment = inflater.inflate(R.layout.fragment_zoho_promo, container, false)
        return zohoPromoFragment
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val signIn = zohoPromoFragment.findViewById<AppCompatTextView>(R.id.sign_in)
        signIn.setOnClickListener(this)
        val signUp = zohoPromoFragment.findViewById<MaterialButton>(R.id.sign_up)
        signUp.setOnClickListener(this)
    }

    /**
     * A click from any other view matches neither branch and does nothing. Both casts require the
     * host to be GuestUserFlowActivity.
     */
    override fun onClick(v: View) {
        if (v == requireView().findViewById<AppCompatTextView>(R.id.sign_in)) {
            (activity as GuestUserFlowActivity).initLogin()
        } else if (v == requireView().findViewById<MaterialButton>(R.id.sign_up)) {
            (activity as GuestUserFlowActivity).initSignUp()
        }
    }

}
