package app.paywall;

/*
 * First-commit lines that were taken out of EdgeEffectCompat with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// EdgeEffectCompat.java, first-commit lines 5-6
import app.widget.EdgeEffectApi21;
import app.widget.EdgeEffectApi31;
