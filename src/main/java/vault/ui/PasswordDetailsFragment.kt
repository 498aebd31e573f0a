/*
 * Hosts the password details screen. It reads a secret id from its arguments, inflates the layout,
 * wires back navigation and logs a view event, and then in onViewCreated observes the secret from
 * a TrashViewModel and hands each emission to DetailsCallback branch 0, which fills the binding.
 * It also sets up two field lists with SecretFieldAdapter, offers removeSelf so that result
 * handlers can drop the fragment from its parent manager, and offers updateFavouriteView to redraw
 * the favourite action. binding is assigned in onCreateView, so anything that uses it,
 * DetailsCallback included, must run after that.
 */
package vault.ui

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import android.app.AlertDialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.analytics.AnalyticsEventLogger
import app.auth.BackPressHandler
import app.auth.flow.AnalyticsLogger
import app.callbacks.ImageChangeListener
import app.databinding.SecretDetailBinding
import app.dialogs.AutoDismissDialogFragment
import app.oauth.ClickActionListener
import app.settings.FunctionObserver
import com.zoho.desksdkui.BaseFragment
import app.vault2.TrashViewModel
import app.verification.SpacingItemDecoration
import app.vault.fields.SecretFieldAdapter
import com.zoho.zennonix.crash.ZennonixNonFatals
import androidx.lifecycle.MediatorLiveData

class PasswordDetailsFragment : BaseFragment() {
    /**
     * Stays 0 when the arguments are missing or lack secret_id.
     */
    var secretId = 0L
    /**
     * Holds the current icon load so that DetailsCallback can remove its observers before it
     * starts the next one.
     */
    var secretLiveData: MediatorLiveData<*>? = null
    @JvmField
    val loadingDialog = AutoDismissDialogFragment()
    @JvmField
    var dialog: AlertDialog? = null
    /**
     * Resolved lazily on first access through getViewModel; the owner and factory producers are
     * FileInfoSupplier instances 0 and 1, cast to the function types that viewModels requires.
     */
    private val viewModelDelegate = viewModels<TrashViewModel>(ownerProducer = FileInfoSupplier(this, 0) as () -> ViewModelStoreOwner, factoryProducer = FileInfoSupplier(this, 1) as () -> ViewModelProvider.Factory)
    lateinit var binding: SecretDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.secretId = arguments?.getLong("secret_id", 0L) ?: 0L
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vault_password_details, container, false)
        binding.backButton.setOnClickListener(ClickActionListener(this, 13))
        // The back-press callback is tied to viewLifecycleOwner, so it goes away together with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressHandler(this, 4)
        )
            try {
                AnalyticsEventLogger.trackEventAndGroup(
                    "PASSWORD_DETAILS_VIEWED-VAULT_LANNOVO",
                    null
                )
                AnalyticsLogger.logEventProtocol(
                    "PASSWORD_DETAILS_VIEWED-VAULT_LANNOVO"
                )
            } catch (ex: Exception) {
                ZennonixNonFatals.a(ex, null)
                ex.printStackTrace()
                AnalyticsLogger.logError(
                    Unit::class.java.name,
                    ex.message
                )
            }
        return binding.root
    }


    override fun onDestroy() {
        // Any exception from dismissing is swallowed so that super.onDestroy always runs.
        try {
            val dialog = dialog
            if (dialog != null && dialog.isShowing) {
                dialog!!.dismiss()
            }
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secretIcon.imageChangeListener = ImageChangeListener(this, 20)
        // Observing with viewLifecycleOwner stops delivery of secret emissions to DetailsCallback
        // once the view is destroyed.
        getViewModel().getSecretLiveData().observe(viewLifecycleOwner, FunctionObserver(DetailsCallback(this, 0), 5))
        binding.historyList.setAdapter(
            SecretFieldAdapter(
                vaultClient().mainProvider,
                FileInfoSupplier(this, 2),
                getParentFragmentManager()
            )
        )
        // The divider is 1dp converted to pixels with the system display density and truncated;
        // for example, a density of 2.75 gives 2 px.
        binding.historyList.addItemDecoration(
            SpacingItemDecoration(
                (1 * Resources.getSystem().getDisplayMetrics().density).toInt(),
                binding.historyList.getResources().getColor(R.color.divider, null),
                0,
                0,
                60
            ), -1
        )
        // A separate adapter instance, which DetailsCallback fills with the SecretFields converted
        // from custom columns.
        binding.fieldList.setAdapter(
            SecretFieldAdapter(
                vaultClient().mainProvider,
                FileInfoSupplier(this, 3),
                getParentFragmentManager()
            )
        )
    }

    /**
     * Looks itself up by its own tag in the parent manager; when nothing is found under that tag,
     * no transaction is made. commit schedules the removal instead of running it at once.
     */
    fun removeSelf() {
        val fragmentManager = getParentFragmentManager()
        val findFragmentByTag = fragmentManager.findFragmentByTag(getTag())
        if (findFragmentByTag != null) {
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(findFragmentByTag)
            transaction.commit()
        }
    }

    fun getViewModel(): TrashViewModel {
        return viewModelDelegate.value
    }

    /**
     * Sets the icon and label for the given state, and the label offers the opposite action. Only
     * when trackEvent is true does it log an added or removed event; DetailsCallback passes false
     * for the initial display.
     */
    fun updateFavouriteView(
        actionFavourite:
        TextView,
        isFavourite: Boolean,
        trackEvent: Boolean
    ) {
        if (isFavourite) {
            if (trackEvent) {
                try {
                    AnalyticsEventLogger.trackEventAndGroup(
                        "PASSWORD_ADDED_TO_FAVOURITE-VAULT_LANNOVO",
                        null
                    )
                    AnalyticsLogger.logEventProtocol(
                        "PASSWORD_ADDED_TO_FAVOURITE-VAULT_LANNOVO"
                    )
                } catch (ex: Exception) {
                    ZennonixNonFatals.a(ex, null)
                    ex.printStackTrace()
                    AnalyticsLogger.logError(
                        Unit::class.java.name,
                        ex.message
                    )
                }
            }
            actionFavourite.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_favourite_filled_24),
                null,
                null,
                null
            )
            actionFavourite.setText(R.string.removeFromFavourites)
            // Returns early so that the filled state is not overwritten by the outline branch
            // below.
            return
        }
        if (trackEvent) {
            try {
                AnalyticsEventLogger.trackEventAndGroup(
                    "PASSWORD_REMOVED_FROM_FAVOURITE-VAULT_LANNOVO",
                    null
                )
                AnalyticsLogger.logEventProtocol(
                    "PASSWORD_REMOVED_FROM_FAVOURITE-VAULT_LANNOVO"
                )
            } catch (ex: Exception) {
                ZennonixNonFatals.a(ex, null)
                ex.printStackTrace()
                AnalyticsLogger.logError(
                    Unit::class.java.name,
                    ex.message
                )
            }
        }
        actionFavourite.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_outline_favourite_24),
            null,
            null,
            null
        )
        actionFavourite.setText(R.string.addToFavourites)
    }
}
