package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset

/** Holder of an animated offset that [SuspendFloatPairJob] moves. */
interface OffsetOwner {
    val offsetState: Animatable<Offset, AnimationVector2D>
}
