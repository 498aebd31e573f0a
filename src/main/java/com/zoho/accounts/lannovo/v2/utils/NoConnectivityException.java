/*
 * An IOException that signals network connectivity is unavailable.
 */
package com.zoho.accounts.lannovo.v2.utils;

import java.io.IOException;

public class NoConnectivityException extends IOException {
    public NoConnectivityException(String message){
        super(message);
    }
}
