/*
 * Does the same JsonElement round trip as JsonSerializer, but lets null through in both
 * directions. Decoding returns whatever jsonToValue produces, and encoding passes null on to
 * valueToJson.
 */
package app.utils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonElement;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializes arbitrary values, including null, through their {@link JsonElement} form.
 */
public final class NullableJsonSerializer implements KSerializer<@Nullable Object> {

    /**
     * No constructor is declared, so the implicit public one allows other instances; all of them
     * share the static serializer.
     */
    public static final NullableJsonSerializer instance = new NullableJsonSerializer();

    private static final KSerializer<JsonElement> serializer =
            JsonElement.Companion.serializer();
    /**
     * Reports JsonElement's descriptor, so the encoded shape matches JsonSerializer's.
     */
    private static final SerialDescriptor descriptor = serializer.getDescriptor();
    public static final int SIZE = 8;

    @Nullable
    @Override
    public Object deserialize(@NotNull final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return JsonElementConvertersKt.jsonToValue(decoder.decodeSerializableValue(serializer));
    }

    @NotNull
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(@NotNull final Encoder encoder, @Nullable final Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeSerializableValue(serializer, JsonElementConvertersKt.valueToJson(value));
    }
}
