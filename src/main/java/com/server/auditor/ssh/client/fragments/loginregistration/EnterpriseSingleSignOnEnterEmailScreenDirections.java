/*
 * Builds the navigation request that carries a feature type, an authentication model and two flags
 * from the enterprise single sign-on email screen to the sign-in password screen. Other code can
 * get an instance only through the static factory, which calls the private constructor. The
 * constructor rejects a null model and stores all four values in one map. The navigation library
 * reads getActionId to pick the graph action and getArguments to turn that map into a Bundle under
 * the same keys. equals, hashCode and toString read the same map through the typed getters.
 */
package com.server.auditor.ssh.client.fragments.loginregistration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;

import java.io.Serializable;
import java.util.HashMap;

public abstract class EnterpriseSingleSignOnEnterEmailScreenDirections {
    /**
     * Only way to obtain the action, since the constructor is private; a null authenticationModel
     * surfaces here as an IllegalArgumentException thrown by the constructor.
     */
    public static ActionEnterpriseSingleSignOnEnterEmailScreenToSignInEnterPasswordScreen actionEnterpriseSingleSignOnEnterEmailScreenToSignInEnterPasswordScreen(
            int featureType, AuthenticationModel authenticationModel,
            boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
        return new ActionEnterpriseSingleSignOnEnterEmailScreenToSignInEnterPasswordScreen(featureType, authenticationModel, needCreateTrialAccount, needSyncKeysAndPasswords);
    }

    public static class ActionEnterpriseSingleSignOnEnterEmailScreenToSignInEnterPasswordScreen implements NavDirections {
        /**
         * Maps each argument name to a boxed value; the int and the two booleans are stored as
         * Integer and Boolean, so every getter casts and unboxes on the way out.
         */
        private final HashMap arguments = new HashMap();

        private ActionEnterpriseSingleSignOnEnterEmailScreenToSignInEnterPasswordScreen(int featureType,
                AuthenticationModel authenticationModel, boolean needCreateTrialAccount,
                boolean needSyncKeysAndPasswords) {
            // featureType is stored before the null check, but if the check throws, the object is
            // never returned, so any finished instance holds all four keys.
            this.arguments.put("featureType", featureType);
            if (authenticationModel == null) {
                throw new IllegalArgumentException("Argument \"authenticationModel\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("authenticationModel", authenticationModel);
                this.arguments.put("needCreateTrialAccount", needCreateTrialAccount);
                this.arguments.put("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Because the constructor fills every key, each containsKey check is true for any
            // instance and the Bundle always ends up with four entries.
            if (this.arguments.containsKey("featureType")) {
                int featureType = (Integer) this.arguments.get("featureType");
                __result.putInt("featureType", featureType);
            }

            if (this.arguments.containsKey("authenticationModel")) {
                AuthenticationModel authenticationModel = (AuthenticationModel) this.arguments.get("authenticationModel");
                // The branch depends on the declared class, not the runtime object: a Parcelable
                // AuthenticationModel is always written with putParcelable, and a null value also
                // lands here because Parcelable.class.cast(null) returns null.
                if (Parcelable.class.isAssignableFrom(AuthenticationModel.class) || authenticationModel == null) {
                    __result.putParcelable("authenticationModel", Parcelable.class.cast(authenticationModel));
                } else {
                    // Reached only for a non-null model whose class is not Parcelable; if it is
                    // not Serializable either, the Bundle cannot hold it and getArguments throws
                    // instead of writing the key.
                    if (!Serializable.class.isAssignableFrom(AuthenticationModel.class)) {
                        throw new UnsupportedOperationException(AuthenticationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("authenticationModel", Serializable.class.cast(authenticationModel));
                }
            }

            if (this.arguments.containsKey("needCreateTrialAccount")) {
                boolean needCreateTrialAccount = (Boolean) this.arguments.get("needCreateTrialAccount");
                __result.putBoolean("needCreateTrialAccount", needCreateTrialAccount);
            }

            if (this.arguments.containsKey("needSyncKeysAndPasswords")) {
                boolean needSyncKeysAndPasswords = (Boolean) this.arguments.get("needSyncKeysAndPasswords");
                __result.putBoolean("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_enterpriseSingleSignOnEnterEmailScreen_to_signInEnterPasswordScreen;
        }

        public int getFeatureType() {
            return (Integer) this.arguments.get("featureType");
        }

        public AuthenticationModel getAuthenticationModel() {
            return (AuthenticationModel) this.arguments.get("authenticationModel");
        }

        public boolean getNeedCreateTrialAccount() {
            return (Boolean) this.arguments.get("needCreateTrialAccount");
        }

        public boolean getNeedSyncKeysAndPasswords() {
            return (Boolean) this.arguments.get("needSyncKeysAndPasswords");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                // Comparing exact classes rather than using instanceof means an instance of a
                // subclass never equals this type.
                if (object != null && this.getClass() == object.getClass()) {
                    ActionEnterpriseSingleSignOnEnterEmailScreenToSignInEnterPasswordScreen that = (ActionEnterpriseSingleSignOnEnterEmailScreenToSignInEnterPasswordScreen) object;
                    // For each argument, key presence is compared before the value, and the first
                    // difference returns false; the model uses null-aware equals and the
                    // primitives use ==.
                    if (this.arguments.containsKey("featureType") != that.arguments.containsKey("featureType")) {
                        return false;
                    } else if (this.getFeatureType() != that.getFeatureType()) {
                        return false;
                    } else if (this.arguments.containsKey("authenticationModel") != that.arguments.containsKey("authenticationModel")) {
                        return false;
                    } else if (this.getAuthenticationModel() != null ? !this.getAuthenticationModel().equals(that.getAuthenticationModel()) : that.getAuthenticationModel() != null) {
                        return false;
                    } else if (this.arguments.containsKey("needCreateTrialAccount") != that.arguments.containsKey("needCreateTrialAccount")) {
                        return false;
                    }  else if (this.getNeedCreateTrialAccount() != that.getNeedCreateTrialAccount()) {
                        return false;
                    } else if (this.arguments.containsKey("needSyncKeysAndPasswords") != that.arguments.containsKey("needSyncKeysAndPasswords")) {
                        return false;
                    } else if (this.getNeedSyncKeysAndPasswords() != that.getNeedSyncKeysAndPasswords()) {
                        return false;
                    } else {
                        // Both sides return the same resource id, so this last check holds
                        // whenever the class test above passed.
                        return this.getActionId() == that.getActionId();
                    }
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the values with multiplier 31, in the same order equals compares them, so
            // equal instances hash alike; int overflow wraps silently. Example: featureType 1, a
            // model whose hashCode is 0, both flags true: 1 → 32 → 992 → 30753 → 953344, then
            // 953344 * 31 + action id = 29553664 + action id.
            result = 31 * result + this.getFeatureType();
            result = 31 * result + (this.getAuthenticationModel() != null ? this.getAuthenticationModel().hashCode() : 0);
            result = 31 * result + (this.getNeedCreateTrialAccount() ? 1 : 0);
            result = 31 * result + (this.getNeedSyncKeysAndPasswords() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionEnterpriseSingleSignOnEnterEmailScreenToSignInEnterPasswordScreen(actionId=" + this.getActionId() + "){featureType=" + this.getFeatureType() + ", authenticationModel=" + this.getAuthenticationModel() + ", needCreateTrialAccount=" + this.getNeedCreateTrialAccount() + ", needSyncKeysAndPasswords=" + this.getNeedSyncKeysAndPasswords() + "}";
        }
    }
}
