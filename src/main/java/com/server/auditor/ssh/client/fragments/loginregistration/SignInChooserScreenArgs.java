/*
 * Holds the sign-in chooser's three values, fixed at construction. Callers pass all three to
 * Builder, call build, then use toBundle to get the keys the receiving side reads.
 */
package com.server.auditor.ssh.client.fragments.loginregistration;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * The sign-in chooser's arguments, as its openers put them into the login activity's intent:
 * what opened it, and whether keys and passwords are synced and a trial account is made.
 */
public final class SignInChooserScreenArgs {
  private final int featureType;
  private final boolean needSyncKeysAndPasswords;
  private final boolean needCreateTrialAccount;

  /**
   * The constructor is private, so Builder is the only way to get an instance.
   */
  private SignInChooserScreenArgs(int featureType, boolean needSyncKeysAndPasswords, boolean needCreateTrialAccount) {
    this.featureType = featureType;
    this.needSyncKeysAndPasswords = needSyncKeysAndPasswords;
    this.needCreateTrialAccount = needCreateTrialAccount;
  }

  @NonNull
  public Bundle toBundle() {
    // These keys match those that SignUpChooserScreenArgs and the sign-up password directions
    // write, so one bundle shape serves both choosers.
    Bundle bundle = new Bundle();
    bundle.putInt("featureType", featureType);
    bundle.putBoolean("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
    bundle.putBoolean("needCreateTrialAccount", needCreateTrialAccount);
    return bundle;
  }

  /**
   * The builder has no setters, so every build call returns args with the same three values.
   */
  public static final class Builder {
    private final int featureType;
    private final boolean needSyncKeysAndPasswords;
    private final boolean needCreateTrialAccount;

    public Builder(int featureType, boolean needSyncKeysAndPasswords, boolean needCreateTrialAccount) {
      this.featureType = featureType;
      this.needSyncKeysAndPasswords = needSyncKeysAndPasswords;
      this.needCreateTrialAccount = needCreateTrialAccount;
    }

    @NonNull
    public SignInChooserScreenArgs build() {
      return new SignInChooserScreenArgs(featureType, needSyncKeysAndPasswords, needCreateTrialAccount);
    }
  }
}
