package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BulkAccountV2OuterClass$Period extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final int END_FIELD_NUMBER = 2;
   private static volatile Parser PARSER;
   public static final int START_FIELD_NUMBER = 1;
   private static final BulkAccountV2OuterClass$Period DEFAULT_INSTANCE = new BulkAccountV2OuterClass$Period();
   private String start_ = "";
   private String end_ = "";

   static {
      GeneratedMessageLite.registerDefaultInstance(BulkAccountV2OuterClass$Period.class, DEFAULT_INSTANCE);
   }

   public static BulkAccountV2OuterClass$Period.Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static BulkAccountV2OuterClass$Period parseDelimitedFrom(java.io.InputStream from) throws IOException {
      return (BulkAccountV2OuterClass$Period)parseDelimitedFrom(DEFAULT_INSTANCE, from);
   }

   public static BulkAccountV2OuterClass$Period parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$Period)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Builder newBuilder(BulkAccountV2OuterClass$Period prototype) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static BulkAccountV2OuterClass$Period parseDelimitedFrom(java.io.InputStream from, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BulkAccountV2OuterClass$Period)parseDelimitedFrom(DEFAULT_INSTANCE, from, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$Period parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$Period)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$Period parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$Period)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static BulkAccountV2OuterClass$Period parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$Period)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$Period parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$Period)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static BulkAccountV2OuterClass$Period parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$Period)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$Period parseFrom(java.io.InputStream input) throws IOException {
      return (BulkAccountV2OuterClass$Period)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static BulkAccountV2OuterClass$Period parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BulkAccountV2OuterClass$Period)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$Period parseFrom(CodedInputStream input) throws IOException {
      return (BulkAccountV2OuterClass$Period)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static BulkAccountV2OuterClass$Period parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BulkAccountV2OuterClass$Period)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   private BulkAccountV2OuterClass$Period() {
   }

   private void clearEnd() {
      this.end_ = getDefaultInstance().getEnd();
   }

   private void clearStart() {
      this.start_ = getDefaultInstance().getStart();
   }

   public static BulkAccountV2OuterClass$Period getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static BulkAccountV2OuterClass$Period defaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setEnd(String value) {
      value.getClass();
      this.end_ = value;
   }

   private void setEndBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.end_ = value.toStringUtf8();
   }

   private void setStart(String value) {
      value.getClass();
      this.start_ = value;
   }

   private void setStartBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.start_ = value.toStringUtf8();
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new BulkAccountV2OuterClass$Period();
         case NEW_BUILDER:
            return new Builder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"start_", "end_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208", objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized (BulkAccountV2OuterClass$Period.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public String getEnd() {
      return this.end_;
   }

   public ByteString getEndBytes() {
      return ByteString.copyFromUtf8(this.end_);
   }

   public String getStart() {
      return this.start_;
   }

   public ByteString getStartBytes() {
      return ByteString.copyFromUtf8(this.start_);
   }

   public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
      private Builder() {
         super(BulkAccountV2OuterClass$Period.defaultInstanceForBuilder());
      }
   }
}
