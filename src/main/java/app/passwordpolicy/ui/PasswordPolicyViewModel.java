/*
 * Holds the password policy and the generated password as LiveData, both starting with no value.
 * Each pair of fields, mutablePolicy with policy and mutableGenerated with generated, refers to
 * one LiveData instance, so a value set through either name is seen through both.
 */
package app.passwordpolicy.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.sdk.vault.db.PasswordPolicy;

public final class PasswordPolicyViewModel extends ViewModel {
    public final MutableLiveData<PasswordPolicy> mutablePolicy;

    public final MutableLiveData<PasswordPolicy> policy;

    public final MutableLiveData<String> mutableGenerated;

    public final MutableLiveData<String> generated;

    public PasswordPolicyViewModel() {
        final MutableLiveData<PasswordPolicy> mutableLiveData = new MutableLiveData<PasswordPolicy>();
        mutablePolicy = mutableLiveData;
        policy = mutableLiveData;
        final MutableLiveData<String> mutableLiveData2 = new MutableLiveData<String>();
        mutableGenerated = mutableLiveData2;
        generated = mutableLiveData2;
    }
}
