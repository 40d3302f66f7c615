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

public final class BulkAccountOuterClass$CurrentPeriod extends GeneratedMessageLite<BulkAccountOuterClass$CurrentPeriod, BulkAccountOuterClass$CurrentPeriod.CurrentPeriodBuilder> implements MessageLiteOrBuilder {
    private static final BulkAccountOuterClass$CurrentPeriod DEFAULT_INSTANCE;
    public static final int FROM_FIELD_NUMBER = 1;
    private static volatile Parser<BulkAccountOuterClass$CurrentPeriod> PARSER = null;
    public static final int UNTIL_FIELD_NUMBER = 2;
    private String from_ = "";
    private String until_ = "";

    private BulkAccountOuterClass$CurrentPeriod() {
    }

    private void clearFrom() {
        this.from_ = getDefaultInstance().getFrom();
    }

    private void clearUntil() {
        this.until_ = getDefaultInstance().getUntil();
    }

    public static BulkAccountOuterClass$CurrentPeriod getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BulkAccountOuterClass$CurrentPeriod.CurrentPeriodBuilder newBuilder() {
        return (BulkAccountOuterClass$CurrentPeriod.CurrentPeriodBuilder)
                DEFAULT_INSTANCE.createBuilder();
    }

    public static BulkAccountOuterClass$CurrentPeriod.CurrentPeriodBuilder newBuilder(BulkAccountOuterClass$CurrentPeriod prototype) {
        return (BulkAccountOuterClass$CurrentPeriod.CurrentPeriodBuilder)
                DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static BulkAccountOuterClass$CurrentPeriod parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BulkAccountOuterClass$CurrentPeriod parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BulkAccountOuterClass$CurrentPeriod parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BulkAccountOuterClass$CurrentPeriod parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BulkAccountOuterClass$CurrentPeriod parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BulkAccountOuterClass$CurrentPeriod parseFrom(ByteString data,
                                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BulkAccountOuterClass$CurrentPeriod parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BulkAccountOuterClass$CurrentPeriod parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BulkAccountOuterClass$CurrentPeriod parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BulkAccountOuterClass$CurrentPeriod parseFrom(byte[] data,
                                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BulkAccountOuterClass$CurrentPeriod parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BulkAccountOuterClass$CurrentPeriod parseFrom(InputStream input,
                                                                ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<BulkAccountOuterClass$CurrentPeriod> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setFrom(String value) {
        value.getClass();
        this.from_ = value;
    }

    private void setFromBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.from_ = value.toStringUtf8();
    }

    private void setUntil(String value) {
        value.getClass();
        this.until_ = value;
    }

    private void setUntilBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.until_ = value.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BulkAccountOuterClass$CurrentPeriod();
            }
            case NEW_BUILDER: {
                return new CurrentPeriodBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"from_", "until_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BulkAccountOuterClass$CurrentPeriod> parser = PARSER;
                if (parser == null) {
                    synchronized (BulkAccountOuterClass$CurrentPeriod.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public String getFrom() {
        return this.from_;
    }

    public ByteString getFromBytes() {
        return ByteString.copyFromUtf8(this.from_);
    }

    public String getUntil() {
        return this.until_;
    }

    public ByteString getUntilBytes() {
        return ByteString.copyFromUtf8(this.until_);
    }

    public static final class CurrentPeriodBuilder extends GeneratedMessageLite.Builder<BulkAccountOuterClass$CurrentPeriod, CurrentPeriodBuilder> implements MessageLiteOrBuilder {
        private CurrentPeriodBuilder() {
            super(BulkAccountOuterClass$CurrentPeriod.DEFAULT_INSTANCE);
        }
    }

    static {
        BulkAccountOuterClass$CurrentPeriod instance = new BulkAccountOuterClass$CurrentPeriod();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(BulkAccountOuterClass$CurrentPeriod.class, instance);
    }
}
