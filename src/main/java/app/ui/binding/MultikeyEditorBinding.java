/*
 * Holds typed, final references to the views of the multikey_editor layout, whose root is a
 * NestedScrollView. inflate creates the tree and passes its root to bind. bind looks up each of
 * the twenty-seven child views by id in a fixed order, and the first one not found ends the search
 * with a NullPointerException naming its id. Only when all are present does it cast the root and
 * build the holder, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class MultikeyEditorBinding {
  /**
   * The layout's root, typed as NestedScrollView because bind casts the given root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout copyAsAuthorizedKeysSection;

  @NonNull
  public final MaterialButton copyExportingPublicKeys;

  @NonNull
  public final MaterialButton createExportingSnippet;

  @NonNull
  public final AppCompatTextView errorFetchingKeysMessage;

  /**
   * Typed as the ProgressWheel class, so the layout must declare that class, or a subclass, under
   * fetching_keys_indicator for bind's cast to succeed.
   */
  @NonNull
  public final ProgressWheel fetchingKeysIndicator;

  @NonNull
  public final AppCompatTextView fetchingKeysIndicatorLabel;

  @NonNull
  public final FrameLayout keyParametersSection;

  @NonNull
  public final ConstraintLayout keyParametersSectionContent;

  @NonNull
  public final AppCompatTextView keyTypeTitle;

  @NonNull
  public final AppCompatTextView keyTypeValue;

  @NonNull
  public final FrameLayout keysListSection;

  @NonNull
  public final ConstraintLayout keysListSectionContent;

  @NonNull
  public final AppCompatTextView keysListSubtitle;

  @NonNull
  public final AppCompatTextView keysListTitle;

  /**
   * bind sets no adapter or layout manager on this list; the caller must supply both before any
   * item can appear.
   */
  @NonNull
  public final RecyclerView keysRecycler;

  @NonNull
  public final AppCompatTextView multikeyParametersTitle;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final AppCompatTextView teamUsernameSubtitle;

  @NonNull
  public final AppCompatTextView teamUsernameTitle;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references at
   * once rather than to a single view.
   */
  @NonNull
  public final Group usernameEditorFields;

  @NonNull
  public final TextInputEditText usernameInputField;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  @NonNull
  public final FrameLayout usernameSection;

  @NonNull
  public final ConstraintLayout usernameSectionContent;

  /**
   * Bound independently of usernameEditorFields; bind sets neither Group's visibility, so which
   * set is shown is left to the caller.
   */
  @NonNull
  public final Group usernameViewerFields;

  @NonNull
  public final AppCompatTextView usernameViewerLabel;

  @NonNull
  public final AppCompatTextView usernameViewerValue;

  /**
   * Only bind calls this private constructor, after every argument has passed its null check,
   * which is what lets the NonNull marks on the fields hold.
   */
  private MultikeyEditorBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout copyAsAuthorizedKeysSection,
      @NonNull MaterialButton copyExportingPublicKeys, @NonNull MaterialButton createExportingSnippet,
      @NonNull AppCompatTextView errorFetchingKeysMessage,
      @NonNull ProgressWheel fetchingKeysIndicator,
      @NonNull AppCompatTextView fetchingKeysIndicatorLabel,
      @NonNull FrameLayout keyParametersSection,
      @NonNull ConstraintLayout keyParametersSectionContent, @NonNull AppCompatTextView keyTypeTitle,
      @NonNull AppCompatTextView keyTypeValue, @NonNull FrameLayout keysListSection,
      @NonNull ConstraintLayout keysListSectionContent, @NonNull AppCompatTextView keysListSubtitle,
      @NonNull AppCompatTextView keysListTitle, @NonNull RecyclerView keysRecycler,
      @NonNull AppCompatTextView multikeyParametersTitle, @NonNull LinearLayout scrollContent,
      @NonNull AppCompatTextView teamUsernameSubtitle, @NonNull AppCompatTextView teamUsernameTitle,
      @NonNull Group usernameEditorFields, @NonNull TextInputEditText usernameInputField,
      @NonNull TextInputLayout usernameInputLayout, @NonNull FrameLayout usernameSection,
      @NonNull ConstraintLayout usernameSectionContent, @NonNull Group usernameViewerFields,
      @NonNull AppCompatTextView usernameViewerLabel, @NonNull AppCompatTextView usernameViewerValue) {
    this.rootView = rootView;
    this.copyAsAuthorizedKeysSection = copyAsAuthorizedKeysSection;
    this.copyExportingPublicKeys = copyExportingPublicKeys;
    this.createExportingSnippet = createExportingSnippet;
    this.errorFetchingKeysMessage = errorFetchingKeysMessage;
    this.fetchingKeysIndicator = fetchingKeysIndicator;
    this.fetchingKeysIndicatorLabel = fetchingKeysIndicatorLabel;
    this.keyParametersSection = keyParametersSection;
    this.keyParametersSectionContent = keyParametersSectionContent;
    this.keyTypeTitle = keyTypeTitle;
    this.keyTypeValue = keyTypeValue;
    this.keysListSection = keysListSection;
    this.keysListSectionContent = keysListSectionContent;
    this.keysListSubtitle = keysListSubtitle;
    this.keysListTitle = keysListTitle;
    this.keysRecycler = keysRecycler;
    this.multikeyParametersTitle = multikeyParametersTitle;
    this.scrollContent = scrollContent;
    this.teamUsernameSubtitle = teamUsernameSubtitle;
    this.teamUsernameTitle = teamUsernameTitle;
    this.usernameEditorFields = usernameEditorFields;
    this.usernameInputField = usernameInputField;
    this.usernameInputLayout = usernameInputLayout;
    this.usernameSection = usernameSection;
    this.usernameSectionContent = usernameSectionContent;
    this.usernameViewerFields = usernameViewerFields;
    this.usernameViewerLabel = usernameViewerLabel;
    this.usernameViewerValue = usernameViewerValue;
  }

  /**
   * Returns the root already typed as NestedScrollView, so callers need no cast.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultikeyEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent; a given
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.multikey_editor, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultikeyEditorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups follow this fixed order, so when several views are missing only the earliest is
      // reported; for example, if both keys_recycler and scroll_content are absent, the message
      // names keys_recycler, whose check comes first.
      id = R.id.copy_as_authorized_keys_section;
      // If the view under this id is of another class, the cast throws ClassCastException instead
      // of the missing-view exception; the same holds for every cast below.
      ConstraintLayout copyAsAuthorizedKeysSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (copyAsAuthorizedKeysSection == null) {
        break missingId;
      }

      id = R.id.copy_exporting_public_keys;
      MaterialButton copyExportingPublicKeys = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (copyExportingPublicKeys == null) {
        break missingId;
      }

      id = R.id.create_exporting_snippet;
      MaterialButton createExportingSnippet = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (createExportingSnippet == null) {
        break missingId;
      }

      id = R.id.error_fetching_keys_message;
      AppCompatTextView errorFetchingKeysMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorFetchingKeysMessage == null) {
        break missingId;
      }

      id = R.id.fetching_keys_indicator;
      ProgressWheel fetchingKeysIndicator = (ProgressWheel) ViewBindings.findChildViewById(rootView, id);
      if (fetchingKeysIndicator == null) {
        break missingId;
      }

      id = R.id.fetching_keys_indicator_label;
      AppCompatTextView fetchingKeysIndicatorLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fetchingKeysIndicatorLabel == null) {
        break missingId;
      }

      // A section and its content container are looked up separately, each searched from the root,
      // so both fields are set no matter how the layout nests them.
      id = R.id.key_parameters_section;
      FrameLayout keyParametersSection = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (keyParametersSection == null) {
        break missingId;
      }

      id = R.id.key_parameters_section_content;
      ConstraintLayout keyParametersSectionContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (keyParametersSectionContent == null) {
        break missingId;
      }

      id = R.id.key_type_title;
      AppCompatTextView keyTypeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (keyTypeTitle == null) {
        break missingId;
      }

      id = R.id.key_type_value;
      AppCompatTextView keyTypeValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (keyTypeValue == null) {
        break missingId;
      }

      id = R.id.keys_list_section;
      FrameLayout keysListSection = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (keysListSection == null) {
        break missingId;
      }

      id = R.id.keys_list_section_content;
      ConstraintLayout keysListSectionContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (keysListSectionContent == null) {
        break missingId;
      }

      id = R.id.keys_list_subtitle;
      AppCompatTextView keysListSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (keysListSubtitle == null) {
        break missingId;
      }

      id = R.id.keys_list_title;
      AppCompatTextView keysListTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (keysListTitle == null) {
        break missingId;
      }

      id = R.id.keys_recycler;
      RecyclerView keysRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (keysRecycler == null) {
        break missingId;
      }

      id = R.id.multikey_parameters_title;
      AppCompatTextView multikeyParametersTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (multikeyParametersTitle == null) {
        break missingId;
      }

      // Found like any other descendant of the root, so binding does not depend on this being the
      // scroll view's direct child.
      id = R.id.scroll_content;
      LinearLayout scrollContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.team_username_subtitle;
      AppCompatTextView teamUsernameSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (teamUsernameSubtitle == null) {
        break missingId;
      }

      id = R.id.team_username_title;
      AppCompatTextView teamUsernameTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (teamUsernameTitle == null) {
        break missingId;
      }

      id = R.id.username_editor_fields;
      Group usernameEditorFields = (Group) ViewBindings.findChildViewById(rootView, id);
      if (usernameEditorFields == null) {
        break missingId;
      }

      // The editable field and its TextInputLayout wrapper are bound as two separate references,
      // so each is reachable without going through the other.
      id = R.id.username_input_field;
      TextInputEditText usernameInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (usernameInputField == null) {
        break missingId;
      }

      id = R.id.username_input_layout;
      TextInputLayout usernameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      id = R.id.username_section;
      FrameLayout usernameSection = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (usernameSection == null) {
        break missingId;
      }

      id = R.id.username_section_content;
      ConstraintLayout usernameSectionContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (usernameSectionContent == null) {
        break missingId;
      }

      id = R.id.username_viewer_fields;
      Group usernameViewerFields = (Group) ViewBindings.findChildViewById(rootView, id);
      if (usernameViewerFields == null) {
        break missingId;
      }

      id = R.id.username_viewer_label;
      AppCompatTextView usernameViewerLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (usernameViewerLabel == null) {
        break missingId;
      }

      id = R.id.username_viewer_value;
      AppCompatTextView usernameViewerValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (usernameViewerValue == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all lookups pass, so a root of another
      // class surfaces as ClassCastException, never as a missing-view message.
      return new MultikeyEditorBinding((NestedScrollView) rootView, copyAsAuthorizedKeysSection,
          copyExportingPublicKeys, createExportingSnippet, errorFetchingKeysMessage,
          fetchingKeysIndicator, fetchingKeysIndicatorLabel, keyParametersSection,
          keyParametersSectionContent, keyTypeTitle, keyTypeValue, keysListSection,
          keysListSectionContent, keysListSubtitle, keysListTitle, keysRecycler,
          multikeyParametersTitle, scrollContent, teamUsernameSubtitle, teamUsernameTitle,
          usernameEditorFields, usernameInputField, usernameInputLayout, usernameSection,
          usernameSectionContent, usernameViewerFields, usernameViewerLabel, usernameViewerValue);
    }
    // Each id assignment comes before its lookup, so id names the lookup that failed; with
    // username_viewer_value absent, for example, the message reads Missing required view with ID:
    // followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
