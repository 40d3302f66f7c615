/*
 * Defines the navigation actions that lead away from the sign-up chooser screen: to email entry
 * for sign-up, to password entry for sign-up, to password entry for sign-in, and to the sign-in
 * chooser. Each static factory builds one nested NavDirections object. That object stores its
 * arguments in a private map and reports a fixed destination action id. Navigation code reads
 * getActionId and getArguments, and getArguments copies the stored values into a new Bundle under
 * the same string keys. The methods at the end of the class are alias factories that forward to
 * the shorter-named ones and do nothing more.
 */
package com.server.auditor.ssh.client.fragments.loginregistration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Being abstract, this class cannot be instantiated. Callers use only its static factories and the
 * nested action types they return.
 */
public abstract class SignUpChooserDirections {

    /**
     * Builds the email-entry sign-up action. No argument is checked, so any int feature type and
     * any pair of flags is accepted.
     */
    public static SignUpChooserToSignUpEmailAction actionToSignUpEnterEmailScreen(int featureType, boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
        return new SignUpChooserToSignUpEmailAction(featureType, needCreateTrialAccount, needSyncKeysAndPasswords);
    }

    /**
     * authenticationModel must be non-null. The constructor throws IllegalArgumentException on
     * null, and nothing is returned in that case.
     */
    public static SignUpChooserToSignUpPasswordAction actionToSignUpEnterPasswordScreen(int featureType, AuthenticationModel authenticationModel, boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
        return new SignUpChooserToSignUpPasswordAction(featureType, authenticationModel, needCreateTrialAccount, needSyncKeysAndPasswords);
    }

    /**
     * Takes the same arguments as the sign-up password factory and has the same null rule for
     * authenticationModel. The result differs only in its class and its action id, so the two
     * actions never compare equal.
     */
    public static SignUpChooserToSignInPasswordAction actionToSignInEnterPasswordScreen(int featureType, AuthenticationModel authenticationModel, boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
        return new SignUpChooserToSignInPasswordAction(featureType, authenticationModel, needCreateTrialAccount, needSyncKeysAndPasswords);
    }

    /**
     * The two flags come in the order sync then trial, which is the reverse of the other three
     * factories. A caller who passes them positionally in the other order silently swaps their
     * meaning.
     */
    public static SignUpChooserToSignInChooserAction actionToSignInChooserScreen(int featureType, boolean needSyncKeysAndPasswords, boolean needCreateTrialAccount) {
        return new SignUpChooserToSignInChooserAction(featureType, needSyncKeysAndPasswords, needCreateTrialAccount);
    }

    /**
     * Action to the sign-up email screen. It carries the feature type and two flags, and has no
     * object-valued argument.
     */
    public static class SignUpChooserToSignUpEmailAction implements NavDirections {
        /**
         * Raw map from argument name to its boxed value. Only the constructor writes to it, and
         * the getters, getArguments, equals and hashCode all read from it.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from the outer factories. The int and booleans are
         * autoboxed into the map under their parameter names.
         */
        private SignUpChooserToSignUpEmailAction(int featureType, boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
            this.arguments.put("featureType", featureType);
            this.arguments.put("needCreateTrialAccount", needCreateTrialAccount);
            this.arguments.put("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so a caller who edits the returned Bundle does
            // not change this action's stored arguments.
            Bundle __outBundle = new Bundle();
            // The constructor stores every key, so each containsKey test here passes. Each value
            // is unboxed and written under the same key it has in the map.
            if (this.arguments.containsKey("featureType")) {
                int featureType = (Integer) this.arguments.get("featureType");
                __outBundle.putInt("featureType", featureType);
            }

            if (this.arguments.containsKey("needCreateTrialAccount")) {
                boolean needCreateTrialAccount = (Boolean) this.arguments.get("needCreateTrialAccount");
                __outBundle.putBoolean("needCreateTrialAccount", needCreateTrialAccount);
            }

            if (this.arguments.containsKey("needSyncKeysAndPasswords")) {
                boolean needSyncKeysAndPasswords = (Boolean) this.arguments.get("needSyncKeysAndPasswords");
                __outBundle.putBoolean("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
            }

            return __outBundle;
        }

        @Override
        public int getActionId() {
            // The fixed R.id of the navigation action. A navigator pairs it with getArguments to
            // reach the email-entry destination.
            return R.id.action_signUpChooserScreen_to_signUpEnterEmailScreen;
        }

        public int getFeatureType() {
            // Unboxing relies on the key having been stored by the constructor. A missing key
            // would make this cast-and-unbox throw NullPointerException.
            return (Integer) this.arguments.get("featureType");
        }

        public boolean getNeedCreateTrialAccount() {
            return (Boolean) this.arguments.get("needCreateTrialAccount");
        }

        public boolean getNeedSyncKeysAndPasswords() {
            return (Boolean) this.arguments.get("needSyncKeysAndPasswords");
        }

        @Override
        public boolean equals(Object object) {
            // Fields are checked in a fixed order: key presence, then value, for featureType, then
            // needCreateTrialAccount, then needSyncKeysAndPasswords. The first mismatch returns
            // false.
            if (this == object) {
                return true;
            } else {
                // getClass equality, not instanceof, is used, so an instance of any other class,
                // including another action type here, is never equal.
                if (object != null && this.getClass() == object.getClass()) {
                    SignUpChooserToSignUpEmailAction that = (SignUpChooserToSignUpEmailAction) object;
                    if (this.arguments.containsKey("featureType") != that.arguments.containsKey("featureType")) {
                        return false;
                    } else if (this.getFeatureType() != that.getFeatureType()) {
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
                        // Both sides of this comparison return the same constant, so two actions
                        // of this class are equal exactly when their three stored arguments match.
                        return this.getActionId() == that.getActionId();
                    }
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier fold in argument order. Example: featureType 2, trial
            // true, sync false gives 31+2=33, then 33*31+1=1024, then 1024*31+0=31744, and finally
            // 31744*31 plus the action id. Integer overflow wraps silently.
            int result = 1;
            result = 31 * result + this.getFeatureType();
            result = 31 * result + (this.getNeedCreateTrialAccount() ? 1 : 0);
            result = 31 * result + (this.getNeedSyncKeysAndPasswords() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The string starts with the action name and its numeric id, then lists each argument
            // in map-independent fixed order.
            return "ActionSignUpChooserScreenToSignUpEnterEmailScreen(actionId=" + this.getActionId() + "){featureType=" + this.getFeatureType() + ", needCreateTrialAccount=" + this.getNeedCreateTrialAccount() + ", needSyncKeysAndPasswords=" + this.getNeedSyncKeysAndPasswords() + "}";
        }
    }

    /**
     * Action to the sign-up password screen. It carries the feature type, a required
     * AuthenticationModel, and the two flags.
     */
    public static class SignUpChooserToSignUpPasswordAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private SignUpChooserToSignUpPasswordAction(int featureType, AuthenticationModel authenticationModel, boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
            this.arguments.put("featureType", featureType);
            // The check runs after featureType is already stored, but a throw here means the
            // half-filled object is never handed out.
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
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("featureType")) {
                int featureType = (Integer) this.arguments.get("featureType");
                __outBundle.putInt("featureType", featureType);
            }

            // The key is always present because the constructor rejects null. The branch below
            // chooses how the model object is placed in the Bundle.
            if (this.arguments.containsKey("authenticationModel")) {
                AuthenticationModel authenticationModel = (AuthenticationModel) this.arguments.get("authenticationModel");
                // If AuthenticationModel implements Parcelable, the value goes in through
                // putParcelable. The null test also routes a null value this way, since casting
                // null to Parcelable succeeds.
                if (Parcelable.class.isAssignableFrom(AuthenticationModel.class) || authenticationModel == null) {
                    __outBundle.putParcelable("authenticationModel", Parcelable.class.cast(authenticationModel));
                } else {
                    // If the type is neither Parcelable nor Serializable, getArguments fails with
                    // UnsupportedOperationException at the point of navigation rather than at
                    // construction.
                    if (!Serializable.class.isAssignableFrom(AuthenticationModel.class)) {
                        throw new UnsupportedOperationException(AuthenticationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    // Serializable path, taken only when the type is not Parcelable but is
                    // Serializable.
                    __outBundle.putSerializable("authenticationModel", Serializable.class.cast(authenticationModel));
                }
            }

            if (this.arguments.containsKey("needCreateTrialAccount")) {
                boolean needCreateTrialAccount = (Boolean) this.arguments.get("needCreateTrialAccount");
                __outBundle.putBoolean("needCreateTrialAccount", needCreateTrialAccount);
            }

            if (this.arguments.containsKey("needSyncKeysAndPasswords")) {
                boolean needSyncKeysAndPasswords = (Boolean) this.arguments.get("needSyncKeysAndPasswords");
                __outBundle.putBoolean("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
            }

            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_signUpChooserScreen_to_signUpEnterPasswordScreen;
        }

        public int getFeatureType() {
            return (Integer) this.arguments.get("featureType");
        }

        public AuthenticationModel getAuthenticationModel() {
            // Returns the same object reference that was passed to the factory. A change made to
            // it through either handle is seen by both.
            return (AuthenticationModel) this.arguments.get("authenticationModel");
        }

        public boolean getNeedCreateTrialAccount() {
            return (Boolean) this.arguments.get("needCreateTrialAccount");
        }

        public boolean getNeedSyncKeysAndPasswords() {
            return (Boolean) this.arguments.get("needSyncKeysAndPasswords");
        }

        /**
         * Uses the same check order as the email action, with the model inserted after
         * featureType. The action id is compared last.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (object != null && this.getClass() == object.getClass()) {
                    SignUpChooserToSignUpPasswordAction that = (SignUpChooserToSignUpPasswordAction) object;
                    if (this.arguments.containsKey("featureType") != that.arguments.containsKey("featureType")) {
                        return false;
                    } else if (this.getFeatureType() != that.getFeatureType()) {
                        return false;
                    } else if (this.arguments.containsKey("authenticationModel") != that.arguments.containsKey("authenticationModel")) {
                        return false;
                    } else {
                        // Null-safe comparison that delegates to AuthenticationModel.equals. Two
                        // actions are equal only if that method says their models are equal.
                        if (this.getAuthenticationModel() != null) {
                            if (!this.getAuthenticationModel().equals(that.getAuthenticationModel())) {
                                return false;
                            }
                        } else if (that.getAuthenticationModel() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("needCreateTrialAccount") != that.arguments.containsKey("needCreateTrialAccount")) {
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
            // The model contributes its own hashCode, or 0 when null. That keeps this method
            // consistent with equals only if AuthenticationModel's equals and hashCode agree.
            result = 31 * result + (this.getAuthenticationModel() != null ? this.getAuthenticationModel().hashCode() : 0);
            result = 31 * result + (this.getNeedCreateTrialAccount() ? 1 : 0);
            result = 31 * result + (this.getNeedSyncKeysAndPasswords() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The model is concatenated by its toString, so whatever AuthenticationModel prints
            // appears in this string.
            return "ActionSignUpChooserScreenToSignUpEnterPasswordScreen(actionId=" + this.getActionId() + "){featureType=" + this.getFeatureType() + ", authenticationModel=" + this.getAuthenticationModel() + ", needCreateTrialAccount=" + this.getNeedCreateTrialAccount() + ", needSyncKeysAndPasswords=" + this.getNeedSyncKeysAndPasswords() + "}";
        }
    }

    /**
     * Action to the sign-in password screen. Its arguments and rules match the sign-up password
     * action, but its action id and class differ.
     */
    public static class SignUpChooserToSignInPasswordAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private SignUpChooserToSignInPasswordAction(int featureType, AuthenticationModel authenticationModel, boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
            this.arguments.put("featureType", featureType);
            // Same precondition as the sign-up password action: a null model throws
            // IllegalArgumentException before the object escapes.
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
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("featureType")) {
                int featureType = (Integer) this.arguments.get("featureType");
                __outBundle.putInt("featureType", featureType);
            }

            if (this.arguments.containsKey("authenticationModel")) {
                AuthenticationModel authenticationModel = (AuthenticationModel) this.arguments.get("authenticationModel");
                // Same Parcelable-first, Serializable-second choice as the sign-up password
                // action, keyed by the same "authenticationModel" name.
                if (Parcelable.class.isAssignableFrom(AuthenticationModel.class) || authenticationModel == null) {
                    __outBundle.putParcelable("authenticationModel", Parcelable.class.cast(authenticationModel));
                } else {
                    if (!Serializable.class.isAssignableFrom(AuthenticationModel.class)) {
                        throw new UnsupportedOperationException(AuthenticationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("authenticationModel", Serializable.class.cast(authenticationModel));
                }
            }

            if (this.arguments.containsKey("needCreateTrialAccount")) {
                boolean needCreateTrialAccount = (Boolean) this.arguments.get("needCreateTrialAccount");
                __outBundle.putBoolean("needCreateTrialAccount", needCreateTrialAccount);
            }

            if (this.arguments.containsKey("needSyncKeysAndPasswords")) {
                boolean needSyncKeysAndPasswords = (Boolean) this.arguments.get("needSyncKeysAndPasswords");
                __outBundle.putBoolean("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
            }

            return __outBundle;
        }

        @Override
        public int getActionId() {
            // This id is the only thing, apart from the class, that separates this action from the
            // sign-up password action.
            return R.id.action_signUpChooserScreen_to_signInEnterPasswordScreen;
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
                    SignUpChooserToSignInPasswordAction that = (SignUpChooserToSignInPasswordAction) object;
                    if (this.arguments.containsKey("featureType") != that.arguments.containsKey("featureType")) {
                        return false;
                    } else if (this.getFeatureType() != that.getFeatureType()) {
                        return false;
                    } else if (this.arguments.containsKey("authenticationModel") != that.arguments.containsKey("authenticationModel")) {
                        return false;
                    } else {
                        // If this side's model is null, equality needs the other side's model to
                        // be null too. Otherwise AuthenticationModel.equals decides.
                        if (this.getAuthenticationModel() != null) {
                            if (!this.getAuthenticationModel().equals(that.getAuthenticationModel())) {
                                return false;
                            }
                        } else if (that.getAuthenticationModel() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("needCreateTrialAccount") != that.arguments.containsKey("needCreateTrialAccount")) {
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
            // Contributes the model's hash, or 0 for null, in second position, matching the order
            // used in equals.
            result = 31 * result + (this.getAuthenticationModel() != null ? this.getAuthenticationModel().hashCode() : 0);
            result = 31 * result + (this.getNeedCreateTrialAccount() ? 1 : 0);
            result = 31 * result + (this.getNeedSyncKeysAndPasswords() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSignUpChooserScreenToSignInEnterPasswordScreen(actionId=" + this.getActionId() + "){featureType=" + this.getFeatureType() + ", authenticationModel=" + this.getAuthenticationModel() + ", needCreateTrialAccount=" + this.getNeedCreateTrialAccount() + ", needSyncKeysAndPasswords=" + this.getNeedSyncKeysAndPasswords() + "}";
        }
    }

    /**
     * Action to the sign-in chooser screen. It carries the feature type and the two flags, stored
     * in sync-then-trial order.
     */
    public static class SignUpChooserToSignInChooserAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The parameter order here mirrors actionToSignInChooserScreen, with sync before trial.
         * Bundle keys are by name, so the order does not affect getArguments.
         */
        private SignUpChooserToSignInChooserAction(int featureType, boolean needSyncKeysAndPasswords, boolean needCreateTrialAccount) {
            this.arguments.put("featureType", featureType);
            this.arguments.put("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
            this.arguments.put("needCreateTrialAccount", needCreateTrialAccount);
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("featureType")) {
                int featureType = (Integer) this.arguments.get("featureType");
                __outBundle.putInt("featureType", featureType);
            }

            // Sync is written before trial here. Bundle lookups are by key, so a reader is
            // unaffected by this order.
            if (this.arguments.containsKey("needSyncKeysAndPasswords")) {
                boolean needSyncKeysAndPasswords = (Boolean) this.arguments.get("needSyncKeysAndPasswords");
                __outBundle.putBoolean("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
            }

            if (this.arguments.containsKey("needCreateTrialAccount")) {
                boolean needCreateTrialAccount = (Boolean) this.arguments.get("needCreateTrialAccount");
                __outBundle.putBoolean("needCreateTrialAccount", needCreateTrialAccount);
            }

            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_signUpChooserScreen_to_signInChooserScreen;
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

        /**
         * The flag checks run in sync-then-trial order. Both must match, along with featureType,
         * for equality.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (object != null && this.getClass() == object.getClass()) {
                    SignUpChooserToSignInChooserAction that = (SignUpChooserToSignInChooserAction) object;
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
            result = 31 * result + this.getFeatureType();
            // Flag order matters to the hash. With featureType 0, sync true and trial false, the
            // running value is 31, then 31*31+1=962, then 962*31+0=29822, whereas the swapped
            // flags give 29791 before the action id is folded in.
            result = 31 * result + (this.getNeedSyncKeysAndPasswords() ? 1 : 0);
            result = 31 * result + (this.getNeedCreateTrialAccount() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists the flags in sync-then-trial order, the same order as the stored arguments.
            return "ActionSignUpChooserScreenToSignInChooserScreen(actionId=" + this.getActionId() + "){featureType=" + this.getFeatureType() + ", needSyncKeysAndPasswords=" + this.getNeedSyncKeysAndPasswords() + ", needCreateTrialAccount=" + this.getNeedCreateTrialAccount() + "}";
        }
    }

  // The sign-up chooser screen's names for the actions above.

  @androidx.annotation.NonNull
  public static SignUpChooserToSignUpEmailAction actionSignUpChooserScreenToSignUpEnterEmailScreen(int featureType, boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
    // Alias that forwards unchanged to actionToSignUpEnterEmailScreen. The @NonNull return holds
    // because that factory always returns a new object.
    return actionToSignUpEnterEmailScreen(featureType, needCreateTrialAccount, needSyncKeysAndPasswords);
  }

  @androidx.annotation.NonNull
  public static SignUpChooserToSignUpPasswordAction actionSignUpChooserScreenToSignUpEnterPasswordScreen(int featureType, @androidx.annotation.NonNull AuthenticationModel authenticationModel, boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
    // The @NonNull parameter annotation only documents the rule. The null check that actually
    // throws happens in the action's constructor.
    return actionToSignUpEnterPasswordScreen(featureType, authenticationModel, needCreateTrialAccount, needSyncKeysAndPasswords);
  }

  @androidx.annotation.NonNull
  public static SignUpChooserToSignInPasswordAction actionSignUpChooserScreenToSignInEnterPasswordScreen(int featureType, @androidx.annotation.NonNull AuthenticationModel authenticationModel, boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
    // Forwards all four arguments in the same order to actionToSignInEnterPasswordScreen.
    return actionToSignInEnterPasswordScreen(featureType, authenticationModel, needCreateTrialAccount, needSyncKeysAndPasswords);
  }

  @androidx.annotation.NonNull
  public static SignUpChooserToSignInChooserAction actionSignUpChooserScreenToSignInChooserScreen(int featureType, boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
    // This alias takes trial before sync but passes sync before trial. The reorder matches
    // actionToSignInChooserScreen's parameter order, so each flag reaches the argument with its
    // own name.
    return actionToSignInChooserScreen(featureType, needSyncKeysAndPasswords, needCreateTrialAccount);
  }
}
