/*
 * Computes a MediatorLiveData's value for the secret editor view model whenever one of its sources
 * changes; which picks the case. Cases 0 to 4 rebuild the submit-enabled state through
 * SecretEditorViewModel.updateSubmitEnabled from five inputs, using the incoming value for the
 * source that changed and the current values of fieldsValid, policyEnforced, shareable,
 * strengthScore and submitState for the rest. Cases 5 and 6 keep a pair of the selected secret
 * type and the classification choice. Case 7 and above validate a string against a PasswordPolicy
 * with PasswordValidation.
 */
package app.vault2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util.PasswordValidation;


import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;

public final class StateUpdater extends Lambda implements Function1 {

    public final int which;
    public final MediatorLiveData target;
    public final SecretEditorViewModel viewModel;

    /**
     * The two constructors differ only in parameter order; both set the same three fields.
     */
    public StateUpdater(MediatorLiveData q, SecretEditorViewModel secretEditorViewModel, int i) {
        super(1);
        this.which = i;
        this.target = q;
        this.viewModel = secretEditorViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.which;
        SecretEditorViewModel secretEditorViewModel = this.viewModel;
        switch (i) {
            // The incoming value is the new fieldsValid. Each of cases 0 to 4 passes its value in
            // that source's slot, so the argument order fieldsValid, policyEnforced, shareable,
            // strengthScore, submitState never changes. Sources not yet set are passed as null.
            case 0:
                Boolean bool = (Boolean) obj;
                Boolean bool2 = (Boolean) secretEditorViewModel.policyEnforced.getValue();
                Boolean bool3 = (Boolean) secretEditorViewModel.shareable.getValue();
                ApiResponse apiResponse = (ApiResponse) secretEditorViewModel.strengthScore.getValue();
                String str = (String) secretEditorViewModel.submitState.getValue();
                SecretEditorViewModel.updateSubmitEnabled(secretEditorViewModel, this.target, bool, bool2, bool3, apiResponse, str);
                return Unit.INSTANCE;
            // The new policyEnforced value goes in the second slot.
            case 1:
                Boolean bool4 = (Boolean) obj;
                Boolean bool5 = (Boolean) secretEditorViewModel.fieldsValid.getValue();
                Boolean bool6 = (Boolean) secretEditorViewModel.shareable.getValue();
                ApiResponse apiResponse2 = (ApiResponse) secretEditorViewModel.strengthScore.getValue();
                String str2 = (String) secretEditorViewModel.submitState.getValue();
                SecretEditorViewModel.updateSubmitEnabled(secretEditorViewModel, this.target, bool5, bool4, bool6, apiResponse2, str2);
                return Unit.INSTANCE;
            // The new shareable value goes in the third slot.
            case 2:
                Boolean bool7 = (Boolean) obj;
                Boolean bool8 = (Boolean) secretEditorViewModel.fieldsValid.getValue();
                Boolean bool9 = (Boolean) secretEditorViewModel.policyEnforced.getValue();
                ApiResponse apiResponse3 = (ApiResponse) secretEditorViewModel.strengthScore.getValue();
                String str3 = (String) secretEditorViewModel.submitState.getValue();
                SecretEditorViewModel.updateSubmitEnabled(secretEditorViewModel, this.target, bool8, bool9, bool7, apiResponse3, str3);
                return Unit.INSTANCE;
            // The new strengthScore response goes in the fourth slot.
            case 3:
                ApiResponse apiResponse4 = (ApiResponse) obj;
                Boolean bool10 = (Boolean) secretEditorViewModel.fieldsValid.getValue();
                Boolean bool11 = (Boolean) secretEditorViewModel.policyEnforced.getValue();
                Boolean bool12 = (Boolean) secretEditorViewModel.shareable.getValue();
                String str4 = (String) secretEditorViewModel.submitState.getValue();
                SecretEditorViewModel.updateSubmitEnabled(secretEditorViewModel, this.target, bool10, bool11, bool12, apiResponse4, str4);
                return Unit.INSTANCE;
            // The new submitState string goes in the last slot.
            case 4:
                String str5 = (String) obj;
                Boolean bool13 = (Boolean) secretEditorViewModel.fieldsValid.getValue();
                Boolean bool14 = (Boolean) secretEditorViewModel.policyEnforced.getValue();
                Boolean bool15 = (Boolean) secretEditorViewModel.shareable.getValue();
                ApiResponse apiResponse5 = (ApiResponse) secretEditorViewModel.strengthScore.getValue();
                SecretEditorViewModel.updateSubmitEnabled(secretEditorViewModel, this.target, bool13, bool14, bool15, apiResponse5, str5);
                return Unit.INSTANCE;
            // The target always holds (secret type, classification). A null classificationChoice
            // becomes "", so a new value "login" with no choice yet sets ("login", "").
            case 5:
                String str6 = (String) obj;
                String str7 = (String) secretEditorViewModel.classificationChoice.getValue();
                if (str7 == null) {
                    str7 = "";
                }
                this.target.setValue(new Pair(str6, str7));
                return Unit.INSTANCE;
            // Mirror of case 5 for a new classification: a null selectedSecretType becomes "" in
            // the first slot.
            case 6:
                String str8 = (String) obj;
                String str9 = (String) secretEditorViewModel.selectedSecretType.getValue();
                if (str9 == null) {
                    str9 = "";
                }
                this.target.setValue(new Pair(str9, str8));
                return Unit.INSTANCE;
            // Re-validates the current selectedSecretType each time the policy changes. While that
            // value is null the target keeps its old value, and a null policy with a non-null
            // string makes checkNotNull throw.
            case 7:
                PasswordPolicy passwordPolicy = (PasswordPolicy) obj;
                String str10 = (String) secretEditorViewModel.selectedSecretType.getValue();
                if (str10 != null) {
                    Intrinsics.checkNotNull(passwordPolicy);
                    this.target.setValue(PasswordValidation.validatePassword(passwordPolicy, str10));
                }
                return Unit.INSTANCE;
            // Any which above 7 lands here. It throws IllegalStateException unless
            // passwordPolicies currently holds a success. The new string is then validated against
            // policyId's PasswordPolicy; this is skipped while that policy is null, and a null
            // string throws.
            default:
                String str11 = (String) obj;
                if (!(secretEditorViewModel.passwordPolicies.getValue() instanceof ApiSuccessResponse)) {
                    throw new IllegalStateException("Master Password policy is not fetched yet, kindly check the value of masterPasswordPolicyFetchedState before presenting the Master Password signup screen");
                }
                PasswordPolicy passwordPolicy2 = (PasswordPolicy) secretEditorViewModel.policyId.getValue();
                if (passwordPolicy2 != null) {
                    Intrinsics.checkNotNull(str11);
                    this.target.setValue(PasswordValidation.validatePassword(passwordPolicy2, str11));
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Same fields as the first constructor, with the view model and target in swapped order.
     */
    public StateUpdater(SecretEditorViewModel secretEditorViewModel, MediatorLiveData q, int i) {
        super(1);
        this.which = i;
        this.viewModel = secretEditorViewModel;
        this.target = q;
    }
}
