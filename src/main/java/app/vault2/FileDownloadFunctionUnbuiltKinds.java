package app.vault2;

/*
 * First-commit lines that were taken out of FileDownloadFunction with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// FileDownloadFunction.java, first-commit line 3
import app.paywall.StreamCloser;
// FileDownloadFunction.java, first-commit lines 5-6
import app.util.DirectoryUtils;
import app.util.FileNames;
