/*
 * Response body with a success flag, a CityReponse payload and an ErrorReponse. It has only
 * getters and setters, so nothing here keeps the flag consistent with which of data and error is
 * set.
 */
package com.landeria.moneyoi.model;

public class GeoIpReponse {
    private boolean success;
    private CityReponse data;
    private ErrorReponse error;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public CityReponse getData() {
        return data;
    }

    public void setData(CityReponse data) {
        this.data = data;
    }

    public ErrorReponse getError() {
        return error;
    }

    public void setError(ErrorReponse error) {
        this.error = error;
    }
}
