/*
 * Either no filter, or a query kept as a Compose text field value with its selection.
 */
package com.valmenex.termius.libtermius.wrappers.sftp

import androidx.compose.ui.text.input.TextFieldValue

sealed interface FilterState {

    data object NoFilter : FilterState

    data class FilterQuery(val query: TextFieldValue) : FilterState
}
