package app.paywall;

public final class SingleTypeRegistry implements com.google.firebase.encoders.ObjectEncoder {
    public static final SingleTypeRegistry INSTANCE = new SingleTypeRegistry();

    static {
        // Registers a single entry, number 1, once on class load.
        A.w0_2.z(A.w0_2.t(O_2.class, new L_2(1, N_2.DEFAULT)));
    }

    /**
     * Always throws.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        throw Q9.a_2.i(obj);
    }
}
