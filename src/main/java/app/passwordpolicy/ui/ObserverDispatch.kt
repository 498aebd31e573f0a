/*
 * Handles LiveData emissions with one of three bodies chosen by kind, casting both target and
 * value to the types that body expects. Kind 0 first checks whether an emitted Secret may be
 * edited or added, then fills the editor's text fields. It also starts icon loading, builds the
 * field list adapter and attaches text watchers. Kind 1 takes a ProcessCameraProvider, picks a
 * lens and binds a preview to the fragment lifecycle, with resolution and frame-rate preferences.
 * It falls back to a plain preview if binding rejects them. Any other kind passes a HashMap on to
 * a MapResultListener.
 */
package app.passwordpolicy.ui

import android.content.res.Resources
import android.hardware.camera2.CaptureRequest
import android.util.Range
import android.util.Size
import android.view.View
import androidx.annotation.OptIn
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.Observer
import app.verification.SpacingItemDecoration
import app.callbacks2.MapResultListener
import app.scanner.ui.BarcodeScannerFragment
import app.scanner.ui.PreviewLayoutListener
import app.secretview.canManageSecret
import app.secretview.SecretIconLoader.loadSecretIcon
import app.notification.appendRequiredMarker
import app.notification.showToastFromResource
import app.vault.dispatch2.DispatchFunction0
import app.vault.fields.SecretFieldAdapter
import app.settings.FunctionObserver
import androidx.lifecycle.MutableLiveData
import vault.ui.vaultClient
import com.zoho.sdk.vault.db.Secret
import com.zoho.sdk.vault.model.FieldType
import vault.access.SecretMode
import kotlin.math.abs

/**
 * Unified LiveData observer covering three call sites.
 * [kind] selects which body to run:
 *  0 = secret editor prefill           (target=WebsiteEditFragment)
 *  1 = scanner camera provider setup   (target=BarcodeScannerFragment)
 *  other = forwards the value          (target=MapResultListener)
 */
class ObserverDispatch(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Observer<Any?> {

    @OptIn(ExperimentalCamera2Interop::class)
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val b = target as WebsiteEditFragment
                // A null secret ends the callback without touching any view.
                val secret = value as Secret? ?: return
                // EDIT mode requires that the current user can manage this secret, while other
                // modes require that the account allows adding secrets. Either refusal shows a
                // toast and dismisses the fragment before anything is filled in.
                if (b.mode == SecretMode.EDIT) {
                    if (!secret.canManageSecret(b.vaultClient().accountInfo.userId)) {
                        b.showToastFromResource(2131952148)
                        b.dismissFragment()
                        return
                    }
                } else if (!b.vaultClient().userConfigPref.isAllowAddSecrets()) {
                    b.showToastFromResource(2131953388)
                    b.dismissFragment()
                    return
                }
                // The icon result is observed with the view lifecycle owner, so delivery stops
                // once the fragment's view is destroyed.
                loadSecretIcon(secret, b.vaultClient().remoteDataSource)
                    .observe(b.viewLifecycleOwner, FunctionObserver(SecretResponseHandler(b, 2), 2))
                b.binding.titleInput.setText(secret.name)
                b.binding.notesInput.setText(secret.secretDescription)
                b.binding.labelText.appendRequiredMarker()
                b.binding.valueInput.setText(secret.primaryUrl)
                b.binding.also { binding ->
                    val source = b.vaultClient().mainProvider
                    val mode = b.mode
                    // The adapter receives the edit or the add view model to match the mode; the
                    // !! throws if the matching one is null.
                    val viewModelHolder = (if (mode == SecretMode.EDIT) b.editViewModel else b.addViewModel)!!
                    val footer = b.footerHandler.value as MutableLiveData<*>
                    val fieldListener = b.vaultClient().localVaultStore
                    val content = b.contentLazy.value as MutableLiveData<*>
                    val childFragmentManager = b.childFragmentManager
                    val passwordGeneratorViewModel = b.generatorViewModel
                    val adapter = SecretFieldAdapter(
                        source,
                        mode,
                        viewModelHolder,
                        footer,
                        content,
                        fieldListener,
                        DispatchFunction0(secret, 10),
                        childFragmentManager,
                        passwordGeneratorViewModel,
                    )
                    val fieldList = binding.itemList
                    fieldList.adapter = adapter
                    // Pixel sizes come from system display density and are truncated by toInt. At
                    // density 2.0 this gives thickness 2, start inset 8 and end inset 48. At
                    // density 1.5 the thickness is 1 px.
                    val thickness = (1 * Resources.getSystem().displayMetrics.density).toInt()
                    val color = fieldList.resources.getColor(2131099943, null)
                    val startInset = (4 * Resources.getSystem().displayMetrics.density).toInt()
                    val endInset = (24 * Resources.getSystem().displayMetrics.density).toInt()
                    // After the decoration is added, the adapter gets the secret's fields without
                    // the FILE ones; a null field list is submitted as null.
                    fieldList.addItemDecoration(SpacingItemDecoration(thickness, color, startInset, endInset, 4))
                    (fieldList.adapter as SecretFieldAdapter).submitList(
                        secret.secretFields?.filter { ele -> ele.fieldType != FieldType.FILE }
                    )
                }
                // The watchers are added after the setText calls, so the prefill itself does not
                // reach them. The indices 0, 1 and 2 pair them with the title, notes and value
                // inputs.
                b.binding.titleInput.addTextChangedListener(SecretFieldWatcher(secret, 0))
                b.binding.notesInput.addTextChangedListener(SecretFieldWatcher(secret, 1))
                b.binding.valueInput.addTextChangedListener(SecretFieldWatcher(secret, 2))
            }
            1 -> {
                val b = target as BarcodeScannerFragment
                val cameraProvider = value as ProcessCameraProvider
                // When the view model reports that scanning is not possible, nothing happens and
                // the provider is not even stored.
                if (b.viewModel.canScan()) {
                    b.cameraProvider = cameraProvider
                    // A lens is chosen only while imageAnalysis is still null. The back lens is
                    // preferred over the front one, and with neither, cameraFacing is null and the
                    // no-camera layout is shown.
                    if (b.imageAnalysis == null) {
                        val hasBack = cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
                        val hasFront = cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
                        b.cameraFacing = when {
                            hasBack -> CameraSelector.LENS_FACING_BACK
                            hasFront -> CameraSelector.LENS_FACING_FRONT
                            else -> null
                        }

                        // The built selector is stored in imageAnalysis, which is later passed to
                        // bindToLifecycle as the camera selector.
                        b.cameraFacing?.let { cameraFacing ->
                            val cameraSelector = CameraSelector.Builder()
                                .requireLensFacing(cameraFacing)
                                .build()
                            b.imageAnalysis = cameraSelector
                        } ?: run {
                            b.binding.noCameraLayout.visibility = View.VISIBLE
                            b.binding.hintText.visibility = View.GONE
                            b.binding.messageText.text = b.getString(2131952319)
                            b.binding.actionButton.visibility = View.GONE
                        }
                    }
                    // A new layout listener is added on every emission that passes the canScan
                    // check.
                    b.binding.previewView.viewTreeObserver.addOnGlobalLayoutListener(PreviewLayoutListener(b, 0))
                    b.cameraProvider?.let { provider ->
                        provider.unbindAll()

                        // Keep 30 fps when a supported range covers it, else take the closest supported range.
                        val fpsRangeOverride = Range<Int>(30, 30)
                        // The supported ranges are read from the Camera returned by an earlier
                        // binding, so the first binding gets no override. For example, with ranges
                        // [15,30] and [30,30], 30 is covered and [30,30] is kept. With [15,24] and
                        // [24,60], the distances are 15+6=21 and 6+30=36, so [15,24] wins. An
                        // empty list gives null.
                        val needFpsRangeOverride = b.cameraInfo?.cameraInfo?.supportedFrameRateRanges
                            ?.let { fpsRanges ->
                                if (fpsRanges.any {
                                        it.contains(fpsRangeOverride.lower) && it.contains(fpsRangeOverride.upper)
                                    }) {
                                    fpsRangeOverride
                                } else {
                                    fpsRanges.minByOrNull {
                                        abs(it.lower - fpsRangeOverride.lower) + abs(it.upper - fpsRangeOverride.upper)
                                    }
                                }
                            }

                        b.viewModel
                        // Binding goes ahead only when a lens selector was stored, and the preview
                        // from a previous binding is unbound first.
                        b.cameraProvider?.takeIf { b.imageAnalysis != null }?.let { boundProvider ->
                            b.cameraInfo2?.let { boundProvider.unbind(it) }
                            try {
                                val builder = Preview.Builder()
                                // The selector prefers 4:3 with automatic fallback and targets the
                                // preview view's current pixel size.
                                val resolutionSelector = ResolutionSelector.Builder()
                                    .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
                                    .setResolutionStrategy(
                                        ResolutionStrategy(
                                            Size(
                                                b.binding.previewView.width,
                                                b.binding.previewView.height
                                            ), 3
                                        )
                                    )
                                    .build()
                                builder.setResolutionSelector(resolutionSelector)
                                // The chosen range is applied twice, once as the preview's target
                                // frame rate and once as the Camera2 auto-exposure target fps
                                // capture option.
                                needFpsRangeOverride?.let {
                                    builder.setTargetFrameRate(it)
                                    Camera2Interop.Extender(builder)
                                        .setCaptureRequestOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, it)
                                }
                                val preview = builder.build()
                                // The preview is kept so the next emission can unbind it before
                                // binding again.
                                b.cameraInfo2 = preview
                                preview.setSurfaceProvider(b.binding.previewView.surfaceProvider)
                                // The returned Camera is stored and is what the frame-rate lookup
                                // reads on the next emission.
                                b.cameraInfo = b.cameraProvider?.bindToLifecycle(
                                    b, b.imageAnalysis!!, preview
                                )
                            } catch (e: IllegalArgumentException) {
                                // If binding the configured preview throws
                                // IllegalArgumentException, everything is unbound and a preview
                                // without resolution or frame-rate settings is bound instead.
                                val builder2 = Preview.Builder()
                                b.cameraProvider?.unbindAll()
                                val preview = builder2.build()
                                b.cameraInfo2 = preview
                                preview.setSurfaceProvider(b.binding.previewView.surfaceProvider)
                                b.cameraInfo = b.cameraProvider?.bindToLifecycle(
                                    b, b.imageAnalysis!!, preview
                                )
                            }
                        }

                        // Runs whenever a provider was stored, even when no lens was found.
                        b.startCamera()
                    }
                }
            }
            else -> {
                // For this kind the value must be a HashMap, or the cast throws.
                val b = target as MapResultListener
                b.onResultMap(value as java.util.HashMap<*, *>)
            }
        }
    }
}
