/*
 * Binds the desktop promo screen, inflated from quick_import_desktop_promo_screen, into typed
 * fields for its guidelines, button flow, image, texts and two progress buttons. inflate creates
 * the layout and passes its root to bind. bind checks each required child in order and throws a
 * NullPointerException naming the first missing one. contentCard and topGuide are looked up
 * without a check and may be null. The action bar is wrapped in its own ActionBarBinding rather
 * than kept as a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ProgressButton;

public final class MileTraDesktopPromoBinding {

    /**
     * Typed as a plain View, so bind accepts any root type without a cast.
     */
    private final View rootView;

    /**
     * A nested binding built from the action_bar child, not the child view itself.
     */
    public final ActionBarBinding actionBar;

    public final Guideline bottomGuide;

    public final Flow buttonsFlow;

    /**
     * May be null when the inflated layout has no content_card; callers must check before use.
     */
    public final CardView contentCard;

    public final ProgressButton copyDownloadLinkButton;

    public final TextView description;

    public final SimpleDraweeView desktopPromoImage;

    public final Guideline endGuide;

    public final TextView errorMessage;

    public final ProgressButton getLinkViaEmailButton;

    /**
     * The same object as rootView, passed twice by bind.
     */
    public final View containerView;

    public final Guideline startGuide;

    /**
     * May be null when the layout has no top_guide; callers must check before use.
     */
    public final Guideline topGuide;

    private MileTraDesktopPromoBinding(View rootView, ActionBarBinding actionBar,
            Guideline bottomGuide, Flow buttonsFlow,
            CardView contentCard, ProgressButton copyDownloadLinkButton,
            TextView description, SimpleDraweeView desktopPromoImage,
            Guideline endGuide, TextView errorMessage,
            ProgressButton getLinkViaEmailButton, View containerView,
            Guideline startGuide, Guideline topGuide) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.bottomGuide = bottomGuide;
        this.buttonsFlow = buttonsFlow;
        this.contentCard = contentCard;
        this.copyDownloadLinkButton = copyDownloadLinkButton;
        this.description = description;
        this.desktopPromoImage = desktopPromoImage;
        this.endGuide = endGuide;
        this.errorMessage = errorMessage;
        this.getLinkViaEmailButton = getLinkViaEmailButton;
        this.containerView = containerView;
        this.startGuide = startGuide;
        this.topGuide = topGuide;
    }

    public View getRoot() {
        return rootView;
    }

    public static MileTraDesktopPromoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the new root rather than parent; parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.quick_import_desktop_promo_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MileTraDesktopPromoBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.action_bar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // Runs only after the null check above, so ActionBarBinding.bind always gets an
            // existing view.
            ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

            id = R.id.bottom_guide;
            Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) {
                break missingId;
            }

            id = R.id.buttons_flow;
            Flow buttonsFlow = ViewBindings.findChildViewById(rootView, id);
            if (buttonsFlow == null) {
                break missingId;
            }

            // Optional: may be absent from some layout variants.
            CardView contentCard = ViewBindings.findChildViewById(rootView, R.id.content_card);

            id = R.id.copy_download_link_button;
            ProgressButton copyDownloadLinkButton = ViewBindings.findChildViewById(rootView, id);
            if (copyDownloadLinkButton == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.desktop_promo_image;
            SimpleDraweeView desktopPromoImage = ViewBindings.findChildViewById(rootView, id);
            if (desktopPromoImage == null) {
                break missingId;
            }

            id = R.id.end_guide;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.error_message;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.get_link_via_email_button;
            ProgressButton getLinkViaEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (getLinkViaEmailButton == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            // Optional: may be absent from some layout variants.
            Guideline topGuide = ViewBindings.findChildViewById(rootView, R.id.top_guide);

            // rootView fills both the root and containerView slots; contentCard and topGuide go
            // through unchecked.
            return new MileTraDesktopPromoBinding(rootView, binding_actionBar, bottomGuide,
                    buttonsFlow, contentCard, copyDownloadLinkButton, description,
                    desktopPromoImage, endGuide, errorMessage, getLinkViaEmailButton, rootView,
                    startGuide, topGuide);
        }
        // id holds the last required lookup that returned null, giving a name of the form
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
