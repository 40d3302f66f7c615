package app.di

/**
 * The navigation state the program keeps for the signed-in account, which the logout clears so no
 * screen of the old account opens. No built screen keeps any yet, so there is nothing to drop.
 */
class NavigationController {

    fun clear() {
    }
}
