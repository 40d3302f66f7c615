/*
 * Supplies the four navigation requests that can leave the sign-up email screen: to the
 * already-have-an-account screen, the enterprise single sign-on email screen, the sign-up password
 * screen and the sign-in chooser. Each static factory calls a private constructor that stores its
 * arguments in that class's own map. getArguments converts the map to a Bundle, getActionId picks
 * the graph action, and equals, hashCode and toString read the same entries. Three actions carry
 * an authentication object under the key authenticationModel, while the chooser carries only the
 * feature type and two flags. The already-have-an-account and password actions reject a null
 * model; the single sign-on action stores whatever it receives.
 */
package com.server.auditor.ssh.client.fragments.loginregistration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Abstract and without instance members; it only groups the factories and action types for this
 * source screen.
 */
public abstract class SignUpEnterEmailScreenDirections {
    /**
     * A null authenticationModel makes the constructor throw IllegalArgumentException, so no
     * instance is returned in that case.
     */
    public static ActionSignUpEnterEmailScreenToAlreadyHaveAnAccountScreen actionSignUpEnterEmailScreenToAlreadyHaveAnAccountScreen(
            int featureType, AuthenticationModel authenticationModel,
            boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
        return new ActionSignUpEnterEmailScreenToAlreadyHaveAnAccountScreen(featureType, authenticationModel, needCreateTrialAccount, needSyncKeysAndPasswords);
    }

    /**
     * Takes an EmailAuthentication rather than an AuthenticationModel and performs no null check,
     * so a null value is stored and later written to the Bundle as a null Parcelable.
     */
    public static ActionSignUpEnterEmailScreenToEnterpriseSingleSignOnEnterEmailScreen actionSignUpEnterEmailScreenToEnterpriseSingleSignOnEnterEmailScreen(
            int featureType, EmailAuthentication emailAuthentication,
            boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
        return new ActionSignUpEnterEmailScreenToEnterpriseSingleSignOnEnterEmailScreen(featureType, emailAuthentication, needCreateTrialAccount, needSyncKeysAndPasswords);
    }

    /**
     * The flag order here is needSyncKeysAndPasswords then needCreateTrialAccount, the reverse of
     * the other three factories; swapped booleans still compile, so callers must match this order.
     */
    public static ActionSignUpEnterEmailScreenToSignInChooserScreen actionSignUpEnterEmailScreenToSignInChooserScreen(
            int featureType, boolean needSyncKeysAndPasswords, boolean needCreateTrialAccount) {
        return new ActionSignUpEnterEmailScreenToSignInChooserScreen(featureType, needSyncKeysAndPasswords, needCreateTrialAccount);
    }

    /**
     * Same arguments and null rule as the already-have-an-account factory; only the action class
     * and its id differ.
     */
    public static ActionSignUpEnterEmailScreenToSignUpEnterPasswordScreen actionSignUpEnterEmailScreenToSignUpEnterPasswordScreen(
            int featureType, AuthenticationModel authenticationModel,
            boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
        return new ActionSignUpEnterEmailScreenToSignUpEnterPasswordScreen(featureType, authenticationModel, needCreateTrialAccount, needSyncKeysAndPasswords);
    }

    public static class ActionSignUpEnterEmailScreenToAlreadyHaveAnAccountScreen implements NavDirections {
        /**
         * Maps each argument name to a boxed value and is shared by every method of the class; the
         * getters cast and unbox on the way out.
         */
        private final HashMap arguments = new HashMap();

        private ActionSignUpEnterEmailScreenToAlreadyHaveAnAccountScreen(int featureType,
                AuthenticationModel authenticationModel, boolean needCreateTrialAccount,
                boolean needSyncKeysAndPasswords) {
            // Stored before the null check; if the check throws, the object is never returned, so
            // a finished instance always has all four keys.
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
            // All four keys are present for any constructed instance, so each branch runs and the
            // Bundle gets four entries.
            if (this.arguments.containsKey("featureType")) {
                int featureType = (Integer) this.arguments.get("featureType");
                __result.putInt("featureType", featureType);
            }

            if (this.arguments.containsKey("authenticationModel")) {
                AuthenticationModel authenticationModel = (AuthenticationModel) this.arguments.get("authenticationModel");
                // Decided by the declared class AuthenticationModel: a Parcelable type always goes
                // through putParcelable, and a null value would land here too, though this
                // constructor never stores one.
                if (Parcelable.class.isAssignableFrom(AuthenticationModel.class) || authenticationModel == null) {
                    __result.putParcelable("authenticationModel", Parcelable.class.cast(authenticationModel));
                } else {
                    // A model type that is neither Parcelable nor Serializable makes every
                    // getArguments call throw UnsupportedOperationException; a Serializable one
                    // falls through to putSerializable.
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
            return R.id.action_signUpEnterEmailScreen_to_alreadyHaveAnAccountScreen;
        }

        /**
         * Unboxes the stored Integer; it never meets a missing key because the constructor always
         * stores featureType.
         */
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
                if (object != null && this.getClass() == object.getClass()) {
                    ActionSignUpEnterEmailScreenToAlreadyHaveAnAccountScreen that = (ActionSignUpEnterEmailScreenToAlreadyHaveAnAccountScreen) object;
                    // Each argument is checked first for key presence and then for value, stopping
                    // at the first mismatch; the model uses null-aware equals and the primitives
                    // use ==.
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
                    } else if (this.getNeedCreateTrialAccount() != that.getNeedCreateTrialAccount()) {
                        return false;
                    } else if (this.arguments.containsKey("needSyncKeysAndPasswords") != that.arguments.containsKey("needSyncKeysAndPasswords")) {
                        return false;
                    } else if (this.getNeedSyncKeysAndPasswords() != that.getNeedSyncKeysAndPasswords()) {
                        return false;
                    } else {
                        // The action id is constant per class, so this only confirms what the
                        // class comparison already established.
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
            // Folds featureType, the model's hash, the two flags as 1 or 0, and the action id with
            // multiplier 31, in the same order as equals. Example: featureType 0, model hash 5,
            // flags true then false: 1 → 31 → 966 → 29947 → 928357, then 928357 * 31 + action id =
            // 28779067 + action id.
            result = 31 * result + this.getFeatureType();
            result = 31 * result + (this.getAuthenticationModel() != null ? this.getAuthenticationModel().hashCode() : 0);
            result = 31 * result + (this.getNeedCreateTrialAccount() ? 1 : 0);
            result = 31 * result + (this.getNeedSyncKeysAndPasswords() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists the numeric action id and each argument through the getters; the model appears
            // through its own toString.
            return "ActionSignUpEnterEmailScreenToAlreadyHaveAnAccountScreen(actionId=" + this.getActionId() + "){featureType=" + this.getFeatureType() + ", authenticationModel=" + this.getAuthenticationModel() + ", needCreateTrialAccount=" + this.getNeedCreateTrialAccount() + ", needSyncKeysAndPasswords=" + this.getNeedSyncKeysAndPasswords() + "}";
        }
    }

    /**
     * Single sign-on action; the email object is kept under the key authenticationModel, not
     * emailAuthentication, and getArguments, the getter, equals and toString all use that same
     * key.
     */
    public static class ActionSignUpEnterEmailScreenToEnterpriseSingleSignOnEnterEmailScreen implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * No null check on emailAuthentication, so null is stored as a real map value and
         * containsKey still reports the key as present.
         */
        private ActionSignUpEnterEmailScreenToEnterpriseSingleSignOnEnterEmailScreen(int featureType,
                                                                                     EmailAuthentication emailAuthentication, boolean needCreateTrialAccount,
                                                                                     boolean needSyncKeysAndPasswords) {
            this.arguments.put("featureType", featureType);
            this.arguments.put("authenticationModel", emailAuthentication);
            this.arguments.put("needCreateTrialAccount", needCreateTrialAccount);
            this.arguments.put("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("featureType")) {
                int featureType = (Integer) this.arguments.get("featureType");
                __result.putInt("featureType", featureType);
            }

            if (this.arguments.containsKey("authenticationModel")) {
                // Cast back to EmailAuthentication, matching what the constructor stored under
                // this key.
                EmailAuthentication emailAuthentication = (EmailAuthentication) this.arguments.get("authenticationModel");
                // A null email object always takes this branch and is written as a null Parcelable
                // under authenticationModel; a non-null one follows the declared-type rule:
                // Parcelable, else Serializable, else UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(EmailAuthentication.class) || emailAuthentication == null) {
                    __result.putParcelable("authenticationModel", Parcelable.class.cast(emailAuthentication));
                } else {
                    if (!Serializable.class.isAssignableFrom(EmailAuthentication.class)) {
                        throw new UnsupportedOperationException(EmailAuthentication.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("authenticationModel", Serializable.class.cast(emailAuthentication));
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
            // This id is what NavController uses to find the single sign-on action in the graph;
            // equals ends on the same value.
            return R.id.action_signUpEnterEmailScreen_to_enterpriseSingleSignOnEnterEmailScreen;
        }

        public int getFeatureType() {
            return (Integer) this.arguments.get("featureType");
        }

        /**
         * Reads the authenticationModel key and may return null, since the constructor accepts
         * null.
         */
        public EmailAuthentication getEmailAuthentication() {
            return (EmailAuthentication) this.arguments.get("authenticationModel");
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
                if (object != null && this.getClass() == object.getClass()) {
                    ActionSignUpEnterEmailScreenToEnterpriseSingleSignOnEnterEmailScreen that = (ActionSignUpEnterEmailScreenToEnterpriseSingleSignOnEnterEmailScreen) object;
                    if (this.arguments.containsKey("featureType") != that.arguments.containsKey("featureType")) {
                        return false;
                    } else if (this.getFeatureType() != that.getFeatureType()) {
                        return false;
                    } else if (this.arguments.containsKey("authenticationModel") != that.arguments.containsKey("authenticationModel")) {
                        return false;
                    } else if (this.getEmailAuthentication() != null ? !this.getEmailAuthentication().equals(that.getEmailAuthentication()) : that.getEmailAuthentication() != null) {
                        return false;
                    } else if (this.arguments.containsKey("needCreateTrialAccount") != that.arguments.containsKey("needCreateTrialAccount")) {
                        return false;
                    } else if (this.getNeedCreateTrialAccount() != that.getNeedCreateTrialAccount()) {
                        return false;
                    } else if (this.arguments.containsKey("needSyncKeysAndPasswords") != that.arguments.containsKey("needSyncKeysAndPasswords")) {
                        return false;
                    } else if (this.getNeedSyncKeysAndPasswords() != that.getNeedSyncKeysAndPasswords()) {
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
            int result = 1;
            result = 31 * result + this.getFeatureType();
            // Contributes 0 for a null email object, so such an instance still hashes without
            // error. Example: featureType 1, null object, both flags false: 1 → 32 → 992 → 30752 →
            // 953312, then 953312 * 31 + action id.
            result = 31 * result + (this.getEmailAuthentication() != null ? this.getEmailAuthentication().hashCode() : 0);
            result = 31 * result + (this.getNeedCreateTrialAccount() ? 1 : 0);
            result = 31 * result + (this.getNeedSyncKeysAndPasswords() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The label reads authenticationModel even though the value comes from
            // getEmailAuthentication, matching the map key.
            return "ActionSignUpEnterEmailScreenToEnterpriseSingleSignOnEnterEmailScreen(actionId=" + this.getActionId() + "){featureType=" + this.getFeatureType() + ", authenticationModel=" + this.getEmailAuthentication() + ", needCreateTrialAccount=" + this.getNeedCreateTrialAccount() + ", needSyncKeysAndPasswords=" + this.getNeedSyncKeysAndPasswords() + "}";
        }
    }

    /**
     * Password-screen action with the same four arguments, keys and null rule as the
     * already-have-an-account action; it differs only in class and action id.
     */
    public static class ActionSignUpEnterEmailScreenToSignUpEnterPasswordScreen implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionSignUpEnterEmailScreenToSignUpEnterPasswordScreen(int featureType,
                AuthenticationModel authenticationModel, boolean needCreateTrialAccount,
                boolean needSyncKeysAndPasswords) {
            this.arguments.put("featureType", featureType);
            // A null model stops construction with IllegalArgumentException before the remaining
            // keys are written, and the featureType entry is discarded with the object.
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
            if (this.arguments.containsKey("featureType")) {
                int featureType = (Integer) this.arguments.get("featureType");
                __result.putInt("featureType", featureType);
            }

            if (this.arguments.containsKey("authenticationModel")) {
                AuthenticationModel authenticationModel = (AuthenticationModel) this.arguments.get("authenticationModel");
                // Same declared-type rule as the other model-carrying actions: Parcelable first,
                // Serializable as fallback, an exception otherwise.
                if (Parcelable.class.isAssignableFrom(AuthenticationModel.class) || authenticationModel == null) {
                    __result.putParcelable("authenticationModel", Parcelable.class.cast(authenticationModel));
                } else {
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
            // This id sets the action apart from its siblings in the navigation graph; equals and
            // hashCode both end on it.
            return R.id.action_signUpEnterEmailScreen_to_signUpEnterPasswordScreen;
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
                if (object != null && this.getClass() == object.getClass()) {
                    ActionSignUpEnterEmailScreenToSignUpEnterPasswordScreen that = (ActionSignUpEnterEmailScreenToSignUpEnterPasswordScreen) object;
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
                    } else if (this.getNeedCreateTrialAccount() != that.getNeedCreateTrialAccount()) {
                        return false;
                    } else if (this.arguments.containsKey("needSyncKeysAndPasswords") != that.arguments.containsKey("needSyncKeysAndPasswords")) {
                        return false;
                    } else if (this.getNeedSyncKeysAndPasswords() != that.getNeedSyncKeysAndPasswords()) {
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
            int result = 1;
            // Same 31-based fold as the other four-argument actions. Two actions with identical
            // arguments but different classes hash apart only through the action id, and equals
            // separates them by class in any case.
            result = 31 * result + this.getFeatureType();
            result = 31 * result + (this.getAuthenticationModel() != null ? this.getAuthenticationModel().hashCode() : 0);
            result = 31 * result + (this.getNeedCreateTrialAccount() ? 1 : 0);
            result = 31 * result + (this.getNeedSyncKeysAndPasswords() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows the numeric action id followed by each argument, read through the getters.
            return "ActionSignUpEnterEmailScreenToSignUpEnterPasswordScreen(actionId=" + this.getActionId() + "){featureType=" + this.getFeatureType() + ", authenticationModel=" + this.getAuthenticationModel() + ", needCreateTrialAccount=" + this.getNeedCreateTrialAccount() + ", needSyncKeysAndPasswords=" + this.getNeedSyncKeysAndPasswords() + "}";
        }
    }

    /**
     * Chooser action carries no authentication object, only featureType and two flags, and needs
     * no null checks because every argument is primitive.
     */
    public static class ActionSignUpEnterEmailScreenToSignInChooserScreen implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionSignUpEnterEmailScreenToSignInChooserScreen(int featureType,
                boolean needSyncKeysAndPasswords, boolean needCreateTrialAccount) {
            // Flags are stored in the factory's order, needSyncKeysAndPasswords first; the map
            // keys, not this order, decide what getArguments writes.
            this.arguments.put("featureType", featureType);
            this.arguments.put("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
            this.arguments.put("needCreateTrialAccount", needCreateTrialAccount);
        }

        @Override
        public Bundle getArguments() {
            // With only primitive arguments there is no Parcelable or Serializable branch; each
            // value goes straight through putInt or putBoolean.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("featureType")) {
                int featureType = (Integer) this.arguments.get("featureType");
                __result.putInt("featureType", featureType);
            }

            if (this.arguments.containsKey("needSyncKeysAndPasswords")) {
                boolean needSyncKeysAndPasswords = (Boolean) this.arguments.get("needSyncKeysAndPasswords");
                __result.putBoolean("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
            }

            if (this.arguments.containsKey("needCreateTrialAccount")) {
                boolean needCreateTrialAccount = (Boolean) this.arguments.get("needCreateTrialAccount");
                __result.putBoolean("needCreateTrialAccount", needCreateTrialAccount);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            // Used by NavController to look up the chooser action; it is also the final check in
            // equals and the last term in hashCode.
            return R.id.action_signUpEnterEmailScreen_to_signInChooserScreen;
        }

        public int getFeatureType() {
            return (Integer) this.arguments.get("featureType");
        }

        public boolean getNeedSyncKeysAndPasswords() {
            return (Boolean) this.arguments.get("needSyncKeysAndPasswords");
        }

        public boolean getNeedCreateTrialAccount() {
            return (Boolean) this.arguments.get("needCreateTrialAccount");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (object != null && this.getClass() == object.getClass()) {
                    ActionSignUpEnterEmailScreenToSignInChooserScreen that = (ActionSignUpEnterEmailScreenToSignInChooserScreen) object;
                    // Compares featureType, then needSyncKeysAndPasswords, then
                    // needCreateTrialAccount, following this class's own argument order rather
                    // than the order used by the other actions.
                    if (this.arguments.containsKey("featureType") != that.arguments.containsKey("featureType")) {
                        return false;
                    } else if (this.getFeatureType() != that.getFeatureType()) {
                        return false;
                    } else if (this.arguments.containsKey("needSyncKeysAndPasswords") != that.arguments.containsKey("needSyncKeysAndPasswords")) {
                        return false;
                    } else if (this.getNeedSyncKeysAndPasswords() != that.getNeedSyncKeysAndPasswords()) {
                        return false;
                    } else if (this.arguments.containsKey("needCreateTrialAccount") != that.arguments.containsKey("needCreateTrialAccount")) {
                        return false;
                    } else if (this.getNeedCreateTrialAccount() != that.getNeedCreateTrialAccount()) {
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
            int result = 1;
            // Example: featureType 3, needSyncKeysAndPasswords true, needCreateTrialAccount false:
            // 1 → 34 → 1055 → 32705, then 32705 * 31 + action id = 1013855 + action id; int
            // overflow would wrap silently.
            result = 31 * result + this.getFeatureType();
            result = 31 * result + (this.getNeedSyncKeysAndPasswords() ? 1 : 0);
            result = 31 * result + (this.getNeedCreateTrialAccount() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists needSyncKeysAndPasswords before needCreateTrialAccount, matching this class's
            // argument order.
            return "ActionSignUpEnterEmailScreenToSignInChooserScreen(actionId=" + this.getActionId() + "){featureType=" + this.getFeatureType() + ", needSyncKeysAndPasswords=" + this.getNeedSyncKeysAndPasswords() + ", needCreateTrialAccount=" + this.getNeedCreateTrialAccount() + "}";
        }
    }
}
