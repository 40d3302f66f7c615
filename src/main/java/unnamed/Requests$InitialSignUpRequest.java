package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Requests$InitialSignUpRequest extends GeneratedMessageLite<
    Requests$InitialSignUpRequest, Requests$InitialSignUpRequest.Builder>
    implements MessageLiteOrBuilder {
  private Requests$InitialSignUpRequest() {
    email_ = "";
    firebaseToken_ = "";
    recaptcha_ = "";
    integrityToken_ = "";
    emailVerificationCode_ = "";
  }
  public static final int EMAIL_FIELD_NUMBER = 1;
  private String email_;
  public String getEmail() {
    return email_;
  }
  public com.google.protobuf.ByteString
      getEmailBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(email_);
  }
  private void setEmail(
      String value) {
    value.getClass();
  
    email_ = value;
  }
  private void clearEmail() {
    
    email_ = getDefaultInstance().getEmail();
  }
  private void setEmailBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    email_ = value.toStringUtf8();
  }

  public static final int FIREBASE_TOKEN_FIELD_NUMBER = 2;
  private String firebaseToken_;
  public String getFirebaseToken() {
    return firebaseToken_;
  }
  public com.google.protobuf.ByteString
      getFirebaseTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(firebaseToken_);
  }
  private void setFirebaseToken(
      String value) {
    value.getClass();
  
    firebaseToken_ = value;
  }
  private void clearFirebaseToken() {
    
    firebaseToken_ = getDefaultInstance().getFirebaseToken();
  }
  private void setFirebaseTokenBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    firebaseToken_ = value.toStringUtf8();
  }

  public static final int RECAPTCHA_FIELD_NUMBER = 3;
  private String recaptcha_;
  public String getRecaptcha() {
    return recaptcha_;
  }
  public com.google.protobuf.ByteString
      getRecaptchaBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(recaptcha_);
  }
  private void setRecaptcha(
      String value) {
    value.getClass();
  
    recaptcha_ = value;
  }
  private void clearRecaptcha() {
    
    recaptcha_ = getDefaultInstance().getRecaptcha();
  }
  private void setRecaptchaBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    recaptcha_ = value.toStringUtf8();
  }

  public static final int DO_NOT_GRANT_TRIAL_ACCESS_FIELD_NUMBER = 4;
  private boolean doNotGrantTrialAccess_;
  public boolean getDoNotGrantTrialAccess() {
    return doNotGrantTrialAccess_;
  }
  private void setDoNotGrantTrialAccess(boolean value) {
    
    doNotGrantTrialAccess_ = value;
  }
  private void clearDoNotGrantTrialAccess() {

    doNotGrantTrialAccess_ = false;
  }

  public static final int DO_NOT_CONFIRM_TRIAL_ACCESS_FIELD_NUMBER = 5;
  private boolean doNotConfirmTrialAccess_;
  public boolean getDoNotConfirmTrialAccess() {
    return doNotConfirmTrialAccess_;
  }
  private void setDoNotConfirmTrialAccess(boolean value) {
    
    doNotConfirmTrialAccess_ = value;
  }
  private void clearDoNotConfirmTrialAccess() {

    doNotConfirmTrialAccess_ = false;
  }

  public static final int SEND_SYNC_EMAIL_FIELD_NUMBER = 6;
  private boolean sendSyncEmail_;
  public boolean getSendSyncEmail() {
    return sendSyncEmail_;
  }
  private void setSendSyncEmail(boolean value) {
    
    sendSyncEmail_ = value;
  }
  private void clearSendSyncEmail() {

    sendSyncEmail_ = false;
  }

  public static final int SEND_MOBILE_PROMO_FIELD_NUMBER = 7;
  private boolean sendMobilePromo_;
  public boolean getSendMobilePromo() {
    return sendMobilePromo_;
  }
  private void setSendMobilePromo(boolean value) {
    
    sendMobilePromo_ = value;
  }
  private void clearSendMobilePromo() {

    sendMobilePromo_ = false;
  }

  public static final int INTEGRITY_TOKEN_FIELD_NUMBER = 8;
  private String integrityToken_;
  public String getIntegrityToken() {
    return integrityToken_;
  }
  public com.google.protobuf.ByteString
      getIntegrityTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(integrityToken_);
  }
  private void setIntegrityToken(
      String value) {
    value.getClass();
  
    integrityToken_ = value;
  }
  private void clearIntegrityToken() {
    
    integrityToken_ = getDefaultInstance().getIntegrityToken();
  }
  private void setIntegrityTokenBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    integrityToken_ = value.toStringUtf8();
  }

  public static final int EMAIL_VERIFICATION_CODE_FIELD_NUMBER = 9;
  private String emailVerificationCode_;
  public String getEmailVerificationCode() {
    return emailVerificationCode_;
  }
  public com.google.protobuf.ByteString
      getEmailVerificationCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(emailVerificationCode_);
  }
  private void setEmailVerificationCode(
      String value) {
    value.getClass();
  
    emailVerificationCode_ = value;
  }
  private void clearEmailVerificationCode() {
    
    emailVerificationCode_ = getDefaultInstance().getEmailVerificationCode();
  }
  private void setEmailVerificationCodeBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    emailVerificationCode_ = value.toStringUtf8();
  }

  public static final int CHECK_ENTERPRISE_DOMAIN_FIELD_NUMBER = 10;
  private boolean checkEnterpriseDomain_;
  public boolean getCheckEnterpriseDomain() {
    return checkEnterpriseDomain_;
  }
  private void setCheckEnterpriseDomain(boolean value) {
    
    checkEnterpriseDomain_ = value;
  }
  private void clearCheckEnterpriseDomain() {

    checkEnterpriseDomain_ = false;
  }

  // Static entry points the builder uses to reach the private setters.
  static void applyDoNotConfirmTrialAccess(Requests$InitialSignUpRequest request, boolean value) {
    request.setDoNotConfirmTrialAccess(value);
  }

  static void applyDoNotGrantTrialAccess(Requests$InitialSignUpRequest request, boolean value) {
    request.setDoNotGrantTrialAccess(value);
  }

  static void applyEmail(Requests$InitialSignUpRequest request, String value) {
    request.setEmail(value);
  }

  static void applyEmailVerificationCode(Requests$InitialSignUpRequest request, String value) {
    request.setEmailVerificationCode(value);
  }

  static void applyFirebaseToken(Requests$InitialSignUpRequest request, String value) {
    request.setFirebaseToken(value);
  }

  static void applyIntegrityToken(Requests$InitialSignUpRequest request, String value) {
    request.setIntegrityToken(value);
  }

  static void applyRecaptcha(Requests$InitialSignUpRequest request, String value) {
    request.setRecaptcha(value);
  }

  public static Requests$InitialSignUpRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Requests$InitialSignUpRequest parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Requests$InitialSignUpRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Requests$InitialSignUpRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Requests$InitialSignUpRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Requests$InitialSignUpRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Requests$InitialSignUpRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Requests$InitialSignUpRequest parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Requests$InitialSignUpRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Requests$InitialSignUpRequest parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Requests$InitialSignUpRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Requests$InitialSignUpRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Requests$InitialSignUpRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Requests$InitialSignUpRequest, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setEmail2(
        String value) {
      copyOnWrite();
      Requests$InitialSignUpRequest.applyEmail(
          instance, value);
      return this;
    }

    public Builder setFirebaseToken2(
        String value) {
      copyOnWrite();
      Requests$InitialSignUpRequest.applyFirebaseToken(
          instance, value);
      return this;
    }

    public Builder setRecaptcha2(
        String value) {
      copyOnWrite();
      Requests$InitialSignUpRequest.applyRecaptcha(
          instance, value);
      return this;
    }

    public Builder setDoNotGrantTrialAccess2(
        boolean value) {
      copyOnWrite();
      Requests$InitialSignUpRequest.applyDoNotGrantTrialAccess(
          instance, value);
      return this;
    }

    public Builder setDoNotConfirmTrialAccess2(
        boolean value) {
      copyOnWrite();
      Requests$InitialSignUpRequest.applyDoNotConfirmTrialAccess(
          instance, value);
      return this;
    }

    public Builder setIntegrityToken2(
        String value) {
      copyOnWrite();
      Requests$InitialSignUpRequest.applyIntegrityToken(
          instance, value);
      return this;
    }

    public Builder setEmailVerificationCode2(
        String value) {
      copyOnWrite();
      Requests$InitialSignUpRequest.applyEmailVerificationCode(
          instance, value);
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
        return new Requests$InitialSignUpRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "email_",
            "firebaseToken_",
            "recaptcha_",
            "doNotGrantTrialAccess_",
            "doNotConfirmTrialAccess_",
            "sendSyncEmail_",
            "sendMobilePromo_",
            "integrityToken_",
            "emailVerificationCode_",
            "checkEnterpriseDomain_",
          };
          String info =
              "\0\n\0\0\u0001\n\n\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007\b\u0208\t\u0208\n\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Requests$InitialSignUpRequest> parser = PARSER;
        if (parser == null) {
          synchronized (Requests$InitialSignUpRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(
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


  private static final Requests$InitialSignUpRequest DEFAULT_INSTANCE;
  static {
    Requests$InitialSignUpRequest defaultInstance = new Requests$InitialSignUpRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Requests$InitialSignUpRequest.class, defaultInstance);
  }

  public static Requests$InitialSignUpRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Requests$InitialSignUpRequest> PARSER;

  public static Parser<Requests$InitialSignUpRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
