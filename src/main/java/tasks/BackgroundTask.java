package tasks;

import androidx.lifecycle.MutableLiveData;

import app.security.ApiRetrofitHolder;

/**
 * Function chosen by kind, run on a background pool. Kind 6 reads the password policy of the given
 * id from the vault database (password_policy_table) and posts it, or null when it is not stored,
 * to the result live data.
 */
public final class BackgroundTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public BackgroundTask(Object first, Object second, Object third, int kind) {
        super(0);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke() {
        switch (this.kind) {
            case 6: {
                long policyId = (Long) this.first;
                MutableLiveData result = (MutableLiveData) this.second;
                ApiRetrofitHolder holder = (ApiRetrofitHolder) this.third;
                result.postValue(holder.database.getPasswordPolicyStore().getPasswordPolicyById(policyId));
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("BackgroundTask kind " + this.kind);
        }
    }
}
