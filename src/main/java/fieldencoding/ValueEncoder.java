/*
 * Encodes a single value into a given context, possibly throwing IOException.
 */
package fieldencoding;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
