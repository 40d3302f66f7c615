package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** Creates a view model through the factory, with the extras that carry its store key. */
internal object ConvertHostWithPreloadedDataUseCase {

    fun <T : ViewModel> createViewModel(
        factory: ViewModelProvider.Factory,
        modelClass: KClass<T>,
        extras: CreationExtras
    ): T = factory.create(modelClass, extras)
}
