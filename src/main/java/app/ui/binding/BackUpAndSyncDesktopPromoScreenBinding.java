/*
 * Binds the desktop promo screen's layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind, which looks up each child by id and packs
 * the results into one immutable holder. Eleven lookups must succeed, and the first missing one
 * aborts binding with a NullPointerException naming its resource. The top guideline may be absent.
 * Callers read the public fields directly after either factory returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ProgressButton;

import androidx.viewbinding.ViewBindings;

public final class BackUpAndSyncDesktopPromoScreenBinding {

    /**
     * Same object as the public root field; getRoot returns it uncast, as a plain View, because
     * bind never checks the root's type.
     */
    private final View rootView;

    /**
     * Built by handing the child found under the action_bar id to ActionBarBinding.bind, so this
     * field is a nested binding rather than a single view.
     */
    public final ActionBarBinding actionBar;

    public final View root;

    public final Guideline bottomGuide;

    public final Flow buttonsFlow;

    public final ProgressButton copyDownloadLinkButton;

    public final TextView descriptionFirst;

    public final TextView descriptionSecond;

    public final SimpleDraweeView desktopPromoImage;

    public final Guideline endGuide;

    public final TextView errorMessage;

    public final ProgressButton sendLinkViaEmailButton;

    public final Guideline startGuide;

    /**
     * Can be null: bind stores whatever the top_guide lookup returns with no check, so test it
     * before use.
     */
    public final Guideline topGuide;

    /**
     * Private, so instances come only from bind, where every field except topGuide has been
     * checked non-null.
     */
    private BackUpAndSyncDesktopPromoScreenBinding(View rootView, ActionBarBinding actionBar,
            View root, Guideline bottomGuide, Flow buttonsFlow, ProgressButton copyDownloadLinkButton,
            TextView descriptionFirst, TextView descriptionSecond, SimpleDraweeView desktopPromoImage,
            Guideline endGuide, TextView errorMessage, ProgressButton sendLinkViaEmailButton,
            Guideline startGuide, Guideline topGuide) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.root = root;
        this.bottomGuide = bottomGuide;
        this.buttonsFlow = buttonsFlow;
        this.copyDownloadLinkButton = copyDownloadLinkButton;
        this.descriptionFirst = descriptionFirst;
        this.descriptionSecond = descriptionSecond;
        this.desktopPromoImage = desktopPromoImage;
        this.endGuide = endGuide;
        this.errorMessage = errorMessage;
        this.sendLinkViaEmailButton = sendLinkViaEmailButton;
        this.startGuide = startGuide;
        this.topGuide = topGuide;
    }

    public View getRoot() {
        return rootView;
    }

    public static BackUpAndSyncDesktopPromoScreenBinding bind(View rootView) {
        // id of the view being looked up; reported if that view is missing
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the return and landing on
        // the throw below. id is set before each lookup, so it always holds the id that failed.
        // For example, if buttons_flow is missing, the first two lookups pass, id ends at
        // R.id.buttons_flow and no later view is searched.
        missingId: {
            id = R.id.action_bar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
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

            id = R.id.copy_download_link_button;
            ProgressButton copyDownloadLinkButton = ViewBindings.findChildViewById(rootView, id);
            if (copyDownloadLinkButton == null) {
                break missingId;
            }

            id = R.id.description_first;
            TextView descriptionFirst = ViewBindings.findChildViewById(rootView, id);
            if (descriptionFirst == null) {
                break missingId;
            }

            id = R.id.description_second;
            TextView descriptionSecond = ViewBindings.findChildViewById(rootView, id);
            if (descriptionSecond == null) {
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

            id = R.id.send_link_via_email_button;
            ProgressButton sendLinkViaEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (sendLinkViaEmailButton == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            // the top guide is optional in this layout
            Guideline topGuide = ViewBindings.findChildViewById(rootView, R.id.top_guide);

            return new BackUpAndSyncDesktopPromoScreenBinding(rootView, binding_actionBar, rootView,
                    bottomGuide, buttonsFlow, copyDownloadLinkButton, descriptionFirst,
                    descriptionSecond, desktopPromoImage, endGuide, errorMessage,
                    sendLinkViaEmailButton, startGuide, topGuide);
        }
        // getResourceName turns the numeric id into a readable name in package:type/entry form for
        // the message; it runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BackUpAndSyncDesktopPromoScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params suited to that
        // parent, while the flag below decides whether the root is attached.
        View root = inflater.inflate(R.layout.back_up_and_sync_desktop_promo_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so when a view is missing the root has already been added
        // to parent if the flag was true.
        return bind(root);
    }

}
