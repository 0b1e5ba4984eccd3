package unnamed

import kotlinx.serialization.json.Json

/** The app's JSON: unknown keys are skipped, defaults are written (a Kdf keeps its alg and v). */
val appJson = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
}
