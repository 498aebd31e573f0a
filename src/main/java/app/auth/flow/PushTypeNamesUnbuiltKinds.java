package app.auth.flow;

/*
 * First-commit lines that were taken out of PushTypeNames with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// PushTypeNames.java, first-commit lines 3-4
import app.core.AppSettings;
import app.factories.ValueFactory;
// PushTypeNames.java, first-commit line 8
    public static final AppSettings settings = LazyKt.lazy(new ValueFactory(29));
