/*
 * Lets the user select entries from the current user's groups and shows how many are selected in a
 * banner. onViewCreated loads each group that has at least one secret into groupEntries and sums
 * their secrets into totalCount. Unless a selection was restored, it also builds one empty
 * FolderItemList per group as the selection store. selectedCount and that list are saved in
 * onSaveInstanceState and read back in onCreate, and onResume and updateSelectionState use the
 * count to show the banner and set the select-all checkbox. selectPurpose decides which header
 * controls and click handlers are wired.
 */
package app.tpa

import account.FolderItemList
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.biometric.BiometricSheetFragment
import app.databinding.CheckableItemBaseBinding
import app.settings.SettingsToggleListener
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper

class GroupMemberPickerFragment : BiometricSheetFragment() {

    /**
     * Assigned in onCreateView, so it can be used from onViewCreated and onResume but not from
     * onCreate.
     */
    lateinit var binding: CheckableItemBaseBinding
    /**
     * Holds only groups with at least one secret and is rebuilt on every onViewCreated.
     */
    val groupEntries = ArrayList<TPAGroupWithSecrets>()
    var totalCount = 0
    lateinit var selectionAdapter: EntryAdapter
    /**
     * Read from the GROUP_NEW_ADD argument. Purpose 0 dereferences it with !!, so it must be
     * supplied in that case.
     */
    @JvmField
    var group: TPAGroup? = null
    var selectPurpose = 0
    lateinit var fileExtension: String
    @JvmField
    var selectedCount = 0
    fun getSelectedCount(): Int = selectedCount
    fun setSelectedCount(count: Int) { selectedCount = count }
    lateinit var authenticatorExternalSelectedList: ArrayList<FolderItemList>
    /**
     * Registered as property initializers, so registration happens at construction, before the
     * fragment starts, as registerForActivityResult requires. The String input is the suggested
     * document name. The integer given to UriResultCallback is the only difference between the two
     * callbacks.
     */
    val textPickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.CreateDocument("text/*"),
            UriResultCallback(this, 0))
    val jsonPickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.CreateDocument("application/json"),
            UriResultCallback(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = getArguments()
        if (bundle != null) {
            this.selectPurpose = bundle.getInt("SELECT_PURPOSE")
            // The class-typed getParcelable overload is used only above API 33, and older versions
            // use the untyped form.
            this.group = if (Build.VERSION.SDK_INT > 33) {
                bundle.getParcelable("GROUP_NEW_ADD", TPAGroup::class.java)
            } else {
                bundle.getParcelable<TPAGroup?>("GROUP_NEW_ADD")
            }

            this.fileExtension = bundle.getString("file_extension", "")
        }
        // If the saved list is missing, a list holding one default FolderItemList is used instead.
        // onViewCreated replaces it whenever the restored count is 0.
        if (savedInstanceState != null) {
            this.authenticatorExternalSelectedList =
                (if (Build.VERSION.SDK_INT > 33) {
                    this.selectedCount = savedInstanceState.getInt("selectedCount", 0)
                    val parcelableArrayList =
                        savedInstanceState.getParcelableArrayList("selectedList", FolderItemList::class.java)
                    if (parcelableArrayList != null) parcelableArrayList.toMutableList() else arrayListOf(FolderItemList())
                } else {
                    this.selectedCount = savedInstanceState.getInt("selectedCount", 0)
                    val parcelableArrayList =
                        savedInstanceState.getParcelableArrayList<FolderItemList>("selectedList")
                    if (parcelableArrayList != null) parcelableArrayList.toMutableList() else arrayListOf(
                        FolderItemList()
                    )
                }) as ArrayList<FolderItemList>

        }
    }



    override fun onResume() {
        // Restores the banner text for a selection carried over from saved state. A count of 0
        // leaves the views as they were set up earlier.
        if (this.selectedCount > 0) {
            binding.rootLayout.setVisibility(View.VISIBLE)
            binding.detailText.setText(
                getString(
                    R.string.tpa_entries_selected,
                    this.selectedCount
                )
            )
        }
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves a shallow copy of the selection list, alongside the count that onCreate reads
        // back.
        outState.putParcelableArrayList("selectedList", ArrayList(selectedItems))
        outState.putParcelable("group", this.group)
        outState.putInt("selectedCount", this.selectedCount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Purposes other than 0, 2 and 7 get no header setup. 2 and 7 share the select-all row and
        // differ only in the primary button's text and click handler.
        when (this.selectPurpose) {
            0 -> {
                binding.subtitleText.setText(this.group!!.groupName)
                binding.primaryButton.setOnClickListener(ButtonClickListener(this, 0))
                binding.statusText.setOnClickListener(ButtonClickListener(this, 1))
            }
            2 -> {
                setupSelectAllRow()
                binding.primaryButton.setText(getString(2131952676))
                binding.primaryButton.setOnClickListener(ButtonClickListener(this, 2))
            }
            7 -> {
                setupSelectAllRow()
                setupActionRow()
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(
            getActivity(),
            LinearLayoutManager.VERTICAL,
            false
        )
        this.selectionAdapter = EntryAdapter(this)
        binding.recyclerView.adapter = this.selectionAdapter


        this.groupEntries.clear()
        this.totalCount = 0

        // For example, groups with 2, 0 and 3 secrets leave two entries in groupEntries and a
        // totalCount of 5.
        for (i in LannoVoDbHelper.getGroupsByZuid(
            LannoVoApplication.appContext!!
                .getSharedPreferences("com.zoho.myzoho.prefs", 0)
                .getString("current_user_zuid", "") ?: ""
        )) {
            if (i.secrets.size > 0) {
                this.groupEntries.add(i)
                totalCount += i.secrets.size
            }
        }
        // With no restored selection, one empty FolderItemList is created per kept group, in the
        // same order as groupEntries. With a restored count, the saved list stays and the banner
        // is shown.
        if (this.selectedCount == 0) {
            this.authenticatorExternalSelectedList =
                ArrayList<FolderItemList>(this.groupEntries.size).apply {
                    for (i in this@GroupMemberPickerFragment.groupEntries) {
                        this@apply.add(FolderItemList(ArrayList()))
                    }
                }
        } else {
            binding.rootLayout.setVisibility(View.VISIBLE)
        }
        // Empties the adapter's current list, hands it groupEntries, then redraws the whole list.
        val adapter = this.selectionAdapter
        (adapter.items as ArrayList<*>).clear()
        if (this.groupEntries != null) {
            adapter.items = this.groupEntries
        }
        adapter.notifyDataSetChanged()
        binding.checkBox.setOnCheckedChangeListener(SettingsToggleListener(this, 8))


    }

    private fun setupSelectAllRow() {
        binding.statusText.setVisibility(View.GONE)
        // The banner stays hidden until updateSelectionState sees a nonzero count.
        binding.rootLayout.setVisibility(View.GONE)
        binding.subtitleText.setText(getString(R.string.OA_TPA_select_entries_desc))
        binding.titleText.setText(getString(R.string.select))
        val actionButton = binding.actionButton
        actionButton.setVisibility(View.VISIBLE)
        actionButton.setOnClickListener(ButtonClickListener(this, 3))
    }

    /**
     * Returns the backing list itself rather than a copy, so edits through it change what
     * onSaveInstanceState stores.
     */
    val selectedItems: MutableList<FolderItemList>
        get() = this.authenticatorExternalSelectedList

    fun updateSelectionState() {
        // "Select all" follows the count, so it is checked only when every entry is selected.
        binding.checkBox.setChecked(this.selectedCount == this.totalCount)
        // Overrides the first check when both counts are 0, such as when no group has secrets, so
        // the box is never left checked with nothing selected. With totalCount 5 and 5 selected,
        // the box is checked and the banner shows 5.
        if (this.selectedCount == 0) {
            binding.checkBox.setChecked(false)
            binding.rootLayout.setVisibility(View.GONE)
            return
        }

        binding.rootLayout.setVisibility(View.VISIBLE)
        binding.rootLayout.findViewById<TextView>(R.id.detailText)
            ?.setText(getString(R.string.tpa_entries_selected, this.selectedCount))
    }

    internal fun setupActionRow() {
        binding.primaryButton.setText(getString(R.string.OA_TPA_Select))

        binding.primaryButton.setOnClickListener(
            ActionClickListener(1, this,
                ViewAction(this, 0))
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = CheckableItemBaseBinding.inflate(
            inflater,
            container,
            false
        )
        // Stored before returning so that onViewCreated, which runs next, can use binding.
        binding = inflate
        return inflate.getRoot()
    }


}
