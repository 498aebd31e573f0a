package app.migration;

import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import app.auth.flow.AppShortcuts;
import app.callbacks2.LifecycleListener;
import app.callbacks2.ResponseCallback;
import com.zoho.accounts.lannovo.R;

/**
 * Holds a single MigrationFragment reference under the name presenter.
 */
public final class PresenterHolder implements LifecycleListener {
    public final MigrationFragment presenter;
    public AppCompatActivity activity;
    public String zuid;
    public ResponseCallback listener;

    public PresenterHolder(MigrationFragment presenter) {
        this.presenter = presenter;
    }

    /**
     * The migration screen's listener for the passphrase reset that its choice screen offers
     * (MigrationChoiceFragment.lifecycleListener): a new passphrase set runs the V2 migration with
     * it, a closed flow leaves the screen on retry, as the provider migration's listener does.
     */
    public PresenterHolder(MigrationFragment presenter, AppCompatActivity activity, String zuid, ResponseCallback listener) {
        this.presenter = presenter;
        this.activity = activity;
        this.zuid = zuid;
        this.listener = listener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        presenter.binding.actionButton.setVisibility(View.GONE);
        presenter.binding.titleView.setText(activity.getString(R.string.check_internet));
        presenter.binding.progressBar.setVisibility(View.GONE);
        presenter.binding.retryButton.setVisibility(View.VISIBLE);
        Toast.makeText(activity, presenter.getString(R.string.networkNotAvailable), Toast.LENGTH_SHORT).show();
    }

    /**
     * The new passphrase is set: progress shows, both buttons hide, and the migration from V2 runs
     * for the fragment's current user.
     */
    @Override
    public void onPause() {
        AppShortcuts.log("MIGRATION => V2 to V3 => ONLINE => FORGOT PASSPHRASE => NEW PASSPHRASE SET");
        presenter.binding.progressBar.setVisibility(View.VISIBLE);
        presenter.binding.retryButton.setVisibility(View.GONE);
        presenter.binding.titleView.setText(activity.getString(2131951859));
        presenter.binding.actionButton.setVisibility(View.GONE);
        presenter.migrateFromV2(activity, listener, presenter.getCurrentUser(), false);
    }
}
