package extrapanel

import app.terminal.extrapanel.ExtraPanelState2

/** The toggle state of the extra panel's modifier keys and scroll lock, as the side panel names it. */
typealias PanelToggleState = ExtraPanelState2
