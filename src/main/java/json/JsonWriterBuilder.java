/*
 * Collects per-class encoders for a JSON serializer and produces a DataEncoder that writes objects
 * with them. Registration keeps two maps, object encoders and value encoders. Registering a class
 * in one map removes it from the other, so registration alone never leaves a class in both. The
 * constructor preregisters value encoders for String, Boolean and Date. createSerializer hands the
 * maps, the fallback encoder and the pretty-print flag to a new JsonWriter on every encode call.
 */
package json;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

public final class JsonWriterBuilder implements EncoderConfig {
    private static final ValueEncoder stringEncoder = (o, context) -> ((ValueEncoderContext) context).add((String) o);
    
    private static final ValueEncoder booleanEncoder = (o, context) -> ((ValueEncoderContext) context).add((Boolean) o);
    
    private static final ObjectEncoder unsupportedTypeEncoder = (o, context) -> {
        throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
    };

    private final Map encoders;
    private final Map delegates;
    private ObjectEncoder fallbackEncoder;
    private boolean prettyPrint;

    public JsonWriterBuilder() {
        this.encoders = new HashMap();
        this.delegates = new HashMap();
        // The default fallback throws EncodingException naming the object's canonical class name;
        // configure or a subclass cannot replace it, as no setter is shown.
        this.fallbackEncoder = unsupportedTypeEncoder;
        this.prettyPrint = false;

        this.registerEncoder(String.class, stringEncoder);
        this.registerEncoder(Boolean.class, booleanEncoder);
        // dateEncoder is declared at the end of the class but, as a static field, is set during
        // class initialization, before this constructor can run.
        this.registerEncoder(Date.class, dateEncoder);
    }

    public DataEncoder createSerializer() {
        return new DataEncoder() {
            @Override
            public void encode(Object o, Writer writer) throws IOException {
                // The anonymous class reads the builder's fields at each encode call, so
                // setPrettyPrint or registrations made after createSerializer still reach later
                // encodes.
                JsonWriter jsonWriter = new JsonWriter(writer, encoders, delegates, fallbackEncoder, prettyPrint);
                jsonWriter.encodeValue(o, false);
                jsonWriter.finish();
            }

            @Override
            public String encode(Object o) {
                StringWriter stringWriter = new StringWriter();
                try {
                    encode(o, stringWriter);
                } catch (IOException ignored) {
                    // a StringWriter does not throw
                }
                return stringWriter.toString();
            }
        };
    }

    public JsonWriterBuilder configure(Configurator configurer) {
        // Hands this builder to the configurer, which registers through the same methods, and
        // returns it for chaining.
        configurer.configure(this);
        return this;
    }

    public JsonWriterBuilder setPrettyPrint(boolean prettyPrint) {
        this.prettyPrint = prettyPrint;
        return this;
    }

    @Override
    public JsonWriterBuilder registerEncoder(Class clazz, ObjectEncoder objectEncoder) {
        encoders.put(clazz, objectEncoder);
        // Removing the class from the other map makes the latest registration win: a ValueEncoder
        // for Date followed by an ObjectEncoder for Date leaves only the ObjectEncoder.
        delegates.remove(clazz);
        return this;
    }

    public JsonWriterBuilder registerEncoder(Class clazz, ValueEncoder valueEncoder) {
        // Same rule in reverse: a later value encoder displaces any object encoder for the class.
        delegates.put(clazz, valueEncoder);
        encoders.remove(clazz);
        return this;
    }

    private final static class DateEncoder implements ValueEncoder {
        private static final DateFormat ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            // UTC is set once so the literal 'Z' in the pattern matches the zone actually used;
            // Locale.US keeps ASCII digits whatever the device locale.
            ISO_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        public void encodeDate(Date date, ValueEncoderContext context) throws IOException {
            context.add(ISO_FORMAT.format(date));
        }

        @Override
        public void encode(Object obj, Object context) throws IOException {
            // A non-Date argument fails with ClassCastException before formatting.
            encodeDate((Date) obj, (ValueEncoderContext) context);
        }
    }

    private static final DateEncoder dateEncoder = new DateEncoder();
}
