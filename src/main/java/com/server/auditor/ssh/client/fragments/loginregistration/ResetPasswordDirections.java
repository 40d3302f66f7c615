/*
 * Builds the navigation request that leaves the reset-password screen for the instructions-sent
 * screen, carrying four values forward. The static factory creates an
 * ActionResetPasswordToInstructionsSent, whose private constructor stores each value in a private
 * map under a string key. getArguments copies that map into a Bundle for the navigation library,
 * and the typed getters read the same map back. The key strings are the only link between the
 * stored values and the Bundle entries, so renaming one changes what the Bundle holds.
 */
package com.server.auditor.ssh.client.fragments.loginregistration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;

import java.io.Serializable;
import java.util.HashMap;

public abstract class ResetPasswordDirections {
    /**
     * Only way to obtain an instance, since the constructor is private. Arguments pass through
     * unchanged, so a null authenticationModel fails here with IllegalArgumentException.
     */
    public static ActionResetPasswordToInstructionsSent actionResetPasswordToInstructionsSent(int featureType, AuthenticationModel authenticationModel, boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
        return new ActionResetPasswordToInstructionsSent(featureType, authenticationModel, needCreateTrialAccount, needSyncKeysAndPasswords);
    }

    public static class ActionResetPasswordToInstructionsSent implements NavDirections {
        /**
         * Raw map from key string to boxed value. Each key is put exactly once in the constructor
         * and never removed, so every containsKey test below is true for instances built through
         * the factory.
         */
        private final HashMap arguments = new HashMap();

        private ActionResetPasswordToInstructionsSent(int featureType, AuthenticationModel authenticationModel, boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
            arguments.put("featureType", featureType);
            // The check runs before the object escapes the constructor. On null input the
            // exception is thrown and no partly filled instance is ever returned.
            if (authenticationModel == null) {
                throw new IllegalArgumentException("Argument \"authenticationModel\" is marked as non-null but was passed a null value.");
            }
            arguments.put("authenticationModel", authenticationModel);
            arguments.put("needCreateTrialAccount", needCreateTrialAccount);
            arguments.put("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
        }

        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on each call. The int and boolean values are unboxed from
            // the map and written with typed puts under the same key names.
            Bundle __result = new Bundle();
            if (arguments.containsKey("featureType")) {
                int featureType = (int) arguments.get("featureType");
                __result.putInt("featureType", featureType);
            }
            if (arguments.containsKey("authenticationModel")) {
                AuthenticationModel authenticationModel = (AuthenticationModel) arguments.get("authenticationModel");
                // Chooses the storage form from the declared class, not the runtime object. If
                // AuthenticationModel implements Parcelable it is stored as a parcelable;
                // otherwise it is stored as a serializable if it implements Serializable;
                // otherwise an UnsupportedOperationException is thrown at call time. The null
                // branch applies only to a null stored value, which the constructor already
                // rejects.
                if (Parcelable.class.isAssignableFrom(AuthenticationModel.class) || authenticationModel == null) {
                    __result.putParcelable("authenticationModel", Parcelable.class.cast(authenticationModel));
                } else if (Serializable.class.isAssignableFrom(AuthenticationModel.class)) {
                    __result.putSerializable("authenticationModel", Serializable.class.cast(authenticationModel));
                } else {
                    throw new UnsupportedOperationException(AuthenticationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("needCreateTrialAccount")) {
                boolean needCreateTrialAccount = (boolean) arguments.get("needCreateTrialAccount");
                __result.putBoolean("needCreateTrialAccount", needCreateTrialAccount);
            }
            if (arguments.containsKey("needSyncKeysAndPasswords")) {
                boolean needSyncKeysAndPasswords = (boolean) arguments.get("needSyncKeysAndPasswords");
                __result.putBoolean("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_resetPasswordScreen_to_resetPasswordInstructionsSentScreen;
        }

        public AuthenticationModel getAuthenticationModel() {
            return (AuthenticationModel) arguments.get("authenticationModel");
        }

        public int getFeatureType() {
            // Unboxes the stored Integer. The cast could only throw NullPointerException if the
            // key were absent, which construction rules out.
            return (int) arguments.get("featureType");
        }

        public boolean getNeedCreateTrialAccount() {
            return (boolean) arguments.get("needCreateTrialAccount");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Requires exactly the same class, not a subclass, before the cast below.
            if (object == null || getClass() != object.getClass()){
                return false;
            }
            ActionResetPasswordToInstructionsSent that = (ActionResetPasswordToInstructionsSent) object;
            // Each argument is compared first by whether its key is present and then by value. The
            // model uses a null-safe equals, while the int and booleans use ==.
            if (arguments.containsKey("featureType") != that.arguments.containsKey("featureType")) {
                return false;
            }
            if (getFeatureType() != that.getFeatureType()) {
                return false;
            }
            if (arguments.containsKey("authenticationModel") != that.arguments.containsKey("authenticationModel")) {
                return false;
            }
            if (getAuthenticationModel() != null ? !getAuthenticationModel().equals(that.getAuthenticationModel()) : that.getAuthenticationModel() != null) {
                return false;
            }
            if (arguments.containsKey("needCreateTrialAccount") != that.arguments.containsKey("needCreateTrialAccount")) {
                return false;
            }
            if (getNeedCreateTrialAccount() != that.getNeedCreateTrialAccount()) {
                return false;
            }
            if (arguments.containsKey("needSyncKeysAndPasswords") != that.arguments.containsKey("needSyncKeysAndPasswords")) {
                return false;
            }
            if (getNeedSyncKeysAndPasswords() != that.getNeedSyncKeysAndPasswords()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public boolean getNeedSyncKeysAndPasswords() {
            return (boolean) arguments.get("needSyncKeysAndPasswords");
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Uses a 31-multiplier hash over the same fields equals compares, so equal instances
            // hash alike. For featureType 2, a model hashing to h, both flags false and action id
            // a, the result is (((33*31+h)*31+0)*31+0)*31+a, and int overflow wraps silently.
            result = 31 * result + getFeatureType();
            result = 31 * result + (getAuthenticationModel() != null ? getAuthenticationModel().hashCode() : 0);
            result = 31 * result + (getNeedCreateTrialAccount() ? 1 : 0);
            result = 31 * result + (getNeedSyncKeysAndPasswords() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The model is rendered through its own toString, so the output includes whatever that
            // method returns.
            return "ActionResetPasswordScreenToResetPasswordInstructionsSentScreen(actionId=" + getActionId() + "){"
                + "featureType=" + getFeatureType()
                + ", authenticationModel=" + getAuthenticationModel()
                + ", needCreateTrialAccount=" + getNeedCreateTrialAccount()
                + ", needSyncKeysAndPasswords=" + getNeedSyncKeysAndPasswords()
                + "}";
        }
    }
}
