// Stand-in for androidx.lifecycle.AndroidViewModel (library piece; it ships only in an AAR): a ViewModel holding the Application.
package androidx.lifecycle

import android.app.Application

open class AndroidViewModel(private val application: Application) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    open fun <T : Application> getApplication(): T = application as T
}
