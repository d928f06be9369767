// Stand-in for androidx.lifecycle's viewModelScope under a renamed name (library piece the decompiled code calls).
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

object ViewModels {
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = ViewModelScopes.scopeOf(viewModel)
}
