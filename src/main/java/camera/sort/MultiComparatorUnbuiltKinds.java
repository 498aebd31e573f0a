package camera.sort;

/*
 * First-commit lines that were taken out of MultiComparator with nothing in their place (kind 0 among them,
 * with the members and imports that went with them). No build needs them: they stand here unchanged, in their
 * order, each under the first-commit line range it came from, and stay out of the build (build/excludes.txt,
 * README).
 */
// MultiComparator.java, first-commit lines 3-8
import android.media.MediaCodec;

import androidx.camera.core.impl.AutoValue_SessionConfig_OutputConfig;
import androidx.camera.core.impl.DeferrableSurface;

import app.core.ScrollbarLambda;
// MultiComparator.java, first-commit lines 48-58
            case 0: {
                AutoValue_SessionConfig_OutputConfig first = (AutoValue_SessionConfig_OutputConfig) item;
                AutoValue_SessionConfig_OutputConfig second = (AutoValue_SessionConfig_OutputConfig) other;

                // Priorities lie in 0..2, so subtracting them cannot overflow. Surfaces whose
                // container class is ScrollbarLambda sort first and MediaCodec ones sort last.
                QuirkFlags flags = (QuirkFlags) delegate;
                int firstPriority = getPriority(first, flags);
                int secondPriority = getPriority(second, flags);
                return firstPriority - secondPriority;
            }
// MultiComparator.java, first-commit lines 206-212
    private int getPriority(AutoValue_SessionConfig_OutputConfig item, QuirkFlags flags) {
        // A null flags object fails here with a NullPointerException.
        flags.getClass();
        DeferrableSurface surface = item.surface;
        int itemPriority = surface.mContainerClass == ScrollbarLambda.class?0:(surface.mContainerClass == MediaCodec.class?2:1);
        return itemPriority;
    }
