package app.tpa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.account.AccountActionHandler
import app.auth.flow.PageIndicatorDecoration
import app.databinding.ListHeaderBaseBinding
import com.zoho.accounts.lannovo.R

/**
 * The accounts moved to another device as QR codes: one page per code ("qrData"), swiped through,
 * with page dots and the page count; the last page shows the key ("key") the other device asks
 * for.
 */
class QrListFragment : Fragment() {

    lateinit var binding: ListHeaderBaseBinding
    var qrDataList: ArrayList<String>? = null
    private var key: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            qrDataList = it.getStringArrayList("qrData")
            key = it.getString("key") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qr_display, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emptyText.text = key
        binding.listView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.listView.adapter = EntryAdapter(qrDataList ?: ArrayList<String>(), viewLifecycleOwner)
        // One code a page; the decoration draws the dots and updates the texts for the page shown.
        PagerSnapHelper().attachToRecyclerView(binding.listView)
        binding.listView.addItemDecoration(PageIndicatorDecoration(AccountActionHandler(target = this), requireContext()))
        binding.iconView.setOnClickListener(VerificationInfoClickListener(this, 0))
        binding.closeButton.setOnClickListener(VerificationInfoClickListener(this, 1))
    }
}
