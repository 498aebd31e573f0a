package app.jsbridge;

/*
 * First-commit lines that were taken out of JsWebView with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// JsWebView.java, first-commit lines 3-4
import app.paywall.CloseableUtils;
import app.paywall.StreamUtils;
