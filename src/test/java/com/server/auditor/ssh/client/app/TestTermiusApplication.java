package com.server.auditor.ssh.client.app;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.work.WorkManagerInitializer;
import androidx.work.impl.WorkManagerImpl;
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.SessionStorageService;
import android.content.ComponentName;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import com.valmenex.termius.libtermius.wrappers.TerminalSessionHelper;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import stubs.keystore.AndroidKeyStoreStandIn;

/**
 * The tests' Application (robolectric.properties names it): a fresh keystore stand-in is put in
 * place before the program starts, as the device has its keystore, and each test starts cold as a
 * new process does (the JVM's security providers and the static state outlive a test).
 */
public class TestTermiusApplication extends TermiusApplication {

    @Override
    public void onCreate() {
        AndroidKeyStoreStandIn.install();
        setColdStart(true);
        closeDatabases();
        forgetEarlierActivities();
        super.onCreate();
        // The tests of the jobs start behind the first run's welcome, as a user who has been through it (ProgramStartTest sees it).
        TermiusStorage.getInstance().getInsensitiveKeyValueRepository().edit()
                .putBoolean(com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel.keyPrefOnboarding, true).commit();
        renewSessionHelperTables();
        startWorkManager();
        wakeComposeDispatchers();
        emptyConnectionQueues();
        startSessionService();
    }

    /**
     * A new process holds no session service: the one an earlier test's home bound (on that test's
     * application) is let go. Robolectric creates no service on bindService: this process's is made
     * and handed to it for the home to bind, and unbinding, as on a device, reports no loss.
     */
    private void startSessionService() {
        SessionManager.getInstance().clearSessionStorageServiceBinder();
        SessionStorageService service = Robolectric.buildService(SessionStorageService.class).create().get();
        ShadowApplication application = Shadows.shadowOf(this);
        application.setComponentNameAndServiceForBindService(new ComponentName(this, SessionStorageService.class), service.onBind(null));
        application.setUnbindServiceCallsOnServiceDisconnected(false);
    }

    /**
     * A new process opens its Room database anew, on its own application's files: the one an earlier
     * test left open is let go unclosed (its screens' coroutines may still read it), with the singletons that hold its
     * tables.
     */
    private static void closeDatabases() {
        try {
            java.lang.reflect.Field room = field(com.server.auditor.ssh.client.room.AppDatabase.class, "instance");
            room.set(null, null);
            for (Class<?> holder : new Class<?>[] {
                    app.connections.LastConnectionRepository.class, app.connections.SessionLogRepository.class,
                    app.connections.SessionLogsAndLastConnectionsRepository.class, app.sessionlogs.SessionLogUploadChunksRepository.class,
                    app.connections.TeamDevicesRepository.class, app.connections.HostInteractionRepository.class,
                    app.cache.DatabaseCache.class, app.cache.EntryRepository.class, app.cache.MelsaLiaKeyRepository.class,
                    app.cache.MelsaLiaRepository.class, app.cache.MelsaLiaRepository2.class, daorepositories.VaultsRepository.class,
                    com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsSettingsRepository.class}) {
                for (java.lang.reflect.Field instance : holder.getDeclaredFields()) {
                    if (!java.lang.reflect.Modifier.isStatic(instance.getModifiers()) || instance.getType() != holder) continue;
                    instance.setAccessible(true);
                    instance.set(null, null);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The process's session manager outlives the test, and its session helper keeps, once made, the
     * repositories and use cases on the tables just closed (and its host chain finder the local
     * database's tables): they are made anew, as in a new process.
     */
    private static void renewSessionHelperTables() {
        try {
            SessionManager manager = (SessionManager) field(SessionManager.class, "sInstance").get(null);
            if (manager == null) return;
            TerminalSessionHelper fresh = new TerminalSessionHelper();
            for (java.lang.reflect.Field lazy : TerminalSessionHelper.class.getDeclaredFields()) {
                if (lazy.getType() != kotlin.Lazy.class && !lazy.getName().equals("chainsInteractor")) continue;
                lazy.setAccessible(true);
                lazy.set(manager.terminalSessionHelper, lazy.get(fresh));
            }
            ((kotlinx.coroutines.Job) field(TerminalSessionHelper.class, "supervisorJob").get(fresh)).cancel(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The queues that start one connection flow at a time are the process's: a connect an earlier
     * test left waiting in them would hold back every later one of its kind.
     */
    private static void emptyConnectionQueues() {
        try {
            for (java.lang.reflect.Field queue : NewConnectionFlowQueue.class.getDeclaredFields()) {
                if (queue.getType() != java.util.concurrent.ConcurrentLinkedQueue.class) continue;
                queue.setAccessible(true);
                ((java.util.Collection<?>) queue.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        NewConnectionFlowQueue.INSTANCE.setStartOverConnectionType(null);
    }

    /**
     * Compose's main-thread dispatchers outlive a test, but the main looper's queue is cleared
     * after each: one whose dispatch was still queued then would wait for it for ever, and the
     * effects and flows of every later screen with it. Its dispatch is posted again; so is its
     * frame, which Robolectric's reset of the choreographer dropped (a frame it still waited for
     * would never come, nor would any later screen's recomposition).
     */
    private static void wakeComposeDispatchers() {
        try {
            Class<?> type = AndroidUiDispatcher.class;
            java.util.List<Object> dispatchers = new java.util.ArrayList<>();
            kotlin.Lazy<?> main = (kotlin.Lazy<?>) field(type, "Main$delegate").get(null);
            if (main.isInitialized()) dispatchers.add(((CoroutineContext) main.getValue()).get(ContinuationInterceptor.Key));
            dispatchers.add(AndroidUiDispatcher.Companion.getCurrentThread().get(ContinuationInterceptor.Key));
            for (Object dispatcher : dispatchers) {
                synchronized (field(type, "lock").get(dispatcher)) {
                    boolean trampoline = field(type, "scheduledTrampolineDispatch").getBoolean(dispatcher);
                    if (!trampoline && !field(type, "scheduledFrameDispatch").getBoolean(dispatcher)) continue;
                    Object callback = field(type, "dispatchCallback").get(dispatcher);
                    if (trampoline) ((android.os.Handler) field(type, "handler").get(dispatcher)).post((Runnable) callback);
                    field(type, "scheduledFrameDispatch").setBoolean(dispatcher, true);
                    ((android.view.Choreographer) field(type, "choreographer").get(dispatcher))
                            .postFrameCallback((android.view.Choreographer.FrameCallback) callback);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new process has no activities: those an earlier test left are not made again when a theme
     * changes the night mode (AppCompat recreates every activity it knows).
     */
    private static void forgetEarlierActivities() {
        try {
            ((java.util.Collection<?>) field(androidx.appcompat.app.AppCompatDelegate.class, "sActivityDelegates").get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static java.lang.reflect.Field field(Class<?> type, String name) throws NoSuchFieldException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * As the manifest's startup provider does on a device (Robolectric starts no providers):
     * WorkManager for this application, not the one an earlier test's application left.
     */
    private void startWorkManager() {
        try {
            java.lang.reflect.Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        WorkManagerImpl.setDelegate(null);
        // A device names the application's process after its package; Robolectric leaves it null,
        // and WorkManager then runs no work in what it takes for another process.
        getApplicationInfo().processName = getPackageName();
        new WorkManagerInitializer().create(this);
    }
}
