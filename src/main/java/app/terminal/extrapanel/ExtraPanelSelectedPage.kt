package app.terminal.extrapanel

/** The slide of the panel last shown, as the side panel opens it. */
val ExtraPanelState.selectedPage: Int get() = pageIndex
