package app.secretview;

/*
 * First-commit lines that were taken out of SelectionRunnable with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SelectionRunnable.java, first-commit lines 54-71
            default: {
                J.l_2 layout = (J.l_2) this.target;
                changed = false;
                if (layout.i_2 != this.start) {
                    layout.i_2 = this.start;
                    changed = true;
                }
                if (layout.h != this.end) {
                    layout.h = this.end;
                    changed = true;
                }
                // Calls e() only when a value actually changed, which avoids needless updates.
                if (changed) {
                    layout.e();
                    return;
                }
                return;
            }
