package Q4;

/** The shrunk build's name for Lottie's FontAssetDelegate (its callers extend it under this name). */
public abstract class b_2 extends com.airbnb.lottie.FontAssetDelegate {
}
