package app.utils

/**
 * Told by the list menus' controllers (MenuHelper, VaultMenuController) once the contextual menu's
 * items are shown or hidden for the selection, so the screen can show the menu.
 */
fun interface MenuUpdateCallback {
    fun onUpdated()
}
