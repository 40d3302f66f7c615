package com.server.auditor.ssh.client.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** The package editor's argument: the id of the package to edit, or none (-1) for a new package. */
public final class SnippetPackageEditorScreenArgs implements NavArgs {
  private final long snippetPackageToEditId;

  private SnippetPackageEditorScreenArgs(long snippetPackageToEditId) {
    this.snippetPackageToEditId = snippetPackageToEditId;
  }

  /** Read by navArgs(); a bundle with no id opens the editor for a new package. */
  @NonNull
  public static SnippetPackageEditorScreenArgs fromBundle(@NonNull Bundle bundle) {
    return new SnippetPackageEditorScreenArgs(bundle.getLong("snippetPackageToEditId", -1L));
  }

  public long getSnippetPackageToEditId() {
    return snippetPackageToEditId;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putLong("snippetPackageToEditId", snippetPackageToEditId);
    return bundle;
  }

  public static final class Builder {
    private long snippetPackageToEditId = -1L;

    @NonNull
    public Builder setId(long id) {
      this.snippetPackageToEditId = id;
      return this;
    }

    @NonNull
    public SnippetPackageEditorScreenArgs build() {
      return new SnippetPackageEditorScreenArgs(snippetPackageToEditId);
    }
  }
}
