package appupdate;

/*
 * First-commit lines that were taken out of AppUpdateAlertData with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// AppUpdateAlertData.java, first-commit line 3
import app.core.HashCombiner;
// AppUpdateAlertData.java, first-commit line 10
import lannovo.schema.HashUtils;
