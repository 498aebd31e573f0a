/*
 * Zero-argument function that decodes the secrets placeholder drawable from the application's
 * resources; INSTANCE is the shared instance.
 */
package app.secretview;

import android.graphics.BitmapFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.zoho.sdk.vault.util.VaultUtils;

public final class PlaceholderBitmapProvider extends Lambda implements Function0 {
    public static final PlaceholderBitmapProvider INSTANCE = new PlaceholderBitmapProvider(0);

    public PlaceholderBitmapProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return BitmapFactory.decodeResource(VaultUtils.getApplication().getResources(), R.drawable.vi_ic_secrets_placeholder_img);
    }
}
