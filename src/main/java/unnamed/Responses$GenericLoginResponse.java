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

public final class Responses$GenericLoginResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
	public static final int ERROR_FIELD_NUMBER = 3;
	public static final int FINAL_RESPONSE_FIELD_NUMBER = 2;
	public static final int INITIAL_RESPONSE_FIELD_NUMBER = 1;
	private static volatile Parser PARSER;
	private static final Responses$GenericLoginResponse DEFAULT_INSTANCE = new Responses$GenericLoginResponse();
	private Object response_;
	private int responseCase_ = 0;

	static {
		GeneratedMessageLite.registerDefaultInstance(Responses$GenericLoginResponse.class, DEFAULT_INSTANCE);
	}

	public static Responses$GenericLoginResponse.GenericLoginResponseBuilder newBuilder() {
		return (Responses$GenericLoginResponse.GenericLoginResponseBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public static Responses$GenericLoginResponse parseDelimitedFrom(InputStream stream) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
	}

	public static Responses$GenericLoginResponse parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
	}

	public static Responses$GenericLoginResponse.GenericLoginResponseBuilder newBuilder(Responses$GenericLoginResponse response) {
		return (Responses$GenericLoginResponse.GenericLoginResponseBuilder) DEFAULT_INSTANCE.createBuilder(response);
	}

	public static Responses$GenericLoginResponse parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
	}

	public static Responses$GenericLoginResponse parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
	}

	public static Responses$GenericLoginResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
	}

	public static Responses$GenericLoginResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
	}

	public static Responses$GenericLoginResponse parseFrom(byte[] bs) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs);
	}

	public static Responses$GenericLoginResponse parseFrom(byte[] bs, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs, extensionRegistry);
	}

	public static Responses$GenericLoginResponse parseFrom(InputStream stream) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
	}

	public static Responses$GenericLoginResponse parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
	}

	public static Responses$GenericLoginResponse parseFrom(CodedInputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static Responses$GenericLoginResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	private Responses$GenericLoginResponse() {
	}

	private void clearError() {
		if (this.responseCase_ == 3) {
			this.responseCase_ = 0;
			this.response_ = null;
		}
	}

	private void clearFinalResponse() {
		if (this.responseCase_ == 2) {
			this.responseCase_ = 0;
			this.response_ = null;
		}
	}

	private void clearInitialResponse() {
		if (this.responseCase_ == 1) {
			this.responseCase_ = 0;
			this.response_ = null;
		}
	}

	private void clearResponse() {
		this.responseCase_ = 0;
		this.response_ = null;
	}

	public static Responses$GenericLoginResponse getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	static Responses$GenericLoginResponse defaultInstanceForBuilder() {
		return DEFAULT_INSTANCE;
	}

	private void mergeError(Responses$ErrorResponse response) {
		response.getClass();
		if (this.responseCase_ == 3 && this.response_ != Responses$ErrorResponse.getDefaultInstance()) {
			this.response_ = Responses$ErrorResponse.newBuilder((Responses$ErrorResponse) this.response_).mergeFrom(response).buildPartial();
		} else {
			this.response_ = response;
		}

		this.responseCase_ = 3;
	}

	private void mergeFinalResponse(Responses$FinalResponse response) {
		response.getClass();
		if (this.responseCase_ == 2 && this.response_ != Responses$FinalResponse.getDefaultInstance()) {
			this.response_ = ((Responses$FinalResponse.FinalResponseBuilder) Responses$FinalResponse.newBuilder((Responses$FinalResponse) this.response_).mergeFrom(response)).buildPartial();
		} else {
			this.response_ = response;
		}

		this.responseCase_ = 2;
	}

	private void mergeInitialResponse(Responses$InitialResponse response) {
		response.getClass();
		if (this.responseCase_ == 1 && this.response_ != Responses$InitialResponse.getDefaultInstance()) {
			this.response_ = Responses$InitialResponse.newBuilder((Responses$InitialResponse) this.response_).mergeFrom(response).buildPartial();
		} else {
			this.response_ = response;
		}

		this.responseCase_ = 1;
	}

	public static Parser parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	private void setError(Responses$ErrorResponse response) {
		response.getClass();
		this.response_ = response;
		this.responseCase_ = 3;
	}

	private void setFinalResponse(Responses$FinalResponse response) {
		response.getClass();
		this.response_ = response;
		this.responseCase_ = 2;
	}

	private void setInitialResponse(Responses$InitialResponse response) {
		response.getClass();
		this.response_ = response;
		this.responseCase_ = 1;
	}

	@Override
	protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object extra) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new Responses$GenericLoginResponse();
			}
			case NEW_BUILDER: {
				return new Responses$GenericLoginResponse.GenericLoginResponseBuilder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[]{"response_", "responseCase_", Responses$InitialResponse.class, Responses$FinalResponse.class, Responses$ErrorResponse.class};
				String info = "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000";
				return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				Parser parser = PARSER;
				if (parser == null) {
					Parser newParser;
					synchronized (Responses$GenericLoginResponse.class) {
						newParser = PARSER;
						if (newParser == null) {
							newParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
							PARSER = newParser;
						}

						return newParser;
					}
				} else {
					return parser;
				}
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

	public Responses$ErrorResponse getError() {
		return this.responseCase_ == 3 ? (Responses$ErrorResponse) this.response_ : Responses$ErrorResponse.getDefaultInstance();
	}

	public Responses$FinalResponse getFinalResponse() {
		return this.responseCase_ == 2 ? (Responses$FinalResponse) this.response_ : Responses$FinalResponse.getDefaultInstance();
	}

	public Responses$InitialResponse getInitialResponse() {
		return this.responseCase_ == 1 ? (Responses$InitialResponse) this.response_ : Responses$InitialResponse.getDefaultInstance();
	}

	public Responses$GenericLoginResponse.ResponseCase getResponseCase() {
		return Responses$GenericLoginResponse.ResponseCase.forNumber(this.responseCase_);
	}

	public boolean hasError() {
		return this.responseCase_ == 3;
	}

	public boolean hasFinalResponse() {
		return this.responseCase_ == 2;
	}

	public boolean hasInitialResponse() {
		return this.responseCase_ == 1;
	}

	public static final class GenericLoginResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
		private GenericLoginResponseBuilder() {
			super(Responses$GenericLoginResponse.defaultInstanceForBuilder());
		}
	}

	public static enum ResponseCase {
		INITIAL_RESPONSE(1),
		FINAL_RESPONSE(2),
		ERROR(3),
		RESPONSE_NOT_SET(0);

		private final int value;

		private ResponseCase(int value) {
			this.value = value;
		}

		public static Responses$GenericLoginResponse.ResponseCase forNumber(int value) {
			switch (value) {
				case 0: {
					return RESPONSE_NOT_SET;
				}
				case 1: {
					return INITIAL_RESPONSE;
				}
				case 2: {
					return FINAL_RESPONSE;
				}
				case 3: {
					return ERROR;
				}
				default: {
					return null;
				}
			}
		}
	}
}
