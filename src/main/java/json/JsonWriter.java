package json;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonWriterContext;

/**
 * The JSON encoding context of one serializer call: the encoders library's own JSON context, which
 * it keeps package-private, reached through JsonWriterContext in its package.
 */
final class JsonWriter {
    private final JsonWriterContext context;

    JsonWriter(Writer writer, Map encoders, Map delegates, ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.context = new JsonWriterContext(writer, encoders, delegates, fallbackEncoder, ignoreNullValues);
    }

    void encodeValue(Object value, boolean inline) throws IOException {
        context.add(value, inline);
    }

    void finish() throws IOException {
        context.close();
    }
}
