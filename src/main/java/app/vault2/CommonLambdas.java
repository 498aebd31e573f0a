package app.vault2;

import app.secretview.TextTransform;

import kotlin.jvm.functions.Function1;

/**
 * Mappers the vault2 save tasks hand to observeApiResponse.
 */
public final class CommonLambdas {
    /**
     * A secret update's success keeps the data the server sent (TextTransform.PASSTHROUGH, as the
     * add of a new secret in VaultTaskRunnable); a failure reaches errorLiveData as the error
     * response it is.
     */
    public static final Function1 onFailure = TextTransform.PASSTHROUGH;

    private CommonLambdas() {
    }
}
