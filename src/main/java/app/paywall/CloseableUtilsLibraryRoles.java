package app.paywall;


/**
 * Library roles that the shrunk build merged into CloseableUtils: two list-backed combinators over
 * renamed library classes (package Qc) the commit lacks. No code in the app calls them. They stay out
 * of the build (README).
 */
final class CloseableUtilsLibraryRoles {
    public static final Qc.d_2 combineFirst(Qc.c_2 strategy, Qc.c_2 custom) {
        // Strategy comes first and custom second. The order is kept in the list.
        return new Qc.d_2(kotlin.collections.CollectionsKt.listOf(new Qc.c_2[]{strategy, custom}));
    }

    public static final Qc.g_2 combineSecond(Qc.c_2 strategy, Qc.c_2 custom) {
        return new Qc.g_2(kotlin.collections.CollectionsKt.listOf(new Qc.c_2[]{strategy, custom}));
    }

}
