package app.network;

/*
 * First-commit lines that were taken out of PostAuthParams with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// PostAuthParams.java, first-commit line 28
import com.google.crypto.tink.shaded.protobuf.W_2;
// PostAuthParams.java, first-commit lines 241-250
    /**
     * Registry role. Each slot is filled from the field of authParams in the same order, a to e.
     */
    public PostAuthParams(B4.b_2 authParams) {
        this.database = od.n_2.o0(authParams.a);
        this.context = od.n_2.o0(authParams.b);
        this.zuid = od.n_2.o0(authParams.c);
        this.userHolder = od.n_2.o0(authParams.d);
        this.resultCallback = od.n_2.o0(authParams.e);
    }
