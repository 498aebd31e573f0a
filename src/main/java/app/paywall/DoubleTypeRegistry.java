package app.paywall;

public final class DoubleTypeRegistry implements com.google.firebase.encoders.ObjectEncoder {
    public static final DoubleTypeRegistry INSTANCE = new DoubleTypeRegistry();

    static {
        // Registers entries 1 and 2 with DEFAULT on class load.
        A.w0_2.z(A.w0_2.t(O_2.class, new L_2(1, N_2.DEFAULT)));
        A.w0_2.z(A.w0_2.t(O_2.class, new L_2(2, N_2.DEFAULT)));
    }

    /**
     * Always throws.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        throw Q9.a_2.i(obj);
    }
}
