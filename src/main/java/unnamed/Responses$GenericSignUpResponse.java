package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code GenericSignUpResponse}
 */
@SuppressWarnings("deprecation")
public final class Responses$GenericSignUpResponse extends
    GeneratedMessageLite<Responses$GenericSignUpResponse,
        Responses$GenericSignUpResponse.Builder> implements
    MessageLiteOrBuilder {
  private Responses$GenericSignUpResponse() {
  }
  private int responseCase_ = 0;
  private Object response_;
  public enum ResponseCase {
    INITIAL_RESPONSE(1),
    FINAL_RESPONSE(2),
    ERROR(3),
    RESPONSE_NOT_SET(0);
    private final int value;
    private ResponseCase(int value) {
      this.value = value;
    }

    public static ResponseCase forNumber(int value) {
      switch (value) {
        case 1: return INITIAL_RESPONSE;
        case 2: return FINAL_RESPONSE;
        case 3: return ERROR;
        case 0: return RESPONSE_NOT_SET;
        default: return null;
      }
    }
  };

  public ResponseCase
  getResponseCase() {
    return ResponseCase.forNumber(
        responseCase_);
  }

  private void clearResponse() {
    responseCase_ = 0;
    response_ = null;
  }

  public static final int INITIAL_RESPONSE_FIELD_NUMBER = 1;
  /**
   * <code>.InitialSignUpResponse initial_response = 1;</code>
   */
  public boolean hasInitialResponse() {
    return responseCase_ == 1;
  }
  /**
   * <code>.InitialSignUpResponse initial_response = 1;</code>
   */
  public Responses$InitialSignUpResponse getInitialResponse() {
    if (responseCase_ == 1) {
       return (Responses$InitialSignUpResponse) response_;
    }
    return Responses$InitialSignUpResponse.getDefaultInstance();
  }
  /**
   * <code>.InitialSignUpResponse initial_response = 1;</code>
   */
  private void setInitialResponse(Responses$InitialSignUpResponse value) {
    value.getClass();
  response_ = value;
      responseCase_ = 1;
    }
  /**
   * <code>.InitialSignUpResponse initial_response = 1;</code>
   */
  private void mergeInitialResponse(Responses$InitialSignUpResponse value) {
    value.getClass();
  if (responseCase_ == 1 &&
        response_ != Responses$InitialSignUpResponse.getDefaultInstance()) {
      response_ = Responses$InitialSignUpResponse.newBuilder((Responses$InitialSignUpResponse) response_)
          .mergeFrom(value).buildPartial();
    } else {
      response_ = value;
    }
    responseCase_ = 1;
  }
  /**
   * <code>.InitialSignUpResponse initial_response = 1;</code>
   */
  private void clearInitialResponse() {
    if (responseCase_ == 1) {
      responseCase_ = 0;
      response_ = null;
    }
  }

  public static final int FINAL_RESPONSE_FIELD_NUMBER = 2;
  /**
   * <code>.EmptyResponse final_response = 2;</code>
   */
  public boolean hasFinalResponse() {
    return responseCase_ == 2;
  }
  /**
   * <code>.EmptyResponse final_response = 2;</code>
   */
  public Responses$EmptyResponse getFinalResponse() {
    if (responseCase_ == 2) {
       return (Responses$EmptyResponse) response_;
    }
    return Responses$EmptyResponse.getDefaultInstance();
  }
  /**
   * <code>.EmptyResponse final_response = 2;</code>
   */
  private void setFinalResponse(Responses$EmptyResponse value) {
    value.getClass();
  response_ = value;
      responseCase_ = 2;
    }
  /**
   * <code>.EmptyResponse final_response = 2;</code>
   */
  private void mergeFinalResponse(Responses$EmptyResponse value) {
    value.getClass();
  if (responseCase_ == 2 &&
        response_ != Responses$EmptyResponse.getDefaultInstance()) {
      response_ = Responses$EmptyResponse.newBuilder((Responses$EmptyResponse) response_)
          .mergeFrom(value).buildPartial();
    } else {
      response_ = value;
    }
    responseCase_ = 2;
  }
  /**
   * <code>.EmptyResponse final_response = 2;</code>
   */
  private void clearFinalResponse() {
    if (responseCase_ == 2) {
      responseCase_ = 0;
      response_ = null;
    }
  }

  public static final int ERROR_FIELD_NUMBER = 3;
  /**
   * <code>.SignUpErrorResponse error = 3;</code>
   */
  public boolean hasError() {
    return responseCase_ == 3;
  }
  /**
   * <code>.SignUpErrorResponse error = 3;</code>
   */
  public Responses$SignUpErrorResponse getError() {
    if (responseCase_ == 3) {
       return (Responses$SignUpErrorResponse) response_;
    }
    return Responses$SignUpErrorResponse.getDefaultInstance();
  }
  /**
   * <code>.SignUpErrorResponse error = 3;</code>
   */
  private void setError(Responses$SignUpErrorResponse value) {
    value.getClass();
  response_ = value;
      responseCase_ = 3;
    }
  /**
   * <code>.SignUpErrorResponse error = 3;</code>
   */
  private void mergeError(Responses$SignUpErrorResponse value) {
    value.getClass();
  if (responseCase_ == 3 &&
        response_ != Responses$SignUpErrorResponse.getDefaultInstance()) {
      response_ = Responses$SignUpErrorResponse.newBuilder((Responses$SignUpErrorResponse) response_)
          .mergeFrom(value).buildPartial();
    } else {
      response_ = value;
    }
    responseCase_ = 3;
  }
  /**
   * <code>.SignUpErrorResponse error = 3;</code>
   */
  private void clearError() {
    if (responseCase_ == 3) {
      responseCase_ = 0;
      response_ = null;
    }
  }

  public static Responses$GenericSignUpResponse parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Responses$GenericSignUpResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Responses$GenericSignUpResponse parseFrom(com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Responses$GenericSignUpResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Responses$GenericSignUpResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Responses$GenericSignUpResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Responses$GenericSignUpResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Responses$GenericSignUpResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Responses$GenericSignUpResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Responses$GenericSignUpResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Responses$GenericSignUpResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Responses$GenericSignUpResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Responses$GenericSignUpResponse prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code GenericSignUpResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Responses$GenericSignUpResponse, Builder> implements
      MessageLiteOrBuilder {
    // Construct using Responses$GenericSignUpResponse.newBuilder()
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
        return new Responses$GenericSignUpResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "response_",
            "responseCase_",
            Responses$InitialSignUpResponse.class,
            Responses$EmptyResponse.class,
            Responses$SignUpErrorResponse.class,
          };
          String info =
              "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<" +
              "\u0000\u0003<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Responses$GenericSignUpResponse> parser = PARSER;
        if (parser == null) {
          synchronized (Responses$GenericSignUpResponse.class) {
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


  private static final Responses$GenericSignUpResponse DEFAULT_INSTANCE;
  static {
    Responses$GenericSignUpResponse defaultInstance = new Responses$GenericSignUpResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Responses$GenericSignUpResponse.class, defaultInstance);
  }

  public static Responses$GenericSignUpResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Responses$GenericSignUpResponse> PARSER;

  public static Parser<Responses$GenericSignUpResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
