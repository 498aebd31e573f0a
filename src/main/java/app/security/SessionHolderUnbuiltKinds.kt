/*
 * Holds lines kept outside the build. They route pointer events to a PointerInteropFilter as
 * motion events, and create or reuse view models by key. The same four fields serve both paths,
 * each cast to the type its path needs. store is a LayoutCoordinates or a ViewModelStore. factory
 * is a DispatchToViewState or a ViewModelProvider.Factory. extras is the filter or the lock.
 * dispatchPointerInput calls finishDispatching as soon as any change is already consumed.
 */
package app.security

/*
 * First-commit lines that were taken out of SessionHolder with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SessionHolder.kt, first-commit lines 6-13
import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.DispatchToViewState
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.input.pointer.toCancelMotionEventScope
import androidx.compose.ui.input.pointer.toMotionEventScope
import androidx.compose.ui.layout.LayoutCoordinates
// SessionHolder.kt, first-commit lines 15-20
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
// SessionHolder.kt, first-commit line 27
import com.google.crypto.tink.shaded.protobuf.W_2
// SessionHolder.kt, first-commit lines 43-44
import sync.LockHolder
import kotlin.reflect.KClass
// SessionHolder.kt, first-commit lines 64-69
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultExtras: CreationExtras) {
        this.store = store
        this.factory = factory
        context = defaultExtras
        // getViewModel synchronizes on extras, so on one holder a lookup and a creation cannot
        // interleave.
        extras = LockHolder(28)
    }
// SessionHolder.kt, first-commit lines 149-241
    fun dispatchPointerInput(event: PointerEvent, isMainPass: Boolean) {
        val changes = event.changes
        val size = changes.size
        var i = 0
        // A change that is already consumed cancels dispatching to the view
        while (true) {
            val scheme = i
            if (scheme >= size) {
                break
            }
            val encrypt5 = changes[scheme].isConsumed
            ++i
            if (encrypt5) {
                finishDispatching(event)
                return
            }
        }
        // store must already hold LayoutCoordinates, or dispatch throws.
        val layoutCoordinates = store as LayoutCoordinates?
            ?: throw IllegalStateException("layoutCoordinates not set")
        val untransformed = extras as PointerInteropFilter?
        val dispatchFunction = DispatchLambda(29, this, untransformed)
        // The node's origin in root coordinates, which the motion events are offset by.
        val originOffset = layoutCoordinates.localToRoot(Offset.Companion.Zero)
        event.toMotionEventScope(originOffset, dispatchFunction)
        // Changes are consumed only while the state is Dispatching and this is the main pass.
        if (factory == DispatchToViewState.Dispatching) {
            if (isMainPass) {
                var i = 0
                while (i < size) {
                    changes[i].consume()
                    i++
                }
            }
            val dispatchFinishOwner = event.internalPointerEvent
            if (dispatchFinishOwner != null) {
                // The !! assumes the filter is set whenever dispatching is active.
                dispatchFinishOwner.suppressMovementConsumption = !untransformed!!.disallowIntercept
            }
        }
    }

    fun finishDispatching(event: PointerEvent) {
        // A cancel event is sent only while dispatching. The state then returns to NotDispatching
        // in every case.
        if (factory == DispatchToViewState.Dispatching) {
            val layoutCoordinates = store as LayoutCoordinates?
                ?: throw IllegalStateException("layoutCoordinates not set")
            val untransformed = extras as PointerInteropFilter?
            val dispatchFunction: (MotionEvent) -> Unit = { motionEvent -> untransformed!!.onTouchEvent(motionEvent) }
            val originOffset = layoutCoordinates.localToRoot(Offset.Companion.Zero)
            event.toCancelMotionEventScope(originOffset, dispatchFunction)
        }
        factory = DispatchToViewState.NotDispatching
    }

    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        synchronized(extras!!) {
            val vm = (store as ViewModelStore)[key]
            // A stored model of the requested class is returned. A SavedStateViewModelFactory is
            // first told of the requery.
            if (modelClass.isInstance(vm)) {
                val originalFactory = factory
                if (originalFactory is SavedStateViewModelFactory) {
                    originalFactory.onRequery(vm!!)
                }
                @Suppress("UNCHECKED_CAST")
                return vm as T
            }
            // A copy of the default extras, keyed with the model's key.
            val creationExtras = MutableCreationExtras(context as CreationExtras)
            creationExtras[ViewModelProvider.VIEW_MODEL_KEY] = key
            val modelFactory = factory as ViewModelProvider.Factory
            // AbstractMethodError moves on to the next create overload: first the KClass one with
            // extras, then Class with extras, then Class alone.
            val viewModel: T = try {
                modelFactory.create(modelClass, creationExtras)
            } catch (_: AbstractMethodError) {
                try {
                    modelFactory.create(modelClass.java, creationExtras)
                } catch (_: AbstractMethodError) {
                    modelFactory.create(modelClass.java)
                }
            }
            (store as ViewModelStore).put(key, viewModel)
            // Put into the store first, so a later call with the same key reuses it.
            return viewModel
        }
    }
