/*
 * Two roles share four untyped fields. With a Room database, an EntryDao and an EntryWriter, the
 * class runs batch inserts and writes in single transactions. With a user, a mail request, an
 * action listener and an activity, it sends a score-card mail and reports errors. Each method
 * casts the fields to its own role's types, so an instance supports only the methods of the role
 * it was filled for.
 */
package app.security;

import android.app.Activity;

import app.callbacks2.MapResultListener;
import app.login.AccountsApi;
import app.login.ApiClientFactory;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import com.zoho.accounts.lannovo.v2.scoreapp.ActionListener;
import com.zoho.accounts.lannovo.v2.scoreapp.ZoholicsMailRequest;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import lambdas.LambdaFunction;

public final class StreamDecryptor implements SecretLoader, MapResultListener {
    public Object secretKey;
    public Object cipher;
    public Object nonce;
    public Object params;

    public StreamDecryptor(Object secretKey, Object cipher, Object nonce, Object params) {
        this.secretKey = secretKey;
        this.cipher = cipher;
        this.nonce = nonce;
        this.params = params;
    }

    /**
     * Leaves every field null, so any method called before the fields are set fails with
     * NullPointerException.
     */
    public StreamDecryptor() {
        this.secretKey = null;
        this.cipher = null;
        this.nonce = null;
        this.params = null;
    }

    @Override
    public List fetchItems(List updates) {
        final VaultDatabase_Impl __db = (VaultDatabase_Impl) this.secretKey;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final List _tmpResult = ((EntryDao) this.cipher).insertItems(updates);
            __db.setTransactionSuccessful();
            return _tmpResult;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearItems(final List entities) {
        final VaultDatabase_Impl __db = (VaultDatabase_Impl) this.secretKey;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            ((EntryWriter) this.params).writeEntries(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void onError(String error) {
        if (error == null) {
            error = ((Activity) this.params).getString(2131951797);
            Intrinsics.checkNotNullExpressionValue(error, "getString(...)");
        }
        ((ActionListener) this.nonce).onFailure(error);
    }

    @Override
    public void onResultMap(HashMap result) {
        ZohoUser zohoUser = (ZohoUser) this.secretKey;
        AccountsApi api = ApiClientFactory.create(zohoUser.getZuid(), zohoUser.getBaseUrl(), result).create(AccountsApi.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("resp_json", ((ZoholicsMailRequest) cipher).getRespJson());
        api.sendScoreCardMail(params).enqueue(new LambdaFunction(16, (ActionListener) this.nonce, (Activity) this.params));
    }
}
