/*
 * Carries the variable setup screen's arguments through a Bundle in both directions. toBundle
 * writes the five values under fixed keys, and fromBundle reads them back under the same keys, so
 * a key or type changed in one method must change in the other. The snippet travels as a
 * Parcelable and the source origin as its enum constant name. Callers outside the class make an
 * instance through Builder, since the constructor is private.
 */
package com.server.auditor.ssh.client.fragments.snippets;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.os.BundleCompat;
import androidx.navigation.NavArgs;

import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin;

/**
 * The variable setup screen's arguments: the snippet to fill, the session it runs in (-1 for none:
 * the hosts are chosen after), whether it runs at once, and where it was run from.
 */
public final class SnippetVariableSetupArgs implements NavArgs {
  private final boolean isMultiExecution;
  private final int sessionId;
  private final SnippetItem snippet;
  private final boolean isNeedExecuteImmediately;
  private final SnippetSourceOrigin snippetSource;

  private SnippetVariableSetupArgs(boolean isMultiExecution, int sessionId, SnippetItem snippet,
      boolean isNeedExecuteImmediately, SnippetSourceOrigin snippetSource) {
    this.isMultiExecution = isMultiExecution;
    this.sessionId = sessionId;
    this.snippet = snippet;
    this.isNeedExecuteImmediately = isNeedExecuteImmediately;
    this.snippetSource = snippetSource;
  }

  /** Read by navArgs(). */
  @NonNull
  public static SnippetVariableSetupArgs fromBundle(@NonNull Bundle bundle) {
    // The Bundle needs the app's class loader to rebuild the SnippetItem Parcelable.
    bundle.setClassLoader(SnippetVariableSetupArgs.class.getClassLoader());
    // Missing keys fall back to defaults: false for both flags and -1 for sessionId (no session).
    // A missing snippet comes back null. snippetSource must hold a constant's exact name, because
    // Enum.valueOf throws on null or on an unknown name.
    return new SnippetVariableSetupArgs(bundle.getBoolean("isMultiExecution"), bundle.getInt("sessionId", -1),
        BundleCompat.getParcelable(bundle, "snippet", SnippetItem.class), bundle.getBoolean("isNeedExecuteImmediately"),
        SnippetSourceOrigin.valueOf(bundle.getString("snippetSource")));
  }

  public boolean isMultiExecution() {
    return isMultiExecution;
  }

  public int getSessionId() {
    return sessionId;
  }

  public SnippetItem getSnippet() {
    return snippet;
  }

  public boolean isNeedExecuteImmediately() {
    return isNeedExecuteImmediately;
  }

  public SnippetSourceOrigin getSnippetSource() {
    return snippetSource;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putBoolean("isMultiExecution", isMultiExecution);
    bundle.putInt("sessionId", sessionId);
    bundle.putParcelable("snippet", snippet);
    bundle.putBoolean("isNeedExecuteImmediately", isNeedExecuteImmediately);
    // Written as name() so that fromBundle's valueOf can read it back.
    bundle.putString("snippetSource", snippetSource.name());
    return bundle;
  }

  public static final class Builder {
    private final SnippetVariableSetupArgs args;

    public Builder(boolean isMultiExecution, int sessionId, @NonNull SnippetItem snippet,
        boolean isNeedExecuteImmediately, @NonNull SnippetSourceOrigin snippetSource) {
      // The instance is made once here, so every build() call returns the same immutable object.
      args = new SnippetVariableSetupArgs(isMultiExecution, sessionId, snippet, isNeedExecuteImmediately, snippetSource);
    }

    @NonNull
    public SnippetVariableSetupArgs build() {
      return args;
    }
  }
}
