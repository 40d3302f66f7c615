package app.viewmodel

import kotlin.reflect.KClass

/** The store key of a view model class when the caller gives none. */
internal object MasterPasswordDirections {

    fun getDefaultKey(modelClass: KClass<*>): String {
        val canonicalName = requireNotNull(modelClass.qualifiedName) {
            "Local and anonymous classes can not be ViewModels"
        }
        return "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
    }
}
