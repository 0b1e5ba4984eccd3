package unnamed

/** What the unlock screen knows about fingerprint unlock on this phone. */
data class BiometricUiState(
    val availability: Availability,
    val keyState: KeyState,
    /** The user turned fingerprint unlock on (pref `fingerprint`). */
    val enabled: Boolean,
    /** The user has already answered the offer to use the fingerprint. */
    val configured: Boolean,
)

/** Whether the phone can unlock with a fingerprint now. */
enum class Availability { AVAILABLE, UNAVAILABLE }

/** The keystore key that wraps the vault key for fingerprint unlock. */
enum class KeyState { READY, MISSING, INVALIDATED }

/** What follows a correct master password. */
enum class FingerprintAction { NOTHING, OFFER_FINGERPRINT, REENABLE_FINGERPRINT }
