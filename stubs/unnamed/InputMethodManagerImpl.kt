// Stand-in for Compose's InputMethodManager wrapper for a View (library piece ScanCoroutine calls).
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class InputMethodManagerImpl(private val view: View) {
    fun showSoftInput() {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.showSoftInput(view, 0)
    }
}
