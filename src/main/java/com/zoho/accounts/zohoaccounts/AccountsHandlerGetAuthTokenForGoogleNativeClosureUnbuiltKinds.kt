package com.zoho.accounts.zohoaccounts

/*
 * First-commit lines that were taken out of AccountsHandlerGetAuthTokenForGoogleNativeClosure with nothing in
 * their place (members, imports and statements). No build needs them: they stand here unchanged, in their
 * order, each under the first-commit line range it came from, and stay out of the build (build/excludes.txt,
 * README).
 */
// AccountsHandlerGetAuthTokenForGoogleNativeClosure.kt, first-commit line 8
import auth.signin.GoogleSignInTokenCallback
