package Q4;

/** The shrunk build's name for Lottie's LottieListener (its implementers take the result as an Object). */
public interface B_2 extends com.airbnb.lottie.LottieListener<Object> {
}
