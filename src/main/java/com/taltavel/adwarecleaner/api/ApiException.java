/*
 * Reports a failed API call as an IOException that carries the HTTP status and a server error code
 * along with a non-null message.
 */
package com.taltavel.adwarecleaner.api;

import java.io.IOException;

import unnamed.Checks;

public final class ApiException extends IOException {
    public static final int $stable = 8;
    private final int httpStatus;
    private final String serverErrorCode;

    public ApiException(int httpStatus, String serverErrorCode, String message) {
        super(message);
        Checks.checkParamNotNull(message, "message");
        this.httpStatus = httpStatus;
        // The server error code is not checked and may be null.
        this.serverErrorCode = serverErrorCode;
    }

    public final int getHttpStatus() {
        return this.httpStatus;
    }

    public final String getServerErrorCode() {
        return this.serverErrorCode;
    }
}
