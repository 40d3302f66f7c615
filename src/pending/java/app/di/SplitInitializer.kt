package app.di

import android.text.TextUtils
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import ft.n_2
import ft.o_2
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sa.Logger
import timber.log.Timber

object SplitInitializer {
    private var splitClient: n_2? = null

    fun getSplitClient(): n_2? {
        return splitClient
    }

    private fun disposeSplitClient() {
        splitClient?.destroy()
        splitClient = null
    }

    fun initSplit(goFurther: () -> Unit) {
        var client: n_2? = null
        // A separate scope per call; only the timeout job runs in it.
        val scope = CoroutineScope(SupervisorJob())
        val isFinished = AtomicBoolean(false)
        lateinit var timeoutTrigger: Job

        // goFurther вызывается только один раз: по готовности Split или по таймауту
        fun proceed(isTimeout: Boolean = false) {
            if (!isFinished.getAndSet(true)) {
                Timber.a.a("Is timeout %b", isTimeout)
                // Cancelling from inside the timeout job itself is harmless, as proceed has
                // already run.
                timeoutTrigger.cancel()
                goFurther()
            }
        }

        timeoutTrigger = scope.launch {
            delay(3_000)
            proceed(true)
        }
        // Any earlier client is destroyed first, so splitClient is always null below and the final
        // proceed() is not reached.
        disposeSplitClient()

        if (splitClient == null) {
            val timeStart = System.currentTimeMillis()
            val storage = TermiusStorage.getInstance().insensitiveKeyValueRepository
            val userId = storage.getInt("user_profile_user_id", -1)
            var n = storage.getString(TermiusApplication.ANONYMOUS_USER_ID_KEY, "")
            // A stored user id wins over the anonymous id; -1 means no signed-in user.
            if (userId != -1) {
                n = userId.toString()
            }
            // A missing anonymous id is generated once and saved, so later runs reuse the same
            // key.
            if (TextUtils.isEmpty(n)) {
                n = UUID.randomUUID().toString()
                storage.edit().putString(TermiusApplication.ANONYMOUS_USER_ID_KEY, n).apply()
            }

            val key = TermiusApplication.getAppContext().getString(R.string.split_key)

            val config = o_2.j()
                .c(30)
                .b(3_000)
                .e(3_000)
                .a()

            Timber.a.a("Split user: %s", n)
            val ky = gt.a_2(n, null)
            try {
                val factory = ft.t_2.a(key, ky, config, TermiusApplication.getAppContext())
                client = factory.a()
            } catch (c_: mt.c_2) {
                Timber.a.d(c_)
                Logger.logException(c_)
            }
            splitClient = client

            client?.also {
                // A client that is already ready proceeds at once instead of waiting for events.
                if (it.a()) {
                    Timber.a.a("Split isReady")
                    proceed()
                } else {
                    it.d(kt.f_2.SDK_READY, object : kt.g_2() {
                        override fun a(iSplitClient: n_2?) {}
                        override fun b(iSplitClient: n_2?) {
                            Timber.a.a("SplitEvent.SDK_READY")
                            proceed()
                        }
                    })
                    it.d(kt.f_2.SDK_READY_TIMED_OUT, object : kt.g_2() {
                        override fun a(iSplitClient: n_2?) {}
                        override fun b(iSplitClient: n_2?) {
                            Timber.a.a("SplitEvent.SDK_READY_TIMED_OUT")
                            proceed()
                        }
                    })
                }
            }

            Timber.a.a("SplitInit time %d", System.currentTimeMillis() - timeStart)
            return
        }
        proceed()
    }
}
