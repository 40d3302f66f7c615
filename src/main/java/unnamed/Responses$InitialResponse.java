package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code InitialResponse}
 */
@SuppressWarnings("deprecation")
public final class Responses$InitialResponse extends
    GeneratedMessageLite<Responses$InitialResponse,
        Responses$InitialResponse.Builder> implements
    MessageLiteOrBuilder {
  private Responses$InitialResponse() {
    salt_ = "";
    identifier_ = "";
    publicData_ = "";
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  /**
   * <code>int32 version = 1;</code>
   * @return The version.
   */
  public int getVersion() {
    return version_;
  }
  /**
   * <code>int32 version = 1;</code>
   * @param value The version to set.
   */
  private void setVersion(int value) {
    
    version_ = value;
  }
  /**
   * <code>int32 version = 1;</code>
   */
  private void clearVersion() {
    
    version_ = 0;
  }

  public static final int SALT_FIELD_NUMBER = 2;
  private String salt_;
  /**
   * <code>string salt = 2;</code>
   * @return The salt.
   */
  public String getSalt() {
    return salt_;
  }
  /**
   * <code>string salt = 2;</code>
   * @return The bytes for salt.
   */
  public com.google.protobuf.ByteString
      getSaltBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(salt_);
  }
  /**
   * <code>string salt = 2;</code>
   * @param value The salt to set.
   */
  private void setSalt(
      String value) {
    value.getClass();
  
    salt_ = value;
  }
  /**
   * <code>string salt = 2;</code>
   */
  private void clearSalt() {
    
    salt_ = getDefaultInstance().getSalt();
  }
  /**
   * <code>string salt = 2;</code>
   * @param value The bytes for salt to set.
   */
  private void setSaltBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    salt_ = value.toStringUtf8();
  }

  public static final int IDENTIFIER_FIELD_NUMBER = 3;
  private String identifier_;
  /**
   * <code>string identifier = 3;</code>
   * @return The identifier.
   */
  public String getIdentifier() {
    return identifier_;
  }
  /**
   * <code>string identifier = 3;</code>
   * @return The bytes for identifier.
   */
  public com.google.protobuf.ByteString
      getIdentifierBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(identifier_);
  }
  /**
   * <code>string identifier = 3;</code>
   * @param value The identifier to set.
   */
  private void setIdentifier(
      String value) {
    value.getClass();
  
    identifier_ = value;
  }
  /**
   * <code>string identifier = 3;</code>
   */
  private void clearIdentifier() {
    
    identifier_ = getDefaultInstance().getIdentifier();
  }
  /**
   * <code>string identifier = 3;</code>
   * @param value The bytes for identifier to set.
   */
  private void setIdentifierBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    identifier_ = value.toStringUtf8();
  }

  public static final int PUBLIC_DATA_FIELD_NUMBER = 4;
  private String publicData_;
  /**
   * <code>string public_data = 4;</code>
   * @return The publicData.
   */
  public String getPublicData() {
    return publicData_;
  }
  /**
   * <code>string public_data = 4;</code>
   * @return The bytes for publicData.
   */
  public com.google.protobuf.ByteString
      getPublicDataBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(publicData_);
  }
  /**
   * <code>string public_data = 4;</code>
   * @param value The publicData to set.
   */
  private void setPublicData(
      String value) {
    value.getClass();
  
    publicData_ = value;
  }
  /**
   * <code>string public_data = 4;</code>
   */
  private void clearPublicData() {
    
    publicData_ = getDefaultInstance().getPublicData();
  }
  /**
   * <code>string public_data = 4;</code>
   * @param value The bytes for publicData to set.
   */
  private void setPublicDataBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    publicData_ = value.toStringUtf8();
  }

  public static Responses$InitialResponse parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Responses$InitialResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Responses$InitialResponse parseFrom(com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Responses$InitialResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Responses$InitialResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Responses$InitialResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Responses$InitialResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Responses$InitialResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Responses$InitialResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Responses$InitialResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Responses$InitialResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Responses$InitialResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Responses$InitialResponse prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code InitialResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Responses$InitialResponse, Builder> implements
      MessageLiteOrBuilder {
    // Construct using Responses$InitialResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Responses$InitialResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "version_",
            "salt_",
            "identifier_",
            "publicData_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208" +
              "\u0003\u0208\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Responses$InitialResponse> parser = PARSER;
        if (parser == null) {
          synchronized (Responses$InitialResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


  private static final Responses$InitialResponse DEFAULT_INSTANCE;
  static {
    Responses$InitialResponse defaultInstance = new Responses$InitialResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Responses$InitialResponse.class, defaultInstance);
  }

  public static Responses$InitialResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Responses$InitialResponse> PARSER;

  public static Parser<Responses$InitialResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
