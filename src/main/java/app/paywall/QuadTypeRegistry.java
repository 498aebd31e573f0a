package app.paywall;

public final class QuadTypeRegistry implements com.google.firebase.encoders.ObjectEncoder {
    public static final QuadTypeRegistry INSTANCE = new QuadTypeRegistry();

    static {
        // Runs once on class load and registers entries 1 to 4 with DEFAULT.
        A.w0_2.z(A.w0_2.t(O_2.class, new L_2(1, N_2.DEFAULT)));
        A.w0_2.z(A.w0_2.t(O_2.class, new L_2(2, N_2.DEFAULT)));
        A.w0_2.z(A.w0_2.t(O_2.class, new L_2(3, N_2.DEFAULT)));
        A.w0_2.z(A.w0_2.t(O_2.class, new L_2(4, N_2.DEFAULT)));
    }

    /**
     * Always throws, whatever is passed.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        throw Q9.a_2.i(obj);
    }
}
