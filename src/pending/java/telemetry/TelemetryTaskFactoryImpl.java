package telemetry;

import uu.g_2;

import xt.e_2;

import yu.f_2;
import yu.l_2;
import yu.m_2;
import yu.n_2;
import yu.o_2;

public class TelemetryTaskFactoryImpl implements TelemetryTaskFactory {
    private final e_2 fetcher;
    private final l_2 logger;
    private final m_2 statsCollector;
    private final e_2 statsFetcher;
    private final yu.e_2 recorder;

    /**
     * storage fills three roles: input to the recorder, input to the stats collector, and the
     * logger for every task. i and i2 go only to f_2.
     */
    public TelemetryTaskFactoryImpl(e_2 fetcher, e_2 statsFetcher, o_2 storage, ft.o_2 config, g_2 statsSource, tu.c_2 statsCounter, int i, int i2) {
        this.fetcher = fetcher;
        this.recorder = new f_2(storage, config, i, i2);
        this.statsFetcher = statsFetcher;
        this.statsCollector = new n_2(storage, statsSource, statsCounter);
        this.logger = storage;
    }

    /**
     * Each call builds a new task, but the recorder, collector and logger instances are shared by
     * every task created here.
     */
    @Override
    public TelemetryConfigTask createConfigTask() {
        return new TelemetryConfigTask(this.fetcher, this.recorder, this.logger);
    }

    @Override
    public TelemetryStatsTask createStatsTask() {
        return new TelemetryStatsTask(this.statsFetcher, this.statsCollector, this.logger);
    }
}
