/*
 * Handles the reply to a salt request, turning it either into an error posted to LiveData or into
 * a key-derivation call. deliverError wraps the VaultError with ApiResponse.Companion.createError
 * and posts it to liveData. deliverResult reads the salt, builds a JSON object holding the current
 * UTC time, and calls the repository's getSecureKey with the username and salt. A DbHolder carries
 * the session, that JSON, the password, the salt, liveData and the remaining fields on to the next
 * step. The fields held here exist only to be passed to that DbHolder.
 */
package com.zoho.sdk.vault.providers;

import app.vault.session.VaultSession;
import com.zoho.sdk.vault.model.GenerateSaltResponse;
import com.zoho.sdk.vault.rest.ApiErrorResponse;
import com.zoho.sdk.vault.rest.ApiResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import errors.VaultError;
import vault.network.VaultRequestHandler;

public final class SaltRequestCallback extends VaultRequestHandler {

    public final androidx.lifecycle.MutableLiveData liveData;
    public final VaultSession vaultHolder;
    public final boolean shouldSave;
    public final String username;
    public final String password;
    public final String secretKey;
    public final String extraData;

    public SaltRequestCallback(androidx.lifecycle.MutableLiveData liveData, VaultSession vaultHolder, String username, String password, boolean shouldSave, String secretKey, String extraData, VaultContext context) {
        super(context);
        this.liveData = liveData;
        this.vaultHolder = vaultHolder;
        this.username = username;
        this.password = password;
        this.shouldSave = shouldSave;
        this.secretKey = secretKey;
        this.extraData = extraData;
    }

    @Override
    public final void deliverError(VaultError e) {
        Intrinsics.checkNotNullParameter(e, "vaultResponseException");
        ApiErrorResponse error = ApiResponse.Companion.createError(e);
        // postValue may be called from any thread and delivers on the main thread. If several
        // values are posted before delivery, observers see only the last one.
        liveData.postValue(error);
    }

    @Override
    public final void deliverResult(Object result) {
        try {
            // A result of the wrong type throws ClassCastException here, and a null one throws
            // NullPointerException at checkNotNull. Both leave through the catch below.
            GenerateSaltResponse response = (GenerateSaltResponse) result;
            Intrinsics.checkNotNull(response);
            String salt = response.getSalt$library_release();
            // The pattern quotes 'Z' as a literal, so the formatter is set to UTC to match it.
            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss.SSS'Z'");
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The result has millisecond precision and ends with a literal Z.
            String now = utcFormat.format(new Date());
            String dateJson = new JSONObject().put("date", now).toString();
            Intrinsics.checkNotNullExpressionValue(dateJson, "toString(...)");
            // Derive the key from the returned salt, then hand the result on
            ((ProviderConfig) this.vaultHolder.providerConfig).vaultRepository.getSecureKey(this.username, salt, 310000L, new DbHolder(this.vaultHolder, dateJson, this.password, salt, liveData, shouldSave, secretKey, extraData));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves deliverResult unwrapped, because rethrow's
            // type parameter is inferred as RuntimeException at this call.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
