package app.network;

/*
 * First-commit lines that were taken out of PostAuthParams with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// PostAuthParams.java, first-commit line 28
import com.google.crypto.tink.shaded.protobuf.W_2;
import kotlin.collections.CollectionsKt;
// PostAuthParams.java, first-commit lines 241-250
    /**
     * Registry role. Each slot is filled from the field of authParams in the same order, a to e.
     */
    public PostAuthParams(B4.b_2 authParams) {
        this.database = (java.util.ArrayList) CollectionsKt.toMutableList(authParams.a);
        this.context = (java.util.ArrayList) CollectionsKt.toMutableList(authParams.b);
        this.zuid = (java.util.ArrayList) CollectionsKt.toMutableList(authParams.c);
        this.userHolder = (java.util.ArrayList) CollectionsKt.toMutableList(authParams.d);
        this.resultCallback = (java.util.ArrayList) CollectionsKt.toMutableList(authParams.e);
    }
