/*
 * Wraps the new_crypto_before_proceed_layout view tree in an object exposing typed references to a
 * back button, three message texts, two RecyclerView lists, an action button, a scroll container,
 * two guidelines, a divider and a title. inflate creates the tree without letting the inflater
 * attach it, optionally adds it to the parent, and passes the root to bind. bind looks up twelve
 * children by ID in field order. It either returns a binding with every field set or throws a
 * NullPointerException naming the first ID it could not find. The binding holds only these
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class NewCryptoBeforeProceedLayoutBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView backButton;

  public final AppCompatTextView beforeProceedCommonMessage;

  public final AppCompatTextView beforeProceedDevicesAttentionMessage;

  public final AppCompatTextView beforeProceedMembersAttentionMessage;

  /**
   * Typed as plain View, so any view carrying bottom_divider is accepted without a cast.
   */
  public final View bottomDivider;

  public final RecyclerView devicesList;

  public final MaterialButton iWillUpdateButton;

  /**
   * Filled from R.id.left_guidline; rightGuideline is filled the same way from
   * R.id.right_guidline.
   */
  public final Guideline leftGuideline;

  public final RecyclerView membersList;

  public final Guideline rightGuideline;

  /**
   * A child found by ID, not the root returned by getRoot().
   */
  public final NestedScrollView scrollView;

  public final AppCompatTextView title;

  private NewCryptoBeforeProceedLayoutBinding(ConstraintLayout rootView,
      AppCompatImageView backButton, AppCompatTextView beforeProceedCommonMessage,
      AppCompatTextView beforeProceedDevicesAttentionMessage,
      AppCompatTextView beforeProceedMembersAttentionMessage, View bottomDivider,
      RecyclerView devicesList, MaterialButton iWillUpdateButton, Guideline leftGuideline,
      RecyclerView membersList, Guideline rightGuideline, NestedScrollView scrollView,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.beforeProceedCommonMessage = beforeProceedCommonMessage;
    this.beforeProceedDevicesAttentionMessage = beforeProceedDevicesAttentionMessage;
    this.beforeProceedMembersAttentionMessage = beforeProceedMembersAttentionMessage;
    this.bottomDivider = bottomDivider;
    this.devicesList = devicesList;
    this.iWillUpdateButton = iWillUpdateButton;
    this.leftGuideline = leftGuideline;
    this.membersList = membersList;
    this.rightGuideline = rightGuideline;
    this.scrollView = scrollView;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is passed false and the root is added by hand only on request, so bind receives
   * the layout root itself. parent may be null only when attachToParent is false.
   */
  public static NewCryptoBeforeProceedLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_crypto_before_proceed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewCryptoBeforeProceedLayoutBinding bind(View rootView) {
    int id;
    // id is set before every lookup so that a break leaves the failing ID in it. If devices_list
    // is missing, for example, the five earlier lookups succeed, and id still holds
    // R.id.devices_list when the message is built.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.before_proceed_common_message;
      AppCompatTextView beforeProceedCommonMessage =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (beforeProceedCommonMessage == null) {
        break missingId;
      }

      id = R.id.before_proceed_devices_attention_message;
      AppCompatTextView beforeProceedDevicesAttentionMessage =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (beforeProceedDevicesAttentionMessage == null) {
        break missingId;
      }

      id = R.id.before_proceed_members_attention_message;
      AppCompatTextView beforeProceedMembersAttentionMessage =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (beforeProceedMembersAttentionMessage == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      // No cast is needed because the field is a View, so a null result is the only way this step
      // can fail.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.devices_list;
      RecyclerView devicesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (devicesList == null) {
        break missingId;
      }

      id = R.id.i_will_update_button;
      // A view with this ID that is not a MaterialButton makes the cast throw ClassCastException.
      // That exception escapes bind instead of the missing-view error.
      MaterialButton iWillUpdateButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (iWillUpdateButton == null) {
        break missingId;
      }

      id = R.id.left_guidline;
      Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.members_list;
      RecyclerView membersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (membersList == null) {
        break missingId;
      }

      id = R.id.right_guidline;
      Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout passes all twelve
      // lookups and fails only here.
      return new NewCryptoBeforeProceedLayoutBinding((ConstraintLayout) rootView, backButton,
          beforeProceedCommonMessage, beforeProceedDevicesAttentionMessage,
          beforeProceedMembersAttentionMessage, bottomDivider, devicesList, iWillUpdateButton,
          leftGuideline, membersList, rightGuideline, scrollView, title);
    }
    // id still holds the ID assigned just before the failed lookup, so getResourceName reports
    // exactly the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
