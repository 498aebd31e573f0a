package app.auth.flow;

import androidx.fragment.app.FragmentActivity;

import app.callbacks2.MapResultListener;
import app.callbacks2.ResponseCallback;

import com.zoho.accounts.lannovo.v2.model.response.PassphraseChallenge;
import com.zoho.accounts.lannovo.v2.utils.NetworkUtilVerifyChallengeClosure;

import java.util.HashMap;

/**
 * The passphrase check of the TPA sync (MultiHandler kind 14, after the server's challenge came
 * in): TpaManager.validatePassphrase hands it the user's signed headers; the challenge is then
 * signed with the private key the passphrase (payload) decrypts and verified by the server, as
 * NetworkUtilVerifyChallengeClosure does. The callback hears the outcome.
 */
public final class PassphraseComponent implements MapResultListener {
    public final int kind;
    public FragmentActivity activity;
    public String zuid;
    public PassphraseChallenge challenge;
    public String payload;
    public ResponseCallback callback;

    public PassphraseComponent(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResultMap(HashMap resultMap) {
        new NetworkUtilVerifyChallengeClosure(this.challenge, this.payload,
                AccountSessionHelper.toCommonListener(this.callback), this.activity).headerSuccess(resultMap);
    }

    @Override
    public void onError(String message) {
        this.callback.onFailure(message);
    }
}
