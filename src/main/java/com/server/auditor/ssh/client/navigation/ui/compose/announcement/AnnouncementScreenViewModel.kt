package com.server.auditor.ssh.client.navigation.ui.compose.announcement

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The feature announcement dialog's state: the stage of its opening animation (0 before it starts,
 * 3 once the pages and buttons show) and the page being viewed, which the dialog reports when it
 * closes.
 */
class AnnouncementScreenViewModel : ViewModel() {

    private val _animationStage = MutableStateFlow(0)
    val animationStage: StateFlow<Int> = _animationStage.asStateFlow()

    var currentPage: Int = 0
        private set

    fun updateAnimationStage(stage: Int) {
        _animationStage.value = stage
    }

    fun updateCurrentPage(page: Int) {
        currentPage = page
    }
}
