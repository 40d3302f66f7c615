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

public  final class Responses$GenericSecurityTokenResponse extends GeneratedMessageLite<Responses$GenericSecurityTokenResponse, Responses$GenericSecurityTokenResponse.Builder> implements MessageLiteOrBuilder {
    public static final int ERROR_FIELD_NUMBER = 3;
    public static final int FINAL_RESPONSE_FIELD_NUMBER = 2;
    public static final int INITIAL_RESPONSE_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private static final Responses$GenericSecurityTokenResponse DEFAULT_INSTANCE;
    private Object response_;
    private int responseCase_;

    public enum ResponseCase {
        INITIAL_RESPONSE(1),
        FINAL_RESPONSE(2),
        ERROR(3),
        RESPONSE_NOT_SET(0);
        
        private final int number;

        private ResponseCase(int value) {
            this.number = value;
        }

        public static ResponseCase forNumber(int value) {
            if (value == 0) {
                return RESPONSE_NOT_SET;
            }
            if (value == 1) {
                return INITIAL_RESPONSE;
            }
            if (value == 2) {
                return FINAL_RESPONSE;
            }
            if (value != 3) {
                return null;
            }
            return ERROR;
        }
    }

    static {
        Responses$GenericSecurityTokenResponse defaultInstance = new Responses$GenericSecurityTokenResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Responses$GenericSecurityTokenResponse.class, defaultInstance);
    }

    private Responses$GenericSecurityTokenResponse() {
        this.responseCase_ = 0;
    }

    public ResponseCase getResponseCase() {
        return ResponseCase.forNumber(this.responseCase_);
    }

    private void clearResponse() {
        this.responseCase_ = 0;
        this.response_ = null;
    }

    public boolean hasInitialResponse() {
        return this.responseCase_ == 1;
    }

    public Responses$InitialResponse getInitialResponse() {
        if (this.responseCase_ == 1) {
            return (Responses$InitialResponse) this.response_;
        }
        return Responses$InitialResponse.getDefaultInstance();
    }

    private void setInitialResponse(Responses$InitialResponse value) {
        value.getClass();
        this.response_ = value;
        this.responseCase_ = 1;
    }

    private void mergeInitialResponse(Responses$InitialResponse value) {
        value.getClass();
        if (this.responseCase_ != 1 || this.response_ == Responses$InitialResponse.getDefaultInstance()) {
            this.response_ = value;
        } else {
            this.response_ = Responses$InitialResponse.newBuilder((Responses$InitialResponse) this.response_).mergeFrom(value).buildPartial();
        }
        this.responseCase_ = 1;
    }

    private void clearInitialResponse() {
        if (this.responseCase_ == 1) {
            this.responseCase_ = 0;
            this.response_ = null;
        }
    }

    public boolean hasFinalResponse() {
        return this.responseCase_ == 2;
    }

    public Responses$SecurityTokenResponse getFinalResponse() {
        if (this.responseCase_ == 2) {
            return (Responses$SecurityTokenResponse) this.response_;
        }
        return Responses$SecurityTokenResponse.getDefaultInstance();
    }

    private void setFinalResponse(Responses$SecurityTokenResponse value) {
        value.getClass();
        this.response_ = value;
        this.responseCase_ = 2;
    }

    private void mergeFinalResponse(Responses$SecurityTokenResponse value) {
        value.getClass();
        if (this.responseCase_ != 2 || this.response_ == Responses$SecurityTokenResponse.getDefaultInstance()) {
            this.response_ = value;
        } else {
            this.response_ = Responses$SecurityTokenResponse.newBuilder((Responses$SecurityTokenResponse) this.response_).mergeFrom(value).buildPartial();
        }
        this.responseCase_ = 2;
    }

    private void clearFinalResponse() {
        if (this.responseCase_ == 2) {
            this.responseCase_ = 0;
            this.response_ = null;
        }
    }

    public boolean hasError() {
        return this.responseCase_ == 3;
    }

    public Responses$ErrorResponse getError() {
        if (this.responseCase_ == 3) {
            return (Responses$ErrorResponse) this.response_;
        }
        return Responses$ErrorResponse.getDefaultInstance();
    }

    private void setError(Responses$ErrorResponse value) {
        value.getClass();
        this.response_ = value;
        this.responseCase_ = 3;
    }

    private void mergeError(Responses$ErrorResponse value) {
        value.getClass();
        if (this.responseCase_ != 3 || this.response_ == Responses$ErrorResponse.getDefaultInstance()) {
            this.response_ = value;
        } else {
            this.response_ = Responses$ErrorResponse.newBuilder((Responses$ErrorResponse) this.response_).mergeFrom(value).buildPartial();
        }
        this.responseCase_ = 3;
    }

    private void clearError() {
        if (this.responseCase_ == 3) {
            this.responseCase_ = 0;
            this.response_ = null;
        }
    }

    public static Responses$GenericSecurityTokenResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Responses$GenericSecurityTokenResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Responses$GenericSecurityTokenResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Responses$GenericSecurityTokenResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Responses$GenericSecurityTokenResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Responses$GenericSecurityTokenResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Responses$GenericSecurityTokenResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Responses$GenericSecurityTokenResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Responses$GenericSecurityTokenResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Responses$GenericSecurityTokenResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Responses$GenericSecurityTokenResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Responses$GenericSecurityTokenResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Responses$GenericSecurityTokenResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Responses$GenericSecurityTokenResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Responses$GenericSecurityTokenResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Responses$GenericSecurityTokenResponse.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Responses$GenericSecurityTokenResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"response_", "responseCase_", Responses$InitialResponse.class, Responses$SecurityTokenResponse.class, Responses$ErrorResponse.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Responses$GenericSecurityTokenResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Responses$GenericSecurityTokenResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
