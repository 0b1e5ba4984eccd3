package com.valrirel.vault.update

import kotlinx.serialization.Serializable

/**
 * One published release entry.
 *
 * @param versionName human-readable version label.
 * @param versionCode build number.
 * @param apkUrl URL of the release APK.
 * @param sha256 SHA-256 of the APK.
 * @param size APK byte length.
 * @param signingCertSha256 SHA-256 of the signing certificate.
 * @param notes release notes, one entry per line.
 * @param releasedOn release date.
 */
@Serializable
data class Release(
    val versionCode: Int,
    val versionName: String,
    val apkUrl: String,
    val sha256: String,
    val size: Long = 0,
    val signingCertSha256: String = "",
    val notes: List<String> = emptyList(),
    val releasedOn: String = "",
)
