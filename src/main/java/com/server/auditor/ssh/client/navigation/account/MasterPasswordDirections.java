/*
 * Builds the password step's NavDirections by hand. Each public action pairs an action id with a
 * Bundle: the email and verification actions get theirs from arguments(), while the two-factor
 * action fills one with keys of its own. The directions object only hands back the id and bundle
 * it was built with, so these keys are what the target screens' argument readers must find.
 */
package com.server.auditor.ssh.client.navigation.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;

/**
 * The actions leaving the master password's password step: the two-factor code, the verification
 * by email (each with the password as the step handed it on) and the email step again.
 */
public final class MasterPasswordDirections {

  private MasterPasswordDirections() {
  }

  /**
   * The returned object holds the Bundle it was given, and getArguments returns that same instance
   * on every call.
   */
  private static NavDirections directions(int actionId, Bundle arguments) {
    return new NavDirections() {
      @Override
      public int getActionId() {
        return actionId;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        return arguments;
      }
    };
  }

  /**
   * A null encodedPassword leaves its key out of the bundle, as the email step's action does, so
   * readers find the key absent rather than holding null.
   */
  private static Bundle arguments(AuthenticationModel authenticationModel, String encodedPassword) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("authenticationModel", authenticationModel);
    if (encodedPassword != null) {
      bundle.putString("encodedPassword", encodedPassword);
    }
    return bundle;
  }

  @NonNull
  public static NavDirections actionToRequireTwoFactorCode(@NonNull EmailAuthentication authenticationModel,
      @NonNull String encodedPassword) {
    // The code step reads the sign-in's code step arguments (LoginRequireTwoFactorCodeArgs).
    Bundle bundle = new Bundle();
    // These keys differ from arguments(): "emailAuthentication" and "encodedPasswordHex" replace
    // "authenticationModel" and "encodedPassword".
    bundle.putParcelable("emailAuthentication", authenticationModel);
    bundle.putString("encodedPasswordHex", encodedPassword);
    return directions(R.id.action_masterPasswordEnterPasswordScreen_to_masterPasswordRequireTwoFactorCode, bundle);
  }

  @NonNull
  public static NavDirections actionToVerificationByEmailScreen(@NonNull AuthenticationModel authenticationModel,
      @NonNull String encodedPassword) {
    return directions(R.id.action_masterPasswordEnterPasswordScreen_to_masterPasswordUnlockVerificationByEmailScreen,
        arguments(authenticationModel, encodedPassword));
  }

  @NonNull
  public static NavDirections actionToMasterPasswordScreen(@NonNull EmailAuthentication authenticationModel) {
    return directions(R.id.action_masterPasswordEnterPasswordScreen_to_masterPasswordEnterEmailScreen,
        arguments(authenticationModel, null));
  }
}
