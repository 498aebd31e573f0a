/*
 * Builds the view model for one screen per factory. kind, fixed at construction, picks a branch in
 * create, and anchor is cast to the type that branch expects and then queried for ids, intent
 * extras or vaultClient() providers. Kinds 6 to 8 instead build the requested class reflectively
 * from an action object, and prefer a fake object found by class name. A kind above 8 or below 0
 * reaches the final branch.
 */
package app.passwordpolicy.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.vault2.FileDataViewModel
import app.vault2.LoginViewModel
import app.vault2.SecretEditorViewModel
import app.vault2.SecretListViewModel
import app.vault2.TrashViewModel
import app.vault2.WebsitesViewModel
import com.zoho.accounts.lannovo.v2.ui.vault.base.FilePreviewActivity
import com.zoho.accounts.lannovo.v2.ui.vault.ui.login.VaultSignUpActivity
import com.zoho.zennonix.feedback.annotation.IZAImageAnnotationAction
import com.zoho.zennonix.feedback.ui.IZAFeedbackAction
import com.zoho.zennonix.ui.SettingAction
import com.zoho.zennonix.ui.SettingActionImpl
import app.tpa.VaultListFragment
import app.vault.ui2.VaultPasswordFragment
import vault.ui.PasswordDetailsFragment
import vault.ui.VaultPasswordListFragment
import vault.ui.vaultClient

/**
 * Creates the view models of several screens; [kind] selects the screen and [anchor]
 * supplies its dependencies.
 */
class VaultViewModelFactory(
    private val anchor: Any,
    private val kind: Int,
) : ViewModelProvider.Factory {
    /**
     * The secondary constructors cover kinds 7 and 8; kind 6 and every other kind go through the
     * primary constructor.
     */
    constructor(zennonixFeedbackAction: IZAFeedbackAction) : this(zennonixFeedbackAction, 7)
    constructor(settingAction: SettingActionImpl) : this(settingAction, 8)
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        0 -> WebsitesViewModel((anchor as WebsiteListFragment).vaultClient().remoteDataSource) as T
        1 -> with(anchor as FilePreviewActivity) {
            FileDataViewModel(secretId, fileId, lazyValue.value.itemSyncProvider) as T
        }

        2 -> with(anchor as PasswordDetailsFragment) {
            TrashViewModel(secretId, vaultClient().syncService, vaultClient().mainProvider, vaultClient().accessProvider) as T
        }

        // Same view model as the final branch, built from a VaultPasswordListFragment instead of a
        // VaultListFragment.
        3 -> with(anchor as VaultPasswordListFragment) {
            SecretListViewModel(vaultClient().mainProvider, vaultClient().syncCoordinator) as T
        }

        4 -> LoginViewModel((anchor as VaultPasswordFragment).vaultClient().vaultDependencies) as T
        5 -> with(anchor as VaultSignUpActivity) {
            // A missing isVaultPassOnly extra reads as false.
            SecretEditorViewModel(intent.getBooleanExtra("isVaultPassOnly", false), vaultClient().vaultDependencies, vaultClient().localVaultStore) as T
        }

        6 -> {
            // A screenshot-testing fake is used when present, otherwise the given action.
            val izaImageAnnotationAction: IZAImageAnnotationAction = try {
                // Reads the static INSTANCE field of the named class; any Exception, including
                // ClassNotFoundException or a failed cast, drops to the anchor.
                Class.forName("com.zoho.zennonix.screenshotTesting.ImageAnnotationActionFake")
                    .getDeclaredField("INSTANCE").get(null) as IZAImageAnnotationAction
            } catch (e: Exception) {
                anchor as IZAImageAnnotationAction
            }
            // modelClass needs a public constructor taking exactly one IZAImageAnnotationAction;
            // otherwise getConstructor throws NoSuchMethodException, which nothing here catches.
            modelClass.getConstructor(IZAImageAnnotationAction::class.java)
                .newInstance(izaImageAnnotationAction)
        }

        7 -> {
            val feedbackActionFromTryCatch: IZAFeedbackAction = try {
                Class.forName("com.zoho.zennonix.screenshotTesting.ZennonixFeedbackActionFake")
                    .getDeclaredField("INSTANCE").get(null) as IZAFeedbackAction
            } catch (e: Exception) {
                anchor as IZAFeedbackAction
            }
            modelClass.getConstructor(IZAFeedbackAction::class.java)
                .newInstance(feedbackActionFromTryCatch)
        }

        8 -> {
            val settingActionFromTryCatch: SettingAction = try {
                Class.forName("com.zoho.zennonix.core.SettingActionFake")
                    .getDeclaredField("INSTANCE").get(null) as SettingAction
            } catch (e: Exception) {
                // Example: built with a SettingActionImpl, kind is 8; if SettingActionFake cannot
                // be loaded, that SettingActionImpl goes to modelClass's SettingAction
                // constructor.
                anchor as SettingActionImpl
            }
            modelClass.getConstructor(SettingAction::class.java)
                .newInstance(settingActionFromTryCatch)
        }

        else -> with(anchor as VaultListFragment) {
            SecretListViewModel(vaultClient().mainProvider, vaultClient().syncCoordinator) as T
        }
    }
}
