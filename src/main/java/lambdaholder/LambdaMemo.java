package lambdaholder;

import app.vault.session.ComposableLambdaHelper;

import composer.ComposableScopeImpl;

/** rememberComposableLambda under the shrunk build's name; hands on to ComposableLambdaHelper. */
public final class LambdaMemo {
    private LambdaMemo() {
    }

    public static <T> T remember(int key, Object block, ComposableScopeImpl composer) {
        return ComposableLambdaHelper.composableLambda(key, block, composer.composer);
    }
}
