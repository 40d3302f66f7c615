/*
 * Sends the config telemetry snapshot from TelemetryConfigProvider through HttpRecorder and
 * records the outcome on TelemetryRuntimeProducer. A successful send records the sync time and
 * returns SplitTaskExecutionInfo.h. An HttpRecorderException records the HTTP status as a sync
 * error and returns a SplitTaskExecutionInfo result, which carries DO_NOT_RETRY when HttpStatus
 * marks the code as not retryable. Latency is recorded for every attempt.
 */
package telemetry;

import io.split.android.client.utils.Utils;
import io.split.android.client.utils.logger.Logger;

import java.util.Collections;

import io.split.android.client.service.executor.SplitTaskExecutionInfo;
import io.split.android.client.service.executor.SplitTaskType;

import io.split.android.client.telemetry.model.OperationType;

import io.split.android.client.service.executor.SplitTask;
import io.split.android.client.service.http.HttpRecorder;
import io.split.android.client.service.http.HttpRecorderException;
import io.split.android.client.service.http.HttpStatus;

import io.split.android.client.telemetry.storage.TelemetryConfigProvider;
import io.split.android.client.telemetry.storage.TelemetryRuntimeProducer;

public class TelemetryConfigTask implements SplitTask {
    private final HttpRecorder fetcher;
    private final TelemetryRuntimeProducer logger;
    private final TelemetryConfigProvider recorder;

    /**
     * All three collaborators are required, and each goes through Utils.checkNotNull before it is
     * stored.
     */
    public TelemetryConfigTask(HttpRecorder fetcher, TelemetryConfigProvider recorder, TelemetryRuntimeProducer logger) {
        this.fetcher = Utils.checkNotNull(fetcher);
        this.recorder = Utils.checkNotNull(recorder);
        this.logger = Utils.checkNotNull(logger);
    }

    @Override
    public SplitTaskExecutionInfo execute() {
        // Start time for the duration logged in finally, which runs on success, on HttpRecorderException and on any
        // other exception.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            try {
                // getConfigTelemetry runs on each execute and sits inside the try, so an
                // HttpRecorderException from building the snapshot is handled like a failed send.
                this.fetcher.execute(this.recorder.getConfigTelemetry());
                // The success timestamp is logged only after fetcher.execute returns without throwing.
                this.logger.recordSuccessfulSync(OperationType.TELEMETRY, System.currentTimeMillis());
                return SplitTaskExecutionInfo.h(SplitTaskType.TELEMETRY_CONFIG_TASK);
            } catch (HttpRecorderException e) {
                Logger.e(e);
                // The raw status is recorded before the retry check, so retryable and
                // non-retryable failures both count as sync errors.
                this.logger.recordSyncError(OperationType.TELEMETRY, e.getHttpStatus());
                // Codes that pass the HttpStatus check get a DO_NOT_RETRY flag in the result; all
                // others get plain g_2.a.
                if (HttpStatus.isNotRetryable(HttpStatus.fromCode(e.getHttpStatus()))) {
                    return SplitTaskExecutionInfo.b(SplitTaskType.TELEMETRY_CONFIG_TASK, Collections.singletonMap("DO_NOT_RETRY", Boolean.TRUE));
                }
                return SplitTaskExecutionInfo.a(SplitTaskType.TELEMETRY_CONFIG_TASK);
            }
        } finally {
            // Latency is the wall-clock span of the whole attempt. For example, a start at 1000 ms
            // and an end at 1250 ms records 250, whether the attempt succeeded or failed.
            this.logger.recordSyncLatency(OperationType.TELEMETRY, System.currentTimeMillis() - currentTimeMillis);
        }
    }
}
