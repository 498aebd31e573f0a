/*
 * Exposed to page scripts through the name registered in JsWebView. It forwards log text to the
 * owner's logMessage and each script result to the owner's handleResult, which delivers it to the
 * waiting consumer. Both methods reject null strings.
 */
package app.jsbridge;

import android.webkit.JavascriptInterface;
import kotlin.jvm.internal.Intrinsics;


public final class JsBridge {
    public final JsWebView owner;

    public JsBridge(JsWebView jsWebView) {
        this.owner = jsWebView;
    }

    @JavascriptInterface
    public final void logFromWebView(String log) {
        Intrinsics.checkNotNullParameter(log, "log");
        this.owner.logMessage(log);
    }

    @JavascriptInterface
    public final void resultFromWebView(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.owner.handleResult(value);
    }
}
