/*
 * Builds the Split feature-flag client for the current user and calls the continuation once. That
 * happens when the client is ready, when its own ready timeout fires, or after three seconds,
 * whichever comes first. The client lives in one static field, and each init call destroys the
 * previous client before building a new one.
 */
package app.di

import android.text.TextUtils
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import io.split.android.client.SplitClient
import io.split.android.client.SplitClientConfig
import io.split.android.client.SplitFactoryBuilder
import io.split.android.client.api.Key
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask
import io.split.android.client.exceptions.SplitInstantiationException
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.crashreport.Logger2
import timber.log.Timber

object SplitInitializer {
    /**
     * Null until initSplit builds a client, and stays null when building the factory throws.
     */
    private var splitClient: SplitClient? = null

    fun getSplitClient(): SplitClient? {
        return splitClient
    }

    private fun disposeSplitClient() {
        splitClient?.destroy()
        splitClient = null
    }

    fun initSplit(goFurther: () -> Unit) {
        var client: SplitClient? = null
        // The scope has no dispatcher, so the timeout coroutine runs on Dispatchers.Default, and
        // so does any goFurther call it triggers.
        val scope = CoroutineScope(SupervisorJob())
        // Shared by the immediate-ready path, both SDK events and the timeout. getAndSet lets only
        // the first caller through.
        val isFinished = AtomicBoolean(false)
        lateinit var timeoutTrigger: Job

        // goFurther вызывается только один раз: по готовности Split или по таймауту
        fun proceed(isTimeout: Boolean = false) {
            if (!isFinished.getAndSet(true)) {
                Timber.d("Is timeout %b", isTimeout)
                // timeoutTrigger is assigned before any path can reach proceed. Cancelling it
                // drops the pending three-second fallback, which is harmless when proceed runs
                // from that coroutine itself.
                timeoutTrigger.cancel()
                goFurther()
            }
        }

        timeoutTrigger = scope.launch {
            delay(3_000)
            proceed(true)
        }
        disposeSplitClient()

        if (splitClient == null) {
            val timeStart = System.currentTimeMillis()
            val storage = TermiusStorage.getInstance().insensitiveKeyValueRepository
            // Example: a stored id of 42 gives the key "42". With no id (-1), the stored anonymous
            // id is used, and when that is empty a random UUID is generated and saved so later
            // launches reuse it.
            val userId = storage.getInt("user_profile_user_id", -1)
            var n = storage.getString(TermiusApplication.ANONYMOUS_USER_ID_KEY, "")
            if (userId != -1) {
                n = userId.toString()
            }
            if (TextUtils.isEmpty(n)) {
                n = UUID.randomUUID().toString()
                storage.edit().putString(TermiusApplication.ANONYMOUS_USER_ID_KEY, n).apply()
            }

            val key = TermiusApplication.getAppContext().getString(R.string.split_key)

            val config = SplitClientConfig.builder()
                .featuresRefreshRate(30)
                .connectionTimeout(3_000)
                .readTimeout(3_000)
                .build()

            Timber.d("Split user: %s", n)
            val ky = Key(n, null)
            try {
                val factory = SplitFactoryBuilder.build(key, ky, config, TermiusApplication.getAppContext())
                client = factory.client()
            } catch (c_: SplitInstantiationException) {
                Timber.d(c_)
                Logger2.logException(c_)
            }
            splitClient = client

            client?.also {
                // A client that is already ready proceeds at once instead of waiting for
                // SDK_READY.
                if (it.isReady()) {
                    Timber.d("Split isReady")
                    proceed()
                } else {
                    it.on(SplitEvent.SDK_READY, object : SplitEventTask() {
                        override fun onPostExecution(iSplitClient: SplitClient?) {}
                        override fun onPostExecutionView(iSplitClient: SplitClient?) {
                            Timber.d("SplitEvent.SDK_READY")
                            proceed()
                        }
                    })
                    // The SDK's own ready timeout also continues, so flags may not be loaded when
                    // goFurther runs.
                    it.on(SplitEvent.SDK_READY_TIMED_OUT, object : SplitEventTask() {
                        override fun onPostExecution(iSplitClient: SplitClient?) {}
                        override fun onPostExecutionView(iSplitClient: SplitClient?) {
                            Timber.d("SplitEvent.SDK_READY_TIMED_OUT")
                            proceed()
                        }
                    })
                }
            }

            // Measures only the synchronous setup above, not the wait for readiness.
            Timber.d("SplitInit time %d", System.currentTimeMillis() - timeStart)
            return
        }
        proceed()
    }
}
