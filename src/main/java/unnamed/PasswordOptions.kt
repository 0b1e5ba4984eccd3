package unnamed

/** Options for PasswordGenerator.generatePassword; the length is clamped to 8..64 there. */
data class PasswordOptions(@JvmField val length: Int = 20, @JvmField val includeSymbols: Boolean = true)
