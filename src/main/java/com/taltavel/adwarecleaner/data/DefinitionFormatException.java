/*
 * Reports malformed definition data as an IllegalArgumentException whose message must not be null.
 */
package com.taltavel.adwarecleaner.data;

import unnamed.Checks;

public final class DefinitionFormatException extends IllegalArgumentException {
    public static final int $stable = 8;

    public DefinitionFormatException(String message) {
        super(message);
        Checks.checkParamNotNull(message, "message");
    }
}
