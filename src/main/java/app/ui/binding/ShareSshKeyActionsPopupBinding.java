/*
 * Binds a bottom-sheet popup of SSH key actions to typed fields. inflate inflates the popup
 * layout, attaches it only on request and hands the root to bind. bind looks up each child in
 * alphabetical order of id name and stops at the first absent one, reporting its resource name. On
 * success it passes every reference to the private constructor, so all fields are non-null. The
 * root must be a CoordinatorLayout, because bind casts it after the lookups.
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

/**
 * Each action in this popup is exposed as a clickable LinearLayoutCompat row together with its
 * icon and its label. Callers can attach listeners to the row and restyle the icon or text
 * separately.
 */
public final class ShareSshKeyActionsPopupBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView addAnSshKeyTitle;

  @NonNull
  public final LinearLayoutCompat addSshKeyActionsVerticalLayout;

  @NonNull
  public final LinearLayoutCompat attachToAction;

  @NonNull
  public final AppCompatImageView attachToIcon;

  @NonNull
  public final AppCompatTextView attachToText;

  @NonNull
  public final LinearLayoutCompat copyToClipboardAction;

  @NonNull
  public final AppCompatImageView copyToClipboardIcon;

  @NonNull
  public final AppCompatTextView copyToClipboardText;

  @NonNull
  public final LinearLayoutCompat exportToHostAction;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final BottomSheetDragHandleView keychainDragHandleView;

  @NonNull
  public final AppCompatImageView pasteSshKeyFromClipboardIcon;

  @NonNull
  public final AppCompatTextView pasteSshKeyFromClipboardText;

  @NonNull
  public final LinearLayoutCompat saveAsFileAction;

  @NonNull
  public final AppCompatImageView saveAsFileIcon;

  @NonNull
  public final AppCompatTextView saveAsFileText;

  @NonNull
  public final LinearLayoutCompat sendViaEmailAction;

  @NonNull
  public final AppCompatImageView sendViaEmailIcon;

  @NonNull
  public final AppCompatTextView sendViaEmailText;

  /**
   * Called only from bind once all lookups have succeeded. The constructor stores the references
   * unchanged and checks nothing.
   */
  private ShareSshKeyActionsPopupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView addAnSshKeyTitle,
      @NonNull LinearLayoutCompat addSshKeyActionsVerticalLayout,
      @NonNull LinearLayoutCompat attachToAction, @NonNull AppCompatImageView attachToIcon,
      @NonNull AppCompatTextView attachToText, @NonNull LinearLayoutCompat copyToClipboardAction,
      @NonNull AppCompatImageView copyToClipboardIcon,
      @NonNull AppCompatTextView copyToClipboardText,
      @NonNull LinearLayoutCompat exportToHostAction, @NonNull View firstDivider,
      @NonNull BottomSheetDragHandleView keychainDragHandleView,
      @NonNull AppCompatImageView pasteSshKeyFromClipboardIcon,
      @NonNull AppCompatTextView pasteSshKeyFromClipboardText,
      @NonNull LinearLayoutCompat saveAsFileAction, @NonNull AppCompatImageView saveAsFileIcon,
      @NonNull AppCompatTextView saveAsFileText, @NonNull LinearLayoutCompat sendViaEmailAction,
      @NonNull AppCompatImageView sendViaEmailIcon, @NonNull AppCompatTextView sendViaEmailText) {
    this.rootView = rootView;
    this.addAnSshKeyTitle = addAnSshKeyTitle;
    this.addSshKeyActionsVerticalLayout = addSshKeyActionsVerticalLayout;
    this.attachToAction = attachToAction;
    this.attachToIcon = attachToIcon;
    this.attachToText = attachToText;
    this.copyToClipboardAction = copyToClipboardAction;
    this.copyToClipboardIcon = copyToClipboardIcon;
    this.copyToClipboardText = copyToClipboardText;
    this.exportToHostAction = exportToHostAction;
    this.firstDivider = firstDivider;
    this.keychainDragHandleView = keychainDragHandleView;
    this.pasteSshKeyFromClipboardIcon = pasteSshKeyFromClipboardIcon;
    this.pasteSshKeyFromClipboardText = pasteSshKeyFromClipboardText;
    this.saveAsFileAction = saveAsFileAction;
    this.saveAsFileIcon = saveAsFileIcon;
    this.saveAsFileText = saveAsFileText;
    this.sendViaEmailAction = sendViaEmailAction;
    this.sendViaEmailIcon = sendViaEmailIcon;
    this.sendViaEmailText = sendViaEmailText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSshKeyActionsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params without adding the view. Attaching is
    // left to the explicit check that follows.
    View root = inflater.inflate(R.layout.share_ssh_key_actions_popup, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so on failure the popup view is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ShareSshKeyActionsPopupBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup. A break therefore leaves the id of the view that was
    // not found for the message after the block.
    missingId: {
      id = R.id.add_an_ssh_key_title;
      AppCompatTextView addAnSshKeyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addAnSshKeyTitle == null) {
        break missingId;
      }

      // Because checks follow alphabetical order, if both this layout and attach_to_action are
      // missing, the error names add_ssh_key_actions_vertical_layout, which sorts first.
      id = R.id.add_ssh_key_actions_vertical_layout;
      LinearLayoutCompat addSshKeyActionsVerticalLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (addSshKeyActionsVerticalLayout == null) {
        break missingId;
      }

      id = R.id.attach_to_action;
      LinearLayoutCompat attachToAction = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (attachToAction == null) {
        break missingId;
      }

      id = R.id.attach_to_icon;
      AppCompatImageView attachToIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachToIcon == null) {
        break missingId;
      }

      id = R.id.attach_to_text;
      AppCompatTextView attachToText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (attachToText == null) {
        break missingId;
      }

      id = R.id.copy_to_clipboard_action;
      LinearLayoutCompat copyToClipboardAction = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (copyToClipboardAction == null) {
        break missingId;
      }

      id = R.id.copy_to_clipboard_icon;
      AppCompatImageView copyToClipboardIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (copyToClipboardIcon == null) {
        break missingId;
      }

      id = R.id.copy_to_clipboard_text;
      AppCompatTextView copyToClipboardText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (copyToClipboardText == null) {
        break missingId;
      }

      id = R.id.export_to_host_action;
      LinearLayoutCompat exportToHostAction = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (exportToHostAction == null) {
        break missingId;
      }

      id = R.id.first_divider;
      // No cast here, unlike the other lookups. Only the presence of the view is required.
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.keychain_drag_handle_view;
      // The cast to BottomSheetDragHandleView throws ClassCastException if the id maps to a
      // different widget. That is a separate failure from the missing-view error below.
      BottomSheetDragHandleView keychainDragHandleView = (BottomSheetDragHandleView) ViewBindings.findChildViewById(rootView, id);
      if (keychainDragHandleView == null) {
        break missingId;
      }

      id = R.id.paste_ssh_key_from_clipboard_icon;
      AppCompatImageView pasteSshKeyFromClipboardIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pasteSshKeyFromClipboardIcon == null) {
        break missingId;
      }

      id = R.id.paste_ssh_key_from_clipboard_text;
      AppCompatTextView pasteSshKeyFromClipboardText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pasteSshKeyFromClipboardText == null) {
        break missingId;
      }

      id = R.id.save_as_file_action;
      LinearLayoutCompat saveAsFileAction = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (saveAsFileAction == null) {
        break missingId;
      }

      id = R.id.save_as_file_icon;
      AppCompatImageView saveAsFileIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (saveAsFileIcon == null) {
        break missingId;
      }

      id = R.id.save_as_file_text;
      AppCompatTextView saveAsFileText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (saveAsFileText == null) {
        break missingId;
      }

      id = R.id.send_via_email_action;
      LinearLayoutCompat sendViaEmailAction = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (sendViaEmailAction == null) {
        break missingId;
      }

      id = R.id.send_via_email_icon;
      AppCompatImageView sendViaEmailIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendViaEmailIcon == null) {
        break missingId;
      }

      id = R.id.send_via_email_text;
      AppCompatTextView sendViaEmailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sendViaEmailText == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after every child is found. A missing child is
      // reported before a wrong root type could cause ClassCastException.
      return new ShareSshKeyActionsPopupBinding((CoordinatorLayout) rootView, addAnSshKeyTitle,
          addSshKeyActionsVerticalLayout, attachToAction, attachToIcon, attachToText,
          copyToClipboardAction, copyToClipboardIcon, copyToClipboardText, exportToHostAction,
          firstDivider, keychainDragHandleView, pasteSshKeyFromClipboardIcon,
          pasteSshKeyFromClipboardText, saveAsFileAction, saveAsFileIcon, saveAsFileText,
          sendViaEmailAction, sendViaEmailIcon, sendViaEmailText);
    }
    // getResourceName gives the package:type/entry form, so a missing send_via_email_text produces
    // a message ending in id/send_via_email_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException instead of returning null, so no caller gets a partly bound
    // popup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
