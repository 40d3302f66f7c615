package json;

import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import fieldencoding.a_2;
import fieldencoding.d_2;
import fieldencoding.f_2;
import fieldencoding.g_2;

/**
 * Builds serializers from two registries keyed by exact class. A class lives in at most one of
 * them, since each register method removes it from the other.
 */
public final class JsonWriterBuilder implements zf.b_2 {
    private static final f_2 stringEncoder = (o, context) -> ((g_2) context).a((String) o);
    
    private static final f_2 booleanEncoder = (o, context) -> ((g_2) context).d((Boolean) o);
    
    /**
     * Default fallback for a value whose class has no encoder. It always throws, so encoding such
     * a value fails instead of writing nothing.
     */
    private static final d_2 unsupportedTypeEncoder = (o, context) -> {
        throw new yf.b_2("Couldn't find encoder for type " + o.getClass().getCanonicalName());
    };

    private final Map encoders;
    private final Map delegates;
    private d_2 fallbackEncoder;
    private boolean prettyPrint;

    public JsonWriterBuilder() {
        this.encoders = new HashMap();
        this.delegates = new HashMap();
        this.fallbackEncoder = unsupportedTypeEncoder;
        this.prettyPrint = false;

        // Built-in registrations. A later registration for String, Boolean or Date replaces these,
        // because both maps are keyed by class.
        this.registerEncoder(String.class, stringEncoder);
        this.registerEncoder(Boolean.class, booleanEncoder);
        this.registerEncoder(Date.class, dateEncoder);
    }

    /**
     * Each call to the returned serializer makes a new writer from the current maps and flags.
     * Encoders registered after this call are still seen, since the maps are shared rather than
     * copied.
     */
    public a_2 createSerializer() {
        return new a_2() {
            @Override
            public void a(Object o, Writer writer) throws IOException {
                JsonWriter jsonWriter = new JsonWriter(writer, encoders, delegates, fallbackEncoder, prettyPrint);
                // finish runs only after the value has been encoded; if encoding throws, finish is
                // skipped.
                jsonWriter.encodeValue(o, false);
                jsonWriter.finish();
            }
        };
    }

    public JsonWriterBuilder configure(zf.a_2 configurer) {
        configurer.a(this);
        return this;
    }

    public JsonWriterBuilder setPrettyPrint(boolean prettyPrint) {
        this.prettyPrint = prettyPrint;
        return this;
    }

    @Override
    public JsonWriterBuilder a(Class clazz, d_2 objectEncoder) {
        encoders.put(clazz, objectEncoder);
        // Removing the class from the other map keeps one encoder per class, so the last
        // registration wins.
        delegates.remove(clazz);
        return this;
    }

    public JsonWriterBuilder registerEncoder(Class clazz, f_2 valueEncoder) {
        delegates.put(clazz, valueEncoder);
        encoders.remove(clazz);
        return this;
    }

    private final static class DateEncoder implements f_2 {
        /**
         * This format instance is shared by every serializer, and SimpleDateFormat is not
         * thread-safe. Formatting from several threads at once needs outside locking.
         */
        private static final DateFormat ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            // The literal 'Z' is only true when the zone is UTC. For example, epoch millis 0 gives
            // 1970-01-01T00:00:00.000Z.
            ISO_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        public void encodeDate(Date date, g_2 context) throws IOException {
            context.a(ISO_FORMAT.format(date));
        }

        @Override
        public void a(Object obj, Object context) throws IOException {
            encodeDate((Date) obj, (g_2) context);
        }
    }

    private static final DateEncoder dateEncoder = new DateEncoder();
}
