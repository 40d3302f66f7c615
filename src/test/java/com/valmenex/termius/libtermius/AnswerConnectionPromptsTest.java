package com.valmenex.termius.libtermius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.server.auditor.ssh.client.ScreenDump;

import java.io.File;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.connection.NewConnectionFlowDialog;
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.di.ServiceContainer;
import app.ui.binding.NewConnectionFlowDialogBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

import org.apache.sshd.server.auth.keyboard.InteractiveChallenge;
import org.apache.sshd.server.auth.keyboard.KeyboardInteractiveAuthenticator;
import org.apache.sshd.server.auth.keyboard.UserAuthKeyboardInteractiveFactory;
import org.apache.sshd.server.auth.pubkey.UserAuthPublicKeyFactory;
import org.apache.sshd.server.session.ServerSession;

/**
 * Answer the connection prompts: a saved host whose key is not known yet and whose identity
 * has no password is opened; the connection flow screen shows the host key step alone, then the
 * password step (whose "Use usb or nfc" shows the security key step, and Skip goes back), and with
 * both answered the session connects to the loopback SSH server and the flow screen closes. The key
 * and identity steps offer the keychain's keys and identities.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AnswerConnectionPromptsTest {

    /** A key or identity saved to the host goes through the first commit's savers, which keep the database they first met. */
    @Rule
    public final editors.SaversDatabase savers = new editors.SaversDatabase();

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
            long hostId = server.saveHost("", false);
            reset();
            Flow opened = new Flow(hostId);
            NewConnectionFlowActivity flow = opened.controller.get();
            NewConnectionFlowDialogBinding screen = opened.screen;
            // The loading step's icon is drawn, filled as the steps' icons are.
            ShadowLooper.idleMainLooper();
            Bitmap loading = Bitmap.createBitmap(screen.progressIndicator.getWidth(), screen.progressIndicator.getHeight(), Bitmap.Config.ARGB_8888);
            screen.progressIndicator.draw(new Canvas(loading));
            assertEquals(0xFFAF5FFF, loading.getPixel(loading.getWidth() / 2, loading.getHeight() / 2));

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
            assertEquals(flow.getString(R.string.connection_flow_password_prompt),
                    screen.keyboardInteractiveStep.interactiveRequest.getText().toString());
            // The flow is in the stored theme, a fresh install's Light: its prompt is dark text.
            assertTrue(Color.luminance(screen.keyboardInteractiveStep.interactiveRequest.getCurrentTextColor()) < 0.5f);
            // "Use usb or nfc" shows the security key step; its Skip goes back to the password step.
            screen.keyboardInteractiveStep.useUsbOrNfcButton.performClick();
            await("security key step", () -> screen.melsaLiaHardwareKeySelectionStep.getRoot().getVisibility() == View.VISIBLE
                    && screen.keyboardInteractiveStep.getRoot().getVisibility() == View.GONE && Flow.onScreen(screen.melsaLiaHardwareKeySelectionStep.skipButton));
            screen.melsaLiaHardwareKeySelectionStep.skipButton.performClick();
            await("password step again", () -> screen.keyboardInteractiveStep.getRoot().getVisibility() == View.VISIBLE
                    && screen.melsaLiaHardwareKeySelectionStep.getRoot().getVisibility() == View.GONE);
            assertEquals(flow.getString(R.string.connection_flow_password_prompt),
                    screen.keyboardInteractiveStep.interactiveRequest.getText().toString());
            screen.keyboardInteractiveStep.interactiveInputField.setText(LoopbackSshServer.PASSWORD);
            screen.keyboardInteractiveStep.continueButton.performClick();
            opened.awaitConnectedAndClose();
        }
    }

    /** The flow screen for a connection to the saved host, opened from TerminalConnectionManager. */
    private static final class Flow {
        final ActivityController<NewConnectionFlowActivity> controller =
                Robolectric.buildActivity(NewConnectionFlowActivity.class).setup();
        final NewConnectionFlowDialogBinding screen = ((NewConnectionFlowDialog) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.main_content)).getBinding();
        final List<Integer> ids = new CopyOnWriteArrayList<>();

        Flow(long hostId) {
            TerminalConnectionManager.enqueueStartTerminalSession(ServiceContainer.getInstance().getHostMapper2().getHostById(hostId), ids::add);
        }

        /** Types the answer on the password step once it asks the prompt. */
        void answer(String prompt, String text) throws InterruptedException {
            await("the step asking " + prompt, () -> screen.keyboardInteractiveStep.getRoot().getVisibility() == View.VISIBLE
                    && screen.keyboardInteractiveStep.interactiveRequest.getText().toString().equals(prompt));
            screen.keyboardInteractiveStep.interactiveInputField.setText(text);
            screen.keyboardInteractiveStep.continueButton.performClick();
        }

        /** Taps the row of the list whose text shows the label. */
        void tap(RecyclerView list, String label) throws InterruptedException {
            await("the row " + label, () -> row(list, label) != null);
            row(list, label).performClick();
        }

        private static View row(RecyclerView list, String label) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), label)) return list.getChildAt(i);
            }
            return null;
        }

        /** The view lies whole within the window. */
        static boolean onScreen(View view) {
            Rect shown = new Rect();
            return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight() && shown.width() == view.getWidth();
        }

        private static boolean shows(View view, String text) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
            return false;
        }

        void awaitConnectedAndClose() throws InterruptedException {
            await("a connected session and the flow closed", () -> controller.get().isFinishing() && !ids.isEmpty()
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

    /**
     * A connection that ended while no flow screen was open leaves its last request behind, and an
     * earlier test's attempt may still hold the head of the shared terminal queue.
     */
    private static void reset() {
        app.di.ServiceLocator.INSTANCE.getRecentConnectionsStore().resetStatus();
        com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue.INSTANCE.onCancelAll();
    }

    /**
     * A key host whose passphrase is typed wrong is offered the keychain's keys; the key the server
     * takes, picked with Save to host on, connects, and the host's identity keeps it.
     */
    @Test
    public void aKeyFromTheKeychainAnswersAfterAWrongPassphrase() throws Exception {
        try (LoopbackSshServer server = new LoopbackSshServer(Collections.singletonList(UserAuthPublicKeyFactory.INSTANCE))) {
            ServiceContainer db = ServiceContainer.getInstance();
            SshClientTest.KeygenOptions locked = new SshClientTest.KeygenOptions(SshKey.KEY_TYPE_ECDSA, "nistp256");
            locked.password = "right phrase";
            SshKey hostKey = Keygen.generateSshKey(locked);
            SshKey taken = Keygen.generateSshKey(new SshClientTest.KeygenOptions(SshKey.KEY_TYPE_ECDSA, "nistp256"));
            server.authorize(taken.getPublicKey());
            long hostKeyId = db.getSshKeyDBAdapter().add(new SshKeyDBModel("host key", null, hostKey.getPrivateKey(), hostKey.getPublicKey(), "ECDSA", "2026-01-01 00:00:00"));
            long takenId = db.getSshKeyDBAdapter().add(new SshKeyDBModel("taken key", null, taken.getPrivateKey(), taken.getPublicKey(), "ECDSA", "2026-01-01 00:00:00"));
            long hostId = server.saveHost(new IdentityDBModel(LoopbackSshServer.USER, null, "tester", hostKeyId, null, false, null), true);
            reset();
            Flow flow = new Flow(hostId);

            await("passphrase step", () -> flow.screen.keyboardInteractiveStep.getRoot().getVisibility() == View.VISIBLE);
            flow.screen.keyboardInteractiveStep.interactiveInputField.setText("wrong phrase");
            flow.screen.keyboardInteractiveStep.continueButton.performClick();

            await("key step", () -> flow.screen.sshKeySelectionStep.getRoot().getVisibility() == View.VISIBLE);
            RecyclerView keys = flow.screen.sshKeySelectionStep.sshKeyList;
            await("the key step's rows and Save to host on screen", () -> Flow.row(keys, "host key") != null && Flow.onScreen(Flow.row(keys, "host key"))
                    && Flow.row(keys, "taken key") != null && Flow.onScreen(Flow.row(keys, "taken key")) && Flow.onScreen(flow.screen.sshKeySelectionStep.saveToHostSwitch));
            ScreenDump.png(flow.controller.get(), new File("target/connection-flow-key-step.png"));
            flow.screen.sshKeySelectionStep.saveToHostSwitch.setChecked(true);
            flow.tap(keys, "taken key");
            flow.awaitConnectedAndClose();
            assertEquals(takenId, db.getHostMapper2().getHostById(hostId).getSafeSshProperties().getIdentity().getSshKey().getIdInDatabase());
        }
    }

    /**
     * An encrypted key with no saved passphrase, typed wrong, is asked for again when it is picked
     * on the key step (the last of 14 keys, scrolled to within the window); the right one connects.
     */
    @Test
    public void aKeyPickedAgainAsksItsPassphraseAgain() throws Exception {
        try (LoopbackSshServer server = new LoopbackSshServer(Collections.singletonList(UserAuthPublicKeyFactory.INSTANCE))) {
            ServiceContainer db = ServiceContainer.getInstance();
            for (int i = 1; i < 14; i++) {
                db.getSshKeyDBAdapter().add(new SshKeyDBModel("key " + i, null, "private", "ssh-ed25519 AAAA", "ED25519", "2026-01-01 00:00:00"));
            }
            SshClientTest.KeygenOptions locked = new SshClientTest.KeygenOptions(SshKey.KEY_TYPE_ED25519, null);
            locked.password = "right phrase";
            SshKey key = Keygen.generateSshKey(locked);
            server.authorize(key.getPublicKey());
            long keyId = db.getSshKeyDBAdapter().add(new SshKeyDBModel("locked key", null, key.getPrivateKey(), key.getPublicKey(), "ED25519", "2026-01-01 00:00:00"));
            long hostId = server.saveHost(new IdentityDBModel(LoopbackSshServer.USER, null, "tester", keyId, null, false, null), true);
            reset();
            Flow flow = new Flow(hostId);
            String asked = flow.controller.get().getString(R.string.connection_flow_passphrase_prompt, "locked key");

            flow.answer(asked, "wrong phrase");
            await("key step", () -> flow.screen.sshKeySelectionStep.getRoot().getVisibility() == View.VISIBLE);
            RecyclerView keys = flow.screen.sshKeySelectionStep.sshKeyList;
            await("the key list", () -> keys.getAdapter() != null && keys.getAdapter().getItemCount() >= 14);
            keys.scrollToPosition(keys.getAdapter().getItemCount() - 1);
            await("the last key on screen", () -> Flow.row(keys, "locked key") != null && Flow.onScreen(Flow.row(keys, "locked key")));
            ScreenDump.png(flow.controller.get(), new File("target/connection-flow-key-step-scrolled.png"));
            flow.tap(keys, "locked key");
            flow.answer(asked, "right phrase");
            flow.awaitConnectedAndClose();
        }
    }

    /** A keyboard-interactive round of two questions shows each question in turn; both answers connect. */
    @Test
    public void twoKeyboardInteractiveQuestionsAreAskedInTurn() throws Exception {
        try (LoopbackSshServer server = new LoopbackSshServer(Collections.singletonList(UserAuthKeyboardInteractiveFactory.INSTANCE))) {
            server.sshd.setKeyboardInteractiveAuthenticator(new KeyboardInteractiveAuthenticator() {
                @Override
                public InteractiveChallenge generateChallenge(ServerSession session, String user, String lang, String subMethods) {
                    InteractiveChallenge challenge = new InteractiveChallenge();
                    challenge.addPrompt("Token code: ", true);
                    challenge.addPrompt("Harbour word: ", false);
                    return challenge;
                }

                @Override
                public boolean authenticate(ServerSession session, String user, List<String> answers) {
                    return Arrays.asList("4711", "anchor").equals(answers);
                }
            });
            long hostId = server.saveHost("", true);
            reset();
            Flow flow = new Flow(hostId);

            flow.answer("Token code: ", "4711");
            flow.answer("Harbour word: ", "anchor");
            flow.awaitConnectedAndClose();
        }
    }

    /** A host with no username is offered the keychain's identities; the one picked connects. */
    @Test
    public void anIdentityFromTheKeychainAnswersTheUsername() throws Exception {
        try (LoopbackSshServer server = new LoopbackSshServer(null)) {
            ServiceContainer db = ServiceContainer.getInstance();
            db.getIdentityDBAdapter().add(new IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "keychain tester", true));
            long hostId = server.saveHost(new IdentityDBModel("", null, "", false), true);
            reset();
            Flow flow = new Flow(hostId);

            await("identity step", () -> flow.screen.identitySelectionStep.getRoot().getVisibility() == View.VISIBLE);
            flow.tap(flow.screen.identitySelectionStep.identityList, "keychain tester");
            flow.awaitConnectedAndClose();
        }
    }
}
