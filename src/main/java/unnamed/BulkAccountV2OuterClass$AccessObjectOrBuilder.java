package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side of the AccessObject message, shared by the message and its builder.
 */
public interface BulkAccountV2OuterClass$AccessObjectOrBuilder extends MessageLiteOrBuilder {
}
