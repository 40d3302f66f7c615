/*
 * Builds one JsonValueObjectEncoderContext over the given writer, encoder maps, fallback encoder
 * and null-skipping flag, and hands each add and close call to it unchanged.
 */
package com.google.firebase.encoders.json;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Opens this package's JSON encoding context, package-private in the encoders library, to
 * json.JsonWriter.
 */
public final class JsonWriterContext {
    private final JsonValueObjectEncoderContext context;

    public JsonWriterContext(Writer writer, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.context = new JsonValueObjectEncoderContext(writer, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues);
    }

    /**
     * An IOException from the wrapped context reaches the caller as it is.
     */
    public void add(Object value, boolean inline) throws IOException {
        context.add(value, inline);
    }

    public void close() throws IOException {
        context.close();
    }
}
