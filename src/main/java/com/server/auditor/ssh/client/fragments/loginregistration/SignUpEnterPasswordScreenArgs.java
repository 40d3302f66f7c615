package com.server.auditor.ssh.client.fragments.loginregistration;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.server.auditor.ssh.client.models.account.AuthenticationModel;

/**
 * The sign-up password screen's arguments: the same four the sign-in password screen reads
 * (featureType, authenticationModel, needSyncKeysAndPasswords, needCreateTrialAccount), put into its
 * bundle by the actions that open it (the sign-up chooser's, the sign-in chooser's).
 */
public final class SignUpEnterPasswordScreenArgs implements NavArgs {
  private final SignInEnterPasswordScreenArgs args;

  private SignUpEnterPasswordScreenArgs(SignInEnterPasswordScreenArgs args) {
    this.args = args;
  }

  /** Read by navArgs(); the authentication model is required. */
  @NonNull
  public static SignUpEnterPasswordScreenArgs fromBundle(@NonNull Bundle bundle) {
    return new SignUpEnterPasswordScreenArgs(SignInEnterPasswordScreenArgs.fromBundle(bundle));
  }

  public int getFeatureType() {
    return args.getFeatureType();
  }

  @NonNull
  public AuthenticationModel getAuthenticationModel() {
    return args.getAuthenticationModel();
  }

  public boolean getNeedSyncKeysAndPasswords() {
    return args.getNeedSyncKeysAndPasswords();
  }

  public boolean getNeedCreateTrialAccount() {
    return args.getNeedCreateTrialAccount();
  }
}
