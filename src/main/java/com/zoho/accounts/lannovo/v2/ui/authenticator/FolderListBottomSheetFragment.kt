/*
 * Shows a bottom sheet with a vertical list of folders and forwards the TPAGroup the user taps to
 * a listener chosen by the caller, then closes itself. The selected folder name comes in through
 * the constructor, is written to the saved-state bundle and read back in onCreate, so it survives
 * the system rebuilding the sheet. It is passed to FolderListAdapter each time the view is built.
 * The caller must call setFolderChooserListener on every new instance, because the listener is not
 * saved.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.FolderChooserListener
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * is the one used when the system rebuilds the fragment; the default "" then stands until onCreate
 * restores the saved name.
 */
class FolderListBottomSheetFragment(currentlySelectedFolder: String = "") :
    BottomSheetDialogFragment(), FolderChooserListener {
    private lateinit var folderListAdapter:  FolderListAdapter
    private lateinit var folderChooserListener: FolderChooserListener
    private lateinit var fragmentView: View
    var currentlySelectedFolder = currentlySelectedFolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored value replaces the constructor value. With no saved state, or no entry under
        // the key, the constructor value is kept.
        savedInstanceState?.getString(STATE_SELECTED_FOLDER)?.let { currentlySelectedFolder = it }
        // setStyle only has effect before the dialog is created, so it has to run here rather than
        // in onCreateView.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(
            R.layout.bottom_sheet_fragment_folder_list, container,
            false
        )

        fragmentView.findViewById<RecyclerView>(R.id.folder_list).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter gets the selection as it stands when the view is built. The fragment passes
        // itself as the FolderChooserListener, so choices come back through onClicked below.
        folderListAdapter = FolderListAdapter(activity as Activity,currentlySelectedFolder,this)

        fragmentView.findViewById<RecyclerView>(R.id.folder_list).adapter = folderListAdapter

        return fragmentView
    }

    override fun onClicked(group: TPAGroup) {
        // A sheet the system recreated has no listener set, so the tap only closes it.
        if (::folderChooserListener.isInitialized) folderChooserListener.onClicked(group)
        // The outer listener gets the group before the sheet closes.
        dismiss()
    }

    /**
     * Nothing stores this reference across recreation. The owner must set it again on every new
     * instance, or taps only dismiss the sheet.
     */
    fun setFolderChooserListener(folderChooserListener: FolderChooserListener) {
        this.folderChooserListener = folderChooserListener
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key is always written, even when the value is "", so a later onCreate always finds
        // it.
        outState.putString(STATE_SELECTED_FOLDER, currentlySelectedFolder)
    }

    private companion object {
        const val STATE_SELECTED_FOLDER = "currently_selected_folder"
    }

}
