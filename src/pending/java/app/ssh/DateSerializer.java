package app.ssh;

import aw.Intrinsics;

import ax.PrimitiveKind;
import ax.SerialDescriptor;
import ax.SerialDescriptorsKt;

import bx.Decoder;
import bx.Encoder;

import java.util.Date;

import yw.KSerializer;

/**
 * Stores a Date as its epoch milliseconds in a primitive LONG descriptor, so the round trip keeps
 * millisecond precision but not a time zone.
 */
public final class DateSerializer implements KSerializer {
    public static final DateSerializer INSTANCE = new DateSerializer();
    private static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor("Date", PrimitiveKind.LONG.INSTANCE);
    public static final int VERSION = 8;

    private DateSerializer() {
    }

    @Override
    public Date deserialize(Decoder decoder) {
        Intrinsics.g(decoder, "decoder");
        return new Date(decoder.decodeLong());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    public void serialize(Encoder encoder, Date value) {
        Intrinsics.g(encoder, "encoder");
        Intrinsics.g(value, "value");
        encoder.encodeLong(value.getTime());
    }

    /**
     * Bridge for the untyped interface method. A value that is not a Date throws
     * ClassCastException.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        this.serialize(encoder, (Date) value);
    }
}
