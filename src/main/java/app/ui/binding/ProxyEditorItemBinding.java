/*
 * Holds typed references to the views of proxy_editor_item_layout: a label, a proxy text view,
 * attach and detach image buttons, a RelativeLayout, an inheritance info container with its text,
 * and a divider. bind looks up nine child views by id in a fixed order. It gets container by
 * casting the root itself, so container and rootView refer to the same ConstraintLayout. A missing
 * id makes bind throw with that id's resource name; otherwise the private constructor stores the
 * references.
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

/**
 * View binding class for the layout file
 * {@code R.layout.proxy_editor_item_layout}
 */
public final class ProxyEditorItemBinding {
  /**
   * Same object as container, because bind passes the cast root for both constructor parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view of the layout
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Reference to the {@code R.id#divider} view
   */
  @NonNull
  public final FrameLayout divider;

  /**
   * Reference to the {@code R.id#inheritance_info_container} view
   */
  @NonNull
  public final LinearLayout inheritanceInfoContainer;

  /**
   * Reference to the {@code R.id#inheritance_info_text} view
   */
  @NonNull
  public final AppCompatTextView inheritanceInfoText;

  /**
   * Reference to the {@code R.id#proxy_field_label} view
   */
  @NonNull
  public final AppCompatTextView proxyFieldLabel;

  /**
   * Reference to the {@code R.id#ssh_attach_proxy_button} view
   */
  @NonNull
  public final AppCompatImageButton sshAttachProxyButton;

  /**
   * Reference to the {@code R.id#ssh_detach_proxy_button} view
   */
  @NonNull
  public final AppCompatImageButton sshDetachProxyButton;

  /**
   * Reference to the {@code R.id#ssh_flip_animation_proxy_layout} view
   */
  @NonNull
  public final RelativeLayout sshFlipAnimationProxyLayout;

  /**
   * Reference to the {@code R.id#ssh_proxy_text_view} view
   */
  @NonNull
  public final AppCompatTextView sshProxyTextView;

  /**
   * Parameter order differs from field order: container comes ninth, after
   * sshFlipAnimationProxyLayout, so a call must follow this signature rather than the field list.
   * bind is the only caller.
   */
  private ProxyEditorItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout divider,
      @NonNull LinearLayout inheritanceInfoContainer, @NonNull AppCompatTextView inheritanceInfoText,
      @NonNull AppCompatTextView proxyFieldLabel, @NonNull AppCompatImageButton sshAttachProxyButton,
      @NonNull AppCompatImageButton sshDetachProxyButton,
      @NonNull RelativeLayout sshFlipAnimationProxyLayout, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView sshProxyTextView) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.inheritanceInfoContainer = inheritanceInfoContainer;
    this.inheritanceInfoText = inheritanceInfoText;
    this.proxyFieldLabel = proxyFieldLabel;
    this.sshAttachProxyButton = sshAttachProxyButton;
    this.sshDetachProxyButton = sshDetachProxyButton;
    this.sshFlipAnimationProxyLayout = sshFlipAnimationProxyLayout;
    this.sshProxyTextView = sshProxyTextView;
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build the root's layout parameters
   * from parent while the root stays detached. The root is added with addView only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ProxyEditorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.proxy_editor_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProxyEditorItemBinding bind(@NonNull View rootView) {
    // Remembers which id is being looked up, so the error path after the labelled block can name
    // it.
    int id;
    missingId: {
      id = R.id.divider;
      FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inheritance_info_container;
      LinearLayout inheritanceInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (inheritanceInfoContainer == null) {
        break missingId;
      }

      id = R.id.inheritance_info_text;
      AppCompatTextView inheritanceInfoText = ViewBindings.findChildViewById(rootView, id);
      if (inheritanceInfoText == null) {
        break missingId;
      }

      id = R.id.proxy_field_label;
      AppCompatTextView proxyFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (proxyFieldLabel == null) {
        break missingId;
      }

      id = R.id.ssh_attach_proxy_button;
      AppCompatImageButton sshAttachProxyButton = ViewBindings.findChildViewById(rootView, id);
      if (sshAttachProxyButton == null) {
        break missingId;
      }

      id = R.id.ssh_detach_proxy_button;
      AppCompatImageButton sshDetachProxyButton = ViewBindings.findChildViewById(rootView, id);
      if (sshDetachProxyButton == null) {
        break missingId;
      }

      id = R.id.ssh_flip_animation_proxy_layout;
      RelativeLayout sshFlipAnimationProxyLayout = ViewBindings.findChildViewById(rootView, id);
      if (sshFlipAnimationProxyLayout == null) {
        break missingId;
      }

      // No lookup is needed for container because it is the root. A root that is not a
      // ConstraintLayout throws ClassCastException here, and in that case sshProxyTextView is
      // never looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ssh_proxy_text_view;
      AppCompatTextView sshProxyTextView = ViewBindings.findChildViewById(rootView, id);
      if (sshProxyTextView == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as container, so both fields
      // reference the same view.
      return new ProxyEditorItemBinding((ConstraintLayout) rootView, divider,
          inheritanceInfoContainer, inheritanceInfoText, proxyFieldLabel, sshAttachProxyButton,
          sshDetachProxyButton, sshFlipAnimationProxyLayout, container, sshProxyTextView);
    }
    // For example, if ssh_attach_proxy_button is absent, the block exits with id equal to
    // R.id.ssh_attach_proxy_button. Later views such as ssh_detach_proxy_button are then never
    // looked up, and the message names the attach button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
