package com.valmenex.termius.libtermius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;

import com.server.auditor.ssh.client.ScreenDump;

import java.io.File;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.connection.NewConnectionFlowDialog;
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.di.ServiceContainer;
import app.ui.binding.NewConnectionFlowDialogBinding;

/**
 * J09, answer the connection prompts: a saved host whose key is not known yet and whose identity
 * has no password is opened; the connection flow screen shows the host key step alone, then the
 * password step, and with both answered the session connects to the loopback SSH server and the
 * flow screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnswerConnectionPromptsTest {

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("no " + what);
    }

    @Test
    public void hostKeyAndPasswordAnsweredOnTheFlowScreenConnect() throws Exception {
        try (LoopbackSshServer server = new LoopbackSshServer(null)) {
            ServiceContainer db = ServiceContainer.getInstance();
            long hostId = server.saveHost("", false);

            // A connection that ended while no flow screen was open leaves its last request behind.
            app.di.ServiceLocator.INSTANCE.getRecentConnectionsStore().resetStatus();
            // An earlier test's attempt may still hold the head of the shared terminal queue.
            com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue.INSTANCE.onCancelAll();
            ActivityController<NewConnectionFlowActivity> controller = Robolectric.buildActivity(NewConnectionFlowActivity.class).setup();
            NewConnectionFlowActivity flow = controller.get();
            NewConnectionFlowDialog dialog =
                    (NewConnectionFlowDialog) flow.getSupportFragmentManager().findFragmentById(R.id.main_content);
            NewConnectionFlowDialogBinding screen = dialog.getBinding();
            List<Integer> ids = new CopyOnWriteArrayList<>();
            TerminalConnectionManager.enqueueStartTerminalSession(db.getHostMapper2().getHostById(hostId), ids::add);

            await("host key step", () -> screen.hostFingerprintStep.getRoot().getVisibility() == View.VISIBLE);
            assertTrue(screen.hostFingerprintStep.requestMessageView.getText().toString().contains("127.0.0.1:" + server.port()));
            // Only the current step shows, under the close button (the screen's PNG is kept under target/).
            ViewGroup root = screen.getRoot();
            for (int i = 0; i < root.getChildCount(); i++) {
                View child = root.getChildAt(i);
                String name = child.getId() == View.NO_ID ? "" : flow.getResources().getResourceEntryName(child.getId());
                if ((name.endsWith("_step") || name.startsWith("port_editor_")) && child != screen.hostFingerprintStep.getRoot()) {
                    assertEquals(name, View.GONE, child.getVisibility());
                }
            }
            assertEquals(flow.getString(R.string.close), screen.closeButton.getText().toString());
            ScreenDump.png(flow, new File("target/connection-flow-host-key-step.png"));
            screen.hostFingerprintStep.saveAndContinueButton.performClick();

            await("password step", () -> screen.keyboardInteractiveStep.getRoot().getVisibility() == View.VISIBLE);
            assertEquals(dialog.getString(R.string.connection_flow_password_prompt),
                    screen.keyboardInteractiveStep.interactiveRequest.getText().toString());
            screen.keyboardInteractiveStep.interactiveInputField.setText(LoopbackSshServer.PASSWORD);
            screen.keyboardInteractiveStep.continueButton.performClick();

            await("a connected session and the flow closed", () -> flow.isFinishing() && !ids.isEmpty()
                    && SessionManager.getInstance().getTerminalSession(ids.get(0)) != null
                    && SessionManager.getInstance().getTerminalSession(ids.get(0)).isConnected());
            // The shell answers before it is closed (a session that never got output can't be closed yet).
            app.terminal.TerminalSession session = SessionManager.getInstance().getTerminalSession(ids.get(0));
            session.sendChars("echo signed-in\n".toCharArray());
            await("the shell's answer", () -> session.getTerminal().getText().contains("signed-in"));
            SessionManager.getInstance().disconnectAllTerminalSessions();
            controller.pause().stop().destroy();
        }
    }
}
