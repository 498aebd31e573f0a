/*
 * Holds one enabled flag and uses it to gate the flash checks on repeating capture requests and
 * the descriptor walk in getNeighbors. The flag is set once at construction, either from a camera
 * quirk lookup or passed in directly. It never changes afterwards, so isEnabled and isEnabledFor
 * give the same answer. addFlashOffOption is static and ignores the flag: it copies a capture
 * configuration and adds a flash-off option to the copy.
 */
package camera.sort;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk;
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import app.core.RequestBuilder;

import app.logo.LoadLogoCoroutine;

import camera.CameraInitializer;
import camera.devicequirks.QuirkRegistry;
import camera.options.RequestOptions;
import camera.quirks.QuirkSet;

import collection.OptionsPanelBindingBase;

import imaging.FeatureSwitch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

public final class QuirkFlags implements FeatureSwitch, DFS.Neighbors {

    public final boolean enabled;

    /**
     * Kinds 4 and 5 look up their quirk in QuirkRegistry.quirks, and any other kind checks
     * SurfaceOrderQuirk in CameraInitializer.quirks; a non-null entry turns the flag on.
     */
    public QuirkFlags(int kind) {
        switch (kind){
            case 4:
                this.enabled = QuirkRegistry.quirks.get(StillCaptureFlashStopRepeatingQuirk.class)!=null;
                break;
            case 5:
                this.enabled = QuirkRegistry.quirks.get(TorchIsClosedAfterImageCapturingQuirk.class)!=null;
                break;

            default:
                this.enabled = CameraInitializer.quirks.get(SurfaceOrderQuirk.class) != null;
                break;
        }
    }

    public QuirkFlags(QuirkSet quirkSetting) {
        this.enabled = quirkSetting.contains(Preview3AThreadCrashQuirk.class);
    }

    /**
     * The second argument is ignored; only enabled is stored.
     */
    public QuirkFlags(boolean enabled, boolean y) {
        this.enabled=enabled;
    }

    public static CaptureConfig addFlashOffOption(CaptureConfig captureConfig) {
        // The copy keeps the template type, surfaces and implementation options; surfaces go into
        // a HashSet, so a surface listed twice appears once.
        RequestBuilder cb = new RequestBuilder();
        cb.templateType = captureConfig.mTemplateType;

        Iterator outputConfigItr = Collections.unmodifiableList(captureConfig.mSurfaces).iterator();

        while(outputConfigItr.hasNext()) {
            DeferrableSurface surface = (DeferrableSurface)outputConfigItr.next();
            ((HashSet<DeferrableSurface>)cb.surfaces).add(surface);
        }

        cb.addOptions(captureConfig.mImplementationOptions);
        MutableOptionsBundle mdb = MutableOptionsBundle.create();
        // FLASH_MODE value 0 is CaptureRequest.FLASH_MODE_OFF; it is added after the copied
        // implementation options.
        mdb.insertOption(RequestOptions.optionFor(CaptureRequest.FLASH_MODE), 0);
        cb.addOptions(new RequestOptions(OptionsBundle.from(mdb)));
        return cb.build();
    }

    @Override
    public Iterable getNeighbors(Object currentExtension) {
        CallableMemberDescriptor callableMemberDescriptor = (CallableMemberDescriptor)currentExtension;
        int utilsState = DescriptorUtilsKt.a;

        CallableMemberDescriptor descriptor;
        // When enabled, the walk starts from the descriptor's original declaration rather than the
        // given descriptor before asking for its overridden descriptors.
        if(isEnabled()){
            descriptor = callableMemberDescriptor != null? callableMemberDescriptor.getOriginal() : null;
        }else{
            descriptor = callableMemberDescriptor;
        }

        if (descriptor != null) {
            Collection overridden = descriptor.getOverriddenDescriptors();
            if (overridden != null) {
                return (Iterable)overridden;
            }
        }

        // A null input or a null overridden collection falls back to
        // OptionsPanelBindingBase.INSTANCE, which is returned as the Iterable.
        return (Iterable)OptionsPanelBindingBase.INSTANCE;
    }

    public boolean hasFlashOn(ArrayList<CaptureRequest> repeatingRequests, boolean isFlashRequired) {
        // Returns true only when the flag is on, flash is required and some repeating request sets
        // FLASH_MODE_TORCH; an empty list gives false.
        if (this.isEnabled() && isFlashRequired) {
            Iterator iterator = repeatingRequests.iterator();

            while(iterator.hasNext()) {
                CaptureRequest request = (CaptureRequest)iterator.next();
                Integer flashMode = request.get(CaptureRequest.FLASH_MODE);
                if (flashMode != null && flashMode == CaptureRequest.FLASH_MODE_TORCH) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean hasAutoExposureFlash(ArrayList<CaptureRequest> repeatingRequests, boolean isFlashRequired) {
        if (this.isEnabled() && isFlashRequired) {
            Iterator iterator = repeatingRequests.iterator();

            while(iterator.hasNext()) {
                CaptureRequest request = (CaptureRequest)iterator.next();
                int aeMode = (Integer)request.get(CaptureRequest.CONTROL_AE_MODE);
                // CONTROL_AE_MODE values 2 and 3 are ON_AUTO_FLASH and ON_ALWAYS_FLASH, the
                // auto-exposure modes that may fire the flash.
                if (aeMode == 2 || aeMode == 3) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean isEnabledFor(LoadLogoCoroutine packageName) {
        return this.enabled;
    }

}
