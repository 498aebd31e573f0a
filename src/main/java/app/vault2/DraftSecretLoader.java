package app.vault2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The add screen's draft builder (name, URL and description as the screen holds them): it is
 * CreateSecretTask, which takes the description before the URL.
 */
public final class DraftSecretLoader extends Lambda implements Function0 {
    public final CreateSecretTask task;

    public DraftSecretLoader(SecretDraftViewModel viewModel, String secretName, String secretUrl, String secretDescription, int switchId) {
        super(0);
        this.task = new CreateSecretTask(viewModel, secretName, secretDescription, secretUrl, switchId);
    }

    @Override
    public final Object invoke() {
        return this.task.invoke();
    }
}
