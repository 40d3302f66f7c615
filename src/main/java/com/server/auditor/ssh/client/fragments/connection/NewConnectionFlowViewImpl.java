/*
 * Renders one step of a connection flow, the snippet-variable error step, into a view binding, and
 * forwards continue-button clicks to a presenter. The binding and presenter are fixed at
 * construction. showStep passes the step to renderStep, which fills the error message, header and
 * footer. bindActions installs the button listener that calls the presenter. The remaining
 * interface operations fall through to the interface's default implementations.
 */
package com.server.auditor.ssh.client.fragments.connection;

import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.presenters.connection.NewConnectionFlowPresenter;

import app.ui.binding.SnippetItemBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NewConnectionFlowViewImpl implements ConnectionStepView {
    /**
     * View binding holding the continue button and the header, footer and error-message views that
     * renderStep and bindActions write to.
     */
    private final SnippetItemBinding binding;
    private final NewConnectionFlowPresenter presenter;

    /**
     * Both arguments must be non-null; the checks throw before any field is assigned.
     */
    public NewConnectionFlowViewImpl(SnippetItemBinding binding, NewConnectionFlowPresenter presenter) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.binding = binding;
        this.presenter = presenter;
    }

    /**
     * Receives the button click, ignores the clicked view, and leaves it to the presenter to
     * decide what continuing does.
     */
    private static final void handleFooterClick(NewConnectionFlowViewImpl viewImpl, View view) {
        viewImpl.presenter.onContinueClicked();
    }

    /**
     * Delegates to the interface's default behaviour; this class adds nothing to progress display.
     */
    @Override // com.server.auditor.ssh.client.fragments.connection.ConnectionStepView
    public /* synthetic */ void setProgressVisible(boolean z10) {
        ConnectionStepView.super.setProgressVisible(z10);
    }

    @Override // com.server.auditor.ssh.client.fragments.connection.ConnectionStepView
    public /* synthetic */ void withInputField(Function1 function1) {
        ConnectionStepView.super.withInputField(function1);
    }

    @Override // com.server.auditor.ssh.client.fragments.connection.ConnectionStepView
    public void showStep(NewConnectionFlowDialog.Step step) {
        // Precondition: the step must be a VariableErrorStep, otherwise the cast throws
        // ClassCastException before anything is rendered.
        renderStep((NewConnectionFlowDialog.Step.VariableErrorStep) step);
    }

    @Override // com.server.auditor.ssh.client.fragments.connection.ConnectionStepView
    public void bindActions() {
        final NewConnectionFlowViewImpl viewImpl = this;
        // Until bindActions runs, the continue button has no listener and its clicks never reach
        // the presenter.
        this.binding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                NewConnectionFlowViewImpl.handleFooterClick(viewImpl, view);
            }
        });
    }

    public void renderStep(NewConnectionFlowDialog.Step.VariableErrorStep step) {
        Intrinsics.checkNotNullParameter(step, "step");
        // The variable name fills the placeholder of the string resource, and the result is parsed
        // as HTML with flag 0 (legacy mode) so its markup shows as styling.
        String string = this.binding.getRoot().getContext().getString(R.string.connection_flow_host_snippet_variable_error, step.getVariableName());
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.binding.snippetVariableErrorMessage.setText(HtmlCompat.fromHtml(string, 0));
        this.binding.headerText.setText(step.getHeader());
        // Null-safe comparison. When header and plain text match, for example both "Missing
        // variable", the header shows the styled version instead and the footer is hidden, so the
        // same text does not appear twice.
        if (Intrinsics.areEqual(step.getHeader(), step.getPlainText())) {
            this.binding.headerText.setText(step.getStyledText(), TextView.BufferType.SPANNABLE);
            View footerText = this.binding.footerText;
            Intrinsics.checkNotNullExpressionValue(footerText, "footerText");
            footerText.setVisibility(View.GONE);
            return;
        }
        this.binding.headerText.setText(step.getHeader());
        TextView textView = this.binding.footerText;
        // Fall back to the plain text when no styled text is available
        CharSequence styledText = step.getStyledText();
        if (styledText == null) {
            styledText = step.getPlainText();
        }
        // SPANNABLE lets spans in the styled text render and stay editable on the TextView.
        textView.setText(styledText, TextView.BufferType.SPANNABLE);
        View footerText2 = this.binding.footerText;
        Intrinsics.checkNotNullExpressionValue(footerText2, "footerText");
        // Set to visible explicitly because a previous call on the same binding may have left the
        // footer GONE.
        footerText2.setVisibility(View.VISIBLE);
    }

    /**
     * Input enabling and disabling, like onReady, use the interface defaults unchanged.
     */
    @Override // com.server.auditor.ssh.client.fragments.connection.ConnectionStepView
    public /* synthetic */ void disableInput() {
        ConnectionStepView.super.disableInput();
    }

    @Override // com.server.auditor.ssh.client.fragments.connection.ConnectionStepView
    public /* synthetic */ void enableInput() {
        ConnectionStepView.super.enableInput();
    }

    @Override // com.server.auditor.ssh.client.fragments.connection.ConnectionStepView
    public /* synthetic */ void onReady(Function0 function0) {
        ConnectionStepView.super.onReady(function0);
    }
}
