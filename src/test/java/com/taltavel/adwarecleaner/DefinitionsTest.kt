/*
 * Robolectric test that saves a definitions set through SessionStorage, starts the UI and checks
 * that the view model loads an equal value and the signed-in screen shows its revision and record
 * counts. It then rewrites the stored source name to one the app doesn't know and starts again.
 */
package com.taltavel.adwarecleaner

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.taltavel.adwarecleaner.data.AdwareDefinitions
import com.taltavel.adwarecleaner.data.DefinitionSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.LocalizedStrings
import unnamed.SessionStorage

@RunWith(RobolectricTestRunner::class)
class DefinitionsTest {
    /**
     * A 64-character revision; the screen shows only its first 16 characters, as the assertion
     * below expects.
     */
    private val revision = "0123456789abcdef".repeat(4)

    @Test
    fun aStoredListComesBackOnTheNextStartAndTheCardShowsIt() {
        LocalizedStrings.currentLanguage.value = "tr"
        val context = RuntimeEnvironment.getApplication() as Context
        val definitions = AdwareDefinitions(revision, setOf("com.bad.app", "com.worse.app"), setOf("com.ads*"), setOf("com.good.app"), setOf("com.google*"), DefinitionSource.SIGNED_SERVER)
        SessionStorage(context, 0).saveDefinitions(definitions)

        val activity = Ui.start()
        val viewModel = Ui.viewModel(activity)
        assertEquals(definitions, viewModel.definitions)
        Ui.signedIn(activity)
        val texts = Ui.texts(activity)
        assertTrue(LocalizedStrings.getString("definition_revision") + ": 0123456789abcdef" in texts)
        // The counts match the first two sets: two exact names and one pattern ending in *.
        assertTrue(LocalizedStrings.getString("adware_records") + ": 2 exact / 1 wildcard" in texts)

        // A source this version doesn't know reads as the cache.
        val prefs = context.getSharedPreferences("taltavel_definitions", Context.MODE_PRIVATE)
        // commit writes at once, so the next start reads the edited value.
        prefs.edit().putString("definitions.v1", prefs.getString("definitions.v1", null)!!.replace("SIGNED_SERVER", "MIRROR")).commit()
        assertEquals(DefinitionSource.CACHE, Ui.viewModel(Ui.start()).definitions!!.source)
    }
}
