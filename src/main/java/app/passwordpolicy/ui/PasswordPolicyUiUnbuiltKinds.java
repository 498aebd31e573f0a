package app.passwordpolicy.ui;

/*
 * First-commit lines that were taken out of PasswordPolicyUi with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// PasswordPolicyUi.java, first-commit line 80
import app.compose.state.ComposableScope;
// PasswordPolicyUi.java, first-commit lines 94-95
import app.ui.compose.ComposeFactory;
import app.ui.compose.ComposeNodeKey;
// PasswordPolicyUi.java, first-commit line 100
import app.vault.dispatch.HorizontalAlignment;
// PasswordPolicyUi.java, first-commit line 128
import app.charset.ListUtils;
