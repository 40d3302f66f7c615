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

public final class DeviceInfo$DeviceInfoResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int APP_VERSION_FIELD_NUMBER = 8;
    private static final DeviceInfo$DeviceInfoResponse DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int IS_ACTIVE_FIELD_NUMBER = 11;
    public static final int LATEST_ACTIVITY_FIELD_NUMBER = 9;
    public static final int LOGOUTABLE_FIELD_NUMBER = 10;
    public static final int MOBILE_TYPE_FIELD_NUMBER = 6;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int OS_VERSION_FIELD_NUMBER = 7;
    private static volatile Parser PARSER = null;
    public static final int PUSH_TOKEN_FIELD_NUMBER = 5;
    public static final int SUB_NAME_FIELD_NUMBER = 3;
    public static final int TOKEN_FIELD_NUMBER = 4;
    private String appVersion_ = "";
    private int id_;
    private boolean isActive_;
    private String latestActivity_ = "";
    private boolean logoutable_;
    private int mobileType_;
    private String name_ = "";
    private String osVersion_ = "";
    private String pushToken_ = "";
    private String subName_ = "";
    private String token_ = "";

    static {
        DeviceInfo$DeviceInfoResponse deviceInfo$DeviceInfoResponse = new DeviceInfo$DeviceInfoResponse();
        DEFAULT_INSTANCE = deviceInfo$DeviceInfoResponse;
        GeneratedMessageLite.registerDefaultInstance(DeviceInfo$DeviceInfoResponse.class, deviceInfo$DeviceInfoResponse);
    }

    private DeviceInfo$DeviceInfoResponse() {
    }

    private void clearAppVersion() {
        this.appVersion_ = getDefaultInstance().getAppVersion();
    }

    private void clearId() {
        this.id_ = 0;
    }

    private void clearIsActive() {
        this.isActive_ = false;
    }

    private void clearLatestActivity() {
        this.latestActivity_ = getDefaultInstance().getLatestActivity();
    }

    private void clearLogoutable() {
        this.logoutable_ = false;
    }

    private void clearMobileType() {
        this.mobileType_ = 0;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearOsVersion() {
        this.osVersion_ = getDefaultInstance().getOsVersion();
    }

    private void clearPushToken() {
        this.pushToken_ = getDefaultInstance().getPushToken();
    }

    private void clearSubName() {
        this.subName_ = getDefaultInstance().getSubName();
    }

    private void clearToken() {
        this.token_ = getDefaultInstance().getToken();
    }

    public static DeviceInfo$DeviceInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static DeviceInfo$DeviceInfoResponse builderDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DeviceInfo$DeviceInfoResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static DeviceInfo$DeviceInfoResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInfo$DeviceInfoResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInfo$DeviceInfoResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceInfo$DeviceInfoResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInfo$DeviceInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceInfo$DeviceInfoResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInfo$DeviceInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceInfo$DeviceInfoResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInfo$DeviceInfoResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInfo$DeviceInfoResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInfo$DeviceInfoResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInfo$DeviceInfoResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAppVersion(String value) {
        value.getClass();
        this.appVersion_ = value;
    }

    private void setAppVersionBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.appVersion_ = value.toStringUtf8();
    }

    private void setId(int value) {
        this.id_ = value;
    }

    private void setIsActive(boolean value) {
        this.isActive_ = value;
    }

    private void setLatestActivity(String value) {
        value.getClass();
        this.latestActivity_ = value;
    }

    private void setLatestActivityBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.latestActivity_ = value.toStringUtf8();
    }

    private void setLogoutable(boolean value) {
        this.logoutable_ = value;
    }

    private void setMobileType(MobileType value) {
        this.mobileType_ = value.getNumber();
    }

    private void setMobileTypeValue(int value) {
        this.mobileType_ = value;
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    private void setOsVersion(String value) {
        value.getClass();
        this.osVersion_ = value;
    }

    private void setOsVersionBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.osVersion_ = value.toStringUtf8();
    }

    private void setPushToken(String value) {
        value.getClass();
        this.pushToken_ = value;
    }

    private void setPushTokenBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.pushToken_ = value.toStringUtf8();
    }

    private void setSubName(String value) {
        value.getClass();
        this.subName_ = value;
    }

    private void setSubNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.subName_ = value.toStringUtf8();
    }

    private void setToken(String value) {
        value.getClass();
        this.token_ = value;
    }

    private void setTokenBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.token_ = value.toStringUtf8();
    }

    public String getAppVersion() {
        return this.appVersion_;
    }

    public ByteString getAppVersionBytes() {
        return ByteString.copyFromUtf8(this.appVersion_);
    }

    public int getId() {
        return this.id_;
    }

    public boolean getIsActive() {
        return this.isActive_;
    }

    public String getLatestActivity() {
        return this.latestActivity_;
    }

    public ByteString getLatestActivityBytes() {
        return ByteString.copyFromUtf8(this.latestActivity_);
    }

    public boolean getLogoutable() {
        return this.logoutable_;
    }

    public MobileType getMobileType() {
        MobileType result = MobileType.forNumber(this.mobileType_);
        return result == null ? MobileType.UNRECOGNIZED : result;
    }

    public int getMobileTypeValue() {
        return this.mobileType_;
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public String getOsVersion() {
        return this.osVersion_;
    }

    public ByteString getOsVersionBytes() {
        return ByteString.copyFromUtf8(this.osVersion_);
    }

    public String getPushToken() {
        return this.pushToken_;
    }

    public ByteString getPushTokenBytes() {
        return ByteString.copyFromUtf8(this.pushToken_);
    }

    public String getSubName() {
        return this.subName_;
    }

    public ByteString getSubNameBytes() {
        return ByteString.copyFromUtf8(this.subName_);
    }

    public String getToken() {
        return this.token_;
    }

    public ByteString getTokenBytes() {
        return ByteString.copyFromUtf8(this.token_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private Builder() {
            super(DeviceInfo$DeviceInfoResponse.builderDefaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceInfo$DeviceInfoResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u000b\0\0\u0001\u000b\u000b\0\0\0\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\f\u0007\u0208\b\u0208\t\u0208\n\u0007\u000b\u0007", new Object[]{"id_", "name_", "subName_", "token_", "pushToken_", "mobileType_", "osVersion_", "appVersion_", "latestActivity_", "logoutable_", "isActive_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceInfo$DeviceInfoResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
