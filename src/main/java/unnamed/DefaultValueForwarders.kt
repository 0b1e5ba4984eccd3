/*
 * Exposes Compose library defaults to Java, boxing value classes as Any, and supplies a
 * SaveableStateHolder whose saved states live in a map the caller passes in. Each key's state
 * moves between that map and a live registry. Entering composition takes the key's saved state out
 * of the map into a registry. Disposal writes the registry's output back, unless removeState came
 * first.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ReusableContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Dp

/** Library defaults that Java can't name (boxed value classes, private library values) for DefaultValueProvider. */
object DefaultValueForwarders {
    /**
     * Returning Any boxes the value class, so Java receives an Offset object rather than its
     * packed Long.
     */
    @JvmStatic fun offsetZero(): Any = Offset.Zero

    @JvmStatic fun sizeZero(): Any = Size.Zero

    @JvmStatic fun transformOriginCenter(): Any = TransformOrigin.Center

    /** The same converter as compose-animation's private TransformOrigin one. */
    @JvmField
    val transformOriginConverter: TwoWayConverter<TransformOrigin, AnimationVector2D> =
        TwoWayConverter({ AnimationVector2D(it.pivotFractionX, it.pivotFractionY) }, { TransformOrigin(it.v1, it.v2) })

    @JvmStatic fun dp(value: Float): Any = Dp(value)

    @JvmStatic fun rippleConfiguration(): Any = RippleConfiguration()

    /** The same colours as compose-foundation's private default selection colours. */
    @JvmStatic
    fun textSelectionColors(): Any = Color(0xFF4286F4).let { TextSelectionColors(it, it.copy(alpha = 0.4f)) }

    /**
     * The holder reads and writes savedStates directly, so the caller's map holds every key's
     * state while that key is not shown.
     */
    @JvmStatic
    fun saveableStateHolder(savedStates: MutableMap<Any, Map<String, List<Any?>>>): SaveableStateHolder = MapStateHolder(savedStates)
}

/** A public stand-in for compose-runtime's private SaveableStateHolderImpl: each key's state is kept while it is away. */
private class MapStateHolder(private val savedStates: MutableMap<Any, Map<String, List<Any?>>>) : SaveableStateHolder {
    private val registries = mutableMapOf<Any, SaveableStateRegistry>()

    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        ReusableContent(key) {
            val parent = LocalSaveableStateRegistry.current
            // The registry starts from the key's saved values, if any. It asks the enclosing
            // registry what can be saved, and allows everything when there is none.
            val registry = remember { SaveableStateRegistry(savedStates[key]) { parent?.canBeSaved(it) ?: true } }
            CompositionLocalProvider(LocalSaveableStateRegistry provides registry, content = content)
            DisposableEffect(Unit) {
                // Once the content is composed, the registry owns the key's state, so the stale
                // saved copy is dropped and the registry is recorded as live.
                savedStates.remove(key)
                registries[key] = registry
                onDispose {
                    // A key that removeState has already unregistered is not saved, so its state
                    // is gone for good.
                    if (registries.remove(key) != null) savedStates[key] = registry.performSave()
                }
            }
        }
    }

    override fun removeState(key: Any) {
        // A live key is only unregistered, so its disposal writes nothing back; for a key not
        // shown, its saved copy is deleted.
        if (registries.remove(key) == null) savedStates.remove(key)
    }
}
