/*
 * Shows the password policy editor as a dialog whose window background is transparent and whose
 * content is a Compose tree. onCreateView fetches the activity-scoped PasswordPolicyViewModel,
 * reads its current policy and hands it to PasswordPolicyUi.PolicyBar, together with a second
 * value derived the same way and two remembered callback objects. The composition is released both
 * when the view is destroyed and when the dialog is dismissed.
 */
package app.passwordpolicy.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.vault.dispatch2.DispatchFunction0
import app.paywall.AutoLockBoundary
import androidx.fragment.app.DialogFragment
import app.dispatch.SwitchLambda
import com.zoho.sdk.vault.db.PasswordPolicy
import android.graphics.drawable.ColorDrawable

class PasswordGeneratorDialog: DialogFragment() {

    lateinit var passwordGeneratorViewModel: PasswordPolicyViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // Color 0 has zero alpha, so the default dialog frame is hidden and only the composed
            // content shows.
            this.setBackgroundDrawable(ColorDrawable(0))
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so this dialog gets the same view model instance as other
        // fragments of that activity, such as WebsiteEditFragment.
        passwordGeneratorViewModel = ViewModelProvider(requireActivity()).get(PasswordPolicyViewModel::class.java)

        return ComposeView(requireContext()).apply {
            setContent {
                AutoLockBoundary {
                    // Falls back to a default policy while none is set.
                    val policy = passwordGeneratorViewModel.policy.value ?: PasswordPolicy()
                    // Read from the view model a second time instead of reusing policy; with no
                    // policy set, each fallback calls PasswordPolicy() separately.
                    val draft = (passwordGeneratorViewModel.policy.value ?: PasswordPolicy()).copy()

                    PasswordPolicyUi.PolicyBar(
                        policy,
                        draft,
                        remember(this@PasswordGeneratorDialog) { DispatchFunction0(this@PasswordGeneratorDialog, 11) },
                        remember(this@PasswordGeneratorDialog) { SwitchLambda(this@PasswordGeneratorDialog, 19) },
                        currentComposer, 0
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (view as? ComposeView)?.disposeComposition()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (view as? ComposeView)?.disposeComposition()
    }

}
