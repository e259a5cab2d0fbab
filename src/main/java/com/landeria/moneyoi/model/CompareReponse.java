/*
 * Response whose data is a plain int array rather than a Compare object, alongside an error and a
 * success flag. Like BackupFileReponse, it declares these itself instead of extending
 * CommonReponse.
 */
package com.landeria.moneyoi.model;

public class CompareReponse {
    private int[] data;
    private ErrorReponse error;
    private boolean success;

    public int[] getData() {
        return data;
    }

    public ErrorReponse getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(int[] data) {
        this.data = data;
    }

    public void setError(ErrorReponse error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
