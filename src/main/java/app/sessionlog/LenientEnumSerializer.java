/*
 * Decodes and encodes SessionLogProtocol values as plain strings and tolerates names it does not
 * recognise. Decoding looks the string up first by mapped name and then by serial name through
 * EnumSerialNames. Encoding writes the serial name from EnumKt or, when that is null, the
 * constant's name().
 */
package app.sessionlog;

import app.ssh.EnumKt;
import app.ssh.EnumSerialNames;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogProtocol;

public final class LenientEnumSerializer implements KSerializer<SessionLogProtocol> {
    /**
     * A primitive STRING descriptor, so the value appears as a bare string rather than as an
     * object.
     */
    private final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("EnumSerializer", PrimitiveKind.STRING.INSTANCE);

    // Unknown values are printed and decoded as null instead of failing.
    @Override
    public SessionLogProtocol deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        String serialName = decoder.decodeString();
        EnumSerialNames enumSerialNames = EnumSerialNames.INSTANCE;
        // The mapped-name lookup runs first, so a string that matches both a mapped name and a
        // different constant's serial name resolves through the mapped name.
        SessionLogProtocol sessionLogProtocol = (SessionLogProtocol) enumSerialNames.findEnumByMappedName(SessionLogProtocol.class, serialName);
        if (sessionLogProtocol != null) {
            return sessionLogProtocol;
        }
        SessionLogProtocol sessionLogProtocol2 = (SessionLogProtocol) enumSerialNames.findEnumBySerialName(SessionLogProtocol.class, serialName);
        if (sessionLogProtocol2 != null) {
            return sessionLogProtocol2;
        }
        // The message quotes the raw string and the enum's simple name, for example Unknown enum
        // value found: "xyz" in SessionLogProtocol.
        String message = "Unknown enum value found: \"" + serialName + "\" in " + Reflection.getOrCreateKotlinClass(SessionLogProtocol.class).getSimpleName();
        System.out.println((Object) message);
        return null;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, SessionLogProtocol value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // For a null value both lookups yield null, and the encoder receives no call.
        String serialName = value != null ? EnumKt.serialName(value) : null;
        if (serialName == null) {
            serialName = value != null ? value.name() : null;
        }
        if (serialName != null) {
            encoder.encodeString(serialName);
        }
    }
}
