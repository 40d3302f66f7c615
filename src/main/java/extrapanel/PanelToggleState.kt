package extrapanel

/** The toggle state of the extra panel's modifier keys and scroll lock, as the side panel names it. */
typealias PanelToggleState = app.terminal.extrapanel.PanelToggleState
