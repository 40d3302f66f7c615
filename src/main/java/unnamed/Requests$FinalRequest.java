package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Requests$FinalRequest extends
    GeneratedMessageLite<Requests$FinalRequest, Requests$FinalRequest.FinalRequestBuilder> implements
    MessageLiteOrBuilder {
  private Requests$FinalRequest() {
    publicData_ = "";
    proof_ = "";
  }
  public static final int PUBLIC_DATA_FIELD_NUMBER = 1;
  private String publicData_;
  /**
   * @return The publicData.
   */
  public String getPublicData() {
    return publicData_;
  }
  /**
   * @return The bytes for publicData.
   */
  public com.google.protobuf.ByteString
      getPublicDataBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(publicData_);
  }
  /**
   * @param value The publicData to set.
   */
  private void setPublicData(
      String value) {
    value.getClass();
  
    publicData_ = value;
  }
  private void clearPublicData() {
    
    publicData_ = getDefaultInstance().getPublicData();
  }
  /**
   * @param value The bytes for publicData to set.
   */
  private void setPublicDataBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    publicData_ = value.toStringUtf8();
  }

  public static final int PROOF_FIELD_NUMBER = 2;
  private String proof_;
  /**
   * @return The proof.
   */
  public String getProof() {
    return proof_;
  }
  /**
   * @return The bytes for proof.
   */
  public com.google.protobuf.ByteString
      getProofBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(proof_);
  }
  /**
   * @param value The proof to set.
   */
  private void setProof(
      String value) {
    value.getClass();
  
    proof_ = value;
  }
  private void clearProof() {
    
    proof_ = getDefaultInstance().getProof();
  }
  /**
   * @param value The bytes for proof to set.
   */
  private void setProofBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    proof_ = value.toStringUtf8();
  }

  public static Requests$FinalRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Requests$FinalRequest parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Requests$FinalRequest parseFrom(com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Requests$FinalRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Requests$FinalRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Requests$FinalRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Requests$FinalRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Requests$FinalRequest parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Requests$FinalRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Requests$FinalRequest parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Requests$FinalRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Requests$FinalRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static FinalRequestBuilder newBuilder() {
    return (FinalRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static FinalRequestBuilder newBuilder(Requests$FinalRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class FinalRequestBuilder extends
      GeneratedMessageLite.Builder<
        Requests$FinalRequest, FinalRequestBuilder> implements
      MessageLiteOrBuilder {
    // Construct using Requests$FinalRequest.newBuilder()
    private FinalRequestBuilder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * @param value The proof to set.
     * @return This builder for chaining.
     */
    public FinalRequestBuilder setProof2(
        String value) {
      copyOnWrite();
      instance.setProof(value);
      return this;
    }

    /**
     * @param value The publicData to set.
     * @return This builder for chaining.
     */
    public FinalRequestBuilder setPublicData2(
        String value) {
      copyOnWrite();
      instance.setPublicData(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Requests$FinalRequest();
      }
      case NEW_BUILDER: {
        return new FinalRequestBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "publicData_",
            "proof_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Requests$FinalRequest> parser = PARSER;
        if (parser == null) {
          synchronized (Requests$FinalRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Requests$FinalRequest>(
                      DEFAULT_INSTANCE);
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


  private static final Requests$FinalRequest DEFAULT_INSTANCE;
  static {
    Requests$FinalRequest defaultInstance = new Requests$FinalRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Requests$FinalRequest.class, defaultInstance);
  }

  public static Requests$FinalRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Requests$FinalRequest> PARSER;

  public static com.google.protobuf.Parser<Requests$FinalRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
