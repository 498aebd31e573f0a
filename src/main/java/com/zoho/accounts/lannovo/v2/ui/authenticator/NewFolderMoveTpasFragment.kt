/*
 * Lists every secret group of the current user that has secrets and lets the user pick secrets,
 * one at a time through the selection adapter (which receives this fragment) or all at once with
 * the checkbox. It then moves the picked ones into the group passed to newInstance. selectedCount
 * and authenticatorExternalSelectedList hold the shared selection state, and selectedCountChanged
 * brings the checkbox and bottom bar in line with the count. Done writes each picked secret to the
 * database with the new group id and a nextId chain, calls the listener with false and pops the
 * page; skip pops and calls it with true.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.db.TPAModified
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

class NewFolderMoveTpasFragment: Fragment() {

    /**
     * Only groups with at least one secret; position i here matches list i of
     * authenticatorExternalSelectedList.
     */
    private val tpaList = ArrayList<TPAGroupWithSecrets>()

    lateinit var selectAllButton:CheckBox

    lateinit var bottomBar:ConstraintLayout

    lateinit var selectionAdapter: AuthenticatorGroupSelectionAdapter

    /**
     * Number of secrets picked across all groups; compared with maxSize to drive the select-all
     * checkbox.
     */
    var selectedCount = 0

    /**
     * Total secrets over all loaded groups, summed in onViewCreated.
     */
    var maxSize = 0

    private lateinit var newGroup:TPAGroup

    /**
     * One list of picked secrets per entry of tpaList, at the same index; it is built empty only
     * when nothing is picked, so a retained instance keeps its picks.
     */
    lateinit var authenticatorExternalSelectedList:List<MutableList<TPASecrets>>

    private lateinit var authlist: RecyclerView

    lateinit var doneListener: MoveToGroupDone

    fun selectedCountChanged(){
        // The checkbox follows the count, so it is checked only when every secret is selected.
        selectAllButton.isChecked = selectedCount == maxSize
        // Zero picks always unchecks the box, even with maxSize 0, where the line above would have
        // checked it.
        if (selectedCount == 0){
            selectAllButton.isChecked = false
            bottomBar.visibility = View.GONE
        } else {
            bottomBar.visibility = View.VISIBLE
            bottomBar.findViewById<TextView>(R.id.selected_count).text = getString(R.string.selected_count, selectedCount)
        }
    }

    companion object {
        fun newInstance(tpaGroup: TPAGroup, listener: MoveToGroupDone): NewFolderMoveTpasFragment{
            val frag = NewFolderMoveTpasFragment()
            // Group and listener are set as fields, not arguments, so they exist only on an
            // instance built here.
            frag.newGroup = tpaGroup
            frag.doneListener = listener
            return frag
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps this instance, and with it selectedCount and the picked lists, across
        // configuration changes.
        retainInstance = true
        return inflater.inflate(R.layout.fragment_new_folder_move_tpas,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored by the system after the process was killed, the page has neither the new group
        // nor the caller's listener that newInstance set, so it leaves the back stack.
        if (!this::newGroup.isInitialized) {
            parentFragmentManager.popBackStack()
            return
        }

        view.findViewById<TextView>(R.id.group_name_title).text = newGroup.groupName

        authlist = view.findViewById(R.id.recycler_view)
        authlist.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        selectionAdapter = AuthenticatorGroupSelectionAdapter(this)
        authlist.adapter = selectionAdapter

        // Reset before reloading so a second onViewCreated doesn't add the groups twice.
        tpaList.clear()
        maxSize = 0
        LannoVoDBHandler.getTPAGroupWithSecretsForZuid2(MyZohoUtil().getCurrentUserZuid()).forEach {
            // Groups with no secrets get no row, and they add 0 to maxSize either way.
            if (it.secrets.size > 0)
                tpaList.add(it)
            maxSize += it.secrets.size
        }

        if (selectedCount == 0){
            authenticatorExternalSelectedList = List(tpaList.size) {
                mutableListOf()
            }
        } else {
            bottomBar.visibility = View.VISIBLE
        }

        selectionAdapter.update(tpaList)

        selectAllButton = view.findViewById<CheckBox>(R.id.select_all).apply {
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked){
                    // Also reached when selectedCountChanged checks the box after the last pick;
                    // returning here keeps that from reselecting everything.
                    if (selectedCount == maxSize)
                        return@setOnCheckedChangeListener
                    tpaList.forEachIndexed { index, tpa ->
                        selectedCount -= authenticatorExternalSelectedList[index].size
                        authenticatorExternalSelectedList[index].clear()
                        authenticatorExternalSelectedList[index].addAll(tpa.secrets)
                        selectedCount += tpa.secrets.size
                    }
                    selectionAdapter.notifyDataSetChanged()
                } else{
                    // A programmatic uncheck, such as the count dropping from 6 to 5 of 6, lands
                    // here and must not wipe the other picks; only unchecking from a full
                    // selection clears them.
                    if (selectedCount != maxSize)
                        return@setOnCheckedChangeListener
                    authenticatorExternalSelectedList.forEach {
                        it.clear()
                    }
                    selectedCount = 0
                    selectionAdapter.notifyDataSetChanged()
                }
                selectedCountChanged()
            }
        }

        bottomBar = view.findViewById(R.id.bottom_bar)

        view.findViewById<TextView>(R.id.skip_button).setOnClickListener {
            parentFragmentManager.popBackStack()
            doneListener.onDone(true)
        }

        view.findViewById<AppCompatButton>(R.id.done_button).setOnClickListener {
            // Blocks repeat taps while the move runs.
            it.isClickable = false
            (it as AppCompatButton).text = "moving..."
            // With 3 picked, indices run 103, 102, 101; the first secret gets nextId "-1" and each
            // later one the appId of the secret before it.
            var antiLoop = selectedCount + 100
            var previousId = "-1"
            //chain the moved secrets through nextId, with descending indices
            authenticatorExternalSelectedList.forEach {
                it.forEach {
                    it.groupId = newGroup.groupId
                    it.nextId = previousId
                    previousId = it.appId
                    it.index = antiLoop
                    antiLoop--
                    if (it.cloudSync != 1) {
                        it.cloudSync = 2
                        val modifiedtpas = LannoVoDBHandler.getTpaModified(it.appId)?: TPAModified(it.appId, "", "")
                        modifiedtpas.next_id_time = System.currentTimeMillis()
                        modifiedtpas.groupId = newGroup.groupId
                        modifiedtpas.sync = "move"
                        LannoVoDBHandler.insertTPAModified(modifiedtpas)
                    }
                    LannoVoDBHandler.insertTPASecret(it)
                }
            }
            // false tells the listener that secrets were moved; skip passes true.
            doneListener.onDone(false)
            parentFragmentManager.popBackStack()
        }
    }

    override fun onResume() {
        // Redraws the bottom bar for picks kept by the retained instance.
        if (selectedCount > 0){
            bottomBar.visibility = View.VISIBLE
            bottomBar.findViewById<TextView>(R.id.selected_count).text = getString(R.string.selected_count, selectedCount)
        }
        super.onResume()
    }

}
