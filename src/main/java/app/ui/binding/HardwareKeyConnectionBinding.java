/*
 * Binds an already inflated screen for connecting a hardware key. bind fetches twelve children by
 * id and stores them in final public fields: three guidelines, a list, a skip button, circle
 * images, a description text and the nested layouts for key selection, progress and interactive
 * content. There is no inflate method here, so the caller supplies the root, which must be a
 * ConstraintLayout. An instance is only ever created by bind, after every lookup has succeeded.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class HardwareKeyConnectionBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView bigCircle;

    public final Guideline endGuide;

    public final AppCompatTextView failedSshKeyDescription;

    /**
     * Found under hardware_keys_list_to_try. The field name drops part of the id, so search for
     * the full id when tracing this view in the layout.
     */
    public final RecyclerView hardwareKeysList;

    public final AppCompatImageView connectionProgressIcon;

    public final ConstraintLayout interactiveContent;

    public final ConstraintLayout keySelectorLayout;

    /**
     * Found under the id progress, not under a name ending in layout. Match on that id when
     * editing the layout.
     */
    public final ConstraintLayout progressLayout;

    public final MaterialButton skipButton;

    public final AppCompatImageView smallCircle;

    public final Guideline startGuide;

    public final Guideline topGuide;

    /**
     * Private, so only bind calls it, and only after all twelve lookups have succeeded. That is
     * what keeps every field non-null. Parameters follow the field order and are stored as given,
     * with no checks.
     */
    private HardwareKeyConnectionBinding(final ConstraintLayout rootView,
                                         final AppCompatImageView bigCircle,
                                         final Guideline endGuide,
                                         final AppCompatTextView failedSshKeyDescription,
                                         final RecyclerView hardwareKeysList,
                                         final AppCompatImageView connectionProgressIcon,
                                         final ConstraintLayout interactiveContent,
                                         final ConstraintLayout keySelectorLayout,
                                         final ConstraintLayout progressLayout,
                                         final MaterialButton skipButton,
                                         final AppCompatImageView smallCircle,
                                         final Guideline startGuide,
                                         final Guideline topGuide) {
        this.rootView = rootView;
        this.bigCircle = bigCircle;
        this.endGuide = endGuide;
        this.failedSshKeyDescription = failedSshKeyDescription;
        this.hardwareKeysList = hardwareKeysList;
        this.connectionProgressIcon = connectionProgressIcon;
        this.interactiveContent = interactiveContent;
        this.keySelectorLayout = keySelectorLayout;
        this.progressLayout = progressLayout;
        this.skipButton = skipButton;
        this.smallCircle = smallCircle;
        this.startGuide = startGuide;
        this.topGuide = topGuide;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup casts to the field's declared class. A layout change that gives a child a
     * different class therefore throws ClassCastException, not the NullPointerException used for
     * absent ids. The order decides only which id is reported: if end_guide and top_guide are both
     * missing, end_guide is named because it is checked second.
     */
    public static HardwareKeyConnectionBinding bind(View rootView) {
        int id;
        missingId: { // left with the id of the first view that is not found
            id = R.id.big_circle;
            AppCompatImageView bigCircle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bigCircle == null) {
                break missingId;
            }

            id = R.id.end_guide;
            Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.failed_ssh_key_description;
            AppCompatTextView failedSshKeyDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (failedSshKeyDescription == null) {
                break missingId;
            }

            id = R.id.hardware_keys_list_to_try;
            RecyclerView hardwareKeysList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (hardwareKeysList == null) {
                break missingId;
            }

            // Looked up by ic_melsalia_connection_in_progress and stored as connectionProgressIcon.
            id = R.id.ic_melsalia_connection_in_progress;
            AppCompatImageView connectionProgressIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (connectionProgressIcon == null) {
                break missingId;
            }

            id = R.id.interactive_content;
            ConstraintLayout interactiveContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (interactiveContent == null) {
                break missingId;
            }

            id = R.id.key_selector_layout;
            ConstraintLayout keySelectorLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (keySelectorLayout == null) {
                break missingId;
            }

            // The ConstraintLayout under this id is stored as progressLayout. It is separate from
            // interactiveContent and keySelectorLayout, which are looked up just before it.
            id = R.id.progress;
            ConstraintLayout progressLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.skip_button;
            MaterialButton skipButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            id = R.id.small_circle;
            AppCompatImageView smallCircle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (smallCircle == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.top_guide;
            Guideline topGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }

            // The root is cast only after all children are found. A root of the wrong class
            // therefore shows up only when every id is present, and a missing id is reported
            // first.
            return new HardwareKeyConnectionBinding((ConstraintLayout) rootView, bigCircle, endGuide,
                    failedSshKeyDescription, hardwareKeysList, connectionProgressIcon, interactiveContent,
                    keySelectorLayout, progressLayout, skipButton, smallCircle, startGuide, topGuide);
        }
        // Every step assigns id before its lookup, so on failure id holds the id that was not
        // found. getResourceName turns it into package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
