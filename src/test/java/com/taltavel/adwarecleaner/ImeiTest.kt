/*
 * Robolectric tests that sign in as demo through the UI, open one of the two IMEI tabs and drive
 * it by field labels and button texts, with the BackEnd rule serving the API on a clock the test
 * moves. They cover filtering the list by status and search, the inline checks on the phone number
 * and IMEI, a query whose repeat is answered from cache, and a query made after the access token
 * has expired.
 */
package com.taltavel.adwarecleaner

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The two IMEI tabs against the back end's stand-in (seed: stubs/apiserver/seed.json). */
@RunWith(RobolectricTestRunner::class)
class ImeiTest {
    @get:Rule
    val backEnd = BackEnd()

    private fun signedIn(tab: String): Activity = Ui.start().also {
        Ui.login(it, "demo", "demo1234")
        Ui.click(it, tab)
    }

    @Test
    fun listFiltersByRouteAndSearch() {
        val activity = signedIn("IMEI Lists")
        Ui.click(activity, "Kayıtlı")
        Ui.type(activity, "IMEI, not veya model ara", "galaxy")
        Ui.click(activity, "Yenile")
        Ui.waitUntil("the list") { "2 kayıt yüklendi." in Ui.texts(activity) }
        // Rows are the texts starting with 35 or 86, and each row's IMEI is the text before its
        // first space.
        val rows = Ui.texts(activity).filter { it.startsWith("35") || it.startsWith("86") }
        assertEquals(listOf("353322119876549", "352099005551235"), rows.map { it.substringBefore(" ") })
        assertTrue(rows.all { "Kayıtlı" in it })

        Ui.type(activity, "IMEI, not veya model ara", "nothing-like-this")
        Ui.click(activity, "Yenile")
        Ui.waitUntil("the empty list") { "Kayıt bulunamadı." in Ui.texts(activity) }
    }

    @Test
    fun queryInputChecksNameTheCount() {
        val activity = signedIn("IMEI Sorgulama")
        Ui.type(activity, "Telefon numarası", "0532123456")
        Ui.type(activity, "IMEI (15 hane)", "35391110123456x")
        var texts = Ui.texts(activity).joinToString("\n")
        // The number already has 10 digits, as the message's count says, yet the leading 0 still
        // makes it wrong.
        assertTrue("Numara tam 10 hane olmalı, başında 0 olmadan (şu an 10)." in texts)
        assertTrue("IMEI yalnızca rakamlardan oluşur." in texts)
        Ui.type(activity, "Telefon numarası", "5321234567")
        Ui.type(activity, "IMEI (15 hane)", "3539111012")
        texts = Ui.texts(activity).joinToString("\n")
        assertTrue("IMEI tam 15 hane olmalı (şu an 10)." in texts)
        // Ten digits without a leading 0 clear the number's message, but the 10-digit IMEI keeps
        // the button disabled.
        assertFalse("Numara tam" in texts)
        assertFalse(Ui.button(activity, "Sorgula").isEnabled)
    }

    @Test
    fun queryShowsTheOutcomeThenItsRepeatComesFromCache() {
        val activity = signedIn("IMEI Sorgulama")
        Ui.type(activity, "Telefon numarası", "5321234567")
        Ui.type(activity, "IMEI (15 hane)", "353911101234566")
        Ui.click(activity, "Sorgula")
        // The outcome comes first, then the recent queries are loaded.
        Ui.waitUntil("the query and its history") {
            val texts = Ui.texts(activity)
            "Sorgu tamamlandı." in texts && texts.indexOf("Son sorgular") < texts.indexOfLast { it.startsWith("353911101234566 · ") }
        }
        // The first answer comes from the back end, so its history row has no cache marker; the
        // repeat's row below ends with (önbellek).
        assertTrue(Ui.texts(activity).any { it.startsWith("353911101234566 · ") && "önbellek" !in it })

        Ui.click(activity, "Sorgula")
        Ui.waitUntil("the repeat") { "Sonuç önbellekten geldi." in Ui.texts(activity) }
        assertTrue(Ui.texts(activity).any { it.startsWith("353911101234566 · ") && it.endsWith("(önbellek)") })
    }

    @Test
    fun anExpiredTokenIsRefreshedDuringAQuery() {
        val activity = signedIn("IMEI Sorgulama")
        val token = Ui.viewModel(activity).session!!.accessToken
        // 61 s passes the 60 s access token lifetime but stays inside the 10 min refresh lifetime,
        // so the query has to refresh the token and still succeeds.
        backEnd.now.addAndGet(61_000)
        Ui.type(activity, "Telefon numarası", "5321234567")
        Ui.type(activity, "IMEI (15 hane)", "990001122334451")
        Ui.click(activity, "Sorgula")
        Ui.waitUntil("the query") { "Sorgu tamamlandı." in Ui.texts(activity) }
        assertTrue(Ui.texts(activity).any { it.startsWith("990001122334451 · not_found") })
        assertNotEquals(token, Ui.viewModel(activity).session!!.accessToken)
    }
}
