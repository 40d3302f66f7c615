/*
 * Produces the config and stats telemetry tasks on demand.
 */
package telemetry;

public interface TelemetryTaskFactory {
    TelemetryConfigTask createConfigTask();

    TelemetryStatsTask createStatsTask();
}
