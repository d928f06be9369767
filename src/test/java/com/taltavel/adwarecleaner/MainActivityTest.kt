package com.taltavel.adwarecleaner

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LocalizedStrings

/** Starts the app as Robolectric's host and reads what its window shows (also printed, as the README's start command). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun start(): Activity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(activity: Activity): List<String> =
        views(activity.findViewById<View>(android.R.id.content)!!).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }
            .map { it.text.toString() }
            .also { shown -> println("Window texts:\n" + shown.joinToString("\n") { "  $it" }) }

    @Test
    fun loginScreenShowsAndEnglishSurvivesARestart() {
        LocalizedStrings.currentLanguage.value = "tr"
        val activity = start()
        val turkish = texts(activity)
        for (key in listOf("app_title", "login_subtitle", "show_password", "remember_me", "login")) {
            assertTrue(key, LocalizedStrings.getString(key) in turkish)
        }
        assertTrue("Kullanıcı adı" in views(activity.window.decorView).filterIsInstance<TextView>().map { it.hint?.toString() })

        views(activity.window.decorView).filterIsInstance<Button>().first { it.text == "en" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Sign in" in texts(activity))

        // A new process starts in Turkish; MainActivity reads the stored choice back.
        LocalizedStrings.currentLanguage.value = "tr"
        val restarted = start()
        val english = texts(restarted)
        assertTrue("Sign in" in english)
        assertTrue("Remember my credentials" in english)
    }
}
