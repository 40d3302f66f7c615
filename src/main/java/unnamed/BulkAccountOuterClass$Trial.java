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

public final class BulkAccountOuterClass$Trial extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int CREATED_AT_FIELD_NUMBER = 3;
    public static final int IS_ACTIVE_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 4;
    public static final int VALID_UNTIL_FIELD_NUMBER = 2;
    private static final BulkAccountOuterClass$Trial DEFAULT_INSTANCE = new BulkAccountOuterClass$Trial();
    private String createdAt_ = "";
    private boolean isActive_;
    private int status_;
    private String validUntil_ = "";

    public static final class TrialBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private TrialBuilder() {
            super(BulkAccountOuterClass$Trial.builderDefaultInstance());
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(BulkAccountOuterClass$Trial.class, DEFAULT_INSTANCE);
    }

    private BulkAccountOuterClass$Trial() {
    }

    private void clearCreatedAt() {
        this.createdAt_ = getDefaultInstance().getCreatedAt();
    }

    private void clearIsActive() {
        this.isActive_ = false;
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    private void clearValidUntil() {
        this.validUntil_ = getDefaultInstance().getValidUntil();
    }

    public static BulkAccountOuterClass$Trial getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Default instance handed to the builder's constructor.
    static BulkAccountOuterClass$Trial builderDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TrialBuilder newBuilder() {
        return (TrialBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TrialBuilder newBuilder(BulkAccountOuterClass$Trial prototype) {
        return (TrialBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static BulkAccountOuterClass$Trial parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BulkAccountOuterClass$Trial parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static BulkAccountOuterClass$Trial parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BulkAccountOuterClass$Trial parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BulkAccountOuterClass$Trial parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BulkAccountOuterClass$Trial parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BulkAccountOuterClass$Trial parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BulkAccountOuterClass$Trial parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static BulkAccountOuterClass$Trial parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static BulkAccountOuterClass$Trial parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static BulkAccountOuterClass$Trial parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BulkAccountOuterClass$Trial parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCreatedAt(String value) {
        value.getClass();
        this.createdAt_ = value;
    }

    private void setCreatedAtBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.createdAt_ = bytes.toStringUtf8();
    }

    private void setIsActive(boolean value) {
        this.isActive_ = value;
    }

    private void setStatus(SubscriptionStatus subscriptionStatus) {
        this.status_ = subscriptionStatus.getNumber();
    }

    private void setStatusValue(int value) {
        this.status_ = value;
    }

    private void setValidUntil(String value) {
        value.getClass();
        this.validUntil_ = value;
    }

    private void setValidUntilBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.validUntil_ = bytes.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BulkAccountOuterClass$Trial();
            case NEW_BUILDER:
                return new TrialBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0007\u0002\u0208\u0003\u0208\u0004\f", new Object[]{"isActive_", "validUntil_", "createdAt_", "status_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BulkAccountOuterClass$Trial.class) {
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

    public String getCreatedAt() {
        return this.createdAt_;
    }

    public ByteString getCreatedAtBytes() {
        return ByteString.copyFromUtf8(this.createdAt_);
    }

    public boolean getIsActive() {
        return this.isActive_;
    }

    public SubscriptionStatus getStatus() {
        SubscriptionStatus status = SubscriptionStatus.forNumber(this.status_);
        return status == null ? SubscriptionStatus.UNRECOGNIZED : status;
    }

    public int getStatusValue() {
        return this.status_;
    }

    public String getValidUntil() {
        return this.validUntil_;
    }

    public ByteString getValidUntilBytes() {
        return ByteString.copyFromUtf8(this.validUntil_);
    }
}
