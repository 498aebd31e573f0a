package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.model.CaptchaDigestResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;

import kotlin.jvm.functions.Function1;

/**
 * The providers' shared response mappers: captchaDigestMapper takes a captcha response's digest,
 * policyResultMapper wraps a locally read password policy as a successful response (the default
 * policy where none was read).
 */
public final class ProviderMappers {
    public static final Function1 captchaDigestMapper = response -> ((CaptchaDigestResponse) response).getDigest();

    public static final Function1 policyResultMapper = policy -> new ApiSuccessResponse(
            policy != null ? (PasswordPolicy) policy : app.security.ApiRetrofitHolder.defaultPasswordPolicy(), null);

    private ProviderMappers() {
    }
}
