/*
 * Passes the tablet-layout flag to the helper's tablet-layout property updater.
 */
package com.valmenex.termius.libtermius.wrappers

fun updateIsTabletLayout(helper: TerminalSessionHelper, isTabletLayout: Boolean) {
    helper.updateIsTabletAvoProperty.update(isTabletLayout)
}
