/*
 * Stand-in for the WebView's JavaScript engine, which Robolectric does not have (its WebView records
 * scripts without running them). The vault SDK runs its cipher operations as JavaScript in a WebView
 * (app.jsbridge.JsWebView, with the asset SJCL-AES-RSA-Cryptography.js): this shadow runs the scripts the
 * app evaluates in a JavaScript engine of the JVM (Nashorn), with the app's javascript interfaces in scope and the browser's
 * crypto.getRandomValues, so the SDK's encryption runs for real. Use with @Config(shadows = ScriptedWebView.class).
 */
package standin;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptException;

@Implements(WebView.class)
public class ScriptedWebView extends ShadowWebView {
    private final Map<String, Object> interfaces = new HashMap<>();
    private ScriptEngine engine;

    @Override
    @Implementation
    protected void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        interfaces.put(name, object);
    }

    @Override
    @Implementation
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        Object result = run(script);
        if (callback != null) {
            callback.onReceiveValue(result == null ? "null" : String.valueOf(result));
        }
    }

    @Override
    @Implementation
    protected void loadUrl(String url) {
        super.loadUrl(url);
        if (url.startsWith("javascript:")) {
            run(url.substring("javascript:".length()));
        }
    }

    private synchronized Object run(String script) {
        try {
            if (engine == null) {
                engine = new NashornScriptEngineFactory().getScriptEngine();
                engine.put("secureRandom", new SecureRandom());
                engine.eval("var window = this; window.crypto = {getRandomValues: function (a) {"
                        + " for (var i = 0; i < a.length; i++) { a[i] = secureRandom.nextInt(); } return a; }};");
            }
            for (Map.Entry<String, Object> entry : interfaces.entrySet()) {
                engine.put(entry.getKey(), entry.getValue());
            }
            return engine.eval(script);
        } catch (ScriptException e) {
            throw new IllegalStateException(e);
        }
    }
}
