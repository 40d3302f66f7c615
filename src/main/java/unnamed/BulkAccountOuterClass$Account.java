package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BulkAccountOuterClass$Account extends GeneratedMessageLite<BulkAccountOuterClass$Account, BulkAccountOuterClass$Account.AccountBuilder> implements MessageLiteOrBuilder {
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
	private FeatureToggles featureToggles_;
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
	private AuthorizedFeatures authorizedFeatures_;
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
	private Promotions promotions_;
	public static final class FeatureToggles extends GeneratedMessageLite<FeatureToggles, FeatureToggles.FeatureTogglesBuilder> implements MessageLiteOrBuilder {
		private FeatureToggles() {}
		public static final int ENCRYPTION_SCHEMA_FIELD_NUMBER = 1;
		private int encryptionSchema_;
		
		public EncryptionSchema getEncryptionSchema() {
			EncryptionSchema result = EncryptionSchema.forNumber(this.encryptionSchema_);
			return result == null ? EncryptionSchema.UNRECOGNIZED : result;
		}
		private void setEncryptionSchema(EncryptionSchema value) {
			this.encryptionSchema_ = value.getNumber();
		}
		private void setEncryptionSchemaValue(int value) {
			this.encryptionSchema_ = value;
		}
		private void clearEncryptionSchema() {
			this.encryptionSchema_ = 0;
		}
		public int getEncryptionSchemaValue() {
			return this.encryptionSchema_;
		}
		@Override
		protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke arg0, Object arg1, Object arg2) {
			switch (arg0) {
				case NEW_MUTABLE_INSTANCE: {
					return new FeatureToggles();
				}
				case NEW_BUILDER: {
					return new FeatureTogglesBuilder();
				}
				case BUILD_MESSAGE_INFO: {
					final Object[] objects = new Object[1];
					objects[0] = "encryptionSchema_";
					return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					com.google.protobuf.Parser<FeatureToggles> parser = PARSER;
					if (parser == null) {
						synchronized (FeatureToggles.class) {
							parser = PARSER;
							if (parser == null) {
								parser = new GeneratedMessageLite.DefaultInstanceBasedParser<FeatureToggles>(DEFAULT_INSTANCE);
								PARSER = parser;
							}
						}
					}
					return parser;
				}
				case GET_MEMOIZED_IS_INITIALIZED: {
					return Byte.valueOf((byte)1);
				}
				case SET_MEMOIZED_IS_INITIALIZED: {
					return null;
				}
				default: {
					throw new UnsupportedOperationException();
				}
			}
		}
		public static FeatureToggles getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}
		public static final class FeatureTogglesBuilder extends GeneratedMessageLite.Builder<FeatureToggles, FeatureTogglesBuilder> implements MessageLiteOrBuilder {
			private FeatureTogglesBuilder() {
				super(FeatureToggles.defaultInstance());
			}
		}
		static FeatureToggles defaultInstance() {
			return DEFAULT_INSTANCE;
		}
		public static com.google.protobuf.Parser<FeatureToggles> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
		private static volatile Parser<FeatureToggles> PARSER;
		private static final FeatureToggles DEFAULT_INSTANCE = new FeatureToggles();
		static {
			GeneratedMessageLite.registerDefaultInstance(FeatureToggles.class, DEFAULT_INSTANCE);
		}
		public static FeatureToggles parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static FeatureToggles parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static FeatureToggles parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static FeatureToggles parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static FeatureToggles parseFrom(InputStream input) throws IOException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}
		public static FeatureToggles parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static FeatureToggles parseDelimitedFrom(InputStream input) throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static FeatureToggles parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static FeatureToggles parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}
		public static FeatureToggles parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static FeatureTogglesBuilder newBuilder() {
			return (FeatureTogglesBuilder)DEFAULT_INSTANCE.createBuilder();
		}
		public static FeatureTogglesBuilder newBuilder(FeatureToggles prototype) {
			return (FeatureTogglesBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
		}
		public static FeatureToggles parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static FeatureToggles parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
	}
	public static final class AuthorizedFeatures extends GeneratedMessageLite<AuthorizedFeatures, AuthorizedFeatures.AuthorizedFeaturesBuilder> implements MessageLiteOrBuilder {
		private AuthorizedFeatures() {}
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
		@Override
		protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke arg0, Object arg1, Object arg2) {
			switch (arg0) {
				case NEW_MUTABLE_INSTANCE: {
					return new AuthorizedFeatures();
				}
				case NEW_BUILDER: {
					return new AuthorizedFeaturesBuilder();
				}
				case BUILD_MESSAGE_INFO: {
					final Object[] objects = new Object[17];
					objects[0] = "showCreateTeamPromotions_";
					objects[1] = "showBell_";
					objects[2] = "showGithubAccountSection_";
					objects[3] = "showSubscriptionSection_";
					objects[4] = "showTrialSection_";
					objects[5] = "showTeamMemberActivationIntoIdentitiesTour_";
					objects[6] = "showPopUpOnboardingTour_";
					objects[7] = "generateMultiKeyPair_";
					objects[8] = "showPresenceEffect_";
					objects[9] = "showMultiKeyPromotion_";
					objects[10] = "availableGithubPartnership_";
					objects[11] = "isEligibleForTrialExtend_";
					objects[12] = "essoAvailable_";
					objects[13] = "shellAssist_";
					objects[14] = "multipleVaults_";
					objects[15] = "websocketSync_";
					objects[16] = "hasApiBridges_";
					return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0011\u0000\u0000\u0001\u0011\u0011\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007\b\u0007\t\u0007\n\u0007\u000b\u0007\f\u0007\r\u0007\u000e\u0007\u000f\u0007\u0010\u0007\u0011\u0007", objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					com.google.protobuf.Parser<AuthorizedFeatures> parser = PARSER;
					if (parser == null) {
						synchronized (AuthorizedFeatures.class) {
							parser = PARSER;
							if (parser == null) {
								parser = new GeneratedMessageLite.DefaultInstanceBasedParser<AuthorizedFeatures>(DEFAULT_INSTANCE);
								PARSER = parser;
							}
						}
					}
					return parser;
				}
				case GET_MEMOIZED_IS_INITIALIZED: {
					return Byte.valueOf((byte)1);
				}
				case SET_MEMOIZED_IS_INITIALIZED: {
					return null;
				}
				default: {
					throw new UnsupportedOperationException();
				}
			}
		}
		public static final class AuthorizedFeaturesBuilder extends GeneratedMessageLite.Builder<AuthorizedFeatures, AuthorizedFeaturesBuilder> implements MessageLiteOrBuilder {
			private AuthorizedFeaturesBuilder() {
				super(AuthorizedFeatures.defaultInstance());
			}
		}
		static AuthorizedFeatures defaultInstance() {
			return DEFAULT_INSTANCE;
		}
		public static AuthorizedFeatures getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}
		public static com.google.protobuf.Parser<AuthorizedFeatures> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
		private static volatile Parser<AuthorizedFeatures> PARSER;
		private static final AuthorizedFeatures DEFAULT_INSTANCE = new AuthorizedFeatures();
		static {
			GeneratedMessageLite.registerDefaultInstance(AuthorizedFeatures.class, DEFAULT_INSTANCE);
		}
		public static AuthorizedFeatures parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static AuthorizedFeatures parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static AuthorizedFeatures parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static AuthorizedFeatures parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static AuthorizedFeatures parseFrom(InputStream input) throws IOException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}
		public static AuthorizedFeatures parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static AuthorizedFeatures parseDelimitedFrom(InputStream input) throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static AuthorizedFeatures parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static AuthorizedFeatures parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}
		public static AuthorizedFeatures parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static AuthorizedFeaturesBuilder newBuilder() {
			return (AuthorizedFeaturesBuilder)DEFAULT_INSTANCE.createBuilder();
		}
		public static AuthorizedFeaturesBuilder newBuilder(AuthorizedFeatures prototype) {
			return (AuthorizedFeaturesBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
		}
		public static AuthorizedFeatures parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static AuthorizedFeatures parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
	}
	public static final class Promotions extends GeneratedMessageLite<Promotions, Promotions.PromotionsBuilder> implements MessageLiteOrBuilder {
		private Promotions() {}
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
			return upgradeToBusinessDialogType_;
		}
		public com.google.protobuf.ByteString getUpgradeToBusinessDialogTypeBytes() {
			return com.google.protobuf.ByteString.copyFromUtf8(upgradeToBusinessDialogType_);
		}
		private void setUpgradeToBusinessDialogType(String value) {
			value.getClass();
			this.upgradeToBusinessDialogType_ = value;
		}
		private void clearUpgradeToBusinessDialogType() {
			this.upgradeToBusinessDialogType_ = getDefaultInstance().getUpgradeToBusinessDialogType();
		}
		private void setUpgradeToBusinessDialogTypeBytes(com.google.protobuf.ByteString value) {
			com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
			this.upgradeToBusinessDialogType_ = value.toStringUtf8();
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
			return sessionLogsBannerType_;
		}
		public com.google.protobuf.ByteString getSessionLogsBannerTypeBytes() {
			return com.google.protobuf.ByteString.copyFromUtf8(sessionLogsBannerType_);
		}
		private void setSessionLogsBannerType(String value) {
			value.getClass();
			this.sessionLogsBannerType_ = value;
		}
		private void clearSessionLogsBannerType() {
			this.sessionLogsBannerType_ = getDefaultInstance().getSessionLogsBannerType();
		}
		private void setSessionLogsBannerTypeBytes(com.google.protobuf.ByteString value) {
			com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
			this.sessionLogsBannerType_ = value.toStringUtf8();
		}
		@Override
		protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke arg0, Object arg1, Object arg2) {
			switch (arg0) {
				case NEW_MUTABLE_INSTANCE: {
					return new Promotions();
				}
				case NEW_BUILDER: {
					return new PromotionsBuilder();
				}
				case BUILD_MESSAGE_INFO: {
					final Object[] objects = new Object[6];
					objects[0] = "hasDesktopDevice_";
					objects[1] = "upgradeToBusinessViaVaults_";
					objects[2] = "upgradeToBusinessDialogType_";
					objects[3] = "firstImportOnDesktop_";
					objects[4] = "enterpriseTrial_";
					objects[5] = "sessionLogsBannerType_";
					return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0208\u0004\u0007\u0005\u0007\u0006\u0208", objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					com.google.protobuf.Parser<Promotions> parser = PARSER;
					if (parser == null) {
						synchronized (Promotions.class) {
							parser = PARSER;
							if (parser == null) {
								parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Promotions>(DEFAULT_INSTANCE);
								PARSER = parser;
							}
						}
					}
					return parser;
				}
				case GET_MEMOIZED_IS_INITIALIZED: {
					return Byte.valueOf((byte)1);
				}
				case SET_MEMOIZED_IS_INITIALIZED: {
					return null;
				}
				default: {
					throw new UnsupportedOperationException();
				}
			}
		}
		public static final class PromotionsBuilder extends GeneratedMessageLite.Builder<Promotions, PromotionsBuilder> implements MessageLiteOrBuilder {
			private PromotionsBuilder() {
				super(Promotions.defaultInstance());
			}
		}
		public static Promotions getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}
		public static com.google.protobuf.Parser<Promotions> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
		static Promotions defaultInstance() {
			return DEFAULT_INSTANCE;
		}
		private static volatile Parser<Promotions> PARSER;
		private static final Promotions DEFAULT_INSTANCE = new Promotions();
		static {
			GeneratedMessageLite.registerDefaultInstance(Promotions.class, DEFAULT_INSTANCE);
		}
		public static Promotions parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static Promotions parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static Promotions parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static Promotions parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static Promotions parseFrom(InputStream input) throws IOException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}
		public static Promotions parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static Promotions parseDelimitedFrom(InputStream input) throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static Promotions parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static Promotions parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}
		public static Promotions parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static PromotionsBuilder newBuilder() {
			return (PromotionsBuilder)DEFAULT_INSTANCE.createBuilder();
		}
		public static PromotionsBuilder newBuilder(Promotions prototype) {
			return (PromotionsBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
		}
		public static Promotions parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static Promotions parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
	}
	public enum ExpiredScreenType implements Internal.EnumLite {
		UNKNOWN_TYPE(0),
		TRIAL(1),
		PREMIUM(2),
		TEAM_OWNER(3),
		TRIAL_TEAM_OWNER(4),
		GITHUB_STUDENT(5),
		GITHUB_TEACHER(6),
		TEAM_MEMBER(7),
		TRIAL_TEAM_OWNER_WITHOUT_MEMBERS_AND_SHARED_GROUPS(8),
		UNRECOGNIZED(-1);
		
		private static final Internal.EnumLiteMap<ExpiredScreenType> internalValueMap;
		private final int number;
		@Override
		public final int getNumber() {
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
						"Can't get the number of an unknown enum value.");
			}
			return this.number;
		}
		public static ExpiredScreenType forNumber(int value) {
			switch (value) {
				case 0: {
					return UNKNOWN_TYPE;
				}
				case 1: {
					return TRIAL;
				}
				case 2: {
					return PREMIUM;
				}
				case 3: {
					return TEAM_OWNER;
				}
				case 4: {
					return TRIAL_TEAM_OWNER;
				}
				case 5: {
					return GITHUB_STUDENT;
				}
				case 6: {
					return GITHUB_TEACHER;
				}
				case 7: {
					return TEAM_MEMBER;
				}
				case 8: {
					return TRIAL_TEAM_OWNER_WITHOUT_MEMBERS_AND_SHARED_GROUPS;
				}
				default: {
					return null;
				}
			}
		}
		
		static {
			internalValueMap = new Internal.EnumLiteMap<ExpiredScreenType>() {
				@Override
				public ExpiredScreenType findValueByNumber(int arg0) {
					return ExpiredScreenType.forNumber(arg0);
				}
			};
		}
		private ExpiredScreenType(int value) {
			this.number = value;
		}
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
	public FeatureToggles getFeatureToggles() {
		return this.featureToggles_ == null ? FeatureToggles.getDefaultInstance() : this.featureToggles_;
	}
	private void setFeatureToggles(FeatureToggles value) {
		value.getClass();
		this.featureToggles_ = value;
	}
	private void clearFeatureToggles() {
		this.featureToggles_ = null;
	}
	private void mergeFeatureToggles(FeatureToggles value) {
		value.getClass();
		if (this.featureToggles_ != null && this.featureToggles_ != FeatureToggles.getDefaultInstance()) {
			this.featureToggles_ = FeatureToggles.newBuilder(this.featureToggles_).mergeFrom(value).buildPartial();
		}else {
			this.featureToggles_ = value;
		}
	}
	public String getUpdatedAt() {
		return updatedAt_;
	}
	public com.google.protobuf.ByteString getUpdatedAtBytes() {
		return com.google.protobuf.ByteString.copyFromUtf8(updatedAt_);
	}
	private void setUpdatedAt(String value) {
		value.getClass();
		this.updatedAt_ = value;
	}
	private void clearUpdatedAt() {
		this.updatedAt_ = getDefaultInstance().getUpdatedAt();
	}
	private void setUpdatedAtBytes(com.google.protobuf.ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		this.updatedAt_ = value.toStringUtf8();
	}
	public String getRegisteredAt() {
		return registeredAt_;
	}
	public com.google.protobuf.ByteString getRegisteredAtBytes() {
		return com.google.protobuf.ByteString.copyFromUtf8(registeredAt_);
	}
	private void setRegisteredAt(String value) {
		value.getClass();
		this.registeredAt_ = value;
	}
	private void clearRegisteredAt() {
		this.registeredAt_ = getDefaultInstance().getRegisteredAt();
	}
	private void setRegisteredAtBytes(com.google.protobuf.ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		this.registeredAt_ = value.toStringUtf8();
	}
	public String getNow() {
		return now_;
	}
	public com.google.protobuf.ByteString getNowBytes() {
		return com.google.protobuf.ByteString.copyFromUtf8(now_);
	}
	private void setNow(String value) {
		value.getClass();
		this.now_ = value;
	}
	private void clearNow() {
		this.now_ = getDefaultInstance().getNow();
	}
	private void setNowBytes(com.google.protobuf.ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		this.now_ = value.toStringUtf8();
	}
	public String getPlanType() {
		return planType_;
	}
	public com.google.protobuf.ByteString getPlanTypeBytes() {
		return com.google.protobuf.ByteString.copyFromUtf8(planType_);
	}
	private void setPlanType(String value) {
		value.getClass();
		this.planType_ = value;
	}
	private void clearPlanType() {
		this.planType_ = getDefaultInstance().getPlanType();
	}
	private void setPlanTypeBytes(com.google.protobuf.ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		this.planType_ = value.toStringUtf8();
	}
	public String getUserType() {
		return userType_;
	}
	public com.google.protobuf.ByteString getUserTypeBytes() {
		return com.google.protobuf.ByteString.copyFromUtf8(userType_);
	}
	private void setUserType(String value) {
		value.getClass();
		this.userType_ = value;
	}
	private void clearUserType() {
		this.userType_ = getDefaultInstance().getUserType();
	}
	private void setUserTypeBytes(com.google.protobuf.ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		this.userType_ = value.toStringUtf8();
	}
	public String getFullName() {
		return fullName_;
	}
	public com.google.protobuf.ByteString getFullNameBytes() {
		return com.google.protobuf.ByteString.copyFromUtf8(fullName_);
	}
	private void setFullName(String value) {
		value.getClass();
		this.fullName_ = value;
	}
	private void clearFullName() {
		this.fullName_ = getDefaultInstance().getFullName();
	}
	private void setFullNameBytes(com.google.protobuf.ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		this.fullName_ = value.toStringUtf8();
	}
	public String getCompany() {
		return company_;
	}
	public com.google.protobuf.ByteString getCompanyBytes() {
		return com.google.protobuf.ByteString.copyFromUtf8(company_);
	}
	private void setCompany(String value) {
		value.getClass();
		this.company_ = value;
	}
	private void clearCompany() {
		this.company_ = getDefaultInstance().getCompany();
	}
	private void setCompanyBytes(com.google.protobuf.ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		this.company_ = value.toStringUtf8();
	}
	public String getAddress() {
		return address_;
	}
	public com.google.protobuf.ByteString getAddressBytes() {
		return com.google.protobuf.ByteString.copyFromUtf8(address_);
	}
	private void setAddress(String value) {
		value.getClass();
		this.address_ = value;
	}
	private void clearAddress() {
		this.address_ = getDefaultInstance().getAddress();
	}
	private void setAddressBytes(com.google.protobuf.ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		this.address_ = value.toStringUtf8();
	}
	public String getCountryCode() {
		return countryCode_;
	}
	public com.google.protobuf.ByteString getCountryCodeBytes() {
		return com.google.protobuf.ByteString.copyFromUtf8(countryCode_);
	}
	private void setCountryCode(String value) {
		value.getClass();
		this.countryCode_ = value;
	}
	private void clearCountryCode() {
		this.countryCode_ = getDefaultInstance().getCountryCode();
	}
	private void setCountryCodeBytes(com.google.protobuf.ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		this.countryCode_ = value.toStringUtf8();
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
	private void clearCurrentPeriod() {
		this.currentPeriod_ = null;
	}
	private void mergeCurrentPeriod(BulkAccountOuterClass$CurrentPeriod value) {
		value.getClass();
		if (this.currentPeriod_ != null && this.currentPeriod_ != BulkAccountOuterClass$CurrentPeriod.getDefaultInstance()) {
			this.currentPeriod_ = BulkAccountOuterClass$CurrentPeriod.newBuilder(this.currentPeriod_).mergeFrom(value).buildPartial();
		}else {
			this.currentPeriod_ = value;
		}
	}
	public String getTeamDisplayName() {
		return teamDisplayName_;
	}
	public com.google.protobuf.ByteString getTeamDisplayNameBytes() {
		return com.google.protobuf.ByteString.copyFromUtf8(teamDisplayName_);
	}
	private void setTeamDisplayName(String value) {
		value.getClass();
		this.teamDisplayName_ = value;
	}
	private void clearTeamDisplayName() {
		this.teamDisplayName_ = getDefaultInstance().getTeamDisplayName();
	}
	private void setTeamDisplayNameBytes(com.google.protobuf.ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		this.teamDisplayName_ = value.toStringUtf8();
	}
	public boolean hasAuthorizedFeatures() {
		return this.authorizedFeatures_ != null;
	}
	public AuthorizedFeatures getAuthorizedFeatures() {
		return this.authorizedFeatures_ == null ? AuthorizedFeatures.getDefaultInstance() : this.authorizedFeatures_;
	}
	private void setAuthorizedFeatures(AuthorizedFeatures value) {
		value.getClass();
		this.authorizedFeatures_ = value;
	}
	private void clearAuthorizedFeatures() {
		this.authorizedFeatures_ = null;
	}
	private void mergeAuthorizedFeatures(AuthorizedFeatures value) {
		value.getClass();
		if (this.authorizedFeatures_ != null && this.authorizedFeatures_ != AuthorizedFeatures.getDefaultInstance()) {
			this.authorizedFeatures_ = AuthorizedFeatures.newBuilder(this.authorizedFeatures_).mergeFrom(value).buildPartial();
		}else {
			this.authorizedFeatures_ = value;
		}
	}
	public ExpiredScreenType getExpiredScreenType() {
		ExpiredScreenType result = ExpiredScreenType.forNumber(this.expiredScreenType_);
		return result == null ? ExpiredScreenType.UNRECOGNIZED : result;
	}
	private void setExpiredScreenType(ExpiredScreenType value) {
		this.expiredScreenType_ = value.getNumber();
	}
	private void setExpiredScreenTypeValue(int value) {
		this.expiredScreenType_ = value;
	}
	private void clearExpiredScreenType() {
		this.expiredScreenType_ = 0;
	}
	public int getExpiredScreenTypeValue() {
		return this.expiredScreenType_;
	}
	public String getTaxId() {
		return taxId_;
	}
	public com.google.protobuf.ByteString getTaxIdBytes() {
		return com.google.protobuf.ByteString.copyFromUtf8(taxId_);
	}
	private void setTaxId(String value) {
		value.getClass();
		this.taxId_ = value;
	}
	private void clearTaxId() {
		this.taxId_ = getDefaultInstance().getTaxId();
	}
	private void setTaxIdBytes(com.google.protobuf.ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		this.taxId_ = value.toStringUtf8();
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
		return email_;
	}
	public com.google.protobuf.ByteString getEmailBytes() {
		return com.google.protobuf.ByteString.copyFromUtf8(email_);
	}
	private void setEmail(String value) {
		value.getClass();
		this.email_ = value;
	}
	private void clearEmail() {
		this.email_ = getDefaultInstance().getEmail();
	}
	private void setEmailBytes(com.google.protobuf.ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		this.email_ = value.toStringUtf8();
	}
	public boolean hasPromotions() {
		return this.promotions_ != null;
	}
	public Promotions getPromotions() {
		return this.promotions_ == null ? Promotions.getDefaultInstance() : this.promotions_;
	}
	private void setPromotions(Promotions value) {
		value.getClass();
		this.promotions_ = value;
	}
	private void clearPromotions() {
		this.promotions_ = null;
	}
	private void mergePromotions(Promotions value) {
		value.getClass();
		if (this.promotions_ != null && this.promotions_ != Promotions.getDefaultInstance()) {
			this.promotions_ = Promotions.newBuilder(this.promotions_).mergeFrom(value).buildPartial();
		}else {
			this.promotions_ = value;
		}
	}
	@Override
	protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke arg0, Object arg1, Object arg2) {
		switch (arg0) {
			case NEW_MUTABLE_INSTANCE: {
				return new BulkAccountOuterClass$Account();
			}
			case NEW_BUILDER: {
				return new AccountBuilder();
			}
			case BUILD_MESSAGE_INFO: {
				final Object[] objects = new Object[26];
				objects[0] = "id_";
				objects[1] = "userId_";
				objects[2] = "isEmailConfirmed_";
				objects[3] = "needToUpdateSubscription_";
				objects[4] = "proMode_";
				objects[5] = "twoFactorAuth_";
				objects[6] = "team_";
				objects[7] = "featureToggles_";
				objects[8] = "updatedAt_";
				objects[9] = "registeredAt_";
				objects[10] = "now_";
				objects[11] = "planType_";
				objects[12] = "userType_";
				objects[13] = "fullName_";
				objects[14] = "company_";
				objects[15] = "address_";
				objects[16] = "countryCode_";
				objects[17] = "currentPeriod_";
				objects[18] = "teamDisplayName_";
				objects[19] = "authorizedFeatures_";
				objects[20] = "expiredScreenType_";
				objects[21] = "taxId_";
				objects[22] = "isSubscribedToMarketingEmails_";
				objects[23] = "hasSso_";
				objects[24] = "email_";
				objects[25] = "promotions_";
				return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u001a\u0000\u0000\u0001\u001a\u001a\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007\b\t\t\u0208\n\u0208\u000b\u0208\f\u0208\r\u0208\u000e\u0208\u000f\u0208\u0010\u0208\u0011\u0208\u0012\t\u0013\u0208\u0014\t\u0015\f\u0016\u0208\u0017\u0007\u0018\u0007\u0019\u0208\u001a\t", objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				com.google.protobuf.Parser<BulkAccountOuterClass$Account> parser = PARSER;
				if (parser == null) {
					synchronized (BulkAccountOuterClass$Account.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new GeneratedMessageLite.DefaultInstanceBasedParser<BulkAccountOuterClass$Account>(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			case GET_MEMOIZED_IS_INITIALIZED: {
				return Byte.valueOf((byte)1);
			}
			case SET_MEMOIZED_IS_INITIALIZED: {
				return null;
			}
			default: {
				throw new UnsupportedOperationException();
			}
		}
	}
	public static final class AccountBuilder extends GeneratedMessageLite.Builder<BulkAccountOuterClass$Account, AccountBuilder> implements MessageLiteOrBuilder {
		private AccountBuilder() {
			super(BulkAccountOuterClass$Account.defaultInstance());
		}
	}
	public static AccountBuilder newBuilder() {
		return (AccountBuilder)DEFAULT_INSTANCE.createBuilder();
	}
	public static AccountBuilder newBuilder(BulkAccountOuterClass$Account prototype) {
		return (AccountBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
	}
	private static volatile Parser<BulkAccountOuterClass$Account> PARSER;
	private static final BulkAccountOuterClass$Account DEFAULT_INSTANCE = new BulkAccountOuterClass$Account();
	static {
		GeneratedMessageLite.registerDefaultInstance(BulkAccountOuterClass$Account.class, DEFAULT_INSTANCE);
	}
	public static BulkAccountOuterClass$Account parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}
	public static BulkAccountOuterClass$Account parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}
	public static BulkAccountOuterClass$Account parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}
	public static BulkAccountOuterClass$Account parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}
	public static BulkAccountOuterClass$Account parseFrom(InputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}
	public static BulkAccountOuterClass$Account parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}
	public static BulkAccountOuterClass$Account parseDelimitedFrom(InputStream input) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}
	public static BulkAccountOuterClass$Account parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}
	public static BulkAccountOuterClass$Account parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}
	public static BulkAccountOuterClass$Account parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}
	public static BulkAccountOuterClass$Account getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	static BulkAccountOuterClass$Account defaultInstance() {
		return DEFAULT_INSTANCE;
	}
	public static com.google.protobuf.Parser<BulkAccountOuterClass$Account> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}
	public static BulkAccountOuterClass$Account parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}
	public static BulkAccountOuterClass$Account parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}
	private BulkAccountOuterClass$Account() {}
}
