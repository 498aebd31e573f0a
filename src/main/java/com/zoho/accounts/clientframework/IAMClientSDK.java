/*
 * Process-wide entry point for sign-in and token access, kept as one instance whose client
 * configuration survives later getInstance calls, which only swap the context. Sign-in takes two
 * steps: presentLoginScreen saves the callback in a static field and opens ChromeTabActivity on
 * the authorization URL. Then handleRedirection reads the redirect intent and either reports the
 * error or exchanges the code on a worker thread. Each successful path writes the token JSON under
 * one preference key, which isUserSignedIn, the getToken family (through AccountsHandler), revoke
 * and flush read or clear. init fills the client ID, secret, portal and scopes that these flows
 * read.
 */
package com.zoho.accounts.clientframework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;

import com.zoho.accounts.clientframework.prefutil.NewSharedPref;
import com.zoho.accounts.clientframework.prefutil.OldSharedPref;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class IAMClientSDK {
	private static IAMClientSDK mInstance = null;
	/**
	 * Static, so the callback given to presentLoginScreen is still reachable when
	 * handleRedirection runs from the redirect activity.
	 */
	private static IAMTokenCallback tokenCallback = null;
	private Context mContext = null;
	private String clientID = null;
	private String clientSecret = null;
	private String portalID = null;
	private String scopes = null;
	private String accountsPortalBaseUrl;
	private String redirUrl;
	/**
	 * Filled through setChromeTabActivity; handleRedirection closes it only when it is non-null.
	 */
	private static ChromeTabActivity chromeTabActivity;
	
	public static void setTokenCallback(IAMTokenCallback tCallback){
		tokenCallback = tCallback;
	}
	
	public static IAMTokenCallback getTokenCallback() {
		return tokenCallback;
	}

	private void setContext(Context context) {
		mContext = context;
	}

	/**
	 * Creates the instance on the first call only. Later calls keep all configuration and just
	 * replace the context, so the context passed last is the one used by subsequent network and
	 * preference calls.
	 */
	public static IAMClientSDK getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new IAMClientSDK(context);
		} else {
			mInstance.setContext(context);
		}

		return mInstance;
	}

	private IAMClientSDK(Context context) {
		mContext = context;
	}

	/**
	 * A UUID string has 36 characters and Base64 of its bytes has 48, so the first 20 always
	 * exist; the cut value goes to URLUtil along with the scopes.
	 */
	public String getIAMAuthUrl(String scopes) {
		String uid = UUID.randomUUID().toString();
		byte[] encodedUUID = Base64.encode(uid.getBytes(),
				Base64.DEFAULT);
		uid = new String(encodedUUID);
		uid = uid.substring(0, 20);

		String authUrl = URLUtil.getIAMOAuthURL(mContext, uid, scopes);
		return authUrl;
	}

	/**
	 * Only checks that some value is stored under the token key; the token's expiry is not
	 * examined.
	 */
	public boolean isUserSignedIn() {
		NewSharedPref pref = new NewSharedPref(mContext);
		String token = pref.getFromStoredPref("com.zoho.accounts.data", null);
		return token != null;
	}

	public void presentLoginScreen(Context context,
			IAMTokenCallback callBack, String scopes) {
		presentLoginScreen(context, callBack, scopes, Color.BLACK);
	}

	/**
	 * Replaces any earlier static callback, so only the latest login request is notified. The URL
	 * is built with mContext, while the passed context starts the activity, which the new-task
	 * flag allows from a non-activity context.
	 */
	public void presentLoginScreen(Context context,
			IAMTokenCallback callBack, String scopes, int tabColor) {
		tokenCallback = callBack;

		String uid = UUID.randomUUID().toString();
		byte[] encodedUUID = Base64.encode(uid.getBytes(),
				Base64.DEFAULT);
		uid = new String(encodedUUID);
		uid = uid.substring(0, 20);

		String authUrl = URLUtil.getIAMOAuthURL(mContext, uid, scopes);
		
		Intent chromeTabIntent = new Intent(context, ChromeTabActivity.class);
		chromeTabIntent.putExtra("com.zoho.accounts.url", authUrl);
		chromeTabIntent.putExtra("com.zoho.accounts.color", tabColor);
		chromeTabIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chromeTabIntent);
		
	}

	/**
	 * Exchanges a mobile token for an access token. Only the completion callback goes through
	 * onPostExecute; failure callbacks are invoked from doInBackground on the worker thread.
	 */
	public void getRemoteToken(String mobileToken, final IAMTokenCallback callback) {
		
		new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPostExecute(String remoteToken) {
                super.onPostExecute(remoteToken);
                if (remoteToken != null) {
                    // The -1 lifetime is passed as it stands instead of a computed remaining time.
                    callback.onTokenFetchComplete(new IAMToken(remoteToken, -1));
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                callback.onTokenFetchInitiated();
            }

            @Override
            protected String doInBackground(Void... voids) {
                String remoteAuthUrl = URLUtil.getRemoteAuthURL(mContext, mobileToken);
                NetworkingUtil.Response first;
                // The request carries only what URLUtil.getRemoteAuthURL builds from mobileToken,
                // with no body.
                first = NetworkingUtil.connectToPOSTData(remoteAuthUrl, null,
                        null);

                try {
                    JSONObject resp = new JSONObject(first.getResponse());

                    if (resp.has("access_token") && resp.has("refresh_token")) {
                        // Rewrites expires_in as an absolute time by adding the current epoch
                        // milliseconds, without the WMS offset used in fetchOauthAndLogin, and
                        // stores the configured scopes with the token.
                        resp.put("expires_in", resp.getLong("expires_in") + System.currentTimeMillis());
                        resp.put("scopes", getScopes());
                        String token = resp.getString("access_token");
                        NewSharedPref pref = new NewSharedPref(mContext);
                        pref.setIntoStoredPref("com.zoho.accounts.data", resp.toString());
                        return token;
                    } else if (resp.has("error")) {
                        IAMErrorCodes error = Util.getErrorCode(resp.getString("error"));
                        callback.onTokenFetchFailed(error);
                    }
                } catch (JSONException e) {
                    // Malformed JSON maps to general_error; any other exception maps to
                    // NETWORK_ERROR.
                    callback.onTokenFetchFailed(IAMErrorCodes.general_error);
                } catch (Exception e) {
                    callback.onTokenFetchFailed(IAMErrorCodes.NETWORK_ERROR);
                }
                return null;
            }
        }.execute();
	}

	/**
	 * Runs the authorization-code exchange on a new thread, and its callbacks are invoked on that
	 * thread. Expiry is computed with the WMS offset, so the stored expiry falls 420,000 ms short
	 * of the returned lifetime.
	 */
	private void fetchOauthAndLogin(final String dataString,
			final String clientID, final String clientSecret,
			final String redirUrl) {
		new Thread() {

			public void run() {
				try {

					String accessTokenParams = "client_id=" + clientID
							+ "&redirect_uri=" + redirUrl + "&client_secret="
							+ clientSecret + "&code=" + dataString
							+ "&grant_type=authorization_code";
					NetworkingUtil.Response first = NetworkingUtil.connectToPOSTData(
							URLUtil.getIAMOAuthTokenURL(mContext),
							accessTokenParams);
					JSONObject resJSON = new JSONObject(first.getResponse());
					if (resJSON.has("access_token")
							&& resJSON.has("refresh_token")) {
						final long expiresIn = AccountsHandler.calculateExpiry(resJSON
								.getLong("expires_in"), true);
						resJSON.put("expires_in", expiresIn);
						resJSON.put("scopes", getScopes());
						IAMOAuth2Token currentToken = new IAMOAuth2Token(
								resJSON.toString());
						// The completion callback fires before the JSON is saved below, so code in
						// it that reads the stored token may still find the earlier value.
						if (tokenCallback != null)
							tokenCallback
									.onTokenFetchComplete(new IAMToken(currentToken.getAuthToken(), currentToken.getMillisRemaining()));
						NewSharedPref pref = new NewSharedPref(mContext);
						pref.setIntoStoredPref("com.zoho.accounts.data",
								resJSON.toString());
					} else {
						// Without an error field the failure is general_error.
						IAMErrorCodes error = null;
						if(resJSON.has("error")){
							error = Util.getErrorCode(resJSON.getString("error"));	
						} else {
							error = IAMErrorCodes.general_error;
						}						
						if (tokenCallback != null)
							tokenCallback.onTokenFetchFailed(error);
					}

				} catch (Exception e) {
					e.printStackTrace();
					Log.e(e.getMessage());
					if (tokenCallback != null){	
						// Exception messages go through the same mapping as server error strings.
						tokenCallback.onTokenFetchFailed(Util.getErrorCode(e.getMessage()));
					}
				}

			}
		}.start();
	}

	/**
	 * Called with the activity that received the redirect, whose data URI carries either an error
	 * or a code. Without data, initiation is still reported, but nothing else happens and no
	 * activity is finished.
	 */
	public void handleRedirection(Activity activity) {

		if (tokenCallback != null){
			tokenCallback.onTokenFetchInitiated();
		}
		Intent dataIntent = activity.getIntent();
		if (dataIntent != null && dataIntent.getData() != null) {
			Uri openData = dataIntent.getData();
			
			String errCode = openData.getQueryParameter("error");
			if (errCode == null) {
				String codeReceived = openData.getQueryParameter("code");

				// A missing code query parameter is still passed on, as null.
				fetchOauthAndLogin(codeReceived, getClientID(), getClientSecret(),
						URLUtil.getRedirectURL(activity));
			} else {
				if(tokenCallback != null){
					IAMErrorCodes error = Util.getErrorCode(errCode);
					tokenCallback.onTokenFetchFailed(error);
				}
			}
			
			// Both the tab screen and the redirect activity close once the error is dispatched or
			// the exchange thread has started.
			if(chromeTabActivity!=null)
				chromeTabActivity.finishActivity();
			activity.finish();
		}

	}

	/**
	 * Each getToken variant builds a fresh AccountsHandler, so it reads the latest stored token;
	 * the WMS variants differ only by the shorter expiry stored after a refresh.
	 */
	public void getToken(IAMTokenCallback callback) {
		AccountsHandler accountsUtil = new AccountsHandler(mContext);
		accountsUtil.getAuthToken(callback, false, false);
	}

	public void getToken(String scope, IAMTokenCallback callback) {
		AccountsHandler accountsUtil = new AccountsHandler(mContext);
		accountsUtil.getAuthToken(scope, callback, false, false);
	}

	public void getTokenForWMS(IAMTokenCallback callback) {
		AccountsHandler accountsUtil = new AccountsHandler(mContext);
		accountsUtil.getAuthToken(callback, false, true);
	}

	public void getTokenForWMS(String scope, IAMTokenCallback callback) {
		AccountsHandler accountsUtil = new AccountsHandler(mContext);
		accountsUtil.getAuthToken(scope, callback, false, true);
	}



	/**
	 * Sends the stored refresh token to the revoke URL. The stored token is cleared and success
	 * reported only if no exception is thrown, and both listener calls happen on the background
	 * thread. With no stored token, only a log line is written and the listener is not called.
	 */
	public void revoke(final OnLogoutListener logoutListener) {
		final NewSharedPref pref = new NewSharedPref(mContext);
		if (isUserSignedIn()) {
			String token = pref.getFromStoredPref("com.zoho.accounts.data");
			IAMOAuth2Token oldTokenObj = new IAMOAuth2Token(token);
            new AsyncTask<String, String, Void>() {
                @Override
                protected Void doInBackground(String[] objects) {
                    try {
                        String refreshToken = objects[0];
                        String revokeURL = URLUtil.getIAMRevokeURL(mContext);
                        NetworkingUtil.connectToGETData(revokeURL, "token=" + refreshToken, null).getResponse();
                        pref.setIntoStoredPref("com.zoho.accounts.data", null);
                        logoutListener.onLogoutSuccess();
                    } catch (Exception e) {
                        logoutListener.onLogoutFailed();
                    }

                    return null;
                }
            }.execute(oldTokenObj.getRefreshToken());
		} else {
			Log.e("No user to revoke");
		}

	}

	public interface OnLogoutListener {
		public void onLogoutSuccess();

		public void onLogoutFailed();
	}

	/**
	 * Returns Util.encode of the raw secret, as getClientID and getPortalID do for their values;
	 * getScopes returns its value unchanged.
	 */
	public String getClientSecret() {
		return Util.encode(clientSecret);
	}

	/**
	 * Asks the new store to migrate the token key from the old store before saving the
	 * configuration, so a sign-in saved in the old store can still be read.
	 */
	public void init(String accountsURL, String redirectURL, String clientID,
			String clientSecret, String portalID, String scopes) {
		
		ArrayList<String> sharedPrefsToMigrate = new ArrayList<>();
		sharedPrefsToMigrate.add("com.zoho.accounts.data");
		NewSharedPref newStore = new NewSharedPref(mContext);
		OldSharedPref oldStore = new OldSharedPref(mContext);
		
		newStore.migrateIfNeeded(oldStore, sharedPrefsToMigrate);

		setAccountsPortalBaseUrl(accountsURL);
		setRedirUrl(redirectURL);
		setClientID(clientID);
		setClientSecret(clientSecret);
		setPortalID(portalID);
		setScopes(scopes);
	}

	public String getAccountsPortalBaseUrl() {
		return accountsPortalBaseUrl;
	}

	public void setAccountsPortalBaseUrl(String accountsPortalBaseUrl) {
		this.accountsPortalBaseUrl = accountsPortalBaseUrl;
	}

	public String getRedirUrl() {
		return redirUrl;
	}

	public void setRedirUrl(String redirUrl) {
		this.redirUrl = redirUrl;
	}

	/**
	 * Reads the portal and redirect URLs from resources through URLUtil and keeps the given client
	 * values.
	 */
	public void init(String clientID, String clientSecret, String portalID,
			String scopes) {
		String accURL = URLUtil.getAccountsURLFromXML(mContext);
		String redirURL = URLUtil.getRedirectURLFromXML(mContext);

		init(accURL, redirURL, clientID, clientSecret, portalID, scopes);
	}

	/**
	 * Reads every setting except scopes from named resource entries.
	 */
	public void init(String scopes) {
		String accURL = URLUtil.getFromXML(mContext, "iam_portal_url");
		String redirURL = URLUtil.getFromXML(mContext, "redir_url");
		String clientID = URLUtil.getFromXML(mContext, "c_id");
		String clientSecret = URLUtil.getFromXML(mContext, "c_secret");
		String portalID = URLUtil.getFromXML(mContext, "c_portal");

		init(accURL, redirURL, clientID, clientSecret, portalID, scopes);
	}
	
	/**
	 * Clears the client ID, secret, portal and scopes and the stored token; the portal base URL,
	 * redirect URL and static callback stay in place.
	 */
	public void flush(){
		setClientID(null);
        setClientSecret(null);
        setPortalID(null);
        setScopes(null);  
        NewSharedPref newStore = new NewSharedPref(mContext);
		newStore.setIntoStoredPref("com.zoho.accounts.data", null);
	}

	/**
	 * These setters write through mInstance, the single object getInstance ever creates.
	 */
	public void setClientID(String clientID) {
		mInstance.clientID = clientID;
	}

	public void setClientSecret(String clientSecret) {
		mInstance.clientSecret = clientSecret;
	}

	public void setPortalID(String portalID) {
		mInstance.portalID = portalID;
	}

	public void setScopes(String scopes) {
		mInstance.scopes = scopes;
	}

	public String getPortalID() {
		return Util.encode(mInstance.portalID);
	}

	public String getClientID() {
		return Util.encode(mInstance.clientID);
	}
	
	public String getScopes(){
		return mInstance.scopes;
	}
	
	public static void showLogs(){
		Log.setDebugMode();
	}
	
	static void setChromeTabActivity(ChromeTabActivity activity) {
		chromeTabActivity = activity;
	}
}
