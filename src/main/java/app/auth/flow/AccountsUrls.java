/*
 * Resolves the accounts server URL for a signed-in user. A region label is chosen from the user's
 * accounts base URL and mapped to a base value through two parallel string-array resources. The
 * SDK's transformURL then rewrites that value, and the result is returned as a string.
 */
package app.auth.flow;

import android.content.Context;
import android.net.Uri;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;

import java.util.Objects;

import app.R;
import app.db.query.Strings;

public abstract class AccountsUrls {
    /**
     * Finds the position of str in ONLY_ACC_LOGIN_LIST and returns the entry at the same position
     * in ONLY_ACC_LOGIN_VALUES, so both arrays must stay in the same order. When str is absent,
     * the loop ends with index on the last position, and the last value is returned.
     */
    public static final String getRegionLabel(Context context, String str) {
        String[] stringArray = context.getResources().getStringArray(R.array.ONLY_ACC_LOGIN_LIST);
        int index = -1;
        for (String label : stringArray) {
            index++;
            if (str.equals(label)) {
                break;
            }
        }
        String str2 = context.getResources().getStringArray(R.array.ONLY_ACC_LOGIN_VALUES)[index];
        return str2;
    }

    public static final String buildAccountsUrl(Context context, UserData userData) {
        String str = getRegionLabel(context, "default");
        String accountsBaseUrl = userData.getAccountsBaseURL();
        // The china base is used only when the URL contains the cn host and the SDK's isCNSupported() check
        // passes. Otherwise the local host is tried, and failing both, the default stays.
        if (Strings.contains(accountsBaseUrl, "https://accounts.cn.example", false) && IAMOAuth2SDK.a.a(context).isCNSupported()) {
            str = getRegionLabel(context, "china");
        } else {
            String accountsBaseUrl2 = userData.getAccountsBaseURL();
            if (Strings.contains(accountsBaseUrl2, "localaccounts", false)) {
                str = getRegionLabel(context, "local");
            }
        }
        Uri uri = Uri.parse(str);
        String transformedUrl = IAMOAuth2SDK.a.a(context).transformURL(userData, uri.toString());
        Objects.requireNonNull(transformedUrl);
        Uri baseUrl = Uri.parse(transformedUrl);
        Uri uriBuild = baseUrl.buildUpon().build();
        String string = uriBuild.toString();
        return string;
    }
}
