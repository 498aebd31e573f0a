package U4;

/**
 * Renamed name of lottie-compose's LottieCompositionSpec.RawRes: the raw resource of an animation,
 * handed on by M6.C_2 (RawRes is an inline class, built in Kotlin there).
 */
public final class r_2 {
    public final int resId;

    public r_2(int resId) {
        this.resId = resId;
    }
}
