/*
 * Shows a lock screen whose progress bar, countdown text and description are set from outside
 * through the PinStorageCallbacks methods. Once its view exists, the fragment hands itself to the
 * activity-scoped PinScreenViewModel, which calls those setters, and each setter runs its view
 * update inside launchWhenStarted.
 */
package app.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.applock.PinStorageCallbacks
import lifecycle.launchWhenStarted
import app.ui.binding.TimedLockFragmentBinding
import com.server.auditor.ssh.client.pincode.PinScreenViewModel

class PinFragment : Fragment(), PinStorageCallbacks {

    /**
     * Scoped to the host activity, so the same view model instance outlives this fragment's view.
     */
    private val viewModel: PinScreenViewModel by activityViewModels()

    private var binding: TimedLockFragmentBinding? = null
    /**
     * Throws when read while binding is null, which is the case before onCreateView and after
     * onDestroyView.
     */
    private val requireBinding: TimedLockFragmentBinding
        get() = binding ?: throw IllegalStateException()

    override fun setAttempts(attempts: Int) {
        launchWhenStarted {
            // Attempts sets the bar's scale and setPinLength fills it, so attempts 5 with
            // pinLength 3 shows 3 of 5.
            requireBinding.remainProgress.max = attempts
        }
    }

    override fun setPinLength(pinLength: Int) {
        launchWhenStarted {
            requireBinding.remainProgress.progress = pinLength
        }
    }

    override fun setLockTime(lockTime: Long) {
        launchWhenStarted {
            requireBinding.remainText.text = lockTime.toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = TimedLockFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no view references; a setter body that runs after this
        // throws in requireBinding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens only once the binding exists, since the setters it leads to read
        // requireBinding.
        viewModel.updateFragmentView(this@PinFragment)
    }

    override fun setStorageKey(message: String) {
        launchWhenStarted {
            requireBinding.description.text = message
        }
    }
}
