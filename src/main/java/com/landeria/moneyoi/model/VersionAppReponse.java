/*
 * Wraps a VersionApp payload with a success flag and an ErrorReponse, the same shape as
 * LoginReponse but with a different payload type.
 */
package com.landeria.moneyoi.model;

public class VersionAppReponse {
    private VersionApp data;
    /**
     * success is a primitive, so it reads false unless it is set.
     */
    private boolean success;
    private ErrorReponse error;

    public VersionApp getData() {
        return data;
    }

    public ErrorReponse getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(VersionApp data) {
        this.data = data;
    }

    public void setError(ErrorReponse error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
