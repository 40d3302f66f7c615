/*
 * Application exception type that carries a caller-supplied message string.
 */
package app.exception;

import app.errors.AppException;

public class MessageException extends AppException {

    public MessageException(String str) {
        super(str);
    }

}
