/*
 * Stand-in for the WebView's JavaScript engine, which Robolectric does not have (its WebView records
 * scripts without running them). The vault SDK runs its cipher operations as JavaScript in a WebView
 * (app.jsbridge.JsWebView, with the asset SJCL-AES-RSA-Cryptography.js): this shadow runs the scripts the
 * app evaluates in a JavaScript engine of the JVM (Nashorn), with the app's javascript interfaces in scope and the browser's
 * crypto.getRandomValues, so the SDK's encryption runs for real. Use with @Config(shadows = ScriptedWebView.class).
 * A page loaded with loadDataWithBaseURL (e.g. the desk's editors and content pages) runs its scripts (inline, and
 * those of the app's assets it names) with a document whose elements by id hold their innerHTML, then reports to the
 * WebViewClient that it finished loading; {@link #type} types into its editable element and {@link #text} is the
 * text it shows. A script that fails is reported as the page's console would, and the app goes on.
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
    @org.robolectric.annotation.RealObject
    private WebView real;
    /** The page loaded with loadDataWithBaseURL, and its elements by id that scripts or the user reached. */
    private String page = "";
    private final Map<String, Element> elements = new HashMap<>();

    /** An element of the page: its content (innerHTML) as scripts and the user change it. */
    public static final class Element {
        final int start;
        final int end;
        private String innerHTML;
        public final Map<String, Object> style = new HashMap<>();

        Element(int start, int end, String innerHTML) {
            this.start = start;
            this.end = end;
            this.innerHTML = innerHTML;
        }

        public String getInnerHTML() {
            return innerHTML;
        }

        public void setInnerHTML(String innerHTML) {
            this.innerHTML = innerHTML;
        }

        public void focus() {
        }

        public void click() {
        }
    }

    @Implementation
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        page = data == null ? "" : data;
        elements.clear();
        java.util.regex.Matcher script = java.util.regex.Pattern.compile(
                "<script(?: src=\"file:///android_asset/([^\"]+)\")?>(.*?)</script>", java.util.regex.Pattern.DOTALL).matcher(page);
        while (script.find()) {
            String code = script.group(1) == null ? script.group(2) : asset(script.group(1));
            if (code != null) {
                run(code);
            }
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (getWebViewClient() != null) {
                getWebViewClient().onPageFinished(real, baseUrl);
            }
        });
    }

    /**
     * A javascript interface of a class the script engine cannot reach (not public): as the WebView does, the page
     * calls its methods by reflection.
     */
    private static Object bridge(Object object) {
        return new org.openjdk.nashorn.api.scripting.AbstractJSObject() {
            @Override
            public Object getMember(String name) {
                return new org.openjdk.nashorn.api.scripting.AbstractJSObject() {
                    @Override
                    public boolean isFunction() {
                        return true;
                    }

                    @Override
                    public Object call(Object thiz, Object... args) {
                        for (java.lang.reflect.Method method : object.getClass().getDeclaredMethods()) {
                            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                                Object[] values = new Object[args.length];
                                for (int i = 0; i < args.length; i++) {
                                    Class<?> type = method.getParameterTypes()[i];
                                    values[i] = type == String.class ? String.valueOf(args[i]) : type == boolean.class ? args[i]
                                            : type == int.class ? ((Number) args[i]).intValue() : type == long.class
                                            ? ((Number) args[i]).longValue() : args[i];
                                }
                                try {
                                    method.setAccessible(true);
                                    return method.invoke(object, values);
                                } catch (ReflectiveOperationException e) {
                                    throw new IllegalStateException(e);
                                }
                            }
                        }
                        throw new IllegalStateException("no method " + name + " of the javascript interface");
                    }
                };
            }
        };
    }

    /** A script of the app's assets, as the page loads it (null when the app has none by that name). */
    private String asset(String name) {
        try (java.io.InputStream in = real.getContext().getAssets().open(name)) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            System.err.println("WebView console: the page's script " + name + " was not found");
            return null;
        }
    }

    /** The page's element with that id (what document.getElementById gives), or null when it has none. */
    public Element element(String id) {
        Element found = elements.get(id);
        java.util.regex.Matcher tag = java.util.regex.Pattern.compile("<(\\w+)[^>]*\\sid=[\"']"
                + java.util.regex.Pattern.quote(id) + "[\"'][^>]*>").matcher(page);
        if (found == null && tag.find()) {
            // Its content runs to its closing tag (the same tags nested inside are counted).
            java.util.regex.Matcher next = java.util.regex.Pattern.compile("<(/?)" + tag.group(1) + "\\b[^>]*>").matcher(page);
            int depth = 1;
            int end = page.length();
            for (int at = tag.end(); depth > 0 && next.find(at); at = next.end()) {
                depth += next.group(1).isEmpty() ? 1 : -1;
                end = depth == 0 ? next.start() : end;
            }
            found = new Element(tag.end(), end, page.substring(tag.end(), end));
            elements.put(id, found);
        }
        return found;
    }

    /** The user types the text into the page's editable element (contenteditable). */
    public static void type(WebView view, String text) {
        ScriptedWebView page = org.robolectric.shadow.api.Shadow.extract(view);
        java.util.regex.Matcher editable = java.util.regex.Pattern.compile(
                "<\\w+[^>]*\\sid=[\"']([^\"']+)[\"'][^>]*contenteditable=[\"']true").matcher(page.page);
        if (editable.find()) {
            page.element(editable.group(1)).setInnerHTML(android.text.TextUtils.htmlEncode(text));
        }
    }

    /** The text the page shows: its body with its elements' content as it now is, without tags. */
    public String text() {
        StringBuilder shown = new StringBuilder(page);
        java.util.List<Element> changed = new java.util.ArrayList<>(elements.values());
        changed.sort((a, b) -> b.start - a.start);
        int before = Integer.MAX_VALUE;
        for (Element element : changed) {
            if (element.end <= before) {
                shown.replace(element.start, element.end, "none".equals(element.style.get("display")) ? "" : element.innerHTML);
                before = element.start;
            }
        }
        return android.text.Html.fromHtml(shown.toString().replaceAll("(?s)<head>.*?</head>|<script.*?</script>|<style.*?</style>", ""),
                android.text.Html.FROM_HTML_MODE_COMPACT).toString().replaceAll("\\s+", " ").trim();
    }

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
                engine.put("page", this);
                engine.eval("var document = {getElementById: function (id) { return page.element(id); }};");
            }
            for (Map.Entry<String, Object> entry : interfaces.entrySet()) {
                engine.put(entry.getKey(), java.lang.reflect.Modifier.isPublic(entry.getValue().getClass().getModifiers())
                        ? entry.getValue() : bridge(entry.getValue()));
            }
            return engine.eval(script);
        } catch (ScriptException e) {
            if (page.isEmpty()) {
                throw new IllegalStateException(e);
            }
            // A page's script that fails stops there, as in a browser; its console tells why.
            System.err.println("WebView console: " + e.getMessage());
            return null;
        }
    }
}
