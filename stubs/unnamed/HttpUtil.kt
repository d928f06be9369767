// Stand-in for OkHttp's Util (library piece the decompiled code calls).
package unnamed

import okhttp3.OkHttpClient

object HttpUtil {
    /** The client's short name used in thread names ("OkHttp"), taken from the real client class. */
    @JvmField
    val clientName: String = OkHttpClient::class.java.name.removePrefix("okhttp3.").removeSuffix("Client")
}
