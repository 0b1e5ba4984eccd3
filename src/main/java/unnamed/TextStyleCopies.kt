package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** TextStyle.copy and TextUnit.value for Java callers (TextUnit as its packed Long). */
object TextStyleCopies {
    @JvmStatic
    @JvmName("copyWith")
    fun copyWith(style: TextStyle, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: TextUnit, lineHeight: TextUnit): TextStyle =
        style.copy(fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing, lineHeight = lineHeight)

    @JvmStatic
    @JvmName("value")
    fun value(unit: TextUnit): Float = unit.value

    @JvmStatic
    fun copyLineHeightStyle(
        style: TextStyle,
        platformStyle: androidx.compose.ui.text.PlatformTextStyle?,
        lineHeightStyle: androidx.compose.ui.text.style.LineHeightStyle,
    ): TextStyle = style.copy(platformStyle = platformStyle, lineHeightStyle = lineHeightStyle)
}
