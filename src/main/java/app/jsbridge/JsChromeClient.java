/*
 * Routes the WebView's console messages and alerts to the owner's logMessage, so in CipherOperator
 * any such output while work is pending raises an error. A known scrolling notice from the engine
 * is filtered out first.
 */
package app.jsbridge;

import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.db.query.Strings;
import kotlin.jvm.internal.Intrinsics;


public final class JsChromeClient extends WebChromeClient {
    public final JsWebView owner;

    public JsChromeClient(JsWebView jsWebView) {
        this.owner = jsWebView;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onConsoleMessage(ConsoleMessage cm) {
        Intrinsics.checkNotNullParameter(cm, "cm");
        if (!TextUtils.isEmpty(cm.message())) {
            String message = cm.message();
            Intrinsics.checkNotNullExpressionValue(message, "message(...)");
            // The match is case-sensitive (ignoreCase false). Returning true marks the notice as
            // handled, so it is never logged.
            if (Strings.contains(message, "Blink deferred a task in order to make scrolling smoother", false)) {
                return true;
            }
        }
        // Empty messages skip the filter and still reach logMessage.
        JsWebView jsWebView = this.owner;
        String message2 = cm.message();
        Intrinsics.checkNotNullExpressionValue(message2, "message(...)");
        jsWebView.logMessage(message2);
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(result, "result");
        this.owner.logMessage(message);
        // After the message is logged, the default alert handling still runs.
        return super.onJsAlert(view, url, message, result);
    }
}
