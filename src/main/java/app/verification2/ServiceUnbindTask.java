/*
 * Runs one of two jobs on a ServiceConnectionManager. Mode 0 releases one call's hold and unbinds
 * once none remain; any other mode reads source as a DeathWatcher, unlinks the manager's death
 * recipient and clears service and bound. No completion source is given, so exceptions end in
 * CallbackRunnable unreported.
 */
package app.verification2;

import app.connection.DeathWatcher;

public final class ServiceUnbindTask extends CallbackRunnable {

    public final int mode;
    public final Object source;

    public ServiceUnbindTask(Object obj, int i) {
        super();
        this.mode = i;
        this.source = obj;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                synchronized (((ServiceConnectionManager) this.source).lock) {
                    // Unbinds when the count is already 0 or less, or when decrementing reaches 0:
                    // 2 becomes 1 and stays open, 1 becomes 0 and unbinds. A count at 0 is not
                    // decremented.
                    if (((ServiceConnectionManager) this.source).activeCalls.get() <= 0 || ((ServiceConnectionManager) this.source).activeCalls.decrementAndGet() <= 0) {
                        // With no service there is nothing to unbind, yet afterUnbind still runs.
                        if (((ServiceConnectionManager) this.source).service != null) {
                            ((ServiceConnectionManager) this.source).logger.logInfo("Unbind from service.");
                            ((ServiceConnectionManager) this.source).context.unbindService(((ServiceConnectionManager) this.source).connection);
                            ((ServiceConnectionManager) this.source).bound = false;
                            ((ServiceConnectionManager) this.source).service = null;
                            ((ServiceConnectionManager) this.source).connection = null;
                        }
                        ((ServiceConnectionManager) this.source).afterUnbind();
                    } else {
                        ((ServiceConnectionManager) this.source).logger.logInfo("Leaving the connection open for other ongoing calls.");
                    }
                }
                return;
            default:
                DeathWatcher watcher = (DeathWatcher) this.source;
                ServiceConnectionManager manager = (ServiceConnectionManager) watcher.manager;
                manager.logger.logInfo("unlinkToDeath");
                // Flags 0 is the only value unlinkToDeath accepts.
                manager.service.asBinder().unlinkToDeath(manager.deathRecipient, 0);
                manager.service = null;
                manager.bound = false;
                return;
        }
    }
}
