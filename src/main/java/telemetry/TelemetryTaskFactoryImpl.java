/*
 * Builds both kinds of telemetry task from collaborators fixed in the constructor. Each task kind
 * has its own HttpRecorder. A config provider and a stats provider are both built over the one
 * TelemetryStorage, and that storage also serves as the runtime producer. Each create call returns
 * a new task object, and all tasks share these same providers and storage.
 */
package telemetry;

import io.split.android.client.SplitClientConfig;
import io.split.android.client.service.http.HttpRecorder;
import io.split.android.client.storage.mysegments.MySegmentsStorageContainer;
import io.split.android.client.storage.splits.SplitsStorage;
import io.split.android.client.telemetry.storage.TelemetryConfigProvider;
import io.split.android.client.telemetry.storage.TelemetryConfigProviderImpl;
import io.split.android.client.telemetry.storage.TelemetryRuntimeProducer;
import io.split.android.client.telemetry.storage.TelemetryStatsProvider;
import io.split.android.client.telemetry.storage.TelemetryStatsProviderImpl;
import io.split.android.client.telemetry.storage.TelemetryStorage;

public class TelemetryTaskFactoryImpl implements TelemetryTaskFactory {
    private final HttpRecorder fetcher;
    private final TelemetryRuntimeProducer logger;
    private final TelemetryStatsProvider statsCollector;
    private final HttpRecorder statsFetcher;
    private final TelemetryConfigProvider recorder;

    /**
     * storage fills three roles: input to the recorder, input to the stats collector, and the
     * logger for every task. i and i2 go only to TelemetryConfigProviderImpl.
     */
    public TelemetryTaskFactoryImpl(HttpRecorder fetcher, HttpRecorder statsFetcher, TelemetryStorage storage, SplitClientConfig config, SplitsStorage statsSource, MySegmentsStorageContainer statsCounter, int i, int i2) {
        // Nothing is checked here. The task constructors pass the fetcher, the provider and the
        // logger through Utils.checkNotNull only when a task is created.
        this.fetcher = fetcher;
        this.recorder = new TelemetryConfigProviderImpl(storage, config, i, i2);
        this.statsFetcher = statsFetcher;
        this.statsCollector = new TelemetryStatsProviderImpl(storage, statsSource, statsCounter);
        // The storage object itself is the TelemetryRuntimeProducer, so success, error and latency
        // records from both task kinds land in the same storage.
        this.logger = storage;
    }

    @Override
    public TelemetryConfigTask createConfigTask() {
        // Config tasks use the first HttpRecorder and stats tasks use statsFetcher, so swapping
        // these two constructor arguments sends each payload to the other recorder.
        return new TelemetryConfigTask(this.fetcher, this.recorder, this.logger);
    }

    @Override
    public TelemetryStatsTask createStatsTask() {
        return new TelemetryStatsTask(this.statsFetcher, this.statsCollector, this.logger);
    }
}
