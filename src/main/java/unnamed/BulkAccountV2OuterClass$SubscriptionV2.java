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

public final class BulkAccountV2OuterClass$SubscriptionV2 extends GeneratedMessageLite<BulkAccountV2OuterClass$SubscriptionV2, BulkAccountV2OuterClass$SubscriptionV2.Builder>
    implements MessageLiteOrBuilder {
  public static final int AUTO_RENEW_FIELD_NUMBER = 2;
  public static final int CANCELABLE_FIELD_NUMBER = 4;
  public static final int CREATED_AT_FIELD_NUMBER = 11;
  public static final int CURRENCY_FIELD_NUMBER = 14;
  public static final int CURRENT_PERIOD_FIELD_NUMBER = 9;
  public static final int IS_EXPIRED_FIELD_NUMBER = 16;
  public static final int NOW_FIELD_NUMBER = 13;
  public static final int PERIOD_FIELD_NUMBER = 18;
  public static final int PLAN_TYPE_FIELD_NUMBER = 17;
  public static final int PLATFORM_FIELD_NUMBER = 7;
  public static final int PRICE_FIELD_NUMBER = 15;
  public static final int REACTIVATABLE_FIELD_NUMBER = 5;
  public static final int REFUNDED_FIELD_NUMBER = 1;
  public static final int REVOKABLE_FIELD_NUMBER = 3;
  public static final int STATUS_FIELD_NUMBER = 12;
  public static final int UPDATED_AT_FIELD_NUMBER = 8;
  public static final int VALID_UNTIL_FIELD_NUMBER = 10;
  public static final int VERBOSE_PLAN_NAME_FIELD_NUMBER = 6;
  private static final BulkAccountV2OuterClass$SubscriptionV2 DEFAULT_INSTANCE;
  private static volatile Parser<BulkAccountV2OuterClass$SubscriptionV2> PARSER;
  private boolean autoRenew_;
  private boolean cancelable_;
  private BulkAccountOuterClass$CurrentPeriod currentPeriod_;
  private boolean isExpired_;
  private int period_;
  private int planType_;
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
  
  static {
    DEFAULT_INSTANCE = new BulkAccountV2OuterClass$SubscriptionV2();
    GeneratedMessageLite.registerDefaultInstance(BulkAccountV2OuterClass$SubscriptionV2.class, DEFAULT_INSTANCE);
  }
  
  private BulkAccountV2OuterClass$SubscriptionV2() {}
  
  private void clearAutoRenew()
  {
    autoRenew_ = false;
  }
  
  private void clearCancelable()
  {
    cancelable_ = false;
  }
  
  private void clearCreatedAt()
  {
    createdAt_ = getDefaultInstance().getCreatedAt();
  }
  
  private void clearCurrency()
  {
    currency_ = getDefaultInstance().getCurrency();
  }
  
  private void clearCurrentPeriod()
  {
    currentPeriod_ = null;
  }
  
  private void clearIsExpired()
  {
    isExpired_ = false;
  }
  
  private void clearNow()
  {
    now_ = getDefaultInstance().getNow();
  }
  
  private void clearPeriod()
  {
    period_ = 0;
  }
  
  private void clearPlanType()
  {
    planType_ = 0;
  }
  
  private void clearPlatform()
  {
    platform_ = getDefaultInstance().getPlatform();
  }
  
  private void clearPrice()
  {
    price_ = 0.0F;
  }
  
  private void clearReactivatable()
  {
    reactivatable_ = false;
  }
  
  private void clearRefunded()
  {
    refunded_ = false;
  }
  
  private void clearRevokable()
  {
    revokable_ = false;
  }
  
  private void clearStatus()
  {
    status_ = 0;
  }
  
  private void clearUpdatedAt()
  {
    updatedAt_ = getDefaultInstance().getUpdatedAt();
  }
  
  private void clearValidUntil()
  {
    validUntil_ = getDefaultInstance().getValidUntil();
  }
  
  private void clearVerbosePlanName()
  {
    verbosePlanName_ = getDefaultInstance().getVerbosePlanName();
  }
  
  public static BulkAccountV2OuterClass$SubscriptionV2 getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  static BulkAccountV2OuterClass$SubscriptionV2 defaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  private void mergeCurrentPeriod(BulkAccountOuterClass$CurrentPeriod value)
  {
    value.getClass();
    BulkAccountOuterClass$CurrentPeriod current = currentPeriod_;
    
    if ((current != null) && (current != BulkAccountOuterClass$CurrentPeriod.getDefaultInstance())) {
      currentPeriod_ = (BulkAccountOuterClass$CurrentPeriod) ((BulkAccountOuterClass$CurrentPeriod.CurrentPeriodBuilder)BulkAccountOuterClass$CurrentPeriod.newBuilder(currentPeriod_).mergeFrom(value)).buildPartial();
    } else {
      currentPeriod_ = value;
    }
  }
  
  public static Parser<BulkAccountV2OuterClass$SubscriptionV2> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  private void setAutoRenew(boolean value)
  {
    autoRenew_ = value;
  }
  
  private void setCancelable(boolean value)
  {
    cancelable_ = value;
  }
  
  private void setCreatedAt(String value)
  {
    value.getClass();
    createdAt_ = value;
  }
  
  private void setCreatedAtBytes(ByteString bytes)
  {
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    createdAt_ = bytes.toStringUtf8();
  }
  
  private void setCurrency(String value)
  {
    value.getClass();
    currency_ = value;
  }
  
  private void setCurrencyBytes(ByteString bytes)
  {
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    currency_ = bytes.toStringUtf8();
  }
  
  private void setCurrentPeriod(BulkAccountOuterClass$CurrentPeriod value)
  {
    value.getClass();
    currentPeriod_ = value;
  }
  
  private void setIsExpired(boolean value)
  {
    isExpired_ = value;
  }
  
  private void setNow(String value)
  {
    value.getClass();
    now_ = value;
  }
  
  private void setNowBytes(ByteString bytes)
  {
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    now_ = bytes.toStringUtf8();
  }
  
  private void setPeriod(BulkAccountV2OuterClass$SubscriptionV2.Period value)
  {
    period_ = value.getNumber();
  }
  
  private void setPeriodValue(int value)
  {
    period_ = value;
  }
  
  private void setPlanType(BulkAccountV2OuterClass$SubscriptionV2.PlanType value)
  {
    planType_ = value.getNumber();
  }
  
  private void setPlanTypeValue(int value)
  {
    planType_ = value;
  }
  
  private void setPlatform(String value)
  {
    value.getClass();
    platform_ = value;
  }
  
  private void setPlatformBytes(ByteString bytes)
  {
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    platform_ = bytes.toStringUtf8();
  }
  
  private void setPrice(float value)
  {
    price_ = value;
  }
  
  private void setReactivatable(boolean value)
  {
    reactivatable_ = value;
  }
  
  private void setRefunded(boolean value)
  {
    refunded_ = value;
  }
  
  private void setRevokable(boolean value)
  {
    revokable_ = value;
  }
  
  private void setStatus(SubscriptionStatus value)
  {
    status_ = value.getNumber();
  }
  
  private void setStatusValue(int value)
  {
    status_ = value;
  }
  
  private void setUpdatedAt(String value)
  {
    value.getClass();
    updatedAt_ = value;
  }
  
  private void setUpdatedAtBytes(ByteString bytes)
  {
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    updatedAt_ = bytes.toStringUtf8();
  }
  
  private void setValidUntil(String value)
  {
    value.getClass();
    validUntil_ = value;
  }
  
  private void setValidUntilBytes(ByteString bytes)
  {
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    validUntil_ = bytes.toStringUtf8();
  }
  
  private void setVerbosePlanName(String value)
  {
    value.getClass();
    verbosePlanName_ = value;
  }
  
  private void setVerbosePlanNameBytes(ByteString bytes)
  {
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    verbosePlanName_ = bytes.toStringUtf8();
  }
  
  public static BulkAccountV2OuterClass$SubscriptionV2 parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  public static BulkAccountV2OuterClass$SubscriptionV2 parseFrom(ByteBuffer data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static Builder newBuilder()
  {
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }
  
  public static Builder newBuilder(BulkAccountV2OuterClass$SubscriptionV2 prototype)
  {
    return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
  }
  
  public static BulkAccountV2OuterClass$SubscriptionV2 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static BulkAccountV2OuterClass$SubscriptionV2 parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static BulkAccountV2OuterClass$SubscriptionV2 parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static BulkAccountV2OuterClass$SubscriptionV2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static BulkAccountV2OuterClass$SubscriptionV2 parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static BulkAccountV2OuterClass$SubscriptionV2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static BulkAccountV2OuterClass$SubscriptionV2 parseFrom(InputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static BulkAccountV2OuterClass$SubscriptionV2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static BulkAccountV2OuterClass$SubscriptionV2 parseFrom(CodedInputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static BulkAccountV2OuterClass$SubscriptionV2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method)
    {
    case NEW_MUTABLE_INSTANCE: 
      return new BulkAccountV2OuterClass$SubscriptionV2();
    case NEW_BUILDER: 
      return new Builder();
    case BUILD_MESSAGE_INFO: 
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0012\0\0\u0001\u0012\u0012\0\0\0\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0208\u0007\u0208\b\u0208\t\t\n\u0208\u000b\u0208\f\f\r\u0208\u000e\u0208\u000f\u0001\u0010\u0007\u0011\f\u0012\f", new Object[] { "refunded_", "autoRenew_", "revokable_", "cancelable_", "reactivatable_", "verbosePlanName_", "platform_", "updatedAt_", "currentPeriod_", "validUntil_", "createdAt_", "status_", "now_", "currency_", "price_", "isExpired_", "planType_", "period_" });
    case GET_DEFAULT_INSTANCE: 
      return DEFAULT_INSTANCE;
    case GET_PARSER: 
    {
      Parser<BulkAccountV2OuterClass$SubscriptionV2> parser = PARSER;
      if (parser == null) {
        synchronized (BulkAccountV2OuterClass$SubscriptionV2.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<BulkAccountV2OuterClass$SubscriptionV2>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: 
      return (byte) 1;
    case SET_MEMOIZED_IS_INITIALIZED: 
      return null;
    default: 
      throw new UnsupportedOperationException();
    }
  }
  
  public boolean getAutoRenew()
  {
    return autoRenew_;
  }
  
  public boolean getCancelable()
  {
    return cancelable_;
  }
  
  public String getCreatedAt()
  {
    return createdAt_;
  }
  
  public ByteString getCreatedAtBytes()
  {
    return ByteString.copyFromUtf8(createdAt_);
  }
  
  public String getCurrency()
  {
    return currency_;
  }
  
  public ByteString getCurrencyBytes()
  {
    return ByteString.copyFromUtf8(currency_);
  }
  
  public BulkAccountOuterClass$CurrentPeriod getCurrentPeriod()
  {
    BulkAccountOuterClass$CurrentPeriod current = currentPeriod_;
    
    if (current == null) {
      current = BulkAccountOuterClass$CurrentPeriod.getDefaultInstance();
    }
    return current;
  }
  
  public boolean getIsExpired()
  {
    return isExpired_;
  }
  
  public String getNow()
  {
    return now_;
  }
  
  public ByteString getNowBytes()
  {
    return ByteString.copyFromUtf8(now_);
  }
  
  public BulkAccountV2OuterClass$SubscriptionV2.Period getPeriod()
  {
    BulkAccountV2OuterClass$SubscriptionV2.Period period = BulkAccountV2OuterClass$SubscriptionV2.Period.forNumber(period_);
    
    if (period == null) {
      period = BulkAccountV2OuterClass$SubscriptionV2.Period.UNRECOGNIZED;
    }
    return period;
  }
  
  public int getPeriodValue()
  {
    return period_;
  }
  
  public BulkAccountV2OuterClass$SubscriptionV2.PlanType getPlanType()
  {
    BulkAccountV2OuterClass$SubscriptionV2.PlanType planType = BulkAccountV2OuterClass$SubscriptionV2.PlanType.forNumber(planType_);
    
    if (planType == null) {
      planType = BulkAccountV2OuterClass$SubscriptionV2.PlanType.UNRECOGNIZED;
    }
    return planType;
  }
  
  public int getPlanTypeValue()
  {
    return planType_;
  }
  
  public String getPlatform()
  {
    return platform_;
  }
  
  public ByteString getPlatformBytes()
  {
    return ByteString.copyFromUtf8(platform_);
  }
  
  public float getPrice()
  {
    return price_;
  }
  
  public boolean getReactivatable()
  {
    return reactivatable_;
  }
  
  public boolean getRefunded()
  {
    return refunded_;
  }
  
  public boolean getRevokable()
  {
    return revokable_;
  }
  
  public SubscriptionStatus getStatus()
  {
    SubscriptionStatus status = SubscriptionStatus.forNumber(status_);
    
    if (status == null) {
      status = SubscriptionStatus.UNRECOGNIZED;
    }
    return status;
  }
  
  public int getStatusValue()
  {
    return status_;
  }
  
  public String getUpdatedAt()
  {
    return updatedAt_;
  }
  
  public ByteString getUpdatedAtBytes()
  {
    return ByteString.copyFromUtf8(updatedAt_);
  }
  
  public String getValidUntil()
  {
    return validUntil_;
  }
  
  public ByteString getValidUntilBytes()
  {
    return ByteString.copyFromUtf8(validUntil_);
  }
  
  public String getVerbosePlanName()
  {
    return verbosePlanName_;
  }
  
  public ByteString getVerbosePlanNameBytes()
  {
    return ByteString.copyFromUtf8(verbosePlanName_);
  }
  
  public boolean hasCurrentPeriod()
  {
    boolean bool;
    if (currentPeriod_ != null) {
      bool = true;
    } else {
      bool = false;
    }
    return bool;
  }
  
  public static final class Builder
    extends GeneratedMessageLite.Builder<BulkAccountV2OuterClass$SubscriptionV2, Builder>
    implements MessageLiteOrBuilder
  {
    private Builder()
    {
      super(BulkAccountV2OuterClass$SubscriptionV2.defaultInstance());
    }
  }
  
  public static enum PlanType
    implements Internal.EnumLite
  {
    UNKNOWN(0),
    SINGLE(1),
    TEAM(2),
    TRIAL(3),
    TEAM_BUSINESS(4),
    UNRECOGNIZED(-1);
    
    private static final Internal.EnumLiteMap<PlanType> valueMap = new Internal.EnumLiteMap<PlanType>()
    {
      @Override
      public BulkAccountV2OuterClass$SubscriptionV2.PlanType findValueByNumber(int number)
      {
        return BulkAccountV2OuterClass$SubscriptionV2.PlanType.forNumber(number);
      }
    };
    private final int number;
    
    private PlanType(int value)
    {
      number = value;
    }
    
    public static BulkAccountV2OuterClass$SubscriptionV2.PlanType forNumber(int value)
    {
      if (value != 0)
      {
        if (value != 1)
        {
          if (value != 2)
          {
            if (value != 3)
            {
              if (value != 4) {
                return null;
              }
              return TEAM_BUSINESS;
            }
            return TRIAL;
          }
          return TEAM;
        }
        return SINGLE;
      }
      return UNKNOWN;
    }
    
    @Override
    public final int getNumber()
    {
      if (this != UNRECOGNIZED) {
        return number;
      }
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
  }
  
  public static enum Period
    implements Internal.EnumLite
  {
    UNKNOWN_PERIOD(0),
    YEAR(1),
    MONTH(2),
    UNRECOGNIZED(-1);
    
    private static final Internal.EnumLiteMap<Period> valueMap = new Internal.EnumLiteMap<Period>()
    {
      @Override
      public BulkAccountV2OuterClass$SubscriptionV2.Period findValueByNumber(int number)
      {
        return BulkAccountV2OuterClass$SubscriptionV2.Period.forNumber(number);
      }
    };
    private final int number;
    
    private Period(int value)
    {
      number = value;
    }
    
    public static BulkAccountV2OuterClass$SubscriptionV2.Period forNumber(int value)
    {
      if (value != 0)
      {
        if (value != 1)
        {
          if (value != 2) {
            return null;
          }
          return MONTH;
        }
        return YEAR;
      }
      return UNKNOWN_PERIOD;
    }
    
    @Override
    public final int getNumber()
    {
      if (this != UNRECOGNIZED) {
        return number;
      }
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
  }
}
