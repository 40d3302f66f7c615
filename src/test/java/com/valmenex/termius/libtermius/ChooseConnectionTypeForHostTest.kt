package com.valmenex.termius.libtermius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.fragments.connection.NewConnectionFlowDialog;
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.di.ServiceContainer;
import app.sync4.IdentityStore;
import app.ui.binding.NewConnectionFlowDialogBinding;

/**
 * A saved host with both SSH and Telnet settings is opened: the connection flow screen asks for
 * the connection type; SSH with the server's port, Save and continue, opens the session on that
 * port and saves the port to the host (HostSettingsUpdater through HostSaver).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseConnectionTypeForHostTest {

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        LoopbackSshServer.waitFor(what, () -> condition.getAsBoolean() ? Boolean.TRUE : null);
    }

    /** HostSaver's helpers keep the container they first met (see DuplicateHostTest): work in that one. */
    @Before
    public void useTheSaversContainer() {
        ServiceContainer.instance = IdentityStore.getDefaultDatabase();
    }

    @After
    public void reset() {
        ServiceContainer.reset();
    }

    @Test
    public void sshPortChosenOnTheFlowScreenIsSavedToTheHost() throws Exception {
        try (LoopbackSshServer server = new LoopbackSshServer(null)) {
            ServiceContainer db = ServiceContainer.getInstance();
            long hostId = server.saveHost(LoopbackSshServer.PASSWORD, true);
            HostDBModel row = db.getHostDBAdapter().getItemByLocalId(hostId);
            SshRemoteConfigDBModel sshConfig = db.getSshConfigDBAdapter().getItemByLocalId(row.getSshConfigId());
            sshConfig.setPort(1);
            db.getSshConfigDBAdapter().editByLocalId(row.getSshConfigId(), sshConfig);
            TelnetRemoteConfigDBModel telnet = new TelnetRemoteConfigDBModel();
            telnet.setPort(23);
            row.setTelnetConfigId(db.getTelnetConfigDBAdapter().add(telnet));
            db.getHostDBAdapter().editByLocalId(hostId, row);

            app.di.ServiceLocator.INSTANCE.getRecentConnectionsStore().resetStatus();
            com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue.INSTANCE.onCancelAll();
            ActivityController<NewConnectionFlowActivity> controller = Robolectric.buildActivity(NewConnectionFlowActivity.class).setup();
            NewConnectionFlowActivity flow = controller.get();
            NewConnectionFlowDialog dialog =
                    (NewConnectionFlowDialog) flow.getSupportFragmentManager().findFragmentById(R.id.main_content);
            NewConnectionFlowDialogBinding screen = dialog.getBinding();
            List<Integer> ids = new CopyOnWriteArrayList<>();
            TerminalConnectionManager.enqueueStartTerminalSession(db.getHostMapper2().getHostById(hostId), ids::add);

            await("connection type step", () -> screen.selectConnectionTypeStep.getRoot().getVisibility() == View.VISIBLE);
            assertEquals("1", screen.portEditorSsh.portInputField.getText().toString());
            screen.selectConnectionTypeStep.sshItem.performClick();
            assertEquals(View.VISIBLE, screen.portEditorSsh.getRoot().getVisibility());
            screen.portEditorSsh.portInputField.setText(String.valueOf(server.port()));
            screen.portEditorSsh.saveAndContinueButton.performClick();

            await("a connected session on the chosen port", () -> flow.isFinishing() && !ids.isEmpty()
                    && SessionManager.getInstance().getTerminalSession(ids.get(0)) != null
                    && SessionManager.getInstance().getTerminalSession(ids.get(0)).isConnected());
            await("the port saved to the host", () -> Integer.valueOf(server.port())
                    .equals(db.getHostMapper2().getHostById(hostId).getSafeSshProperties().getPort()));
            assertTrue(db.getHostMapper2().getHostById(hostId).getTelnetProperties() != null);
            app.terminal.TerminalSession session = SessionManager.getInstance().getTerminalSession(ids.get(0));
            session.sendChars("echo chosen\n".toCharArray());
            await("the shell's answer", () -> session.getTerminal().getText().contains("chosen"));
            SessionManager.getInstance().disconnectAllTerminalSessions();
            controller.pause().stop().destroy();
        }
    }
}
