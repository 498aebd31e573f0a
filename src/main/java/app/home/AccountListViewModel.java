/*
 * Holds the current user's account groups and a flag that reports when a running count reaches
 * their number. The constructor reads current_user_zuid from the com.zoho.myzoho.prefs shared
 * preferences, using an empty string when it is missing, and loads that user's groups once through
 * the database helper. Each advanceCount call moves the count and posts the comparison on
 * refreshTrigger.
 */
package app.home;

import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;

import java.util.List;
import com.zoho.accounts.lannovo.LannoVoApplication;

public final class AccountListViewModel extends ViewModel {
    /**
     * Running total that starts at 0 and is changed only by advanceCount.
     */
    public int count;
    public final String currentUserZuid;
    public List<TPAGroupWithSecrets> accounts;
    public final MutableLiveData refreshTrigger;

    public AccountListViewModel() {
        String value = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
        this.currentUserZuid = value != null ? value : "";
        this.accounts = LannoVoDbHelper.takeGroupsForUser(this.currentUserZuid);
        this.refreshTrigger = new MutableLiveData();
    }

    public final void advanceCount(int delta) {
        this.count += delta;
        // postValue may be called off the main thread; with 3 groups, three advanceCount(1) calls
        // post false, false, then true.
        this.refreshTrigger.postValue(this.count == this.accounts.size());
    }
}
