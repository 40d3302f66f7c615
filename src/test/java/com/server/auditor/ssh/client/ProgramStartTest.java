package com.server.auditor.ssh.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel;
import com.server.auditor.ssh.client.navigation.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import apiserver.CrashReportServer;
import io.sentry.Sentry;

import java.io.File;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: the Application from the manifest, then MainActivity as the launcher
 * opens it, on a fresh install: it opens the first run's welcome over the home. Prints what
 * the welcome shows and saves its picture in target/start-screen.png (the README's start command
 * runs this class).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStartTest {

    private static CrashReportServer crashReports;

    /** The start's crash reports go to the stand-in crash report server (its DSN setting). */
    @BeforeClass
    public static void startCrashReportServer() {
        crashReports = new CrashReportServer();
        System.setProperty("sentry.dsn", crashReports.getDsn());
    }

    @AfterClass
    public static void stopCrashReportServer() {
        System.clearProperty("sentry.dsn");
        Sentry.close();
        crashReports.close();
    }

    @Test
    public void startsOnTheWelcome() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TermiusApplication);
        // A fresh install: the welcome was never finished (the tests' Application marks it for the other jobs).
        TermiusStorage.getInstance().getInsensitiveKeyValueRepository().edit().remove(WelcomeFlowViewModel.keyPrefOnboarding).commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(RuntimeEnvironment.getApplication(), TermiusApplication.getInstance());
        Intent welcome = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), welcome.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, welcome).setup().get();

        // The intro's title shows once its scene runs; give it a few frames, in real time too.
        List<String> texts = ScreenDump.texts(activity);
        for (int i = 0; i < 400 && !texts.contains(activity.getString(R.string.welcome_intro_app_title)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
            texts = ScreenDump.texts(activity);
        }
        File png = ScreenDump.png(activity, new File("target/start-screen.png"));
        System.out.println("First screen shows: " + texts);
        System.out.println("First screen picture: " + png.getAbsolutePath());
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.welcome_intro_app_title)));
    }
}
