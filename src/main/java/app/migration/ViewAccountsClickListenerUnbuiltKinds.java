package app.migration;

/*
 * First-commit lines that were taken out of ViewAccountsClickListener with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ViewAccountsClickListener.java, first-commit line 24
import app.paywall.RoomQueryHelper;
// ViewAccountsClickListener.java, first-commit line 88
                DatabaseQueryTask task = new DatabaseQueryTask(18);
