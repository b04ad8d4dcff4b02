/*
 * Wraps a server-reported failure so it can travel through an error channel. It copies the
 * response's error type and message, and builds the exception message from both. The response must
 * be non-null, and RequestResultException later reads the two copied fields.
 */
package com.dorrivel.lib.data.exception;

import com.dorrivel.lib.data.response.ResponseMessage;

public final class ResponseMessageException extends Exception {

    private final String errorMessage;
    private final String errorType;
    private ResponseMessage response;

    public ResponseMessageException(ResponseMessage response) {
        super("ResponseMessage" + " " + response.errorType + " " + response.errorMessage);
        this.errorType = response.errorType;
        this.errorMessage = response.errorMessage;
        this.response = response;
    }

    public String errorMessage() {
        return errorMessage;
    }

    public String errorType() {
        return errorType;
    }

    public ResponseMessage response() {
        return response;
    }

}
