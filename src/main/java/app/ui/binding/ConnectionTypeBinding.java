/*
 * Gathers the views of a connection-type panel into typed fields. These are three parallel rows
 * for Mosh, SSH and Telnet, each with an item container, icon, params text, pencil icon and tag,
 * plus a request message, a save-to-host switch and three guidelines. bind is the only caller of
 * the private constructor, so every instance has all twenty child references set. bind takes a
 * view the caller has already inflated, resolves each child by id in a fixed order, and throws a
 * NullPointerException naming the first id that is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class ConnectionTypeBinding {
    /**
     * The root that bind received, reachable through getRoot. bind casts it, so the layout's top
     * element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * endGuide, startGuide and topGuide are Guideline helpers that only position other views
     * inside the ConstraintLayout and draw nothing.
     */
    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final AppCompatImageView moshIcon;

    /**
     * Each protocol row has an item container of type ConstraintLayout alongside its icon, params,
     * pencil icon and tag. The same five-field pattern repeats for ssh and telnet, and bind
     * requires all fifteen.
     */
    @NonNull
    public final ConstraintLayout moshItem;

    @NonNull
    public final AppCompatTextView moshParams;

    @NonNull
    public final AppCompatImageView moshPencilIcon;

    @NonNull
    public final AppCompatTextView moshTag;

    /**
     * A text view outside the three protocol rows. It is resolved between the mosh and ssh groups
     * only because lookups go in id order.
     */
    @NonNull
    public final AppCompatTextView requestMessageView;

    /**
     * Typed as MaterialSwitch, so its checked-state API is available without a further cast.
     */
    @NonNull
    public final MaterialSwitch saveToHostSwitch;

    @NonNull
    public final AppCompatImageView sshIcon;

    @NonNull
    public final ConstraintLayout sshItem;

    @NonNull
    public final AppCompatTextView sshParams;

    @NonNull
    public final AppCompatImageView sshPencilIcon;

    @NonNull
    public final AppCompatTextView sshTag;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final AppCompatImageView telnetIcon;

    @NonNull
    public final ConstraintLayout telnetItem;

    @NonNull
    public final AppCompatTextView telnetParams;

    @NonNull
    public final AppCompatImageView telnetPencilIcon;

    @NonNull
    public final AppCompatTextView telnetTag;

    @NonNull
    public final Guideline topGuide;

    /**
     * Stores the references as given, without checks. They are non-null only because bind returns
     * before reaching here if any lookup fails. Parameters follow the same alphabetical order as
     * the fields.
     */
    private ConnectionTypeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline endGuide,
            @NonNull AppCompatImageView moshIcon, @NonNull ConstraintLayout moshItem,
            @NonNull AppCompatTextView moshParams, @NonNull AppCompatImageView moshPencilIcon,
            @NonNull AppCompatTextView moshTag, @NonNull AppCompatTextView requestMessageView,
            @NonNull MaterialSwitch saveToHostSwitch, @NonNull AppCompatImageView sshIcon,
            @NonNull ConstraintLayout sshItem, @NonNull AppCompatTextView sshParams,
            @NonNull AppCompatImageView sshPencilIcon, @NonNull AppCompatTextView sshTag,
            @NonNull Guideline startGuide, @NonNull AppCompatImageView telnetIcon,
            @NonNull ConstraintLayout telnetItem, @NonNull AppCompatTextView telnetParams,
            @NonNull AppCompatImageView telnetPencilIcon, @NonNull AppCompatTextView telnetTag,
            @NonNull Guideline topGuide) {
        this.rootView = rootView;
        this.endGuide = endGuide;
        this.moshIcon = moshIcon;
        this.moshItem = moshItem;
        this.moshParams = moshParams;
        this.moshPencilIcon = moshPencilIcon;
        this.moshTag = moshTag;
        this.requestMessageView = requestMessageView;
        this.saveToHostSwitch = saveToHostSwitch;
        this.sshIcon = sshIcon;
        this.sshItem = sshItem;
        this.sshParams = sshParams;
        this.sshPencilIcon = sshPencilIcon;
        this.sshTag = sshTag;
        this.startGuide = startGuide;
        this.telnetIcon = telnetIcon;
        this.telnetItem = telnetItem;
        this.telnetParams = telnetParams;
        this.telnetPencilIcon = telnetPencilIcon;
        this.telnetTag = telnetTag;
        this.topGuide = topGuide;
    }

    /**
     * Returns the view passed to bind itself, not a child.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectionTypeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name
        int id;
        // Ids are resolved in alphabetical order, end_guide first and top_guide last. When several
        // views are absent, the exception names the alphabetically first of them.
        id = R.id.end_guide;
        // findChildViewById searches rootView's descendants and returns null when no view has the
        // id. The cast assumes the layout declares this id as a Guideline.
        Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (endGuide != null) {
            id = R.id.mosh_icon;
            AppCompatImageView moshIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (moshIcon != null) {
                id = R.id.mosh_item;
                // mosh_item is looked up from rootView like every other id, not from a parent
                // container, so its children resolve at any nesting depth.
                ConstraintLayout moshItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (moshItem != null) {
                    id = R.id.mosh_params;
                    AppCompatTextView moshParams = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (moshParams != null) {
                        id = R.id.mosh_pencil_icon;
                        AppCompatImageView moshPencilIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (moshPencilIcon != null) {
                            id = R.id.mosh_tag;
                            AppCompatTextView moshTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (moshTag != null) {
                                id = R.id.request_message_view;
                                AppCompatTextView requestMessageView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (requestMessageView != null) {
                                    id = R.id.save_to_host_switch;
                                    // If the layout declares save_to_host_switch as another
                                    // widget, this cast throws ClassCastException rather than the
                                    // NullPointerException used for absent views.
                                    MaterialSwitch saveToHostSwitch = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
                                    if (saveToHostSwitch != null) {
                                        id = R.id.ssh_icon;
                                        AppCompatImageView sshIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (sshIcon != null) {
                                            id = R.id.ssh_item;
                                            // The ssh group repeats the mosh checks. Failing here
                                            // means every mosh view and both shared views above
                                            // were already found.
                                            ConstraintLayout sshItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (sshItem != null) {
                                                id = R.id.ssh_params;
                                                AppCompatTextView sshParams = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (sshParams != null) {
                                                    id = R.id.ssh_pencil_icon;
                                                    AppCompatImageView sshPencilIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (sshPencilIcon != null) {
                                                        id = R.id.ssh_tag;
                                                        AppCompatTextView sshTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (sshTag != null) {
                                                            id = R.id.start_guide;
                                                            Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                            if (startGuide != null) {
                                                                id = R.id.telnet_icon;
                                                                AppCompatImageView telnetIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (telnetIcon != null) {
                                                                    id = R.id.telnet_item;
                                                                    ConstraintLayout telnetItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (telnetItem != null) {
                                                                        id = R.id.telnet_params;
                                                                        AppCompatTextView telnetParams = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (telnetParams != null) {
                                                                            id = R.id.telnet_pencil_icon;
                                                                            AppCompatImageView telnetPencilIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (telnetPencilIcon != null) {
                                                                                id = R.id.telnet_tag;
                                                                                AppCompatTextView telnetTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (telnetTag != null) {
                                                                                    id = R.id.top_guide;
                                                                                    // top_guide is the last check, so reaching the
                                                                                    // return below proves all twenty lookups succeeded.
                                                                                    Guideline topGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (topGuide != null) {
                                                                                        // Arguments must stay in constructor order. Several
                                                                                        // neighbours share a type, such as sshParams and
                                                                                        // sshTag as AppCompatTextView, so a swap would still
                                                                                        // compile but bind fields to the wrong views.
                                                                                        return new ConnectionTypeBinding((ConstraintLayout) rootView, endGuide, moshIcon, moshItem, moshParams, moshPencilIcon, moshTag, requestMessageView, saveToHostSwitch, sshIcon, sshItem, sshParams, sshPencilIcon, sshTag, startGuide, telnetIcon, telnetItem, telnetParams, telnetPencilIcon, telnetTag, topGuide);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that lookup's value. If
        // end_guide through mosh_tag all resolve but request_message_view does not, the message
        // names request_message_view.
        String missingId = rootView.getResources().getResourceName(id);
        // The message appends the full resource name from getResourceName, in package:id/entry
        // form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
