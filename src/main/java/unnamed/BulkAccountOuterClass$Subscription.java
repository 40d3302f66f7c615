package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BulkAccountOuterClass$Subscription extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int AUTO_RENEW_FIELD_NUMBER = 2;
    public static final int CANCELABLE_FIELD_NUMBER = 4;
    public static final int CREATED_AT_FIELD_NUMBER = 11;
    public static final int CURRENCY_FIELD_NUMBER = 14;
    public static final int CURRENT_PERIOD_FIELD_NUMBER = 9;
    private static final BulkAccountOuterClass$Subscription DEFAULT_INSTANCE;

    public static final int IS_EXPIRED_FIELD_NUMBER = 16;
    public static final int NOW_FIELD_NUMBER = 13;
    private static volatile Parser PARSER = null;
    public static final int PERIOD_FIELD_NUMBER = 17;
    public static final int PLATFORM_FIELD_NUMBER = 7;
    public static final int PRICE_FIELD_NUMBER = 15;
    public static final int REACTIVATABLE_FIELD_NUMBER = 5;
    public static final int REFUNDED_FIELD_NUMBER = 1;
    public static final int REVOKABLE_FIELD_NUMBER = 3;
    public static final int STATUS_FIELD_NUMBER = 12;
    public static final int UPDATED_AT_FIELD_NUMBER = 8;
    public static final int VALID_UNTIL_FIELD_NUMBER = 10;
    public static final int VERBOSE_PLAN_NAME_FIELD_NUMBER = 6;
    private boolean autoRenew_;
    private boolean cancelable_;
    private BulkAccountOuterClass$CurrentPeriod currentPeriod_;
    private boolean isExpired_;
    private int period_;
    private float price_;
    private boolean reactivatable_;
    private boolean refunded_;
    private boolean revokable_;
    private int status_;
    private String verbosePlanName_ = "";
    private String platform_ = "";
    private String updatedAt_ = "";
    private String validUntil_ = "";
    private String createdAt_ = "";
    private String now_ = "";
    private String currency_ = "";

    public enum Period implements Internal.EnumLite {
        UNKNOWN_PERIOD(0),
        YEAR(1),
        MONTH(2),
        UNRECOGNIZED(-1);

        private static final Internal.EnumLiteMap converter = new Internal.EnumLiteMap() {
            @Override
            public Period findValueByNumber(int number) {
                return Period.forNumber(number);
            }
        };
        private final int number;

        private Period(int number) {
            this.number = number;
        }

        public static Period forNumber(int number) {
            if (number == 0) {
                return UNKNOWN_PERIOD;
            }
            if (number == 1) {
                return YEAR;
            }
            if (number != 2) {
                return null;
            }
            return MONTH;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private Builder() {
            super(BulkAccountOuterClass$Subscription.defaultInstance());
        }
    }

    static {
        BulkAccountOuterClass$Subscription subscription = new BulkAccountOuterClass$Subscription();
        DEFAULT_INSTANCE = subscription;
        GeneratedMessageLite.registerDefaultInstance(BulkAccountOuterClass$Subscription.class, subscription);
    }

    private BulkAccountOuterClass$Subscription() {
    }

    private void clearAutoRenew() {
        this.autoRenew_ = false;
    }

    private void clearCancelable() {
        this.cancelable_ = false;
    }

    private void clearCreatedAt() {
        this.createdAt_ = getDefaultInstance().getCreatedAt();
    }

    private void clearCurrency() {
        this.currency_ = getDefaultInstance().getCurrency();
    }

    private void clearCurrentPeriod() {
        this.currentPeriod_ = null;
    }

    private void clearIsExpired() {
        this.isExpired_ = false;
    }

    private void clearNow() {
        this.now_ = getDefaultInstance().getNow();
    }

    private void clearPeriod() {
        this.period_ = 0;
    }

    private void clearPlatform() {
        this.platform_ = getDefaultInstance().getPlatform();
    }

    private void clearPrice() {
        this.price_ = 0.0f;
    }

    private void clearReactivatable() {
        this.reactivatable_ = false;
    }

    private void clearRefunded() {
        this.refunded_ = false;
    }

    private void clearRevokable() {
        this.revokable_ = false;
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    private void clearUpdatedAt() {
        this.updatedAt_ = getDefaultInstance().getUpdatedAt();
    }

    private void clearValidUntil() {
        this.validUntil_ = getDefaultInstance().getValidUntil();
    }

    private void clearVerbosePlanName() {
        this.verbosePlanName_ = getDefaultInstance().getVerbosePlanName();
    }

    public static BulkAccountOuterClass$Subscription getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeCurrentPeriod(BulkAccountOuterClass$CurrentPeriod currentPeriod) {
        currentPeriod.getClass();
        BulkAccountOuterClass$CurrentPeriod existing = this.currentPeriod_;
        if (existing == null || existing == BulkAccountOuterClass$CurrentPeriod.getDefaultInstance()) {
            this.currentPeriod_ = currentPeriod;
        } else {
            this.currentPeriod_ = (BulkAccountOuterClass$CurrentPeriod) ((BulkAccountOuterClass$CurrentPeriod.CurrentPeriodBuilder) BulkAccountOuterClass$CurrentPeriod.newBuilder(this.currentPeriod_).mergeFrom(currentPeriod)).buildPartial();
        }
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAutoRenew(boolean value) {
        this.autoRenew_ = value;
    }

    private void setCancelable(boolean value) {
        this.cancelable_ = value;
    }

    private void setCreatedAt(String str) {
        str.getClass();
        this.createdAt_ = str;
    }

    private void setCreatedAtBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.createdAt_ = bytes.toStringUtf8();
    }

    private void setCurrency(String str) {
        str.getClass();
        this.currency_ = str;
    }

    private void setCurrencyBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.currency_ = bytes.toStringUtf8();
    }

    private void setCurrentPeriod(BulkAccountOuterClass$CurrentPeriod currentPeriod) {
        currentPeriod.getClass();
        this.currentPeriod_ = currentPeriod;
    }

    private void setIsExpired(boolean value) {
        this.isExpired_ = value;
    }

    private void setNow(String str) {
        str.getClass();
        this.now_ = str;
    }

    private void setNowBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.now_ = bytes.toStringUtf8();
    }

    private void setPeriod(Period period) {
        this.period_ = period.getNumber();
    }

    private void setPeriodValue(int value) {
        this.period_ = value;
    }

    private void setPlatform(String str) {
        str.getClass();
        this.platform_ = str;
    }

    private void setPlatformBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.platform_ = bytes.toStringUtf8();
    }

    private void setPrice(float value) {
        this.price_ = value;
    }

    private void setReactivatable(boolean value) {
        this.reactivatable_ = value;
    }

    private void setRefunded(boolean value) {
        this.refunded_ = value;
    }

    private void setRevokable(boolean value) {
        this.revokable_ = value;
    }

    private void setStatus(unnamed.SubscriptionStatus subscriptionStatus) {
        this.status_ = subscriptionStatus.getNumber();
    }

    private void setStatusValue(int value) {
        this.status_ = value;
    }

    private void setUpdatedAt(String str) {
        str.getClass();
        this.updatedAt_ = str;
    }

    private void setUpdatedAtBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.updatedAt_ = bytes.toStringUtf8();
    }

    private void setValidUntil(String str) {
        str.getClass();
        this.validUntil_ = str;
    }

    private void setValidUntilBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.validUntil_ = bytes.toStringUtf8();
    }

    private void setVerbosePlanName(String str) {
        str.getClass();
        this.verbosePlanName_ = str;
    }

    private void setVerbosePlanNameBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.verbosePlanName_ = bytes.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BulkAccountOuterClass$Subscription();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0011\u0000\u0000\u0001\u0011\u0011\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0208\u0007\u0208\b\u0208\t\t\n\u0208\u000b\u0208\f\f\r\u0208\u000e\u0208\u000f\u0001\u0010\u0007\u0011\f", new Object[]{"refunded_", "autoRenew_", "revokable_", "cancelable_", "reactivatable_", "verbosePlanName_", "platform_", "updatedAt_", "currentPeriod_", "validUntil_", "createdAt_", "status_", "now_", "currency_", "price_", "isExpired_", "period_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BulkAccountOuterClass$Subscription.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser created = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = created;
                            parser = created;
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

    public boolean getAutoRenew() {
        return this.autoRenew_;
    }

    public boolean getCancelable() {
        return this.cancelable_;
    }

    public String getCreatedAt() {
        return this.createdAt_;
    }

    public ByteString getCreatedAtBytes() {
        return ByteString.copyFromUtf8(this.createdAt_);
    }

    public String getCurrency() {
        return this.currency_;
    }

    public ByteString getCurrencyBytes() {
        return ByteString.copyFromUtf8(this.currency_);
    }

    public BulkAccountOuterClass$CurrentPeriod getCurrentPeriod() {
        BulkAccountOuterClass$CurrentPeriod currentPeriod = this.currentPeriod_;
        if (currentPeriod == null) {
            return BulkAccountOuterClass$CurrentPeriod.getDefaultInstance();
        }
        return currentPeriod;
    }

    public boolean getIsExpired() {
        return this.isExpired_;
    }

    public String getNow() {
        return this.now_;
    }

    public ByteString getNowBytes() {
        return ByteString.copyFromUtf8(this.now_);
    }

    public Period getPeriod() {
        Period period = Period.forNumber(this.period_);
        return period == null ? Period.UNRECOGNIZED : period;
    }

    public int getPeriodValue() {
        return this.period_;
    }

    public String getPlatform() {
        return this.platform_;
    }

    public ByteString getPlatformBytes() {
        return ByteString.copyFromUtf8(this.platform_);
    }

    public float getPrice() {
        return this.price_;
    }

    public boolean getReactivatable() {
        return this.reactivatable_;
    }

    public boolean getRefunded() {
        return this.refunded_;
    }

    public boolean getRevokable() {
        return this.revokable_;
    }

    public unnamed.SubscriptionStatus getStatus() {
        unnamed.SubscriptionStatus status = unnamed.SubscriptionStatus.forNumber(this.status_);
        return status == null ? unnamed.SubscriptionStatus.UNRECOGNIZED : status;
    }

    public int getStatusValue() {
        return this.status_;
    }

    public String getUpdatedAt() {
        return this.updatedAt_;
    }

    public ByteString getUpdatedAtBytes() {
        return ByteString.copyFromUtf8(this.updatedAt_);
    }

    public String getValidUntil() {
        return this.validUntil_;
    }

    public ByteString getValidUntilBytes() {
        return ByteString.copyFromUtf8(this.validUntil_);
    }

    public String getVerbosePlanName() {
        return this.verbosePlanName_;
    }

    public ByteString getVerbosePlanNameBytes() {
        return ByteString.copyFromUtf8(this.verbosePlanName_);
    }

    public boolean hasCurrentPeriod() {
        if (this.currentPeriod_ != null) {
            return true;
        }
        return false;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BulkAccountOuterClass$Subscription parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (BulkAccountOuterClass$Subscription) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BulkAccountOuterClass$Subscription parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (BulkAccountOuterClass$Subscription) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    static BulkAccountOuterClass$Subscription defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder(BulkAccountOuterClass$Subscription prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static BulkAccountOuterClass$Subscription parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (BulkAccountOuterClass$Subscription) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static BulkAccountOuterClass$Subscription parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BulkAccountOuterClass$Subscription) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static BulkAccountOuterClass$Subscription parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return (BulkAccountOuterClass$Subscription) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static BulkAccountOuterClass$Subscription parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BulkAccountOuterClass$Subscription) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static BulkAccountOuterClass$Subscription parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (BulkAccountOuterClass$Subscription) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static BulkAccountOuterClass$Subscription parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BulkAccountOuterClass$Subscription) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static BulkAccountOuterClass$Subscription parseFrom(InputStream inputStream) throws IOException {
        return (BulkAccountOuterClass$Subscription) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BulkAccountOuterClass$Subscription parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (BulkAccountOuterClass$Subscription) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static BulkAccountOuterClass$Subscription parseFrom(CodedInputStream input) throws IOException {
        return (BulkAccountOuterClass$Subscription) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BulkAccountOuterClass$Subscription parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (BulkAccountOuterClass$Subscription) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
