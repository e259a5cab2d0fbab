package com.landeria.moneyoi.model;

/**
 * The error object of a failed answer: a code such as REFERRAL_CODE_ENTERED and a message.
 */
public class ErrorReponse {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
