/*
 * Holds every createOrg argument except the referrer data until that data exists, then sends the
 * request. InstallReferrerOrgCreator builds it with kind 0 and hands it to the referrer listener
 * chain. invoke casts the captured Objects back to their types, adds the value it is called with
 * as the last argument, and enqueues the call on the captured ApiResponseCallback.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.rest.VaultApi;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.security.ApiRetrofitHolder;
import app.vault.session.VaultSession;

/**
 * Fields are untyped and mean different things per kind: kind 0 sends createOrg (the only kind
 * the project builds).
 */
public final class ReferralOrFocusLambda extends Lambda implements Function1 {
  public final boolean isPersonal;
  public final int kind;
  public final Object host;
  public final Object email;
  public final Object salt;
  public final Object orgName;
  public final Object captchaDigest;
  public final Object referralCode;
  public final Object installerReferrer;
  public final Object callback;

  public ReferralOrFocusLambda(Object host, boolean isPersonal, Object email,
      Object salt, Object orgName, Object captchaDigest,
      Object referralCode, Object installerReferrer,
      Object callback, int kind) {
    // Arity 1 for Kotlin's Lambda base, matching the single-argument invoke.
    super(1);
    this.kind = kind;
    this.host = host;
    this.isPersonal = isPersonal;
    this.email = email;
    this.salt = salt;
    this.orgName = orgName;
    this.captchaDigest = captchaDigest;
    this.referralCode = referralCode;
    this.installerReferrer = installerReferrer;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      case 0: {
        String referralStringJsonParam = (String) value;
        ApiResponseCallback callbackImpl = (ApiResponseCallback) callback;
        // referralCode goes in the position where InstallReferrerOrgCreator's direct path sends
        // its code argument.
        String referrer = (String) referralCode;
        VaultSession session = (VaultSession) host;
        ApiRetrofitHolder retrofit = (ApiRetrofitHolder) session.component;
        String type = isPersonal ? "P" : "E";
        String fieldEmail = (String) email;
        // Only email is checked. A null here throws before anything is enqueued, while the other
        // fields are sent as they are.
        Intrinsics.checkNotNull(fieldEmail);
        VaultApi api = (VaultApi) retrofit.api;
        String fieldSalt = (String) salt;
        String fieldOrgName = (String) orgName;
        String fieldCaptcha = (String) captchaDigest;
        String installer = (String) installerReferrer;
        api.createOrg(fieldEmail, fieldSalt, 310000L,
            fieldOrgName, type, fieldCaptcha,
            referrer, installer, referralStringJsonParam).enqueue(callbackImpl);
        // Unit is the Function1 result; the request outcome arrives on the callback, not here.
        return Unit.INSTANCE;
      }
      default:
        throw new IllegalStateException("kind " + kind);
    }
  }
}
