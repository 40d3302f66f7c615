package com.server.auditor.ssh.client;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.server.auditor.ssh.client.app.TermiusApplication;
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
 * opens it. Prints what the first screen shows and saves its picture in target/start-screen.png
 * (the README's start command runs this class).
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
    public void startsOnTheHomeScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TermiusApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(RuntimeEnvironment.getApplication(), TermiusApplication.getInstance());

        // The home opens its dashboard from a one-time signal after the first frame; give it a few frames, in real time too.
        List<String> texts = ScreenDump.texts(activity);
        for (int i = 0; i < 400 && !texts.contains(activity.getString(R.string.vaults_navigation_keychain)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
            texts = ScreenDump.texts(activity);
        }
        File png = ScreenDump.png(activity, new File("target/start-screen.png"));
        System.out.println("First screen shows: " + texts);
        System.out.println("First screen picture: " + png.getAbsolutePath());
        // the vaults dashboard: a row for each of the vault's lists
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.vaults_navigation_hosts)));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.vaults_navigation_keychain)));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.vaults_navigation_logs)));
    }
}
