package com.taltavel.adwarecleaner

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdwareCleanerViewModel
import unnamed.LoginSession
import kotlin.reflect.KClass

/** Drives MainActivity's window the way a user would: reads texts, types, clicks, waits for the app. */
object Ui {
    fun start(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    fun content(activity: Activity) = views(activity.findViewById<View>(android.R.id.content)!!)

    fun texts(activity: Activity): List<String> =
        content(activity).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }
            .also { shown -> println("Window texts:\n" + shown.joinToString("\n") { "  $it" }) }

    fun click(activity: Activity, label: String) {
        content(activity).filterIsInstance<TextView>().first { it.text.toString() == label }.performClick()
        idle()
    }

    /** Ticks or unticks the check box in the row labelled so. */
    fun toggle(activity: Activity, label: String) {
        val row = content(activity).filterIsInstance<TextView>().first { it.text.toString() == label }.parent as ViewGroup
        views(row).filterIsInstance<CheckBox>().first().performClick()
        idle()
    }

    fun field(activity: Activity, hint: String): EditText = content(activity).filterIsInstance<EditText>().first { it.hint == hint }

    fun type(activity: Activity, hint: String, value: String) {
        field(activity, hint).setText(value)
        idle()
    }

    fun button(activity: Activity, label: String): Button = content(activity).filterIsInstance<Button>().first { it.text == label }

    /** Lets the app's coroutines (IO calls, then the main looper) run until the condition holds. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(1000) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Like waitUntil, but also moves the main looper's virtual clock a second at a time, for the app's
     * timed work (delays, and its own clock when its classes are instrumented).
     */
    fun runClockUntil(what: String, condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            if (condition()) return
            Thread.sleep(5)
        }
        fail("timed out waiting for $what")
    }

    /** Signs in through the login screen and waits for the answer. */
    fun login(activity: Activity, username: String, password: String, remember: Boolean = false) {
        type(activity, "Kullanıcı adı", username)
        type(activity, "Şifre", password)
        if (remember) toggle(activity, "Giriş bilgilerimi hatırla")
        button(activity, "Giriş yap").performClick()
        waitUntil("the login to finish") { !viewModel(activity).isBusy() }
    }

    /** Starts the app (or takes a started one) with a session already there, as after a login. */
    fun signedIn(activity: Activity = start()): Activity = activity.also {
        viewModel(it).sessionState.value = LoginSession("access", "refresh", "session", "key", "demo", null, 10)
        idle()
    }

    /** Installs a user app as the device's package manager would list it. */
    fun install(name: String, vararg permissions: String) =
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = name
            requestedPermissions = permissions.toList().toTypedArray()
            applicationInfo = ApplicationInfo().apply {
                packageName = name
                sourceDir = "/data/app/$name/base.apk"
                nonLocalizedLabel = name.substringAfterLast('.').replaceFirstChar { it.uppercase() }
            }
        })

    fun viewModel(activity: Activity): AdwareCleanerViewModel =
        ViewModelProvider.create(activity as ViewModelStoreOwner, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = throw AssertionError("not created yet")
        })[AdwareCleanerViewModel::class]
}
