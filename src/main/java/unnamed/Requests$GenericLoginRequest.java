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

public final class Requests$GenericLoginRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final int FINAL_REQUEST_FIELD_NUMBER = 2;
   public static final int INITIAL_REQUEST_FIELD_NUMBER = 1;
   private static final Requests$GenericLoginRequest DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   // Value of the "request" oneof; requestCase_ tells which member it holds (0 = none).
   private Object request_;
   private int requestCase_ = 0;

   static {
      Requests$GenericLoginRequest instance = new Requests$GenericLoginRequest();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(Requests$GenericLoginRequest.class, instance);
   }

   private Requests$GenericLoginRequest() {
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

   public static Requests$GenericLoginRequest.LoginRequestBuilder newBuilder() {
      return (Requests$GenericLoginRequest.LoginRequestBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Requests$GenericLoginRequest.LoginRequestBuilder newBuilder(Requests$GenericLoginRequest prototype) {
      return (Requests$GenericLoginRequest.LoginRequestBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Requests$GenericLoginRequest parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Requests$GenericLoginRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Requests$GenericLoginRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Requests$GenericLoginRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Requests$GenericLoginRequest parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Requests$GenericLoginRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Requests$GenericLoginRequest parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Requests$GenericLoginRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Requests$GenericLoginRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Requests$GenericLoginRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Requests$GenericLoginRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Requests$GenericLoginRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public static Requests$GenericLoginRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Lets the builder set the oneof on the message it is editing.
   static void applyFinalRequest(Requests$GenericLoginRequest message, Requests$FinalRequest value) {
      message.setFinalRequest(value);
   }

   static void applyInitialRequest(Requests$GenericLoginRequest message, Requests$InitialRequest value) {
      message.setInitialRequest(value);
   }

   static Requests$GenericLoginRequest defaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
   }

   private void mergeFinalRequest(Requests$FinalRequest request) {
      request.getClass();
      if (this.requestCase_ == 2 && this.request_ != Requests$FinalRequest.getDefaultInstance()) {
         this.request_ = Requests$FinalRequest.newBuilder((Requests$FinalRequest)this.request_).mergeFrom(request).buildPartial();
      } else {
         this.request_ = request;
      }

      this.requestCase_ = 2;
   }

   private void mergeInitialRequest(Requests$InitialRequest request) {
      request.getClass();
      if (this.requestCase_ == 1 && this.request_ != Requests$InitialRequest.getDefaultInstance()) {
         this.request_ = Requests$InitialRequest.newBuilder((Requests$InitialRequest)this.request_).mergeFrom(request).buildPartial();
      } else {
         this.request_ = request;
      }

      this.requestCase_ = 1;
   }

   private void setFinalRequest(Requests$FinalRequest request) {
      request.getClass();
      this.request_ = request;
      this.requestCase_ = 2;
   }

   private void setInitialRequest(Requests$InitialRequest request) {
      request.getClass();
      this.request_ = request;
      this.requestCase_ = 1;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
      case NEW_MUTABLE_INSTANCE:
         return new Requests$GenericLoginRequest();
      case NEW_BUILDER:
         return new Requests$GenericLoginRequest.LoginRequestBuilder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"request_", "requestCase_", Requests$InitialRequest.class, Requests$FinalRequest.class};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         Parser parser = PARSER;
         if (parser == null) {
            Parser created;
            synchronized (Requests$GenericLoginRequest.class) {
               created = PARSER;
               if (created == null) {
                  created = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = created;
               }
            }
            return created;
         }

         return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public Requests$FinalRequest getFinalRequest() {
      return this.requestCase_ == 2 ? (Requests$FinalRequest)this.request_ : Requests$FinalRequest.getDefaultInstance();
   }

   public Requests$InitialRequest getInitialRequest() {
      return this.requestCase_ == 1 ? (Requests$InitialRequest)this.request_ : Requests$InitialRequest.getDefaultInstance();
   }

   public Requests$GenericLoginRequest.LoginRequestCase getRequestCase() {
      return Requests$GenericLoginRequest.LoginRequestCase.fromNumber(this.requestCase_);
   }

   public boolean hasFinalRequest() {
      boolean present;
      if (this.requestCase_ == 2) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasInitialRequest() {
      boolean present;
      if (this.requestCase_ == 1) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public static final class LoginRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
      private LoginRequestBuilder() {
         super(Requests$GenericLoginRequest.defaultInstanceForBuilder());
      }

      public Requests$GenericLoginRequest.LoginRequestBuilder setFinalRequest(Requests$FinalRequest request) {
         this.copyOnWrite();
         Requests$GenericLoginRequest.applyFinalRequest((Requests$GenericLoginRequest)this.instance, request);
         return this;
      }

      public Requests$GenericLoginRequest.LoginRequestBuilder setInitialRequest(Requests$InitialRequest.InitialRequestBuilder builder) {
         this.copyOnWrite();
         Requests$GenericLoginRequest.applyInitialRequest((Requests$GenericLoginRequest)this.instance, builder.build());
         return this;
      }
   }

   public static enum LoginRequestCase {
      INITIAL_REQUEST(1),
      FINAL_REQUEST(2),
      REQUEST_NOT_SET(0);

      private final int number;

      private LoginRequestCase(int number) {
         this.number = number;
      }

      public static Requests$GenericLoginRequest.LoginRequestCase fromNumber(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : FINAL_REQUEST;
            } else {
               return INITIAL_REQUEST;
            }
         } else {
            return REQUEST_NOT_SET;
         }
      }
   }
}
