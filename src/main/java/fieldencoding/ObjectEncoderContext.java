/*
 * Writes named fields: each call writes one int, long or object under a FieldDescriptor and
 * returns a context for further calls.
 */
package fieldencoding;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext encodeInt(FieldDescriptor fieldDescriptor, int i) throws IOException;

    ObjectEncoderContext encodeLong(FieldDescriptor fieldDescriptor, long j) throws IOException;

    ObjectEncoderContext encodeObject(FieldDescriptor fieldDescriptor, Object obj) throws IOException;
}
