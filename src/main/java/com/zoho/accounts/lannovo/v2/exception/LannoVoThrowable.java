package com.zoho.accounts.lannovo.v2.exception;

/**
 * The detail of a LannoVoException: why it failed (a LannoVoCause) and the message.
 */
public class LannoVoThrowable extends Throwable {

    private final LannoVoCause lannoVoCause;

    public LannoVoThrowable(LannoVoCause lannoVoCause, String msg)
    {
        super(msg);
        this.lannoVoCause = lannoVoCause;
    }
}
