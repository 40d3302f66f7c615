/*
 * Shows a PIN entry screen with an animated lock image and is driven by a view model shared with
 * the activity. In onViewCreated the fragment hands itself to the view model as a LockScreenView,
 * and the view model then calls its methods; each of those wraps its view work in
 * launchWhenStarted. PIN edits, back presses and master password clicks go back to the view model.
 * showSuccess plays the lock animation forward, shrinks the image to minScale, slides it onto the
 * ghost anchor and then reports onLockImageMovedToTop. showCancelled runs the reverse path and
 * reports onLockImageMovedToCenter, while hideError and showKeyboard jump straight to the center
 * or top state.
 */
package app.applock

import android.animation.Animator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.binding.PinCodeFragmentLayoutBinding
import app.utils.getResourceFloat
import app.applock.ActivityTransitionKt.areAnimationsEnabled
import app.utils.FocusUtils
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.pincode.PinScreenViewModel
import insets.WindowInsetsBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lifecycle.launchWhenStarted
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class PinLockFragment : Fragment(), LockScreenView {

    private val viewModel: PinScreenViewModel by activityViewModels()

    /**
     * Read lazily from resources on first use, so the fragment must be attached by then;
     * showSuccess shrinks the lock to this scale and showKeyboard sets it directly.
     */
    private val minScale: Float by lazy {
        resources.getResourceFloat(
            R.dimen.unlock_your_termius_animated_lock_image_min_scale
        )
    }

    /**
     * Shared by the ChangeBounds moves and by the delay in showSuccess, so the view model is told
     * about the move only once the slide has had time to finish.
     */
    private val animationDuration: Long by lazy {
        resources.getInteger(R.integer.lock_movement_animation_duration).toLong()
    }

    private var _binding: PinCodeFragmentLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any use outside that window throws
     * IllegalStateException.
     */
    private val binding: PinCodeFragmentLayoutBinding
        get() = _binding ?: throw IllegalStateException()
    /**
     * Holds the delayed notify step of the latest showSuccess run, so a repeated call can cancel
     * the earlier one before starting its own.
     */
    private lateinit var movingAnimationJob: Job

    private fun bindListeners() {
        binding.actionBar.backButton.setOnClickListener { viewModel.onBackPressed() }
        binding.pinEntryEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Fires on every edit, including the clear done by resetPattern, and a null Editable
            // is sent as an empty string, so the view model always gets the full current text.
            override fun afterTextChanged(s: Editable?) = viewModel.onPinCodeEntered(s?.toString().orEmpty())
        })
        binding.unlockWithMasterPasswordButton.setOnClickListener { viewModel.onUnlockWithMasterPasswordClick() }

    }

    override fun setPinLength(size: Int) {
        launchWhenStarted {
            binding.pinEntryEditText.setNumberOfPins(size)
        }
    }

    private fun runLockAnimation(endBlock: () -> Unit) {
        launchWhenStarted {
            binding.animatedImage.apply {
                // Picks the direction from the current state: at progress 0 the image plays
                // forward, and at any other progress it plays backward. For example, after a
                // success run stops at frame 25 with positive speed, the next call reverses the
                // speed so the image plays back toward 0.
                if (speed >= 0f && progress != 0f || speed < 0f && progress == 0f) {
                    reverseAnimationSpeed()
                }
                resumeAnimation()
                // A new listener is added on every call and removes itself when its run ends, so
                // endBlock callbacks from earlier runs do not fire again when a later run ends.
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        animation.removeListener(this)
                        endBlock.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                // Caps playback at frame 25, so a forward run stops there rather than at the
                // clip's end.
                setMaxFrame(25)
                playAnimation()
            }
        }
    }

    /**
     * Clones the container's current constraints and pins only the lock image's top and bottom to
     * center_anchor. Nothing is applied here; callers apply the set, either at once or inside a
     * delayed transition so the change animates.
     */
    private fun buildCenterConstraints(constraintLayout: ConstraintLayout): ConstraintSet {
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.connect(
            R.id.animated_image,
            ConstraintSet.TOP,
            R.id.center_anchor,
            ConstraintSet.TOP,
            0
        )
        constraintSet.connect(
            R.id.animated_image,
            ConstraintSet.BOTTOM,
            R.id.center_anchor,
            ConstraintSet.BOTTOM,
            0
        )
        return constraintSet
    }

    /**
     * Same as buildCenterConstraints, but pins the image to animated_image_ghost, the position it
     * moves to after success.
     */
    private fun buildGhostConstraints(constraintLayout: ConstraintLayout): ConstraintSet {
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.connect(
            R.id.animated_image,
            ConstraintSet.TOP,
            R.id.animated_image_ghost,
            ConstraintSet.TOP,
            0
        )
        constraintSet.connect(
            R.id.animated_image,
            ConstraintSet.BOTTOM,
            R.id.animated_image_ghost,
            ConstraintSet.BOTTOM,
            0
        )
        return constraintSet
    }

    /**
     * Scale defaults to 1 so the cancel path restores full size; the overshoot interpolator
     * briefly passes the target before it settles, and endBlock runs when the animation ends.
     */
    private fun animateLockImageScale(resultScale: Float = 1f, endBlock: () -> Unit) {
        launchWhenStarted {
            binding.animatedImage.animate()
                .setInterpolator(OvershootInterpolator())
                .scaleX(resultScale)
                .scaleY(resultScale)
                .withEndAction { endBlock.invoke() }
                .start()
        }
    }

    private fun beginTransition() {
        // Installs the insets listener on the root before it is returned, covering both system
        // bars and the keyboard.
        val insetsListener = WindowInsetsBuilder(WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime())
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, insetsListener)
    }

    /**
     * Puts the lock back into its start state at once, with no animation: full scale, first frame,
     * centered.
     */
    override fun hideError() {
        launchWhenStarted {
            binding.animatedImage.apply {
                scaleX = 1f
                scaleY = 1f
                progress = 0f
            }
            buildCenterConstraints(binding.contentContainer).applyTo(binding.contentContainer)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created before beginTransition runs because that method reads
        // binding.root.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = PinCodeFragmentLayoutBinding.inflate(inflater, container, false)
        beginTransition()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setPatternEnabled(isEnabled: Boolean) {
        launchWhenStarted {
            binding.actionBar.root.isInvisible = !isEnabled
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound before the view model gets this fragment, so callbacks it triggers
        // find the views wired up.
        bindListeners()
        viewModel.updateFragmentView(this)
    }

    override fun setFingerprintEnabled(isEnable: Boolean) {
        launchWhenStarted {
            TransitionManager.a(binding.contentContainer)

            binding.title.isVisible = isEnable
        }
    }

    override fun onDismiss() {
        launchWhenStarted {
            FocusUtils.hideKeyboard(binding.pinEntryEditText)
        }
    }

    override fun showBiometricButton() {
        launchWhenStarted {
            binding.title.setText(R.string.please_enter_your_pin_code)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        launchWhenStarted {
            binding.unlockWithMasterPasswordButton.isVisible = isLoading
        }
    }

    override fun hideView() {
        launchWhenStarted {
            FocusUtils.showKeyboardWhenFocused(binding.pinEntryEditText)
        }
    }

    override fun showSuccess() {
        // Runs three steps in a chain, each started from the previous step's end callback: play
        // the lock animation, shrink it to minScale, then slide it to the ghost position.
        launchWhenStarted {
            runLockAnimation {
                animateLockImageScale(minScale) {
                    launchWhenStarted {
                        val ghostConstraints = buildGhostConstraints(binding.contentContainer)

                        // A lateinit field throws if read before assignment, so the first call
                        // skips the cancel.
                        if (::movingAnimationJob.isInitialized) {
                            movingAnimationJob.cancel()
                        }

                        movingAnimationJob = lifecycleScope.launch {
                            // When animations are off, the wait is skipped and the view model is
                            // told right away.
                            if (areAnimationsEnabled(this@PinLockFragment)) {
                                delay(animationDuration) // wait for animation
                            }

                            // The view model is told only if the fragment is still resumed once
                            // the wait ends, so a screen that has been left does not advance the
                            // flow.
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                viewModel.onLockImageMovedToTop()
                            }
                        }

                        val transaction = ChangeBounds().apply {
                            duration = animationDuration
                            interpolator = AccelerateDecelerateInterpolator()
                        }
                        // The delayed transition has to start before the constraints are applied,
                        // so ChangeBounds can capture the old bounds and animate to the new ones.
                        TransitionManager.beginDelayedTransition(binding.contentContainer, transaction)
                        ghostConstraints.applyTo(binding.contentContainer)
                    }
                }
            }
        }
    }

    override fun showCancelled() {
        launchWhenStarted {
            buildCenterConstraints(binding.contentContainer).apply {
                TransitionSet().apply {
                    // Sequential ordering makes the fade of the form views finish before the lock
                    // starts to move back to center.
                    ordering = TransitionSet.ORDERING_SEQUENTIAL

                    addTransition(Fade().apply {
                        addTarget(binding.actionBar.root)
                        addTarget(binding.title)
                        addTarget(binding.pinEntryEditText)
                        addTarget(binding.errorMessage)
                        addTarget(binding.unlockWithMasterPasswordButton)
                    })

                    addTransition(ChangeBounds().apply {
                        duration = animationDuration
                        interpolator = AccelerateDecelerateInterpolator()
                        addListener(object : Transition.TransitionListener {
                            override fun onTransitionEnd(transition: Transition) {
                                // After the move, the lock grows back to scale 1, plays its
                                // animation back in the reverse direction chosen in
                                // runLockAnimation, and only then is the view model told the image
                                // is centered.
                                animateLockImageScale {
                                    runLockAnimation {
                                        viewModel.onLockImageMovedToCenter()
                                    }
                                }
                            }

                            override fun onTransitionStart(transition: Transition) {}
                            override fun onTransitionCancel(transition: Transition) {}
                            override fun onTransitionPause(transition: Transition) {}
                            override fun onTransitionResume(transition: Transition) {}
                        })
                    })
                }.also {
                    // Ending any running transition first, such as an unfinished success slide,
                    // lets the new transition start from settled bounds.
                    TransitionManager.endTransitions(binding.contentContainer)
                    TransitionManager.beginDelayedTransition(binding.contentContainer, it)
                    applyTo(binding.contentContainer)
                }
            }
        }
    }

    override fun showPatternView() {
        launchWhenStarted {
            binding.title.setText(R.string.repeat_pin_code)
        }
    }

    /**
     * Jumps straight to the end state of showSuccess: minimum scale, last progress and ghost
     * position, all without animation.
     */
    override fun showKeyboard() {
        launchWhenStarted {
            binding.animatedImage.apply {
                scaleX = minScale
                scaleY = minScale
                progress = 1f
            }
            buildGhostConstraints(binding.contentContainer).applyTo(binding.contentContainer)
        }
    }

    override fun showPinView() {
        launchWhenStarted {
            binding.title.setText(R.string.set_pin_code)
        }
    }

    override fun resetPattern() {
        launchWhenStarted {
            binding.pinEntryEditText.text = null
        }
    }

    override fun setCancelVisible(isEnable: Boolean) {
        launchWhenStarted {
            TransitionManager.a(binding.contentContainer)

            binding.pinEntryEditText.isVisible = isEnable
        }
    }

    override fun showMessage(text: String?) {
        launchWhenStarted {
            TransitionManager.a(binding.contentContainer)

            binding.errorMessage.text = text
            // Invisible rather than gone, so showing or clearing a message leaves the layout where
            // it is.
            binding.errorMessage.isInvisible = text.isNullOrBlank()
        }
    }

    companion object
}
