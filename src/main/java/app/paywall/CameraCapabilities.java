/*
 * Two unrelated static helpers: one checks whether a camera reports the backward-compatible
 * capability, and one is a forgiving %s formatter that does not fail when an argument's toString
 * throws.
 */
package app.paywall;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import java.util.logging.Level;
import java.util.logging.Logger;

import app.core.CameraFailure;
import app.core.CauseWrapper;
import camera.CameraAccessException;
import camera.CameraLookup;

public abstract class CameraCapabilities {
    public static boolean isBackwardCompatibleCamera(String cameraId, CameraLookup cameraManager) throws CameraFailure {
        // Under Robolectric the camera manager is never queried and every camera id counts as
        // compatible.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            return true;
        }
        try {
            int[] capabilities = (int[]) cameraManager.getCharacteristics(cameraId).get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
            if (capabilities != null) {
                for (int capability : capabilities) {
                    // capability 0 is BACKWARD_COMPATIBLE
                    if (capability == 0) {
                        return true;
                    }
                }
                return false;
            }
            // A camera that reports no capability array is treated as not compatible.
            return false;
        } catch (CameraAccessException e) {
            // Access errors are not returned as false; they surface as CameraFailure wrapping the
            // original exception.
            throw new CameraFailure(new CauseWrapper(e));
        }
    }

    /**
     * Each args slot is overwritten with its string form, so an array passed in directly is
     * changed for the caller.
     */
    public static String lenientFormat(String template, Object... args) {
        String lenientToString;
        int i = 0;
        while (true) {
            int length = args.length;
            if (i >= length) {
                break;
            }
            Object obj = args[i];
            if (obj == null) {
                lenientToString = "null";
            } else {
                try {
                    lenientToString = obj.toString();
                } catch (Exception e) {
                    // The identity hash is used so that building the fallback name calls none of
                    // the object's own methods, which could throw again.
                    String objectName = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectName), (Throwable) e);
                    StringBuilder message = new StringBuilder("<").append(objectName).append(" threw ");
                    message.append(e.getClass().getName());
                    message.append('>');
                    lenientToString = message.toString();
                }
            }
            args[i] = lenientToString;
            i++;
        }
        int argIndex = 0;
        int templateStart = 0;
        // Capacity is a guess of 16 characters per argument on top of the template length.
        StringBuilder sb = new StringBuilder(template.length() + (args.length * 16));
        // Each %s takes the next argument in order. Surplus placeholders stay as literal text:
        // lenientFormat("a=%s b=%s", 1) gives "a=1 b=%s".
        while (argIndex < args.length) {
            int indexOf = template.indexOf("%s", templateStart);
            if (indexOf == -1) {
                break;
            }
            sb.append(template, templateStart, indexOf);
            sb.append(args[argIndex]);
            templateStart = indexOf + 2;
            argIndex++;
        }
        sb.append(template, templateStart, template.length());
        // arguments without a placeholder are appended in brackets
        if (argIndex < args.length) {
            sb.append(" [");
            // Leftover arguments are listed after the template: lenientFormat("x=%s", 1, 2) gives
            // "x=1 [2]". The first leftover is appended before the loop so that commas only go
            // between items.
            int rest = argIndex + 1;
            sb.append(args[argIndex]);
            while (rest < args.length) {
                sb.append(", ");
                sb.append(args[rest]);
                rest++;
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
