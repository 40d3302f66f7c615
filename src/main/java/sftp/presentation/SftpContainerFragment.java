/*
 * Hosts the SFTP page inside a Fragment by returning a Compose view from onCreateView. The session
 * id is read once from the fragment arguments and captured by three nested composable steps: the
 * app theme, then a ripple colour taken from that theme, then ComposeSftpPage for that session.
 * Each step starts and ends its own trace section, and is skipped when the composer reports that
 * nothing it depends on has changed.
 */
package sftp.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.terminal.ui2.TerminalRipple;

import app.theme.TermiusThemeKt;
import app.theme.ExtendedMaterialTheme;

public final class SftpContainerFragment extends Fragment {
    /**
     * Outer step: wraps everything below in TermiusTheme. The inner lambda is remembered under key
     * 194533506, the same id that sftpContainerThemed uses for its trace, so the themed step keeps
     * its slot across recompositions.
     */
    private static final Unit sftpContainerScaffold(final long sessionId, Composer composer, int changed) {

        // Example: changed = 2 gives (2 & 3) == 2, so shouldExecute gets false with force 0 and
        // the composer may skip. changed = 3 gives 3 != 2, and the set low bit also forces a run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-466468354, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposeSftpContainer.onCreateView.<anonymous> (ComposeSftpContainer.kt:23)");
            TermiusThemeKt.TermiusTheme(false,
                ComposableLambdaKt.rememberComposableLambda(194533506, true, (Function2<Composer, Integer, Unit>) (composer1, changed1) -> sftpContainerThemed(sessionId, composer1, changed1), composer, 54),  composer,48, 1);
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Middle step: reads the ripple colour from the extended theme, so it must run inside
     * TermiusTheme. It provides that colour to the page body through TerminalRipple.
     */
    private static final Unit sftpContainerThemed(final long sessionId, Composer composer, int changed) {

        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(194533506, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposeSftpContainer.onCreateView.<anonymous>.<anonymous> (ComposeSftpContainer.kt:24)");
            TerminalRipple.ProvideTerminalRipple(ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getRippleColor(), ComposableLambdaKt.rememberComposableLambda(2013674593, true, (Function2<Composer, Integer, Unit>) (composer1, changed1) -> sftpContainerBody(sessionId, composer1, changed1), composer, 54),  composer,48);
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Innermost step: renders ComposeSftpPage for the captured session id and passes null for the
     * next two arguments.
     */
    private static final Unit sftpContainerBody(long sessionId, Composer composer,int changed) {

        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(2013674593, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposeSftpContainer.onCreateView.<anonymous>.<anonymous>.<anonymous> (ComposeSftpContainer.kt:25)");
            ComposeSftpPageKt.ComposeSftpPage(sessionId, null, null,  composer, 0, 6);
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when the fragment was created without an arguments bundle. If
        // the bundle lacks "session_id_key", getInt returns 0 and the page opens with session id
        // 0.
        super.onCreateView(inflater, container, savedInstanceState);
        // The session id is stored as an int argument and widened to long
        long sessionId = (long) requireArguments().getInt("session_id_key");

        // The root lambda is created under key -466468354, which matches the trace id in
        // sftpContainerScaffold. The returned view is the fragment's whole UI.
        return androidx.fragment.compose.FragmentKt.content(this,
                (Function2) ComposableLambdaKt.composableLambdaInstance(-466468354,  true, (Function2<Composer, Integer, Unit>) (composer, changed) -> sftpContainerScaffold(sessionId, composer, changed)));
    }
}
