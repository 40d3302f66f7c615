/*
 * Models the outcomes of checking a user's personal vault key, and any team keys, as a family of
 * result types under one abstract base. The base holds four values that every outcome exposes:
 * whether the personal key counted as valid, the key data, the team key list, and an optional
 * response-code wrapper. Each nested subclass fixes some of these in its constructor. Subclasses
 * keep their own copies of the fields they vary and override the matching getters, passing the
 * same values to the base so both views agree. Equality and hashing are defined per subclass, on
 * those copies only.
 */
package app.pendinginvites;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.vault.sharing.PersonalVaultKeyData;

/**
 * Callers tell outcomes apart by subclass, while the base getters give one uniform view. For
 * example, getTeamKeys returns an empty list for every outcome here except
 * PersonalKeyValidAndVaultKeysValid.
 */
public abstract class PersonalKeyValidationResult {
    private final AdditionalInfo additionalInfo;
    private final PersonalVaultKeyData personalKeyData;
    private final boolean personalKeyValid;
    private final List teamKeys;

    /**
     * Defaulting constructor: when the mask has the bit with value 8 set (the fourth value),
     * additionalInfo is replaced with null whatever was passed. So mask 8 with any info stores
     * null, and mask 0 keeps the info; no other bit is read.
     */
    public /* synthetic */ PersonalKeyValidationResult(boolean personalKeyValid, PersonalVaultKeyData personalVaultKeyData, List teamKeys, AdditionalInfo additionalInfo, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(personalKeyValid, personalVaultKeyData, teamKeys, (i & 8) != 0 ? null : additionalInfo);
    }

    private PersonalKeyValidationResult(boolean personalKeyValid, PersonalVaultKeyData personalVaultKeyData, List teamKeys, AdditionalInfo additionalInfo) {
        this.personalKeyValid = personalKeyValid;
        this.personalKeyData = personalVaultKeyData;
        this.teamKeys = teamKeys;
        this.additionalInfo = additionalInfo;
    }

    /**
     * Passes all four values through unchanged, so a given additionalInfo is kept, as
     * PersonalKeyValidAndTeamKeyInvalid needs.
     */
    public /* synthetic */ PersonalKeyValidationResult(boolean personalKeyValid, PersonalVaultKeyData personalVaultKeyData, List teamKeys, AdditionalInfo additionalInfo, DefaultConstructorMarker defaultConstructorMarker) {
        this(personalKeyValid, personalVaultKeyData, teamKeys, additionalInfo);
    }

    public AdditionalInfo getAdditionalInfo() {
        return this.additionalInfo;
    }

    public PersonalVaultKeyData getPersonalKeyData() {
        return this.personalKeyData;
    }

    public boolean getPersonalKeyValid() {
        return this.personalKeyValid;
    }

    public List getTeamKeys() {
        return this.teamKeys;
    }

    /**
     * Wraps one int response code with value semantics: two instances are equal exactly when their
     * codes match, and the hash is the code's Integer hash.
     */
    public static final class AdditionalInfo {
        private final int responseCode;

        public AdditionalInfo(int responseCode) {
            this.responseCode = responseCode;
        }

        public final int getResponseCode() {
            return this.responseCode;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdditionalInfo)) {
                return false;
            }
            return this.responseCode == ((AdditionalInfo) obj).responseCode;
        }

        public int hashCode() {
            return Integer.hashCode(this.responseCode);
        }

        public String toString() {
            return "AdditionalInfo(responseCode=" + this.responseCode + ")";
        }
    }

    /**
     * Outcome where the personal key and the team keys both passed; the only outcome here that
     * hands a caller-given team key list to the base.
     */
    public static final class PersonalKeyValidAndVaultKeysValid extends PersonalKeyValidationResult {
        private final PersonalVaultKeyData personalKeyData;
        private final List teamKeys;

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PersonalKeyValidAndVaultKeysValid)) {
                return false;
            }
            PersonalKeyValidAndVaultKeysValid other = (PersonalKeyValidAndVaultKeysValid) obj;
            // Each !(x ^ true) term reduces to x, so two results are equal when both the key data
            // and the team key lists are equal by Intrinsics.areEqual, which also treats two nulls
            // as equal.
            return !(Intrinsics.areEqual(this.personalKeyData, other.personalKeyData) ^ true) && (Intrinsics.areEqual(this.teamKeys, other.teamKeys) ^ true) == false;
        }

        public PersonalVaultKeyData getPersonalKeyData() {
            return this.personalKeyData;
        }

        public List getTeamKeys() {
            return this.teamKeys;
        }

        public int hashCode() {
            // Combines the two hashes with the usual multiplier 31; it calls hashCode on both
            // fields directly, so both must be non-null here.
            return (this.personalKeyData.hashCode() * 31) + this.teamKeys.hashCode();
        }

        public String toString() {
            return "PersonalKeyValidAndVaultKeysValid(personalKeyData=" + this.personalKeyData + ", teamKeys=" + this.teamKeys + ")";
        }

        public PersonalKeyValidAndVaultKeysValid(PersonalVaultKeyData personalVaultKeyData, List teamKeys) {
            // Flag 8 leaves the base additionalInfo null. personalKeyValid is stored as true for
            // this outcome.
            super(true, personalVaultKeyData, teamKeys, (AdditionalInfo) null, 8, (DefaultConstructorMarker) null);
            this.personalKeyData = personalVaultKeyData;
            this.teamKeys = teamKeys;
        }
    }

    /**
     * Outcome where the personal key passed but no team key was found; the base gets an empty team
     * list and only the key data takes part in equality.
     */
    public static final class PersonalKeyValidAndTeamKeyMissing extends PersonalKeyValidationResult {
        private final PersonalVaultKeyData personalKeyData;

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PersonalKeyValidAndTeamKeyMissing)) {
                return false;
            }
            return !(Intrinsics.areEqual(this.personalKeyData, ((PersonalKeyValidAndTeamKeyMissing) obj).personalKeyData) ^ true);
        }

        public PersonalVaultKeyData getPersonalKeyData() {
            return this.personalKeyData;
        }

        public int hashCode() {
            return this.personalKeyData.hashCode();
        }

        public String toString() {
            return "PersonalKeyValidAndTeamKeyMissing(personalKeyData=" + this.personalKeyData + ")";
        }

        public PersonalKeyValidAndTeamKeyMissing(PersonalVaultKeyData personalVaultKeyData) {
            // personalKeyValid is stored as true, and mask 8 leaves additionalInfo null.
            super(true, personalVaultKeyData, CollectionsKt.emptyList(), (AdditionalInfo) null, 8, (DefaultConstructorMarker) null);
            this.personalKeyData = personalVaultKeyData;
        }
    }

    /**
     * Stateless outcome held as one shared INSTANCE; the private constructor means no other
     * instance is created in this code.
     */
    public static final class PersonalKeyInvalid extends PersonalKeyValidationResult {
        public static final PersonalKeyInvalid INSTANCE = new PersonalKeyInvalid();
        public static final int DEFAULT_FLAGS = 8;

        private PersonalKeyInvalid() {
            // The base stores personalKeyValid as false and personalKeyData as null for this
            // outcome.
            super(false, (PersonalVaultKeyData) null, CollectionsKt.emptyList(), (AdditionalInfo) null, 8, (DefaultConstructorMarker) null);
        }

        public boolean equals(Object obj) {
            // Any PersonalKeyInvalid equals any other, which agrees with the fixed hash code
            // below.
            return this == obj || (obj instanceof PersonalKeyInvalid);
        }

        public int hashCode() {
            return -1260382751;
        }

        public String toString() {
            return "PersonalKeyInvalid";
        }
    }

    /**
     * Outcome where the personal key passed but a team key did not; the only outcome here that can
     * pass an AdditionalInfo response code to the base.
     */
    public static final class PersonalKeyValidAndTeamKeyInvalid extends PersonalKeyValidationResult {
        private final AdditionalInfo additionalInfo;
        private final PersonalVaultKeyData personalKeyData;

        public /* synthetic */ PersonalKeyValidAndTeamKeyInvalid(PersonalVaultKeyData personalVaultKeyData, AdditionalInfo additionalInfo, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // The mask bit with value 2 (the second value) defaults additionalInfo to null.
            this(personalVaultKeyData, (i & 2) != 0 ? null : additionalInfo);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PersonalKeyValidAndTeamKeyInvalid)) {
                return false;
            }
            PersonalKeyValidAndTeamKeyInvalid other = (PersonalKeyValidAndTeamKeyInvalid) obj;
            // Equal when both the key data and additionalInfo match; a null additionalInfo equals
            // only another null.
            return !(Intrinsics.areEqual(this.personalKeyData, other.personalKeyData) ^ true) && (Intrinsics.areEqual(this.additionalInfo, other.additionalInfo) ^ true) == false;
        }

        public AdditionalInfo getAdditionalInfo() {
            return this.additionalInfo;
        }

        public PersonalVaultKeyData getPersonalKeyData() {
            return this.personalKeyData;
        }

        public int hashCode() {
            // A null additionalInfo adds 0, so results without a code still hash consistently with
            // equals.
            int hashCode = this.personalKeyData.hashCode() * 31;
            AdditionalInfo info = this.additionalInfo;
            return hashCode + (info == null ? 0 : info.hashCode());
        }

        public String toString() {
            return "PersonalKeyValidAndTeamKeyInvalid(personalKeyData=" + this.personalKeyData + ", additionalInfo=" + this.additionalInfo + ")";
        }

        public PersonalKeyValidAndTeamKeyInvalid(PersonalVaultKeyData personalVaultKeyData, AdditionalInfo additionalInfo) {
            // Uses the base constructor without a mask, so additionalInfo reaches the base as
            // given, while personalKeyValid is still stored as true.
            super(true, personalVaultKeyData, CollectionsKt.emptyList(), additionalInfo, (DefaultConstructorMarker) null);
            this.personalKeyData = personalVaultKeyData;
            this.additionalInfo = additionalInfo;
        }
    }

    /**
     * Outcome whose equality and hashing depend on the key data alone.
     */
    public static final class PersonalUser extends PersonalKeyValidationResult {
        private final PersonalVaultKeyData personalKeyData;

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PersonalUser)) {
                return false;
            }
            return !(Intrinsics.areEqual(this.personalKeyData, ((PersonalUser) obj).personalKeyData) ^ true);
        }

        public PersonalVaultKeyData getPersonalKeyData() {
            return this.personalKeyData;
        }

        public int hashCode() {
            return this.personalKeyData.hashCode();
        }

        public String toString() {
            return "PersonalUser(personalKeyData=" + this.personalKeyData + ")";
        }

        public PersonalUser(PersonalVaultKeyData personalVaultKeyData) {
            // Same base values as PersonalKeyValidAndTeamKeyMissing but for personalKeyValid,
            // which is stored as false for this outcome.
            super(false, personalVaultKeyData, CollectionsKt.emptyList(), (AdditionalInfo) null, 8, (DefaultConstructorMarker) null);
            this.personalKeyData = personalVaultKeyData;
        }
    }
}
