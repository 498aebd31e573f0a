package app.paywall;

/*
 * First-commit lines that were taken out of CursorColumns with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// CursorColumns.java, first-commit lines 7-19
    public static final long computeRange(long j, boolean z, int i, float f2) {
        int limit;
        // The limit is taken from j only when j passes the check and z is set or i is 2, 4 or 5.
        // Every other case uses Integer.MAX_VALUE.
        if (z || i == 2 || i == 4 || i == 5) {
            if (K1.a_2.d(j)) {
                limit = K1.a_2.h(j);
                return x5_2.d(0, K1.a_2.j(j) != limit ? i5_2.d(l0.T_2.p(f2), K1.a_2.j(j), limit) : limit, 0, K1.a_2.g(j));
            }
        }
        limit = Integer.MAX_VALUE;
        return x5_2.d(0, K1.a_2.j(j) != limit ? i5_2.d(l0.T_2.p(f2), K1.a_2.j(j), limit) : limit, 0, K1.a_2.g(j));
    }
