/*
 * Implements a three-argument function whose kind picks the body, and each body casts its
 * arguments to the types it expects. Kind 0 resolves a typeface for a SpanStyle and sets a
 * typeface span over start to end on a Spannable. It records non-immutable results on the
 * callback's resolvedTypefaces chain. Kind 1 clears a mutex's owner and then unlocks it. Any other
 * kind emits a Compose row holding a clickable, weighted label, plus a small icon only when the
 * extra Locale is null.
 */
package app.text

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.unit.dp
import app.actions.ItemClickAction
import app.scanner.ui.ActivityAction
import app.compose.NodeUpdates
import app.fonts.AppFontWeights
import app.paywall.ColorProvider
import app.paywall.IconProvider
import app.paywall.StringResources
import app.text.span.CoreTypeface
import app.typeface.TypefaceTracker
import kotlinx.coroutines.sync.MutexImpl
import java.util.Locale

/**
 * Function3 shared by three call sites; [kind] selects the body to run:
 *  0 = typeface span for a text range  (target=Spannable, extra=ActivityAction)
 *  1 = mutex release on cancellation    (target=MutexImpl, extra=its continuation)
 *  2 = list row with a clickable label  (target=click callback, extra=Locale?)
 */
class LambdaDispatch(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? = when (kind) {
        0 -> {
            val it = a as SpanStyle
            val start = b as Int
            val end = c as Int
            val callback = (extra as ActivityAction).callback
            // A missing weight, style or synthesis defaults to Normal, Normal and All before the
            // typeface is resolved.
            val typefaceState = callback.bindingUtils.resolveAsState(
                it.fontFamily, it.fontWeight ?: FontWeight.Normal,
                it.fontStyle?.value ?: FontStyle.Normal.value,
                it.fontSynthesis?.value ?: FontSynthesis.All.value
            )
            // Each new tracker links to the previous head and becomes the new head of
            // callback.resolvedTypefaces.
            val typeface = if (typefaceState !is TypefaceResult.Immutable) {
                // Non-immutable results are tracked so later changes can be detected.
                val head = TypefaceTracker(typefaceState, callback.resolvedTypefaces)
                callback.resolvedTypefaces = head
                head.typeface as Typeface
            } else {
                typefaceState.value as Typeface
            }
            (target as Spannable).setSpan(CoreTypeface(typeface, 1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            Unit
        }
        1 -> {
            extra as MutexImpl.CancellableContinuationWithOwner
            val mutex = target as MutexImpl
            // The owner is reset before unlock is called with a null owner.
            mutex.owner.value = null
            mutex.unlock(null)
            Unit
        }
        else -> segment(a as LazyItemScope, b as Composer, c as Int)
    }

    @Suppress("UNCHECKED_CAST")
    private fun segment(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless the change bits masked with 0x11 equal 16 and the composer allows
        // skipping. In that case skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
            val rowModifier = Modifier.fillMaxWidth(1.0f)
            val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val rowIds = composer.compositeKeyHashCode.hashCode()
            val rowPrevState = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(rowModifier)
            val rowFactory = ComposeUiNode.Constructor
            // When inserting, a new layout node is created; otherwise the existing node is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composer, rowPrevState, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when the remembered value differs
            // from it.
            if (composer.inserting || composer.rememberedValue() != rowIds) {
                NodeUpdates.applyKeyHash(rowIds, composer, rowIds, setKeyHash)
            }
            Updater.set(composer, materialized, ComposeUiNode.SetModifier)
            val label = StringResources.string(composer, 2131951809)
            val onItemClick = target as Function1<*, *>
            // The click action is remembered and rebuilt only when the callback changes or nothing
            // has been remembered yet.
            val callbackChanged = composer.changed(onItemClick)
            var onClick = composer.rememberedValue()
            if (callbackChanged || onClick === Composer.Empty) {
                onClick = ItemClickAction(onItemClick, 2)
                composer.updateRememberedValue(onClick)
            }
            // Padding is 8dp horizontal and 16dp vertical. The weight of 1 with fill set to true
            // makes the label take the row's remaining width.
            val labelModifier = Modifier.clickable(onClick = onClick as () -> Unit).padding(8.dp, 16.dp)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            val weightedModifier = labelModifier.then(LayoutWeightElement(1.0f, true))
            val bodyStyle = composer.consume(LocalTypography).bodyLarge
            Text(
                label,
                weightedModifier,
                ColorProvider.color(composer, 2131100541),
                0L,
                null,
                AppFontWeights.label,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                bodyStyle,
                composer,
                12582912, 0, 130936
            )
            // The two branches use different replace-group keys, so the composer keeps the icon's
            // slots apart from the empty branch.
            if ((extra as Locale?) == null) {
                composer.startReplaceGroup(725692123)
                Image(
                    IconProvider.painter(2131231508, 6, composer),
                    null,
                    Modifier.size(20.dp),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    440, 120
                )
            } else {
                composer.startReplaceGroup(721999217)
            }
            // Closes the replace group, then the row node opened by startReusableNode.
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
