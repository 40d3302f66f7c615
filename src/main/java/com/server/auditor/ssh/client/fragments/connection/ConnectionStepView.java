/*
 * Contract for each step view of the new-connection flow: showStep renders a Step and bindActions
 * wires its controls, while the other hooks default to no-ops that views may override.
 */
package com.server.auditor.ssh.client.fragments.connection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public interface ConnectionStepView {

    void showStep(NewConnectionFlowDialog.Step step);
    void bindActions();

    default void setProgressVisible(boolean visible) {
    }

    default void disableInput() {
    }

    default void enableInput() {
    }

    default void withInputField(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    /**
     * The default never invokes the callback.
     */
    default void onReady(Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
    }
}
