package pickers

/** The vault picker's arguments, as the SSH config editor's presenter names them. */
typealias AuthType = app.calteto.CalteToData
