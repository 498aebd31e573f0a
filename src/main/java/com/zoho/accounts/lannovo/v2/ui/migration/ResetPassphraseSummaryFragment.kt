package com.zoho.accounts.lannovo.v2.ui.migration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.databinding.BottomSheetMigrationResetPassphraseViewAccountsBinding
import com.zoho.accounts.lannovo.databinding.ResetPassphraseSummaryNegativeBinding
import com.zoho.accounts.lannovo.databinding.ResetPassphraseSummaryPositiveBinding
import com.zoho.accounts.lannovo.v2.listener.AddOrEditPassphraseListener
import com.zoho.accounts.lannovo.v2.model.ResetPassphraseSummaryModel

/**
 * The summary shown after a passphrase reset: with secrets that the server holds but this device
 * lacks (missingSecretsCount > 0) the negative page, which names the count and asks the user to
 * acknowledge the loss before going on; otherwise the positive page. Each page lists the accounts
 * and their state in a bottom sheet. Done reports success to the listener; back and retry return
 * to the passphrase screen below.
 */
class ResetPassphraseSummaryFragment : Fragment() {

    private var missingSecretsCount = 0
    private var summaryList: List<ResetPassphraseSummaryModel> = emptyList()
    private var listener: AddOrEditPassphraseListener? = null

    companion object {
        fun newInstance(
            missingSecretsCount: Int,
            passphraseResetSummaryList: List<ResetPassphraseSummaryModel>,
            listener: AddOrEditPassphraseListener
        ): ResetPassphraseSummaryFragment {
            return ResetPassphraseSummaryFragment().apply {
                this.missingSecretsCount = missingSecretsCount
                this.summaryList = passphraseResetSummaryList
                this.listener = listener
                arguments = Bundle().apply {
                    putInt("missingSecretsCount", missingSecretsCount)
                    putParcelableArrayList("summaryList", ArrayList(passphraseResetSummaryList))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            missingSecretsCount = it.getInt("missingSecretsCount")
            @Suppress("DEPRECATION")
            summaryList = it.getParcelableArrayList<ResetPassphraseSummaryModel>("summaryList") ?: summaryList
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The negative page lists what was lost and needs the acknowledgement; the positive page
        // only sums up.
        return if (missingSecretsCount > 0) {
            val binding = ResetPassphraseSummaryNegativeBinding.inflate(inflater, container, false)
            binding.totpCountText.text = if (missingSecretsCount > 1) {
                getString(R.string.apps_missing_secret, missingSecretsCount)
            } else {
                getString(R.string.app_missing_secret, missingSecretsCount)
            }
            bindActions(binding.back, binding.retry, binding.viewAccounts, binding.checkBox, binding.done, true)
            binding.root
        } else {
            val binding = ResetPassphraseSummaryPositiveBinding.inflate(inflater, container, false)
            bindActions(binding.back, binding.retry, binding.viewAccounts, binding.checkBox, binding.done, false)
            binding.root
        }
    }

    private fun bindActions(
        back: View,
        retry: View,
        viewAccounts: View,
        checkBox: CheckBox,
        done: AppCompatButton,
        needsAcknowledgement: Boolean
    ) {
        back.setOnClickListener { parentFragmentManager.popBackStack() }
        retry.setOnClickListener { parentFragmentManager.popBackStack() }
        if (summaryList.isEmpty()) {
            viewAccounts.visibility = View.GONE
        } else {
            viewAccounts.setOnClickListener { showAccounts() }
        }
        if (needsAcknowledgement) {
            // Done is enabled only once the loss is acknowledged.
            done.isEnabled = checkBox.isChecked
            checkBox.setOnCheckedChangeListener { _, isChecked -> done.isEnabled = isChecked }
        }
        done.setOnClickListener { listener?.onPassphraseSuccess() }
    }

    /** The accounts of the summary, each with its state, in a bottom sheet. */
    private fun showAccounts() {
        val dialog = BottomSheetDialog(requireContext())
        val sheet = BottomSheetMigrationResetPassphraseViewAccountsBinding.inflate(layoutInflater)
        sheet.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        sheet.recyclerView.adapter = AccountListAdapter(summaryList)
        dialog.setContentView(sheet.root)
        dialog.show()
    }
}
