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

public final class Requests$GenericSignUpRequest extends GeneratedMessageLite<Requests$GenericSignUpRequest, Requests$GenericSignUpRequest.GenericSignUpRequestBuilder> implements MessageLiteOrBuilder {
    public static final int FINAL_REQUEST_FIELD_NUMBER = 2;
    public static final int INITIAL_REQUEST_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private static final Requests$GenericSignUpRequest DEFAULT_INSTANCE = new Requests$GenericSignUpRequest();
    private Object request_;
    // Field number of the message currently held in request_, 0 when none is set.
    private int requestCase_ = 0;

    public static final class GenericSignUpRequestBuilder extends GeneratedMessageLite.Builder<Requests$GenericSignUpRequest, GenericSignUpRequestBuilder> implements MessageLiteOrBuilder {
        private GenericSignUpRequestBuilder() {
            super(Requests$GenericSignUpRequest.defaultInstanceForBuilder());
        }

        public GenericSignUpRequestBuilder setFinalRequest4(Requests$FinalSignUpRequest.FinalSignUpRequestBuilder builderForValue) {
            copyOnWrite();
            Requests$GenericSignUpRequest.applyFinalRequest(this.instance, builderForValue.build());
            return this;
        }

        public GenericSignUpRequestBuilder setInitialRequest4(Requests$InitialSignUpRequest.Builder builderForValue) {
            copyOnWrite();
            Requests$GenericSignUpRequest.applyInitialRequest(this.instance, builderForValue.build());
            return this;
        }
    }

    public enum RequestCase {
        INITIAL_REQUEST(1),
        FINAL_REQUEST(2),
        REQUEST_NOT_SET(0);
        
        private final int number;

        private RequestCase(int value) {
            this.number = value;
        }

        public static RequestCase forNumber(int i) {
            if (i == 0) {
                return REQUEST_NOT_SET;
            }
            if (i == 1) {
                return INITIAL_REQUEST;
            }
            if (i != 2) {
                return null;
            }
            return FINAL_REQUEST;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Requests$GenericSignUpRequest.class, DEFAULT_INSTANCE);
    }

    private Requests$GenericSignUpRequest() {
    }

    private void clearFinalRequest() {
        if (this.requestCase_ == 2) {
            this.requestCase_ = 0;
            this.request_ = null;
        }
    }

    private void clearInitialRequest() {
        if (this.requestCase_ == 1) {
            this.requestCase_ = 0;
            this.request_ = null;
        }
    }

    private void clearRequest() {
        this.requestCase_ = 0;
        this.request_ = null;
    }

    public static Requests$GenericSignUpRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void applyFinalRequest(Requests$GenericSignUpRequest request, Requests$FinalSignUpRequest value) {
        request.setFinalRequest(value);
    }

    static void applyInitialRequest(Requests$GenericSignUpRequest request, Requests$InitialSignUpRequest value) {
        request.setInitialRequest(value);
    }

    static Requests$GenericSignUpRequest defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    private void mergeFinalRequest(Requests$FinalSignUpRequest value) {
        value.getClass();
        if (this.requestCase_ != 2 || this.request_ == Requests$FinalSignUpRequest.getDefaultInstance()) {
            this.request_ = value;
        } else {
            this.request_ = Requests$FinalSignUpRequest.newBuilder((Requests$FinalSignUpRequest) this.request_).mergeFrom(value).buildPartial();
        }
        this.requestCase_ = 2;
    }

    private void mergeInitialRequest(Requests$InitialSignUpRequest value) {
        value.getClass();
        if (this.requestCase_ != 1 || this.request_ == Requests$InitialSignUpRequest.getDefaultInstance()) {
            this.request_ = value;
        } else {
            this.request_ = Requests$InitialSignUpRequest.newBuilder((Requests$InitialSignUpRequest) this.request_).mergeFrom(value).buildPartial();
        }
        this.requestCase_ = 1;
    }

    public static GenericSignUpRequestBuilder newBuilder() {
        return (GenericSignUpRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GenericSignUpRequestBuilder newBuilder(Requests$GenericSignUpRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Requests$GenericSignUpRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Requests$GenericSignUpRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Requests$GenericSignUpRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Requests$GenericSignUpRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Requests$GenericSignUpRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Requests$GenericSignUpRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Requests$GenericSignUpRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Requests$GenericSignUpRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Requests$GenericSignUpRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Requests$GenericSignUpRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Requests$GenericSignUpRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Requests$GenericSignUpRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setFinalRequest(Requests$FinalSignUpRequest value) {
        value.getClass();
        this.request_ = value;
        this.requestCase_ = 2;
    }

    private void setInitialRequest(Requests$InitialSignUpRequest value) {
        value.getClass();
        this.request_ = value;
        this.requestCase_ = 1;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Requests$GenericSignUpRequest();
            case NEW_BUILDER:
                return new GenericSignUpRequestBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"request_", "requestCase_", Requests$InitialSignUpRequest.class, Requests$FinalSignUpRequest.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\u0001\0\u0001\u0002\u0002\0\0\0\u0001<\0\u0002<\0", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Requests$GenericSignUpRequest.class) {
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

    public Requests$FinalSignUpRequest getFinalRequest() {
        if (this.requestCase_ == 2) {
            return (Requests$FinalSignUpRequest) this.request_;
        }
        return Requests$FinalSignUpRequest.getDefaultInstance();
    }

    public Requests$InitialSignUpRequest getInitialRequest() {
        if (this.requestCase_ == 1) {
            return (Requests$InitialSignUpRequest) this.request_;
        }
        return Requests$InitialSignUpRequest.getDefaultInstance();
    }

    public RequestCase getRequestCase() {
        return RequestCase.forNumber(this.requestCase_);
    }

    public boolean hasFinalRequest() {
        return this.requestCase_ == 2;
    }

    public boolean hasInitialRequest() {
        return this.requestCase_ == 1;
    }
}
