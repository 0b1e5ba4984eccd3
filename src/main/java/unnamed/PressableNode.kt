package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

/** Draw node that dims its content while [pressed]; the press collector sets the flag and invalidates draw. */
class PressableNode : Modifier.Node(), DrawModifierNode {
    @JvmField
    var pressed = false

    override fun ContentDrawScope.draw() {
        drawContent()
        if (pressed) drawRect(Color.Black.copy(alpha = 0.3f), size = size)
    }
}
