package unnamed;

import com.google.protobuf.AbstractMessageLite;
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

public final class Requests$InitialRequest extends GeneratedMessageLite<Requests$InitialRequest, Requests$InitialRequest.InitialRequestBuilder> implements MessageLiteOrBuilder {
    public static final int DEVICE_FIELD_NUMBER = 2;
    public static final int DOMAIN_SSO_TOKEN_FIELD_NUMBER = 5;
    public static final int EMAIL_FIELD_NUMBER = 1;
    public static final int FIREBASE_TOKEN_FIELD_NUMBER = 4;
    public static final int OTP_TOKEN_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    private DeviceInfo$DeviceInfoRequest device_;
    private static final Requests$InitialRequest DEFAULT_INSTANCE = new Requests$InitialRequest();
    private String email_ = "";
    private String otpToken_ = "";
    private String firebaseToken_ = "";
    private String domainSsoToken_ = "";

    public static final class InitialRequestBuilder extends GeneratedMessageLite.Builder<Requests$InitialRequest, InitialRequestBuilder> implements MessageLiteOrBuilder {
        private InitialRequestBuilder() {
            super(Requests$InitialRequest.defaultInstanceForBuilder());
        }

        public InitialRequestBuilder setDevice2(DeviceInfo$DeviceInfoRequest.Builder builderForValue) {
            copyOnWrite();
            Requests$InitialRequest.applyDevice(this.instance, (DeviceInfo$DeviceInfoRequest) builderForValue.build());
            return this;
        }

        public InitialRequestBuilder setDomainSsoToken2(String value) {
            copyOnWrite();
            Requests$InitialRequest.applyDomainSsoToken(this.instance, value);
            return this;
        }

        public InitialRequestBuilder setEmail3(String value) {
            copyOnWrite();
            Requests$InitialRequest.applyEmail(this.instance, value);
            return this;
        }

        public InitialRequestBuilder setFirebaseToken3(String value) {
            copyOnWrite();
            Requests$InitialRequest.applyFirebaseToken(this.instance, value);
            return this;
        }

        public InitialRequestBuilder setOtpToken2(String value) {
            copyOnWrite();
            Requests$InitialRequest.applyOtpToken(this.instance, value);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Requests$InitialRequest.class, DEFAULT_INSTANCE);
    }

    private Requests$InitialRequest() {
    }

    private void clearDevice() {
        this.device_ = null;
    }

    private void clearDomainSsoToken() {
        this.domainSsoToken_ = getDefaultInstance().getDomainSsoToken();
    }

    private void clearEmail() {
        this.email_ = getDefaultInstance().getEmail();
    }

    private void clearFirebaseToken() {
        this.firebaseToken_ = getDefaultInstance().getFirebaseToken();
    }

    private void clearOtpToken() {
        this.otpToken_ = getDefaultInstance().getOtpToken();
    }

    public static Requests$InitialRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void applyDevice(Requests$InitialRequest request, DeviceInfo$DeviceInfoRequest value) {
        request.setDevice(value);
    }

    static void applyDomainSsoToken(Requests$InitialRequest request, String str) {
        request.setDomainSsoToken(str);
    }

    static void applyEmail(Requests$InitialRequest request, String str) {
        request.setEmail(str);
    }

    static void applyFirebaseToken(Requests$InitialRequest request, String str) {
        request.setFirebaseToken(str);
    }

    private void mergeDevice(DeviceInfo$DeviceInfoRequest value) {
        value.getClass();
        DeviceInfo$DeviceInfoRequest current = this.device_;
        if (current == null || current == DeviceInfo$DeviceInfoRequest.getDefaultInstance()) {
            this.device_ = value;
        } else {
            this.device_ = (DeviceInfo$DeviceInfoRequest) ((DeviceInfo$DeviceInfoRequest.Builder) DeviceInfo$DeviceInfoRequest.newBuilder(this.device_).mergeFrom(value)).buildPartial();
        }
    }

    static void applyOtpToken(Requests$InitialRequest request, String str) {
        request.setOtpToken(str);
    }

    static Requests$InitialRequest defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static InitialRequestBuilder newBuilder() {
        return (InitialRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static InitialRequestBuilder newBuilder(Requests$InitialRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Requests$InitialRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Requests$InitialRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Requests$InitialRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Requests$InitialRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Requests$InitialRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Requests$InitialRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Requests$InitialRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Requests$InitialRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Requests$InitialRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Requests$InitialRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Requests$InitialRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Requests$InitialRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDevice(DeviceInfo$DeviceInfoRequest value) {
        value.getClass();
        this.device_ = value;
    }

    private void setDomainSsoToken(String str) {
        str.getClass();
        this.domainSsoToken_ = str;
    }

    private void setDomainSsoTokenBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.domainSsoToken_ = bytes.toStringUtf8();
    }

    private void setEmail(String str) {
        str.getClass();
        this.email_ = str;
    }

    private void setEmailBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.email_ = bytes.toStringUtf8();
    }

    private void setFirebaseToken(String str) {
        str.getClass();
        this.firebaseToken_ = str;
    }

    private void setFirebaseTokenBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.firebaseToken_ = bytes.toStringUtf8();
    }

    private void setOtpToken(String str) {
        str.getClass();
        this.otpToken_ = str;
    }

    private void setOtpTokenBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.otpToken_ = bytes.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Requests$InitialRequest();
            case NEW_BUILDER:
                return new InitialRequestBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"email_", "device_", "otpToken_", "firebaseToken_", "domainSsoToken_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u0208\u0002\t\u0003\u0208\u0004\u0208\u0005\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Requests$InitialRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public DeviceInfo$DeviceInfoRequest getDevice() {
        DeviceInfo$DeviceInfoRequest device = this.device_;
        return device == null ? DeviceInfo$DeviceInfoRequest.getDefaultInstance() : device;
    }

    public String getDomainSsoToken() {
        return this.domainSsoToken_;
    }

    public ByteString getDomainSsoTokenBytes() {
        return ByteString.copyFromUtf8(this.domainSsoToken_);
    }

    public String getEmail() {
        return this.email_;
    }

    public ByteString getEmailBytes() {
        return ByteString.copyFromUtf8(this.email_);
    }

    public String getFirebaseToken() {
        return this.firebaseToken_;
    }

    public ByteString getFirebaseTokenBytes() {
        return ByteString.copyFromUtf8(this.firebaseToken_);
    }

    public String getOtpToken() {
        return this.otpToken_;
    }

    public ByteString getOtpTokenBytes() {
        return ByteString.copyFromUtf8(this.otpToken_);
    }

    public boolean hasDevice() {
        return this.device_ != null;
    }
}
