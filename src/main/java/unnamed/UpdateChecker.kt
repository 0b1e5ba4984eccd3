/*
 * Checks the server for a newer release and, when one exists, makes sure a verified APK is stored
 * locally. An APK is kept only if its SHA-256 matches the release and it carries the installed
 * package name and first signer digest. The release is then recorded as ready and a notification
 * is shown. Every outcome text is saved under the updateResult setting and returned, except a
 * quiet failure, which returns a marker and saves nothing.
 */
package unnamed

import com.valrirel.vault.update.Release
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.net.URI

/**
 * Looks for a newer release on the vault server, downloads and verifies it,
 * and stores the outcome as settings.
 */
class UpdateChecker(
    val updater: Updater,
    val quiet: Boolean
) : suspend (CoroutineScope) -> String {

    /**
     * All exceptions thrown inside the try become the result text, or an early return when quiet.
     */
    override suspend fun invoke(scope: CoroutineScope): String {
        val app = updater.app

        val resultText: String = try {
            // Trailing slashes are trimmed so the paths built below have exactly one slash, for
            // example base/ becomes base.
            val base = app.getAccount().getServerUrl().trimEnd('/')
            val bytes = Updater.download(65536L, "$base/updates/latest.json")
            val release = appJson.decodeFromString(Release.serializer(), String(bytes, Charsets.UTF_8))

            if (release.versionCode <= 3) {
                "You have the latest version (1.0.1)."
            } else {
                // A relative apkUrl resolves under the base, so updates/x.apk becomes
                // base/updates/x.apk; an absolute URL on another host resolves to itself and fails
                // the prefix check.
                val apkUrl = URI("$base/").resolve(release.apkUrl).toString()
                // Only APKs served from the server's updates folder are accepted.
                if (!apkUrl.startsWith("$base/updates/")) {
                    throw IllegalStateException("Refused: the update isn't on the vault server.")
                }

                // If the file for this release is already there, download and checks are skipped,
                // but the release is still recorded and the notification shown.
                val file = updater.fileFor(release)
                if (!file.exists()) {
                    val apkBytes = Updater.download(125829120L, apkUrl)
                    // The expected hash is lowercased before the exact string comparison.
                    val actual = CryptoCodec.sha256Hex(apkBytes)
                    val expected = release.sha256.lowercase()
                    if (actual != expected) {
                        throw IllegalStateException("Refused: the download doesn't match its SHA-256.")
                    }

                    val dir = File(app.noBackupFilesDir, "updates")
                    dir.mkdirs()
                    val temp = File(dir, "download.tmp")
                    temp.writeBytes(apkBytes)

                    val flags = Updater.signatureFlags
                    val archive = app.packageManager.getPackageArchiveInfo(temp.path, flags)
                    // If the archive cannot be read or names another package, there is no signer
                    // digest, and the update is refused below.
                    val archiveSig: String? = if (archive != null && archive.packageName == app.packageName) {
                        Updater.signerDigests(archive).firstOrNull()
                    } else {
                        null
                    }

                    // The download is kept only when it is signed like the installed app.
                    var match = false
                    if (archiveSig != null) {
                        val runningSig: String? = Updater.signerDigests(
                            app.packageManager.getPackageInfo(app.packageName, flags)
                        ).firstOrNull()
                        match = archiveSig == (runningSig ?: "")
                    }
                    if (!match) {
                        temp.delete()
                        throw IllegalStateException("Refused: the update isn't signed with this app's certificate.")
                    }

                    val updatesDir = File(app.noBackupFilesDir, "updates")
                    updatesDir.mkdirs()
                    // Older .apk files are deleted before the rename; download.tmp does not end in
                    // .apk, so it survives until it is renamed.
                    val leftovers = updatesDir.listFiles()
                    if (leftovers != null) {
                        leftovers.filter { it.name.endsWith(".apk") }.forEach { it.delete() }
                    }

                    temp.renameTo(file)
                }

                // The release is stored as JSON under updateReady.
                val dao = app.getDatabase().dao()
                val json = appJson.encodeToString(Release.serializer(), release)
                dao.upsertMeta(MetaEntity("updateReady", json))

                app.notifier.showUpdateReady(release.versionName)
                "New version " + release.versionName + " ready – tap to install."
            }
        } catch (e: Exception) {
            // When quiet, failures return "skipped" and store nothing.
            if (quiet) {
                // This return bypasses the updateResult write below.
                return "skipped"
            }
            "Couldn't check for updates: " + (e.message ?: "no connection")
        }

        // Success text and non-quiet failure text both overwrite the previous updateResult.
        app.getDatabase().dao().upsertMeta(MetaEntity("updateResult", resultText))
        return resultText
    }
}
