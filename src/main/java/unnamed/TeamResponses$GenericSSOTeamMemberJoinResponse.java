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

public final  class TeamResponses$GenericSSOTeamMemberJoinResponse extends
        GeneratedMessageLite<TeamResponses$GenericSSOTeamMemberJoinResponse, TeamResponses$GenericSSOTeamMemberJoinResponse.JoinResponseBuilder> implements
        MessageLiteOrBuilder {
  private TeamResponses$GenericSSOTeamMemberJoinResponse() {
  }
  private int responseCase_ = 0;
  private Object response_;
  public enum JoinResponseCase {
    ACTION_RESPONSE(1),
    SIGNUP_RESPONSE(2),
    ERROR(3),
    RESPONSE_NOT_SET(0);
    private JoinResponseCase(int value) {
      this.value = value;
    }

    public static JoinResponseCase forNumber(int value) {
      switch (value) {
        case 1: return ACTION_RESPONSE;
        case 2: return SIGNUP_RESPONSE;
        case 3: return ERROR;
        case 0: return RESPONSE_NOT_SET;
        default: return null;
      }
    }
    private final int value;
  }

  public JoinResponseCase
  getResponseCase() {
    return JoinResponseCase.forNumber(
        responseCase_);
  }

  private void clearResponse() {
    responseCase_ = 0;
    response_ = null;
  }

  public static final int ACTION_RESPONSE_FIELD_NUMBER = 1;
  /**
   * @return Whether the actionResponse field is set.
   */
  public boolean hasActionResponse() {
    return responseCase_ == 1;
  }
  /**
   * @return The actionResponse.
   */
  public Responses$EmptyResponse getActionResponse() {
    if (responseCase_ == 1) {
       return (Responses$EmptyResponse) response_;
    }
    return Responses$EmptyResponse.getDefaultInstance();
  }
  private void setActionResponse(Responses$EmptyResponse value) {
    value.getClass();
  response_ = value;
      responseCase_ = 1;
  }
  private void mergeActionResponse(Responses$EmptyResponse value) {
    value.getClass();
  if (responseCase_ == 1
        && response_ != Responses$EmptyResponse.getDefaultInstance()) {
      response_ = Responses$EmptyResponse.newBuilder((Responses$EmptyResponse) response_)
          .mergeFrom(value).buildPartial();
    } else {
      response_ = value;
    }
    responseCase_ = 1;
  }
  private void clearActionResponse() {
    if (responseCase_ == 1) {
      responseCase_ = 0;
      response_ = null;
    }
  }

  public static final int SIGNUP_RESPONSE_FIELD_NUMBER = 2;
  /**
   * @return Whether the signupResponse field is set.
   */
  public boolean hasSignupResponse() {
    return responseCase_ == 2;
  }
  /**
   * @return The enum numeric value on the wire for signupResponse.
   */
  public int getSignupResponseValue() {
    if (responseCase_ == 2) {
      return (Integer) response_;
    }
    return 0;
  }
  /**
   * @return The signupResponse.
   */
  public ErrorCode getSignupResponse() {
    if (responseCase_ == 2) {
      ErrorCode result = ErrorCode.forNumber(
          (Integer) response_);
      return result == null ? ErrorCode.UNRECOGNIZED : result;
    }
    return ErrorCode.SIGNUP_UNKNOWN;
  }
  /**
   * @param value The enum numeric value on the wire for signupResponse to set.
   */
  private void setSignupResponseValue(int value) {
      responseCase_ = 2;
    response_ = value;
  }
  private void setSignupResponse(ErrorCode value) {
    response_ = value.getNumber();
      responseCase_ = 2;
  }
  private void clearSignupResponse() {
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

  public static TeamResponses$GenericSSOTeamMemberJoinResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TeamResponses$GenericSSOTeamMemberJoinResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TeamResponses$GenericSSOTeamMemberJoinResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TeamResponses$GenericSSOTeamMemberJoinResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TeamResponses$GenericSSOTeamMemberJoinResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TeamResponses$GenericSSOTeamMemberJoinResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TeamResponses$GenericSSOTeamMemberJoinResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static TeamResponses$GenericSSOTeamMemberJoinResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TeamResponses$GenericSSOTeamMemberJoinResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TeamResponses$GenericSSOTeamMemberJoinResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TeamResponses$GenericSSOTeamMemberJoinResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static TeamResponses$GenericSSOTeamMemberJoinResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static JoinResponseBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static JoinResponseBuilder newBuilder(TeamResponses$GenericSSOTeamMemberJoinResponse prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class JoinResponseBuilder extends
      GeneratedMessageLite.Builder<
        TeamResponses$GenericSSOTeamMemberJoinResponse, JoinResponseBuilder> implements
      MessageLiteOrBuilder {
    // Construct using unnamed.TeamResponses$GenericSSOTeamMemberJoinResponse.newBuilder()
    private JoinResponseBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TeamResponses$GenericSSOTeamMemberJoinResponse();
      }
      case NEW_BUILDER: {
        return new JoinResponseBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "response_",
            "responseCase_",
            Responses$EmptyResponse.class,
            Responses$GenericErrorResponse.class,
          };
          String info =
              "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002?" +
              "\u0000\u0003<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<TeamResponses$GenericSSOTeamMemberJoinResponse> parser = PARSER;
        if (parser == null) {
          synchronized (TeamResponses$GenericSSOTeamMemberJoinResponse.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<TeamResponses$GenericSSOTeamMemberJoinResponse>(DEFAULT_INSTANCE);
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


  private static volatile Parser<TeamResponses$GenericSSOTeamMemberJoinResponse> PARSER;
  private static final TeamResponses$GenericSSOTeamMemberJoinResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TeamResponses$GenericSSOTeamMemberJoinResponse();
    GeneratedMessageLite.registerDefaultInstance(
      TeamResponses$GenericSSOTeamMemberJoinResponse.class, DEFAULT_INSTANCE);
  }

  static TeamResponses$GenericSSOTeamMemberJoinResponse
 getDefaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

  public static TeamResponses$GenericSSOTeamMemberJoinResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<TeamResponses$GenericSSOTeamMemberJoinResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
