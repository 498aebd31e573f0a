package actions;

import app.callbacks2.PairListener;
import app.secret.TpaSecretHelper;
import app.tpa.GroupViewModel;
import app.tpa.TpaFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

/**
 * The delete confirmation of a secret chosen from its bottom sheet (SecretActionClickListener):
 * the same delete as the search path's, with the secret's position in its group and the group's
 * index already known. onHide is the confirmed delete; onShow does nothing.
 */
public final class SecretDialogAction implements PairListener {

    public final TpaFragment host;
    public final TPASecrets secret;
    public final int position;
    public final int groupIndex;

    public SecretDialogAction(TpaFragment host, TPASecrets secret, int position, int groupIndex) {
        this.host = host;
        this.secret = secret;
        this.position = position;
        this.groupIndex = groupIndex;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
        TpaFragment tpaFragment = this.host;
        GroupViewModel viewModel = tpaFragment.authenticatorFragmentViewModel;
        // The list is updated from the known indexes before the stored secret is deleted.
        viewModel.mergeWithPreviousItem(this.secret, this.position, this.groupIndex);
        tpaFragment.authenticatorListAdapter.notifyItemChanged(this.groupIndex);
        TpaSecretHelper.deleteSecret(this.secret);
        tpaFragment.syncAuthenticators(tpaFragment.getString(R.string.tpa_authenticator_delete_success_message), false, null);
        tpaFragment.updateContentState(false);
    }
}
