package app.auth2;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.flow.AccountSessionHelper;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the current user, a syncing flag that starts false, and whether more than one account
 * exists, which is read only once, at construction.
 */
public final class BindingViewModel extends ViewModel {
    public final Application application;
    public final MutableLiveData accountsState;
    public final MutableLiveData syncingState;
    public final boolean hasMultipleAccounts;

    public BindingViewModel(Application app) {
        this.application = app;

        this.accountsState = new MutableLiveData(AccountSessionHelper.getCurrentUser());
        this.syncingState = new MutableLiveData(Boolean.FALSE);

        // Whether more than one account is stored; stays false if the lookup fails
        boolean multi = false;
        try {
            // Exactly one account or none gives false; only more than one gives true.
            multi = LannoVoDbHelper.getAllZohoUsersSorted().size() > 1;
        } catch (Exception ignored) {
        }
        this.hasMultipleAccounts = multi;
        this.userData = this.accountsState;
        this.userLiveData = this.accountsState;
        this.eventLiveData = this.syncingState;
        this.navigationPending = this.syncingState;
    }

    /** The fragment's observers: the current user (accountsState), and the pending account-picker
     * event (syncingState) that is reset once the picker is shown. */
    public final MutableLiveData userLiveData;
    public final MutableLiveData eventLiveData;
    public final MutableLiveData navigationPending;

    /** The current account as its observers read it: the same LiveData as accountsState. */
    public final MutableLiveData userData;

    /** Asks the fragment for the account picker (it observes navigationPending and resets it). */
    public final void showAccountPicker() {
        navigationPending.setValue(Boolean.TRUE);
    }

    /** Writes a changed user to the device account (name and email). */
    public final void saveUser(ZohoUser user) {
        syncAccountUserData(user);
    }

    public final void syncAccountUserData(ZohoUser updated) {
        AccountManager am = AccountManager.get(application);
        Account target = null;
        // Only the first account whose name equals the decrypted location is updated. With no
        // match, nothing is written.
        for (Account account : am.getAccountsByType("com.zoho.accounts.lannovo.zuid")) {
            if (Intrinsics.areEqual(account.name, updated.decryptLocation())) {
                target = account;
                break;
            }
        }
        if (target == null) return;

        am.setUserData(target, "name", updated.displayName);
        am.setUserData(target, "acm_email", updated.emailId);
    }
}
