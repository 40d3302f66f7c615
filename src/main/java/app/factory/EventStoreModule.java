package app.factory;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * Provides the scheduler that uploads the stored events through the platform's job scheduler,
 * which keeps its own time, so the clock is not needed.
 */
final class EventStoreModule {

    private EventStoreModule() {
    }

    static WorkScheduler provideEventStore(Context context, EventStore eventStore, SchedulerConfig settings, Clock clock) {
        return new JobInfoScheduler(context, eventStore, settings);
    }
}
