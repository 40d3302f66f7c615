/*
 * Pairs a byte array with an int status code that are both fixed at construction. SUCCESS is 0,
 * and the other codes name a decoding failure, such as empty input, a bad key or header, damaged
 * cipher text or a failed decompression.
 */
package com.valmenex.termius.libtermius;

public final class SessionLogDecoderResult {
    public static final int SUCCESS = 0;
    public static final int EMPTY_INPUT = 1;
    public static final int UNSUPPORTED_SCHEMA_VERSION = 2;
    public static final int INVALID_KEY = 3;
    public static final int INVALID_CIPHER_TEXT = 4;
    public static final int INVALID_HEADER = 5;
    public static final int INCOMPLETE_CIPHER_TEXT = 6;
    public static final int CORRUPTED_CIPHER_TEXT = 7;
    public static final int FAILED_TO_INIT_DECODER = 8;
    public static final int FAILED_TO_DECOMPRESS = 9;

    private byte[] data;
    private int result;

    public SessionLogDecoderResult(byte[] data, int result) {
        this.data = data;
        this.result = result;
    }

    public byte[] getData() {
        return data;
    }

    public int getResult() {
        return result;
    }
}
