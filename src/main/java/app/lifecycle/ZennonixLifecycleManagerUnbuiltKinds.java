package app.lifecycle;

/*
 * First-commit lines that were taken out of ZennonixLifecycleManager with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ZennonixLifecycleManager.java, first-commit lines 15-17
import core.AppSettings;

import dispatch.IoDispatcher;
