package com.zoho.deskportalsdk.android.model;

/**
 * Why a request of the SDK failed: errorCode 101 no network, 102 a server or call error, 103 no
 * data; errorMsg is the message that came with it.
 */
public class DeskErrorModel {

    private int errorCode;
    private String errorMsg;

    public DeskErrorModel(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
