/*
 * Room type converters that store four model types as JSON text columns, each with a pair of
 * methods: object to JSON and JSON back to object. Every method maps null to null in both
 * directions, and each call builds a fresh Gson instance. An anonymous TypeToken supplies the
 * exact target type to Gson. Within each pair, the two methods must stay exact inverses so that a
 * value read from the database matches the one written.
 */
package com.zoho.accounts.lannovo.v2.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zoho.accounts.lannovo.v2.model.AuthenticatorExternal;
import com.zoho.accounts.lannovo.v2.model.LaunchSync;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

class DataConverter {

    // LaunchSync

    @TypeConverter
    public String launchSyncToJson(LaunchSync launchSync) {
        // Returning null keeps the column as SQL NULL; Gson would otherwise write the text "null".
        if (launchSync == null) return null;
        return new Gson().toJson(launchSync, new TypeToken<LaunchSync>() {
        }.getType());
    }

    @TypeConverter
    public LaunchSync jsonToLaunchSync(String launchSyncStr) {
        // A null column yields a null object. Malformed JSON makes Gson throw instead of returning
        // a partial object.
        if (launchSyncStr == null) return null;
        return new Gson().fromJson(launchSyncStr, new TypeToken<LaunchSync>() {
        }.getType());
    }

    // AuthenticatorExternal

    @TypeConverter
    public AuthenticatorExternal toAuthenticatorExternal(String authItemString) {
        // Same null rule as the LaunchSync pair, so a missing column is never parsed.
        if (authItemString == null) return null;
        return new Gson().fromJson(authItemString, new TypeToken<AuthenticatorExternal>() {
        }.getType());
    }

    @TypeConverter
    public String fromAuthenticatorExternal(AuthenticatorExternal authItem) {
        // Serialises with the declared type, so any subclass-only fields are not included.
        if (authItem == null) return null;
        return new Gson().toJson(authItem, new TypeToken<AuthenticatorExternal>() {
        }.getType());
    }

    // TPASecrets

    @TypeConverter
    public TPASecrets toTPASecrets(String authItemString) {
        // Reads the text written by fromTPASecrets; a change to either method must be matched in
        // the other.
        if (authItemString == null) return null;
        return new Gson().fromJson(authItemString, new TypeToken<TPASecrets>() {
        }.getType());
    }

    @TypeConverter
    public String fromTPASecrets(TPASecrets authItem) {
        if (authItem == null) return null;
        return new Gson().toJson(authItem, new TypeToken<TPASecrets>() {
        }.getType());
    }

    // TPAGroupWithSecrets

    @TypeConverter
    public TPAGroupWithSecrets toTPAGroupSecrets(String authItemString) {
        // Paired with fromTPAGroupSecrets; Room chooses the converter by matching parameter and
        // return types.
        if (authItemString == null) return null;
        return new Gson().fromJson(authItemString, new TypeToken<TPAGroupWithSecrets>() {
        }.getType());
    }

    @TypeConverter
    public String fromTPAGroupSecrets(TPAGroupWithSecrets authItem) {
        // A null group is stored as SQL NULL rather than as JSON text.
        if (authItem == null) return null;
        return new Gson().toJson(authItem, new TypeToken<TPAGroupWithSecrets>() {
        }.getType());
    }

}
