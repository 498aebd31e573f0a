package vault.ui;

/*
 * First-commit lines that were taken out of SecretActionListener with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SecretActionListener.java, first-commit line 13
import app.callbacks.FragmentCallback;
// SecretActionListener.java, first-commit line 16
import app.retry.RetryConfig;
