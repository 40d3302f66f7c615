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

public final class BulkAccountV2OuterClass$AccountV2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static final BulkAccountV2OuterClass$AccountV2 DEFAULT_INSTANCE = new BulkAccountV2OuterClass$AccountV2();
   public static final int ID_FIELD_NUMBER = 1;
   private int id_;
   public static final int USER_ID_FIELD_NUMBER = 2;
   private int userId_;
   public static final int IS_EMAIL_CONFIRMED_FIELD_NUMBER = 3;
   private boolean isEmailConfirmed_;
   public static final int NEED_TO_UPDATE_SUBSCRIPTION_FIELD_NUMBER = 4;
   private boolean needToUpdateSubscription_;
   public static final int PRO_MODE_FIELD_NUMBER = 5;
   private boolean proMode_;
   public static final int TWO_FACTOR_AUTH_FIELD_NUMBER = 6;
   private boolean twoFactorAuth_;
   public static final int TEAM_FIELD_NUMBER = 7;
   private boolean team_;
   public static final int FEATURE_TOGGLES_FIELD_NUMBER = 8;
   private BulkAccountV2OuterClass$AccountV2.FeatureToggles featureToggles_;
   public static final int UPDATED_AT_FIELD_NUMBER = 9;
   private String updatedAt_ = "";
   public static final int REGISTERED_AT_FIELD_NUMBER = 10;
   private String registeredAt_ = "";
   public static final int NOW_FIELD_NUMBER = 11;
   private String now_ = "";
   public static final int PLAN_TYPE_FIELD_NUMBER = 12;
   private String planType_ = "";
   public static final int USER_TYPE_FIELD_NUMBER = 13;
   private String userType_ = "";
   public static final int FULL_NAME_FIELD_NUMBER = 14;
   private String fullName_ = "";
   public static final int COMPANY_FIELD_NUMBER = 15;
   private String company_ = "";
   public static final int ADDRESS_FIELD_NUMBER = 16;
   private String address_ = "";
   public static final int COUNTRY_CODE_FIELD_NUMBER = 17;
   private String countryCode_ = "";
   public static final int CURRENT_PERIOD_FIELD_NUMBER = 18;
   private BulkAccountOuterClass$CurrentPeriod currentPeriod_;
   public static final int TEAM_DISPLAY_NAME_FIELD_NUMBER = 19;
   private String teamDisplayName_ = "";
   public static final int AUTHORIZED_FEATURES_FIELD_NUMBER = 20;
   private BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures authorizedFeatures_;
   public static final int EXPIRED_SCREEN_TYPE_FIELD_NUMBER = 21;
   private int expiredScreenType_;
   public static final int TAX_ID_FIELD_NUMBER = 22;
   private String taxId_ = "";
   public static final int IS_SUBSCRIBED_TO_MARKETING_EMAILS_FIELD_NUMBER = 23;
   private boolean isSubscribedToMarketingEmails_;
   public static final int HAS_SSO_FIELD_NUMBER = 24;
   private boolean hasSso_;
   public static final int EMAIL_FIELD_NUMBER = 25;
   private String email_ = "";
   public static final int PROMOTIONS_FIELD_NUMBER = 26;
   private BulkAccountV2OuterClass$AccountV2.Promotions promotions_;
   private static volatile Parser PARSER;

   private BulkAccountV2OuterClass$AccountV2() {
   }

   public int getId() {
      return this.id_;
   }

   private void setId(int value) {
      this.id_ = value;
   }

   private void clearId() {
      this.id_ = 0;
   }

   public int getUserId() {
      return this.userId_;
   }

   private void setUserId(int value) {
      this.userId_ = value;
   }

   private void clearUserId() {
      this.userId_ = 0;
   }

   public boolean getIsEmailConfirmed() {
      return this.isEmailConfirmed_;
   }

   private void setIsEmailConfirmed(boolean value) {
      this.isEmailConfirmed_ = value;
   }

   private void clearIsEmailConfirmed() {
      this.isEmailConfirmed_ = false;
   }

   public boolean getNeedToUpdateSubscription() {
      return this.needToUpdateSubscription_;
   }

   private void setNeedToUpdateSubscription(boolean value) {
      this.needToUpdateSubscription_ = value;
   }

   private void clearNeedToUpdateSubscription() {
      this.needToUpdateSubscription_ = false;
   }

   public boolean getProMode() {
      return this.proMode_;
   }

   private void setProMode(boolean value) {
      this.proMode_ = value;
   }

   private void clearProMode() {
      this.proMode_ = false;
   }

   public boolean getTwoFactorAuth() {
      return this.twoFactorAuth_;
   }

   private void setTwoFactorAuth(boolean value) {
      this.twoFactorAuth_ = value;
   }

   private void clearTwoFactorAuth() {
      this.twoFactorAuth_ = false;
   }

   public boolean getTeam() {
      return this.team_;
   }

   private void setTeam(boolean value) {
      this.team_ = value;
   }

   private void clearTeam() {
      this.team_ = false;
   }

   public boolean hasFeatureToggles() {
      return this.featureToggles_ != null;
   }

   public BulkAccountV2OuterClass$AccountV2.FeatureToggles getFeatureToggles() {
      return this.featureToggles_ == null ? BulkAccountV2OuterClass$AccountV2.FeatureToggles.getDefaultInstance() : this.featureToggles_;
   }

   private void setFeatureToggles(BulkAccountV2OuterClass$AccountV2.FeatureToggles value) {
      value.getClass();
      this.featureToggles_ = value;
   }

   private void mergeFeatureToggles(BulkAccountV2OuterClass$AccountV2.FeatureToggles value) {
      value.getClass();
      if (this.featureToggles_ != null && this.featureToggles_ != BulkAccountV2OuterClass$AccountV2.FeatureToggles.getDefaultInstance()) {
         this.featureToggles_ = (BulkAccountV2OuterClass$AccountV2.FeatureToggles)((BulkAccountV2OuterClass$AccountV2.FeatureToggles.FeatureTogglesBuilder)BulkAccountV2OuterClass$AccountV2.FeatureToggles.newBuilder(this.featureToggles_).mergeFrom(value)).buildPartial();
      } else {
         this.featureToggles_ = value;
      }
   }

   private void clearFeatureToggles() {
      this.featureToggles_ = null;
   }

   public String getUpdatedAt() {
      return this.updatedAt_;
   }

   public ByteString getUpdatedAtBytes() {
      return ByteString.copyFromUtf8(this.updatedAt_);
   }

   private void setUpdatedAt(String value) {
      value.getClass();
      this.updatedAt_ = value;
   }

   private void setUpdatedAtBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.updatedAt_ = value.toStringUtf8();
   }

   private void clearUpdatedAt() {
      this.updatedAt_ = getDefaultInstance().getUpdatedAt();
   }

   public String getRegisteredAt() {
      return this.registeredAt_;
   }

   public ByteString getRegisteredAtBytes() {
      return ByteString.copyFromUtf8(this.registeredAt_);
   }

   private void setRegisteredAt(String value) {
      value.getClass();
      this.registeredAt_ = value;
   }

   private void setRegisteredAtBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.registeredAt_ = value.toStringUtf8();
   }

   private void clearRegisteredAt() {
      this.registeredAt_ = getDefaultInstance().getRegisteredAt();
   }

   public String getNow() {
      return this.now_;
   }

   public ByteString getNowBytes() {
      return ByteString.copyFromUtf8(this.now_);
   }

   private void setNow(String value) {
      value.getClass();
      this.now_ = value;
   }

   private void setNowBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.now_ = value.toStringUtf8();
   }

   private void clearNow() {
      this.now_ = getDefaultInstance().getNow();
   }

   public String getPlanType() {
      return this.planType_;
   }

   public ByteString getPlanTypeBytes() {
      return ByteString.copyFromUtf8(this.planType_);
   }

   private void setPlanType(String value) {
      value.getClass();
      this.planType_ = value;
   }

   private void setPlanTypeBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.planType_ = value.toStringUtf8();
   }

   private void clearPlanType() {
      this.planType_ = getDefaultInstance().getPlanType();
   }

   public String getUserType() {
      return this.userType_;
   }

   public ByteString getUserTypeBytes() {
      return ByteString.copyFromUtf8(this.userType_);
   }

   private void setUserType(String value) {
      value.getClass();
      this.userType_ = value;
   }

   private void setUserTypeBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.userType_ = value.toStringUtf8();
   }

   private void clearUserType() {
      this.userType_ = getDefaultInstance().getUserType();
   }

   public String getFullName() {
      return this.fullName_;
   }

   public ByteString getFullNameBytes() {
      return ByteString.copyFromUtf8(this.fullName_);
   }

   private void setFullName(String value) {
      value.getClass();
      this.fullName_ = value;
   }

   private void setFullNameBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.fullName_ = value.toStringUtf8();
   }

   private void clearFullName() {
      this.fullName_ = getDefaultInstance().getFullName();
   }

   public String getCompany() {
      return this.company_;
   }

   public ByteString getCompanyBytes() {
      return ByteString.copyFromUtf8(this.company_);
   }

   private void setCompany(String value) {
      value.getClass();
      this.company_ = value;
   }

   private void setCompanyBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.company_ = value.toStringUtf8();
   }

   private void clearCompany() {
      this.company_ = getDefaultInstance().getCompany();
   }

   public String getAddress() {
      return this.address_;
   }

   public ByteString getAddressBytes() {
      return ByteString.copyFromUtf8(this.address_);
   }

   private void setAddress(String value) {
      value.getClass();
      this.address_ = value;
   }

   private void setAddressBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.address_ = value.toStringUtf8();
   }

   private void clearAddress() {
      this.address_ = getDefaultInstance().getAddress();
   }

   public String getCountryCode() {
      return this.countryCode_;
   }

   public ByteString getCountryCodeBytes() {
      return ByteString.copyFromUtf8(this.countryCode_);
   }

   private void setCountryCode(String value) {
      value.getClass();
      this.countryCode_ = value;
   }

   private void setCountryCodeBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.countryCode_ = value.toStringUtf8();
   }

   private void clearCountryCode() {
      this.countryCode_ = getDefaultInstance().getCountryCode();
   }

   public boolean hasCurrentPeriod() {
      return this.currentPeriod_ != null;
   }

   public BulkAccountOuterClass$CurrentPeriod getCurrentPeriod() {
      return this.currentPeriod_ == null ? BulkAccountOuterClass$CurrentPeriod.getDefaultInstance() : this.currentPeriod_;
   }

   private void setCurrentPeriod(BulkAccountOuterClass$CurrentPeriod value) {
      value.getClass();
      this.currentPeriod_ = value;
   }

   private void mergeCurrentPeriod(BulkAccountOuterClass$CurrentPeriod value) {
      value.getClass();
      if (this.currentPeriod_ != null && this.currentPeriod_ != BulkAccountOuterClass$CurrentPeriod.getDefaultInstance()) {
         this.currentPeriod_ = (BulkAccountOuterClass$CurrentPeriod)BulkAccountOuterClass$CurrentPeriod.newBuilder(this.currentPeriod_).mergeFrom(value).buildPartial();
      } else {
         this.currentPeriod_ = value;
      }
   }

   private void clearCurrentPeriod() {
      this.currentPeriod_ = null;
   }

   public String getTeamDisplayName() {
      return this.teamDisplayName_;
   }

   public ByteString getTeamDisplayNameBytes() {
      return ByteString.copyFromUtf8(this.teamDisplayName_);
   }

   private void setTeamDisplayName(String value) {
      value.getClass();
      this.teamDisplayName_ = value;
   }

   private void setTeamDisplayNameBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.teamDisplayName_ = value.toStringUtf8();
   }

   private void clearTeamDisplayName() {
      this.teamDisplayName_ = getDefaultInstance().getTeamDisplayName();
   }

   public boolean hasAuthorizedFeatures() {
      return this.authorizedFeatures_ != null;
   }

   public BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures getAuthorizedFeatures() {
      return this.authorizedFeatures_ == null ? BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures.getDefaultInstance() : this.authorizedFeatures_;
   }

   private void setAuthorizedFeatures(BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures value) {
      value.getClass();
      this.authorizedFeatures_ = value;
   }

   private void mergeAuthorizedFeatures(BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures value) {
      value.getClass();
      if (this.authorizedFeatures_ != null && this.authorizedFeatures_ != BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures.getDefaultInstance()) {
         this.authorizedFeatures_ = (BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures)((BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures.AuthorizedFeaturesBuilder)BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures.newBuilder(this.authorizedFeatures_).mergeFrom(value)).buildPartial();
      } else {
         this.authorizedFeatures_ = value;
      }
   }

   private void clearAuthorizedFeatures() {
      this.authorizedFeatures_ = null;
   }

   public int getExpiredScreenTypeValue() {
      return this.expiredScreenType_;
   }

   public BulkAccountV2OuterClass$AccountV2.ExpiredScreenType getExpiredScreenType() {
      BulkAccountV2OuterClass$AccountV2.ExpiredScreenType type = BulkAccountV2OuterClass$AccountV2.ExpiredScreenType.forNumber(this.expiredScreenType_);
      return type == null ? BulkAccountV2OuterClass$AccountV2.ExpiredScreenType.UNRECOGNIZED : type;
   }

   private void setExpiredScreenTypeValue(int value) {
      this.expiredScreenType_ = value;
   }

   private void setExpiredScreenType(BulkAccountV2OuterClass$AccountV2.ExpiredScreenType value) {
      this.expiredScreenType_ = value.getNumber();
   }

   private void clearExpiredScreenType() {
      this.expiredScreenType_ = 0;
   }

   public String getTaxId() {
      return this.taxId_;
   }

   public ByteString getTaxIdBytes() {
      return ByteString.copyFromUtf8(this.taxId_);
   }

   private void setTaxId(String value) {
      value.getClass();
      this.taxId_ = value;
   }

   private void setTaxIdBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.taxId_ = value.toStringUtf8();
   }

   private void clearTaxId() {
      this.taxId_ = getDefaultInstance().getTaxId();
   }

   public boolean getIsSubscribedToMarketingEmails() {
      return this.isSubscribedToMarketingEmails_;
   }

   private void setIsSubscribedToMarketingEmails(boolean value) {
      this.isSubscribedToMarketingEmails_ = value;
   }

   private void clearIsSubscribedToMarketingEmails() {
      this.isSubscribedToMarketingEmails_ = false;
   }

   public boolean getHasSso() {
      return this.hasSso_;
   }

   private void setHasSso(boolean value) {
      this.hasSso_ = value;
   }

   private void clearHasSso() {
      this.hasSso_ = false;
   }

   public String getEmail() {
      return this.email_;
   }

   public ByteString getEmailBytes() {
      return ByteString.copyFromUtf8(this.email_);
   }

   private void setEmail(String value) {
      value.getClass();
      this.email_ = value;
   }

   private void setEmailBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.email_ = value.toStringUtf8();
   }

   private void clearEmail() {
      this.email_ = getDefaultInstance().getEmail();
   }

   public boolean hasPromotions() {
      return this.promotions_ != null;
   }

   public BulkAccountV2OuterClass$AccountV2.Promotions getPromotions() {
      return this.promotions_ == null ? BulkAccountV2OuterClass$AccountV2.Promotions.getDefaultInstance() : this.promotions_;
   }

   private void setPromotions(BulkAccountV2OuterClass$AccountV2.Promotions value) {
      value.getClass();
      this.promotions_ = value;
   }

   private void mergePromotions(BulkAccountV2OuterClass$AccountV2.Promotions value) {
      value.getClass();
      if (this.promotions_ != null && this.promotions_ != BulkAccountV2OuterClass$AccountV2.Promotions.getDefaultInstance()) {
         this.promotions_ = (BulkAccountV2OuterClass$AccountV2.Promotions)((BulkAccountV2OuterClass$AccountV2.Promotions.PromotionsBuilder)BulkAccountV2OuterClass$AccountV2.Promotions.newBuilder(this.promotions_).mergeFrom(value)).buildPartial();
      } else {
         this.promotions_ = value;
      }
   }

   private void clearPromotions() {
      this.promotions_ = null;
   }

   public static BulkAccountV2OuterClass$AccountV2 parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$AccountV2)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static BulkAccountV2OuterClass$AccountV2 parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$AccountV2)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$AccountV2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$AccountV2)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static BulkAccountV2OuterClass$AccountV2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$AccountV2)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$AccountV2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$AccountV2)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static BulkAccountV2OuterClass$AccountV2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$AccountV2)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$AccountV2 parseFrom(InputStream input) throws IOException {
      return (BulkAccountV2OuterClass$AccountV2)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static BulkAccountV2OuterClass$AccountV2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BulkAccountV2OuterClass$AccountV2)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$AccountV2 parseDelimitedFrom(InputStream input) throws IOException {
      return (BulkAccountV2OuterClass$AccountV2)parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static BulkAccountV2OuterClass$AccountV2 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BulkAccountV2OuterClass$AccountV2)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$AccountV2 parseFrom(CodedInputStream input) throws IOException {
      return (BulkAccountV2OuterClass$AccountV2)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static BulkAccountV2OuterClass$AccountV2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BulkAccountV2OuterClass$AccountV2)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$AccountV2.AccountV2Builder newBuilder() {
      return (BulkAccountV2OuterClass$AccountV2.AccountV2Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static BulkAccountV2OuterClass$AccountV2.AccountV2Builder newBuilder(BulkAccountV2OuterClass$AccountV2 prototype) {
      return (BulkAccountV2OuterClass$AccountV2.AccountV2Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static BulkAccountV2OuterClass$AccountV2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static BulkAccountV2OuterClass$AccountV2 getDefaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new BulkAccountV2OuterClass$AccountV2();
      case NEW_BUILDER:
         return new BulkAccountV2OuterClass$AccountV2.AccountV2Builder();
      case BUILD_MESSAGE_INFO:
         // Field names in field-number order, matched by the encoded layout descriptor below
         Object[] objects = new Object[]{"id_", "userId_", "isEmailConfirmed_", "needToUpdateSubscription_", "proMode_", "twoFactorAuth_", "team_", "featureToggles_", "updatedAt_", "registeredAt_", "now_", "planType_", "userType_", "fullName_", "company_", "address_", "countryCode_", "currentPeriod_", "teamDisplayName_", "authorizedFeatures_", "expiredScreenType_", "taxId_", "isSubscribedToMarketingEmails_", "hasSso_", "email_", "promotions_"};
         String info = "\u0000\u001a\u0000\u0000\u0001\u001a\u001a\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007\b\t\t\u0208\n\u0208\u000b\u0208\f\u0208\r\u0208\u000e\u0208\u000f\u0208\u0010\u0208\u0011\u0208\u0012\t\u0013\u0208\u0014\t\u0015\f\u0016\u0208\u0017\u0007\u0018\u0007\u0019\u0208\u001a\t";
         return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(BulkAccountV2OuterClass$AccountV2.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

   static {
      GeneratedMessageLite.registerDefaultInstance(BulkAccountV2OuterClass$AccountV2.class, DEFAULT_INSTANCE);
   }

   public static final class Promotions extends GeneratedMessageLite implements MessageLiteOrBuilder {
      public static final int HAS_DESKTOP_DEVICE_FIELD_NUMBER = 1;
      private boolean hasDesktopDevice_;
      public static final int UPGRADE_TO_BUSINESS_VIA_VAULTS_FIELD_NUMBER = 2;
      private boolean upgradeToBusinessViaVaults_;
      public static final int UPGRADE_TO_BUSINESS_DIALOG_TYPE_FIELD_NUMBER = 3;
      private String upgradeToBusinessDialogType_ = "";
      public static final int FIRST_IMPORT_ON_DESKTOP_FIELD_NUMBER = 4;
      private boolean firstImportOnDesktop_;
      public static final int ENTERPRISE_TRIAL_FIELD_NUMBER = 5;
      private boolean enterpriseTrial_;
      public static final int SESSION_LOGS_BANNER_TYPE_FIELD_NUMBER = 6;
      private String sessionLogsBannerType_ = "";
      private static final BulkAccountV2OuterClass$AccountV2.Promotions DEFAULT_INSTANCE = new BulkAccountV2OuterClass$AccountV2.Promotions();
      private static volatile Parser PARSER;

      private Promotions() {
      }

      public boolean getHasDesktopDevice() {
         return this.hasDesktopDevice_;
      }

      private void setHasDesktopDevice(boolean value) {
         this.hasDesktopDevice_ = value;
      }

      private void clearHasDesktopDevice() {
         this.hasDesktopDevice_ = false;
      }

      public boolean getUpgradeToBusinessViaVaults() {
         return this.upgradeToBusinessViaVaults_;
      }

      private void setUpgradeToBusinessViaVaults(boolean value) {
         this.upgradeToBusinessViaVaults_ = value;
      }

      private void clearUpgradeToBusinessViaVaults() {
         this.upgradeToBusinessViaVaults_ = false;
      }

      public String getUpgradeToBusinessDialogType() {
         return this.upgradeToBusinessDialogType_;
      }

      public ByteString getUpgradeToBusinessDialogTypeBytes() {
         return ByteString.copyFromUtf8(this.upgradeToBusinessDialogType_);
      }

      private void setUpgradeToBusinessDialogType(String value) {
         value.getClass();
         this.upgradeToBusinessDialogType_ = value;
      }

      private void setUpgradeToBusinessDialogTypeBytes(ByteString value) {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.upgradeToBusinessDialogType_ = value.toStringUtf8();
      }

      private void clearUpgradeToBusinessDialogType() {
         this.upgradeToBusinessDialogType_ = getDefaultInstance().getUpgradeToBusinessDialogType();
      }

      public boolean getFirstImportOnDesktop() {
         return this.firstImportOnDesktop_;
      }

      private void setFirstImportOnDesktop(boolean value) {
         this.firstImportOnDesktop_ = value;
      }

      private void clearFirstImportOnDesktop() {
         this.firstImportOnDesktop_ = false;
      }

      public boolean getEnterpriseTrial() {
         return this.enterpriseTrial_;
      }

      private void setEnterpriseTrial(boolean value) {
         this.enterpriseTrial_ = value;
      }

      private void clearEnterpriseTrial() {
         this.enterpriseTrial_ = false;
      }

      public String getSessionLogsBannerType() {
         return this.sessionLogsBannerType_;
      }

      public ByteString getSessionLogsBannerTypeBytes() {
         return ByteString.copyFromUtf8(this.sessionLogsBannerType_);
      }

      private void setSessionLogsBannerType(String value) {
         value.getClass();
         this.sessionLogsBannerType_ = value;
      }

      private void setSessionLogsBannerTypeBytes(ByteString value) {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.sessionLogsBannerType_ = value.toStringUtf8();
      }

      private void clearSessionLogsBannerType() {
         this.sessionLogsBannerType_ = getDefaultInstance().getSessionLogsBannerType();
      }

      public static BulkAccountV2OuterClass$AccountV2.Promotions parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (BulkAccountV2OuterClass$AccountV2.Promotions)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static BulkAccountV2OuterClass$AccountV2.Promotions parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (BulkAccountV2OuterClass$AccountV2.Promotions)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static BulkAccountV2OuterClass$AccountV2.Promotions parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (BulkAccountV2OuterClass$AccountV2.Promotions)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static BulkAccountV2OuterClass$AccountV2.Promotions parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (BulkAccountV2OuterClass$AccountV2.Promotions)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static BulkAccountV2OuterClass$AccountV2.Promotions parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (BulkAccountV2OuterClass$AccountV2.Promotions)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static BulkAccountV2OuterClass$AccountV2.Promotions parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (BulkAccountV2OuterClass$AccountV2.Promotions)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static BulkAccountV2OuterClass$AccountV2.Promotions parseFrom(InputStream input) throws IOException {
         return (BulkAccountV2OuterClass$AccountV2.Promotions)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static BulkAccountV2OuterClass$AccountV2.Promotions parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (BulkAccountV2OuterClass$AccountV2.Promotions)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static BulkAccountV2OuterClass$AccountV2.Promotions parseDelimitedFrom(InputStream input) throws IOException {
         return (BulkAccountV2OuterClass$AccountV2.Promotions)parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static BulkAccountV2OuterClass$AccountV2.Promotions parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (BulkAccountV2OuterClass$AccountV2.Promotions)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static BulkAccountV2OuterClass$AccountV2.Promotions parseFrom(CodedInputStream input) throws IOException {
         return (BulkAccountV2OuterClass$AccountV2.Promotions)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static BulkAccountV2OuterClass$AccountV2.Promotions parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (BulkAccountV2OuterClass$AccountV2.Promotions)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static BulkAccountV2OuterClass$AccountV2.Promotions.PromotionsBuilder newBuilder() {
         return (BulkAccountV2OuterClass$AccountV2.Promotions.PromotionsBuilder)DEFAULT_INSTANCE.createBuilder();
      }

      public static BulkAccountV2OuterClass$AccountV2.Promotions.PromotionsBuilder newBuilder(BulkAccountV2OuterClass$AccountV2.Promotions prototype) {
         return (BulkAccountV2OuterClass$AccountV2.Promotions.PromotionsBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static BulkAccountV2OuterClass$AccountV2.Promotions getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      static BulkAccountV2OuterClass$AccountV2.Promotions getDefaultInstanceForBuilder() {
         return DEFAULT_INSTANCE;
      }

      public static Parser parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new BulkAccountV2OuterClass$AccountV2.Promotions();
         case NEW_BUILDER:
            return new BulkAccountV2OuterClass$AccountV2.Promotions.PromotionsBuilder();
         case BUILD_MESSAGE_INFO:
            // Field names in field-number order, matched by the encoded layout descriptor below
            Object[] objects = new Object[]{"hasDesktopDevice_", "upgradeToBusinessViaVaults_", "upgradeToBusinessDialogType_", "firstImportOnDesktop_", "enterpriseTrial_", "sessionLogsBannerType_"};
            String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0208\u0004\u0007\u0005\u0007\u0006\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(BulkAccountV2OuterClass$AccountV2.Promotions.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

      static {
         GeneratedMessageLite.registerDefaultInstance(BulkAccountV2OuterClass$AccountV2.Promotions.class, DEFAULT_INSTANCE);
      }

      public static final class PromotionsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
         private PromotionsBuilder() {
            super(BulkAccountV2OuterClass$AccountV2.Promotions.getDefaultInstanceForBuilder());
         }
      }
   }

   public static final class AuthorizedFeatures extends GeneratedMessageLite implements MessageLiteOrBuilder {
      public static final int SHOW_CREATE_TEAM_PROMOTIONS_FIELD_NUMBER = 1;
      private boolean showCreateTeamPromotions_;
      public static final int SHOW_BELL_FIELD_NUMBER = 2;
      private boolean showBell_;
      public static final int SHOW_GITHUB_ACCOUNT_SECTION_FIELD_NUMBER = 3;
      private boolean showGithubAccountSection_;
      public static final int SHOW_SUBSCRIPTION_SECTION_FIELD_NUMBER = 4;
      private boolean showSubscriptionSection_;
      public static final int SHOW_TRIAL_SECTION_FIELD_NUMBER = 5;
      private boolean showTrialSection_;
      public static final int SHOW_TEAM_MEMBER_ACTIVATION_INTO_IDENTITIES_TOUR_FIELD_NUMBER = 6;
      private boolean showTeamMemberActivationIntoIdentitiesTour_;
      public static final int SHOW_POP_UP_ONBOARDING_TOUR_FIELD_NUMBER = 7;
      private boolean showPopUpOnboardingTour_;
      public static final int GENERATE_MULTI_KEY_PAIR_FIELD_NUMBER = 8;
      private boolean generateMultiKeyPair_;
      public static final int SHOW_PRESENCE_EFFECT_FIELD_NUMBER = 9;
      private boolean showPresenceEffect_;
      public static final int SHOW_MULTI_KEY_PROMOTION_FIELD_NUMBER = 10;
      private boolean showMultiKeyPromotion_;
      public static final int AVAILABLE_GITHUB_PARTNERSHIP_FIELD_NUMBER = 11;
      private boolean availableGithubPartnership_;
      public static final int IS_ELIGIBLE_FOR_TRIAL_EXTEND_FIELD_NUMBER = 12;
      private boolean isEligibleForTrialExtend_;
      public static final int ESSO_AVAILABLE_FIELD_NUMBER = 13;
      private boolean essoAvailable_;
      public static final int SHELL_ASSIST_FIELD_NUMBER = 14;
      private boolean shellAssist_;
      public static final int MULTIPLE_VAULTS_FIELD_NUMBER = 15;
      private boolean multipleVaults_;
      public static final int WEBSOCKET_SYNC_FIELD_NUMBER = 16;
      private boolean websocketSync_;
      public static final int HAS_API_BRIDGES_FIELD_NUMBER = 17;
      private boolean hasApiBridges_;
      private static final BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures DEFAULT_INSTANCE = new BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures();
      private static volatile Parser PARSER;

      private AuthorizedFeatures() {
      }

      public boolean getShowCreateTeamPromotions() {
         return this.showCreateTeamPromotions_;
      }

      private void setShowCreateTeamPromotions(boolean value) {
         this.showCreateTeamPromotions_ = value;
      }

      private void clearShowCreateTeamPromotions() {
         this.showCreateTeamPromotions_ = false;
      }

      public boolean getShowBell() {
         return this.showBell_;
      }

      private void setShowBell(boolean value) {
         this.showBell_ = value;
      }

      private void clearShowBell() {
         this.showBell_ = false;
      }

      public boolean getShowGithubAccountSection() {
         return this.showGithubAccountSection_;
      }

      private void setShowGithubAccountSection(boolean value) {
         this.showGithubAccountSection_ = value;
      }

      private void clearShowGithubAccountSection() {
         this.showGithubAccountSection_ = false;
      }

      public boolean getShowSubscriptionSection() {
         return this.showSubscriptionSection_;
      }

      private void setShowSubscriptionSection(boolean value) {
         this.showSubscriptionSection_ = value;
      }

      private void clearShowSubscriptionSection() {
         this.showSubscriptionSection_ = false;
      }

      public boolean getShowTrialSection() {
         return this.showTrialSection_;
      }

      private void setShowTrialSection(boolean value) {
         this.showTrialSection_ = value;
      }

      private void clearShowTrialSection() {
         this.showTrialSection_ = false;
      }

      public boolean getShowTeamMemberActivationIntoIdentitiesTour() {
         return this.showTeamMemberActivationIntoIdentitiesTour_;
      }

      private void setShowTeamMemberActivationIntoIdentitiesTour(boolean value) {
         this.showTeamMemberActivationIntoIdentitiesTour_ = value;
      }

      private void clearShowTeamMemberActivationIntoIdentitiesTour() {
         this.showTeamMemberActivationIntoIdentitiesTour_ = false;
      }

      public boolean getShowPopUpOnboardingTour() {
         return this.showPopUpOnboardingTour_;
      }

      private void setShowPopUpOnboardingTour(boolean value) {
         this.showPopUpOnboardingTour_ = value;
      }

      private void clearShowPopUpOnboardingTour() {
         this.showPopUpOnboardingTour_ = false;
      }

      public boolean getGenerateMultiKeyPair() {
         return this.generateMultiKeyPair_;
      }

      private void setGenerateMultiKeyPair(boolean value) {
         this.generateMultiKeyPair_ = value;
      }

      private void clearGenerateMultiKeyPair() {
         this.generateMultiKeyPair_ = false;
      }

      public boolean getShowPresenceEffect() {
         return this.showPresenceEffect_;
      }

      private void setShowPresenceEffect(boolean value) {
         this.showPresenceEffect_ = value;
      }

      private void clearShowPresenceEffect() {
         this.showPresenceEffect_ = false;
      }

      public boolean getShowMultiKeyPromotion() {
         return this.showMultiKeyPromotion_;
      }

      private void setShowMultiKeyPromotion(boolean value) {
         this.showMultiKeyPromotion_ = value;
      }

      private void clearShowMultiKeyPromotion() {
         this.showMultiKeyPromotion_ = false;
      }

      public boolean getAvailableGithubPartnership() {
         return this.availableGithubPartnership_;
      }

      private void setAvailableGithubPartnership(boolean value) {
         this.availableGithubPartnership_ = value;
      }

      private void clearAvailableGithubPartnership() {
         this.availableGithubPartnership_ = false;
      }

      public boolean getIsEligibleForTrialExtend() {
         return this.isEligibleForTrialExtend_;
      }

      private void setIsEligibleForTrialExtend(boolean value) {
         this.isEligibleForTrialExtend_ = value;
      }

      private void clearIsEligibleForTrialExtend() {
         this.isEligibleForTrialExtend_ = false;
      }

      public boolean getEssoAvailable() {
         return this.essoAvailable_;
      }

      private void setEssoAvailable(boolean value) {
         this.essoAvailable_ = value;
      }

      private void clearEssoAvailable() {
         this.essoAvailable_ = false;
      }

      public boolean getShellAssist() {
         return this.shellAssist_;
      }

      private void setShellAssist(boolean value) {
         this.shellAssist_ = value;
      }

      private void clearShellAssist() {
         this.shellAssist_ = false;
      }

      public boolean getMultipleVaults() {
         return this.multipleVaults_;
      }

      private void setMultipleVaults(boolean value) {
         this.multipleVaults_ = value;
      }

      private void clearMultipleVaults() {
         this.multipleVaults_ = false;
      }

      public boolean getWebsocketSync() {
         return this.websocketSync_;
      }

      private void setWebsocketSync(boolean value) {
         this.websocketSync_ = value;
      }

      private void clearWebsocketSync() {
         this.websocketSync_ = false;
      }

      public boolean getHasApiBridges() {
         return this.hasApiBridges_;
      }

      private void setHasApiBridges(boolean value) {
         this.hasApiBridges_ = value;
      }

      private void clearHasApiBridges() {
         this.hasApiBridges_ = false;
      }

      public static BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures parseFrom(InputStream input) throws IOException {
         return (BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures parseDelimitedFrom(InputStream input) throws IOException {
         return (BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures)parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures parseFrom(CodedInputStream input) throws IOException {
         return (BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures.AuthorizedFeaturesBuilder newBuilder() {
         return (BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures.AuthorizedFeaturesBuilder)DEFAULT_INSTANCE.createBuilder();
      }

      public static BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures.AuthorizedFeaturesBuilder newBuilder(BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures prototype) {
         return (BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures.AuthorizedFeaturesBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      static BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures getDefaultInstanceForBuilder() {
         return DEFAULT_INSTANCE;
      }

      public static Parser parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures();
         case NEW_BUILDER:
            return new BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures.AuthorizedFeaturesBuilder();
         case BUILD_MESSAGE_INFO:
            // Field names in field-number order, matched by the encoded layout descriptor below
            Object[] objects = new Object[]{"showCreateTeamPromotions_", "showBell_", "showGithubAccountSection_", "showSubscriptionSection_", "showTrialSection_", "showTeamMemberActivationIntoIdentitiesTour_", "showPopUpOnboardingTour_", "generateMultiKeyPair_", "showPresenceEffect_", "showMultiKeyPromotion_", "availableGithubPartnership_", "isEligibleForTrialExtend_", "essoAvailable_", "shellAssist_", "multipleVaults_", "websocketSync_", "hasApiBridges_"};
            String info = "\u0000\u0011\u0000\u0000\u0001\u0011\u0011\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007\b\u0007\t\u0007\n\u0007\u000b\u0007\f\u0007\r\u0007\u000e\u0007\u000f\u0007\u0010\u0007\u0011\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

      static {
         GeneratedMessageLite.registerDefaultInstance(BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures.class, DEFAULT_INSTANCE);
      }

      public static final class AuthorizedFeaturesBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
         private AuthorizedFeaturesBuilder() {
            super(BulkAccountV2OuterClass$AccountV2.AuthorizedFeatures.getDefaultInstanceForBuilder());
         }
      }
   }

   public static enum ExpiredScreenType implements Internal.EnumLite {
      UNKNOWN_TYPE(0),
      TRIAL(1),
      PREMIUM(2),
      TEAM_OWNER(3),
      TRIAL_TEAM_OWNER(4),
      GITHUB_STUDENT(5),
      GITHUB_TEACHER(6),
      TEAM_MEMBER(7),
      TRIAL_TEAM_OWNER_WITHOUT_MEMBERS_AND_SHARED_GROUPS(8),
      SUBSCRIBED_TRIAL_TEAM_OWNER(9),
      SUBSCRIBED_TRIAL_TEAM_OWNER_WITHOUT_MEMBERS_AND_SHARED_GROUPS(10),
      TEAM_TRIAL_OWNER_AWAITING_DOWNGRADE(11),
      ENTERPRISE(12),
      GITHUB_TEAM_OWNER(13),
      UNRECOGNIZED(-1);

      private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
         @Override
         public BulkAccountV2OuterClass$AccountV2.ExpiredScreenType findValueByNumber(int number) {
            return BulkAccountV2OuterClass$AccountV2.ExpiredScreenType.forNumber(number);
         }
      };
      private final int number;

      @Override
      public final int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.number;
         }
      }

      public static BulkAccountV2OuterClass$AccountV2.ExpiredScreenType forNumber(int value) {
         switch(value) {
         case 0:
            return UNKNOWN_TYPE;
         case 1:
            return TRIAL;
         case 2:
            return PREMIUM;
         case 3:
            return TEAM_OWNER;
         case 4:
            return TRIAL_TEAM_OWNER;
         case 5:
            return GITHUB_STUDENT;
         case 6:
            return GITHUB_TEACHER;
         case 7:
            return TEAM_MEMBER;
         case 8:
            return TRIAL_TEAM_OWNER_WITHOUT_MEMBERS_AND_SHARED_GROUPS;
         case 9:
            return SUBSCRIBED_TRIAL_TEAM_OWNER;
         case 10:
            return SUBSCRIBED_TRIAL_TEAM_OWNER_WITHOUT_MEMBERS_AND_SHARED_GROUPS;
         case 11:
            return TEAM_TRIAL_OWNER_AWAITING_DOWNGRADE;
         case 12:
            return ENTERPRISE;
         case 13:
            return GITHUB_TEAM_OWNER;
         default:
            return null;
         }
      }

      private ExpiredScreenType(int number) {
         this.number = number;
      }
   }

   public static final class FeatureToggles extends GeneratedMessageLite implements MessageLiteOrBuilder {
      public static final int ENCRYPTION_SCHEMA_FIELD_NUMBER = 1;
      private int encryptionSchema_;
      private static final BulkAccountV2OuterClass$AccountV2.FeatureToggles DEFAULT_INSTANCE = new BulkAccountV2OuterClass$AccountV2.FeatureToggles();
      private static volatile Parser PARSER;

      private FeatureToggles() {
      }

      public int getEncryptionSchemaValue() {
         return this.encryptionSchema_;
      }

      public EncryptionSchema getEncryptionSchema() {
         EncryptionSchema schema = EncryptionSchema.forNumber(this.encryptionSchema_);
         return schema == null ? EncryptionSchema.UNRECOGNIZED : schema;
      }

      private void setEncryptionSchemaValue(int value) {
         this.encryptionSchema_ = value;
      }

      private void setEncryptionSchema(EncryptionSchema value) {
         this.encryptionSchema_ = value.getNumber();
      }

      private void clearEncryptionSchema() {
         this.encryptionSchema_ = 0;
      }

      public static BulkAccountV2OuterClass$AccountV2.FeatureToggles parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (BulkAccountV2OuterClass$AccountV2.FeatureToggles)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static BulkAccountV2OuterClass$AccountV2.FeatureToggles parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (BulkAccountV2OuterClass$AccountV2.FeatureToggles)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static BulkAccountV2OuterClass$AccountV2.FeatureToggles parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (BulkAccountV2OuterClass$AccountV2.FeatureToggles)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static BulkAccountV2OuterClass$AccountV2.FeatureToggles parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (BulkAccountV2OuterClass$AccountV2.FeatureToggles)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static BulkAccountV2OuterClass$AccountV2.FeatureToggles parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (BulkAccountV2OuterClass$AccountV2.FeatureToggles)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static BulkAccountV2OuterClass$AccountV2.FeatureToggles parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (BulkAccountV2OuterClass$AccountV2.FeatureToggles)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static BulkAccountV2OuterClass$AccountV2.FeatureToggles parseFrom(InputStream input) throws IOException {
         return (BulkAccountV2OuterClass$AccountV2.FeatureToggles)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static BulkAccountV2OuterClass$AccountV2.FeatureToggles parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (BulkAccountV2OuterClass$AccountV2.FeatureToggles)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static BulkAccountV2OuterClass$AccountV2.FeatureToggles parseDelimitedFrom(InputStream input) throws IOException {
         return (BulkAccountV2OuterClass$AccountV2.FeatureToggles)parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static BulkAccountV2OuterClass$AccountV2.FeatureToggles parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (BulkAccountV2OuterClass$AccountV2.FeatureToggles)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static BulkAccountV2OuterClass$AccountV2.FeatureToggles parseFrom(CodedInputStream input) throws IOException {
         return (BulkAccountV2OuterClass$AccountV2.FeatureToggles)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static BulkAccountV2OuterClass$AccountV2.FeatureToggles parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (BulkAccountV2OuterClass$AccountV2.FeatureToggles)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static BulkAccountV2OuterClass$AccountV2.FeatureToggles.FeatureTogglesBuilder newBuilder() {
         return (BulkAccountV2OuterClass$AccountV2.FeatureToggles.FeatureTogglesBuilder)DEFAULT_INSTANCE.createBuilder();
      }

      public static BulkAccountV2OuterClass$AccountV2.FeatureToggles.FeatureTogglesBuilder newBuilder(BulkAccountV2OuterClass$AccountV2.FeatureToggles prototype) {
         return (BulkAccountV2OuterClass$AccountV2.FeatureToggles.FeatureTogglesBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static BulkAccountV2OuterClass$AccountV2.FeatureToggles getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      static BulkAccountV2OuterClass$AccountV2.FeatureToggles getDefaultInstanceForBuilder() {
         return DEFAULT_INSTANCE;
      }

      public static Parser parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new BulkAccountV2OuterClass$AccountV2.FeatureToggles();
         case NEW_BUILDER:
            return new BulkAccountV2OuterClass$AccountV2.FeatureToggles.FeatureTogglesBuilder();
         case BUILD_MESSAGE_INFO:
            // Field names in field-number order, matched by the encoded layout descriptor below
            Object[] objects = new Object[]{"encryptionSchema_"};
            String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(BulkAccountV2OuterClass$AccountV2.FeatureToggles.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

      static {
         GeneratedMessageLite.registerDefaultInstance(BulkAccountV2OuterClass$AccountV2.FeatureToggles.class, DEFAULT_INSTANCE);
      }

      public static final class FeatureTogglesBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
         private FeatureTogglesBuilder() {
            super(BulkAccountV2OuterClass$AccountV2.FeatureToggles.getDefaultInstanceForBuilder());
         }
      }
   }

   public static final class AccountV2Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
      private AccountV2Builder() {
         super(BulkAccountV2OuterClass$AccountV2.getDefaultInstanceForBuilder());
      }
   }
}
