package vault.http

/*
 * First-commit lines that were taken out of RequestSender with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// RequestSender.kt, first-commit lines 10-14
import app.api.parseResponse
import app.auth.flow.LambdaDispatcher
import app.paywall.RequestHeaders
import app.paywall.ThrowableText
