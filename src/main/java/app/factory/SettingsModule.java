package app.factory;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * Provides the settings that decide when the stored events are uploaded.
 */
final class SettingsModule {

    private SettingsModule() {
    }

    static SchedulerConfig provideSettings(Clock clock) {
        return SchedulerConfig.getDefault(clock);
    }
}
