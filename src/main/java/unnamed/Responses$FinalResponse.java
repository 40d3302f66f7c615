package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Responses$FinalResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final int BULK_ACCOUNT_FIELD_NUMBER = 3;
  public static final int CREDENTIALS_FIELD_NUMBER = 5;
  public static final int DEVICE_FIELD_NUMBER = 4;
  private static volatile Parser PARSER = null;
  public static final int PROOF_FIELD_NUMBER = 1;
  public static final int SESSION_SALT_FIELD_NUMBER = 2;
  private static final Responses$FinalResponse DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new Responses$FinalResponse();
    GeneratedMessageLite.registerDefaultInstance(Responses$FinalResponse.class, DEFAULT_INSTANCE);
  }

  public static Responses$FinalResponse.FinalResponseBuilder newBuilder() {
    return (Responses$FinalResponse.FinalResponseBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Responses$FinalResponse parseDelimitedFrom(InputStream stream) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
  }

  public static Responses$FinalResponse parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }

  public static Responses$FinalResponse.FinalResponseBuilder newBuilder(Responses$FinalResponse response) {
    return (Responses$FinalResponse.FinalResponseBuilder) DEFAULT_INSTANCE.createBuilder(response);
  }

  public static Responses$FinalResponse parseDelimitedFrom(InputStream stream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
  }

  public static Responses$FinalResponse parseFrom(ByteBuffer buffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
  }

  public static Responses$FinalResponse parseFrom(com.google.protobuf.ByteString bytes) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static Responses$FinalResponse parseFrom(com.google.protobuf.ByteString bytes, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
  }

  public static Responses$FinalResponse parseFrom(byte[] bs) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs);
  }

  public static Responses$FinalResponse parseFrom(byte[] bs, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs, extensionRegistry);
  }

  public static Responses$FinalResponse parseFrom(InputStream stream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
  }

  public static Responses$FinalResponse parseFrom(InputStream stream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
  }

  public static Responses$FinalResponse parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Responses$FinalResponse parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  private BulkAccountOuterClass$BulkAccount bulkAccount_;
  private CredentialsOuterClass$Credentials credentials_;
  private DeviceInfo$DeviceInfoResponse device_;
  private String proof_ = "";
  private String sessionSalt_ = "";

  private Responses$FinalResponse() {}

  private void clearBulkAccount() {
    this.bulkAccount_ = null;
  }

  private void clearCredentials() {
    this.credentials_ = null;
  }

  private void clearDevice() {
    this.device_ = null;
  }

  private void clearProof() {
    this.proof_ = getDefaultInstance().getProof();
  }

  private void clearSessionSalt() {
    this.sessionSalt_ = getDefaultInstance().getSessionSalt();
  }

  public static Responses$FinalResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static Responses$FinalResponse defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeBulkAccount(BulkAccountOuterClass$BulkAccount bulkAccount_) {
    bulkAccount_.getClass();
    if (this.bulkAccount_ != null && this.bulkAccount_ != BulkAccountOuterClass$BulkAccount.getDefaultInstance()) {
      this.bulkAccount_ = (BulkAccountOuterClass$BulkAccount)((BulkAccountOuterClass$BulkAccount.Builder)BulkAccountOuterClass$BulkAccount.newBuilder(this.bulkAccount_).mergeFrom(bulkAccount_)).buildPartial();
    } else {
      this.bulkAccount_ = bulkAccount_;
    }
  }

  private void mergeCredentials(CredentialsOuterClass$Credentials credentials_) {
    credentials_.getClass();
    if (this.credentials_ != null && this.credentials_ != CredentialsOuterClass$Credentials.getDefaultInstance()) {
      this.credentials_ = (CredentialsOuterClass$Credentials.newBuilder(this.credentials_).mergeFrom(credentials_)).buildPartial();
    } else {
      this.credentials_ = credentials_;
    }
  }

  private void mergeDevice(DeviceInfo$DeviceInfoResponse device_) {
    device_.getClass();
    if (this.device_ != null && this.device_ != DeviceInfo$DeviceInfoResponse.getDefaultInstance()) {
      this.device_ = (DeviceInfo$DeviceInfoResponse)((DeviceInfo$DeviceInfoResponse.Builder)DeviceInfo$DeviceInfoResponse.newBuilder(this.device_).mergeFrom(device_)).buildPartial();
    } else {
      this.device_ = device_;
    }
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setBulkAccount(BulkAccountOuterClass$BulkAccount bulkAccount_) {
    bulkAccount_.getClass();
    this.bulkAccount_ = bulkAccount_;
  }

  private void setCredentials(CredentialsOuterClass$Credentials credentials_) {
    credentials_.getClass();
    this.credentials_ = credentials_;
  }

  private void setDevice(DeviceInfo$DeviceInfoResponse device_) {
    device_.getClass();
    this.device_ = device_;
  }

  private void setProof(String proof_) {
    proof_.getClass();
    this.proof_ = proof_;
  }

  private void setProofBytes(com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    this.proof_ = value.toStringUtf8();
  }

  private void setSessionSalt(String sessionSalt_) {
    sessionSalt_.getClass();
    this.sessionSalt_ = sessionSalt_;
  }

  private void setSessionSaltBytes(com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    this.sessionSalt_ = value.toStringUtf8();
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object arg1) {
    switch(method) {
    case NEW_MUTABLE_INSTANCE:
      return new Responses$FinalResponse();
    case NEW_BUILDER:
      return new Responses$FinalResponse.FinalResponseBuilder();
    case BUILD_MESSAGE_INFO:
      Object[] fieldNames = new Object[]{"proof_", "sessionSalt_", "bulkAccount_", "device_", "credentials_"};
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u0208\u0002\u0208\u0003\t\u0004\t\u0005\t", fieldNames);
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    case GET_PARSER:
      Parser parser1 = PARSER;
      if(parser1 == null) {
        synchronized(Responses$FinalResponse.class) {
          Parser parser = PARSER;
          if(parser == null) {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            PARSER = parser;
          }

          return parser;
        }
      }

      return parser1;
    case GET_MEMOIZED_IS_INITIALIZED:
      return Byte.valueOf((byte) 1);
    case SET_MEMOIZED_IS_INITIALIZED:
      return null;
    }

    throw new UnsupportedOperationException();
  }

  public BulkAccountOuterClass$BulkAccount getBulkAccount() {
    BulkAccountOuterClass$BulkAccount bulkAccount1 = this.bulkAccount_;
    return bulkAccount1 == null ? BulkAccountOuterClass$BulkAccount.getDefaultInstance() : bulkAccount1;
  }

  public CredentialsOuterClass$Credentials getCredentials() {
    CredentialsOuterClass$Credentials credentials1 = this.credentials_;
    return credentials1 == null ? CredentialsOuterClass$Credentials.getDefaultInstance() : credentials1;
  }

  public DeviceInfo$DeviceInfoResponse getDevice() {
    DeviceInfo$DeviceInfoResponse device1 = this.device_;
    return device1 == null ? DeviceInfo$DeviceInfoResponse.getDefaultInstance() : device1;
  }

  public String getProof() {
    return this.proof_;
  }

  public com.google.protobuf.ByteString getProofBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(this.proof_);
  }

  public String getSessionSalt() {
    return this.sessionSalt_;
  }

  public com.google.protobuf.ByteString getSessionSaltBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(this.sessionSalt_);
  }

  public boolean hasBulkAccount() {
    boolean flag = false;
    if(this.bulkAccount_ != null) {
      flag = true;
    }

    return flag;
  }

  public boolean hasCredentials() {
    boolean flag = false;
    if(this.credentials_ != null) {
      flag = true;
    }

    return flag;
  }

  public boolean hasDevice() {
    boolean flag = false;
    if(this.device_ != null) {
      flag = true;
    }

    return flag;
  }

  public static final class FinalResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    private FinalResponseBuilder() {
      super(Responses$FinalResponse.defaultInstance());
    }
  }
}
