/*
 * Routes fragment events through one function object, chosen by kind: 0 takes filter text and
 * reloads secrets, 1 opens a details fragment for a secret id, 2 updates the views for a paged
 * list of secrets, and any other kind treats the value as a network state. The list branch reads
 * the view model's current filter and sets the fragment's pendingLoad flag, while the network
 * branch drives the refresh indicator and, on success, pushes attributes back into the view model.
 */
package vault.ui

import android.os.Bundle
import app.notification.beginTransaction
import app.notification.showToastIfNotBlank
import app.secretview.applyVisibility
import auth.signin.DeviceUtils
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.sdk.vault.model.SecretAttributes
import com.zoho.sdk.vault.model.SecretFilter
import androidx.paging.PagedList
import com.zoho.sdk.vault.db.Secret
import secretlist.NetworkState
import secretlist.RequestStatus2

// Callbacks of the password list fragment; kind selects filter text, details, list update or network state.
class VaultCallback(
    @JvmField val fragment: VaultPasswordListFragment,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    /**
     * The value is cast to the type its kind expects, so passing a mismatched value throws
     * ClassCastException. Every path returns Unit.
     */
    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Assigned before the refresh so anything reading filterName during it sees the
                // new text.
                fragment.filterName = value as String
                fragment.refreshSecrets(false)
            }
            1 -> {
                val id = value as Long
                // Uses add, not replace, so each call puts another details fragment into
                // details_view, tagged with the class's simple name.
                fragment.beginTransaction().apply {
                    add(R.id.details_view, PasswordDetailsFragment().apply {
                        arguments = Bundle().apply { putLong("secret_id", id) }
                    }, PasswordDetailsFragment::class.java.simpleName)
                    commit()
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val secrets = value as PagedList<Secret>?
                fragment.binding.loadingOverlay?.isRefreshing = false
                // With no current attributes the list is handled as unfiltered.
                val filterBy = fragment.viewModel.currentAttributes()?.secretFilter ?: SecretFilter.ALL
                if (filterBy == SecretFilter.ALL) {
                    fragment.binding.emptyFilterLayout.applyVisibility(false)
                    // A null or empty unfiltered list shows the close button and marks a load as
                    // pending.
                    if (secrets.isNullOrEmpty()) {
                        fragment.binding.closeButton.applyVisibility(true)
                        fragment.pendingLoad = true
                    } else {
                        fragment.pendingLoad = false
                        fragment.binding.closeButton.applyVisibility(false)
                        fragment.binding.recyclerView.applyVisibility(shouldShow = true)
                        fragment.setupToolbarActions()
                    }
                } else {
                    // For a filtered, empty list the title names the filter, and extraView stays
                    // visible except for trash.
                    if (secrets.isNullOrEmpty()) {
                        fragment.pendingLoad = true
                        fragment.binding.emptyFilterLayout.applyVisibility(true)
                        fragment.binding.titleLabel.setText(
                            fragment.getString(
                                when (filterBy) {
                                    SecretFilter.FAVOURITE -> {
                                        fragment.binding.extraView.applyVisibility(true)
                                        R.string.secret_filter_favorites
                                    }
                                    SecretFilter.TRASHED -> {
                                        fragment.binding.extraView.applyVisibility(false)
                                        R.string.secret_filter_trash
                                    }
                                    else -> {
                                        fragment.binding.extraView.applyVisibility(true)
                                        R.string.secrets
                                    }
                                }
                            )
                        )
                        fragment.binding.closeButton.applyVisibility(false)
                        fragment.binding.recyclerView.applyVisibility(false)
                        // On tablets the nested action row is hidden; otherwise the host is cast
                        // to LandingPageActivity, which throws if another activity hosts the
                        // fragment.
                        if (DeviceUtils.isTablet(fragment.requireContext())) {
                            fragment.binding.nestedBinding?.actionRow?.applyVisibility(false)
                        } else {
                            (fragment.requireActivity() as LandingPageActivity)
                                .binding.includedPage.extraView.applyVisibility(false)
                        }
                    } else {
                        fragment.pendingLoad = false
                        fragment.binding.emptyFilterLayout.applyVisibility(false)
                        fragment.binding.closeButton.applyVisibility(false)
                        fragment.binding.recyclerView.applyVisibility(true)
                        fragment.setupToolbarActions()
                    }
                    // Runs for trash whether or not the list is empty.
                    if (filterBy == SecretFilter.TRASHED) {
                        if (DeviceUtils.isTablet(fragment.requireContext()))
                            fragment.binding.nestedBinding?.statusIcon?.applyVisibility(false)
                        else
                            (fragment.requireActivity() as LandingPageActivity).binding.includedPage.root.applyVisibility(false)
                    }
                }
                // Submitted after the visibility changes, including when the list is null.
                fragment.vaultPasswordListAdapter.submitList(secrets)
            }
            else -> {
                val state = value as NetworkState
                when (state.status) {
                    RequestStatus2.RUNNING -> fragment.binding.loadingOverlay?.isRefreshing = true
                    RequestStatus2.SUCCESS -> {
                        // Built on each success but applied only when the view model has no
                        // current attributes.
                        val defaultAttributes = SecretAttributes(
                            secretFilter = SecretFilter.ALL,
                            secretTypeId = fragment.vaultClient().defaultSecretTypesPref.webSecretId
                        )
                        fragment.viewModel.applyAttributes(
                            fragment.viewModel.currentAttributes() ?: defaultAttributes
                        )
                        fragment.binding.loadingOverlay?.isRefreshing = false
                    }
                    RequestStatus2.FAILED -> {
                        fragment.binding.loadingOverlay?.isRefreshing = false
                        // A missing message becomes an empty string, so no toast is shown.
                        fragment.showToastIfNotBlank(state.exception?.message ?: "")
                    }
                }
            }
        }
        return Unit
    }
}
