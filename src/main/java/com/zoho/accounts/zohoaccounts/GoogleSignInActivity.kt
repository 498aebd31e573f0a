/*
 * Runs Google sign-in through Credential Manager and turns a Google ID token credential into a
 * server auth code for AccountsHandler. doSignInSignOut stores the server client ID and creates
 * the CredentialManager. If GoogleSignIn reports a last signed-in account, it clears credential
 * state first; it then calls signIn, which requests the credential in a main-thread coroutine.
 * handleSignIn asks the Identity AuthorizationClient for the profile scope with offline access. If
 * consent is still needed, it starts the returned intent sender; otherwise it passes the auth code
 * on. Errors are reported to IAMOAuth2SDKImpl.tokenCallback, which may be null.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.gms.auth.api.identity.AuthorizationClient
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoogleSignInActivity(private val activity: Activity, private val serverClientId: String?) {

    /**
     * Set by doSignInSignOut; signIn and handleSignIn must not run before it.
     */
    private lateinit var credentialManager: CredentialManager
    /**
     * A copy of serverClientId taken at the start of each doSignInSignOut; signIn and handleSignIn
     * read this copy.
     */
    private var cachedServerClientId: String? = null


    fun doSignInSignOut() {
        cachedServerClientId = serverClientId
        credentialManager = CredentialManager.create(activity)
        val firstAccount: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(activity)
        if (firstAccount == null) {
            signIn()
        } else {
            // clearCredentialState is a suspend function, so this path runs in a main-thread
            // coroutine and calls signIn only after clearing finishes.
            CoroutineScope(Dispatchers.Main).launch {
                if (!::credentialManager.isInitialized) {
                    credentialManager = CredentialManager.create(activity)
                }
                credentialManager.clearCredentialState(ClearCredentialStateRequest())
                signIn()
            }
        }

    }

    private fun signIn(
    ) {
        // A null ID throws here and an empty one makes require throw IllegalArgumentException.
        // Both throw outside the try below, so neither is reported to tokenCallback.
        val serverClientId: String = cachedServerClientId!!
        require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
        val googleIdOption =
            GetSignInWithGoogleOption.Builder(serverClientId).build()
        val request =
            GetCredentialRequest.Builder().addCredentialOption(googleIdOption).build()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Suspends while Credential Manager shows its UI, until the user picks an account
                // or cancels.
                val result = credentialManager.getCredential(activity, request)
                handleSignIn(result)
            } catch (e: NoCredentialException) {
                // The specific exceptions are caught before Exception so that each maps to its own
                // error code. fillInStackTrace returns the exception itself, which is stored as
                // the trace.
                IAMErrorCodes.no_google_credentials_found.apply { trace = e.fillInStackTrace() }
                    .let {
                        IAMOAuth2SDKImpl.tokenCallback?.onTokenFetchFailed(it)
                    }
            } catch (e: GetCredentialCancellationException) {
                IAMErrorCodes.user_cancelled.apply { trace = e.fillInStackTrace() }.let {
                    IAMOAuth2SDKImpl.tokenCallback?.onTokenFetchFailed(it)
                }
            } catch (e: Exception) {
                IAMErrorCodes.google_sign_in_failed.apply { trace = e.fillInStackTrace() }.let {
                    IAMOAuth2SDKImpl.tokenCallback?.onTokenFetchFailed(it)
                }
            }
        }
    }

    private fun handleSignIn(result: GetCredentialResponse) {
        when (val responseCredential = result.credential) {

            is CustomCredential -> {
                // For any other custom credential type nothing is reported.
                if (responseCredential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    val requestedScopes = listOf(
                        Scope(Scopes.PROFILE)
                    )
                    val requestBuilder = AuthorizationRequest.builder()
                        .setRequestedScopes(requestedScopes)
                        .requestOfflineAccess(cachedServerClientId ?: "")
                        .build()
                    val activity: Activity = activity
                    val authorizationClient: AuthorizationClient =
                        Identity.getAuthorizationClient(activity)
                    authorizationClient.authorize(requestBuilder)
                        .addOnSuccessListener { result ->
                            val pendingIntent = result.pendingIntent
                            // A pending intent means the user must still grant access. The result
                            // goes to the activity's onActivityResult with request code 1099, not
                            // to this class.
                            if (pendingIntent != null) {
                                val intentSender = pendingIntent.intentSender
                                if (intentSender != null) {
                                    activity.startIntentSenderForResult(
                                        intentSender,
                                        1099, null, 0, 0, 0
                                    )
                                }
                            } else {
                                val authCode = result.serverAuthCode
                                if (authCode != null) {
                                    val accountsHandler = AccountsHandler.getInstance(activity)
                                    val callback = IAMOAuth2SDKImpl.tokenCallback
                                    // Hands the auth code, the activity and the current
                                    // tokenCallback on for the token exchange.
                                    accountsHandler.getAuthTokenForGoogleNative(
                                        authCode,
                                        activity,
                                        callback
                                    )
                                } else {
                                    IAMOAuth2SDKImpl.tokenCallback?.onTokenFetchFailed(
                                        IAMErrorCodes.google_sign_in_failed
                                    )
                                }
                            }
                        }
                        .addOnFailureListener { e ->
                            IAMErrorCodes.google_sign_in_failed.apply { trace = e.fillInStackTrace() }
                                .let {
                                    IAMOAuth2SDKImpl.tokenCallback?.onTokenFetchFailed(it)
                                }
                        }

                }
            }
            else -> {
                // A credential that is not a CustomCredential, such as a password, is reported as
                // a completed fetch carrying an error token, not through onTokenFetchFailed.
                val error = IAMErrorCodes.google_sign_in_failed
                val iamToken = IAMToken(error)
                IAMOAuth2SDKImpl.tokenCallback?.onTokenFetchComplete(iamToken)
            }
        }
    }
}
