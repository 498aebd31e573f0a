package app.auth;

/*
 * First-commit lines that were taken out of ContentUpdateCallback with nothing in their place (kind 7 among
 * them, with the members and imports that went with them). No build needs them: they stand here unchanged, in
 * their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// ContentUpdateCallback.java, first-commit lines 301-319
                }
                return onViewClick2;
            case 7:
                // a0 carries the flags that are forwarded to D.
                int flags = (Integer) a0;
                G0.o_2 vaultSession = (G0.o_2) this.first;
                // Type dispatch on a1. E0_2 instances and objects matching none of these types
                // fall through with no effect.
                if (a1 instanceof y0.j) {
                    ((A0.e_2) vaultSession.e).b((y0.j) a1);
                } else if (!(a1 instanceof E0_2)) {
                    if (a1 instanceof B0_2) {
                        // D is called before k or d in both branches.
                        y0.r_2.D((J0_2) this.second, flags, a1);
                        vaultSession.k((B0_2) a1);
                    } else if (a1 instanceof p0_2) {
                        y0.r_2.D((J0_2) this.second, flags, a1);
                        ((p0_2) a1).d();
                    }
