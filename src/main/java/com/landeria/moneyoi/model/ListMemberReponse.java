/*
 * Standalone response body, not a CommonReponse subclass, with its own success flag, a
 * ReferrersReponse payload and an ErrorReponse. There are only getters and setters, and nothing
 * links the flag to which payload is set.
 */
package com.landeria.moneyoi.model;

public class ListMemberReponse {
    private boolean success;
    private ReferrersReponse data;
    private ErrorReponse error;

    public ReferrersReponse getData() {
        return data;
    }

    public ErrorReponse getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(ReferrersReponse data) {
        this.data = data;
    }

    public void setError(ErrorReponse error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
