/*
 * Binds the export_ssh_key_layout tree under a CoordinatorLayout root. The tree holds a
 * NestedScrollView, a content ConstraintLayout, a host picker panel with icon, title and footer,
 * an export key snippet panel, three text inputs (S1, S2 and script), and an export button.
 * inflate builds the tree and hands it to bind, which resolves fourteen children by id, reuses the
 * root itself for both rootView and coordinatorLayout, and throws on the first absent id. The
 * binding stores only references, so callers read and change views through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class ExportSshKeyBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout contentRoot;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor parameters;
   * this field is a public typed handle on the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MaterialButton exportButton;

  @NonNull
  public final LinearLayoutCompat exportKeySnippetPanel;

  @NonNull
  public final AppCompatTextView hostFooter;

  /**
   * Holds the image view whose id is host_icon.
   */
  @NonNull
  public final AppCompatImageView meltaRen;

  @NonNull
  public final ConstraintLayout hostPickerPanel;

  @NonNull
  public final AppCompatTextView hostTitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The S1, S2 and script inputs each come as a pair: the TextInputEditText holds the text, and
   * its TextInputLayout is looked up separately under its own id.
   */
  @NonNull
  public final TextInputEditText sshExpS1Edit;

  @NonNull
  public final TextInputLayout sshExpS1Layout;

  @NonNull
  public final TextInputEditText sshExpS2Edit;

  @NonNull
  public final TextInputLayout sshExpS2Layout;

  @NonNull
  public final TextInputEditText sshExpScriptEdit;

  @NonNull
  public final TextInputLayout sshExpScriptLayout;

  private ExportSshKeyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull MaterialButton exportButton,
      @NonNull LinearLayoutCompat exportKeySnippetPanel, @NonNull AppCompatTextView hostFooter,
      @NonNull AppCompatImageView meltaRen, @NonNull ConstraintLayout hostPickerPanel,
      @NonNull AppCompatTextView hostTitle, @NonNull NestedScrollView scrollView,
      @NonNull TextInputEditText sshExpS1Edit, @NonNull TextInputLayout sshExpS1Layout,
      @NonNull TextInputEditText sshExpS2Edit, @NonNull TextInputLayout sshExpS2Layout,
      @NonNull TextInputEditText sshExpScriptEdit,
      @NonNull TextInputLayout sshExpScriptLayout) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.coordinatorLayout = coordinatorLayout;
    this.exportButton = exportButton;
    this.exportKeySnippetPanel = exportKeySnippetPanel;
    this.hostFooter = hostFooter;
    this.meltaRen = meltaRen;
    this.hostPickerPanel = hostPickerPanel;
    this.hostTitle = hostTitle;
    this.scrollView = scrollView;
    this.sshExpS1Edit = sshExpS1Edit;
    this.sshExpS1Layout = sshExpS1Layout;
    this.sshExpS2Edit = sshExpS2Edit;
    this.sshExpS2Layout = sshExpS2Layout;
    this.sshExpScriptEdit = sshExpScriptEdit;
    this.sshExpScriptLayout = sshExpScriptLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportSshKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. The root is added below only when
    // attachToParent is true, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.export_ssh_key_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportSshKeyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and each failure breaks out with id naming the view not found.
    // Only the first missing view in this sequence is reported.
    missingId: {
      id = R.id.edit_text_ssh_exp_s1;
      TextInputEditText sshExpS1Edit = ViewBindings.findChildViewById(rootView, id);
      if (sshExpS1Edit == null) {
        break missingId;
      }

      id = R.id.edit_text_ssh_exp_s2;
      TextInputEditText sshExpS2Edit = ViewBindings.findChildViewById(rootView, id);
      if (sshExpS2Edit == null) {
        break missingId;
      }

      id = R.id.edit_text_ssh_exp_script;
      TextInputEditText sshExpScriptEdit = ViewBindings.findChildViewById(rootView, id);
      if (sshExpScriptEdit == null) {
        break missingId;
      }

      id = R.id.export_button;
      MaterialButton exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.export_key_snippet_panel;
      LinearLayoutCompat exportKeySnippetPanel = ViewBindings.findChildViewById(rootView, id);
      if (exportKeySnippetPanel == null) {
        break missingId;
      }

      id = R.id.export_ssh_key_content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException here once the six views above are found, before the later ids are
      // checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.export_ssh_key_scroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.host_footer;
      AppCompatTextView hostFooter = ViewBindings.findChildViewById(rootView, id);
      if (hostFooter == null) {
        break missingId;
      }

      id = R.id.host_icon;
      AppCompatImageView meltaRen = ViewBindings.findChildViewById(rootView, id);
      if (meltaRen == null) {
        break missingId;
      }

      id = R.id.host_picker_panel;
      ConstraintLayout hostPickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (hostPickerPanel == null) {
        break missingId;
      }

      id = R.id.host_title;
      AppCompatTextView hostTitle = ViewBindings.findChildViewById(rootView, id);
      if (hostTitle == null) {
        break missingId;
      }

      id = R.id.input_layout_ssh_exp_s1;
      TextInputLayout sshExpS1Layout = ViewBindings.findChildViewById(rootView, id);
      if (sshExpS1Layout == null) {
        break missingId;
      }

      id = R.id.input_layout_ssh_exp_s2;
      TextInputLayout sshExpS2Layout = ViewBindings.findChildViewById(rootView, id);
      if (sshExpS2Layout == null) {
        break missingId;
      }

      id = R.id.input_layout_ssh_exp_script;
      TextInputLayout sshExpScriptLayout = ViewBindings.findChildViewById(rootView, id);
      if (sshExpScriptLayout == null) {
        break missingId;
      }

      // coordinatorLayout is passed twice, as rootView and as the public coordinatorLayout field,
      // so getRoot and that field return the same view.
      return new ExportSshKeyBinding(coordinatorLayout, contentRoot, coordinatorLayout,
          exportButton, exportKeySnippetPanel, hostFooter, meltaRen, hostPickerPanel, hostTitle,
          scrollView, sshExpS1Edit, sshExpS1Layout, sshExpS2Edit, sshExpS2Layout, sshExpScriptEdit,
          sshExpScriptLayout);
    }
    // Resource name of the failed id for the message. For example, a tree without a host_title
    // view yields a message ending in host_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
