package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import com.valrirel.vault.update.Release

/** Content slots built from a release. Kind 1: the install button's label. */
class ReleaseContent(
    @JvmField val release: Release,
    @JvmField val kind: Byte,
) : (RowScope, Composer, Int) -> Unit {
    // Compiled as a composable lambda, so it takes the composer as Java hands it on.
    private val content: @Composable RowScope.() -> Unit = { Text("Install version ${release.versionName}") }

    // A Kotlin cast to a 3-argument function type fails: the composable lambda counts as a Function2 first.
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}
