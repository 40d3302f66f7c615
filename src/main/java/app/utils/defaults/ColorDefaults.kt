package app.utils.defaults

/**
 * Defaults the search fields fall back to. (Its callers import it as app.utils.ColorDefaults, the
 * JVM name of app/utils/ColorDefaults.kt's functions, so it lives in a package of its own.)
 */
object ColorDefaults {

    /** The query of a search that is closed: empty, so every item matches. */
    fun defaultQuery(): String = ""

    /** The label of the snippets' root, which is no package: empty. */
    fun defaultLabel(): String = ""
}
