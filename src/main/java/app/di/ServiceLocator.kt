package app.di

import android.content.Context

/**
 * The service locator: the program's shared services, created once from the application context
 * when the Application starts. Java callers reach them through [instance] or the static getters.
 */
object ServiceLocator {

    @JvmField
    val instance: ServiceLocator = this

    private lateinit var appContext: Context

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }
}
