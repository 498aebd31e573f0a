package app.vault2;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import app.livedata.LiveDataSourceObserver;
import app.db.query.Strings;
import app.security.ApiRetrofitHolder;
import app.vault.session.VaultSession;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;

import java.util.regex.Pattern;

import com.zoho.sdk.vault.model.GenerateSaltResponse;
import com.zoho.sdk.vault.preference.CurrentUserInfoPref;
import com.zoho.sdk.vault.providers.OrgSetupCallback;
import com.zoho.sdk.vault.providers.VaultContext;
import com.zoho.sdk.vault.rest.VaultApi;
import errors.VaultError;
import retrofit2.Call;
import vault.network.VaultRequestHandler;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MediatorLiveData;

public final class SecretEditorViewModel extends ViewModel {
    /**
     * Each pattern is tested with SecretViewKt.matchesPattern, and each match adds its own points
     * to the strength score in SecretFieldSelector case 7.
     */
    public static final Pattern HAS_A_NON_SPECIAL_CHAR = Pattern.compile("([a-zA-Z0-9])");

    public static final Pattern HAS_LOWER_CASE = Pattern.compile("[a-z]");

    public static final Pattern HAS_UPPER_CASE = Pattern.compile("[A-Z]");

    public static final Pattern HAS_MIX_OF_CASE = Pattern.compile("([a-z].*[A-Z])|([A-Z].*[a-z])");

    public static final Pattern HAS_DIGITS = Pattern.compile("\\d+");

    public static final Pattern HAS_CHAR_NUMBER_MIX = Pattern.compile("(.*[0-9].*[0-9].*[0-9])");

    /**
     * The leading dot means at least one character must come before a special character, so "!abc"
     * alone does not count for this pattern.
     */
    public static final Pattern HAS_SPECIAL_CHAR = Pattern.compile(".[!,@#$%^&*?_~]");

    public static final Pattern HAS_SPECIAL_CHARS = Pattern.compile("(.*[!,@#$%^&*?_~].*[!,@#$%^&*?_~])");

    public static final Pattern HAS_SPECIAL_CHAR_MIX = Pattern.compile("([a-zA-Z0-9].*[!,@#$%^&*?_~])|([!,@#$%^&*?_~].*[a-zA-Z0-9])");

    /**
     * When true, the submit check ignores the saved state, the API response and the name, and the
     * visibility trigger never emits.
     */
    public final boolean isEnterprise;
    public final VaultSession loginProvider;
    public final ApiRetrofitHolder passwordPolicyProvider;

    public final MutableLiveData selectedSecretType;
    public String secretName;
    public final MutableLiveData secretTypeId;
    public final LiveData secretTypeLabel;

    public final MediatorLiveData isLoading;

    public final MediatorLiveData secretSaved;

    public final LiveData fieldsValid;
    public final LiveData passwordPolicies;
    public final LiveData policyId;
    public final LiveData strengthScore;

    public final MutableLiveData submitState;
    public String password;

    public final MediatorLiveData canSave;
    public final LiveData shareable;
    public final MutableLiveData classificationChoice;
    public final MediatorLiveData secretVisibility;
    public final LiveData policyEnforced;
    public final MutableLiveData templateRequest;
    public final MediatorLiveData validationState;
    /**
     * Whether the sign-up is for a new (personal) account; the sign-up screen sets it from its
     * "VaultPersonalAcc" extra, true when the extra is missing.
     */
    public final java.util.concurrent.atomic.AtomicBoolean isNewAccount = new java.util.concurrent.atomic.AtomicBoolean(true);
    /** The reply of the sign-up save() sends (an ApiResponse), as the sign-up screen's observer reads it. */
    public final MutableLiveData signUpResult = new MutableLiveData();
    /** The master password the last sign-up was sent with; the vault is unlocked with it after success. */
    public String masterPassword;
    /**
     * The sign-up screen's biometric choice (SettingsToggleListener kind 4 sets it from its check
     * box); off until the user turns it on.
     */
    public final MutableLiveData biometricToggle = new MutableLiveData(Boolean.FALSE);
    /**
     * Whether the sign-up form may be sent: the form's validation state (validationState) under
     * the name the sign-up screen's biometric choice reads it.
     */
    public final LiveData signupEnabled;
    /** The vault's session under the name the sign-up's reply (VaultSignUpObserver kind 3) unlocks the vault with. */
    public final VaultSession vaultManager;

    public SecretEditorViewModel(boolean isEnterprise, VaultSession loginProvider, ApiRetrofitHolder passwordPolicyProvider) {
        Intrinsics.checkNotNullParameter(loginProvider, "loginProvider");
        Intrinsics.checkNotNullParameter(passwordPolicyProvider, "passwordPolicyProvider");
        this.isEnterprise = isEnterprise;
        this.loginProvider = loginProvider;
        this.vaultManager = loginProvider;
        this.passwordPolicyProvider = passwordPolicyProvider;

        // The focus callback is started before any LiveData field is assigned, so it must not read
        // those fields on its first resume.
        CoroutineBuilders.launch(
            CoroutineBuilders.createScope(Dispatchers.getDefault()),
            null, null,
            new FocusCallbackLambda(this, null),
            3);

        this.secretName = "";
        this.isLoading = new MediatorLiveData();
        this.secretSaved = new MediatorLiveData();
        this.secretTypeId = new MutableLiveData();

        // A derived value recomputed from secretTypeId on every emission, holding the illegal
        // characters found in the text.
        this.secretTypeLabel = Transformations.map(this.secretTypeId, SecretFieldSelector.POLICY_LOOKUP);

        // True only when the trimmed text is non-empty and contains no character matched by the
        // invalid-character pattern.
        this.fieldsValid = Transformations.map(this.secretTypeId, SecretFieldSelector.NON_BLANK_CHECK);
        this.selectedSecretType = new MutableLiveData();
        Transformations.map(this.selectedSecretType, SecretFieldSelector.PASSWORD_STRENGTH);

        MediatorLiveData passwordPolicyTrigger = new MediatorLiveData();
        // A single emission on this trigger makes the switch-map load the password policies once.
        passwordPolicyTrigger.setValue(new Object());
        this.passwordPolicies = Transformations.switchMap(passwordPolicyTrigger, new VaultPolicyFunction(this, 3));

        Transformations.map(this.passwordPolicies, ApiResponseMapper.INSTANCE);
        this.policyId = Transformations.map(this.passwordPolicies, new VaultPolicyFunction(this, 2));

        // merges policyId and selectedSecretType
        MediatorLiveData canSaveMerger = new MediatorLiveData();
        StateUpdater policyUpdater = new StateUpdater(this, canSaveMerger, 7);
        // Both sources feed the same merger, so canSave is recomputed whenever either the policy
        // id or the selected type changes.
        canSaveMerger.addSource(this.policyId, new LiveDataSourceObserver(policyUpdater, 7));

        StateUpdater selectionUpdater = new StateUpdater(this, canSaveMerger, 8);

        canSaveMerger.addSource(this.selectedSecretType, new LiveDataSourceObserver(selectionUpdater, 7));

        this.canSave = canSaveMerger;
        // Derived from canSave with VALUE_GETTER, so each canSave value must be an AccessEntry.
        this.policyEnforced = Transformations.map(this.canSave, SecretFieldSelector.VALUE_GETTER);

        this.classificationChoice = new MutableLiveData();

        // merges selectedSecretType and classificationChoice
        MediatorLiveData shareMerger = new MediatorLiveData();
        StateUpdater shareUpdater = new StateUpdater(shareMerger, this, 5);
        shareMerger.addSource(this.selectedSecretType, new LiveDataSourceObserver(shareUpdater, 7));

        StateUpdater classificationUpdater = new StateUpdater(shareMerger, this, 6);

        shareMerger.addSource(this.classificationChoice, new LiveDataSourceObserver(classificationUpdater, 7));

        // PAIR_MATCH emits true only when both halves of the merged pair are equal.
        this.shareable = Transformations.map(shareMerger, SecretFieldSelector.PAIR_MATCH);
        this.templateRequest = new MutableLiveData();

        // only starts emitting outside enterprise mode
        MediatorLiveData visibilityTrigger = new MediatorLiveData();
        // In enterprise mode this trigger stays empty, so strengthScore and everything built on it
        // never emit.
        if (!isEnterprise) {
            visibilityTrigger.setValue(new Object());
        }
        this.secretVisibility = visibilityTrigger;

        // switchMap followed by a map
        this.strengthScore = Transformations.map(Transformations.switchMap(this.secretVisibility, new VaultPolicyFunction(this, 1)), new MapResponseFunction(this));

        this.submitState = new MutableLiveData();

        // merges fieldsValid, policyEnforced, shareable, strengthScore and submitState
        MediatorLiveData validationMerger = new MediatorLiveData();

        StateUpdater fieldsValidUpdater = new StateUpdater(this, validationMerger, 0);
        validationMerger.addSource(this.fieldsValid, new LiveDataSourceObserver(fieldsValidUpdater, 7));

        StateUpdater policyEnforcedUpdater = new StateUpdater(this, validationMerger, 1);
        validationMerger.addSource(this.policyEnforced, new LiveDataSourceObserver(policyEnforcedUpdater, 7));

        StateUpdater shareableUpdater = new StateUpdater(this, validationMerger, 2);
        validationMerger.addSource(this.shareable, new LiveDataSourceObserver(shareableUpdater, 7));

        StateUpdater strengthUpdater = new StateUpdater(this, validationMerger, 3);
        validationMerger.addSource(this.strengthScore, new LiveDataSourceObserver(strengthUpdater, 7));

        StateUpdater submitUpdater = new StateUpdater(this, validationMerger, 4);
        validationMerger.addSource(this.submitState, new LiveDataSourceObserver(submitUpdater, 7));

        // This is the single value the screen observes to decide whether the form as a whole is
        // valid.
        this.validationState = validationMerger;
        this.signupEnabled = validationMerger;
    }

    // Publishes whether both checks pass and, outside enterprise mode, the saved state, the response and the name allow it.
    public static final void updateSubmitEnabled(SecretEditorViewModel viewModel, MediatorLiveData target, Boolean previousValid, Boolean nameValid, Boolean passwordValid, ApiResponse response, String name) {
        // Ready when secretSaved is true, or when it is false and previousValid is true. A
        // secretSaved value that is still null never counts as ready.
        int ready = (Intrinsics.areEqual(viewModel.secretSaved.getValue(), Boolean.TRUE) || (Intrinsics.areEqual(viewModel.secretSaved.getValue(), Boolean.FALSE) && Intrinsics.areEqual(previousValid, Boolean.TRUE))) ? 1 : 0;
        // Counts as successful only for an ApiSuccessResponse together with a name that is neither
        // null nor blank.
        int successful = (response instanceof ApiSuccessResponse && name != null && !Strings.isBlank(name)) ? 1 : 0;
        target.setValue(Intrinsics.areEqual(nameValid, Boolean.TRUE) && Intrinsics.areEqual(passwordValid, Boolean.TRUE) && (viewModel.isEnterprise || (ready != 0 && successful != 0)));
    }

    /**
     * Signs the user up for the vault (the sign-up screen's submit): the server's salt, the key
     * derived over it from the master password typed (selectedSecretType), then OrgSetupCallback
     * has the vault created under orgName, personal or not as isNewAccount says, with the captcha
     * digest fetched (password) and the captcha text typed (submitState); a passphrase-only
     * sign-up (isEnterprise) only sets the passphrase. The reply goes to signUpResult.
     */
    public final void save(String orgName) {
        final VaultSession session = this.loginProvider;
        final ApiRetrofitHolder holder = (ApiRetrofitHolder) session.getComponent();
        final String email = ((CurrentUserInfoPref) session.getUserInfoPref()).getEmailId();
        final String typedPassword = (String) this.selectedSecretType.getValue();
        final boolean isPersonal = this.isNewAccount.get();
        final String captchaDigest = this.password;
        final String captchaText = (String) this.submitState.getValue();
        // A null name is how InstallReferrerOrgCreator tells a passphrase-only sign-up.
        final String org = this.isEnterprise ? null : orgName;
        final MutableLiveData result = this.signUpResult;
        this.masterPassword = typedPassword;
        VaultRequestHandler onSalt = new VaultRequestHandler((VaultContext) holder.vaultContext) {
            @Override
            public void deliverError(VaultError error) {
                result.postValue(ApiResponse.Companion.createError(error));
            }

            @Override
            public void deliverResult(Object response) {
                String salt = ((GenerateSaltResponse) response).getSalt$library_release();
                session.getProviderConfig().getVaultRepository().getSecureKey(typedPassword, salt, 310000L,
                        new OrgSetupCallback(session, email, org, salt, result, isPersonal, captchaDigest, captchaText));
            }
        };
        ((Call) ((VaultApi) holder.api).generateSalt()).enqueue(onSalt);
    }
}
