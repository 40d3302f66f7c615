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

public final class BulkAccountV2OuterClass$TrialV2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int CREATED_AT_FIELD_NUMBER = 3;
    private static final BulkAccountV2OuterClass$TrialV2 DEFAULT_INSTANCE;
    public static final int DOWNGRADED_FROM_FIELD_NUMBER = 5;
    public static final int IS_ACTIVE_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    public static final int TRIAL_TYPE_FIELD_NUMBER = 6;
    public static final int VALID_UNTIL_FIELD_NUMBER = 2;
    private String createdAt_ = "";
    private String downgradedFrom_ = "";
    private boolean isActive_;
    private String trialType_ = "";
    private String validUntil_ = "";

    static {
        BulkAccountV2OuterClass$TrialV2 bulkAccountV2OuterClass$TrialV2 = new BulkAccountV2OuterClass$TrialV2();
        DEFAULT_INSTANCE = bulkAccountV2OuterClass$TrialV2;
        GeneratedMessageLite.registerDefaultInstance(BulkAccountV2OuterClass$TrialV2.class, bulkAccountV2OuterClass$TrialV2);
    }

    private BulkAccountV2OuterClass$TrialV2() {
    }

    private void clearCreatedAt() {
        this.createdAt_ = getDefaultInstance().getCreatedAt();
    }

    private void clearDowngradedFrom() {
        this.downgradedFrom_ = getDefaultInstance().getDowngradedFrom();
    }

    private void clearIsActive() {
        this.isActive_ = false;
    }

    private void clearTrialType() {
        this.trialType_ = getDefaultInstance().getTrialType();
    }

    private void clearValidUntil() {
        this.validUntil_ = getDefaultInstance().getValidUntil();
    }

    public static BulkAccountV2OuterClass$TrialV2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(BulkAccountV2OuterClass$TrialV2 bulkAccountV2OuterClass$TrialV2) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(bulkAccountV2OuterClass$TrialV2);
    }

    public static BulkAccountV2OuterClass$TrialV2 parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (BulkAccountV2OuterClass$TrialV2) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BulkAccountV2OuterClass$TrialV2 parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (BulkAccountV2OuterClass$TrialV2) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static BulkAccountV2OuterClass$TrialV2 parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (BulkAccountV2OuterClass$TrialV2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static BulkAccountV2OuterClass$TrialV2 parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (BulkAccountV2OuterClass$TrialV2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static BulkAccountV2OuterClass$TrialV2 parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (BulkAccountV2OuterClass$TrialV2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static BulkAccountV2OuterClass$TrialV2 parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (BulkAccountV2OuterClass$TrialV2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static BulkAccountV2OuterClass$TrialV2 parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (BulkAccountV2OuterClass$TrialV2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static BulkAccountV2OuterClass$TrialV2 parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (BulkAccountV2OuterClass$TrialV2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static BulkAccountV2OuterClass$TrialV2 parseFrom(InputStream inputStream) throws IOException {
        return (BulkAccountV2OuterClass$TrialV2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BulkAccountV2OuterClass$TrialV2 parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (BulkAccountV2OuterClass$TrialV2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static BulkAccountV2OuterClass$TrialV2 parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (BulkAccountV2OuterClass$TrialV2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static BulkAccountV2OuterClass$TrialV2 parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (BulkAccountV2OuterClass$TrialV2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCreatedAt(String str) {
        str.getClass();
        this.createdAt_ = str;
    }

    private void setCreatedAtBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.createdAt_ = byteString.toStringUtf8();
    }

    private void setDowngradedFrom(String str) {
        str.getClass();
        this.downgradedFrom_ = str;
    }

    private void setDowngradedFromBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.downgradedFrom_ = byteString.toStringUtf8();
    }

    private void setIsActive(boolean z) {
        this.isActive_ = z;
    }

    private void setTrialType(String str) {
        str.getClass();
        this.trialType_ = str;
    }

    private void setTrialTypeBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.trialType_ = byteString.toStringUtf8();
    }

    private void setValidUntil(String str) {
        str.getClass();
        this.validUntil_ = str;
    }

    private void setValidUntilBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.validUntil_ = byteString.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BulkAccountV2OuterClass$TrialV2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0006\u0005\0\0\0\u0001\u0007\u0002\u0208\u0003\u0208\u0005\u0208\u0006\u0208", new Object[]{"isActive_", "validUntil_", "createdAt_", "downgradedFrom_", "trialType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BulkAccountV2OuterClass$TrialV2.class) {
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

    public String getDowngradedFrom() {
        return this.downgradedFrom_;
    }

    public ByteString getDowngradedFromBytes() {
        return ByteString.copyFromUtf8(this.downgradedFrom_);
    }

    public boolean getIsActive() {
        return this.isActive_;
    }

    public String getTrialType() {
        return this.trialType_;
    }

    public ByteString getTrialTypeBytes() {
        return ByteString.copyFromUtf8(this.trialType_);
    }

    public String getValidUntil() {
        return this.validUntil_;
    }

    public ByteString getValidUntilBytes() {
        return ByteString.copyFromUtf8(this.validUntil_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private Builder() {
            super(BulkAccountV2OuterClass$TrialV2.DEFAULT_INSTANCE);
        }
    }
}
