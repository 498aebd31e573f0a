/*
 * Maps an ApiResponse through ApiResponse.Companion.map, using VaultPolicyFunction case 0 for the
 * same view model. That case takes a string, stores it as the view model's password, and returns a
 * URL built from it. Each call creates a new mapping function.
 */
package app.vault2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.zoho.sdk.vault.rest.ApiResponse;
import kotlin.jvm.internal.Intrinsics;

public final class MapResponseFunction extends Lambda implements Function1 {
    public final SecretEditorViewModel viewModel;

    public MapResponseFunction(SecretEditorViewModel secretEditorViewModel) {
        super(1);
        this.viewModel = secretEditorViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        return ApiResponse.Companion.map(apiResponse, new VaultPolicyFunction(this.viewModel, 0));
    }
}
