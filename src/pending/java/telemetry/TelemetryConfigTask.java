package telemetry;

import io.split.android.client.utils.i_2;

import java.util.Collections;

import vt.g_2;
import vt.o_2;

import wu.n_2;

import xt.e_2;
import xt.f_2;

import yu.l_2;

public class TelemetryConfigTask implements vt.d_2 {
    private final e_2 fetcher;
    private final l_2 logger;
    private final yu.e_2 recorder;

    public TelemetryConfigTask(e_2 fetcher, yu.e_2 recorder, l_2 logger) {
        this.fetcher = (e_2) i_2.b(fetcher);
        this.recorder = (yu.e_2) i_2.b(recorder);
        this.logger = (l_2) i_2.b(logger);
    }

    @Override
    public g_2 execute() {
        // Start time for the duration logged in finally, which runs on success, on f_2 and on any
        // other exception.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            try {
                this.fetcher.a(this.recorder.a());
                // The success timestamp is logged only after fetcher.a returns without throwing.
                this.logger.o(n_2.TELEMETRY, System.currentTimeMillis());
                return g_2.h(o_2.TELEMETRY_CONFIG_TASK);
            } catch (f_2 e) {
                zu.c_2.f(e);
                this.logger.s(n_2.TELEMETRY, e.a());
                // Codes that pass the xt.l_2 check get a DO_NOT_RETRY flag in the result; all
                // others get plain g_2.a.
                if (xt.l_2.j(xt.l_2.d(e.a()))) {
                    return g_2.b(o_2.TELEMETRY_CONFIG_TASK, Collections.singletonMap("DO_NOT_RETRY", Boolean.TRUE));
                }
                return g_2.a(o_2.TELEMETRY_CONFIG_TASK);
            }
        } finally {
            this.logger.G(n_2.TELEMETRY, System.currentTimeMillis() - currentTimeMillis);
        }
    }
}
