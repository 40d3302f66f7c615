/*
 * Writes a single unnamed boolean or string value, returning a context for further calls.
 */
package fieldencoding;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext encodeBoolean(boolean z) throws IOException;

    ValueEncoderContext encodeString(String str) throws IOException;
}
