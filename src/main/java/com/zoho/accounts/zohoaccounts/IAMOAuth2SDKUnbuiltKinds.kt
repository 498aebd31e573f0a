package com.zoho.accounts.zohoaccounts

/*
 * First-commit lines that were taken out of IAMOAuth2SDK with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// IAMOAuth2SDK.kt, first-commit line 8
import com.zoho.accounts.lannovo.v2.ui.authenticator.GuestUserSync2FAActivity
// IAMOAuth2SDK.kt, first-commit lines 12-14
import app.auth.flow.TokenCallbackAdapter
import auth.signin.GoogleSignInTokenCallback
import auth.signin.SignInTokenCallback
