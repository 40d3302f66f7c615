/*
 * Wraps the add_ssh_certificate_actions_popup layout: a CoordinatorLayout root with a bottom-sheet
 * drag handle, a title, and an actions column holding an import row and a paste row, each with an
 * icon and a text. inflate builds the view tree and passes it to bind, which looks up every
 * required child by id and throws on the first one that is absent. The result holds only
 * references to views of one tree; callers use the public final fields for children and getRoot
 * for the root.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.server.auditor.ssh.client.R;

public final class AddSshCertificateActionsPopupBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; bind casts the root to
   * CoordinatorLayout when it builds the binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat actionsLayout;

  @NonNull
  public final LinearLayoutCompat importCertificateAction;

  @NonNull
  public final AppCompatImageView importCertificateIcon;

  @NonNull
  public final AppCompatTextView importCertificateText;

  @NonNull
  public final BottomSheetDragHandleView keychainDragHandle;

  @NonNull
  public final LinearLayoutCompat pasteCertificateAction;

  @NonNull
  public final AppCompatImageView pasteCertificateIcon;

  @NonNull
  public final AppCompatTextView pasteCertificateText;

  @NonNull
  public final AppCompatTextView title;

  private AddSshCertificateActionsPopupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat actionsLayout,
      @NonNull LinearLayoutCompat importCertificateAction,
      @NonNull AppCompatImageView importCertificateIcon,
      @NonNull AppCompatTextView importCertificateText,
      @NonNull BottomSheetDragHandleView keychainDragHandle,
      @NonNull LinearLayoutCompat pasteCertificateAction,
      @NonNull AppCompatImageView pasteCertificateIcon,
      @NonNull AppCompatTextView pasteCertificateText, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.importCertificateAction = importCertificateAction;
    this.importCertificateIcon = importCertificateIcon;
    this.importCertificateText = importCertificateText;
    this.keychainDragHandle = keychainDragHandle;
    this.pasteCertificateAction = pasteCertificateAction;
    this.pasteCertificateIcon = pasteCertificateIcon;
    this.pasteCertificateText = pasteCertificateText;
    this.title = title;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSshCertificateActionsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params for the root without
    // adding it. The root is added below only when attachToParent is true, and a null parent in
    // that case throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.add_ssh_certificate_actions_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSshCertificateActionsPopupBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error path, with id still
    // holding the resource id that was not found. Lookups run in this fixed order, so when several
    // views are missing only the first one checked is reported, starting with the title.
    missingId: {
      id = R.id.add_an_ssh_certificate_title;
      // findChildViewById returns null instead of throwing when no view under rootView has the id.
      // A view with the id but of another type fails with ClassCastException at the assignment.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.add_ssh_certificate_actions_vertical_layout;
      LinearLayoutCompat actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.import_certificate_action;
      LinearLayoutCompat importCertificateAction = ViewBindings.findChildViewById(rootView, id);
      if (importCertificateAction == null) {
        break missingId;
      }

      id = R.id.import_certificate_icon;
      AppCompatImageView importCertificateIcon = ViewBindings.findChildViewById(rootView, id);
      if (importCertificateIcon == null) {
        break missingId;
      }

      id = R.id.import_certificate_text;
      AppCompatTextView importCertificateText = ViewBindings.findChildViewById(rootView, id);
      if (importCertificateText == null) {
        break missingId;
      }

      id = R.id.keychain_drag_handle_view;
      BottomSheetDragHandleView keychainDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (keychainDragHandle == null) {
        break missingId;
      }

      id = R.id.paste_ssh_certificate_from_clipboard_action;
      LinearLayoutCompat pasteCertificateAction = ViewBindings.findChildViewById(rootView, id);
      if (pasteCertificateAction == null) {
        break missingId;
      }

      id = R.id.paste_ssh_certificate_from_clipboard_icon;
      AppCompatImageView pasteCertificateIcon = ViewBindings.findChildViewById(rootView, id);
      if (pasteCertificateIcon == null) {
        break missingId;
      }

      id = R.id.paste_ssh_certificate_from_clipboard_text;
      AppCompatTextView pasteCertificateText = ViewBindings.findChildViewById(rootView, id);
      if (pasteCertificateText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast comes last, so a root of
      // another type throws ClassCastException only after every child has been found.
      return new AddSshCertificateActionsPopupBinding((CoordinatorLayout) rootView, actionsLayout,
          importCertificateAction, importCertificateIcon, importCertificateText,
          keychainDragHandle, pasteCertificateAction, pasteCertificateIcon, pasteCertificateText,
          title);
    }
    // Turns the numeric id of the failed lookup into its resource name so the message names the
    // view. For example, a layout without a keychain_drag_handle_view produces a message ending in
    // keychain_drag_handle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
