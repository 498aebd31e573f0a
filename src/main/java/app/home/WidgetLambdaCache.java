package app.home;

import app.auth.ComposableLambdas;
import app.vault.session.ComposableLambdaImpl;

/**
 * Composable lambdas kept in static fields, so each is created once and keeps a stable identity
 * across recompositions.
 */
public abstract class WidgetLambdaCache {
    public static final ComposableLambdaImpl headerLambda;
    public static final ComposableLambdaImpl footerLambda;
    public static final ComposableLambdaImpl rowLambda;
    public static final ComposableLambdaImpl contentLambda;

    static {
        ComposableLambdas headerContent = new ComposableLambdas(4);
        // false marks the lambda as not tracked. The number is its group key, which must stay
        // unique and stable.
        headerLambda = new ComposableLambdaImpl(headerContent, false, 942891535);
        ComposableLambdas footerContent = new ComposableLambdas(5);
        footerLambda = new ComposableLambdaImpl(footerContent, false, 662340925);
        ComposableLambdas rowContent = new ComposableLambdas(6);
        rowLambda = new ComposableLambdaImpl(rowContent, false, -1897656360);
        ComposableLambdas otherContent = new ComposableLambdas(7);
        contentLambda = new ComposableLambdaImpl(otherContent, false, -335070450);
    }
}
