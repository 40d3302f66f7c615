/*
 * Extension helpers launch a coroutine in the owner's lifecycleScope that runs the block each time
 * the lifecycle reaches CREATED or STARTED and cancels it when the state drops below. Cancelling
 * the returned Job ends the repetition.
 */
package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun LifecycleOwner.launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job {
    return lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }
}

fun LifecycleOwner.launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job {
    return lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}

/**
 * launchWhenStarted on the given owner.
 */
@JvmName("launchWhenStartedOn")
fun launchWhenStarted(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
    owner.launchWhenStarted(block)
