package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final  class TeamResponses$GenericSSOTeamMemberSignUpResponse extends
        GeneratedMessageLite<TeamResponses$GenericSSOTeamMemberSignUpResponse, TeamResponses$GenericSSOTeamMemberSignUpResponse.SignUpResponseBuilder> implements
        MessageLiteOrBuilder {
  private TeamResponses$GenericSSOTeamMemberSignUpResponse() {
  }
  private int responseCase_ = 0;
  private Object response_;
  public enum SignUpResponseCase {
    INITIAL_RESPONSE(1),
    FINAL_RESPONSE(2),
    ERROR(3),
    RESPONSE_NOT_SET(0);
    private SignUpResponseCase(int value) {
      this.value = value;
    }

    public static SignUpResponseCase forNumber(int value) {
      switch (value) {
        case 1: return INITIAL_RESPONSE;
        case 2: return FINAL_RESPONSE;
        case 3: return ERROR;
        case 0: return RESPONSE_NOT_SET;
        default: return null;
      }
    }
    private final int value;
  }

  public SignUpResponseCase
  getResponseCase() {
    return SignUpResponseCase.forNumber(
        responseCase_);
  }

  private void clearResponse() {
    responseCase_ = 0;
    response_ = null;
  }

  public static final int INITIAL_RESPONSE_FIELD_NUMBER = 1;
  /**
   * @return Whether the initialResponse field is set.
   */
  public boolean hasInitialResponse() {
    return responseCase_ == 1;
  }
  /**
   * @return The initialResponse.
   */
  public Responses$InitialSignUpResponse getInitialResponse() {
    if (responseCase_ == 1) {
       return (Responses$InitialSignUpResponse) response_;
    }
    return Responses$InitialSignUpResponse.getDefaultInstance();
  }
  private void setInitialResponse(Responses$InitialSignUpResponse value) {
    value.getClass();
  response_ = value;
      responseCase_ = 1;
  }
  private void mergeInitialResponse(Responses$InitialSignUpResponse value) {
    value.getClass();
  if (responseCase_ == 1
        && response_ != Responses$InitialSignUpResponse.getDefaultInstance()) {
      response_ = Responses$InitialSignUpResponse.newBuilder((Responses$InitialSignUpResponse) response_)
          .mergeFrom(value).buildPartial();
    } else {
      response_ = value;
    }
    responseCase_ = 1;
  }
  private void clearInitialResponse() {
    if (responseCase_ == 1) {
      responseCase_ = 0;
      response_ = null;
    }
  }

  public static final int FINAL_RESPONSE_FIELD_NUMBER = 2;
  /**
   * @return Whether the finalResponse field is set.
   */
  public boolean hasFinalResponse() {
    return responseCase_ == 2;
  }
  /**
   * @return The finalResponse.
   */
  public Responses$EmptyResponse getFinalResponse() {
    if (responseCase_ == 2) {
       return (Responses$EmptyResponse) response_;
    }
    return Responses$EmptyResponse.getDefaultInstance();
  }
  private void setFinalResponse(Responses$EmptyResponse value) {
    value.getClass();
  response_ = value;
      responseCase_ = 2;
  }
  private void mergeFinalResponse(Responses$EmptyResponse value) {
    value.getClass();
  if (responseCase_ == 2
        && response_ != Responses$EmptyResponse.getDefaultInstance()) {
      response_ = Responses$EmptyResponse.newBuilder((Responses$EmptyResponse) response_)
          .mergeFrom(value).buildPartial();
    } else {
      response_ = value;
    }
    responseCase_ = 2;
  }
  private void clearFinalResponse() {
    if (responseCase_ == 2) {
      responseCase_ = 0;
      response_ = null;
    }
  }

  public static final int ERROR_FIELD_NUMBER = 3;
  /**
   * @return Whether the error field is set.
   */
  public boolean hasError() {
    return responseCase_ == 3;
  }
  /**
   * @return The error.
   */
  public Responses$GenericErrorResponse getError() {
    if (responseCase_ == 3) {
       return (Responses$GenericErrorResponse) response_;
    }
    return Responses$GenericErrorResponse.getDefaultInstance();
  }
  private void setError(Responses$GenericErrorResponse value) {
    value.getClass();
  response_ = value;
      responseCase_ = 3;
  }
  private void mergeError(Responses$GenericErrorResponse value) {
    value.getClass();
  if (responseCase_ == 3
        && response_ != Responses$GenericErrorResponse.getDefaultInstance()) {
      response_ = Responses$GenericErrorResponse.newBuilder((Responses$GenericErrorResponse) response_)
          .mergeFrom(value).buildPartial();
    } else {
      response_ = value;
    }
    responseCase_ = 3;
  }
  private void clearError() {
    if (responseCase_ == 3) {
      responseCase_ = 0;
      response_ = null;
    }
  }

  public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SignUpResponseBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static SignUpResponseBuilder newBuilder(TeamResponses$GenericSSOTeamMemberSignUpResponse prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class SignUpResponseBuilder extends
      GeneratedMessageLite.Builder<
        TeamResponses$GenericSSOTeamMemberSignUpResponse, SignUpResponseBuilder> implements
      MessageLiteOrBuilder {
    // Construct using unnamed.TeamResponses$GenericSSOTeamMemberSignUpResponse.newBuilder()
    private SignUpResponseBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TeamResponses$GenericSSOTeamMemberSignUpResponse();
      }
      case NEW_BUILDER: {
        return new SignUpResponseBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "response_",
            "responseCase_",
            Responses$InitialSignUpResponse.class,
            Responses$EmptyResponse.class,
            Responses$GenericErrorResponse.class,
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
        Parser<TeamResponses$GenericSSOTeamMemberSignUpResponse> parser = PARSER;
        if (parser == null) {
          synchronized (TeamResponses$GenericSSOTeamMemberSignUpResponse.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<TeamResponses$GenericSSOTeamMemberSignUpResponse>(DEFAULT_INSTANCE);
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


  private static volatile Parser<TeamResponses$GenericSSOTeamMemberSignUpResponse> PARSER;
  private static final TeamResponses$GenericSSOTeamMemberSignUpResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TeamResponses$GenericSSOTeamMemberSignUpResponse();
    GeneratedMessageLite.registerDefaultInstance(
      TeamResponses$GenericSSOTeamMemberSignUpResponse.class, DEFAULT_INSTANCE);
  }

  static TeamResponses$GenericSSOTeamMemberSignUpResponse
 getDefaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

  public static TeamResponses$GenericSSOTeamMemberSignUpResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<TeamResponses$GenericSSOTeamMemberSignUpResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
