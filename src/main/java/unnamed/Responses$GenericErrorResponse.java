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

public final class Responses$GenericErrorResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
	public static final int CODE_FIELD_NUMBER = 1;
	public static final int DETAILS_FIELD_NUMBER = 3;
	public static final int KEY_FIELD_NUMBER = 4;
	public static final int MESSAGE_FIELD_NUMBER = 2;
	private static volatile Parser PARSER;
	private static final Responses$GenericErrorResponse DEFAULT_INSTANCE = new Responses$GenericErrorResponse();
	private int code_;
	private String message_ = "";
	private String details_ = "";
	private String key_ = "";

	static {
		GeneratedMessageLite.registerDefaultInstance(Responses$GenericErrorResponse.class, DEFAULT_INSTANCE);
	}

	public static Responses$GenericErrorResponse.GenericErrorResponseBuilder newBuilder() {
		return (Responses$GenericErrorResponse.GenericErrorResponseBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public static Responses$GenericErrorResponse parseDelimitedFrom(InputStream stream) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
	}

	public static Responses$GenericErrorResponse parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
	}

	public static Responses$GenericErrorResponse.GenericErrorResponseBuilder newBuilder(Responses$GenericErrorResponse response) {
		return (Responses$GenericErrorResponse.GenericErrorResponseBuilder) DEFAULT_INSTANCE.createBuilder(response);
	}

	public static Responses$GenericErrorResponse parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
	}

	public static Responses$GenericErrorResponse parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
	}

	public static Responses$GenericErrorResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
	}

	public static Responses$GenericErrorResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
	}

	public static Responses$GenericErrorResponse parseFrom(byte[] bs) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs);
	}

	public static Responses$GenericErrorResponse parseFrom(byte[] bs, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs, extensionRegistry);
	}

	public static Responses$GenericErrorResponse parseFrom(InputStream stream) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
	}

	public static Responses$GenericErrorResponse parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
	}

	public static Responses$GenericErrorResponse parseFrom(CodedInputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static Responses$GenericErrorResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	private Responses$GenericErrorResponse() {
	}

	private void clearCode() {
		this.code_ = 0;
	}

	private void clearDetails() {
		this.details_ = getDefaultInstance().getDetails();
	}

	private void clearKey() {
		this.key_ = getDefaultInstance().getKey();
	}

	private void clearMessage() {
		this.message_ = getDefaultInstance().getMessage();
	}

	public static Responses$GenericErrorResponse getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	static Responses$GenericErrorResponse defaultInstanceForBuilder() {
		return DEFAULT_INSTANCE;
	}

	public static Parser parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	private void setCode(int code) {
		this.code_ = code;
	}

	private void setDetails(String details) {
		details.getClass();
		this.details_ = details;
	}

	private void setDetailsBytes(ByteString byteString) {
		AbstractMessageLite.checkByteStringIsUtf8(byteString);
		this.details_ = byteString.toStringUtf8();
	}

	private void setKey(String key) {
		key.getClass();
		this.key_ = key;
	}

	private void setKeyBytes(ByteString byteString) {
		AbstractMessageLite.checkByteStringIsUtf8(byteString);
		this.key_ = byteString.toStringUtf8();
	}

	private void setMessage(String message) {
		message.getClass();
		this.message_ = message;
	}

	private void setMessageBytes(ByteString byteString) {
		AbstractMessageLite.checkByteStringIsUtf8(byteString);
		this.message_ = byteString.toStringUtf8();
	}

	@Override
	protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object extra) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new Responses$GenericErrorResponse();
			}
			case NEW_BUILDER: {
				return new Responses$GenericErrorResponse.GenericErrorResponseBuilder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[]{"code_", "message_", "details_", "key_"};
				String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208";
				return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				Parser parser = PARSER;
				if (parser == null) {
					Parser newParser;
					synchronized (Responses$GenericErrorResponse.class) {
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

	public int getCode() {
		return this.code_;
	}

	public String getDetails() {
		return this.details_;
	}

	public ByteString getDetailsBytes() {
		return ByteString.copyFromUtf8(this.details_);
	}

	public String getKey() {
		return this.key_;
	}

	public ByteString getKeyBytes() {
		return ByteString.copyFromUtf8(this.key_);
	}

	public String getMessage() {
		return this.message_;
	}

	public ByteString getMessageBytes() {
		return ByteString.copyFromUtf8(this.message_);
	}

	public static final class GenericErrorResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
		private GenericErrorResponseBuilder() {
			super(Responses$GenericErrorResponse.defaultInstanceForBuilder());
		}
	}
}
