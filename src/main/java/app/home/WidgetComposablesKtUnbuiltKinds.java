package app.home;

/*
 * First-commit lines that were taken out of WidgetComposablesKt with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// WidgetComposablesKt.java, first-commit line 15
import color.ThemeColors;
// WidgetComposablesKt.java, first-commit line 21
import corners.ShapeFactory;
// WidgetComposablesKt.java, first-commit lines 38-39
import runtime.ComposableScope;
import runtime.Composer;
// WidgetComposablesKt.java, first-commit line 54
import text.Texts;
