package com.valrirel.vault

import android.content.Context
import androidx.lifecycle.LifecycleDispatcher
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.junit.rules.ExternalResource
import androidkeystore.AndroidKeyStoreStandIn
import vaultserver.VaultServer
import java.util.concurrent.Executors

/**
 * What a phone does before MainActivity starts, for the tests and the start: what the manifest's
 * androidx.startup provider initialises (Robolectric creates no providers), and the vault server
 * stand-in on 127.0.0.1 (and the keystore stand-in), which the app's own server setting is pointed at.
 */
class AppHost(private val setupCode: String = SETUP_CODE) : ExternalResource() {
    lateinit var server: VaultServer

    val app: VaultApp get() = ApplicationProvider.getApplicationContext()

    override fun before() {
        AndroidKeyStoreStandIn.install()
        // ProcessLifecycleInitializer refuses to run outside its provider: do what it does.
        LifecycleDispatcher.init(app)
        ProcessLifecycleOwner.Companion::class.java.getMethod("init\$lifecycle_process_release", Context::class.java)
            .invoke(ProcessLifecycleOwner.Companion, app)
        WorkManagerImpl.setDelegate(null) // the one of an earlier test's application
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        server = VaultServer.start(setupCode)
        app.getSharedPreferences("account", Context.MODE_PRIVATE).edit().putString("server", server.url()).commit()
    }

    override fun after() = server.stop()

    companion object {
        const val SETUP_CODE = "SETUP-0001"
    }
}
