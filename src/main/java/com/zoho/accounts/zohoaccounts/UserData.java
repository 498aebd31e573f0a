package com.zoho.accounts.zohoaccounts;

/**
 * A user signed in through the SDK, as kept in the APPUSER table (see UserTable and DBHelper).
 */
public class UserData implements android.os.Parcelable {

    public String zuid;

    public String email;

    public String displayName;

    /**
     * True when the user signed in through this app.
     */
    public boolean lannoVoLoggedIn;

    /**
     * The accounts server base URL of the user's data centre.
     */
    public String accountsBaseUrl;

    /**
     * The scopes the user's tokens currently hold, comma separated.
     */
    public String currScopes;

    public String photoUrl;

    public boolean mfaWithBiometricConfigured;

    public boolean mfaSetupCompleted;

    public boolean signedIn;

    public String firstName;

    public String lastName;

    public String locale;

    public String gender;

    public String timeZone;

    public String location;

    public String profileUpdatedTime;

    public String locationMeta;

    public String multipleDomainStatus;

    public String domainId;

    public String appLockStatus;

    /**
     * Where the user's data lives: the server's dc_locations, or the X-Location-Meta header.
     */
    public String userIdentifier;

    /**
     * The auth token of a user signed in before OAuth, until it is traded for OAuth tokens.
     */
    public String authToken;

    /**
     * True when the accounts server wants the app's client id (X-Client-Id) with this user's
     * device calls.
     */
    public boolean needsClientId;

    public UserData(String zuid, String email, String displayName, boolean lannoVoLoggedIn, String location,
                    String currScopes, String baseUrl, boolean signedIn, String appLockStatus,
                    boolean mfaWithBiometricConfigured, boolean mfaSetupCompleted) {
        this.zuid = zuid;
        this.email = email;
        this.displayName = displayName;
        this.lannoVoLoggedIn = lannoVoLoggedIn;
        this.location = location;
        this.currScopes = currScopes;
        this.accountsBaseUrl = baseUrl;
        this.signedIn = signedIn;
        this.appLockStatus = appLockStatus;
        this.mfaWithBiometricConfigured = mfaWithBiometricConfigured;
        this.mfaSetupCompleted = mfaSetupCompleted;
    }

    public UserData(String zuid, String email, String displayName, boolean lannoVoLoggedIn, String baseUrl,
                    String currScopes, String photoUrl, boolean mfaWithBiometricConfigured, String firstName,
                    String lastName, String locale, String gender, String timeZone, String location,
                    String profileUpdatedTime, String locationMeta, String multipleDomainStatus,
                    String domainId, String appLockStatus) {
        this.zuid = zuid;
        this.email = email;
        this.displayName = displayName;
        this.lannoVoLoggedIn = lannoVoLoggedIn;
        this.accountsBaseUrl = baseUrl;
        this.currScopes = currScopes;
        this.photoUrl = photoUrl;
        this.mfaWithBiometricConfigured = mfaWithBiometricConfigured;
        this.firstName = firstName;
        this.lastName = lastName;
        this.locale = locale;
        this.gender = gender;
        this.timeZone = timeZone;
        this.location = location;
        this.profileUpdatedTime = profileUpdatedTime;
        this.locationMeta = locationMeta;
        this.multipleDomainStatus = multipleDomainStatus;
        this.domainId = domainId;
        this.appLockStatus = appLockStatus;
        this.signedIn = true;
    }

    /**
     * A user handed on in an intent (e.g. "user_data" of a data-centre migration that needs the
     * user to sign in again): every field, in the order writeToParcel writes them.
     */
    protected UserData(android.os.Parcel in) {
        this.zuid = in.readString();
        this.email = in.readString();
        this.displayName = in.readString();
        this.accountsBaseUrl = in.readString();
        this.currScopes = in.readString();
        this.photoUrl = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.locale = in.readString();
        this.gender = in.readString();
        this.timeZone = in.readString();
        this.location = in.readString();
        this.profileUpdatedTime = in.readString();
        this.locationMeta = in.readString();
        this.multipleDomainStatus = in.readString();
        this.domainId = in.readString();
        this.appLockStatus = in.readString();
        this.userIdentifier = in.readString();
        this.authToken = in.readString();
        this.lannoVoLoggedIn = in.readInt() != 0;
        this.mfaWithBiometricConfigured = in.readInt() != 0;
        this.mfaSetupCompleted = in.readInt() != 0;
        this.signedIn = in.readInt() != 0;
        this.needsClientId = in.readInt() != 0;
    }

    public static final Creator<UserData> CREATOR = new Creator<UserData>() {
        @Override
        public UserData createFromParcel(android.os.Parcel in) {
            return new UserData(in);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(zuid);
        dest.writeString(email);
        dest.writeString(displayName);
        dest.writeString(accountsBaseUrl);
        dest.writeString(currScopes);
        dest.writeString(photoUrl);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(locale);
        dest.writeString(gender);
        dest.writeString(timeZone);
        dest.writeString(location);
        dest.writeString(profileUpdatedTime);
        dest.writeString(locationMeta);
        dest.writeString(multipleDomainStatus);
        dest.writeString(domainId);
        dest.writeString(appLockStatus);
        dest.writeString(userIdentifier);
        dest.writeString(authToken);
        dest.writeInt(lannoVoLoggedIn ? 1 : 0);
        dest.writeInt(mfaWithBiometricConfigured ? 1 : 0);
        dest.writeInt(mfaSetupCompleted ? 1 : 0);
        dest.writeInt(signedIn ? 1 : 0);
        dest.writeInt(needsClientId ? 1 : 0);
    }

    public String getZuid() {
        return zuid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * The accounts server of the user's data centre, the base URL the tokens are fetched from.
     */
    public String getAccountsBaseURL() {
        return accountsBaseUrl;
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    /**
     * The host of the user's accounts server, e.g. accounts.example.
     */
    public String getAccountsDomain() {
        return accountsBaseUrl == null ? null : android.net.Uri.parse(accountsBaseUrl).getHost();
    }

    /**
     * The SDK's photo fetch (loadPhoto) under its shrunk name: the user's photoUrl, signed with the
     * user's OAuth token, loaded through Coil; the bitmap goes to callback.onPhotoReady, a missing
     * URL, token or image to callback.onError. forceFetch reads past the memory and disk caches
     * (the fresh image is still written to them).
     */
    public void d(android.content.Context context, app.photo.PhotoCallback callback, boolean forceFetch) {
        final String url = this.photoUrl;
        if (url == null || url.isEmpty()) {
            callback.onError(app.photo.PhotoError.PHOTO_URL_FAILED);
            return;
        }
        final android.content.Context appContext = context.getApplicationContext();
        IAMOAuth2SDK.getInstance(appContext).getTokenForUser(this, new IAMTokenCallback() {
            @Override
            public void onTokenFetchComplete(IAMToken iamToken) {
                coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(appContext)
                        .data(url)
                        .addHeader("Authorization", "Zoho-oauthtoken " + iamToken.getToken())
                        .allowHardware(false)
                        .target(new coil.target.Target() {
                            @Override
                            public void onStart(android.graphics.drawable.Drawable placeholder) {
                            }

                            @Override
                            public void onSuccess(android.graphics.drawable.Drawable result) {
                                callback.onPhotoReady(androidx.core.graphics.drawable.DrawableKt.toBitmap(result, result.getIntrinsicWidth(), result.getIntrinsicHeight(), null), true);
                            }

                            @Override
                            public void onError(android.graphics.drawable.Drawable error) {
                                callback.onError(app.photo.PhotoError.PHOTO_FETCH_FAILED);
                            }
                        });
                if (forceFetch) {
                    request.memoryCachePolicy(coil.request.CachePolicy.WRITE_ONLY)
                            .diskCachePolicy(coil.request.CachePolicy.WRITE_ONLY);
                }
                coil.Coil.imageLoader(appContext).enqueue(request.build());
            }

            @Override
            public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
                callback.onError(app.photo.PhotoError.PHOTO_FETCH_FAILED);
            }
        });
    }

    /**
     * Told when a user's info has been fetched from the accounts server, or why it could not be.
     */
    public interface UserFetchListener {

        void onUserFetched(UserData userData);

        void onUserFetchFailed(IAMErrorCodes errorCode);
    }
}
