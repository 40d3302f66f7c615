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
import java.util.Objects;

public final class BulkAccountOuterClass$Student extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int CREATED_AT_FIELD_NUMBER = 2;
    public static final int IS_ACTIVE_FIELD_NUMBER = 3;
    public static final int LOGIN_FIELD_NUMBER = 4;
    private static volatile Parser PARSER;
    public static final int VALID_UNTIL_FIELD_NUMBER = 1;
    private static final BulkAccountOuterClass$Student DEFAULT_INSTANCE;
    private boolean isActive_;
    private String validUntil_;
    private String createdAt_;
    private String login_;

    public static final class StudentBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private StudentBuilder() {
            super(BulkAccountOuterClass$Student.defaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BulkAccountOuterClass$Student();
            case NEW_BUILDER:
                return new StudentBuilder();
            case BUILD_MESSAGE_INFO: {
                final Object[] array = new Object[4];
                array[0] = "validUntil_";
                array[1] = "createdAt_";
                array[2] = "isActive_";
                array[3] = "login_";
                return GeneratedMessageLite.newMessageInfo(BulkAccountOuterClass$Student.DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007\u0004\u0208", array);
            }
            case GET_DEFAULT_INSTANCE: {
                return BulkAccountOuterClass$Student.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                final Parser parser_ = BulkAccountOuterClass$Student.PARSER;
                if (parser_ == null) {
                    Class<BulkAccountOuterClass$Student> clazz = BulkAccountOuterClass$Student.class;
                    synchronized (clazz) {
                        Parser parser_2 = BulkAccountOuterClass$Student.PARSER;
                        if (parser_2 == null) {
                            parser_2 = new DefaultInstanceBasedParser(BulkAccountOuterClass$Student.DEFAULT_INSTANCE);
                            BulkAccountOuterClass$Student.PARSER = parser_2;
                        }
                        return parser_2;
                    }
                }
                return parser_;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public ByteString getCreatedAtBytes() {
        return ByteString.copyFromUtf8(this.createdAt_);
    }

    public String getCreatedAt() {
        return this.createdAt_;
    }

    public boolean getIsActive() {
        return this.isActive_;
    }

    public ByteString getLoginBytes() {
        return ByteString.copyFromUtf8(this.login_);
    }

    public String getLogin() {
        return this.login_;
    }

    public ByteString getValidUntilBytes() {
        return ByteString.copyFromUtf8(this.validUntil_);
    }

    public String getValidUntil() {
        return this.validUntil_;
    }

    public static StudentBuilder newBuilder() {
        return (StudentBuilder) BulkAccountOuterClass$Student.DEFAULT_INSTANCE.createBuilder();
    }

    public static StudentBuilder newBuilder(final BulkAccountOuterClass$Student message) {
        return (StudentBuilder) BulkAccountOuterClass$Student.DEFAULT_INSTANCE.createBuilder(message);
    }

    public static BulkAccountOuterClass$Student parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(BulkAccountOuterClass$Student.DEFAULT_INSTANCE, data);
    }

    public static BulkAccountOuterClass$Student parseFrom(final byte[] data, final ExtensionRegistryLite properties) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(BulkAccountOuterClass$Student.DEFAULT_INSTANCE, data, properties);
    }

    public static BulkAccountOuterClass$Student parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(BulkAccountOuterClass$Student.DEFAULT_INSTANCE, input);
    }

    public static BulkAccountOuterClass$Student parseFrom(final InputStream input, final ExtensionRegistryLite properties) throws IOException {
        return GeneratedMessageLite.parseFrom(BulkAccountOuterClass$Student.DEFAULT_INSTANCE, input, properties);
    }

    public static BulkAccountOuterClass$Student parseDelimitedFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(BulkAccountOuterClass$Student.DEFAULT_INSTANCE, input);
    }

    public static BulkAccountOuterClass$Student parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite properties) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(BulkAccountOuterClass$Student.DEFAULT_INSTANCE, input, properties);
    }

    public static BulkAccountOuterClass$Student parseFrom(final ByteString source) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(BulkAccountOuterClass$Student.DEFAULT_INSTANCE, source);
    }

    public static BulkAccountOuterClass$Student parseFrom(final ByteString source, final ExtensionRegistryLite properties) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(BulkAccountOuterClass$Student.DEFAULT_INSTANCE, source, properties);
    }

    public static BulkAccountOuterClass$Student parseFrom(final CodedInputStream source) throws IOException {
        return GeneratedMessageLite.parseFrom(BulkAccountOuterClass$Student.DEFAULT_INSTANCE, source);
    }

    public static BulkAccountOuterClass$Student parseFrom(final CodedInputStream source, final ExtensionRegistryLite properties) throws IOException {
        return GeneratedMessageLite.parseFrom(BulkAccountOuterClass$Student.DEFAULT_INSTANCE, source, properties);
    }

    public static BulkAccountOuterClass$Student parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(BulkAccountOuterClass$Student.DEFAULT_INSTANCE, data);
    }

    public static BulkAccountOuterClass$Student parseFrom(final ByteBuffer data, final ExtensionRegistryLite properties) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(BulkAccountOuterClass$Student.DEFAULT_INSTANCE, data, properties);
    }

    private BulkAccountOuterClass$Student() {
        this.validUntil_ = "";
        this.createdAt_ = "";
        this.login_ = "";
    }

    private void setValidUntil(final String validUntil_) {
        Objects.requireNonNull(validUntil_);
        this.validUntil_ = validUntil_;
    }

    private void clearValidUntil() {
        this.validUntil_ = getDefaultInstance().getValidUntil();
    }

    private void setValidUntilBytes(final ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.validUntil_ = bytes.toStringUtf8();
    }

    private void setCreatedAt(final String createdAt_) {
        Objects.requireNonNull(createdAt_);
        this.createdAt_ = createdAt_;
    }

    private void clearCreatedAt() {
        this.createdAt_ = getDefaultInstance().getCreatedAt();
    }

    private void setCreatedAtBytes(final ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.createdAt_ = bytes.toStringUtf8();
    }

    private void setIsActive(final boolean isActive_) {
        this.isActive_ = isActive_;
    }

    private void clearIsActive() {
        this.isActive_ = false;
    }

    private void setLogin(final String login_) {
        Objects.requireNonNull(login_);
        this.login_ = login_;
    }

    private void clearLogin() {
        this.login_ = getDefaultInstance().getLogin();
    }

    private void setLoginBytes(final ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.login_ = bytes.toStringUtf8();
    }

    public static BulkAccountOuterClass$Student getDefaultInstance() {
        return (BulkAccountOuterClass$Student)BulkAccountOuterClass$Student.DEFAULT_INSTANCE;
    }

    static BulkAccountOuterClass$Student defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(BulkAccountOuterClass$Student.class, DEFAULT_INSTANCE = new BulkAccountOuterClass$Student());
    }
}
