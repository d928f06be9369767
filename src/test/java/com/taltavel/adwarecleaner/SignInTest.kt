/*
 * Checks sign-in, remembered credentials, token refresh and logout through the login screen,
 * against the BackEnd rule. BackEnd.now is a clock the tests move with addAndGet, so tokens age
 * past their 60 s and 10 min lifetimes without any waiting. Each test starts MainActivity with
 * Ui.start and acts through Ui's helpers. Most then start the activity again to see what the
 * stored session or remembered fields keep across a restart.
 */
package com.taltavel.adwarecleaner

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.LocalizedStrings

/** Sign-in against the back end's stand-in: tokens live 60 s, refresh tokens 10 min, on a clock the test moves. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * As a JUnit rule, BackEnd is set up around each test method.
     */
    @get:Rule
    val backEnd = BackEnd()
    /**
     * A getter, so each read reaches the rule's clock for the current test.
     */
    private val now get() = backEnd.now

    /**
     * The qualifiers give a 411 by 891 dp screen, so layout produces real widths and heights to
     * measure.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun loginShowsTheHeaderAndTheStoredSessionSurvivesARestart() {
        val activity = Ui.start()
        Ui.login(activity, "demo", "demo1234")
        val texts = Ui.texts(activity)
        assertTrue("Hesap: demo" in texts)
        assertTrue("Kalan gün: 400 gün" in texts)
        // The expected text is built from LocalizedStrings, so it follows the active language's
        // login_success string.
        assertTrue("Durum: " + LocalizedStrings.getString("login_success") in texts)
        // Laid out on a phone's screen, the header's image placeholder keeps its 42 dp and leaves room for the rest.
        val placeholder = Ui.content(activity).single { it.javaClass == View::class.java }
        // 42 dp converted to pixels at this screen's density and rounded.
        assertEquals(Math.round(42 * activity.resources.displayMetrics.density), placeholder.width)
        assertEquals(placeholder.width, placeholder.height)
        val account = Ui.content(activity).filterIsInstance<TextView>().first { it.text.toString() == "Hesap: demo" }
        assertTrue(account.width > 0 && account.height > 0)

        // A second activity loads the session the first one stored, so the login button is absent.
        val restarted = Ui.texts(Ui.start())
        assertTrue("Hesap: demo" in restarted)
        assertTrue("Giriş yap" !in restarted)
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        val activity = Ui.start()
        Ui.login(activity, "demo", "wrong")
        val texts = Ui.texts(activity)
        assertTrue("Durum: Kullanıcı adı veya şifre hatalı." in texts)
        assertTrue("Giriş yap" in texts)
    }

    @Test
    fun rememberMeFillsTheLoginScreenAndUntickedForgets() {
        val activity = Ui.start()
        Ui.login(activity, "demo", "demo1234", remember = true)
        Ui.click(activity, "Çıkış")
        // After logout with remember ticked, the username is filled in at once; a fresh start also
        // fills the password.
        assertEquals("demo", Ui.field(activity, "Kullanıcı adı").text.toString())
        val next = Ui.start()
        assertEquals("demo1234", Ui.field(next, "Şifre").text.toString())

        Ui.login(next, "demo", "demo1234", remember = true) // ticked from the stored choice: this unticks it
        Ui.click(next, "Çıkış")
        // The second login left the box unticked, so after logout a fresh start shows an empty
        // username.
        assertEquals("", Ui.field(Ui.start(), "Kullanıcı adı").text.toString())
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheCallRetried() {
        val activity = Ui.start()
        Ui.login(activity, "demo", "demo1234")
        val viewModel = Ui.viewModel(activity)
        val firstToken = viewModel.session!!.accessToken
        // 61 s passes the 60 s token life but stays inside the refresh token's 10 min.
        now.addAndGet(61_000)
        Ui.click(activity, "Listeyi güncelle")
        Ui.waitUntil("the refresh to finish") { !viewModel.isBusy() }
        // The retried call reached the signed definitions, which this app's key refuses.
        assertEquals("Liste güncellenemedi: definition_key_id_mismatch", viewModel.status)
        // The refresh replaced the token, and the new one is what a restarted app loads from
        // storage.
        assertNotEquals(firstToken, viewModel.session!!.accessToken)
        assertEquals(viewModel.session!!.accessToken, Ui.viewModel(Ui.start()).session!!.accessToken)
    }

    @Test
    fun refusedRefreshAsksForANewLogin() {
        val activity = Ui.start()
        Ui.login(activity, "demo", "demo1234")
        val viewModel = Ui.viewModel(activity)
        // 601 s passes the refresh token's 10 min as well, so the refresh is refused.
        now.addAndGet(601_000)
        // Called on the view model directly, not through the button.
        viewModel.refreshDefinitions()
        Ui.waitUntil("the refresh to finish") { !viewModel.isBusy() }
        assertEquals("Liste güncellenemedi: Oturum yenilenemedi; yeniden giriş yapın.", viewModel.status)
    }

    @Test
    fun logoutClearsTheStoredSession() {
        val activity = Ui.start()
        Ui.login(activity, "demo", "demo1234")
        assertTrue(Ui.button(activity, "Çıkış").isEnabled)
        Ui.click(activity, "Çıkış")
        assertTrue("Giriş yap" in Ui.texts(activity))
        // A restart also shows the login screen, so logout removed the session from storage, not
        // only from memory.
        assertTrue("Giriş yap" in Ui.texts(Ui.start()))
    }
}
