/*
 * Singleton SessionLogProtocol serializer that forwards the descriptor, decoding and encoding to
 * one private LenientEnumSerializer. It therefore keeps that serializer's string form and its null
 * result for unrecognised names.
 */
package app.sessionlog;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogProtocol;

public final class SessionLogProtocolSerializer implements KSerializer<SessionLogProtocol> {
    public static final SessionLogProtocolSerializer INSTANCE = new SessionLogProtocolSerializer();
    public static final int VERSION = 8;
    /**
     * Created once with the singleton and shared by all calls.
     */
    private final KSerializer<SessionLogProtocol> enumSerializer = new LenientEnumSerializer();

    private SessionLogProtocolSerializer() {
    }

    @Override
    public SessionLogProtocol deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Returns whatever the delegate yields, including null.
        return this.enumSerializer.deserialize(decoder);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.enumSerializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, SessionLogProtocol value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null value is passed through, and the delegate then writes nothing.
        this.enumSerializer.serialize(encoder, value);
    }
}
