package app.tpa

import androidx.recyclerview.widget.DiffUtil
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets

/**
 * Item comparison for BrandListAdapter's two modes: kind 0 compares accounts by appId and their
 * hash codes, kind 1 compares brand file names.
 */
class DiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> (oldItem as TPASecrets).appId == (newItem as TPASecrets).appId
            else -> oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> oldItem.hashCode() == newItem.hashCode()
            else -> oldItem == newItem
        }
    }
}
