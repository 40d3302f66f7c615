/*
 * Reads rate-us thresholds from a remote feature flag whose attached configuration is a JSON
 * object of string values. loadConfig fetches the treatment with its config, accepts it only when
 * the treatment is "on" and the config is not blank, decodes the JSON into a string map and parses
 * four numeric entries into a RateUsRemoteConfig. A missing client, a decoding failure or any
 * missing, non-numeric or unparsable entry yields null, so callers treat null as no remote config.
 */
package app.sync;

import android.text.TextUtils;

import app.di.SplitInitializer;
import kotlinx.serialization.json.Json;
import app.crashreport.Logger2;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import io.split.android.client.SplitClient;
import io.split.android.client.SplitResult;
import kotlin.text.StringsKt;

import java.util.Map;

public final class RateUsRemoteConfigProvider {
    public static final Companion Companion = new Companion();
    /**
     * Receives any IllegalArgumentException raised while decoding or parsing the config, just
     * before loadConfig returns null.
     */
    private final Logger2 exceptionLogger;
    private final Json json;
    private final SplitInitializer splitClientManager;

    /**
     * Immutable value of four ints; loadConfig only fills it with non-negative numbers, since it
     * parses digits-only strings.
     */
    public static final class RateUsRemoteConfig {
        private final int daysSinceLastRequest;
        private final int daysSinceLastReview;
        private final int numberOfKeyEvents;
        private final int numberOfReminders;

        /**
         * Constructor order is review, key events, request, reminders, which differs from the
         * field declaration order.
         */
        public RateUsRemoteConfig(int daysSinceLastReview, int numberOfKeyEvents, int daysSinceLastRequest, int numberOfReminders) {
            this.daysSinceLastReview = daysSinceLastReview;
            this.numberOfKeyEvents = numberOfKeyEvents;
            this.daysSinceLastRequest = daysSinceLastRequest;
            this.numberOfReminders = numberOfReminders;
        }

        public final int getDaysSinceLastRequest() {
            return this.daysSinceLastRequest;
        }

        public final int getDaysSinceLastReview() {
            return this.daysSinceLastReview;
        }

        public final int getNumberOfKeyEvents() {
            return this.numberOfKeyEvents;
        }

        public final int getNumberOfReminders() {
            return this.numberOfReminders;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RateUsRemoteConfig)) {
                return false;
            }
            RateUsRemoteConfig rateUsRemoteConfig = (RateUsRemoteConfig) other;
            return this.daysSinceLastReview == rateUsRemoteConfig.daysSinceLastReview && this.numberOfKeyEvents == rateUsRemoteConfig.numberOfKeyEvents && this.daysSinceLastRequest == rateUsRemoteConfig.daysSinceLastRequest && this.numberOfReminders == rateUsRemoteConfig.numberOfReminders;
        }

        @Override
        public int hashCode() {
            // Combines fields with the 31 multiplier in constructor order; e.g. values 1, 2, 3, 4
            // give ((1*31+2)*31+3)*31+4 = 31810.
            return (((((Integer.hashCode(this.daysSinceLastReview) * 31) + Integer.hashCode(this.numberOfKeyEvents)) * 31) + Integer.hashCode(this.daysSinceLastRequest)) * 31) + Integer.hashCode(this.numberOfReminders);
        }

        @Override
        public String toString() {
            return "RateUsRemoteConfig(daysSinceLastReview=" + this.daysSinceLastReview + ", numberOfKeyEvents=" + this.numberOfKeyEvents + ", daysSinceLastRequest=" + this.daysSinceLastRequest + ", numberOfReminders=" + this.numberOfReminders + ")";
        }
    }

    public RateUsRemoteConfigProvider(SplitInitializer splitClientManager, Json json, Logger2 exceptionLogger) {
        this.splitClientManager = splitClientManager;
        this.json = json;
        this.exceptionLogger = exceptionLogger;
    }

    public final RateUsRemoteConfig loadConfig() {
        SplitClient splitClient = this.splitClientManager.getSplitClient();
        if (splitClient != null) {
            SplitResult configData = splitClient.getTreatmentWithConfig("Rate_US_Remote_User", null);
            // Only an "on" treatment with a non-blank config survives; every other case sets
            // configData to null, which the next check reads as no config.
            if (configData != null && "on".equals(configData.treatment())) {
                String configJsonString = configData.config();
                if (StringsKt.isBlank(configJsonString)) {
                    configData = null;
                }
            } else {
                configData = null;
            }
            if (configData != null) {
                try {
                    Json jsonConverter = this.json;
                    String configJsonString2 = configData.config();
                    jsonConverter.getSerializersModule();
                    // The config must be a flat JSON object whose values decode as strings; a
                    // decoding failure is a SerializationException, an IllegalArgumentException,
                    // caught below.
                    Map config = (Map) jsonConverter.decodeFromString(new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), configJsonString2);
                    String daysSinceLastReview = (String) config.get("daysSinceLastReview");
                    Integer daysSinceLastReviewInt;
                    // Each key takes the same steps: absent or not all digits gives null,
                    // otherwise it is parsed. An empty string passes isDigitsOnly and then fails
                    // parseInt, as does a digit string past Integer.MAX_VALUE such as
                    // "3000000000"; both throw NumberFormatException, handled by the catch below.
                    if (daysSinceLastReview != null) {
                        if (!TextUtils.isDigitsOnly(daysSinceLastReview)) {
                            daysSinceLastReview = null;
                        }
                        daysSinceLastReviewInt = daysSinceLastReview != null ? Integer.valueOf(Integer.parseInt(daysSinceLastReview)) : null;
                    } else {
                        daysSinceLastReviewInt = null;
                    }
                    String numberOfKeyEvents = (String) config.get("numberOfKeyEvents");
                    Integer numberOfKeyEventsInt;
                    if (numberOfKeyEvents != null) {
                        if (!TextUtils.isDigitsOnly(numberOfKeyEvents)) {
                            numberOfKeyEvents = null;
                        }
                        numberOfKeyEventsInt = numberOfKeyEvents != null ? Integer.valueOf(Integer.parseInt(numberOfKeyEvents)) : null;
                    } else {
                        numberOfKeyEventsInt = null;
                    }
                    String daysSinceLastRequest = (String) config.get("daysSinceLastRequest");
                    Integer daysSinceLastRequestInt;
                    if (daysSinceLastRequest != null) {
                        if (!TextUtils.isDigitsOnly(daysSinceLastRequest)) {
                            daysSinceLastRequest = null;
                        }
                        daysSinceLastRequestInt = daysSinceLastRequest != null ? Integer.valueOf(Integer.parseInt(daysSinceLastRequest)) : null;
                    } else {
                        daysSinceLastRequestInt = null;
                    }
                    String numberOfReminders = (String) config.get("numberOfReminders");
                    Integer numberOfRemindersInt;
                    if (numberOfReminders != null) {
                        if (!TextUtils.isDigitsOnly(numberOfReminders)) {
                            numberOfReminders = null;
                        }
                        numberOfRemindersInt = numberOfReminders != null ? Integer.valueOf(Integer.parseInt(numberOfReminders)) : null;
                    } else {
                        numberOfRemindersInt = null;
                    }
                    // All four values are required; one bad entry makes the whole result null,
                    // never partial. E.g.
                    // {"daysSinceLastReview":"30","numberOfKeyEvents":"5","daysSinceLastRequest":"7","numberOfReminders":"2"}
                    // gives RateUsRemoteConfig(30, 5, 7, 2).
                    if (daysSinceLastReviewInt != null && numberOfKeyEventsInt != null && daysSinceLastRequestInt != null && numberOfRemindersInt != null) {
                        return new RateUsRemoteConfig(daysSinceLastReviewInt.intValue(), numberOfKeyEventsInt.intValue(), daysSinceLastRequestInt.intValue(), numberOfRemindersInt.intValue());
                    }
                    return null;
                } catch (IllegalArgumentException rateUsDaysSinceLastReviewException) {
                    this.exceptionLogger.logException(rateUsDaysSinceLastReviewException);
                    return null;
                }
            }
        }
        return null;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
