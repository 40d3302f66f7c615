/*
 * Builds the navigation request from the instructions-sent screen to the sign-in password screen,
 * forwarding the same four values it is given. A static factory calls the private constructor,
 * which fills a private key-to-value map and rejects a null authenticationModel. getArguments
 * turns the map into a Bundle for the navigation library, and the getters, equals, hashCode and
 * toString all read from that same map. The key strings in the constructor, getArguments and the
 * getters must stay identical, or a getter or the Bundle loses its value.
 */
package com.server.auditor.ssh.client.fragments.loginregistration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;

import java.io.Serializable;
import java.util.HashMap;

public abstract class ResetPasswordInstructionsSentDirections {
    /**
     * Passes every argument straight to the private constructor. A null model therefore throws
     * IllegalArgumentException from this call.
     */
    public static ActionResetPasswordInstructionsSentToSignInEnterPassword actionResetPasswordInstructionsSentToSignInEnterPassword(int featureType, AuthenticationModel authenticationModel, boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
        return new ActionResetPasswordInstructionsSentToSignInEnterPassword(featureType, authenticationModel, needCreateTrialAccount, needSyncKeysAndPasswords);
    }

    public static class ActionResetPasswordInstructionsSentToSignInEnterPassword implements NavDirections {
        /**
         * Untyped map holding boxed values. It is filled once during construction and never
         * changed afterwards, so the instance behaves as immutable.
         */
        private final HashMap arguments = new HashMap();

        private ActionResetPasswordInstructionsSentToSignInEnterPassword(int featureType, AuthenticationModel authenticationModel, boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
            arguments.put("featureType", featureType);
            // Because featureType is already stored when this throws, the order of the puts does
            // not matter. The instance is discarded along with the exception.
            if (authenticationModel == null) {
                throw new IllegalArgumentException("Argument \"authenticationModel\" is marked as non-null but was passed a null value.");
            }
            arguments.put("authenticationModel", authenticationModel);
            arguments.put("needCreateTrialAccount", needCreateTrialAccount);
            arguments.put("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
        }

        @Override
        public Bundle getArguments() {
            // Each key becomes a Bundle entry of matching type: featureType as int and the two
            // flags as booleans. The model is handled separately below.
            Bundle __result = new Bundle();
            if (arguments.containsKey("featureType")) {
                int featureType = (int) arguments.get("featureType");
                __result.putInt("featureType", featureType);
            }
            if (arguments.containsKey("authenticationModel")) {
                AuthenticationModel authenticationModel = (AuthenticationModel) arguments.get("authenticationModel");
                // Parcelable is checked first, so a model class implementing both interfaces is
                // stored as a parcelable. A class implementing neither makes this method throw
                // UnsupportedOperationException at runtime, even though the constructor accepted
                // it.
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
            return R.id.action_resetPasswordInstructionsSentScreen_to_signInEnterPasswordScreen;
        }

        public AuthenticationModel getAuthenticationModel() {
            return (AuthenticationModel) arguments.get("authenticationModel");
        }

        public int getFeatureType() {
            // The cast unboxes an Integer. This works because the constructor always stores
            // featureType, so get never returns null here.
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
            // Comparing getClass values keeps equals symmetric, because a subclass instance never
            // equals a base instance.
            if (object == null || getClass() != object.getClass()){
                return false;
            }
            ActionResetPasswordInstructionsSentToSignInEnterPassword that = (ActionResetPasswordInstructionsSentToSignInEnterPassword) object;
            // Presence checks come before each value check. With every key always present they
            // pass, so the outcome rests on the value comparisons and the action id.
            if (arguments.containsKey("featureType") != that.arguments.containsKey("featureType")) {
                return false;
            }
            if (getFeatureType() != that.getFeatureType()) {
                return false;
            }
            if (arguments.containsKey("authenticationModel") != that.arguments.containsKey("authenticationModel")) {
                return false;
            }
            // Two null models compare equal. Otherwise the receiver's equals decides, so the
            // result depends on AuthenticationModel's own equals.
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
            // Accumulates fields in the order equals checks them, starting from 1. For example
            // featureType 0, a null model, needCreateTrialAccount true, needSyncKeysAndPasswords
            // false and action id a gives (((31*31+0)*31+1)*31+0)*31+a.
            result = 31 * result + getFeatureType();
            result = 31 * result + (getAuthenticationModel() != null ? getAuthenticationModel().hashCode() : 0);
            result = 31 * result + (getNeedCreateTrialAccount() ? 1 : 0);
            result = 31 * result + (getNeedSyncKeysAndPasswords() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Concatenates the action id and all four values, calling the model's toString. The
            // string prints only "null" if that value is null.
            return "ActionResetPasswordInstructionsSentScreenToSignInEnterPasswordScreen(actionId=" + getActionId() + "){"
                + "featureType=" + getFeatureType()
                + ", authenticationModel=" + getAuthenticationModel()
                + ", needCreateTrialAccount=" + getNeedCreateTrialAccount()
                + ", needSyncKeysAndPasswords=" + getNeedSyncKeysAndPasswords()
                + "}";
        }
    }
}
