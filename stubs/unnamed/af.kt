// Stand-in for Compose's BringIntoViewRequester (library piece ScanCoroutine calls): a() asks the view to show the rect.
package unnamed

import android.graphics.Rect
import android.view.View
import kotlin.coroutines.Continuation

class af(private val view: View) {
    fun a(rect: w31, @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>): Any? {
        view.requestRectangleOnScreen(
            Rect(rect.left.toInt(), rect.top.toInt(), Math.ceil(rect.right.toDouble()).toInt(), Math.ceil(rect.bottom.toDouble()).toInt()),
        )
        return Unit
    }
}
