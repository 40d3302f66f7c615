/*
 * Converts sign-up refusal reasons between their protocol numbers 0 to 5 and enum constants.
 * forNumber gives null for any other number, including -1.
 */
package unnamed;

import com.google.protobuf.Internal;

/**
 * Protobuf enum of the sign-in protocol: why a sign-up was refused.
 * A number this client does not know reads as UNRECOGNIZED.
 */
public enum ErrorCode implements Internal.EnumLite {
    SIGNUP_UNKNOWN(0),
    SIGNUP_INVALID_RECAPTCHA(1),
    SIGNUP_INVALID_SSO_TOKEN(2),
    SIGNUP_USER_ALREADY_EXISTS(3),
    SIGNUP_INTEGRITY_CHECK_FAILED(4),
    SIGNUP_EMAIL_VERIFICATION_FAILED(5),
    UNRECOGNIZED(-1);

    private final int number;

    ErrorCode(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        // -1 is never handed out, because UNRECOGNIZED throws here. Only the six known reasons can
        // be written back as numbers.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.number;
    }

    /**
     * For example, forNumber(3) is SIGNUP_USER_ALREADY_EXISTS, while forNumber(6) is null rather
     * than UNRECOGNIZED.
     */
    public static ErrorCode forNumber(int value) {
        switch (value) {
            case 0:
                return SIGNUP_UNKNOWN;
            case 1:
                return SIGNUP_INVALID_RECAPTCHA;
            case 2:
                return SIGNUP_INVALID_SSO_TOKEN;
            case 3:
                return SIGNUP_USER_ALREADY_EXISTS;
            case 4:
                return SIGNUP_INTEGRITY_CHECK_FAILED;
            case 5:
                return SIGNUP_EMAIL_VERIFICATION_FAILED;
            default:
                return null;
        }
    }
}
