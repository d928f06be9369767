/*
 * Packs three four-argument callbacks into one Function4, where kind picks the body and captured
 * is its closed-over value. Kind 0 resolves a typeface, kind 1 runs composable content under
 * change flags, and any other kind writes bounds into a ViewStructure.
 */
package unnamed

import android.graphics.Typeface
import android.view.ViewStructure

// kind selects which of the merged lambda bodies runs; captured is the single value that body closes over.
class MultiArityLambda(val kind: Int, val captured: Any?) : LambdaBase(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> {
                val family = p1 as FontFamily
                val weight = p2 as FontWeight
                val styleVal = (p3 as FontStyleValue).value
                val widthVal = (p4 as FontWidthValue).value
                val loader = captured as FontLoader
                
                val result = (loader.fontResolver as FontResolver).resolve(family, weight, styleVal, widthVal)
                // Any result that is not a FontResult is wrapped in a new FontCacheEntry linked to
                // the loader's previous cache, which becomes the loader's cache before its
                // typeface is returned.
                if (result !is FontResult) {
                    val newCached = FontCacheEntry(result, loader.cache)
                    loader.cache = newCached
                    newCached.typeface as Typeface
                } else {
                    result.typeface
                }
            }
            1 -> {
                val node = p1 as ComposeNode
                val composer = p3 as Composer
                var flags = (p4 as Number).toInt()
                // When the bits under mask 6 are clear, 4 is ORed in if the composer reports the
                // node changed and 2 otherwise, so flags 0 with a changed node becomes 4.
                flags = if ((flags and 6) == 0) flags or (if (composer.changed(node)) 4 else 2) else flags
                if (composer.shouldExecute(flags and 1, (flags and 0x83) != 130)) {
                    val content = captured as ComposableContent
                    content(node, composer, flags and 14)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val left = (p1 as Number).toInt()
                val top = (p2 as Number).toInt()
                val right = (p3 as Number).toInt()
                val bottom = (p4 as Number).toInt()
                val structure = captured as ViewStructure
                // Scroll offsets are zero and the size comes from edge differences, so left 10 and
                // right 110 give width 100.
                structure.setDimens(left, top, 0, 0, right - left, bottom - top)
            }
        }
    }
}
