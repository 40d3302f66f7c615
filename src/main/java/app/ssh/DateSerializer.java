/*
 * Serializes java.util.Date for kotlinx.serialization as a primitive long of epoch milliseconds,
 * so a Date round-trips through getTime and the Date(long) constructor.
 */
package app.ssh;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import java.util.Date;

import kotlinx.serialization.KSerializer;

public final class DateSerializer implements KSerializer {
    public static final DateSerializer INSTANCE = new DateSerializer();
    /**
     * Declares the value as a primitive LONG named Date, which formats use to encode it as a plain
     * number.
     */
    private static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor("Date", PrimitiveKind.LONG.INSTANCE);
    public static final int VERSION = 8;

    private DateSerializer() {
    }

    @Override
    public Date deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return new Date(decoder.decodeLong());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    public void serialize(Encoder encoder, Date value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeLong(value.getTime());
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        this.serialize(encoder, (Date) value);
    }
}
