package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/**
 * material3 Text in the form the Java lambdas call. Only the modifier and colour carry
 * defaults; the other slots hold placeholders (0, false or null) where Text's default is meant
 * (a font size of 0 is TextUnit.Unspecified's type).
 */
object TextComposables {
    @JvmStatic
    @JvmName("text")
    @Composable
    fun text(
        text: String,
        modifier: Modifier = Modifier,
        color: Long = Color.Unspecified.value.toLong(),
        fontSize: TextUnit,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
    ) {
        Text(
            text,
            modifier,
            Color(color.toULong()),
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            style = style ?: LocalTextStyle.current,
        )
    }

    /** text with a decoration in the slot where text takes its fontFamily (HiddenValueRow's call). */
    @JvmStatic
    @Composable
    fun decoratedText(
        text: String,
        modifier: Modifier = Modifier,
        color: Long = Color.Unspecified.value.toLong(),
        fontSize: Long,
        fontWeight: FontWeight?,
        textDecoration: TextDecoration?,
        letterSpacing: Long,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
    ) {
        Text(
            text,
            modifier,
            Color(color.toULong()),
            fontWeight = fontWeight,
            textDecoration = textDecoration,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            style = style ?: LocalTextStyle.current,
        )
    }

    /** The keyboard of a password field: no autocorrect. */
    @JvmStatic
    fun passwordKeyboard(): KeyboardOptions = KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Password)
}
