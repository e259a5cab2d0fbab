/*
 * Holds a login result: a LoginData payload, a success flag and an ErrorReponse, each reached only
 * through plain getters and setters.
 */
package com.landeria.moneyoi.model;

public class LoginReponse {
    private LoginData data;
    /**
     * success is a primitive, so it reads false until something sets it.
     */
    private boolean success;
    private ErrorReponse error;

    public LoginData getData() {
        return data;
    }

    public ErrorReponse getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    public void setError(ErrorReponse error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
