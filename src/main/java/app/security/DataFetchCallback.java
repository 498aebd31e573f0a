package app.security;

import com.zoho.sdk.vault.db.VaultDatabase_Impl;

import android.content.Context;
import android.graphics.Bitmap;

import app.photo.PhotoCallback;
import app.photo.PhotoError;
import kotlin.jvm.functions.Function1;

/**
 * One of the vault database's DAOs (VaultDatabase.dataFetchCallback), built over the database by VaultDatabase_Impl.
 * Built by SignInManager.restoreSession instead, it hears the account's profile photo (UserData's photo
 * fetch): the bitmap goes to onPhoto, a failed fetch hands the default avatar to onFailure.
 */
public final class DataFetchCallback implements PhotoCallback {
    public final Object database;
    public Function1 onPhoto;
    public String zuid;
    public Context context;
    public Function1 onFailure;

    public DataFetchCallback(VaultDatabase_Impl vaultDatabase_Impl) {
        this.database = vaultDatabase_Impl;
    }

    public DataFetchCallback(Function1 onPhoto, String zuid, Context context, Function1 onFailure) {
        this.database = null;
        this.onPhoto = onPhoto;
        this.zuid = zuid;
        this.context = context;
        this.onFailure = onFailure;
    }

    @Override
    public void onPhotoReady(Bitmap bitmap, boolean gotImage) {
        this.onPhoto.invoke(bitmap);
    }

    @Override
    public void onError(PhotoError error) {
        // The same default avatar the photo callbacks show for a missing bitmap.
        this.onFailure.invoke(this.context.getResources().getDrawable(2131231434, null));
    }
}
