package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code SignUpErrorResponse}
 */
public final class Responses$SignUpErrorResponse extends
        GeneratedMessageLite<Responses$SignUpErrorResponse,
                Responses$SignUpErrorResponse.Builder> implements
        MessageLiteOrBuilder {
    private Responses$SignUpErrorResponse() {
        message_ = "";
        details_ = "";
        key_ = "";
    }
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    /**
     * <code>.ErrorCode code = 1;</code>
     * @return The enum numeric value on the wire for code.
     */
    public int getCodeValue() {
        return code_;
    }
    /**
     * <code>.ErrorCode code = 1;</code>
     * @return The code.
     */
    public ErrorCode getCode() {
        ErrorCode result = ErrorCode.forNumber(code_);
        return result == null ? ErrorCode.UNRECOGNIZED : result;
    }
    /**
     * <code>.ErrorCode code = 1;</code>
     * @param value The code to set.
     */
    private void setCode(ErrorCode value) {
        code_ = value.getNumber();

    }
    /**
     * <code>.ErrorCode code = 1;</code>
     * @param value The enum numeric value on the wire for code to set.
     */
    private void setCodeValue(int value) {
        code_ = value;
    }

    /**
     * <code>.ErrorCode code = 1;</code>
     */
    private void clearCode() {

        code_ = 0;
    }

    public static final int MESSAGE_FIELD_NUMBER = 2;
    private String message_;
    /**
     * <code>string message = 2;</code>
     * @return The message.
     */
    public String getMessage() {
        return message_;
    }
    /**
     * <code>string message = 2;</code>
     * @return The bytes for message.
     */
    public com.google.protobuf.ByteString
    getMessageBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(message_);
    }
    /**
     * <code>string message = 2;</code>
     * @param value The message to set.
     */
    private void setMessage(
            String value) {
        value.getClass();

        message_ = value;
    }
    /**
     * <code>string message = 2;</code>
     */
    private void clearMessage() {

        message_ = getDefaultInstance().getMessage();
    }
    /**
     * <code>string message = 2;</code>
     * @param value The bytes for message to set.
     */
    private void setMessageBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        message_ = value.toStringUtf8();

    }

    public static final int DETAILS_FIELD_NUMBER = 3;
    private String details_;
    /**
     * <code>string details = 3;</code>
     * @return The details.
     */
    public String getDetails() {
        return details_;
    }
    /**
     * <code>string details = 3;</code>
     * @return The bytes for details.
     */
    public com.google.protobuf.ByteString
    getDetailsBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(details_);
    }
    /**
     * <code>string details = 3;</code>
     * @param value The details to set.
     */
    private void setDetails(
            String value) {
        value.getClass();

        details_ = value;
    }
    /**
     * <code>string details = 3;</code>
     */
    private void clearDetails() {

        details_ = getDefaultInstance().getDetails();
    }
    /**
     * <code>string details = 3;</code>
     * @param value The bytes for details to set.
     */
    private void setDetailsBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        details_ = value.toStringUtf8();

    }

    public static final int KEY_FIELD_NUMBER = 4;
    private String key_;
    /**
     * <code>string key = 4;</code>
     * @return The key.
     */
    public String getKey() {
        return key_;
    }
    /**
     * <code>string key = 4;</code>
     * @return The bytes for key.
     */
    public com.google.protobuf.ByteString
    getKeyBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(key_);
    }
    /**
     * <code>string key = 4;</code>
     * @param value The key to set.
     */
    private void setKey(
            String value) {
        value.getClass();

        key_ = value;
    }
    /**
     * <code>string key = 4;</code>
     */
    private void clearKey() {

        key_ = getDefaultInstance().getKey();
    }
    /**
     * <code>string key = 4;</code>
     * @param value The bytes for key to set.
     */
    private void setKeyBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        key_ = value.toStringUtf8();

    }

    public static Responses$SignUpErrorResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Responses$SignUpErrorResponse parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Responses$SignUpErrorResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Responses$SignUpErrorResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Responses$SignUpErrorResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Responses$SignUpErrorResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Responses$SignUpErrorResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Responses$SignUpErrorResponse parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Responses$SignUpErrorResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Responses$SignUpErrorResponse parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Responses$SignUpErrorResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Responses$SignUpErrorResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Responses$SignUpErrorResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code SignUpErrorResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Responses$SignUpErrorResponse, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(defaultMessage());
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Responses$SignUpErrorResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "code_",
                        "message_",
                        "details_",
                        "key_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\u0208"
                                + "\u0003\u0208\u0004\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Responses$SignUpErrorResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final Responses$SignUpErrorResponse DEFAULT_INSTANCE;
    static {
        Responses$SignUpErrorResponse defaultInstance = new Responses$SignUpErrorResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Responses$SignUpErrorResponse.class,
            defaultInstance);
    }

    static Responses$SignUpErrorResponse defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    public static Responses$SignUpErrorResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
