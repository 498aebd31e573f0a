package com.zoho.accounts.lannovo.v2.listener;

import com.zoho.accounts.lannovo.v2.exception.LannoVoException;

import java.util.HashMap;

public interface LannoVoHeaderCallback {

    /**
     * May throw LannoVoException, so the caller reporting the headers has to handle it.
     */
    void headerSuccess(HashMap<String,String> headers) throws LannoVoException;

    void headerFailure(String msg);
}
