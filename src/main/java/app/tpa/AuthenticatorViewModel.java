/*
 * Loads the folder groups of the signed-in user once, when the view model is built, and exposes
 * them as a mutable list wrapped in a VariantHolder.
 */
package app.tpa;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;

import java.util.List;

import account.TPAGroup;
import app.resources.VariantHolder;
import kotlin.collections.CollectionsKt;

public final class AuthenticatorViewModel extends ViewModel {
    public final VariantHolder folders;

    public AuthenticatorViewModel() {
        LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
        Context context = LannoVoApplication.appContext;
        // The user id comes from shared preferences, and a missing value becomes an empty string,
        // so the database query always gets a non-null key.
        String currentZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
        if (currentZuid == null) {
            currentZuid = "";
        }
        List<TPAGroup> groupsByZuid = LannoVoDbHelper.getGroupsByZuid(currentZuid);
        this.folders = new VariantHolder(CollectionsKt.toMutableList(groupsByZuid));
    }
}
