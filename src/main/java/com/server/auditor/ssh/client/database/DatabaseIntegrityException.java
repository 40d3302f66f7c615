/*
 * A checked exception for reporting database integrity failures, kept intact by shrinking via
 * @Keep.
 */
package com.server.auditor.ssh.client.database;

import androidx.annotation.Keep;

@Keep
public final class DatabaseIntegrityException extends Exception {

    public DatabaseIntegrityException() {
        this(null, null);
    }

    public DatabaseIntegrityException(String message, Throwable cause) {
        super(message, cause);
    }
}
