package app.paywall;

public final class SextupleBindingRegistry implements com.google.firebase.encoders.ObjectEncoder {
    public static final SextupleBindingRegistry INSTANCE = new SextupleBindingRegistry();

    static {
        // Runs once on class load and registers entries 1 to 6, each with DEFAULT.
        A.w0_2.z(A.w0_2.t(O_2.class, new L_2(1, N_2.DEFAULT)));
        A.w0_2.z(A.w0_2.t(O_2.class, new L_2(2, N_2.DEFAULT)));
        A.w0_2.z(A.w0_2.t(O_2.class, new L_2(3, N_2.DEFAULT)));
        A.w0_2.z(A.w0_2.t(O_2.class, new L_2(4, N_2.DEFAULT)));
        A.w0_2.z(A.w0_2.t(O_2.class, new L_2(5, N_2.DEFAULT)));
        A.w0_2.z(A.w0_2.t(O_2.class, new L_2(6, N_2.DEFAULT)));
    }

    /**
     * Always throws an exception built from the first argument.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        throw Q9.a_2.i(obj);
    }
}
