package com.taltavel.adwarecleaner

import apiserver.ApiServer
import keystore.AndroidKeyStoreProvider
import org.junit.rules.ExternalResource
import unnamed.LocalizedStrings
import java.nio.file.Paths
import java.util.concurrent.atomic.AtomicLong

/** The back end's stand-in for one test: access tokens live 60 s, refresh tokens 10 min, on a clock the test moves. */
class BackEnd : ExternalResource() {
    val now = AtomicLong(1_800_000_000_000)
    private val server = ApiServer(0, Paths.get("stubs/apiserver/seed.json"), 60_000, 600_000) { now.get() }

    override fun before() {
        AndroidKeyStoreProvider.install()
        LocalizedStrings.currentLanguage.value = "tr"
        server.start()
        System.setProperty("taltavel.api.url", "http://127.0.0.1:${server.port()}")
    }

    override fun after() {
        server.stop()
        System.clearProperty("taltavel.api.url")
    }
}
