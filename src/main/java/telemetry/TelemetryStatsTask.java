/*
 * Sends a Stats snapshot from TelemetryStatsProvider through HttpRecorder and clears the
 * provider's stats only after a successful send. It records the success time, the error status and
 * the latency on TelemetryRuntimeProducer. An HttpRecorderException yields a
 * SplitTaskExecutionInfo result, which carries DO_NOT_RETRY when HttpStatus marks the code as not
 * retryable.
 */
package telemetry;

import io.split.android.client.utils.Utils;
import io.split.android.client.utils.logger.Logger;

import java.util.Collections;

import io.split.android.client.service.executor.SplitTaskExecutionInfo;
import io.split.android.client.service.executor.SplitTaskType;

import io.split.android.client.telemetry.model.OperationType;
import io.split.android.client.telemetry.model.Stats;

import io.split.android.client.service.executor.SplitTask;
import io.split.android.client.service.http.HttpRecorder;
import io.split.android.client.service.http.HttpRecorderException;
import io.split.android.client.service.http.HttpStatus;

import io.split.android.client.telemetry.storage.TelemetryRuntimeProducer;
import io.split.android.client.telemetry.storage.TelemetryStatsProvider;

public class TelemetryStatsTask implements SplitTask {
    private final HttpRecorder fetcher;
    private final TelemetryRuntimeProducer logger;
    private final TelemetryStatsProvider statsRecorder;

    public TelemetryStatsTask(HttpRecorder fetcher, TelemetryStatsProvider statsRecorder, TelemetryRuntimeProducer logger) {
        this.fetcher = Utils.checkNotNull(fetcher);
        this.statsRecorder = Utils.checkNotNull(statsRecorder);
        this.logger = Utils.checkNotNull(logger);
    }

    @Override
    public SplitTaskExecutionInfo execute() {
        // Start time for the latency recorded in finally. That record is made on every exit path,
        // including exceptions that this method does not catch.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            try {
                // The snapshot is taken once, before sending, and this same object is what
                // fetcher.execute receives.
                Stats stats = this.statsRecorder.getTelemetryStats();
                this.fetcher.execute(stats);
                // Order matters: statsRecorder.clearStats runs only once fetcher.execute has returned, so an
                // HttpRecorderException from the send skips it.
                this.statsRecorder.clearStats();
                // recordSuccessfulSync comes after clearStats, so an unchecked failure while
                // clearing records neither a success nor a sync error, only the latency.
                this.logger.recordSuccessfulSync(OperationType.TELEMETRY, System.currentTimeMillis());
                return SplitTaskExecutionInfo.h(SplitTaskType.TELEMETRY_STATS_TASK);
            } catch (HttpRecorderException e) {
                Logger.e(e);
                // Every failed send counts as a sync error whatever its status, and the stats stay
                // uncleared so the next run sends them again.
                this.logger.recordSyncError(OperationType.TELEMETRY, e.getHttpStatus());
                // Codes that pass the HttpStatus check add DO_NOT_RETRY to the result; all others get
                // plain g_2.a.
                if (HttpStatus.isNotRetryable(HttpStatus.fromCode(e.getHttpStatus()))) {
                    return SplitTaskExecutionInfo.b(SplitTaskType.TELEMETRY_STATS_TASK, Collections.singletonMap("DO_NOT_RETRY", Boolean.TRUE));
                }
                return SplitTaskExecutionInfo.a(SplitTaskType.TELEMETRY_STATS_TASK);
            }
        } finally {
            // Elapsed time for the whole attempt. For example, a start at 5000 ms and an end at
            // 5040 ms records 40.
            this.logger.recordSyncLatency(OperationType.TELEMETRY, System.currentTimeMillis() - currentTimeMillis);
        }
    }
}
