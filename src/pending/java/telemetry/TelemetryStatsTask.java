package telemetry;

import io.split.android.client.utils.i_2;

import java.util.Collections;

import vt.g_2;
import vt.o_2;

import wu.n_2;
import wu.SyncResult;

import xt.e_2;
import xt.f_2;

import yu.l_2;
import yu.m_2;

public class TelemetryStatsTask implements vt.d_2 {
    private final e_2 fetcher;
    private final l_2 logger;
    private final m_2 statsRecorder;

    public TelemetryStatsTask(e_2 fetcher, m_2 statsRecorder, l_2 logger) {
        this.fetcher = (e_2) i_2.b(fetcher);
        this.statsRecorder = (m_2) i_2.b(statsRecorder);
        this.logger = (l_2) i_2.b(logger);
    }

    @Override
    public g_2 execute() {
        // Start time for the duration logged in finally, which runs on success and on every
        // failure.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            try {
                SyncResult stats = this.statsRecorder.a();
                this.fetcher.a(stats);
                // Order matters: statsRecorder.b runs only once fetcher.a has returned, so an f_2
                // from the send skips it.
                this.statsRecorder.b();
                this.logger.o(n_2.TELEMETRY, System.currentTimeMillis());
                return g_2.h(o_2.TELEMETRY_STATS_TASK);
            } catch (f_2 e) {
                zu.c_2.f(e);
                this.logger.s(n_2.TELEMETRY, e.a());
                // Codes that pass the xt.l_2 check add DO_NOT_RETRY to the result; all others get
                // plain g_2.a.
                if (xt.l_2.j(xt.l_2.d(e.a()))) {
                    return g_2.b(o_2.TELEMETRY_STATS_TASK, Collections.singletonMap("DO_NOT_RETRY", Boolean.TRUE));
                }
                return g_2.a(o_2.TELEMETRY_STATS_TASK);
            }
        } finally {
            this.logger.G(n_2.TELEMETRY, System.currentTimeMillis() - currentTimeMillis);
        }
    }
}
