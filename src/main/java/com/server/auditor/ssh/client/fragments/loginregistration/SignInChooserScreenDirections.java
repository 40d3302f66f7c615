/*
 * Builds navigation requests that leave the sign-in chooser screen for one of five destinations,
 * each pairing a fixed action id from R.id with that destination's arguments. Callers use the
 * static factory methods on the outer class, since each nested class's constructor is private, and
 * hand the result to the Navigation library, which reads getActionId and getArguments. Each nested
 * class keeps its arguments in a private map that only its constructor fills. getArguments copies
 * them into a Bundle under the same string keys, which the receiving screen must read back by
 * those exact names. equals, hashCode and toString are all derived from those argument values plus
 * the action id.
 */
package com.server.auditor.ssh.client.fragments.loginregistration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Abstract and without instance members, so it serves only as a namespace for the factory methods
 * and the nested direction classes.
 */
public abstract class SignInChooserScreenDirections {

  /**
   * Takes the narrower EmailAuthentication type rather than AuthenticationModel; the arguments
   * pass straight to the private constructor in the same order.
   */
  @NonNull
  public static ActionSignInChooserScreenToEnterpriseSingleSignOnEnterEmailScreen actionToEnterpriseSingleSignOnEnterEmailScreen(
      int featureType, @NonNull EmailAuthentication authenticationModel,
      boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
    return new ActionSignInChooserScreenToEnterpriseSingleSignOnEnterEmailScreen(featureType, authenticationModel, needCreateTrialAccount, needSyncKeysAndPasswords);
  }

  /**
   * Parameter order here is featureType, needSyncKeysAndPasswords, needCreateTrialAccount, the
   * reverse of the model-carrying factories; since both flags are boolean, swapping them at a call
   * site still compiles and sends each value under the other key.
   */
  @NonNull
  public static ActionSignInChooserScreenToSignInEnterEmailScreen actionToSignInEnterEmailScreen(
      int featureType, boolean needSyncKeysAndPasswords,
      boolean needCreateTrialAccount) {
    return new ActionSignInChooserScreenToSignInEnterEmailScreen(featureType, needSyncKeysAndPasswords, needCreateTrialAccount);
  }

  /**
   * Used when an AuthenticationModel is already at hand for sign-in password entry; a null model
   * is rejected by the constructor with IllegalArgumentException at this call, not later at
   * navigation time.
   */
  @NonNull
  public static ActionSignInChooserScreenToSignInEnterPasswordScreen actionToSignInEnterPasswordScreen(
      int featureType, @NonNull AuthenticationModel authenticationModel,
      boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
    return new ActionSignInChooserScreenToSignInEnterPasswordScreen(featureType, authenticationModel, needCreateTrialAccount, needSyncKeysAndPasswords);
  }

  /**
   * Same argument order as actionToSignInEnterEmailScreen (sync flag before trial flag) and no
   * model, so the sign-up chooser receives only the feature type and the two flags.
   */
  @NonNull
  public static ActionSignInChooserScreenToSignUpChooserScreen actionToSignUpChooserScreen(
      int featureType, boolean needSyncKeysAndPasswords,
      boolean needCreateTrialAccount) {
    return new ActionSignInChooserScreenToSignUpChooserScreen(featureType, needSyncKeysAndPasswords, needCreateTrialAccount);
  }

  /**
   * Mirrors actionToSignInEnterPasswordScreen, including the null check on the model, but resolves
   * to the sign-up password action id.
   */
  @NonNull
  public static ActionSignInChooserScreenToSignUpEnterPasswordScreen actionToSignUpEnterPasswordScreen(
      int featureType, @NonNull AuthenticationModel authenticationModel,
      boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
    return new ActionSignInChooserScreenToSignUpEnterPasswordScreen(featureType, authenticationModel, needCreateTrialAccount, needSyncKeysAndPasswords);
  }

  /**
   * Direction toward the enterprise single sign-on email screen; carries four arguments, one of
   * them an EmailAuthentication.
   */
  public static class ActionSignInChooserScreenToEnterpriseSingleSignOnEnterEmailScreen implements
      NavDirections {

    /**
     * Raw map from argument name to boxed value; ints and booleans are stored as Integer and
     * Boolean and unboxed by the casts in the getters. It is written only in the constructor, so
     * every key is present for the lifetime of the object.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so instances come only from the outer factory; each put autoboxes its primitive into
     * the map.
     */
    private ActionSignInChooserScreenToEnterpriseSingleSignOnEnterEmailScreen(
        int featureType, @NonNull EmailAuthentication authenticationModel,
        boolean needCreateTrialAccount, boolean needSyncKeysAndPasswords) {
      this.arguments.put("featureType", featureType);
      this.arguments.put("authenticationModel", authenticationModel);
      this.arguments.put("needCreateTrialAccount", needCreateTrialAccount);
      this.arguments.put("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
    }

    /**
     * Builds a fresh Bundle on every call, so changes a caller makes to the returned Bundle don't
     * alter the map. Bundle keys are identical to the map keys, which is the contract with the
     * destination screen.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The containsKey guards always pass for an instance built by the constructor, since all
      // four keys are put there; they would simply skip any key the map lacked.
      if (arguments.containsKey("featureType")) {
        int featureType = (int) arguments.get("featureType");
        __result.putInt("featureType", featureType);
      }
      if (arguments.containsKey("authenticationModel")) {
        EmailAuthentication authenticationModel = (EmailAuthentication) arguments.get("authenticationModel");
        // The choice is made on the declared class, not the runtime object: if EmailAuthentication
        // implements Parcelable, or the value is null, it goes through putParcelable, where
        // Parcelable.class.cast(null) returns null without throwing.
        if (Parcelable.class.isAssignableFrom(EmailAuthentication.class) || authenticationModel == null) {
          __result.putParcelable("authenticationModel", Parcelable.class.cast(authenticationModel));
        } else if (Serializable.class.isAssignableFrom(EmailAuthentication.class)) {
          __result.putSerializable("authenticationModel", Serializable.class.cast(authenticationModel));
        } else {
          // Fails when the Bundle is built, that is when navigation is attempted, not when the
          // direction object is created.
          throw new UnsupportedOperationException(EmailAuthentication.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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

    /**
     * The action id ties this object to one action in the navigation graph; the Navigation library
     * uses it to pick the destination.
     */
    @Override
    public int getActionId() {
      return R.id.action_signInChooserScreen_to_enterpriseSingleSignOnEnterEmailScreen;
    }

    /**
     * Unboxes the stored Integer; it would throw NullPointerException only if the key were absent,
     * which the constructor rules out.
     */
    @SuppressWarnings("unchecked")
    public int getFeatureType() {
      return (int) arguments.get("featureType");
    }

    /**
     * Returns the same reference that was passed in, so later changes to that model object are
     * seen by getArguments, equals and hashCode.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public EmailAuthentication getAuthenticationModel() {
      return (EmailAuthentication) arguments.get("authenticationModel");
    }

    @SuppressWarnings("unchecked")
    public boolean getNeedCreateTrialAccount() {
      return (boolean) arguments.get("needCreateTrialAccount");
    }

    @SuppressWarnings("unchecked")
    public boolean getNeedSyncKeysAndPasswords() {
      return (boolean) arguments.get("needSyncKeysAndPasswords");
    }

    /**
     * Compares field by field in constructor order, checking key presence before value so an
     * absent key on one side fails before any unboxing.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses a getClass comparison, not instanceof, so a subclass instance never equals an
      // instance of this class.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignInChooserScreenToEnterpriseSingleSignOnEnterEmailScreen that = (ActionSignInChooserScreenToEnterpriseSingleSignOnEnterEmailScreen) object;
      if (arguments.containsKey("featureType") != that.arguments.containsKey("featureType")) {
        return false;
      }
      if (getFeatureType() != that.getFeatureType()) {
        return false;
      }
      if (arguments.containsKey("authenticationModel") != that.arguments.containsKey("authenticationModel")) {
        return false;
      }
      // Null-safe comparison: two null models count as equal, a null and a non-null never do, and
      // otherwise the model's own equals decides.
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

    /**
     * Folds the same fields as equals with the multiplier 31 starting from 1, so equal objects
     * hash equally. Example with featureType 2, null model, trial false, sync true: 31+2=33,
     * 33*31+0=1023, 1023*31+0=31713, 31713*31+1=983104, then 983104*31=30476224 plus the action
     * id; int overflow simply wraps.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getFeatureType();
      result = 31 * result + (getAuthenticationModel() != null ? getAuthenticationModel().hashCode() : 0);
      result = 31 * result + (getNeedCreateTrialAccount() ? 1 : 0);
      result = 31 * result + (getNeedSyncKeysAndPasswords() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists the action id and each argument; the model appears through its own toString, so
     * whatever that prints ends up in any log that uses this output.
     */
    @Override
    public String toString() {
      return "ActionSignInChooserScreenToEnterpriseSingleSignOnEnterEmailScreen(actionId=" + getActionId() + "){"
          + "featureType=" + getFeatureType()
          + ", authenticationModel=" + getAuthenticationModel()
          + ", needCreateTrialAccount=" + getNeedCreateTrialAccount()
          + ", needSyncKeysAndPasswords=" + getNeedSyncKeysAndPasswords()
          + "}";
    }
  }

  /**
   * Direction to the sign-in email entry screen; carries only the feature type and the two flags,
   * so no model is put in the Bundle.
   */
  public static class ActionSignInChooserScreenToSignInEnterEmailScreen implements NavDirections {

    /**
     * Same map pattern as the enterprise direction, with three keys, all written in the
     * constructor.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Flag order matches its factory: the sync flag is the second parameter and the trial flag the
     * third.
     */
    private ActionSignInChooserScreenToSignInEnterEmailScreen(int featureType,
        boolean needSyncKeysAndPasswords, boolean needCreateTrialAccount) {
      this.arguments.put("featureType", featureType);
      this.arguments.put("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
      this.arguments.put("needCreateTrialAccount", needCreateTrialAccount);
    }

    /**
     * All three values are primitives, so the Bundle is filled with putInt and putBoolean only and
     * this method has no exception path.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("featureType")) {
        int featureType = (int) arguments.get("featureType");
        __result.putInt("featureType", featureType);
      }
      if (arguments.containsKey("needSyncKeysAndPasswords")) {
        boolean needSyncKeysAndPasswords = (boolean) arguments.get("needSyncKeysAndPasswords");
        __result.putBoolean("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
      }
      if (arguments.containsKey("needCreateTrialAccount")) {
        boolean needCreateTrialAccount = (boolean) arguments.get("needCreateTrialAccount");
        __result.putBoolean("needCreateTrialAccount", needCreateTrialAccount);
      }
      return __result;
    }

    /**
     * Fixed id for the move from the chooser to sign-in email entry.
     */
    @Override
    public int getActionId() {
      return R.id.action_signInChooserScreen_to_signInEnterEmailScreen;
    }

    @SuppressWarnings("unchecked")
    public int getFeatureType() {
      return (int) arguments.get("featureType");
    }

    @SuppressWarnings("unchecked")
    public boolean getNeedSyncKeysAndPasswords() {
      return (boolean) arguments.get("needSyncKeysAndPasswords");
    }

    @SuppressWarnings("unchecked")
    public boolean getNeedCreateTrialAccount() {
      return (boolean) arguments.get("needCreateTrialAccount");
    }

    /**
     * Same ordering rule as the enterprise direction, minus the model step.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignInChooserScreenToSignInEnterEmailScreen that = (ActionSignInChooserScreenToSignInEnterEmailScreen) object;
      if (arguments.containsKey("featureType") != that.arguments.containsKey("featureType")) {
        return false;
      }
      if (getFeatureType() != that.getFeatureType()) {
        return false;
      }
      if (arguments.containsKey("needSyncKeysAndPasswords") != that.arguments.containsKey("needSyncKeysAndPasswords")) {
        return false;
      }
      if (getNeedSyncKeysAndPasswords() != that.getNeedSyncKeysAndPasswords()) {
        return false;
      }
      if (arguments.containsKey("needCreateTrialAccount") != that.arguments.containsKey("needCreateTrialAccount")) {
        return false;
      }
      if (getNeedCreateTrialAccount() != that.getNeedCreateTrialAccount()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example with featureType 1, sync true, trial false: 31+1=32, 32*31+1=993, 993*31+0=30783,
     * then 30783*31=954273 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getFeatureType();
      result = 31 * result + (getNeedSyncKeysAndPasswords() ? 1 : 0);
      result = 31 * result + (getNeedCreateTrialAccount() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the flags in this class's sync-then-trial order, so log lines from this class and
     * from the model-carrying classes list the two flags in opposite order.
     */
    @Override
    public String toString() {
      return "ActionSignInChooserScreenToSignInEnterEmailScreen(actionId=" + getActionId() + "){"
          + "featureType=" + getFeatureType()
          + ", needSyncKeysAndPasswords=" + getNeedSyncKeysAndPasswords()
          + ", needCreateTrialAccount=" + getNeedCreateTrialAccount()
          + "}";
    }
  }

  /**
   * Direction to the sign-in password screen, carrying the broader AuthenticationModel type.
   */
  public static class ActionSignInChooserScreenToSignInEnterPasswordScreen implements NavDirections {

    private final HashMap arguments = new HashMap();

    /**
     * featureType is put before the null check, but a rejected call throws and never yields an
     * object, so the partly filled map is discarded.
     */
    private ActionSignInChooserScreenToSignInEnterPasswordScreen(int featureType,
        @NonNull AuthenticationModel authenticationModel, boolean needCreateTrialAccount,
        boolean needSyncKeysAndPasswords) {
      this.arguments.put("featureType", featureType);
      // Enforces the @NonNull contract at construction, so getAuthenticationModel and the Bundle
      // copy can rely on a non-null model for every instance that exists.
      if (authenticationModel == null) {
        throw new IllegalArgumentException("Argument \"authenticationModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("authenticationModel", authenticationModel);
      this.arguments.put("needCreateTrialAccount", needCreateTrialAccount);
      this.arguments.put("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
    }

    /**
     * Copies in constructor order; the model branch below is chosen by the declared
     * AuthenticationModel type.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("featureType")) {
        int featureType = (int) arguments.get("featureType");
        __result.putInt("featureType", featureType);
      }
      if (arguments.containsKey("authenticationModel")) {
        AuthenticationModel authenticationModel = (AuthenticationModel) arguments.get("authenticationModel");
        // With a non-null model the null clause is never true, so only whether AuthenticationModel
        // implements Parcelable decides between putParcelable and the Serializable path.
        if (Parcelable.class.isAssignableFrom(AuthenticationModel.class) || authenticationModel == null) {
          __result.putParcelable("authenticationModel", Parcelable.class.cast(authenticationModel));
        } else if (Serializable.class.isAssignableFrom(AuthenticationModel.class)) {
          __result.putSerializable("authenticationModel", Serializable.class.cast(authenticationModel));
        } else {
          // Thrown on every call to getArguments if AuthenticationModel implements neither
          // interface, because the test depends only on the class.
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

    /**
     * Fixed id for the move from the chooser to sign-in password entry.
     */
    @Override
    public int getActionId() {
      return R.id.action_signInChooserScreen_to_signInEnterPasswordScreen;
    }

    @SuppressWarnings("unchecked")
    public int getFeatureType() {
      return (int) arguments.get("featureType");
    }

    /**
     * Never null here, because the constructor throws on null before storing the key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public AuthenticationModel getAuthenticationModel() {
      return (AuthenticationModel) arguments.get("authenticationModel");
    }

    @SuppressWarnings("unchecked")
    public boolean getNeedCreateTrialAccount() {
      return (boolean) arguments.get("needCreateTrialAccount");
    }

    @SuppressWarnings("unchecked")
    public boolean getNeedSyncKeysAndPasswords() {
      return (boolean) arguments.get("needSyncKeysAndPasswords");
    }

    /**
     * Key presence always matches between two instances of this class, since each constructor
     * stores every key; the value comparisons are what decide the result.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignInChooserScreenToSignInEnterPasswordScreen that = (ActionSignInChooserScreenToSignInEnterPasswordScreen) object;
      if (arguments.containsKey("featureType") != that.arguments.containsKey("featureType")) {
        return false;
      }
      if (getFeatureType() != that.getFeatureType()) {
        return false;
      }
      if (arguments.containsKey("authenticationModel") != that.arguments.containsKey("authenticationModel")) {
        return false;
      }
      // The null branches cannot be taken for this class, so this reduces to the model's equals;
      // if that equals compares by identity, two directions built from distinct but alike models
      // are unequal.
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

    /**
     * Includes the model's hashCode; because the stored reference is shared, changing the model
     * after construction changes this direction's hash too.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getFeatureType();
      result = 31 * result + (getAuthenticationModel() != null ? getAuthenticationModel().hashCode() : 0);
      result = 31 * result + (getNeedCreateTrialAccount() ? 1 : 0);
      result = 31 * result + (getNeedSyncKeysAndPasswords() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignInChooserScreenToSignInEnterPasswordScreen(actionId=" + getActionId() + "){"
          + "featureType=" + getFeatureType()
          + ", authenticationModel=" + getAuthenticationModel()
          + ", needCreateTrialAccount=" + getNeedCreateTrialAccount()
          + ", needSyncKeysAndPasswords=" + getNeedSyncKeysAndPasswords()
          + "}";
    }
  }

  /**
   * Direction to the sign-up chooser; same three arguments and order as the sign-in email
   * direction, differing only in class and action id.
   */
  public static class ActionSignInChooserScreenToSignUpChooserScreen implements NavDirections {

    private final HashMap arguments = new HashMap();

    /**
     * Sync flag second, trial flag third, as in actionToSignUpChooserScreen.
     */
    private ActionSignInChooserScreenToSignUpChooserScreen(int featureType,
        boolean needSyncKeysAndPasswords, boolean needCreateTrialAccount) {
      this.arguments.put("featureType", featureType);
      this.arguments.put("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
      this.arguments.put("needCreateTrialAccount", needCreateTrialAccount);
    }

    /**
     * Primitive-only copy into a new Bundle, so, as with the sign-in email direction, nothing here
     * can throw.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("featureType")) {
        int featureType = (int) arguments.get("featureType");
        __result.putInt("featureType", featureType);
      }
      if (arguments.containsKey("needSyncKeysAndPasswords")) {
        boolean needSyncKeysAndPasswords = (boolean) arguments.get("needSyncKeysAndPasswords");
        __result.putBoolean("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
      }
      if (arguments.containsKey("needCreateTrialAccount")) {
        boolean needCreateTrialAccount = (boolean) arguments.get("needCreateTrialAccount");
        __result.putBoolean("needCreateTrialAccount", needCreateTrialAccount);
      }
      return __result;
    }

    /**
     * Fixed id for the move from the sign-in chooser to the sign-up chooser.
     */
    @Override
    public int getActionId() {
      return R.id.action_signInChooserScreen_to_signUpChooserScreen;
    }

    @SuppressWarnings("unchecked")
    public int getFeatureType() {
      return (int) arguments.get("featureType");
    }

    @SuppressWarnings("unchecked")
    public boolean getNeedSyncKeysAndPasswords() {
      return (boolean) arguments.get("needSyncKeysAndPasswords");
    }

    @SuppressWarnings("unchecked")
    public boolean getNeedCreateTrialAccount() {
      return (boolean) arguments.get("needCreateTrialAccount");
    }

    /**
     * Because getClass must match, an instance of this class never equals a sign-in email
     * direction even with identical argument values.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignInChooserScreenToSignUpChooserScreen that = (ActionSignInChooserScreenToSignUpChooserScreen) object;
      if (arguments.containsKey("featureType") != that.arguments.containsKey("featureType")) {
        return false;
      }
      if (getFeatureType() != that.getFeatureType()) {
        return false;
      }
      if (arguments.containsKey("needSyncKeysAndPasswords") != that.arguments.containsKey("needSyncKeysAndPasswords")) {
        return false;
      }
      if (getNeedSyncKeysAndPasswords() != that.getNeedSyncKeysAndPasswords()) {
        return false;
      }
      if (arguments.containsKey("needCreateTrialAccount") != that.arguments.containsKey("needCreateTrialAccount")) {
        return false;
      }
      if (getNeedCreateTrialAccount() != that.getNeedCreateTrialAccount()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Ends with the action id, so two flag-only directions with the same arguments hash apart
     * whenever their action ids differ.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getFeatureType();
      result = 31 * result + (getNeedSyncKeysAndPasswords() ? 1 : 0);
      result = 31 * result + (getNeedCreateTrialAccount() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignInChooserScreenToSignUpChooserScreen(actionId=" + getActionId() + "){"
          + "featureType=" + getFeatureType()
          + ", needSyncKeysAndPasswords=" + getNeedSyncKeysAndPasswords()
          + ", needCreateTrialAccount=" + getNeedCreateTrialAccount()
          + "}";
    }
  }

  /**
   * Direction to the sign-up password screen; its shape and checks are the same as the sign-in
   * password direction.
   */
  public static class ActionSignInChooserScreenToSignUpEnterPasswordScreen implements NavDirections {

    private final HashMap arguments = new HashMap();

    private ActionSignInChooserScreenToSignUpEnterPasswordScreen(int featureType,
        @NonNull AuthenticationModel authenticationModel, boolean needCreateTrialAccount,
        boolean needSyncKeysAndPasswords) {
      this.arguments.put("featureType", featureType);
      // Same construction-time null rejection as the sign-in password direction, so every instance
      // holds a model.
      if (authenticationModel == null) {
        throw new IllegalArgumentException("Argument \"authenticationModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("authenticationModel", authenticationModel);
      this.arguments.put("needCreateTrialAccount", needCreateTrialAccount);
      this.arguments.put("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("featureType")) {
        int featureType = (int) arguments.get("featureType");
        __result.putInt("featureType", featureType);
      }
      if (arguments.containsKey("authenticationModel")) {
        AuthenticationModel authenticationModel = (AuthenticationModel) arguments.get("authenticationModel");
        // Same class-level Parcelable-then-Serializable choice; with the model guaranteed
        // non-null, the null clause never applies.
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

    /**
     * Fixed id for the move from the chooser to sign-up password entry.
     */
    @Override
    public int getActionId() {
      return R.id.action_signInChooserScreen_to_signUpEnterPasswordScreen;
    }

    @SuppressWarnings("unchecked")
    public int getFeatureType() {
      return (int) arguments.get("featureType");
    }

    /**
     * Returns the stored reference unchanged; non-null by the constructor check.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public AuthenticationModel getAuthenticationModel() {
      return (AuthenticationModel) arguments.get("authenticationModel");
    }

    @SuppressWarnings("unchecked")
    public boolean getNeedCreateTrialAccount() {
      return (boolean) arguments.get("needCreateTrialAccount");
    }

    @SuppressWarnings("unchecked")
    public boolean getNeedSyncKeysAndPasswords() {
      return (boolean) arguments.get("needSyncKeysAndPasswords");
    }

    /**
     * Field order and null handling match the sign-in password direction; only the class check
     * keeps the two apart.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignInChooserScreenToSignUpEnterPasswordScreen that = (ActionSignInChooserScreenToSignUpEnterPasswordScreen) object;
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

    /**
     * Same five-term fold as the other model-carrying directions, with the model's hash as the
     * second term.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getFeatureType();
      result = 31 * result + (getAuthenticationModel() != null ? getAuthenticationModel().hashCode() : 0);
      result = 31 * result + (getNeedCreateTrialAccount() ? 1 : 0);
      result = 31 * result + (getNeedSyncKeysAndPasswords() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignInChooserScreenToSignUpEnterPasswordScreen(actionId=" + getActionId() + "){"
          + "featureType=" + getFeatureType()
          + ", authenticationModel=" + getAuthenticationModel()
          + ", needCreateTrialAccount=" + getNeedCreateTrialAccount()
          + ", needSyncKeysAndPasswords=" + getNeedSyncKeysAndPasswords()
          + "}";
    }
  }
}
