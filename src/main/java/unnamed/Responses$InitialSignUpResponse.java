package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code InitialSignUpResponse}
 */
public final class Responses$InitialSignUpResponse extends
        GeneratedMessageLite<Responses$InitialSignUpResponse,
                Responses$InitialSignUpResponse.Builder> implements
        MessageLiteOrBuilder {
    private Responses$InitialSignUpResponse() {
        salt_ = "";
        identifier_ = "";
    }
    public static final int SALT_FIELD_NUMBER = 1;
    private String salt_;
    /**
     * <code>string salt = 1;</code>
     * @return The salt.
     */
    public String getSalt() {
        return salt_;
    }
    /**
     * <code>string salt = 1;</code>
     * @return The bytes for salt.
     */
    public com.google.protobuf.ByteString
    getSaltBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(salt_);
    }
    /**
     * <code>string salt = 1;</code>
     * @param value The salt to set.
     */
    private void setSalt(
            String value) {
        value.getClass();

        salt_ = value;
    }
    /**
     * <code>string salt = 1;</code>
     */
    private void clearSalt() {

        salt_ = getDefaultInstance().getSalt();
    }
    /**
     * <code>string salt = 1;</code>
     * @param value The bytes for salt to set.
     */
    private void setSaltBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        salt_ = value.toStringUtf8();

    }

    public static final int IDENTIFIER_FIELD_NUMBER = 2;
    private String identifier_;
    /**
     * <code>string identifier = 2;</code>
     * @return The identifier.
     */
    public String getIdentifier() {
        return identifier_;
    }
    /**
     * <code>string identifier = 2;</code>
     * @return The bytes for identifier.
     */
    public com.google.protobuf.ByteString
    getIdentifierBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(identifier_);
    }
    /**
     * <code>string identifier = 2;</code>
     * @param value The identifier to set.
     */
    private void setIdentifier(
            String value) {
        value.getClass();

        identifier_ = value;
    }
    /**
     * <code>string identifier = 2;</code>
     */
    private void clearIdentifier() {

        identifier_ = getDefaultInstance().getIdentifier();
    }
    /**
     * <code>string identifier = 2;</code>
     * @param value The bytes for identifier to set.
     */
    private void setIdentifierBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        identifier_ = value.toStringUtf8();

    }

    public static Responses$InitialSignUpResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Responses$InitialSignUpResponse parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Responses$InitialSignUpResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Responses$InitialSignUpResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Responses$InitialSignUpResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Responses$InitialSignUpResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Responses$InitialSignUpResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Responses$InitialSignUpResponse parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Responses$InitialSignUpResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Responses$InitialSignUpResponse parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Responses$InitialSignUpResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Responses$InitialSignUpResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Responses$InitialSignUpResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code InitialSignUpResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Responses$InitialSignUpResponse, Builder> implements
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
                return new Responses$InitialSignUpResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "salt_",
                        "identifier_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002"
                                + "\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Responses$InitialSignUpResponse.class) {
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


    private static final Responses$InitialSignUpResponse DEFAULT_INSTANCE;
    static {
        Responses$InitialSignUpResponse defaultInstance = new Responses$InitialSignUpResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Responses$InitialSignUpResponse.class,
            defaultInstance);
    }

    static Responses$InitialSignUpResponse defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    public static Responses$InitialSignUpResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
