/*
 * Binds the error screen layout by turning eight required child views into final fields. inflate
 * creates the tree and delegates to bind. bind looks each child up by ID in a fixed order and
 * aborts at the first missing one with a NullPointerException naming it. A successful bind returns
 * an instance whose fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class OopsErrorBinding {
  private final ConstraintLayout rootView;

  public final View backgroundCircleGradient;

  public final View centerAnchor;

  public final AppCompatImageView closeButton;

  public final Guideline guide1;

  public final SimpleDraweeView mailSentImage;

  public final MaterialButton retryButton;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  private OopsErrorBinding(ConstraintLayout rootView, View backgroundCircleGradient,
      View centerAnchor, AppCompatImageView closeButton, Guideline guide1,
      SimpleDraweeView mailSentImage, MaterialButton retryButton, AppCompatTextView subtitleText,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.backgroundCircleGradient = backgroundCircleGradient;
    this.centerAnchor = centerAnchor;
    this.closeButton = closeButton;
    this.guide1 = guide1;
    this.mailSentImage = mailSentImage;
    this.retryButton = retryButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static OopsErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens separately, so a false
    // attachToParent leaves the root detached for the caller to place.
    View root = inflater.inflate(R.layout.oops_error_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return OopsErrorBinding.bind(root);
  }

  public static OopsErrorBinding bind(View rootView) {
    int id;
    missingId: {
      // The first two lookups keep a plain View with no cast, so any view type with the matching
      // ID is accepted. The typed lookups below throw ClassCastException if a view of another type
      // carries the ID.
      id = R.id.background_circle_gradient;
      View backgroundCircleGradient = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCircleGradient == null) {
        break missingId;
      }

      id = R.id.center_anchor;
      View centerAnchor = ViewBindings.findChildViewById(rootView, id);
      if (centerAnchor == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // A Guideline draws nothing, yet this lookup is still mandatory, and a layout lacking it
      // fails to bind.
      id = R.id.guide1;
      Guideline guide1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.mail_sent_image;
      SimpleDraweeView mailSentImage =
          (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (mailSentImage == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed. The root must itself be a
      // ConstraintLayout, because the cast here is not checked beforehand.
      return new OopsErrorBinding((ConstraintLayout) rootView, backgroundCircleGradient,
          centerAnchor, closeButton, guide1, mailSentImage, retryButton, subtitleText, titleText);
    }
    // id still holds the lookup that failed. getResourceName maps it to package:type/entry text,
    // so a missing retry button gives a message ending in ":id/retry_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
