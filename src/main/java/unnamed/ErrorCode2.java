/*
 * Converts sign-in and security token refusal reasons between protocol numbers and enum constants,
 * numbered 0 to 15 in declaration order. forNumber gives null for any other number, including -1.
 * getNumber throws for UNRECOGNIZED, so only the sixteen known reasons can be written back as
 * numbers.
 */
package unnamed;

import com.google.protobuf.Internal;

/**
 * Protobuf enum of the sign-in protocol: why a sign-in or a security token request was refused.
 * A number this client does not know reads as UNRECOGNIZED.
 */
public enum ErrorCode2 implements Internal.EnumLite {
    /**
     * Set at 0, the value an unset protobuf field reads as, so a message with no reason yields
     * UNKNOWN rather than null.
     */
    UNKNOWN(0),
    APP_OUTDATED(1),
    DELETION_IS_SCHEDULED(2),
    INACTIVE_TRIAL(3),
    INVALID_ARGUMENT(4),
    INVALID_PROOF(5),
    INVALID_PUBLIC_DATA(6),
    LOGIN_APPROVE_REQUIRED(7),
    LOGIN_BLOCKED_BY_USER(8),
    NOT_MIGRATED(9),
    OTP_TOKEN_ERROR(10),
    OTP_TOKEN_REQUIRED(11),
    TEAM_SSO_REQUIRED(12),
    TEAM_SSO_UNAVAILABLE_FOR_USER(13),
    THROTTLED(14),
    UNAUTHENTICATED(15),
    UNRECOGNIZED(-1);

    private final int number;

    ErrorCode2(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.number;
    }

    /**
     * A switch instead of indexing values() keeps out-of-range numbers from throwing. For example,
     * forNumber(14) is THROTTLED and forNumber(16) is null.
     */
    public static ErrorCode2 forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return APP_OUTDATED;
            case 2:
                return DELETION_IS_SCHEDULED;
            case 3:
                return INACTIVE_TRIAL;
            case 4:
                return INVALID_ARGUMENT;
            case 5:
                return INVALID_PROOF;
            case 6:
                return INVALID_PUBLIC_DATA;
            case 7:
                return LOGIN_APPROVE_REQUIRED;
            case 8:
                return LOGIN_BLOCKED_BY_USER;
            case 9:
                return NOT_MIGRATED;
            case 10:
                return OTP_TOKEN_ERROR;
            case 11:
                return OTP_TOKEN_REQUIRED;
            case 12:
                return TEAM_SSO_REQUIRED;
            case 13:
                return TEAM_SSO_UNAVAILABLE_FOR_USER;
            case 14:
                return THROTTLED;
            case 15:
                return UNAUTHENTICATED;
            default:
                return null;
        }
    }
}
