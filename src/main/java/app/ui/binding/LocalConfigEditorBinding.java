/*
 * Binds the local-config editor screen, whose root is a ScrollView, to typed references for alias
 * and path inputs, a spinner, a container, a content frame and five custom editor layouts. inflate
 * builds the tree from the fragment layout and passes the root to bind. bind fetches the thirteen
 * required descendants in a fixed order, and the first one missing ends the walk with a
 * NullPointerException naming its resource. The root view is stored twice: as the private root
 * returned by getRoot and as the public scrollView field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.editors.CharsetEditorLayout;
import com.server.auditor.ssh.client.widget.editors.ColorSchemeEditorLayout;
import com.server.auditor.ssh.client.widget.editors.ParentGroupEditorLayout;
import com.server.auditor.ssh.client.widget.editors.SnippetEditorLayout;
import com.server.auditor.ssh.client.widget.editors.TagsEditorLayout;

import androidx.viewbinding.ViewBindings;

public final class LocalConfigEditorBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText aliasEditText;

  @NonNull
  public final TextInputLayout aliasLayout;

  /**
   * Refers to the same object as the root, since bind sets it by casting rootView rather than by a
   * lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout configEditorContainer;

  @NonNull
  public final ConstraintLayout contentFrame;

  @NonNull
  public final CharsetEditorLayout localCharsetEditorLayout;

  @NonNull
  public final ColorSchemeEditorLayout localFontEditorLayout;

  @NonNull
  public final Spinner localTerminalSpinner;

  @NonNull
  public final ParentGroupEditorLayout parentGroupEditorLayout;

  @NonNull
  public final TextInputEditText pathLocalEditText;

  @NonNull
  public final TextInputLayout pathLocalLayout;

  @NonNull
  public final LinearLayout pathLocalLayoutContainer;

  @NonNull
  public final SnippetEditorLayout snippetEditorLayout;

  @NonNull
  public final TagsEditorLayout tagsEditorLayout;

  /**
   * Private so instances come only from bind, which has already found and cast every argument.
   */
  private LocalConfigEditorBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText aliasEditText, @NonNull TextInputLayout aliasLayout,
      @NonNull ScrollView scrollView, @NonNull LinearLayout configEditorContainer,
      @NonNull ConstraintLayout contentFrame, @NonNull CharsetEditorLayout localCharsetEditorLayout,
      @NonNull ColorSchemeEditorLayout localFontEditorLayout, @NonNull Spinner localTerminalSpinner,
      @NonNull ParentGroupEditorLayout parentGroupEditorLayout,
      @NonNull TextInputEditText pathLocalEditText, @NonNull TextInputLayout pathLocalLayout,
      @NonNull LinearLayout pathLocalLayoutContainer,
      @NonNull SnippetEditorLayout snippetEditorLayout,
      @NonNull TagsEditorLayout tagsEditorLayout) {
    this.rootView = rootView;
    this.aliasEditText = aliasEditText;
    this.aliasLayout = aliasLayout;
    this.scrollView = scrollView;
    this.configEditorContainer = configEditorContainer;
    this.contentFrame = contentFrame;
    this.localCharsetEditorLayout = localCharsetEditorLayout;
    this.localFontEditorLayout = localFontEditorLayout;
    this.localTerminalSpinner = localTerminalSpinner;
    this.parentGroupEditorLayout = parentGroupEditorLayout;
    this.pathLocalEditText = pathLocalEditText;
    this.pathLocalLayout = pathLocalLayout;
    this.pathLocalLayoutContainer = pathLocalLayoutContainer;
    this.snippetEditorLayout = snippetEditorLayout;
    this.tagsEditorLayout = tagsEditorLayout;
  }

  /**
   * Returns the same ScrollView object that scrollView holds.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalConfigEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params; when
    // attachToParent is true the root is added afterwards by addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.local_config_editor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalConfigEditorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the exception after the block can name the view
    // that came back null.
    int id;
    missingId: {
      id = R.id.alias_edit_text;
      TextInputEditText aliasEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (aliasEditText == null) {
        break missingId;
      }

      id = R.id.alias_layout;
      TextInputLayout aliasLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (aliasLayout == null) {
        break missingId;
      }

      // The root is taken as the scroll view without any lookup, so no id check applies here; a
      // root that is not a ScrollView fails this cast with ClassCastException before the remaining
      // lookups run.
      ScrollView scrollView = (ScrollView) rootView;

      // From here each lookup follows the same pattern: set id, look up, cast, and break out of
      // the block on null. For example, if only the tags editor is absent, all twelve earlier
      // lookups succeed and the message names tags_editor_layout.
      id = R.id.config_editor_container;
      LinearLayout configEditorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (configEditorContainer == null) {
        break missingId;
      }

      id = R.id.content_frame;
      ConstraintLayout contentFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.local_charset_editor_layout;
      CharsetEditorLayout localCharsetEditorLayout =
          (CharsetEditorLayout) ViewBindings.findChildViewById(rootView, id);
      if (localCharsetEditorLayout == null) {
        break missingId;
      }

      id = R.id.local_font_editor_layout;
      ColorSchemeEditorLayout localFontEditorLayout =
          (ColorSchemeEditorLayout) ViewBindings.findChildViewById(rootView, id);
      if (localFontEditorLayout == null) {
        break missingId;
      }

      id = R.id.localTerminalSpinner;
      Spinner localTerminalSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (localTerminalSpinner == null) {
        break missingId;
      }

      id = R.id.parent_group_editor_layout;
      ParentGroupEditorLayout parentGroupEditorLayout =
          (ParentGroupEditorLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentGroupEditorLayout == null) {
        break missingId;
      }

      id = R.id.path_local_edit_text;
      TextInputEditText pathLocalEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (pathLocalEditText == null) {
        break missingId;
      }

      id = R.id.path_local_layout;
      TextInputLayout pathLocalLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (pathLocalLayout == null) {
        break missingId;
      }

      id = R.id.pathLocalLayoutContainer;
      LinearLayout pathLocalLayoutContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pathLocalLayoutContainer == null) {
        break missingId;
      }

      id = R.id.snippet_editor_layout;
      SnippetEditorLayout snippetEditorLayout =
          (SnippetEditorLayout) ViewBindings.findChildViewById(rootView, id);
      if (snippetEditorLayout == null) {
        break missingId;
      }

      id = R.id.tags_editor_layout;
      TagsEditorLayout tagsEditorLayout = (TagsEditorLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagsEditorLayout == null) {
        break missingId;
      }

      // rootView is cast to ScrollView again for the private root; it is the same object already
      // passed as scrollView.
      return new LocalConfigEditorBinding((ScrollView) rootView, aliasEditText, aliasLayout,
          scrollView, configEditorContainer, contentFrame, localCharsetEditorLayout,
          localFontEditorLayout, localTerminalSpinner, parentGroupEditorLayout, pathLocalEditText,
          pathLocalLayout, pathLocalLayoutContainer, snippetEditorLayout, tagsEditorLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so a missing spinner is reported by the entry name localTerminalSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
