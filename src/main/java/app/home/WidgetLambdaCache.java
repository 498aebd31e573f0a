/*
 * Creates four composable lambdas once at class load, each wrapping a different ComposableLambdas
 * variant with a fixed key and tracking off. Every use therefore shares the same instance instead
 * of allocating one per composition.
 */
package app.home;

import app.auth.ComposableLambdas;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class WidgetLambdaCache {
    public static final ComposableLambdaImpl headerLambda;
    public static final ComposableLambdaImpl footerLambda;
    public static final ComposableLambdaImpl rowLambda;
    public static final ComposableLambdaImpl contentLambda;

    static {
        ComposableLambdas headerContent = new ComposableLambdas(4);
        headerLambda = new ComposableLambdaImpl(942891535, false, headerContent);
        ComposableLambdas footerContent = new ComposableLambdas(5);
        footerLambda = new ComposableLambdaImpl(662340925, false, footerContent);
        ComposableLambdas rowContent = new ComposableLambdas(6);
        rowLambda = new ComposableLambdaImpl(-1897656360, false, rowContent);
        ComposableLambdas otherContent = new ComposableLambdas(7);
        contentLambda = new ComposableLambdaImpl(-335070450, false, otherContent);
    }
}
