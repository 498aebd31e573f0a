package app.paywall;

public final class TripleOptionRegistry implements com.google.firebase.encoders.ObjectEncoder {
    public static final TripleOptionRegistry INSTANCE = new TripleOptionRegistry();

    static {
        // Runs once on class load and registers entries 1 to 3 with DEFAULT.
        A.w0_2.z(A.w0_2.t(O_2.class, new L_2(1, N_2.DEFAULT)));
        A.w0_2.z(A.w0_2.t(O_2.class, new L_2(2, N_2.DEFAULT)));
        A.w0_2.z(A.w0_2.t(O_2.class, new L_2(3, N_2.DEFAULT)));
    }

    /**
     * Always throws.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        throw Q9.a_2.i(obj);
    }
}
