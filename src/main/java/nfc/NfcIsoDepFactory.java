/*
 * Opens an NFC tag as an IsoTransport by wrapping Android's IsoDep, and each interface call goes
 * straight to the wrapped IsoDep. The factory neither connects nor closes, so callers must call
 * connect before transceive, as IsoDep requires, and close when done.
 */
package nfc;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class NfcIsoDepFactory {
    public static final NfcIsoDepFactory INSTANCE = new NfcIsoDepFactory();

    private NfcIsoDepFactory() {
    }

    public final IsoTransport openIsoDep(Tag tag) throws IOException {
        Intrinsics.checkNotNullParameter(tag, "tag");
        final IsoDep isoDep = IsoDep.get(tag);
        // IsoDep.get returns null for tags without ISO-DEP support, and that case ends in an
        // IOException instead of a null transport.
        if (isoDep != null) {
            return new IsoTransport() {
                @Override
                public void close() throws IOException {
                    isoDep.close();
                }

                @Override
                public byte[] transceive(byte[] command) throws IOException {
                    Intrinsics.checkNotNullParameter(command, "command");
                    byte[] transceive = isoDep.transceive(command);
                    // The response is checked for null, so callers of the interface always get a
                    // byte array or an exception.
                    Intrinsics.checkNotNullExpressionValue(transceive, "transceive(...)");
                    return transceive;
                }

                @Override
                public void setTimeout(int timeout) {
                    isoDep.setTimeout(timeout);
                }

                @Override
                public void connect() throws IOException {
                    isoDep.connect();
                }
            };
        }
        throw new IOException("IsoDep not supported");
    }
}
