/*
 * Gets a ViewModel from a ViewModelStore by string key, or creates and stores one, all under one
 * lock so concurrent callers of a retriever share the same check-then-put. A stored model of the
 * requested class is reused, and an OnRequeryFactory is notified of the reuse. A missing entry, or
 * one of another class, is replaced by a model that the factory builds.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

internal class ViewModelRetriever(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val defaultExtras: CreationExtras
) {
    private val lock = CalculateSessionLogFileChecksumUseCase()

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> retrieveViewModel(
        modelClass: KClass<T>,
        key: String = MasterPasswordDirections.getDefaultKey(modelClass)
    ): T {
        return synchronized(lock) {
            var viewModel = store[key]
            if (modelClass.isInstance(viewModel)) {
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    factory.onRequery(viewModel!!)
                }
                viewModel as T
            } else {
                // The key goes into a copy of the default extras, so defaultExtras itself is left
                // unchanged between calls.
                val extras = MutableCreationExtras(defaultExtras)
                extras[ViewModelProvider.VIEW_MODEL_KEY] = key
                viewModel = ConvertHostWithPreloadedDataUseCase.createViewModel(factory, modelClass, extras)
                store.put(key, viewModel)
                viewModel
            }
        }
    }
}
