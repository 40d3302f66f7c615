package com.server.auditor.ssh.client.ui.util;

/**
 * A unit of data size, with the number of bytes it holds.
 */
public enum DataSizeUnit {
    BYTES(1L);

    private final long bytes;

    DataSizeUnit(long bytes) {
        this.bytes = bytes;
    }

    public long getBytes() {
        return bytes;
    }
}
