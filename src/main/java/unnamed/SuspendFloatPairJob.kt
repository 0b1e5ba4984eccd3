package unnamed

import androidx.compose.ui.geometry.Offset

class SuspendFloatPairJob(
    private val owner: OffsetOwner,
    private val offsetX: Float,
    private val offsetY: Float,
) {
    suspend fun run() {
        // Pack both floats into one long: x in the high 32 bits, y in the low 32 bits.
        val packed = (offsetX.toRawBits().toLong() shl 32) or
                (offsetY.toRawBits().toLong() and 0xFFFFFFFFL)

        // The mask on y keeps a negative y's sign-extended bits out of x's half.
        owner.offsetState.snapTo(Offset(packed))
    }
}
