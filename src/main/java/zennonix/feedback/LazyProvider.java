package zennonix.feedback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily supplied values.
 * <ul>
 *   <li>kind 0 — {@code null}</li>
 *   <li>any other kind — the module's feedback config</li>
 * </ul>
 */
public final class LazyProvider extends Lambda implements Function0 {

    /** Provider that always returns null. */
    public static final LazyProvider NULL_PROVIDER = new LazyProvider(0, 0);
    /** Provider that returns the feedback config from {@code module}. */
    public static final LazyProvider FEEDBACK_PROVIDER = new LazyProvider(0, 1);

    public final int kind;

    /**
     * lambdaArity goes to Lambda. Both shared instances pass 0, matching the no-argument invoke.
     */
    public LazyProvider(int lambdaArity, int kind) {
        super(lambdaArity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return null;
            default:
                // Read on every call, not cached.
                return AppShareHelper.module.getFeedbackConfig();
        }
    }
}
