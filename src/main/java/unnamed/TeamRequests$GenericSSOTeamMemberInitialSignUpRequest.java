package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TeamRequests$GenericSSOTeamMemberInitialSignUpRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {

  public static final int DOMAIN_SSO_TOKEN_FIELD_NUMBER = 1;
  private static final TeamRequests$GenericSSOTeamMemberInitialSignUpRequest DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  private String domainSsoToken_ = "";

  private TeamRequests$GenericSSOTeamMemberInitialSignUpRequest() {
  }

  private void clearDomainSsoToken() {
    domainSsoToken_ = getDefaultInstance().getDomainSsoToken();
  }

  public static Builder newBuilder() {
    return (Builder) (DEFAULT_INSTANCE).createBuilder();
  }

  public static Builder newBuilder(TeamRequests$GenericSSOTeamMemberInitialSignUpRequest prototype) {
    return (Builder) (DEFAULT_INSTANCE).createBuilder(prototype);
  }

  public static TeamRequests$GenericSSOTeamMemberInitialSignUpRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static TeamRequests$GenericSSOTeamMemberInitialSignUpRequest parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static TeamRequests$GenericSSOTeamMemberInitialSignUpRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static TeamRequests$GenericSSOTeamMemberInitialSignUpRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static TeamRequests$GenericSSOTeamMemberInitialSignUpRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static TeamRequests$GenericSSOTeamMemberInitialSignUpRequest parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static TeamRequests$GenericSSOTeamMemberInitialSignUpRequest parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static TeamRequests$GenericSSOTeamMemberInitialSignUpRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static TeamRequests$GenericSSOTeamMemberInitialSignUpRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static TeamRequests$GenericSSOTeamMemberInitialSignUpRequest parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static TeamRequests$GenericSSOTeamMemberInitialSignUpRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static TeamRequests$GenericSSOTeamMemberInitialSignUpRequest parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static TeamRequests$GenericSSOTeamMemberInitialSignUpRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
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
          synchronized (TeamRequests$GenericSSOTeamMemberInitialSignUpRequest.class) {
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
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", new Object[]{"domainSsoToken_"});
      case NEW_BUILDER:
        return new Builder();
      case NEW_MUTABLE_INSTANCE:
        return new TeamRequests$GenericSSOTeamMemberInitialSignUpRequest();
    }
  }

  public String getDomainSsoToken() {
    return domainSsoToken_;
  }

  public com.google.protobuf.ByteString getDomainSsoTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(domainSsoToken_);
  }

  private void setDomainSsoToken(String value) {
    value.getClass();
    this.domainSsoToken_ = value;
  }

  private void setDomainSsoTokenBytes(com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.domainSsoToken_ = value.toStringUtf8();
  }

  static {
    TeamRequests$GenericSSOTeamMemberInitialSignUpRequest requests = new TeamRequests$GenericSSOTeamMemberInitialSignUpRequest();
    DEFAULT_INSTANCE = requests;
    GeneratedMessageLite.registerDefaultInstance(TeamRequests$GenericSSOTeamMemberInitialSignUpRequest.class, requests);
  }

  public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
