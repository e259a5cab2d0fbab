/*
 * Base response with a success flag and an error; success is public as well as behind accessors,
 * and AssetStatSReponse extends this with its data.
 */
package com.landeria.moneyoi.model;

public class CommonReponse {
    public boolean success;
    private ErrorReponse error;

    public ErrorReponse getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setError(ErrorReponse error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
