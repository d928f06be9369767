// Stand-in for a Compose input method session on a View (library piece ScanCoroutine calls): the view, the request and the input method manager it serves.
package unnamed

import android.view.View

class TextInputMethodSession(@JvmField val view: View, @JvmField val request: PlatformTextInputRequest, @JvmField val inputMethods: InputMethodManagerImpl)
