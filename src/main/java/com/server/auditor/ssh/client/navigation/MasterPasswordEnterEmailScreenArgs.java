/*
 * Carries the email step's one required argument in a Bundle under the key "email". fromBundle
 * reads and checks it, toBundle writes it back under the same key, and Builder makes an instance
 * directly in code.
 */
package com.server.auditor.ssh.client.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The master password's email step's one argument, the account's email, as MasterPasswordLauncher
 * puts it into the intent that opens MasterPasswordNavActivity.
 */
public final class MasterPasswordEnterEmailScreenArgs implements NavArgs {
  private final String email;

  private MasterPasswordEnterEmailScreenArgs(String email) {
    this.email = email;
  }

  /** Read by navArgs(); the email is required. */
  @NonNull
  public static MasterPasswordEnterEmailScreenArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(MasterPasswordEnterEmailScreenArgs.class.getClassLoader());
    String email = bundle.getString("email");
    // A missing key and a null value both fail here, so the email step cannot open without an
    // email.
    if (email == null) {
      throw new IllegalArgumentException("Required argument \"email\" is missing or null");
    }
    return new MasterPasswordEnterEmailScreenArgs(email);
  }

  @NonNull
  public String getEmail() {
    return email;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    // This uses the same key that fromBundle reads, so fromBundle(toBundle()) gives back the same
    // email.
    bundle.putString("email", email);
    return bundle;
  }

  public static final class Builder {
    private final String email;

    public Builder(@NonNull String email) {
      // Checked at run time because Java callers can still pass null despite the annotation.
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.email = email;
    }

    @NonNull
    public MasterPasswordEnterEmailScreenArgs build() {
      return new MasterPasswordEnterEmailScreenArgs(email);
    }
  }
}
