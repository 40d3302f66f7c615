/*
 * Wraps the views of the new_crypto_landing_fragment_layout layout, a ConstraintLayout root with a
 * title, message, image, scroll view, divider and two buttons, in one object of typed references.
 * inflate creates the layout and delegates to bind. bind finds the seven children in a fixed order
 * and returns them together, or throws on the first one that is absent, naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class NewCryptoLandingFragmentBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever widget carries bottom_divider satisfies the lookup without a
   * type check.
   */
  public final View bottomDivider;

  public final MaterialButton doItLaterButton;

  public final MaterialButton enableButton;

  /**
   * Must be a SimpleDraweeView or a subclass. A plain ImageView under landing_image throws
   * ClassCastException in bind.
   */
  public final SimpleDraweeView landingImage;

  public final AppCompatTextView landingMessage;

  public final ScrollView scrollView;

  public final AppCompatTextView title;

  /**
   * Private so only bind, after all seven lookups succeed, can create an instance.
   */
  private NewCryptoLandingFragmentBinding(ConstraintLayout rootView,
      View bottomDivider, MaterialButton doItLaterButton,
      MaterialButton enableButton, SimpleDraweeView landingImage,
      AppCompatTextView landingMessage, ScrollView scrollView,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.doItLaterButton = doItLaterButton;
    this.enableButton = enableButton;
    this.landingImage = landingImage;
    this.landingMessage = landingMessage;
    this.scrollView = scrollView;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NewCryptoLandingFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout resource is new_crypto_landing_fragment_layout, not a name derived from this
    // class. Inflating unattached keeps root as that layout's root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.new_crypto_landing_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewCryptoLandingFragmentBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.do_it_later_button;
      MaterialButton doItLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (doItLaterButton == null) {
        break missingId;
      }

      id = R.id.enable_button;
      MaterialButton enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.landing_image;
      SimpleDraweeView landingImage = ViewBindings.findChildViewById(rootView, id);
      if (landingImage == null) {
        break missingId;
      }

      id = R.id.landing_message;
      AppCompatTextView landingMessage = ViewBindings.findChildViewById(rootView, id);
      if (landingMessage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The generic lookup casts to ScrollView at this assignment. A NestedScrollView or any other
      // non-ScrollView under scroll_view throws ClassCastException here.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type is noticed only after every child was found.
      return new NewCryptoLandingFragmentBinding((ConstraintLayout) rootView, bottomDivider,
          doItLaterButton, enableButton, landingImage, landingMessage, scrollView, title);
    }
    // For example, with landing_image and title both missing, landing_image is reported because
    // its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
