package com.taltavel.adwarecleaner

import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.LocalizedStrings

/** Starts the app under Robolectric and reads what its window shows (also printed: the README's start command). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun loginScreenShowsAndEnglishSurvivesARestart() {
        AndroidKeyStoreProvider.install()
        LocalizedStrings.currentLanguage.value = "tr"
        val activity = Ui.start()
        val turkish = Ui.texts(activity)
        for (key in listOf("app_title", "login_subtitle", "show_password", "remember_me", "login")) {
            assertTrue(key, LocalizedStrings.getString(key) in turkish)
        }
        Ui.field(activity, "Kullanıcı adı")

        Ui.click(activity, "en")
        assertTrue("Sign in" in Ui.texts(activity))

        // A new process starts in Turkish; MainActivity reads the stored choice back.
        LocalizedStrings.currentLanguage.value = "tr"
        val english = Ui.texts(Ui.start())
        assertTrue("Sign in" in english)
        assertTrue("Remember my credentials" in english)
    }
}
