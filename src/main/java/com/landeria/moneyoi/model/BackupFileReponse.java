/*
 * Response holding BackupFileData, an error and a success flag. It declares these fields itself
 * rather than extending CommonReponse, so it cannot be passed where a CommonReponse is expected.
 */
package com.landeria.moneyoi.model;

public class BackupFileReponse {
    private BackupFileData data;
    private ErrorReponse error;
    private boolean success;

    public BackupFileData getData() {
        return data;
    }

    public ErrorReponse getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(BackupFileData data) {
        this.data = data;
    }

    public void setError(ErrorReponse error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
