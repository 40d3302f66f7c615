/*
 * Schedules a background bookmarks sync through WorkManager as a single unique work item, allowed
 * only while the user is logged in and session-log sync is enabled. One shared instance is built
 * lazily by Companion.getInstance and holds the WorkManager, the settings storage and a Debouncer
 * whose callback calls enqueueSync. Callers either enqueue directly, go through flush and the
 * Debouncer, or cancel the pending work by the same unique name.
 */
package app.sessionlogs.upload;

import android.content.Context;
import android.os.Build;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import app.ssh.Debouncer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.ui.sessionlogs.worker.SessionLogsBookmarksSyncingWorker;

import kotlin.Unit;

public final class BookmarksSyncScheduler {
    public static final Companion Companion = new Companion(null);
    public static final int VERSION = 8;

    private final TermiusStorage appSettings;
    private final WorkManager workManager;
    private final Debouncer syncJob;
    /**
     * Volatile so that an instance published inside the lock in Companion.getInstance is seen
     * fully built by threads that read it without locking.
     */
    private static volatile BookmarksSyncScheduler instance;

    private BookmarksSyncScheduler(Context context) {
        workManager = WorkManager.Companion.getInstance(context);
        appSettings = TermiusStorage.getInstance();
        // The 5000L value and the callback are handed to the Debouncer; flush calls its trigger,
        // and the callback ends in enqueueSync.
        syncJob = new Debouncer(null, 5000L, () -> triggerSync(this), 1, null);
    }

    public static final BookmarksSyncScheduler getInstance() {
        return BookmarksSyncScheduler.instance;
    }

    /**
     * Replaces the shared instance directly; setting null makes the next Companion.getInstance
     * build a fresh one.
     */
    public static final void setInstance(BookmarksSyncScheduler bookmarksSyncScheduler) {
        BookmarksSyncScheduler.instance = bookmarksSyncScheduler;
    }

    private final boolean isSyncAllowed() {
        return appSettings.isLoggedIn() && appSettings.isSessionLogsSyncEnabled();
    }

    private final Data buildInputData() {
        return new Data.Builder().build();
    }

    private final OneTimeWorkRequest buildWorkRequest(Data inputData) {
        OneTimeWorkRequest.Builder workRequest = new OneTimeWorkRequest.Builder(SessionLogsBookmarksSyncingWorker.class);
        // Expedited only above API level S; with RUN_AS_NON_EXPEDITED_WORK_REQUEST the job still
        // runs as normal work once the expedited quota is used up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            workRequest.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
        }
        return workRequest.addTag("session_logs_bookmarks_syncing_worker_tag").setConstraints(buildConstraints()).setInputData(inputData).build();
    }

    private final Constraints buildConstraints() {
        return new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
    }

    public final void enqueueSync() {
        // Returns silently when sync is not allowed, so nothing is queued for a logged-out user or
        // with session-log sync turned off.
        if (!isSyncAllowed()) return;
        Data inputData = buildInputData();

        OneTimeWorkRequest workRequest = this.buildWorkRequest(inputData);
        // REPLACE cancels any pending or running request with this name before enqueuing, so at
        // most one sync is queued; cancel relies on the same name string.
        workManager.enqueueUniqueWork("session_logs_bookmarks_syncing_worker_name", ExistingWorkPolicy.REPLACE, workRequest);
    }

    public final void cancel() {
        workManager.cancelUniqueWork("session_logs_bookmarks_syncing_worker_name");
    }

    public final void flush() {
        syncJob.trigger();
    }

    private static Unit triggerSync(BookmarksSyncScheduler scheduler) {
        scheduler.enqueueSync();
        return Unit.INSTANCE;
    }

    public BookmarksSyncScheduler(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public static BookmarksSyncScheduler getInstance$default(Companion companion, Context context, int mask, Object marker) {
            // Bit 1 marks context as omitted, so the application context is used instead.
            if ((mask & 1) != 0) {
                context = TermiusApplication.getTermiusAppContext();
                Intrinsics.checkNotNullExpressionValue(context, "getTermiusAppContext(...)");
            }

            return companion.getInstance(context);
        }

        public final BookmarksSyncScheduler getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            BookmarksSyncScheduler object = BookmarksSyncScheduler.getInstance();
            if (object == null) {
                // The second read under the Companion lock stops two threads that both saw null
                // from each creating an instance; the context of the first caller is kept and
                // later contexts are ignored.
                synchronized (this) {
                    object = BookmarksSyncScheduler.getInstance();
                    if (object == null) {
                        object = new BookmarksSyncScheduler(context, (DefaultConstructorMarker) null);
                        BookmarksSyncScheduler.setInstance(object);
                    }
                }
            }

            return object;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
