package com.server.auditor.ssh.client.ui.auth.welcome.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.ui.auth.welcome.data.WelcomeIntroStages
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The welcome intro: the animation's stage and the progress it reached (a recreated screen resumes
 * from there), and "get started", which fades the intro out and goes on to the sign-up chooser once.
 */
class WelcomeIntroViewModel : ViewModel() {

    /** What the intro hands the sign-up chooser: its one choice, to get started. */
    data object SignUpChoice

    class NavigateToSignUpChooserScreen(val signUpChoice: SignUpChoice)

    private val _animationStage = MutableStateFlow<WelcomeIntroStages>(WelcomeIntroStages.Initial)
    val animationStage: StateFlow<WelcomeIntroStages> = _animationStage.asStateFlow()

    private val _lottieAnimationMinProgress = MutableStateFlow(0f)
    val lottieAnimationMinProgress: StateFlow<Float> = _lottieAnimationMinProgress.asStateFlow()

    private val navigationChannel = Channel<NavigateToSignUpChooserScreen>()
    val navigateToSignUpChooserScreenEvent: Flow<NavigateToSignUpChooserScreen> = navigationChannel.receiveAsFlow()

    fun updateAnimationStage(stage: WelcomeIntroStages) {
        if (_animationStage.value == WelcomeIntroStages.Exiting) return
        _animationStage.value = stage
    }

    fun onLottieAnimationFinished(progress: Float) {
        _lottieAnimationMinProgress.value = progress
    }

    fun onGetStartedClicked() {
        if (_animationStage.value == WelcomeIntroStages.Exiting) return
        _animationStage.value = WelcomeIntroStages.Exiting
        viewModelScope.launch { navigationChannel.send(NavigateToSignUpChooserScreen(SignUpChoice)) }
    }
}
