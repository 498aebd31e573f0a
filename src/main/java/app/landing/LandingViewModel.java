/*
 * View model for the landing screen that exposes the current user, a loading flag and the list of
 * other users as LiveData. loadUsers fills userList from a coroutine in the view model scope, and
 * authenticate starts sign-in through the shared sign-in manager.
 */
package app.landing;

import Ee.E_2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.flow.AccountSessionHelper;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import auth.signin.SignInManager;

import callback.ActionCallback;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

public final class LandingViewModel extends ViewModel {
    public final MutableLiveData currentUser;
    public final MutableLiveData isLoading = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData userList;

    public LandingViewModel() {
        ZohoUser currentUser = AccountSessionHelper.getCurrentUser();
        // Falls back to an empty user object so currentUser never starts out null.
        this.currentUser = new MutableLiveData(currentUser == null ? new ZohoUser() : currentUser);
        this.userList = new MutableLiveData();
    }

    public final void authenticate(FragmentActivity appContext) {
        if (SignInManager.instance == null) {
            SignInManager.instance = new SignInManager();
        }
        SignInManager signInManager = SignInManager.instance;
        Intrinsics.checkNotNull(signInManager);
        // The callback keeps this view model and the activity for handling the sign-in result.
        signInManager.signIn(appContext, new ActionCallback(8, this, appContext), null, null);
    }

    public final void loadUsers() {
        E_2.z(ViewModelKt.getViewModelScope(this), null, null, new LoadUserListAction(this, null), 3);
    }
}
