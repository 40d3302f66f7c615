/*
 * Reads the password screen's four values out of a bundle in one pass and exposes them through
 * read-only getters. It fails fast when the authentication model is absent or null.
 * SignUpEnterPasswordScreenArgs delegates to fromBundle, so the same checks and defaults apply
 * there.
 */
package com.server.auditor.ssh.client.fragments.loginregistration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.server.auditor.ssh.client.models.account.AuthenticationModel;

/**
 * The sign-in password screen's arguments, as the actions that open it put them into its bundle
 * (featureType, authenticationModel, needSyncKeysAndPasswords, needCreateTrialAccount).
 */
public final class SignInEnterPasswordScreenArgs implements NavArgs {
  private final int featureType;
  private final AuthenticationModel authenticationModel;
  private final boolean needSyncKeysAndPasswords;
  private final boolean needCreateTrialAccount;

  private SignInEnterPasswordScreenArgs(int featureType, AuthenticationModel authenticationModel,
      boolean needSyncKeysAndPasswords, boolean needCreateTrialAccount) {
    this.featureType = featureType;
    this.authenticationModel = authenticationModel;
    this.needSyncKeysAndPasswords = needSyncKeysAndPasswords;
    this.needCreateTrialAccount = needCreateTrialAccount;
  }

  /** Read by navArgs(); the authentication model is required. */
  @NonNull
  public static SignInEnterPasswordScreenArgs fromBundle(@NonNull Bundle bundle) {
    // The bundle's class loader is set first so that the app's own Parcelable model can be
    // unparcelled.
    bundle.setClassLoader(SignInEnterPasswordScreenArgs.class.getClassLoader());
    // A missing key and a key holding null get separate messages, so a caller can see which of the
    // two happened.
    if (!bundle.containsKey("authenticationModel")) {
      throw new IllegalArgumentException("Required argument \"authenticationModel\" is missing and does not have an android:defaultValue");
    }
    // A Parcelable of another type under this key would fail this cast with a ClassCastException.
    AuthenticationModel authenticationModel = (AuthenticationModel) bundle.<Parcelable>getParcelable("authenticationModel");
    if (authenticationModel == null) {
      throw new IllegalArgumentException("Argument \"authenticationModel\" is marked as non-null but was passed a null value.");
    }
    // Missing primitive keys are not an error. A bundle holding only the model gives featureType 0
    // with both flags false.
    return new SignInEnterPasswordScreenArgs(
        bundle.getInt("featureType"),
        authenticationModel,
        bundle.getBoolean("needSyncKeysAndPasswords"),
        bundle.getBoolean("needCreateTrialAccount"));
  }

  public int getFeatureType() {
    return featureType;
  }

  /**
   * This is never null, because fromBundle rejects null and the constructor is private.
   */
  @NonNull
  public AuthenticationModel getAuthenticationModel() {
    return authenticationModel;
  }

  public boolean getNeedSyncKeysAndPasswords() {
    return needSyncKeysAndPasswords;
  }

  public boolean getNeedCreateTrialAccount() {
    return needCreateTrialAccount;
  }
}
