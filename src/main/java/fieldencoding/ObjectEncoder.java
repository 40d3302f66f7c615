/*
 * Callback that encodes a value into a given context, possibly throwing IOException.
 */
package fieldencoding;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
