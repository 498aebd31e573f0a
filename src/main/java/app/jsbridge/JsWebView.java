/*
 * A WebView with JavaScript enabled that wires itself to a chrome client and a bridge object, so
 * page output and results come back to this view. loadScript runs scripts in it. The first call
 * reads the asset named by getJsToLoad as UTF-8 text and prepends it to the script, so the library
 * is defined before the call that uses it. Later calls run the script alone. Subclasses supply the
 * asset name, message handling and the JsEvaluator methods.
 */
package app.jsbridge;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.sdk.vault.util.VaultUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;


public abstract class JsWebView extends WebView implements JsEvaluator {
    /**
     * Assets are read through the application context taken from the passed application.
     */
    public final Context appContext;
    /**
     * Flips to true on the first loadScript and never back, so the library is prepended at most
     * once per view.
     */
    public final AtomicBoolean scriptLoaded;

    public JsWebView(LannoVoApplication context) {
        super((Context) context);
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.appContext = applicationContext;
        this.scriptLoaded = new AtomicBoolean(false);
        WebSettings settings = getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "getSettings(...)");
        settings.setJavaScriptEnabled(true);
        setWebChromeClient(new JsChromeClient(this));
        // Page scripts reach the bridge as a global under this name and use it to return results
        // and logs.
        addJavascriptInterface(new JsBridge(this), "ZohoVaultJsInterface");
    }

    public final void loadScript(String javascript) {
        Intrinsics.checkNotNullParameter(javascript, "javascript");
        // The first evaluation runs the bundled JS library ahead of the given script.
        if (this.scriptLoaded.compareAndSet(false, true)) {
            String textData;
            try {
                InputStream inputStreamOpen = this.appContext.getAssets().open(getJsToLoad());
                Intrinsics.checkNotNullExpressionValue(inputStreamOpen, "open(...)");
                Charset charset = Charsets.UTF_8;
                Reader inputStreamReader = new InputStreamReader(inputStreamOpen, charset);
                // A new InputStreamReader is never a BufferedReader, so this always wraps it with
                // an 8192-character buffer.
                BufferedReader bufferedReader = inputStreamReader instanceof BufferedReader ? (BufferedReader) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
                try {
                    textData = TextStreamsKt.readText(bufferedReader);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(bufferedReader, th);
                    }
                }
                bufferedReader.close();
            } catch (IOException e) {
                // An IOException from opening or reading the asset escapes unchecked, since
                // loadScript declares none.
                throw sneakyThrow(e);
            }
            // Two newlines separate library and script, so library "L" and script "S" give
            // "L\n\nS".
            String str = textData + "\n" + '\n' + javascript;
            VaultUtils.evaluateScript(this, str);
            return;
        }
        String completeScript = javascript;
        VaultUtils.evaluateScript(this, completeScript);
    }

    /**
     * File name inside the app's assets folder.
     */
    public abstract String getJsToLoad();

    public abstract void logMessage(String message);

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
