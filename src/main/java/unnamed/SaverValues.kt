/*
 * Gives Java code in this package plain static accessors for members of Compose's text style and
 * unit classes, which are Kotlin value classes or return them and so are awkward to reach from
 * Java. Each accessor either returns the value as Any, which boxes it, or keeps a nullable
 * value-class type, which Kotlin also boxes. The file-wide suppression lets these accessors
 * compile where a member isn't visible outside Compose.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** Value-class members that the text savers in SemanticsMapper read, for Java callers (each value boxed, typed where a Saver takes it). */
object SaverValues {
    @JvmStatic fun unspecifiedUnit(): Any = TextUnit.Unspecified

    /**
     * The argument must be a boxed TextUnit, such as unspecifiedUnit or fontSize return; anything
     * else throws ClassCastException.
     */
    @JvmStatic fun unitValue(unit: Any): Float = (unit as TextUnit).value

    @JvmStatic fun unitType(unit: Any): Any = (unit as TextUnit).type

    /**
     * Rebuilds a boxed TextUnitType from its packed Long.
     */
    @JvmStatic fun unitTypeOf(packed: Long): Any = TextUnitType(packed)

    @JvmStatic fun alignment(style: LineHeightStyle): Any = style.alignment

    @JvmStatic fun trim(style: LineHeightStyle): Any = style.trim

    @JvmStatic fun mode(style: LineHeightStyle): Any = style.mode

    @JvmStatic fun textAlign(style: ParagraphStyle): Any = style.textAlign

    @JvmStatic fun textDirection(style: ParagraphStyle): Any = style.textDirection

    @JvmStatic @JvmName("lineHeight") fun lineHeight(style: ParagraphStyle): TextUnit? = style.lineHeight

    @JvmStatic @JvmName("lineBreak") fun lineBreak(style: ParagraphStyle): LineBreak? = style.lineBreak

    @JvmStatic fun hyphens(style: ParagraphStyle): Any = style.hyphens

    @JvmStatic @JvmName("color") fun color(style: SpanStyle): Color? = style.color

    @JvmStatic @JvmName("fontSize") fun fontSize(style: SpanStyle): TextUnit? = style.fontSize

    @JvmStatic fun fontStyle(style: SpanStyle): Any? = style.fontStyle

    @JvmStatic fun fontSynthesis(style: SpanStyle): Any? = style.fontSynthesis

    @JvmStatic @JvmName("letterSpacing") fun letterSpacing(style: SpanStyle): TextUnit? = style.letterSpacing

    @JvmStatic @JvmName("baselineShift") fun baselineShift(style: SpanStyle): BaselineShift? = style.baselineShift

    @JvmStatic @JvmName("background") fun background(style: SpanStyle): Color? = style.background

    @JvmStatic fun emojiSupportMatch(style: PlatformParagraphStyle): Any = style.emojiSupportMatch

    @JvmStatic fun linearity(motion: TextMotion): Any = motion.linearity
}
