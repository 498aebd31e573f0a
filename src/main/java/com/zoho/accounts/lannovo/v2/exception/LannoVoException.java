package com.zoho.accounts.lannovo.v2.exception;

/**
 * Checked exception whose detail lives in a LannoVoThrowable rather than the standard cause chain.
 */
public class LannoVoException extends Exception {

    private LannoVoThrowable throwable;

    public LannoVoException(com.zoho.accounts.lannovo.v2.exception.LannoVoCause cause, String msg)
    {
         // The message is not passed to super, so getMessage on this exception returns null.
         throwable = new LannoVoThrowable(cause,msg);
    }

    public LannoVoThrowable getThrowable()
    {
        return throwable;
    }
}
