/*
 * Static helper that tells whether the user's stored feature set contains every requested feature;
 * asking for none always returns true.
 */
package app.security;

import kotlin.collections.ArraysKt;
import com.zoho.sdk.vault.model.ZVFeature;
import com.zoho.sdk.vault.preference.UserConfigPref;

public abstract class FeatureChecks implements SecretLoader {

    public static boolean hasAllFeatures(UserConfigPref userConfigPref, ZVFeature... features) {
        return userConfigPref.getZvFeatures().containsAll(ArraysKt.asList(features));
    }
}
