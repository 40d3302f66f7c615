/*
 * Binds the ssh_key_attached_host_item layout: a ConstraintLayout root with header and footer
 * text, an extra text view, a DashRectangleView and a SwivelCheckView. inflate builds the tree and
 * passes its root to bind. bind looks up the five children by id in order and throws a
 * NullPointerException naming the first one missing. The container field is the root itself, so it
 * needs no lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.SwivelCheckView;
import com.server.auditor.ssh.client.widget.DashRectangleView;

import androidx.viewbinding.ViewBindings;

public final class SshKeyAttachedHostItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView additionalClickableInfo;

  /**
   * Same object as rootView, because bind casts the root into this field instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView headerText;

  /**
   * Custom DashRectangleView; bind only finds it and sets nothing on it.
   */
  @NonNull
  public final DashRectangleView roundRectProgress;

  /**
   * Custom SwivelCheckView; bind attaches no listener or state to it.
   */
  @NonNull
  public final SwivelCheckView swivelCheck;

  private SshKeyAttachedHostItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView additionalClickableInfo,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView headerText, @NonNull DashRectangleView roundRectProgress,
      @NonNull SwivelCheckView swivelCheck) {
    this.rootView = rootView;
    this.additionalClickableInfo = additionalClickableInfo;
    this.container = container;
    this.footerText = footerText;
    this.headerText = headerText;
    this.roundRectProgress = roundRectProgress;
    this.swivelCheck = swivelCheck;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SshKeyAttachedHostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps the returned view the item's own root rather than the parent,
    // which bind needs for its root casts.
    View root = inflater.inflate(R.layout.ssh_key_attached_host_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SshKeyAttachedHostItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.additional_clickable_info;
      AppCompatTextView additionalClickableInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (additionalClickableInfo == null) {
        break missingId;
      }

      // The container is the root itself, so it is taken by a direct cast rather than a lookup and
      // needs no null check; a root that is not a ConstraintLayout throws ClassCastException here,
      // before footer_text is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.footer_text;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.header_text;
      AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.round_rect_progress;
      DashRectangleView roundRectProgress = (DashRectangleView) ViewBindings.findChildViewById(rootView, id);
      if (roundRectProgress == null) {
        break missingId;
      }

      id = R.id.swivel_check;
      SwivelCheckView swivelCheck = (SwivelCheckView) ViewBindings.findChildViewById(rootView, id);
      if (swivelCheck == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter and container repeats it, so getRoot and
      // container return the same view.
      return new SshKeyAttachedHostItemBinding((ConstraintLayout) rootView, additionalClickableInfo,
          container, footerText, headerText, roundRectProgress, swivelCheck);
    }
    // id names the first failing lookup; with swivel_check absent, for example, the message ends
    // in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
