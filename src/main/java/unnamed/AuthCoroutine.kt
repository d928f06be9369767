/*
 * Signs a user in through the view model's API, stores the returned session, and updates the view
 * model's state and status text. It also turns a pending press into a release or cancel
 * interaction.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

class AuthCoroutine {

    /** Signs in, stores the new session and, if asked, the credentials, then reports the outcome. */
    suspend fun login(viewModel: AdwareCleanerViewModel, username: String, password: String, remember: Boolean) {
        try {
            // Only the username is trimmed before sending; the password is passed exactly as
            // typed.
            val response = viewModel.api.login(username.trim(), password, viewModel.scanPrefs.deviceId(), "0.6.2", 9)
            // A session is built only when the response reports success and both tokens are
            // non-blank. Any other response shows the server's error, or a generic failure text
            // when there is none.
            if (response.success && !response.access_token.isNullOrBlank() && !response.refresh_token.isNullOrBlank()) {
                val session = LoginSession(
                    accessToken = response.access_token,
                    refreshToken = response.refresh_token,
                    sessionId = response.session_id.orEmpty(),
                    licenseKey = response.license_key.orEmpty(),
                    account = username.trim(),
                    expiryDate = response.license_expiry_date,
                    userId = response.license_days_remaining
                )
                viewModel.sessionStore.saveSession(session)
                // When remember is false, the username and password_blob keys are removed so that
                // previously saved credentials do not persist. apply() writes these changes
                // asynchronously.
                if (remember) viewModel.settingsPrefs.saveCredentials(username.trim(), password) else viewModel.settingsPrefs.prefs.edit().remove("username").remove("password_blob").apply()
                viewModel.sessionState.value = session
                viewModel.licenseDaysState.value = response.license_days_remaining
                viewModel.setStatus(LocalizedStrings.getString("login_success"))
            } else {
                viewModel.setStatus(response.error ?: LocalizedStrings.getString("login_failed"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // If the exception has no message, its simple class name is shown instead.
            viewModel.setStatus(LocalizedStrings.getString("api_unreachable") + ": " + (e.message ?: e.javaClass.simpleName))
        } finally {
            // The finally block clears definitionsLoading on every outcome, including
            // cancellation.
            viewModel.definitionsLoading = false
        }
    }

    /** Ends a pending press with a release or cancel event and clears it. */
    public final suspend fun finishPress(pressState: MutableHolder<PressEvent?>, isRelease: Boolean, interactionSource: FlowFunction?) {
        val press = pressState.value
        // With no pending press, nothing is emitted and the state is left unchanged.
        if (press != null) {
            val event: InteractionEvent = if (isRelease) ReleaseEvent(press) else CancelEvent(press)
            if (interactionSource != null) {
                interactionSource.emit(event)
            }
            // The press is cleared after emitting, and it is cleared even when there is no
            // interaction source.
            pressState.value = null
        }
    }
}
