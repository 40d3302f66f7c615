/*
 * Holds direct references to the views of the connection progress layout and is built from a root
 * that the caller has already inflated. bind is the only way in: it looks up twenty views by id in
 * a fixed order and stops at the first that is not found. If all are found, it passes them with
 * the root to the private constructor. So every public field of an instance refers to a real view,
 * while an absent one surfaces as a NullPointerException that names the resource. Nothing here
 * changes the views; callers read and change them through the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/**
 * This class allows access to the views of the connection progress screen without looking them up
 * in the view hierarchy again; every required view is checked when binding.
 */
public final class ConnectionProgressBinding {
    /**
     * The root that bind received, cast to ConstraintLayout; it stays private and is reached
     * through getRootView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bigCircle;

    /**
     * Looked up under its own id, separately from the scroll view below it, so the layout must
     * give each of the two its own id.
     */
    @NonNull
    public final AppCompatTextView connectionLogsOutput;

    @NonNull
    public final ScrollView connectionLogsScrollView;

    /**
     * endGuide, startGuide and topGuide are Guideline anchors, yet they are required like any
     * other view: a layout without one of them fails binding.
     */
    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final ConstraintLayout failedButtonsContainer;

    @NonNull
    public final AppCompatTextView failedSshKeyDescription;

    @NonNull
    public final AppCompatImageView icMelsaliaConnectionInProgress;

    @NonNull
    public final MaterialButton integrateAccentButton;

    @NonNull
    public final MaterialButton integrateGrayButton;

    @NonNull
    public final ConstraintLayout interactiveContent;

    @NonNull
    public final ConstraintLayout keySelectorLayout;

    @NonNull
    public final ConstraintLayout noKeysToContinueLayout;

    /**
     * Despite its name, this is a ConstraintLayout container found under R.id.progress, not a
     * progress indicator widget.
     */
    @NonNull
    public final ConstraintLayout progress;

    @NonNull
    public final AppCompatImageView smallCircle;

    /**
     * Found by id only; this class sets no adapter or layout manager on the list.
     */
    @NonNull
    public final RecyclerView sshKeyListToTry;

    @NonNull
    public final Guideline startGuide;

    /**
     * startOverButton, tryAgainButton and the two integrate buttons share the MaterialButton type,
     * so a mix-up between them would still compile.
     */
    @NonNull
    public final MaterialButton startOverButton;

    @NonNull
    public final AppCompatTextView statusMessage;

    @NonNull
    public final Guideline topGuide;

    @NonNull
    public final MaterialButton tryAgainButton;

    /**
     * Private, so bind is the only caller. Several parameters share a type: five ConstraintLayout,
     * four MaterialButton, three Guideline, three AppCompatTextView and three AppCompatImageView.
     * A swapped pair would still compile and store views in the wrong fields, so the call in bind
     * must keep this order.
     */
    private ConnectionProgressBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bigCircle,
                                    @NonNull AppCompatTextView connectionLogsOutput,
                                    @NonNull ScrollView connectionLogsScrollView, @NonNull Guideline endGuide,
                                    @NonNull ConstraintLayout failedButtonsContainer,
                                    @NonNull AppCompatTextView failedSshKeyDescription,
                                    @NonNull AppCompatImageView icMelsaliaConnectionInProgress,
                                    @NonNull MaterialButton integrateAccentButton,
                                    @NonNull MaterialButton integrateGrayButton,
                                    @NonNull ConstraintLayout interactiveContent,
                                    @NonNull ConstraintLayout keySelectorLayout,
                                    @NonNull ConstraintLayout noKeysToContinueLayout,
                                    @NonNull ConstraintLayout progress,
                                    @NonNull AppCompatImageView smallCircle,
                                    @NonNull RecyclerView sshKeyListToTry,
                                    @NonNull Guideline startGuide,
                                    @NonNull MaterialButton startOverButton,
                                    @NonNull AppCompatTextView statusMessage,
                                    @NonNull Guideline topGuide,
                                    @NonNull MaterialButton tryAgainButton) {
        this.rootView = rootView;
        this.bigCircle = bigCircle;
        this.connectionLogsOutput = connectionLogsOutput;
        this.connectionLogsScrollView = connectionLogsScrollView;
        this.endGuide = endGuide;
        this.failedButtonsContainer = failedButtonsContainer;
        this.failedSshKeyDescription = failedSshKeyDescription;
        this.icMelsaliaConnectionInProgress = icMelsaliaConnectionInProgress;
        this.integrateAccentButton = integrateAccentButton;
        this.integrateGrayButton = integrateGrayButton;
        this.interactiveContent = interactiveContent;
        this.keySelectorLayout = keySelectorLayout;
        this.noKeysToContinueLayout = noKeysToContinueLayout;
        this.progress = progress;
        this.smallCircle = smallCircle;
        this.sshKeyListToTry = sshKeyListToTry;
        this.startGuide = startGuide;
        this.startOverButton = startOverButton;
        this.statusMessage = statusMessage;
        this.topGuide = topGuide;
        this.tryAgainButton = tryAgainButton;
    }

    /**
     * Returns the same object that bind received as its argument.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Needs a ConstraintLayout root whose descendants carry all twenty ids; the views are matched
     * by id and by their declared class.
     */
    @NonNull
    public static ConnectionProgressBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each break leaves this labeled block and skips the return, so control reaches the lookup
        // of the name with id still set to the resource that was just searched for. Only the first
        // absent view in this order is ever reported.
        missingId: {
            id = R.id.big_circle;
            // findChildViewById takes its type from the assignment, so a view that carries this id
            // but has another class throws ClassCastException here rather than being reported as
            // missing.
            AppCompatImageView bigCircle = ViewBindings.findChildViewById(rootView, id);
            if (bigCircle == null) {
                break missingId;
            }

            id = R.id.connection_logs_output;
            AppCompatTextView connectionLogsOutput = ViewBindings.findChildViewById(rootView, id);
            if (connectionLogsOutput == null) {
                break missingId;
            }

            id = R.id.connection_logs_scroll_view;
            ScrollView connectionLogsScrollView = ViewBindings.findChildViewById(rootView, id);
            if (connectionLogsScrollView == null) {
                break missingId;
            }

            id = R.id.end_guide;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.failed_buttons_container;
            ConstraintLayout failedButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (failedButtonsContainer == null) {
                break missingId;
            }

            id = R.id.failed_ssh_key_description;
            AppCompatTextView failedSshKeyDescription = ViewBindings.findChildViewById(rootView, id);
            if (failedSshKeyDescription == null) {
                break missingId;
            }

            id = R.id.ic_melsalia_connection_in_progress;
            AppCompatImageView icMelsaliaConnectionInProgress = ViewBindings.findChildViewById(rootView, id);
            if (icMelsaliaConnectionInProgress == null) {
                break missingId;
            }

            id = R.id.integrate_accent_button;
            MaterialButton integrateAccentButton = ViewBindings.findChildViewById(rootView, id);
            if (integrateAccentButton == null) {
                break missingId;
            }

            id = R.id.integrate_gray_button;
            MaterialButton integrateGrayButton = ViewBindings.findChildViewById(rootView, id);
            if (integrateGrayButton == null) {
                break missingId;
            }

            id = R.id.interactive_content;
            ConstraintLayout interactiveContent = ViewBindings.findChildViewById(rootView, id);
            if (interactiveContent == null) {
                break missingId;
            }

            id = R.id.key_selector_layout;
            ConstraintLayout keySelectorLayout = ViewBindings.findChildViewById(rootView, id);
            if (keySelectorLayout == null) {
                break missingId;
            }

            id = R.id.no_keys_to_continue_layout;
            ConstraintLayout noKeysToContinueLayout = ViewBindings.findChildViewById(rootView, id);
            if (noKeysToContinueLayout == null) {
                break missingId;
            }

            // The id is named progress, and the view it resolves to must be a ConstraintLayout.
            id = R.id.progress;
            ConstraintLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.small_circle;
            AppCompatImageView smallCircle = ViewBindings.findChildViewById(rootView, id);
            if (smallCircle == null) {
                break missingId;
            }

            id = R.id.ssh_key_list_to_try;
            RecyclerView sshKeyListToTry = ViewBindings.findChildViewById(rootView, id);
            if (sshKeyListToTry == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.start_over_button;
            MaterialButton startOverButton = ViewBindings.findChildViewById(rootView, id);
            if (startOverButton == null) {
                break missingId;
            }

            id = R.id.status_message;
            AppCompatTextView statusMessage = ViewBindings.findChildViewById(rootView, id);
            if (statusMessage == null) {
                break missingId;
            }

            id = R.id.top_guide;
            Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }

            // The last lookup; reaching the return below means all twenty checks passed.
            id = R.id.try_again_button;
            MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainButton == null) {
                break missingId;
            }

            // The cast needs the root itself to be a ConstraintLayout; any other root type fails
            // here even though every child was found.
            return new ConnectionProgressBinding((ConstraintLayout) rootView, bigCircle, connectionLogsOutput,
                    connectionLogsScrollView, endGuide, failedButtonsContainer, failedSshKeyDescription,
                    icMelsaliaConnectionInProgress, integrateAccentButton, integrateGrayButton,
                    interactiveContent, keySelectorLayout, noKeysToContinueLayout, progress, smallCircle,
                    sshKeyListToTry, startGuide, startOverButton, statusMessage, topGuide, tryAgainButton);
        }
        // Example: if only try_again_button is absent, the nineteen earlier lookups succeed, id
        // still holds R.id.try_again_button, and getResourceName yields a
        // package:id/try_again_button string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown whichever view is absent, so callers can catch one type
        // for every missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
