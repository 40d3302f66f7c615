/*
 * Stores SubscriptionsPricing in an AndroidX DataStore as UTF-8 JSON. DataStore calls
 * getDefaultValue when no data exists, readFrom to parse the stored bytes, and writeTo to persist
 * a new value. JSON parse failures become CorruptionException so that DataStore can apply its
 * corruption handling.
 */
package app.billing.plan;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionsPricing;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

public final class SubscriptionsPricingSerializer implements Serializer {
    public static final SubscriptionsPricingSerializer INSTANCE = new SubscriptionsPricingSerializer();
    /**
     * Mask 15 sets the low four bits, so the constructor uses its declared defaults for all four
     * leading arguments rather than the null and 0L given.
     */
    private static final SubscriptionsPricing defaultPricing = new SubscriptionsPricing(null, null, null, 0L, 15, null);

    private SubscriptionsPricingSerializer() {
    }

    @Override
    public SubscriptionsPricing getDefaultValue() {
        return defaultPricing;
    }

    @Override
    public Object readFrom(InputStream inputStream, Continuation continuation) {
        try {
            try {
                Json json = Json.Default;
                // Reads the whole stream into memory and decodes it as UTF-8 before parsing.
                String byteStreamToString = StringsKt.decodeToString(ByteStreamsKt.readBytes(inputStream));
                json.getSerializersModule();
                return json.decodeFromString(SubscriptionsPricing.Companion.serializer(), byteStreamToString);
            } catch (SerializationException e) {
                // Only JSON errors are converted. An IOException from reading passes through
                // unchanged, as does this CorruptionException in the outer catch.
                throw new CorruptionException("Unable to read Settings", e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object writeTo(Object pricing, OutputStream outputStream, Continuation continuation) {
        // The cast throws ClassCastException for any value that is not a SubscriptionsPricing.
        return writePricing((SubscriptionsPricing) pricing, outputStream, continuation);
    }

    public Object writePricing(SubscriptionsPricing subscriptionsPricing, OutputStream outputStream, Continuation continuation) {
        try {
            Json json = Json.Default;
            json.getSerializersModule();
            // Writes the JSON in one call and leaves the stream open, because closing it is up to
            // the caller.
            outputStream.write(StringsKt.encodeToByteArray(json.encodeToString(SubscriptionsPricing.Companion.serializer(), subscriptionsPricing)));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them, as the Kotlin interface declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is not checked at run time and the original throwable leaves
        // unwrapped. The declared RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
