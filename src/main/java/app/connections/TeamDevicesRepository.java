/*
 * Gives suspend-style access to a TeamDevicesDao through one shared instance. The companion's
 * getInstance creates the repository from AppDatabase the first time and caches it in the volatile
 * static field. The two query methods return the DAO's result as it is, while clearDevices reduces
 * a completed deletion to Unit.
 */
package app.connections;

import android.content.Context;

import app.hosts.model.TeamDevicesDao;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.room.AppDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TeamDevicesRepository {
    public static final int $stable = 8;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static volatile TeamDevicesRepository instance;
    private final TeamDevicesDao teamDevicesDao;

    public static final class Companion {
        private Companion() {
        }

        public static TeamDevicesRepository getInstance$default(Companion companion, Context context, int defaultsMask, Object marker) {
            // This is the default-argument bridge: with bit 0 of the mask set, the application
            // context is used, so callers may leave the context out.
            if ((defaultsMask & 1) != 0) {
                Context appContext = TermiusApplication.getTermiusAppContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "getTermiusAppContext(...)");
                context = appContext;
            }
            return companion.getInstance(context);
        }

        public final TeamDevicesRepository getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            TeamDevicesRepository repository = TeamDevicesRepository.getInstance();
            if (repository == null) {
                // Double-checked creation: the unlocked read serves the common case, and the
                // repeat read under the companion's lock keeps racing first calls from building
                // two repositories. Once an instance exists, later context arguments are ignored.
                synchronized (this) {
                    repository = TeamDevicesRepository.getInstance();
                    if (repository == null) {
                        repository = new TeamDevicesRepository(AppDatabase.Companion.getInstance(context).teamDevicesDao());
                        TeamDevicesRepository.setInstance(repository);
                    }
                }
            }
            return repository;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public TeamDevicesRepository(TeamDevicesDao teamDevicesDao) {
        Intrinsics.checkNotNullParameter(teamDevicesDao, "teamDevicesDao");
        this.teamDevicesDao = teamDevicesDao;
    }

    public final Object getDevicesByTeamId(long teamId, Continuation continuation) {
        return this.teamDevicesDao.getDevicesByTeamId(teamId, continuation);
    }

    public final Object getDevicesByIds(List list, Continuation continuation) {
        // The id list is passed to the DAO unchanged, and its result, or the suspended marker,
        // comes back as it is.
        return this.teamDevicesDao.getDevicesByIds(list, continuation);
    }

    public final Object clearDevices(Continuation continuation) {
        Object deleteAll = this.teamDevicesDao.deleteAll(continuation);
        // Returning the suspended marker hands control back to the caller's coroutine; only a
        // deletion that finishes at once reaches the Unit return.
        if (deleteAll == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return deleteAll;
        }
        return Unit.INSTANCE;
    }

    public static final TeamDevicesRepository getInstance() {
        return instance;
    }

    public static final void setInstance(TeamDevicesRepository teamDevicesRepository) {
        instance = teamDevicesRepository;
    }
}
