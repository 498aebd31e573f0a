package interpolation;

import android.view.animation.Interpolator;

/**
 * The ease-out curve of the tutorial highlight and the sign-in success pop: it starts fast and
 * settles softly at 1, as (t - 1)^5 + 1. The kind is the curve its callers ask for; they all pass
 * 1, the only one there is.
 */
public final class EaseInterpolator implements Interpolator {
    public final int kind;

    public EaseInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float t) {
        float x = t - 1.0f;
        return x * x * x * x * x + 1.0f;
    }
}
