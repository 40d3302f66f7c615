package app.snippets2

/** The screen's back while the list shows a package: the list goes back to the root. */
internal fun SnippetsFragment.navigateBack() {
    getViewModel().updateCurrentPackage(-1L)
}
