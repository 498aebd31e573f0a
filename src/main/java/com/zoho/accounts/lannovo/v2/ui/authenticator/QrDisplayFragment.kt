package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.accounts.lannovo.databinding.FragmentQrDisplayBinding

/**
 * Shows the export: one QR code per encrypted part, and the key that decrypts them on the
 * importing device.
 */
class QrDisplayFragment : Fragment() {

    private lateinit var binding: FragmentQrDisplayBinding
    private var qrList: List<String> = listOf()
    private var exportKey: String = ""

    companion object {
        private const val KEY_QR_LIST = "qr_list"
        private const val KEY_EXPORT_KEY = "export_key"

        /**
         * @param qrList the QR contents, in order.
         * @param exportKey the key shown beside them.
         */
        fun newInstance(qrList: List<String>, exportKey: String): QrDisplayFragment {
            return QrDisplayFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(KEY_QR_LIST, ArrayList(qrList))
                    putString(KEY_EXPORT_KEY, exportKey)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            qrList = it.getStringArrayList(KEY_QR_LIST) ?: listOf()
            exportKey = it.getString(KEY_EXPORT_KEY) ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQrDisplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.migrationKey.text = exportKey
        binding.migrationQr.layoutManager = LinearLayoutManager(requireContext())
        binding.migrationQr.adapter = QrDisplayAdapter(qrList, viewLifecycleOwner)
        // Closing goes back to the screen that opened the export.
        binding.closeButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }
}
