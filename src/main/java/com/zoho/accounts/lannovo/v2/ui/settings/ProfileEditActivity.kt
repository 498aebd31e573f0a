/*
 * Lets the signed-in user view and edit their profile's country, language, time zone, gender and
 * name. onCreate wires six views to ProfileEditClickListener by index, schedules a geo lookup when
 * the app is in the foreground, and loads the profile image through SignInManager. Each onResume
 * shows a loader, fetches the current user's data, and reloads the country, language and time zone
 * lists from LannoVoDbHelper. Choices come back through onProgress, which writes into the first
 * entry of profileList and relabels the matching view using the find methods. Those methods and
 * updateGenderText use !! on profileList and the lists, so both must be filled before they run.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import com.zoho.accounts.lannovo.v2.model.response.Profile as ProfileData
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.auth.flow.AccountSessionHelper
import app.auth.flow.ImageLoadCallback
import app.auth.flow.TpaManager
import app.biometric.BaseBiometricActivity
import app.callbacks2.ProgressListener
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.service.GeoAPICallService
import app.databinding.DualLayoutHolder
import app.dialogs.AutoDismissDialogFragment
import app.dispatch5.MultiTypeHandler
import java.util.Locale
import java.util.regex.Pattern
import app.model2.Country
import app.model2.Language
import com.zoho.accounts.lannovo.v2.model.TimeZone
import app.notification.showToastIfNotBlank
import androidx.work.WorkManager
import app.settings.ProfileEditClickListener
import app.settings.ShapeOutlineProvider
import auth.signin.SignInManager
import app.util.WindowInsetsHelper
import app.version.VersionHolder
import androidx.work.OneTimeWorkRequest

class ProfileEditActivity : BaseBiometricActivity(), ProgressListener {
    lateinit var binding: DualLayoutHolder
    lateinit var loadingDialog: AutoDismissDialogFragment
    /**
     * Nullable lookup lists are refilled from the database on every onResume; the lateinit
     * selections beside them are set only by the find methods.
     */
    var countryList: List<Country>? = null
    lateinit var currentlySelectedCountry: Country
    var languageList: List<Language>? = null
    lateinit var currentlySelectedLanguage: Language
    lateinit var currentlySelectedGender: String
    /**
     * Only element 0 is ever read or written; onProgress edits it in place.
     */
    var profileList: List<ProfileData>? = null
    var timeZoneList: List<TimeZone>? = null
    lateinit var currentlySelectedTimeZone: TimeZone

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DualLayoutHolder.inflate(layoutInflater)
        setContentView(binding.root)
        WindowInsetsHelper.applyInsets(binding.root)

        val mAppContext = applicationContext
        // The geo lookup is only scheduled while the app process is in the foreground
        var inForeground = false
        val mActivityManager =
            mAppContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses can be null, so the loop runs only when a list is returned.
        val runningActivityList = mActivityManager.runningAppProcesses
        if (runningActivityList != null) {
            val appPackageName = mAppContext.packageName
            for (r in runningActivityList) {
                // The app counts as in the foreground only when a process with importance
                // FOREGROUND has exactly this package's name; the first match ends the loop.
                if (r.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (r.processName == appPackageName) {
                        inForeground = true
                        break
                    }
                }
            }
        }

        if (inForeground) {
            // A one-time request with no constraints, enqueued on the WorkManager of the
            // application context.
            val getUserInfoOnceRequest = OneTimeWorkRequest.Builder(
                GeoAPICallService::class.java
            )
                .build()
            WorkManager.getInstance(applicationContext)
                .enqueue(getUserInfoOnceRequest)

        }

        // The same dialog instance is shown by onResume and refreshProfile and dismissed by
        // hideLoadingAndToast.
        loadingDialog = AutoDismissDialogFragment()
        binding.checkView.visibility = View.VISIBLE
         binding.checkView.setOnClickListener(ProfileEditClickListener(this, 0))
         binding.captionText.setOnClickListener(ProfileEditClickListener(this, 1))


        binding.titleText.setOnClickListener(ProfileEditClickListener(this, 2))
        binding.hintText.setOnClickListener(ProfileEditClickListener(this, 3))
        binding.footerText.setOnClickListener(ProfileEditClickListener(this, 4))
        binding.labelText.setOnClickListener(ProfileEditClickListener(this, 5))
        val mContext: Context = applicationContext
        val ivProfile = binding.imageView as android.widget.ImageView
        // The !! throws if there is no current user, so this screen needs a signed-in account.
        val zuid = AccountSessionHelper.getCurrentUser()?.zuid!!
        // The two callbacks target the same ImageView and differ only in their last argument, 0
        // versus 1; restoreSession receives both.
        val mImageLoadCallback = ImageLoadCallback(
            ivProfile,
            null,
            0
        )
        val mImageFileLoadCallback = ImageLoadCallback(
            ivProfile,
            null,
            1
        )
        SignInManager
            .restoreSession(
                mContext, zuid,
                mImageLoadCallback, mImageFileLoadCallback
            )
        // clipToOutline makes the image clip to the outline built by ShapeOutlineProvider(0).
        binding.imageView.outlineProvider = ShapeOutlineProvider(0)
        binding.imageView.clipToOutline = true
    }

    override fun onResume() {
        super.onResume()
        // The loader is shown on every resume, before the fetch is started.
        loadingDialog.show(supportFragmentManager, "loader")
        val handler: VersionHolder = VersionHolder(this, 10)
        // If fetchCurrentUserData throws synchronously, handler.onProfileError("") is called so
        // the error path still runs, and the trace is then logged.
        try {
            TpaManager().fetchCurrentUserData(this, MultiTypeHandler(15, this, handler))
        } catch (e: Exception) {
            handler.onProfileError("")
            e.printStackTrace()
        }
       // Languages are built from each row's DISPLAY_NAME and CODE, so the language list has the
       // same length and order as the rows returned.
       countryList = LannoVoDbHelper.getAllTpaItems()
        languageList = LannoVoDbHelper.getAllLogEntries().map { Language(it.DISPLAY_NAME, it.CODE) }
        timeZoneList = LannoVoDbHelper.getAllTpaGroups()
    }

    fun findSelectedCountry(): Country {
        // Finds the first country whose ISO2_CODE equals the profile's country code; the fallback
        // below is built only if the property has never been set.
        val countryCode = profileList!![0].country
        for (country in countryList!!) {
            if (country.ISO2_CODE == countryCode) {
                currentlySelectedCountry = country
                break
            }
        }
        if (!this::currentlySelectedCountry.isInitialized) {
            // The fallback takes its display name from the device's default locale.
            currentlySelectedCountry = Country(
                Locale.getDefault().displayCountry,
                "in",
                null,
                null
            )

        }
       return currentlySelectedCountry
    }

    fun findSelectedLanguage(): Language {
        // Finds the first language whose code equals the profile's; if none has ever been set, the
        // device locale's display name and language code are used instead.
        val langCode: String = profileList!![0].language
        for (language in languageList!!) {
            if (language.code == langCode) {
                currentlySelectedLanguage = language
                break
            }
        }
        if (!this::currentlySelectedLanguage.isInitialized) {
            currentlySelectedLanguage = Language(
                Locale.getDefault().displayLanguage,
                Locale.getDefault().language
            )

        }
        return currentlySelectedLanguage

    }

    /**
     * @return the display values of gender of a zuid
     */
    fun updateGenderText(): String {

        // Stored values 0 to 3 each map to one string, and any other value shows the same text as
        // 2; for example, gender 7 shows the don't-want-to-specify text.
        currentlySelectedGender = when (profileList!![0].gender) {
            0 -> getString(R.string.gender_selection_male)
            1 -> getString(R.string.gender_selection_female)
            2 -> getString(R.string.common_dont_want_specify)
            3 -> getString(R.string.trans)
            else -> getString(R.string.common_dont_want_specify)
        }
        return currentlySelectedGender
    }

    override fun onProgress(i: Int, selectedItem: String) {
        // i picks the field: 0 country, 1 language, 2 time zone, 3 gender; any other value changes
        // nothing. For example, onProgress(1, "fr") stores "fr" as the language and shows the
        // display name of the matching Language.
        when (i) {
            0 -> {
                profileList!![0].country = selectedItem
                findSelectedCountry()
                binding.titleText.text = currentlySelectedCountry.DISPLAY_NAME
            }
            1 -> {
                profileList!![0].language = selectedItem
                findSelectedLanguage()
                binding.hintText.text = currentlySelectedLanguage.displayName
            }

            2 -> {
                profileList!![0].timeZone = selectedItem
                findSelectedTimeZone()
                binding.footerText.text = currentlySelectedTimeZone.DISPLAY_NAME
            }
            3 -> {
                // Maps the chosen localized text back to its code, the reverse of
                // updateGenderText, so picking the female text stores 1 and shows it again; any
                // unmatched text stores 2.
                profileList!![0].gender =
                    when (selectedItem) {
                        getString(R.string.gender_selection_male) -> 0
                        getString(R.string.gender_selection_female) -> 1
                        getString(R.string.common_dont_want_specify) -> 2
                        getString(R.string.trans) -> 3
                        else -> 2
                    }

                binding.labelText.text = updateGenderText()
            }
        }

    }
    /**
     * @return the time zone set for a zuid
     */
    fun findSelectedTimeZone(): TimeZone {
        // Matches the profile's time zone against each entry's ID; if none has ever been set, the
        // device's default zone supplies the display name and ID.
        val timeZone: String = profileList!![0].timeZone
        for (tz in timeZoneList!!) {
            if (tz.ID == timeZone) {
                currentlySelectedTimeZone = tz
                break
            }
        }
        if (!this::currentlySelectedTimeZone.isInitialized) {
            val defaultZone = java.util.TimeZone.getDefault()
            currentlySelectedTimeZone = TimeZone(
                defaultZone.displayName,
                null,
                defaultZone.id,
                null
            )
        }
        return currentlySelectedTimeZone

    }
    fun validateInput(textField: AppCompatEditText, type: String): Boolean {
        // Accepts one or more letters, digits, whitespace or any of _ - + . $ @ ? , : ' / ! [ ] |
        // &.
        val pattern = Pattern.compile("[\\p{Alnum}_\\-\\+\\.\\$\\@\\?\\,\\:\\'\\/\\!\\[\\]\\s\\|&]+")

        // The text is trimmed first, so text of only spaces fails because the pattern needs at
        // least one character; on failure the field takes focus and shows an error naming type.
        if (!pattern.matcher(textField.text!!.trim()).matches()) {
            textField.run {
                requestFocus()
                error =
                    String.format(getString(R.string.common_field_invalid), type)
            }
            return false
        }
        return true
    }
    fun hideLoadingAndToast() {
        // On the failure path iconView is made visible, the loader is dismissed and a generic
        // error toast is shown.
        binding.iconView.visibility = View.VISIBLE
        loadingDialog.dismiss()
        showToastIfNotBlank(
            getString(R.string.common_something_wrong)
        )

    }


    /**
     * Saves the local copy of the profile details for the current user
     */
    fun saveProfile() {
        val user = AccountSessionHelper.getCurrentUser()
        // First and last name are read from two different views and written through the user DAO
        // keyed by the current zuid; the !! on the user and on the database throw if either is
        // missing.
        val firstName = (binding.inputView as AppCompatEditText).text.toString()
        val lastName = binding.actionText.text.toString()
        val zuid = user?.zuid!!
        val userDao = LannoVoDbHelper.database!!.zohoUserDao()
        userDao.updateName(
            firstName,
            lastName,
            zuid
        )
    }

    // Called once a profile update is saved: shows the loader and fetches the profile again, as
    // onResume does.
    fun refreshProfile() {
        loadingDialog.show(supportFragmentManager, "loader")
        val handler: VersionHolder = VersionHolder(this, 10)
        try {
            TpaManager().fetchCurrentUserData(this, MultiTypeHandler(15, this, handler))
        } catch (e: Exception) {
            handler.onProfileError("")
            e.printStackTrace()
        }
    }

    companion object {
        const val defaultValue = 0
        // Read by VersionHolder before it refreshes this screen; no state of its own.
        const val state = 0
    }
}
