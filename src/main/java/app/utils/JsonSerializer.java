/*
 * Serialises arbitrary non-null values through JsonElement. On decode it reads a JsonElement and
 * turns it into a value with jsonToValue. On encode it turns the value into an element with
 * valueToJson and writes that element, reusing JsonElement's own serializer and descriptor.
 */
package app.utils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonElement;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer which converts a JSON node to a non-null value and back
 */
public final class JsonSerializer implements KSerializer<@Nullable Object> {

    /**
     * The private constructor makes this the only instance.
     */
    public static final JsonSerializer instance = new JsonSerializer();
    private JsonSerializer() {
    }

    /**
     * Shared by every call, so encoding and decoding always use JsonElement's wire shape.
     */
    private static final KSerializer<JsonElement> serializer =
            JsonElement.Companion.serializer();
    /**
     * Reporting JsonElement's descriptor makes formats treat the field as any JSON element.
     */
    private static final SerialDescriptor descriptor = serializer.getDescriptor();
    public static final int SIZE = 8;

    @Nullable
    @Override
    public Object deserialize(@NotNull final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Object value = JsonElementConvertersKt.jsonToValue(decoder.decodeSerializableValue(serializer));
        // When jsonToValue yields null, decoding fails here instead of returning null;
        // NullableJsonSerializer returns the null instead.
        if (value == null) {
            throw new SerializationException("Can't deserialize null");
        }
        return value;
    }

    @NotNull
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(@NotNull final Encoder encoder, @NotNull final Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // The value is checked before conversion, so a null value throws instead of being written.
        Intrinsics.checkNotNullParameter(value, "value");

        encoder.encodeSerializableValue(serializer, JsonElementConvertersKt.valueToJson(value));
    }
}
