/*
 * Holds typed references to the views of snippet_packages_editor_layout: three guidelines, a
 * ScrollView, a name TextInputEditText with its TextInputLayout, and a VaultSelectorView. inflate
 * creates the tree and passes the root to bind. bind resolves the seven ids in order and calls the
 * private constructor only when all of them are found. A missing view makes bind throw with that
 * view's resource name. The root is stored as a ConstraintLayout and returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

/**
 * View binding class for the layout file
 * {@code R.layout.snippet_packages_editor_layout}
 */
public final class SnippetPackagesEditorBinding {
  /**
   * Root ConstraintLayout, taken from bind's argument by a cast; it is not one of the seven id
   * lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reference to the {@code R.id#bottom_guideline} view
   */
  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Reference to the {@code R.id#end_guideline} view
   */
  @NonNull
  public final Guideline endGuideline;

  /**
   * Reference to the {@code R.id#name_edit_layout} view
   */
  @NonNull
  public final TextInputLayout nameEditLayout;

  /**
   * Reference to the {@code R.id#name_edit_text} view
   */
  @NonNull
  public final TextInputEditText nameEditText;

  /**
   * Reference to the {@code R.id#scroll_view} view
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Reference to the {@code R.id#start_guideline} view
   */
  @NonNull
  public final Guideline startGuideline;

  /**
   * Reference to the {@code R.id#vault_selector} view
   */
  @NonNull
  public final VaultSelectorView vaultSelector;

  private SnippetPackagesEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull TextInputLayout nameEditLayout, @NonNull TextInputEditText nameEditText,
      @NonNull ScrollView scrollView, @NonNull Guideline startGuideline,
      @NonNull VaultSelectorView vaultSelector) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.nameEditLayout = nameEditLayout;
    this.nameEditText = nameEditText;
    this.scrollView = scrollView;
    this.startGuideline = startGuideline;
    this.vaultSelector = vaultSelector;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated against parent without attaching, then attached with addView only if
   * attachToParent is true, which needs a non-null parent. The binding returned always comes from
   * bind on the new root.
   */
  @NonNull
  public static SnippetPackagesEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snippet_packages_editor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnippetPackagesEditorBinding bind(@NonNull View rootView) {
    // Tracks the current lookup id, so the code after the labelled block can report which view was
    // absent.
    int id;
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.name_edit_layout;
      TextInputLayout nameEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameEditLayout == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.vault_selector;
      // The assignment casts the generic lookup result, so a view of another class under
      // vault_selector raises ClassCastException rather than the missing-id error.
      VaultSelectorView vaultSelector = ViewBindings.findChildViewById(rootView, id);
      if (vaultSelector == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      return new SnippetPackagesEditorBinding((ConstraintLayout) rootView, bottomGuideline,
          endGuideline, nameEditLayout, nameEditText, scrollView, startGuideline, vaultSelector);
    }
    // For example, with name_edit_text absent, id still equals R.id.name_edit_text here. The later
    // scroll_view, start_guideline and vault_selector lookups are skipped, and the message ends in
    // id/name_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
