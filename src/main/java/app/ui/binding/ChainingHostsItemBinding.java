/*
 * Inflates and binds one row of the chaining-hosts editor. inflate builds the row from
 * R.layout.chaining_hosts_editor_item_layout, optionally attaches it, and always finishes in bind.
 * bind resolves six child views by id and wraps them in an immutable holder. The row's root also
 * serves as sshChainingHostsEditorItem, so that field and the private root field refer to the same
 * ConstraintLayout. A missing child raises a NullPointerException that names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class ChainingHostsItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dividerLayout;

  @NonNull
  public final RelativeLayout hostChainingIconLayout;

  @NonNull
  public final AppCompatTextView inheritedChainTitle;

  @NonNull
  public final LinearLayout inheritedTitleChainLayout;

  @NonNull
  public final AppCompatImageButton sshChainingHostsButton;

  /**
   * Not looked up by id: it is the root itself, because the lookup helper searches only beneath
   * the root.
   */
  @NonNull
  public final ConstraintLayout sshChainingHostsEditorItem;

  @NonNull
  public final AppCompatTextView sshChainingHostsTextView;

  private ChainingHostsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dividerLayout, @NonNull RelativeLayout hostChainingIconLayout,
      @NonNull AppCompatTextView inheritedChainTitle,
      @NonNull LinearLayout inheritedTitleChainLayout,
      @NonNull AppCompatImageButton sshChainingHostsButton,
      @NonNull ConstraintLayout sshChainingHostsEditorItem,
      @NonNull AppCompatTextView sshChainingHostsTextView) {
    this.rootView = rootView;
    this.dividerLayout = dividerLayout;
    this.hostChainingIconLayout = hostChainingIconLayout;
    this.inheritedChainTitle = inheritedChainTitle;
    this.inheritedTitleChainLayout = inheritedTitleChainLayout;
    this.sshChainingHostsButton = sshChainingHostsButton;
    this.sshChainingHostsEditorItem = sshChainingHostsEditorItem;
    this.sshChainingHostsTextView = sshChainingHostsTextView;
  }

  /**
   * The parent goes to the inflater with attach set to false, so the inflater can build layout
   * params from it without adding the view. Attaching is then done by hand with addView, which
   * means attachToParent true needs a non-null parent. With a null parent and false, the row comes
   * back detached and without parent-derived layout params.
   */
  @NonNull
  public static ChainingHostsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chaining_hosts_editor_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs six id lookups in the order declared and stops at the first that returns null. The
   * editor-item field is taken from the root between the fifth and sixth lookups, which does not
   * change which id gets reported.
   */
  @NonNull
  public static ChainingHostsItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider_layout;
      FrameLayout dividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayout == null) {
        break missingId;
      }

      id = R.id.host_chaining_icon_layout;
      RelativeLayout hostChainingIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostChainingIconLayout == null) {
        break missingId;
      }

      id = R.id.inherited_chain_title;
      AppCompatTextView inheritedChainTitle = ViewBindings.findChildViewById(rootView, id);
      if (inheritedChainTitle == null) {
        break missingId;
      }

      id = R.id.inherited_title_chain_layout;
      LinearLayout inheritedTitleChainLayout = ViewBindings.findChildViewById(rootView, id);
      if (inheritedTitleChainLayout == null) {
        break missingId;
      }

      id = R.id.ssh_chaining_hosts_button;
      AppCompatImageButton sshChainingHostsButton = ViewBindings.findChildViewById(rootView, id);
      if (sshChainingHostsButton == null) {
        break missingId;
      }

      // Cast rather than looked up because the root is this item. A root of another type throws
      // ClassCastException here, before the text view is searched.
      ConstraintLayout sshChainingHostsEditorItem = (ConstraintLayout) rootView;

      id = R.id.ssh_chaining_hosts_text_view;
      AppCompatTextView sshChainingHostsTextView = ViewBindings.findChildViewById(rootView, id);
      if (sshChainingHostsTextView == null) {
        break missingId;
      }

      return new ChainingHostsItemBinding((ConstraintLayout) rootView, dividerLayout,
          hostChainingIconLayout, inheritedChainTitle, inheritedTitleChainLayout,
          sshChainingHostsButton, sshChainingHostsEditorItem, sshChainingHostsTextView);
    }
    // id still holds the value set just before the failed lookup, e.g. R.id.inherited_chain_title
    // if that title is absent, and is reported as its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
