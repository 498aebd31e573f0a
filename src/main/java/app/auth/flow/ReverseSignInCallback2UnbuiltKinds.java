package app.auth.flow;

/*
 * First-commit lines that were taken out of ReverseSignInCallback2 with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ReverseSignInCallback2.java, first-commit line 28
import com.zoho.accounts.lannovo.v2.database.TpaModifiedDao;
