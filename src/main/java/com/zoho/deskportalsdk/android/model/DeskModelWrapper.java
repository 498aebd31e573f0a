/*
 * Pairs a result of type T with an error model, so one object can carry either a success value or
 * a failure to its observers.
 */
package com.zoho.deskportalsdk.android.model;

public class DeskModelWrapper<T> {
    private T data;
    private DeskErrorModel errorModel;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrorModel(DeskErrorModel errorModel) {
        this.errorModel = errorModel;
    }

    public DeskErrorModel getErrorModel() {
        return errorModel;
    }
}
