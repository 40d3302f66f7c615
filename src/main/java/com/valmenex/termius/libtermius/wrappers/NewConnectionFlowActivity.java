/*
 * Hosts the connection-flow dialog in a transparent, theme-aware activity, and a static flag keeps
 * it to one instance at a time. openDialog launches it from the current foreground activity and
 * sets that flag. onDestroy clears the flag, drops the active flow from app storage, tells the
 * connection queue that terminal, port-forwarding and SFTP connecting have finished, and posts a
 * closed event. reopenDialogIfNeeded replays a request that was already presented, and NFC intents
 * that arrive while the activity is open are handed to the dialog fragment.
 */
package com.valmenex.termius.libtermius.wrappers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.fragments.connection.NewConnectionFlowDialog;
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity;

import app.di.AppLifecycleTracker;
import app.di.ServiceLocator;

import app.ui.binding.NewConnectionFlowActivityBinding;

import events.ConnectionFlowClosedEvent;

import hostinfo.request.RequestController;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.WindowCompat;

import app.utils.SharedStateHolder;
import app.utils.ThemeUtils;

public final class NewConnectionFlowActivity extends AppCompatActivity {
    public static final String ACTION_FAILED = "action_failed";
    public static final String ACTION_FAILED_SSH_ID_KEY = "action_failed_ssh_id_key";
    public static final String ACTION_PROMPT_AUTH_BANNER = "action_prompt_auth_banner";
    public static final String ACTION_PROMPT_BIOMETRIC_AUTH = "action_prompt_biometric_auth";
    public static final String ACTION_PROMPT_CONNECTION_TYPE = "action_prompt_connection_type";
    public static final String ACTION_PROMPT_HOST_CHAIN = "action_prompt_host_chain";
    public static final String ACTION_PROMPT_KEYBOARD_INTERACTIVE = "action_prompt_keyboard_interactive";
    public static final String ACTION_PROMPT_PASSPHRASE = "action_prompt_passphrase";
    public static final String ACTION_PROMPT_PASSWORD = "action_prompt_password";
    public static final String ACTION_PROMPT_SNIPPET_VARIABLES = "action_prompt_snippet_variables";
    public static final String ACTION_PROMPT_SSH_KEY_INTERACTIVE = "action_prompt_ssh_key_interactive";
    public static final String ACTION_PROMPT_USERNAME = "action_prompt_username";
    public static final String ACTION_PROMPT_WEB_AUTHN_AUTH = "action_prompt_web_authn_auth";
    public static final String ACTION_PROMPT_YES_NO = "action_prompt_yes_no";
    public static final String ACTION_SUCCESS = "action_success";
    public static final String ACTION_SUGGEST_HARDWARE_KEYS_FOR_MELSALIA = "action_suggest_hardware_keys_for_melsalia";
    public static final String CANCELED_BY_USER_MESSAGE = "Canceled by user";
    public static final String CHAINING_HOST = "chaining_host";
    public static final Companion Companion = new Companion();
    public static final String EXTRA_CONNECTION = "extra_host_id";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_RESULT_HANDLER = "handler";
    public static final String EXTRA_SESSION_ID = "extra_session_id";
    public static final String HOST_CHAIN_SESSION_ID = "hostChainSessionId";
    public static final String IS_TERMINAL_SESSION = "isTerminalSession";
    public static final String NFC_DISCOVERED = "android.nfc.action.TECH_DISCOVERED";
    public static final int $stable = 8;
    /**
     * A process-wide guard read by isConnectionFlowDisplayed, set only in openDialog and cleared
     * only in onDestroy.
     */
    private static AtomicBoolean _isConnectionFlowDisplayed = new AtomicBoolean(false);
    private NewConnectionFlowActivityBinding binding;

    public static final boolean openDialog() {
        return NewConnectionFlowActivity.Companion.openDialog();
    }

    public static final void reopenDialogIfNeeded() {
        NewConnectionFlowActivity.Companion.reopenDialogIfNeeded();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and before inflation so that the views pick
        // it up. Theme type 0 selects the light variant, and any other value selects the dark one.
        setTheme(AppStorage.getInstance().getThemeType() == 0 ? R.style.SA_Transparent_Light
                : R.style.SA_Transparent_Dark);
        super.onCreate(savedInstanceState);
        binding = NewConnectionFlowActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Lets the layout draw behind the system bars, which the next calls then colour, the
        // navigation bar taking its colour from a theme attribute.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        TransparentStatusBarActivity.Companion statusBarHelper = TransparentStatusBarActivity.Companion;
        Window window = getWindow();
        statusBarHelper.applyStatusBarColor(window, Integer.MIN_VALUE, true);
        getWindow().setNavigationBarColor(ThemeUtils.getColorFromAttr(this, R.attr.swipableFragmentBackground));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is cleared before the closed event is posted, so an openDialog call made in
        // response to that event is not refused.
        _isConnectionFlowDisplayed.set(false);
        AppStorage.getInstance().setActiveConnectionFlow(null);
        // All three kinds of connecting are marked finished, whichever kind this flow served.
        NewConnectionFlowQueue queue = NewConnectionFlowQueue.INSTANCE;
        queue.onFinishTerminalSessionConnecting();
        queue.onFinishPortForwardingConnecting();
        queue.onFinishSftpConnecting();
        SharedStateHolder.getInstance().post(new ConnectionFlowClosedEvent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // NFC intents reach an already running activity here. They go to the dialog only when it
        // is the fragment in main_content, and Intrinsics.areEqual accepts a null action.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_content);
        if (fragment instanceof NewConnectionFlowDialog
                && Intrinsics.areEqual(NFC_DISCOVERED, intent.getAction())) {
            ((NewConnectionFlowDialog) fragment).onNfcIntentReceived(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static final class Companion {
        private Companion() {
        }

        public final boolean isConnectionFlowDisplayed() {
            return NewConnectionFlowActivity._isConnectionFlowDisplayed.get();
        }

        /**
         * Returns false without launching when the flow is already showing, when there is no
         * foreground ComponentActivity, or when that activity has not reached STARTED.
         */
        public final boolean openDialog() {
            if (isConnectionFlowDisplayed()) {
                return false;
            }
            Activity currentActivity = AppLifecycleTracker.Companion.getCurrentActivity();
            ComponentActivity activity;
            if (currentActivity instanceof ComponentActivity) {
                activity = (ComponentActivity) currentActivity;
            } else {
                activity = null;
            }
            if (activity == null) {
                return false;
            }
            if (!activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                return false;
            }
            // The flag is set before startActivity, so calls made before the new activity is
            // created are refused as well.
            NewConnectionFlowActivity._isConnectionFlowDisplayed.set(true);
            activity.startActivity(new Intent(activity, NewConnectionFlowActivity.class),
                    ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.fadein, R.anim.fadeout).toBundle());
            return true;
        }

        /**
         * Only a Presented request is replayed. Its status goes back to Initiated with the same
         * request and the dialog is reopened, while web-authentication prompts are left as they
         * are. openDialog's result is ignored, so if it refuses, the status stays Initiated.
         */
        public final void reopenDialogIfNeeded() {
            ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
            RequestController.RequestStatus status = serviceLocator.getRecentConnectionsStore().getStatus();
            if (status instanceof RequestController.RequestStatus.Presented) {
                RequestController.RequestStatus.Presented presented =
                        (RequestController.RequestStatus.Presented) status;
                if (!Intrinsics.areEqual(presented.getRequest().getAction(), ACTION_PROMPT_WEB_AUTHN_AUTH)) {
                    serviceLocator.getRecentConnectionsStore().setStatus(
                            new RequestController.RequestStatus.Initiated(presented.getRequest()));
                    openDialog();
                }
            }
        }
    }
}
