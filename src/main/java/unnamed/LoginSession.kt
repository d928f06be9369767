package unnamed

import kotlinx.serialization.Serializable

/**
 * The signed-in session, stored encrypted by SessionStorage. account is the user name; userId holds
 * the licence days remaining reported at login.
 */
@Serializable
data class LoginSession(
    val accessToken: String,
    val refreshToken: String,
    val sessionId: String,
    val licenseKey: String,
    @JvmField val account: String,
    val expiryDate: String?,
    val userId: Int?,
)
