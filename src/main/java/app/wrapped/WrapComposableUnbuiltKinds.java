package app.wrapped;

/*
 * First-commit lines that were taken out of WrapComposable with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// WrapComposable.java, first-commit line 18
import androidx.compose.runtime.ComposerImpl;
// WrapComposable.java, first-commit line 39
import y0.e0_2;
// WrapComposable.java, first-commit line 197
                                url.j.I();
