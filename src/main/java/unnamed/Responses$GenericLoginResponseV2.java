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

public  final class Responses$GenericLoginResponseV2 extends GeneratedMessageLite<Responses$GenericLoginResponseV2, Responses$GenericLoginResponseV2.Builder> implements MessageLiteOrBuilder {
    public static final int ERROR_FIELD_NUMBER = 3;
    public static final int FINAL_RESPONSE_FIELD_NUMBER = 2;
    public static final int INITIAL_RESPONSE_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private static final Responses$GenericLoginResponseV2 DEFAULT_INSTANCE;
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
        Responses$GenericLoginResponseV2 defaultInstance = new Responses$GenericLoginResponseV2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Responses$GenericLoginResponseV2.class, defaultInstance);
    }

    private Responses$GenericLoginResponseV2() {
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

    public Responses$FinalLoginResponseV2 getFinalResponse() {
        if (this.responseCase_ == 2) {
            return (Responses$FinalLoginResponseV2) this.response_;
        }
        return Responses$FinalLoginResponseV2.getDefaultInstance();
    }

    private void setFinalResponse(Responses$FinalLoginResponseV2 value) {
        value.getClass();
        this.response_ = value;
        this.responseCase_ = 2;
    }

    private void mergeFinalResponse(Responses$FinalLoginResponseV2 value) {
        value.getClass();
        if (this.responseCase_ != 2 || this.response_ == Responses$FinalLoginResponseV2.getDefaultInstance()) {
            this.response_ = value;
        } else {
            this.response_ = Responses$FinalLoginResponseV2.newBuilder((Responses$FinalLoginResponseV2) this.response_).mergeFrom(value).buildPartial();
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

    public static Responses$GenericLoginResponseV2 parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Responses$GenericLoginResponseV2 parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Responses$GenericLoginResponseV2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Responses$GenericLoginResponseV2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Responses$GenericLoginResponseV2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Responses$GenericLoginResponseV2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Responses$GenericLoginResponseV2 parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Responses$GenericLoginResponseV2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Responses$GenericLoginResponseV2 parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Responses$GenericLoginResponseV2 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Responses$GenericLoginResponseV2 parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Responses$GenericLoginResponseV2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Responses$GenericLoginResponseV2 prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Responses$GenericLoginResponseV2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Responses$GenericLoginResponseV2, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Responses$GenericLoginResponseV2.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Responses$GenericLoginResponseV2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"response_", "responseCase_", Responses$InitialResponse.class, Responses$FinalLoginResponseV2.class, Responses$ErrorResponse.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Responses$GenericLoginResponseV2> parser = PARSER;
                if (parser == null) {
                    synchronized (Responses$GenericLoginResponseV2.class) {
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
