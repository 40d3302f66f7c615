/*
 * Binds a snippet list item, whose root is a ConstraintLayout, to references for header and footer
 * text views and a check view. inflate builds the item and passes its root to bind, which finds
 * the three required children in order. bind then returns a holder, or throws a
 * NullPointerException naming the first missing id. The root is exposed twice: privately through
 * getRoot and publicly as layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.SwivelCheckView;
import com.server.auditor.ssh.client.widget.textview.RoundedBgTextView;

import androidx.viewbinding.ViewBindings;

public final class SnippetHolderItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RoundedBgTextView footerText;

  @NonNull
  public final RoundedBgTextView headerText;

  @NonNull
  public final SwivelCheckView swivelCheck;

  private SnippetHolderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull RoundedBgTextView footerText,
      @NonNull RoundedBgTextView headerText, @NonNull SwivelCheckView swivelCheck) {
    this.rootView = rootView;
    this.layout = layout;
    this.footerText = footerText;
    this.headerText = headerText;
    this.swivelCheck = swivelCheck;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnippetHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is not attached here, so the parent only supplies layout params; attaching when
    // asked goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.snippet_holder_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnippetHolderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout is the root cast directly, not a looked-up child, so it needs no id and cannot
      // trigger the missing-view path; a root that is not a ConstraintLayout throws
      // ClassCastException here instead.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Each following lookup sets id first, so a break leaves the id of the view that came back
      // null for the exception after the block.
      id = R.id.footer_text;
      RoundedBgTextView footerText = (RoundedBgTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.header_text;
      RoundedBgTextView headerText = (RoundedBgTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.swivel_check;
      SwivelCheckView swivelCheck = (SwivelCheckView) ViewBindings.findChildViewById(rootView, id);
      if (swivelCheck == null) {
        break missingId;
      }

      return new SnippetHolderItemBinding((ConstraintLayout) rootView, layout, footerText,
          headerText, swivelCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
