package com.valrirel.vault

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleDispatcher
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSigningInfo
import androidkeystore.AndroidKeyStoreStandIn
import vaultserver.VaultServer
import java.io.File
import java.util.concurrent.Executors

/**
 * What a phone does before MainActivity starts, for the tests and the start: what the manifest's
 * androidx.startup provider initialises (Robolectric creates no providers), an online network (so
 * WorkManager's network constraint is met and queued work runs), and the vault server stand-in on
 * 127.0.0.1, which the app's own server setting is pointed at.
 */
class AppHost(private val setupCode: String = SETUP_CODE) : ExternalResource() {
    lateinit var server: VaultServer

    val app: VaultApp get() = ApplicationProvider.getApplicationContext()

    override fun before() {
        // ProcessLifecycleInitializer refuses to run outside its provider: do what it does.
        LifecycleDispatcher.init(app)
        Robolectric.setupContentProvider(FileProvider::class.java) // the manifest's files provider
        ProcessLifecycleOwner.Companion::class.java.getMethod("init\$lifecycle_process_release", Context::class.java)
            .invoke(ProcessLifecycleOwner.Companion, app)
        goOnline()
        // WorkManager.initialize would keep the one made for an earlier test's application: this application's own.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()))
        server = VaultServer.start(setupCode)
        app.getSharedPreferences("account", Context.MODE_PRIVATE).edit().putString("server", server.url()).commit()
    }

    override fun after() = server.stop()

    /**
     * The installed app and the downloaded update are signed by these certificates, as the package manager reads them
     * from signed APKs (Robolectric's reads no APK's signature).
     */
    fun signers(installed: String, archive: String) {
        val pm = shadowOf(app.packageManager)
        pm.getInternalMutablePackageInfo(app.packageName).signingInfo = signedBy(installed).signingInfo
        pm.setPackageArchiveInfo(File(app.noBackupFilesDir, "updates/download.tmp").path, signedBy(archive))
    }

    private fun signedBy(cert: String) = PackageInfo().apply {
        packageName = app.packageName
        signingInfo = SigningInfo().also { Shadow.extract<ShadowSigningInfo>(it).setSignatures(arrayOf(Signature(cert.toByteArray()))) }
    }

    /** The active network is connected and validated, as a phone's is: told to the callbacks registered now and read by later ones. */
    private fun goOnline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        for (capability in intArrayOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_METERED, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)) {
            shadowOf(capabilities).addCapability(capability)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    companion object {
        const val SETUP_CODE = "SETUP-0001"
    }
}

/**
 * The phone's built-in keystore (the stand-in), there before the application is created, as
 * VaultApp.onCreate unwraps its database key with it. Robolectric runs this before it creates the
 * application, for the tests and the start (META-INF/services).
 */
class KeyStoreAtStart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = AndroidKeyStoreStandIn.install()
}
