package async;

/*
 * First-commit lines that were taken out of PriorityRunnable with nothing in their place (kinds 3 and 4 among
 * them, with the members and imports that went with them). No build needs them: they stand here unchanged, in
 * their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// PriorityRunnable.java, first-commit lines 41-49
            case 3:{
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                task.run();
                return;
            }
            case 4:{
                task.run();
                return;
            }
// PriorityRunnable.java, first-commit lines 57-64
    @Override
    public String toString() {
        // Only kind 4 reports the wrapped task's description.
        if (this.kind != 4) {
            return super.toString();
        }
        return task.toString();
    }
