/*
 * Draws the pattern-lock screen and acts as the PinLockView that the activity-wide
 * PinScreenViewModel drives. Once onViewCreated registers the fragment through updateFragmentView,
 * the view model calls the override methods to change texts, visibility and the lock image
 * position, and each one does its view work inside launchWhenStarted, reaching the views through
 * requireBinding. Input flows the other way: clearInput attaches click and pattern listeners that
 * forward every event to the view model. The lock image moves between two anchors, center_anchor
 * and animated_image_ghost, by swapping ConstraintSets under transitions. showSuccess and
 * showCancelled chain frame playback, scaling and movement, then report completion through
 * onLockImageMovedToTop or onLockImageMovedToCenter.
 */
package app.auth

import android.animation.Animator
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.applock.PinLockView
import app.applock.ActivityTransitionKt.areAnimationsEnabled
import app.ui.binding.PatternLockScreenBinding
import lifecycle.launchWhenStarted
import app.utils.getResourceFloat
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.pincode.PinScreenViewModel
import com.server.auditor.ssh.client.pincode.pattern.widget.LockPatternView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PatternUnlockFragment : Fragment(), PinLockView {

    /**
     * activityViewModels returns the instance owned by the host activity, so this fragment shares
     * one PinScreenViewModel with anything else in that activity that asks for it.
     */
    private val viewModel: PinScreenViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view tree while
     * it has no view; read it only through requireBinding.
     */
    private var binding: PatternLockScreenBinding? = null

    /**
     * Scale the lock image has at the top position; lazy because resources are needed, and it is
     * first read in showKeyboard, showSuccess or showCancelled, all after the view exists.
     */
    private val minImageScale by lazy {
        resources.getResourceFloat(
            R.dimen.unlock_your_termius_animated_lock_image_min_scale
        )
    }

    /**
     * One duration shared by the ChangeBounds moves and by the delay in showSuccess, so that delay
     * ends when the move to the top does.
     */
    private val movementDuration: Long by lazy {
        resources.getInteger(R.integer.lock_movement_animation_duration).toLong()
    }

    /**
     * Coroutine that waits out the move to the top in showSuccess; it is cancelled before a new
     * one starts, so a repeated showSuccess replaces the pending report instead of adding a second
     * one.
     */
    private var contentJob: Job? = null

    override fun setPattern(enabled: Boolean) {
        launchWhenStarted {
            // isInvisible keeps the action bar's layout space, unlike the isGone calls elsewhere,
            // so hiding it does not shift the views below.
            requireBinding().actionBar.root.isInvisible = !enabled
        }
    }

    override fun setPatternDisplayMode(displayMode: LockPatternView.DisplayMode) {
        launchWhenStarted {
            requireBinding().lockPatternView.displayMode = displayMode
        }
    }

    override fun setFingerprint(enabled: Boolean) {
        launchWhenStarted {
            // beginDelayedTransition must come before the visibility change so the resulting
            // layout change inside contentContainer is animated; isGone lets the other views take
            // up the freed space.
            TransitionManager.beginDelayedTransition(requireBinding().contentContainer)
            requireBinding().title.isGone = !enabled
        }
    }

    override fun setPinEnabled(enabled: Boolean) {
        launchWhenStarted {
            TransitionManager.beginDelayedTransition(requireBinding().contentContainer)
            requireBinding().continueButton.isGone = !enabled

        }
    }

    override fun setBiometricEnabled(enabled: Boolean) {
        launchWhenStarted {
            requireBinding().continueButton.isEnabled = enabled
        }
    }

    /**
     * Re-attaches the cancel, pattern and confirm listeners; setupPatternListener also re-reads
     * the haptic setting and re-applies the pattern view's current pattern.
     */
    override fun clearInput() {
        launchWhenStarted {
            setupCancelButton()
            setupPatternListener()
            setupConfirmButtons()
        }
    }

    override fun showKeyboard() {
        // Jumps straight to the end state that showSuccess animates toward: minImageScale,
        // progress 1f and the image pinned to animated_image_ghost, with no transition.
        launchWhenStarted {
            // Show the lock image scaled down at the top position
            requireBinding().animatedImage.scaleX = minImageScale
            requireBinding().animatedImage.scaleY = minImageScale
            requireBinding().animatedImage.progress = 1f
            val contentLayout = requireBinding().contentContainer
            buildGhostConstraints(contentLayout).applyTo(contentLayout)
        }
    }

    override fun showBiometricPrompt() {
        launchWhenStarted {
            requireBinding().title.text = getString(R.string.alp_42447968_msg_pattern_recorded)
        }
    }

    /**
     * Runs the reverse of showSuccess: a sequential set first fades the listed views, then moves
     * the image back to center_anchor; only when that move ends does the image grow to scale 1,
     * play the lock animation and notify onLockImageMovedToCenter.
     */
    override fun showCancelled() {
        launchWhenStarted {
            val contentLayout = requireBinding().contentContainer
            val centerScheme = buildCenterConstraints(contentLayout)
            val transitionSet = TransitionSet().apply {
                ordering = TransitionSet.ORDERING_SEQUENTIAL
                addTransition(Fade().apply {
                    addTarget(requireBinding().actionBar.root)
                    addTarget(requireBinding().title)
                    addTarget(requireBinding().lockPatternView)
                    addTarget(requireBinding().errorMessage)
                    addTarget(requireBinding().continueButton)
                    addTarget(requireBinding().unlockWithMasterPasswordButton)
                })
                addTransition(ChangeBounds().apply {
                    duration = movementDuration
                    interpolator = AccelerateDecelerateInterpolator()
                    addListener(object : Transition.TransitionListener {
                        override fun onTransitionStart(transition: Transition) {
                            //do nothing
                        }

                        // Only onTransitionEnd continues the chain, so if the move is cancelled
                        // instead, onLockImageMovedToCenter is not called from here.
                        override fun onTransitionEnd(transition: Transition) {
                            animateScale(1f) {
                                playLockAnimation {
                                    viewModel.onLockImageMovedToCenter()
                                }
                            }
                        }

                        override fun onTransitionCancel(transition: Transition) {
                            //do nothing
                        }

                        override fun onTransitionPause(transition: Transition) {
                            //do nothing
                        }

                        override fun onTransitionResume(transition: Transition) {
                            //do nothing
                        }
                    })
                })
            }

            // endTransitions jumps any transition still running on contentContainer, such as the
            // move started by showSuccess, to its end, so the new set starts from settled
            // positions.
            TransitionManager.endTransitions(contentLayout)
            TransitionManager.beginDelayedTransition(contentLayout, transitionSet)
            centerScheme.applyTo(contentLayout)
        }
    }

    override fun showLockedState() {
        launchWhenStarted {
            requireBinding().title.text = getString(R.string.alp_42447968_msg_release_finger_when_done)
        }
    }

    override fun showUnlockedState() {
        launchWhenStarted {
            requireBinding().title.text = getString(R.string.please_enter_your_pattern)
        }
    }

    override fun showLockError() {
        launchWhenStarted {
            requireBinding().title.text = getString(R.string.alp_42447968_msg_draw_an_unlock_pattern)
        }
    }

    override fun resetLockState() {
        launchWhenStarted {
            requireBinding().title.text = getString(R.string.alp_42447968_msg_your_new_unlock_pattern)
        }
    }

    override fun showLoading() {
        launchWhenStarted {
            // Pattern input stays disabled until finishUnlock enables it again.
            requireBinding().lockPatternView.isEnabled = false
        }
    }

    override fun hideProgress() {
        launchWhenStarted {
            requireBinding().title.text =
                getString(R.string.alp_42447968_msg_redraw_pattern_to_confirm)
        }
    }

    /**
     * The chain is lock animation, then shrinking to minImageScale, then a ChangeBounds move to
     * animated_image_ghost; arrival is reported by a timed coroutine, not a transition listener.
     */
    override fun showSuccess() {
        launchWhenStarted {

            playLockAnimation {
                animateScale(minImageScale) {
                    //move image to top
                    val contentLayout = requireBinding().contentContainer
                    val topScheme = buildGhostConstraints(contentLayout)
                    //wait to end transition and call listener to next step of animation
                    contentJob?.cancel()
                    contentJob = lifecycleScope.launch {
                        // When areAnimationsEnabled returns false no wait happens and arrival is
                        // reported at once.
                        if (areAnimationsEnabled(this@PatternUnlockFragment)) {
                            delay(movementDuration)
                        }

                        //call only when in resumed state
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            viewModel.onLockImageMovedToTop()
                        }
                    }
                    TransitionManager.beginDelayedTransition(contentLayout, ChangeBounds().apply {
                        duration = movementDuration
                        interpolator = AccelerateDecelerateInterpolator()
                    })
                    topScheme.applyTo(contentLayout)
                }
            }
        }
    }

    override fun showMessage(message: String?) {
        launchWhenStarted {
            TransitionManager.beginDelayedTransition(requireBinding().contentContainer)
            requireBinding().errorMessage.text = message
            // A null or blank message hides the error text; isInvisible keeps its space, so the
            // views around it do not jump as errors come and go.
            requireBinding().errorMessage.isInvisible = message.isNullOrBlank()
        }
    }

    override fun hideError() {
        launchWhenStarted {
            // Resets the image to full scale, progress 0 and center_anchor without a transition,
            // the state from which playLockAnimation plays forwards.
            requireBinding().animatedImage.scaleX = 1f
            requireBinding().animatedImage.scaleY = 1f
            requireBinding().animatedImage.progress = 0f

            val constraintLayout = requireBinding().contentContainer
            val centerConstraint = buildCenterConstraints(constraintLayout)
            centerConstraint.applyTo(constraintLayout)
        }
    }

    override fun finishUnlock() {
        launchWhenStarted {
            // Clears the drawn cells and re-enables input that showLoading disabled.
            requireBinding().lockPatternView.clearPattern()
            requireBinding().lockPatternView.isEnabled = true
        }
    }

    override fun setAttemptsLeft(attemptsLeft: Int) {
        launchWhenStarted {
            // The count is converted to text so it is shown as a number, not looked up as a
            // string resource id.
            requireBinding().continueButton.setText(attemptsLeft.toString())
        }
    }

    override fun setRetryEnabled(enabled: Boolean) {
        launchWhenStarted {
            TransitionManager.beginDelayedTransition(requireBinding().contentContainer)
            requireBinding().lockPatternView.isVisible = enabled
        }
    }

    override fun setLoading(enabled: Boolean) {
        launchWhenStarted {
            requireBinding().unlockWithMasterPasswordButton.isVisible = enabled
        }
    }

    /*
    * Animate the image scale and call the given block after the animation ends
    * */
    private fun animateScale(scale: Float, block: () -> Unit) {
        // OvershootInterpolator makes the image pass the target scale briefly before settling;
        // withEndAction runs only when the animation ends normally, and the block then goes
        // through launchWhenStarted like the other view updates.
        requireBinding().animatedImage.animate()
            .setInterpolator(OvershootInterpolator())
            .scaleX(scale)
            .scaleY(scale)

            .withEndAction {
                launchWhenStarted {
                    block()
                }
            }
            .start()
    }

    // Applies the status bar and navigation bar insets as top and bottom padding
    private fun setupInsets() {

        // Pads the root with the status bar height on top and the navigation bar height at the
        // bottom, e.g. 24 px and 48 px give top 24 and bottom 48, leaving left and right as they
        // were; the insets are returned unconsumed so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(requireBinding().root) { view, insets ->

            val statusBarInset =
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val bottomInset =
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            view.updatePadding(
                top = statusBarInset,
                bottom = bottomInset
            )

            insets
        }
    }

    private fun requireBinding(): PatternLockScreenBinding {
        // Throws IllegalStateException, with no message, when called before onCreateView or after
        // onDestroyView, including from listeners or animation ends that arrive late.
        return binding ?: throw IllegalStateException()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = PatternLockScreenBinding.inflate(inflater, container, false)
        setupInsets()
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any PinLockView call whose block reaches requireBinding throws until a new
        // view is created.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers only after the view exists, so the view model's first calls find a binding.
        viewModel.updateFragmentView(this)
    }

    /*
    * This function adds the click action to the cancel button
    * */
    private fun setupCancelButton() {
        requireBinding().actionBar.actionBarBackButton.setOnClickListener {
            viewModel.onPatternCancelButtonClick()
        }
    }

    /*
    * This function adds click actions to the confirm and master password buttons
    * */
    private fun setupConfirmButtons() {
        requireBinding().continueButton.setOnClickListener {
            viewModel.onPatternConfirmButtonClick()
        }

        requireBinding().unlockWithMasterPasswordButton.setOnClickListener {
            viewModel.onUnlockWithMasterPasswordClick()
        }
    }

    /*
    * This function adds the pattern listener and applies the system haptic feedback setting
    * */
    private fun setupPatternListener() {
        // A missing activity, a missing resolver or any exception while reading the system setting
        // gives 0, which turns tactile feedback off; a stored 1 turns it on.
        val feedbackEnabled = try {
            activity?.contentResolver?.let { resolver ->
                Settings.System.getInt(resolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 0)
            } ?: 0
        } catch (e: Throwable) {
            0
        }
        requireBinding().lockPatternView.isTactileFeedbackEnabled = feedbackEnabled != 0
        // Each callback forwards the event unchanged to the matching view model method, passing
        // the cell lists as given.
        requireBinding().lockPatternView.setOnPatternListener(object :
            LockPatternView.OnPatternListener {
            override fun onPatternStart() {
                viewModel.onPatternStart()
            }

            override fun onPatternCleared() {
                viewModel.onPatternCleared()
            }

            override fun onPatternCellAdded(pattern: List<LockPatternView.Cell>) {
                viewModel.onPatternCellAdded(pattern)
            }

            override fun onPatternDetected(pattern: List<LockPatternView.Cell>) {
                viewModel.onPatternDetected(pattern)
            }
        })

        // Re-apply the current pattern with the current display mode
        requireBinding().lockPatternView.apply {
            setPattern(displayMode, pattern)
        }

    }

    private fun playLockAnimation(onEnd: () -> Unit) {
        // The direction depends only on progress: at progress 0 it plays forwards, at any other
        // progress backwards. For example, after hideError (progress 0, forward speed) nothing is
        // flipped and it plays forwards; after showKeyboard (progress 1, forward speed) the speed
        // is reversed and it plays back toward 0.
        val playForwards = requireBinding().animatedImage.speed >= 0f
        if (playForwards && requireBinding().animatedImage.progress != 0f ||
            !playForwards && requireBinding().animatedImage.progress == 0f
        ) {
            requireBinding().animatedImage.reverseAnimationSpeed()
        }

        requireBinding().animatedImage.resumeAnimation()
        // A new listener is added on every call and removes itself when its playback ends, so
        // earlier onEnd blocks do not fire again on a later playback.
        requireBinding().animatedImage.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                //do nothing
            }

            override fun onAnimationEnd(animation: Animator) {
                animation.removeListener(this)
                launchWhenStarted {
                    onEnd()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                //do nothing
            }

            override fun onAnimationRepeat(animation: Animator) {
                //do nothing
            }
        })
        // Forward playback stops at MAX_ANIMATION_FRAME instead of the last frame of the
        // animation.
        requireBinding().animatedImage.setMaxFrame(MAX_ANIMATION_FRAME)
        requireBinding().animatedImage.playAnimation()
    }


    private fun buildCenterConstraints(constraintLayout: ConstraintLayout): ConstraintSet {
        // Cloning first keeps every other constraint of the layout; only animated_image's top and
        // bottom are re-linked, to center_anchor's top and bottom with margin 0, which centers the
        // image vertically on that anchor.
        return ConstraintSet().apply {
            clone(constraintLayout)
            connect(
                R.id.animated_image,
                ConstraintSet.TOP,
                R.id.center_anchor,
                ConstraintSet.TOP,
                0
            )
            connect(
                R.id.animated_image,
                ConstraintSet.BOTTOM,
                R.id.center_anchor,
                ConstraintSet.BOTTOM,
                0
            )
        }
    }

    private fun buildGhostConstraints(constraintLayout: ConstraintLayout): ConstraintSet {
        // Same approach as buildCenterConstraints but aligned to animated_image_ghost, the top
        // position used by showKeyboard and showSuccess.
        return ConstraintSet().apply {
            clone(constraintLayout)
            connect(
                R.id.animated_image,
                ConstraintSet.TOP,
                R.id.animated_image_ghost,
                ConstraintSet.TOP,
                0
            )
            connect(
                R.id.animated_image,
                ConstraintSet.BOTTOM,
                R.id.animated_image_ghost,
                ConstraintSet.BOTTOM,
                0
            )
        }
    }

    companion object {
        /**
         * The frame that playLockAnimation caps forward playback at through setMaxFrame.
         */
        const val MAX_ANIMATION_FRAME = 25
    }
}
