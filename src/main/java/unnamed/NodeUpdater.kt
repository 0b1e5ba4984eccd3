package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Updater.set for the Java lambdas that emit layout nodes. */
object NodeUpdater {
    @JvmStatic
    fun <T, V> set(setter: T.(V) -> Unit, composer: Composer, value: V) {
        Updater<T>(composer).set(value, setter)
    }
}
