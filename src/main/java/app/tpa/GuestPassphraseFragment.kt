/*
 * Runs the guest user's passphrase screen, which either creates a new passphrase or confirms an
 * existing one. Create mode shows two fields and a removal checkbox. Confirm mode shows a single
 * field and a forgot link. onCreateView binds every view and writes a false flag under a key built
 * from the stored user id. Each onResume then reloads the user, picks the mode, lays out the
 * screen through showFlow and rewires the listeners. All views are lateinit, so every other method
 * depends on onCreateView having run first.
 */
package app.tpa

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AppShortcuts
import app.auth.flow.LambdaDispatcher
import app.biometric.BaseBiometricActivity
import app.migration.DispatchingClickListener
import app.migration.ResultCallback
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.prefs.PrefsHelper
import app.secret.TpaSecretHelper
import app.settings.SettingsToggleListener
import app.messaging.DispatchRunnable
import com.zoho.accounts.lannovo.v2.model.request.Passphrase
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.ui.authenticator.GuestUserSync2FAActivity

class GuestPassphraseFragment : Fragment() {

  /**
   * Root of the inflated layout; every lateinit view below is looked up from it in onCreateView,
   * so touching any of them before that throws UninitializedPropertyAccessException.
   */
  lateinit var parentView: View
  @JvmField
  var currentUser: ZohoUser? = null
  /**
   * Starts true and is only ever set to false, in onResume; nothing shown sets it back, so once a
   * resume sees sync enabled the fragment stays in confirm mode.
   */
  @JvmField
  var isCreateMode: Boolean = true
  @JvmField
  var syncEnabled = false
  lateinit var syncPassphraseCTA: AppCompatButton
  lateinit var createPassphraseLayout: TextInputLayout
  lateinit var createPassphrase: TextInputEditText
  lateinit var confirmPassphraseLayout: TextInputLayout
  lateinit var confirmPassphrase: TextInputEditText
  lateinit var contentInfo2: AppCompatTextView
  lateinit var forgotPassphrase: AppCompatTextView
  lateinit var checkBoxLayout: LinearLayoutCompat
  lateinit var passphraseUiParentLayout: LinearLayoutCompat
  lateinit var checkBox: CheckBox
  lateinit var aboutPassphraseCTA: AppCompatTextView

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    parentView = inflater.inflate(R.layout.fragment_guest_passphrase, container, false)
    createPassphrase = parentView.findViewById(R.id.create_passphrase)
    createPassphraseLayout = parentView.findViewById(R.id.create_passphrase_layout)
    confirmPassphrase = parentView.findViewById(R.id.confirm_passphrase)
    confirmPassphraseLayout = parentView.findViewById(R.id.confirm_passphrase_layout)
    contentInfo2 = parentView.findViewById(R.id.content)
    syncPassphraseCTA = parentView.findViewById(R.id.action)
    forgotPassphrase = parentView.findViewById(R.id.forgot_passphrase)
    checkBoxLayout = parentView.findViewById(R.id.remove_passphrase_container)
    passphraseUiParentLayout = parentView.findViewById(R.id.passphrase_ui_parent_layout)
    checkBox = parentView.findViewById(R.id.remove_passphrase_checkbox)
    aboutPassphraseCTA = parentView.findViewById(R.id.about)

    val preferences = PrefsHelper.getPreferences(requireActivity())
    // The user id is read through the application context, and the !! throws if that context is
    // not set. For id 123 the key becomes reminder_push_zero_day123; a missing id gives the empty
    // default, so the key is the bare prefix.
    val zuid = LannoVoApplication.appContext!!
      .getSharedPreferences("com.zoho.myzoho.prefs", 0)
      .getString("current_user_zuid", "")
    PrefsHelper.put(
      preferences,
      "reminder_push_zero_day".plus(zuid ?: ""),
      false
    )

    return parentView
  }

  override fun onResume() {
    super.onResume()

    currentUser = AccountSessionHelper.getCurrentUser()
    // A null user yields null rather than true here, so isCreateMode is left unchanged before the
    // null check below.
    if (currentUser?.isSyncEnabled() == true) {
      isCreateMode = false
    }

    // Without a user the method returns after logging, so showFlow and every listener are skipped
    // for this resume.
    if (currentUser == null) {
      AppShortcuts.appendFeedbackLog("GU Set Passphrase => init => user return null")
      return
    }

    showFlow()

    checkBox.setOnCheckedChangeListener(SettingsToggleListener(this, 7))

    // Both watchers are detached regardless of mode, so when a resume switches to confirm mode the
    // create field is left with no watcher at all.
    createPassphrase.removeTextChangedListener(createTextWatcher)
    confirmPassphrase.removeTextChangedListener(confirmTextWatcher)

    if (isCreateMode) {
      val string = getString(R.string.create_passphrase)
      setSyncCtaAction(string)
      // Text watchers are added on every resume; the same instances were removed above, so each
      // field holds each watcher once.
      createPassphrase.addTextChangedListener(createTextWatcher)
      confirmPassphrase.addTextChangedListener(confirmTextWatcher)
    } else {
      val string = getString(R.string.confirm_passphrase)
      setSyncCtaAction(string)
      // Confirm mode watches only the confirm field, since showFlow hides the create field.
      confirmPassphrase.addTextChangedListener(confirmTextWatcher)
    }

    forgotPassphrase.setOnClickListener(PassphraseClickListener(this, 1))
    aboutPassphraseCTA.setOnClickListener(PassphraseClickListener(this, 2))
  }

  /**
   * Created once per fragment instance and reused, which is what lets removeTextChangedListener in
   * onResume find the same objects later.
   */
  val createTextWatcher: PassphraseTextWatcher = PassphraseTextWatcher(this, 1)
  val confirmTextWatcher: PassphraseTextWatcher = PassphraseTextWatcher(this, 0)

  /**
   * Makes the main button look active with a green tint, and gives it a click listener that
   * carries the given label text.
   */
  fun setSyncCtaAction(text: String?) {
    syncPassphraseCTA.backgroundTintList =
      ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.pri_green))
    syncPassphraseCTA.setOnClickListener(DispatchingClickListener(28, this, text))
  }

  /**
   * Only the tint turns grey; the button still takes clicks, which now go to a
   * PassphraseClickListener.
   */
  fun resetSyncCta() {
    syncPassphraseCTA.backgroundTintList =
      ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.pri_disabled))
    syncPassphraseCTA.setOnClickListener(PassphraseClickListener(this, 0))
  }

  /**
   * Switches visibility and texts for the current mode and tells the host activity whether sync is
   * on; the casts throw if the fragment sits in any other activity type.
   */
  fun showFlow() {
    if (isCreateMode) {
      AppShortcuts.appendFeedbackLog("GU Set Passphrase => Create Passphrase flow")
      createPassphraseLayout.visibility = View.VISIBLE
      confirmPassphraseLayout.visibility = View.VISIBLE
      checkBoxLayout.visibility = View.VISIBLE
      forgotPassphrase.visibility = View.GONE
      contentInfo2.text = getString(R.string.create_passphrase_info)
      syncPassphraseCTA.text = getString(R.string.create_passphrase_cta)
      (activity as GuestUserSync2FAActivity).updateSyncState(false)
      // Only create mode animates the passphrase block in here; confirm mode leaves its visibility
      // as it was.
      showPassphraseUi(createPassphrase)
    } else {
      AppShortcuts.appendFeedbackLog("GU Set Passphrase => Confirm Passphrase flow")
      currentUser!!.storePassphrase(Passphrase("", "", ""), "")
      createPassphraseLayout.visibility = View.GONE
      confirmPassphraseLayout.visibility = View.VISIBLE
      checkBoxLayout.visibility = View.GONE
      forgotPassphrase.visibility = View.VISIBLE
      contentInfo2.text = getString(R.string.passphrase_info)
      syncPassphraseCTA.text = getString(R.string.confirm)
      (activity as GuestUserSync2FAActivity).updateSyncState(true)

      // Confirm mode also starts a migration state check for the current user, which needs a
      // BaseBiometricActivity host; its result comes back through the ResultCallback.
      TpaSecretHelper().checkMigrationState(
        activity as BaseBiometricActivity, currentUser!!,
        ResultCallback(6, LambdaDispatcher(this, 23), this), true
      )
    }
  }

  /**
   * Shows the string resource as the layout's error in the negative text colour, then moves focus
   * to that layout so the user lands on the failing field.
   */
  fun showFieldError(layout: TextInputLayout, messageText: Int) {
    val errorColor = ContextCompat.getColor(requireContext(), R.color.lav_text_negative_default)
    layout.error = getString(messageText)
    layout.setErrorTextColor(ColorStateList.valueOf(errorColor))
    layout.requestFocus()
  }

  /**
   * Fades the block in while sliding it up 100 pixels over 300 ms. Alpha and offset are set before
   * VISIBLE, so the block never flashes at full opacity first.
   */
  fun showPassphraseUi(focusView: AppCompatEditText) {
    passphraseUiParentLayout.alpha = 0f
    passphraseUiParentLayout.translationY = 100f
    passphraseUiParentLayout.visibility = View.VISIBLE

    passphraseUiParentLayout.animate().alpha(1f).translationY(0f).setDuration(300).start()

    // Posted to the field's message queue so the work runs after the current layout pass, not
    // immediately.
    focusView.post(DispatchRunnable(focusView, 26))
  }
}
