package app.wrapped;

/*
 * First-commit lines that were taken out of TapGestureHandler with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// TapGestureHandler.java, first-commit line 7
import P3.JsonDescriptorHelper;
// TapGestureHandler.java, first-commit lines 9-10
import app.vault.callbacks.D0_2;
import app.vault.callbacks.E_2;
// TapGestureHandler.java, first-commit lines 18-19
import y0.Y_2;
import y0.d0_2;
