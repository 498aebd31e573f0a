package app.migration;

/**
 * Holds a single MigrationFragment reference under the name presenter.
 */
public final class PresenterHolder {
    public final MigrationFragment presenter;

    public PresenterHolder(MigrationFragment presenter) {
        this.presenter = presenter;
    }
}
