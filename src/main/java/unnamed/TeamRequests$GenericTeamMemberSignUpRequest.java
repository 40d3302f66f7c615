package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TeamRequests$GenericTeamMemberSignUpRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {

  public static final int FINAL_REQUEST_FIELD_NUMBER = 2;
  public static final int INITIAL_REQUEST_FIELD_NUMBER = 1;
  private static final TeamRequests$GenericTeamMemberSignUpRequest DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  private Object request_;
  private int requestCase_ = 0;

  private TeamRequests$GenericTeamMemberSignUpRequest() {
  }

  private void clearFinalRequest() {
    if (this.requestCase_ == 2) {
      this.requestCase_ = 0;
      this.request_ = null;
    }
  }

  private void clearInitialRequest() {
    if (this.requestCase_ == 1) {
      this.requestCase_ = 0;
      this.request_ = null;
    }
  }

  private void clearRequest() {
    this.requestCase_ = 0;
    this.request_ = null;
  }

  public static Builder newBuilder() {
    return (Builder) (DEFAULT_INSTANCE).createBuilder();
  }

  public static Builder newBuilder(TeamRequests$GenericTeamMemberSignUpRequest prototype) {
    return (Builder) (DEFAULT_INSTANCE).createBuilder(prototype);
  }

  public static TeamRequests$GenericTeamMemberSignUpRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static TeamRequests$GenericTeamMemberSignUpRequest parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static TeamRequests$GenericTeamMemberSignUpRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static TeamRequests$GenericTeamMemberSignUpRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static TeamRequests$GenericTeamMemberSignUpRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static TeamRequests$GenericTeamMemberSignUpRequest parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static TeamRequests$GenericTeamMemberSignUpRequest parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static TeamRequests$GenericTeamMemberSignUpRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static TeamRequests$GenericTeamMemberSignUpRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static TeamRequests$GenericTeamMemberSignUpRequest parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static TeamRequests$GenericTeamMemberSignUpRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static TeamRequests$GenericTeamMemberSignUpRequest parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static TeamRequests$GenericTeamMemberSignUpRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  private void mergeFinalRequest(Requests$FinalSignUpRequest requests$FinalSignUpRequest) {
    requests$FinalSignUpRequest.getClass();
    if ((this.requestCase_ == 2) && (this.request_ != Requests$FinalSignUpRequest.getDefaultInstance())) {
      this.request_ = Requests$FinalSignUpRequest.newBuilder((Requests$FinalSignUpRequest) this.request_).mergeFrom(requests$FinalSignUpRequest).buildPartial();
    } else {
      this.request_ = requests$FinalSignUpRequest;
    }
    this.requestCase_ = 2;
  }

  private void mergeInitialRequest(TeamRequests$TeamMemberInitialSignUpRequest teamRequests$TeamMemberInitialSignUpRequest) {
    teamRequests$TeamMemberInitialSignUpRequest.getClass();
    if ((this.requestCase_ == 1) && (this.request_ != TeamRequests$TeamMemberInitialSignUpRequest.getDefaultInstance())) {
      this.request_ = ((TeamRequests$TeamMemberInitialSignUpRequest.Builder) TeamRequests$TeamMemberInitialSignUpRequest.newBuilder((TeamRequests$TeamMemberInitialSignUpRequest) this.request_).mergeFrom(teamRequests$TeamMemberInitialSignUpRequest)).buildPartial();
    } else {
      this.request_ = teamRequests$TeamMemberInitialSignUpRequest;
    }
    this.requestCase_ = 1;
  }

  private void setFinalRequest(Requests$FinalSignUpRequest requests$FinalSignUpRequest) {
    requests$FinalSignUpRequest.getClass();
    this.request_ = requests$FinalSignUpRequest;
    this.requestCase_ = 2;
  }

  private void setInitialRequest(TeamRequests$TeamMemberInitialSignUpRequest teamRequests$TeamMemberInitialSignUpRequest) {
    teamRequests$TeamMemberInitialSignUpRequest.getClass();
    this.request_ = teamRequests$TeamMemberInitialSignUpRequest;
    this.requestCase_ = 1;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      default:
        throw new UnsupportedOperationException();
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case GET_PARSER:
        // the parser is created lazily, once per class
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (TeamRequests$GenericTeamMemberSignUpRequest.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case BUILD_MESSAGE_INFO:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\u0001\0\u0001\u0002\u0002\0\0\0\u0001<\0\u0002<\0", new Object[]{"request_", "requestCase_", TeamRequests$TeamMemberInitialSignUpRequest.class, Requests$FinalSignUpRequest.class});
      case NEW_BUILDER:
        return new Builder();
      case NEW_MUTABLE_INSTANCE:
        return new TeamRequests$GenericTeamMemberSignUpRequest();
    }
  }

  public Requests$FinalSignUpRequest getFinalRequest() {
    if (this.requestCase_ == 2) {
      return (Requests$FinalSignUpRequest) this.request_;
    }
    return Requests$FinalSignUpRequest.getDefaultInstance();
  }

  public TeamRequests$TeamMemberInitialSignUpRequest getInitialRequest() {
    if (this.requestCase_ == 1) {
      return (TeamRequests$TeamMemberInitialSignUpRequest) this.request_;
    }
    return TeamRequests$TeamMemberInitialSignUpRequest.getDefaultInstance();
  }

  public RequestCase getRequestCase() {
    return RequestCase.forNumber(this.requestCase_);
  }

  public boolean hasFinalRequest() {
    return this.requestCase_ == 2;
  }

  public boolean hasInitialRequest() {
    return this.requestCase_ == 1;
  }

  static {
    TeamRequests$GenericTeamMemberSignUpRequest requests = new TeamRequests$GenericTeamMemberSignUpRequest();
    DEFAULT_INSTANCE = requests;
    GeneratedMessageLite.registerDefaultInstance(TeamRequests$GenericTeamMemberSignUpRequest.class, requests);
  }

  public enum RequestCase
  {
    INITIAL_REQUEST(1),
    FINAL_REQUEST(2),
    REQUEST_NOT_SET(0);

    final private int value;

    private RequestCase(int number)
    {
      this.value = number;
    }

    public static RequestCase forNumber(int number) {
      switch (number) {
        default:
          return null;
        case 0:
          return REQUEST_NOT_SET;
          case 1:
          return INITIAL_REQUEST;
          case 2:
          return FINAL_REQUEST;
      }
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
