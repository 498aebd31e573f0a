package com.zoho.accounts.zohoaccounts;

/**
 * One row of the APPUSER table, the users signed in through the SDK. Flags stored as INTEGER
 * columns stay ints here (1 for set), as UserDao_Impl reads and binds them.
 */
public class UserTable {

    public String zuid;

    public String email;

    public String displayName;

    /**
     * ONEAUTHLOGGEDIN: 1 when the user signed in through this app.
     */
    public int lannoVoLoggedIn;

    public String location;

    public int enhancedVersion;

    public String infoUpdatedTime;

    public String currScopes;

    public String baseUrl;

    public int signedIn;

    public int status;

    public String appLockStatus;

    public boolean mfaWithBiometricConfigured;

    public boolean mfaSetupCompleted;

    public String locale;

    public String gender;

    public String firstName;

    public String lastName;

    public String timeZone;

    public String profileUpdatedTime;

    public String locationMeta;
}
