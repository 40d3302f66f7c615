package com.valmenex.termius.libtermius.wrappers.sftp

import textinput.EmailFieldValue

/**
 * Either no filter applies, or one query value filters the entries.
 */
sealed interface FilterState {

    data object NoFilter : FilterState

    data class FilterQuery(val query: EmailFieldValue) : FilterState
}
