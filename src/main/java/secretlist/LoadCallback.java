/*
 * Starts one page request for a SecretListLoader and passes the reply to a SecretPageCallback,
 * which saves the rows and records success or failure on the given save source.
 */
package secretlist;

import com.zoho.sdk.vault.util.RequestTask;

import retrofit2.Call;

import callbacks.SecretSaveSource;

public final class LoadCallback implements RequestTask {

    public final int kind;

    public final SecretListLoader loader;

    public LoadCallback(SecretListLoader secretListLoader, int i) {
        this.kind = i;
        this.loader = secretListLoader;
    }

    // Kind 0 loads the next page, any other kind loads the first one.
    @Override
    public final void run(SecretSaveSource secretSaveSource) {
        switch (this.kind) {
            case 0: {
                SecretListLoader secretListLoader = this.loader;
                // The page count is read twice, once for the request and once for the callback's
                // page number; SecretPageCallback advances it after each full page.
                Call call = secretListLoader.buildCall(secretListLoader.attributes.getPageCount());
                int pageCount = secretListLoader.attributes.getPageCount();
                call.enqueue(new SecretPageCallback(false, null, secretListLoader, secretSaveSource, pageCount, secretListLoader.vaultContext));
                return;
            }
            default: {
                SecretListLoader secretListLoader = this.loader;
                // With pagination off, -1 is passed, but buildCall then asks for page 1 at size -1
                // whatever the page argument is.
                secretListLoader.buildCall(secretListLoader.attributes.isNoPagination() ? -1 : 0).enqueue(new SecretPageCallback(false, null, secretListLoader, secretSaveSource, 0, secretListLoader.vaultContext));
                return;
            }
        }
    }
}
