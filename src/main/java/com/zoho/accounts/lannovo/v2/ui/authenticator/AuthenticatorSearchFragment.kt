/*
 * Provides a search screen over the current user's stored TPASecrets entries, with the search bar
 * focused and the keyboard raised on open. All entries load once from LannoVoDBHandler and show
 * dimmed behind a translucent overlay. As the user types, the trimmed text goes to filter, which
 * swaps any pending filter job for a new one running a closure on Dispatchers.IO. Tapping an entry
 * copies its code to the clipboard. A long press opens a bottom sheet whose update and delete
 * actions pop the back stack and hand the entry to the listener set in newInstance.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.AuthClickListener
import com.zoho.accounts.lannovo.v2.listener.UpdateAndDeleteListener
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthenticatorSearchFragment : Fragment() {

    companion object {

        /**
         * The listener is stored as a field rather than in the arguments bundle. It is only set
         * when the fragment is created through this factory, and the bottom sheet actions rely on
         * it, so a screen the system recreates without it closes in onViewCreated.
         */
        fun newInstance(listener: UpdateAndDeleteListener): AuthenticatorSearchFragment {
            val fragment = AuthenticatorSearchFragment()
            fragment.authActionListener = listener
            return fragment
        }
    }

    private lateinit var translucentScreen: View
    private lateinit var authActionListener: UpdateAndDeleteListener
    private lateinit var authenticatorRecyclerView: RecyclerView
    private var isListVisible = false
    /**
     * Holds only the latest filter coroutine, so each new query or a cleared search can cancel the
     * one still running.
     */
    private var filterJob: Job? = null
    /**
     * Left public so AuthenticatorSearchFragmentFilterClosure1x1x1, a separate class, can toggle
     * it from its result.
     */
    lateinit var noResults: LinearLayout

    lateinit var authenticatorListAdapter: AuthenticatorListAdapter
    /**
     * The full unfiltered list, loaded once per view and resubmitted whenever the search text
     * becomes empty.
     */
    lateinit var authenticatorExternalList: List<TPASecrets>

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_authenticator_search, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!this::authActionListener.isInitialized) {
            closeFragment()
            return
        }

        // Reads the database on the calling thread, so the list is ready before the adapter is
        // built below.
        authenticatorExternalList = LannoVoDBHandler.getAllTPASecrets(MyZohoUtil().getCurrentUserZuid())

        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        val clickListener: AuthClickListener = object : AuthClickListener {
            override fun onAuthLongPressed(tpaSecrets: TPASecrets, tpaPosition: Int, groupPosition: Int) {
                context?.let { dismissKeyboard(it) }
                showBottomSheetDialog(tpaSecrets)
            }

            override fun onAuthClick(tpaSecrets: TPASecrets, totpCode: String) {
                context?.let { dismissKeyboard(it) }
                val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Spaces are stripped before copying, so a displayed code of "123 456" lands on
                // the clipboard as "123456".
                val clip = ClipData.newPlainText("text", totpCode.replace(" ", "").trim())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, getString(R.string.text_copied), Toast.LENGTH_SHORT).show()
            }
        }

        authenticatorListAdapter = AuthenticatorListAdapter(clickListener, null, requireContext())
        authenticatorListAdapter.submitList(authenticatorExternalList)

        translucentScreen = view.findViewById(R.id.translucence)
        noResults = view.findViewById(R.id.no_results)

        authenticatorRecyclerView = view.findViewById(R.id.authenticator_list)
        authenticatorRecyclerView.adapter = authenticatorListAdapter
        authenticatorRecyclerView.layoutManager = layoutManager
        // Starts dimmed to match the visible overlay; afterTextChanged raises it to 1 once there
        // is real text and lowers it back to 0.4 when the text is cleared.
        authenticatorRecyclerView.alpha = 0.4f
        authenticatorRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the start of a user drag hides the keyboard; settling or idle scroll states
                // leave it alone.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dismissKeyboard(requireContext())
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // Initialize the EditText
        val editText = view.findViewById<EditText>(R.id.search_bar)

        // Set OnEditorActionListener
        editText.setOnEditorActionListener { _, _, _ ->
            dismissKeyboard(requireContext())
            true
        }


        val callback = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Trimming means input of only spaces counts as empty, and "ab " is filtered as
                // "ab".
                val trimmedInput = p0.toString().trim()

                if (trimmedInput.isEmpty()) {
                    //empty case
                    filterJob?.cancel()
                    translucentScreen.visibility = View.VISIBLE
                    authenticatorRecyclerView.alpha = 0.4f
                    authenticatorListAdapter.submitList(authenticatorExternalList)
                    noResults.visibility = View.INVISIBLE
                    // The clear button shows only while there is trimmed text, as in the branch
                    // below.
                    view.findViewById<ImageView>(R.id.clear_txt).visibility = View.GONE
                } else {
                    if (isListVisible) {
                        filter(trimmedInput)
                    } else {
                        translucentScreen.visibility = View.INVISIBLE
                        authenticatorRecyclerView.alpha = 1f
                        filter(trimmedInput)
                    }
                    view.findViewById<ImageView>(R.id.clear_txt).visibility = View.VISIBLE
                }
            }
        }

        editText.addTextChangedListener(callback)

        view.findViewById<ImageView>(R.id.clear_txt).setOnClickListener {
            // Clear the search bar text
            val editText = view.findViewById<EditText>(R.id.search_bar)
            // Clearing fires afterTextChanged with empty text, which resets the overlay, alpha and
            // full list.
            editText.text.clear()
        }
        val searchBar = view.findViewById<EditText>(R.id.search_bar)

        // Show the keyboard
        showKeyboard(searchBar)

        val closeButton = view.findViewById<ImageButton>(R.id.close_button)
        closeButton.setOnClickListener { view ->
            // Handle close button click
            dismissKeyboard(view.context)
            closeFragment()
        }


    }

    private fun dismissKeyboard(context: Context) {
        val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // If the context is not an Activity or nothing has focus, there is no window token and no
        // keyboard is hidden.
        val activity = context as? Activity
        val view = activity?.currentFocus
        view?.windowToken?.let {
            imm.hideSoftInputFromWindow(it, 0)
        }
    }

    private fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun showBottomSheetDialog(tpaSecrets: TPASecrets) {

        // The sheet is tied to the hosting activity, so requireActivity throws if the fragment is
        // detached when a long press arrives.
        val bottomSheetDialog = BottomSheetDialog(requireActivity(),R.style.AppBottomSheetDialogTheme)

        val sheetView = layoutInflater.inflate(R.layout.bottom_sheet_dialog_authenticator, null)
        bottomSheetDialog.setContentView(sheetView)

        val bottomSheetTitle = sheetView.findViewById<AppCompatTextView>(R.id.title_auth)
        bottomSheetTitle.text = tpaSecrets.label

        val updateTpa = sheetView.findViewById<LinearLayout>(R.id.edit_tpa)
        updateTpa.setOnClickListener {
            // The search screen is closed before the listener is told, for both the update and the
            // delete action.
            closeFragment()
            Log.writeZennonixVerboseLog("TPA => Search => Update Tpa ")
            authActionListener.onUpdateSelected(tpaSecrets)
            bottomSheetDialog.dismiss()
        }

        val deleteTpa = sheetView.findViewById<LinearLayout>(R.id.delete_tpa)
        deleteTpa.setOnClickListener {
            Log.writeZennonixVerboseLog("TPA => Search => Delete Tpa ")
            closeFragment()
            authActionListener.onDeleteSelected(tpaSecrets)
            bottomSheetDialog.dismiss()
        }

        // The sheet is shown only while the activity is not finishing, as showing a dialog on a
        // finishing activity can fail.
        if (!requireActivity().isFinishing) {
            bottomSheetDialog.show()
        }
    }

    /**
     * Pops the back stack of the hosting activity; with no entries, or with no activity attached,
     * nothing is popped.
     */
    private fun closeFragment() {
        val fragmentManager = activity?.supportFragmentManager
        fragmentManager?.let {
            if (it.backStackEntryCount > 0) {
                // Pop the whole back stack
                for (i in 0..it.backStackEntryCount) {
                    it.popBackStack()
                }
            }
        }
    }

    fun filter(s: String) {
        // Cancelling the previous job drops its result, so after fast typing only the newest query
        // reaches the list.
        filterJob?.cancel()
        // The coroutine belongs to the view's lifecycle, so it is cancelled when the view is
        // destroyed.
        filterJob = viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO, AuthenticatorSearchFragmentFilterClosure1x1(this@AuthenticatorSearchFragment, s))
        }
    }
}
