/*
 * Builds the navigation request that moves from the master-password unlock email verification
 * screen to the two-factor code screen, carrying an email authentication object and a hex-encoded
 * password string. The static factory is the only entry point. The private constructor refuses
 * either value when it is null and stores both in one map. getArguments copies that map into a
 * Bundle for the navigation library, and getActionId names the graph action. equals, hashCode and
 * toString read the same two entries through the getters.
 */
package com.server.auditor.ssh.client.fragments.loginregistration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import java.io.Serializable;
import java.util.HashMap;

public abstract class MasterPasswordUnlockVerificationByEmailScreenDirections {
    public static ActionMasterPasswordUnlockVerificationByEmailScreenToMasterPasswordRequireTwoFactorCode actionMasterPasswordUnlockVerificationByEmailScreenToMasterPasswordRequireTwoFactorCode(
            EmailAuthentication emailAuthentication, String encodedPasswordHex) {
        return new ActionMasterPasswordUnlockVerificationByEmailScreenToMasterPasswordRequireTwoFactorCode(emailAuthentication, encodedPasswordHex);
    }

    public static class ActionMasterPasswordUnlockVerificationByEmailScreenToMasterPasswordRequireTwoFactorCode implements NavDirections {
        /**
         * Holds both arguments by name; every method of the class reads from this map.
         */
        private final HashMap arguments = new HashMap();

        private ActionMasterPasswordUnlockVerificationByEmailScreenToMasterPasswordRequireTwoFactorCode(
            EmailAuthentication emailAuthentication, String encodedPasswordHex) {
            // The two checks run in order, so when both arguments are null the message names
            // emailAuthentication; nothing is stored unless both checks pass.
            if (emailAuthentication == null) {
                throw new IllegalArgumentException("Argument \"emailAuthentication\" is marked as non-null but was passed a null value.");
            } else if (encodedPasswordHex == null) {
                throw new IllegalArgumentException("Argument \"encodedPasswordHex\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("emailAuthentication", emailAuthentication);
                this.arguments.put("encodedPasswordHex", encodedPasswordHex);
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("emailAuthentication")) {
                EmailAuthentication emailAuthentication = (EmailAuthentication) this.arguments.get("emailAuthentication");
                // The write path is fixed by the declared type EmailAuthentication: Parcelable
                // wins, Serializable is the fallback, and a type that is neither makes every
                // getArguments call throw UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(EmailAuthentication.class) || emailAuthentication == null) {
                    __result.putParcelable("emailAuthentication", Parcelable.class.cast(emailAuthentication));
                } else {
                    if (!Serializable.class.isAssignableFrom(EmailAuthentication.class)) {
                        throw new UnsupportedOperationException(EmailAuthentication.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("emailAuthentication", Serializable.class.cast(emailAuthentication));
                }
            }

            // The constructor always stores this key, so the string is always written, unchanged,
            // under the same name.
            if (this.arguments.containsKey("encodedPasswordHex")) {
                String encodedPasswordHex = (String) this.arguments.get("encodedPasswordHex");
                __result.putString("encodedPasswordHex", encodedPasswordHex);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_masterPasswordUnlockVerificationByEmailScreen_to_masterPasswordRequireTwoFactorCode;
        }

        public EmailAuthentication getEmailAuthentication() {
            return (EmailAuthentication) this.arguments.get("emailAuthentication");
        }

        public String getEncodedPasswordHex() {
            return (String) this.arguments.get("encodedPasswordHex");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                // Checks the exact class first, then the presence and value of each argument in
                // order, and finally the action id, which is constant for this class.
                if (object != null && this.getClass() == object.getClass()) {
                    ActionMasterPasswordUnlockVerificationByEmailScreenToMasterPasswordRequireTwoFactorCode that = (ActionMasterPasswordUnlockVerificationByEmailScreenToMasterPasswordRequireTwoFactorCode) object;
                    if (this.arguments.containsKey("emailAuthentication") != that.arguments.containsKey("emailAuthentication")) {
                        return false;
                    } else if (this.getEmailAuthentication() != null ? !this.getEmailAuthentication().equals(that.getEmailAuthentication()) : that.getEmailAuthentication() != null) {
                        return false;
                    } else if (this.arguments.containsKey("encodedPasswordHex") != that.arguments.containsKey("encodedPasswordHex")) {
                        // Null-aware comparison: a null equals only another null, although the
                        // constructor never stores null for either argument.
                        return false;
                    } else if (this.getEncodedPasswordHex() != null ? !this.getEncodedPasswordHex().equals(that.getEncodedPasswordHex()) : that.getEncodedPasswordHex() != null) {
                        return false;
                    } else {
                        return this.getActionId() == that.getActionId();
                    }
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // Uses the same values as equals: start at 1, multiply by 31 and add each value's
            // hash, with 0 standing for null. Example: if both hashes were 0, the result would go
            // 1 → 31 → 961, then 961 * 31 + action id = 29791 + action id.
            int result = 1;
            result = 31 * result + (this.getEmailAuthentication() != null ? this.getEmailAuthentication().hashCode() : 0);
            result = 31 * result + (this.getEncodedPasswordHex() != null ? this.getEncodedPasswordHex().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows the numeric action id and both values through their own toString, with the
            // string exactly as stored.
            return "ActionMasterPasswordUnlockVerificationByEmailScreenToMasterPasswordRequireTwoFactorCode(actionId=" + this.getActionId() + "){emailAuthentication=" + this.getEmailAuthentication() + ", encodedPasswordHex=" + this.getEncodedPasswordHex() + "}";
        }
    }
}
