package core

import app.di.ServiceLocator
import kotlinx.serialization.json.Json

/** The app's JSON settings, as the snippet editor asks for them. */
object JsonConfig {
    fun createJson(): Json = ServiceLocator.instance.provideJson()
}
