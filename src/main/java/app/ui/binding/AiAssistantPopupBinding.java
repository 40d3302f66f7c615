/*
 * Wraps the views of R.layout.ai_assistant_popup_layout in one object so callers reach each widget
 * through a typed public field. inflate builds the layout, adds it to a parent only on request,
 * and hands the new root to bind. bind looks up every required child by id, stops at the first one
 * absent, and passes all of them to the private constructor. The object only holds references set
 * once at construction and does no further work.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class AiAssistantPopupBinding {
  /**
   * Top-level view returned by getRoot; bind passes rootView both here and as contentRoot, so the
   * two fields hold the same object.
   */
  private final ConstraintLayout root;

  public final Flow aiActionsFlow;

  public final ConstraintLayout aiAssistantCard;

  /**
   * Not found by a child lookup: bind fills this with rootView itself, so it always equals
   * getRoot().
   */
  public final ConstraintLayout contentRoot;

  public final Flow aiAssistantFlow;

  public final Flow aiAssistantResultFlow;

  public final AppCompatTextView aiAssistantWelcomeMessage;

  public final AppCompatTextView aiCancel;

  public final LottieAnimationView aiLottieProgress;

  public final AppCompatImageView aiMagicWand;

  public final AppCompatTextView aiPasteSnippet;

  public final ConstraintLayout aiRequestButtonLayout;

  public final ConstraintLayout aiRequestContainer;

  public final AppCompatTextView aiRequestError;

  public final TextInputEditText aiRequestField;

  public final AppCompatTextView aiRequestImmutable;

  public final AppCompatImageView aiRequestImmutableEdit;

  public final TextInputLayout aiRequestLayout;

  public final TextInputEditText aiResultScript;

  public final TextInputLayout aiResultScriptLayout;

  public final AppCompatTextView aiRunSnippet;

  public final ConstraintLayout requestLayout;

  public final ConstraintLayout resultLayout;

  /**
   * Private so instances come only from bind, which has already checked that no child argument is
   * null.
   */
  private AiAssistantPopupBinding(ConstraintLayout root, Flow aiActionsFlow,
      ConstraintLayout aiAssistantCard, ConstraintLayout contentRoot, Flow aiAssistantFlow,
      Flow aiAssistantResultFlow, AppCompatTextView aiAssistantWelcomeMessage,
      AppCompatTextView aiCancel, LottieAnimationView aiLottieProgress,
      AppCompatImageView aiMagicWand, AppCompatTextView aiPasteSnippet,
      ConstraintLayout aiRequestButtonLayout, ConstraintLayout aiRequestContainer,
      AppCompatTextView aiRequestError, TextInputEditText aiRequestField,
      AppCompatTextView aiRequestImmutable, AppCompatImageView aiRequestImmutableEdit,
      TextInputLayout aiRequestLayout, TextInputEditText aiResultScript,
      TextInputLayout aiResultScriptLayout, AppCompatTextView aiRunSnippet,
      ConstraintLayout requestLayout, ConstraintLayout resultLayout) {
    this.root = root;
    this.aiActionsFlow = aiActionsFlow;
    this.aiAssistantCard = aiAssistantCard;
    this.contentRoot = contentRoot;
    this.aiAssistantFlow = aiAssistantFlow;
    this.aiAssistantResultFlow = aiAssistantResultFlow;
    this.aiAssistantWelcomeMessage = aiAssistantWelcomeMessage;
    this.aiCancel = aiCancel;
    this.aiLottieProgress = aiLottieProgress;
    this.aiMagicWand = aiMagicWand;
    this.aiPasteSnippet = aiPasteSnippet;
    this.aiRequestButtonLayout = aiRequestButtonLayout;
    this.aiRequestContainer = aiRequestContainer;
    this.aiRequestError = aiRequestError;
    this.aiRequestField = aiRequestField;
    this.aiRequestImmutable = aiRequestImmutable;
    this.aiRequestImmutableEdit = aiRequestImmutableEdit;
    this.aiRequestLayout = aiRequestLayout;
    this.aiResultScript = aiResultScript;
    this.aiResultScriptLayout = aiResultScriptLayout;
    this.aiRunSnippet = aiRunSnippet;
    this.requestLayout = requestLayout;
    this.resultLayout = resultLayout;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up each required child of rootView in a fixed order and builds the binding only if all
   * are found. Every lookup first stores its id in id, so a null result breaks out with id still
   * naming that view. A rootView that is not a ConstraintLayout, or a found view of the wrong
   * class, throws ClassCastException instead.
   */
  public static AiAssistantPopupBinding bind(View rootView) {
    int id;
    // Labeled block used as the single failure exit: a break skips the return at its end and lands
    // on the throw below.
    missingId: {
      id = R.id.ai_actions_flow;
      // findChildViewById searches only beneath rootView and yields null when the id is absent;
      // the assignment casts its result to the declared type.
      Flow aiActionsFlow = ViewBindings.findChildViewById(rootView, id);
      if (aiActionsFlow == null) {
        break missingId;
      }

      id = R.id.ai_assistant_card;
      ConstraintLayout aiAssistantCard = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistantCard == null) {
        break missingId;
      }

      // Taken by casting because findChildViewById does not match the root's own id. The cast sits
      // between lookups, so a root of another type throws only after the first two children were
      // found.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.ai_assistant_flow;
      Flow aiAssistantFlow = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistantFlow == null) {
        break missingId;
      }

      id = R.id.ai_assistant_result_flow;
      Flow aiAssistantResultFlow = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistantResultFlow == null) {
        break missingId;
      }

      id = R.id.ai_assistant_welcome_message;
      AppCompatTextView aiAssistantWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistantWelcomeMessage == null) {
        break missingId;
      }

      id = R.id.ai_cancel;
      AppCompatTextView aiCancel = ViewBindings.findChildViewById(rootView, id);
      if (aiCancel == null) {
        break missingId;
      }

      id = R.id.ai_lottie_progress;
      LottieAnimationView aiLottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (aiLottieProgress == null) {
        break missingId;
      }

      id = R.id.ai_magic_wand;
      AppCompatImageView aiMagicWand = ViewBindings.findChildViewById(rootView, id);
      if (aiMagicWand == null) {
        break missingId;
      }

      id = R.id.ai_paste_snippet;
      AppCompatTextView aiPasteSnippet = ViewBindings.findChildViewById(rootView, id);
      if (aiPasteSnippet == null) {
        break missingId;
      }

      id = R.id.ai_request_button_layout;
      ConstraintLayout aiRequestButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiRequestButtonLayout == null) {
        break missingId;
      }

      id = R.id.ai_request_container;
      ConstraintLayout aiRequestContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiRequestContainer == null) {
        break missingId;
      }

      id = R.id.ai_request_error;
      AppCompatTextView aiRequestError = ViewBindings.findChildViewById(rootView, id);
      if (aiRequestError == null) {
        break missingId;
      }

      id = R.id.ai_request_field;
      // Example: if this lookup returns null, the twelve lookups before it have succeeded, id
      // stays R.id.ai_request_field, and the message ends in a resource name of the form
      // package:id/ai_request_field.
      TextInputEditText aiRequestField = ViewBindings.findChildViewById(rootView, id);
      if (aiRequestField == null) {
        break missingId;
      }

      id = R.id.ai_request_immutable;
      AppCompatTextView aiRequestImmutable = ViewBindings.findChildViewById(rootView, id);
      if (aiRequestImmutable == null) {
        break missingId;
      }

      id = R.id.ai_request_immutable_edit;
      AppCompatImageView aiRequestImmutableEdit = ViewBindings.findChildViewById(rootView, id);
      if (aiRequestImmutableEdit == null) {
        break missingId;
      }

      id = R.id.ai_request_layout;
      TextInputLayout aiRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiRequestLayout == null) {
        break missingId;
      }

      id = R.id.ai_result_script;
      TextInputEditText aiResultScript = ViewBindings.findChildViewById(rootView, id);
      if (aiResultScript == null) {
        break missingId;
      }

      id = R.id.ai_result_script_layout;
      TextInputLayout aiResultScriptLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiResultScriptLayout == null) {
        break missingId;
      }

      id = R.id.ai_run_snippet;
      AppCompatTextView aiRunSnippet = ViewBindings.findChildViewById(rootView, id);
      if (aiRunSnippet == null) {
        break missingId;
      }

      id = R.id.request_layout;
      ConstraintLayout requestLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestLayout == null) {
        break missingId;
      }

      id = R.id.result_layout;
      ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      return new AiAssistantPopupBinding((ConstraintLayout) rootView, aiActionsFlow, aiAssistantCard,
          contentRoot, aiAssistantFlow, aiAssistantResultFlow, aiAssistantWelcomeMessage, aiCancel,
          aiLottieProgress, aiMagicWand, aiPasteSnippet, aiRequestButtonLayout, aiRequestContainer,
          aiRequestError, aiRequestField, aiRequestImmutable, aiRequestImmutableEdit,
          aiRequestLayout, aiResultScript, aiResultScriptLayout, aiRunSnippet, requestLayout,
          resultLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, and throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with parent supplied but attachToRoot false, so the view gets layout params from
   * parent while inflate still returns the new view rather than parent. parent may be null only
   * when attachToParent is false, because addView is called on it.
   */
  public static AiAssistantPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_assistant_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the view already attached to
    // parent.
    return bind(root);
  }
}
