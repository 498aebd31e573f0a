/*
 * Implements one function object that picks one of three callback bodies by branch, each reading
 * the same three captured values. Branch 1 handles a message resource id for
 * WearOsSettingsActivity. For the one matching id it records the enabled state and updates the
 * title; otherwise it may reset the secondary switch. Either way it clears watchSyncOn and shows
 * the message as a toast. Branches 2 and 3 take the current text of a secret field, ask the
 * SecretEditorContract to validate it, and then clear or set the error on the surrounding
 * TextInputLayoutWithMultipleDrawables. The casts assume each branch was built with matching
 * captured types.
 */
package app.callbacks3

import android.text.Editable
import android.view.View
import app.secretview.isNotFile
import androidx.compose.foundation.gestures.Orientation
import app.vault.fields.PasswordFieldViewHolder
import app.vault.fields.SecretViewHolder
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.settings.SettingsToggleListener2
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.prefs.PrefsHelper
import app.notification.showToastFromResource
import app.util.PasswordValidation
import app.vault2.SecretEditorContract
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zoho.accounts.lannovo.v2.ui.settings.WearOsSettingsActivity
import com.zoho.accounts.lannovo.v2.ui.vault.base.TextInputLayoutWithMultipleDrawables
import com.zoho.sdk.vault.db.PasswordPolicy
import com.zoho.sdk.vault.db.SecretField
import com.zoho.sdk.vault.preference.UserConfigPref

/**
 * What captured1 to captured3 hold depends on branch, and any branch outside 1 to 3 makes invoke
 * throw NoWhenBranchMatchedException.
 */
class MultiCaseLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val branch: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            1 -> {
                val messageRes = p1 as Int?
                val activity = captured2 as WearOsSettingsActivity
                // Only this one resource id takes the success path; every other id, or null, falls
                // through to the reset below.
                if (messageRes != null && messageRes == 2131953142) {
                    val user = captured1 as ZohoUser?
                    if (user != null) {
                        user.isWearOsTotpEnabled = true
                    } else {
                        // With no user, the flag is persisted under the watchSyncOn preference key
                        // instead.
                        PrefsHelper.putPref(PrefsHelper.getPrefs(activity), "watchSyncOn", true)
                    }
                    activity.binding.actionButton.visibility = View.VISIBLE
                    // The title is the two strings joined directly, with no separator.
                    activity.binding.titleView.text =
                        activity.getString(2131953031) + activity.getString(2131953136)
                    activity.watchSyncOn = false
                    activity.showToastFromResource(messageRes)
                    return Unit
                }
                // The switch is reset only when watchSyncOn was already false before this call.
                if (!activity.watchSyncOn) {
                    activity.binding.titleView.text = activity.getString(2131953031)
                    // The listener is detached before unchecking so that setting isChecked does
                    // not fire the toggle listener again, and it is re-attached afterwards.
                    activity.binding.secondarySwitch.setOnCheckedChangeListener(null)
                    activity.binding.secondarySwitch.isChecked = false
                    activity.binding.secondarySwitch.setOnCheckedChangeListener(captured3 as SettingsToggleListener2)
                }
                activity.watchSyncOn = false
                activity.showToastFromResource(messageRes!!)
                Unit
            }
            2 -> {
                p1 as Editable
                val editText = captured1 as TextInputEditText
                val holder = captured2 as SecretViewHolder
                // This is true only when the value is exactly true, so a null owner or a null
                // value counts as false.
                val policyActive = holder.viewModelStoreOwner?.value == true
                val field = captured3 as SecretField
                // A mandatory field is only enforced while the policy is active and enforced by the user config
                val enforceMandatory = if (policyActive) {
                    val enforced = holder.dataSource?.let {
                        it.userConfigPref.policyUsage.isEnforced()
                    } ?: false
                    enforced && field.isMandatory
                } else {
                    false
                }
                // A null text is validated as an empty string.
                val value = editText.text?.toString() ?: ""
                val viewModel = holder.lifecycleOwner
                // validateField returns a pair whose first element is the validity flag and whose
                // second is an optional error; with no view model there is no result, and the
                // field counts as invalid.
                val result = if (viewModel != null) {
                    (viewModel as SecretEditorContract).validateField(
                        value,
                        field,
                        holder.viewModelStoreOwner?.value == true,
                        holder.savedStateOwner?.value as PasswordPolicy?,
                        enforceMandatory,
                    )
                } else {
                    null
                }
                val valid = result?.first ?: false
                val binding = holder.binding
                if (valid) {
                    // Errors are cleared only for fields that are not files, so a valid file field
                    // keeps any error already shown.
                    if (field.isNotFile()) {
                        val layout: TextInputLayout = binding.rootView as TextInputLayoutWithMultipleDrawables
                        layout.error = null
                        layout.isErrorEnabled = false
                        (binding.inputView as TextInputEditText).error = null
                    }
                } else {
                    var message: String? = null
                    val error = result?.second
                    // An invalid result that carries no error sets the layout error to null, which
                    // removes the message.
                    if (error != null) {
                        message = PasswordValidation.getErrorMessage(error, editText.context)
                    }
                    (binding.rootView as TextInputLayoutWithMultipleDrawables).error = message
                }
                Unit
            }
            3 -> {
                p1 as Editable
                val editText = captured1 as TextInputEditText
                val value = editText.text?.toString() ?: ""
                val holder = captured2 as PasswordFieldViewHolder
                val viewModel = holder.editor
                val field = captured3 as SecretField
                // Unlike branch 2, the mandatory flag passed here is always false.
                val result = if (viewModel != null) {
                    (viewModel as SecretEditorContract).validateField(
                        value,
                        field,
                        holder.stateLiveData?.value == true,
                        holder.eventLiveData?.value as PasswordPolicy?,
                        false,
                    )
                } else {
                    null
                }
                val valid = result?.first ?: false
                val binding = holder.binding
                if (valid) {
                    if (field.isNotFile()) {
                        // The edit text and the holder's value text both have their errors
                        // cleared, then the layout error is removed and its error area disabled.
                        editText.error = null
                        (binding.valueText as TextInputEditText).error = null
                        val layout: TextInputLayout = binding.actionButton as TextInputLayoutWithMultipleDrawables
                        layout.error = null
                        layout.isErrorEnabled = false
                    }
                } else {
                    var message: String? = null
                    val error = result?.second
                    if (error != null) {
                        message = PasswordValidation.getErrorMessage(error, editText.context)
                    }
                    (binding.actionButton as TextInputLayoutWithMultipleDrawables).error = message
                }
                Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
