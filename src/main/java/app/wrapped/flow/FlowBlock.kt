package app.wrapped.flow

import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import com.zoho.accounts.lannovo.v2.ui.wrapped.WrappedActivity
import kotlinx.coroutines.flow.FlowCollector

// Shared collector; `kind` selects which collected flow this instance handles.
class FlowBlock(
    private val target: kotlin.Any,
    private val kind: Int,
) : FlowCollector<kotlin.Any?> {

    override suspend fun emit(value: kotlin.Any?) {
        when (kind) {
            // Window layout updates of the wrapped screen: the first folding feature (or null on a
            // device or posture without one) goes to the view model, so the screen reads the fold's
            // state, orientation and bounds as Compose state and recomposes when the device folds.
            1 -> {
                val layoutInfo = value as WindowLayoutInfo
                val wrapped = target as WrappedActivity
                wrapped.wrappedViewModel.foldingFeature.value =
                    layoutInfo.displayFeatures.filterIsInstance<FoldingFeature>().firstOrNull()
            }
        }
    }
}
