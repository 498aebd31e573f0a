package app.accounts;

import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes;

/** Renamed name for the accounts image loader's ImageErrorCodes; each member hands on to it. */
public final class AccountError {
    public static final AccountError PHOTO_FETCH_FAILED = new AccountError(ImageErrorCodes.PHOTO_FETCH_FAILED);

    public final ImageErrorCodes code;

    public AccountError(ImageErrorCodes code) {
        this.code = code;
    }

    public void setTrace(Throwable trace) {
        this.code.setTrace(trace);
    }
}
