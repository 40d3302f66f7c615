/*
 * Builds the navigation actions that leave the sign-in password screen, each one a NavDirections
 * object that holds its destination action id and its arguments. Static factories on the outer
 * class build the inner action classes. Their private constructors check the required arguments
 * and store them in a per-instance HashMap keyed by argument name. When navigation calls
 * getArguments, each stored entry is copied into a new Bundle under the same key. Model objects
 * are written with putParcelable or putSerializable, chosen by their class type. The logout action
 * carries only an action id and no arguments.
 */
package com.server.auditor.ssh.client.fragments.loginregistration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Abstract and holding only static factories, so callers never instantiate it; each factory is the
 * only way to build its action, because the action constructors are private.
 */
public abstract class SignInEnterPasswordScreenDirections {
    /**
     * Passes both values straight to the private constructor, which throws
     * IllegalArgumentException if either is null, so a bad call fails here rather than at the
     * destination screen.
     */
    @NonNull
    public static ActionSignInEnterPasswordScreenToLoginRequireTwoFactorCode actionToLoginRequireTwoFactorCode(@NonNull EmailAuthentication emailAuthentication, @NonNull String encodedPasswordHex) {
        return new ActionSignInEnterPasswordScreenToLoginRequireTwoFactorCode(emailAuthentication, encodedPasswordHex);
    }

    /**
     * featureType and the two flags are primitives and cannot be null, so only authenticationModel
     * is checked when the action is built.
     */
    @NonNull
    public static ActionSignInEnterPasswordScreenToResetPasswordScreen actionToResetPasswordScreen(int featureType, @NonNull AuthenticationModel authenticationModel, boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
        return new ActionSignInEnterPasswordScreenToResetPasswordScreen(featureType, authenticationModel, needCreateTrialAccount, needSyncKeysAndPasswords);
    }

    @NonNull
    public static ActionSignInEnterPasswordScreenToUnlockVerificationByEmailScreen actionToUnlockVerificationByEmailScreen(@NonNull AuthenticationModel authenticationModel, @NonNull String encodedPasswordHex) {
        return new ActionSignInEnterPasswordScreenToUnlockVerificationByEmailScreen(authenticationModel, encodedPasswordHex);
    }

    /**
     * No arguments travel on this route, so the library's ActionOnlyNavDirections is enough and
     * its getArguments yields an empty Bundle.
     */
    @NonNull
    public static NavDirections actionToLogoutConfirmationScreen() {
        return new ActionOnlyNavDirections(R.id.action_signInEnterPasswordScreen_to_logoutConfirmationScreen);
    }

    public static class ActionSignInEnterPasswordScreenToResetPasswordScreen implements NavDirections {
        /**
         * Raw map from argument name to boxed value; the same string keys are reused verbatim as
         * Bundle keys in getArguments, so a key renamed here must match what the destination
         * reads.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Stores featureType before the null check on authenticationModel, but the object is
         * discarded if the check throws, so no half-filled action escapes.
         */
        private ActionSignInEnterPasswordScreenToResetPasswordScreen(int featureType, @NonNull AuthenticationModel authenticationModel, boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
            this.arguments.put("featureType", Integer.valueOf(featureType));
            // When the model is present, the model and both flags are stored, so every
            // successfully built instance holds all four keys.
            if (authenticationModel != null) {
                this.arguments.put("authenticationModel", authenticationModel);
                this.arguments.put("needCreateTrialAccount", Boolean.valueOf(needCreateTrialAccount));
                this.arguments.put("needSyncKeysAndPasswords", Boolean.valueOf(needSyncKeysAndPasswords));
            } else {
                throw new IllegalArgumentException("Argument \"authenticationModel\" is marked as non-null but was passed a null value.");
            }
        }

        /**
         * Builds a fresh Bundle on each call, so changes a caller makes to the returned Bundle do
         * not alter this action's stored arguments map.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("featureType")) {
                result.putInt("featureType", ((Integer) this.arguments.get("featureType")).intValue());
            }
            if (this.arguments.containsKey("authenticationModel")) {
                AuthenticationModel authenticationModel = (AuthenticationModel) this.arguments.get("authenticationModel");
                // The test is on the declared class, not the runtime object, so the branch is
                // fixed for the type: a Parcelable model is always written with putParcelable, and
                // a null value also takes that path.
                if (Parcelable.class.isAssignableFrom(AuthenticationModel.class) || authenticationModel == null) {
                    result.putParcelable("authenticationModel", Parcelable.class.cast(authenticationModel));
                } else if (Serializable.class.isAssignableFrom(AuthenticationModel.class)) {
                    result.putSerializable("authenticationModel", Serializable.class.cast(authenticationModel));
                } else {
                    throw new UnsupportedOperationException(AuthenticationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("needCreateTrialAccount")) {
                result.putBoolean("needCreateTrialAccount", ((Boolean) this.arguments.get("needCreateTrialAccount")).booleanValue());
            }
            if (this.arguments.containsKey("needSyncKeysAndPasswords")) {
                result.putBoolean("needSyncKeysAndPasswords", ((Boolean) this.arguments.get("needSyncKeysAndPasswords")).booleanValue());
            }
            return result;
        }

        @Override
        
        public int getActionId() {
            return R.id.action_signInEnterPasswordScreen_to_resetPasswordScreen;
        }

        
        /**
         * Unboxes the stored Integer; this works because the constructor always stores
         * featureType, so the get never returns null here.
         */
        public int getFeatureType() {
            return ((Integer) this.arguments.get("featureType")).intValue();
        }

        @NonNull
        
        public AuthenticationModel getAuthenticationModel() {
            return (AuthenticationModel) this.arguments.get("authenticationModel");
        }

        
        public boolean getNeedCreateTrialAccount() {
            return ((Boolean) this.arguments.get("needCreateTrialAccount")).booleanValue();
        }

        
        public boolean getNeedSyncKeysAndPasswords() {
            return ((Boolean) this.arguments.get("needSyncKeysAndPasswords")).booleanValue();
        }

        /**
         * Two actions are equal only if they are the same class, hold the same keys and values,
         * and share an action id, so navigation code can compare pending directions by value.
         */
        @Override
        
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSignInEnterPasswordScreenToResetPasswordScreen that = (ActionSignInEnterPasswordScreenToResetPasswordScreen) object;
            // Since every built instance holds all four keys, the containsKey comparisons always
            // agree, and the outcome rests on the values themselves.
            if (this.arguments.containsKey("featureType") != that.arguments.containsKey("featureType") || getFeatureType() != that.getFeatureType() || this.arguments.containsKey("authenticationModel") != that.arguments.containsKey("authenticationModel")) {
                return false;
            }
            // Compares models with their own equals when this side is non-null; if this side were
            // null, the other must also be null.
            if (getAuthenticationModel() == null ? that.getAuthenticationModel() != null : !getAuthenticationModel().equals(that.getAuthenticationModel())) {
                return false;
            }
            // Booleans and the action id are compared directly, so any flag difference makes the
            // two actions unequal even when the model matches.
            if (this.arguments.containsKey("needCreateTrialAccount") != that.arguments.containsKey("needCreateTrialAccount") || getNeedCreateTrialAccount() != that.getNeedCreateTrialAccount() || this.arguments.containsKey("needSyncKeysAndPasswords") != that.arguments.containsKey("needSyncKeysAndPasswords") || getNeedSyncKeysAndPasswords() != that.getNeedSyncKeysAndPasswords() || getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        
        public int hashCode() {
            // Folds each field in with a factor of 31, wrapping silently on int overflow. Example
            // with featureType=1, model hash 5, trial=true, sync=false: 31+1=32, 32*31+5=997,
            // 997*31+1=30908, 30908*31+0=958148, and 958148*31=29702588, plus the action id.
            return (31 * ((((((((1 * 31) + getFeatureType()) * 31) + (getAuthenticationModel() != null ? getAuthenticationModel().hashCode() : 0)) * 31) + (getNeedCreateTrialAccount() ? 1 : 0)) * 31) + (getNeedSyncKeysAndPasswords() ? 1 : 0))) + getActionId();
        }

        /**
         * Relies on each stored value's own toString, so the output shows encoded values exactly
         * as those types render them.
         */
        @Override
        public String toString() {
            return "ActionSignInEnterPasswordScreenToResetPasswordScreen(actionId=" + getActionId() + "){featureType=" + getFeatureType() + ", authenticationModel=" + getAuthenticationModel() + ", needCreateTrialAccount=" + getNeedCreateTrialAccount() + ", needSyncKeysAndPasswords=" + getNeedSyncKeysAndPasswords() + "}";
        }
    }

    /**
     * Carries the email credentials and the encoded password to the two-factor code screen.
     */
    public static class ActionSignInEnterPasswordScreenToLoginRequireTwoFactorCode implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Checks emailAuthentication first, then encodedPasswordHex, so when both are null the
         * message names emailAuthentication.
         */
        private ActionSignInEnterPasswordScreenToLoginRequireTwoFactorCode(@NonNull EmailAuthentication emailAuthentication, @NonNull String encodedPasswordHex) {
            if (emailAuthentication != null) {
                this.arguments.put("emailAuthentication", emailAuthentication);
                if (encodedPasswordHex != null) {
                    this.arguments.put("encodedPasswordHex", encodedPasswordHex);
                    return;
                }
                throw new IllegalArgumentException("Argument \"encodedPasswordHex\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"emailAuthentication\" is marked as non-null but was passed a null value.");
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("emailAuthentication")) {
                EmailAuthentication emailAuthentication = (EmailAuthentication) this.arguments.get("emailAuthentication");
                // Same class-based choice as the other actions: Parcelable if the type implements
                // it, otherwise Serializable, otherwise an UnsupportedOperationException when the
                // Bundle is built.
                if (Parcelable.class.isAssignableFrom(EmailAuthentication.class) || emailAuthentication == null) {
                    result.putParcelable("emailAuthentication", Parcelable.class.cast(emailAuthentication));
                } else if (Serializable.class.isAssignableFrom(EmailAuthentication.class)) {
                    result.putSerializable("emailAuthentication", Serializable.class.cast(emailAuthentication));
                } else {
                    throw new UnsupportedOperationException(EmailAuthentication.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The encoded password goes into the Bundle as a plain String under the key
            // encodedPasswordHex, unchanged from what the caller passed.
            if (this.arguments.containsKey("encodedPasswordHex")) {
                result.putString("encodedPasswordHex", (String) this.arguments.get("encodedPasswordHex"));
            }
            return result;
        }

        @Override
        
        public int getActionId() {
            return R.id.action_signInEnterPasswordScreen_to_loginRequireTwoFactorCode;
        }

        /**
         * Non-null in practice, because the constructor rejects a null value before storing it.
         */
        @NonNull
        
        public EmailAuthentication getEmailAuthentication() {
            return (EmailAuthentication) this.arguments.get("emailAuthentication");
        }

        @NonNull
        
        public String getEncodedPasswordHex() {
            return (String) this.arguments.get("encodedPasswordHex");
        }

        /**
         * Compares the email model, then the encoded password string, then the action id,
         * returning false at the first difference.
         */
        @Override
        
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSignInEnterPasswordScreenToLoginRequireTwoFactorCode that = (ActionSignInEnterPasswordScreenToLoginRequireTwoFactorCode) object;
            if (this.arguments.containsKey("emailAuthentication") != that.arguments.containsKey("emailAuthentication")) {
                return false;
            }
            if (getEmailAuthentication() == null ? that.getEmailAuthentication() != null : !getEmailAuthentication().equals(that.getEmailAuthentication())) {
                return false;
            }
            if (this.arguments.containsKey("encodedPasswordHex") != that.arguments.containsKey("encodedPasswordHex")) {
                return false;
            }
            if (getEncodedPasswordHex() == null ? that.getEncodedPasswordHex() != null : !getEncodedPasswordHex().equals(that.getEncodedPasswordHex())) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        
        public int hashCode() {
            // Example with email hash 3 and password hash 4: 31+3=34, 34*31+4=1058, and
            // 1058*31=32798, plus the action id; equal actions always give equal results.
            return (31 * ((((1 * 31) + (getEmailAuthentication() != null ? getEmailAuthentication().hashCode() : 0)) * 31) + (getEncodedPasswordHex() != null ? getEncodedPasswordHex().hashCode() : 0))) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionSignInEnterPasswordScreenToLoginRequireTwoFactorCode(actionId=" + getActionId() + "){emailAuthentication=" + getEmailAuthentication() + ", encodedPasswordHex=" + getEncodedPasswordHex() + "}";
        }
    }

    /**
     * Sends the authentication model and the encoded password to the email unlock-verification
     * screen; it mirrors the two-factor action apart from the model type and the action id.
     */
    public static class ActionSignInEnterPasswordScreenToUnlockVerificationByEmailScreen implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Checks authenticationModel before encodedPasswordHex, so a call with both null reports
         * authenticationModel.
         */
        private ActionSignInEnterPasswordScreenToUnlockVerificationByEmailScreen(@NonNull AuthenticationModel authenticationModel, @NonNull String encodedPasswordHex) {
            if (authenticationModel != null) {
                this.arguments.put("authenticationModel", authenticationModel);
                if (encodedPasswordHex != null) {
                    this.arguments.put("encodedPasswordHex", encodedPasswordHex);
                    return;
                }
                throw new IllegalArgumentException("Argument \"encodedPasswordHex\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"authenticationModel\" is marked as non-null but was passed a null value.");
        }

        /**
         * Each call writes at most two entries, the model under authenticationModel and the string
         * under encodedPasswordHex, into a new Bundle.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("authenticationModel")) {
                AuthenticationModel authenticationModel = (AuthenticationModel) this.arguments.get("authenticationModel");
                if (Parcelable.class.isAssignableFrom(AuthenticationModel.class) || authenticationModel == null) {
                    result.putParcelable("authenticationModel", Parcelable.class.cast(authenticationModel));
                } else if (Serializable.class.isAssignableFrom(AuthenticationModel.class)) {
                    result.putSerializable("authenticationModel", Serializable.class.cast(authenticationModel));
                } else {
                    throw new UnsupportedOperationException(AuthenticationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("encodedPasswordHex")) {
                result.putString("encodedPasswordHex", (String) this.arguments.get("encodedPasswordHex"));
            }
            return result;
        }

        /**
         * Picks the navigation-graph action; the destination and any pop behaviour come from that
         * graph entry, not from this class.
         */
        @Override
        
        public int getActionId() {
            return R.id.action_signInEnterPasswordScreen_to_unlockVerificationByEmailScreen;
        }

        @NonNull
        
        public AuthenticationModel getAuthenticationModel() {
            return (AuthenticationModel) this.arguments.get("authenticationModel");
        }

        @NonNull
        
        public String getEncodedPasswordHex() {
            return (String) this.arguments.get("encodedPasswordHex");
        }

        /**
         * The steps match the two-factor action's equals, but they compare AuthenticationModel
         * values with that type's own equals.
         */
        @Override
        
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSignInEnterPasswordScreenToUnlockVerificationByEmailScreen that = (ActionSignInEnterPasswordScreenToUnlockVerificationByEmailScreen) object;
            if (this.arguments.containsKey("authenticationModel") != that.arguments.containsKey("authenticationModel")) {
                return false;
            }
            if (getAuthenticationModel() == null ? that.getAuthenticationModel() != null : !getAuthenticationModel().equals(that.getAuthenticationModel())) {
                return false;
            }
            if (this.arguments.containsKey("encodedPasswordHex") != that.arguments.containsKey("encodedPasswordHex")) {
                return false;
            }
            if (getEncodedPasswordHex() == null ? that.getEncodedPasswordHex() != null : !getEncodedPasswordHex().equals(that.getEncodedPasswordHex())) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        
        public int hashCode() {
            // Same 31-based fold as the two-factor action, using the model hash in place of the
            // email hash.
            return (31 * ((((1 * 31) + (getAuthenticationModel() != null ? getAuthenticationModel().hashCode() : 0)) * 31) + (getEncodedPasswordHex() != null ? getEncodedPasswordHex().hashCode() : 0))) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionSignInEnterPasswordScreenToUnlockVerificationByEmailScreen(actionId=" + getActionId() + "){authenticationModel=" + getAuthenticationModel() + ", encodedPasswordHex=" + getEncodedPasswordHex() + "}";
        }
    }
}
