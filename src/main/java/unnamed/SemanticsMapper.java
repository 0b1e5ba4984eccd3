/*
 * Serves as both the save functions of Compose text savers and the merge rules of semantics
 * properties, with kind picking the behaviour. The save cases flatten annotations, offsets,
 * locales, paragraph and span styles, line-height settings and text motion into lists, strings,
 * numbers and booleans, handing nested values to SaversKt savers or back into this class through
 * encode. List positions are fixed per case, so reordering entries changes the stored shape. The
 * merge cases concatenate lists, keep the first value or throw for properties that must not merge.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.EmojiSupportMatch;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.StringAnnotation;
import androidx.compose.ui.text.UrlAnnotation;
import androidx.compose.ui.text.VerbatimTtsAnnotation;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.text.style.TextMotion;
import androidx.compose.ui.unit.TextUnit;
import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * One function type for many encoders and merge rules, picked by kind; cases 0 to 22 encode a
 * value using the SaverScope, and the rest combine two property values.
 */
public final class SemanticsMapper implements Function2 {

    /**
     * Fixed at construction; any value from 29 up, or a negative byte, falls to the default case.
     */
    public final byte kind;

    public SemanticsMapper(final byte kind) {
        this.kind = kind;
    }

    // Savers whose save is a case of this class (kept private by the library, or absent from it).
    static final byte URL = 0, LINK = 1, TEXT_UNIT_TYPE = 3, LINE_HEIGHT_ALIGNMENT = 9, LINE_HEIGHT_TRIM = 10, LINE_HEIGHT_MODE = 11;
    /**
     * Each constant must equal the case number that encodes that type, since encode builds an
     * instance with it; e.g. CLICKABLE 12 reaches the LinkAnnotation.Clickable case.
     */
    static final byte CLICKABLE = 12, ANNOTATION = 13, VERBATIM_TTS = 14, EMOJI_SUPPORT_MATCH = 18, LINEARITY = 21;

    // SaversKt.save(value, saver, scope) with case saveCase of this class as the saver's save.
    static Object encode(Object value, byte saveCase, SaverScope scope) {
        // A null value skips the case and a null result is replaced, so an encoded slot holds
        // FALSE rather than null; e.g. encode(null, URL, scope) returns FALSE.
        Object saved = value == null ? null : new SemanticsMapper(saveCase).invoke(scope, value);
        return saved == null ? Boolean.FALSE : saved;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // Cases 0 to 22 read their first argument as a SaverScope, though many never use it.
        switch (this.kind) {
            case 0:
                SaverScope ctx = (SaverScope) obj;
                // The scope goes unused here; only the URL string is kept.
                return ((UrlAnnotation) obj2).getUrl();
            case 1:
                SaverScope ctx2 = (SaverScope) obj;
                LinkAnnotation.Url link = (LinkAnnotation.Url) obj2;
                // Stored as [url, saved styles].
                return CollectionsKt.arrayListOf(new Object[]{link.getUrl(), SaversKt.save(link.getStyles(), SaversKt.getTextLinkStylesSaver(), ctx2)});
            case 2:
                SaverScope ctx3 = (SaverScope) obj;
                TextUnit textUnit = (TextUnit) obj2;
                // A value matching the packed NaN marker encodes as FALSE; any other value becomes
                // a list of its value and encoded unit type.
                return (textUnit == null || (textUnit.equals(SaverValues.unspecifiedUnit()) ^ true)) ? CollectionsKt.arrayListOf(new Object[]{SaverValues.unitValue(textUnit), encode(SaverValues.unitType(textUnit), TEXT_UNIT_TYPE, ctx3)}) : Boolean.FALSE;
            // A unit type equal to unitTypeOf(8589934592L) maps to 0, one equal to
            // unitTypeOf(4294967296L) maps to 1, and any other to FALSE.
            case 3:
                SaverScope ctx4 = (SaverScope) obj;
                Object unitType = obj2;
                return unitType.equals(SaverValues.unitTypeOf(8589934592L)) ? 0 : unitType.equals(SaverValues.unitTypeOf(4294967296L)) ? 1 : Boolean.FALSE;
            case 4:
                SaverScope ctx5 = (SaverScope) obj;
                AnnotatedString.Range range = (AnnotatedString.Range) obj2;
                // Stored as [encoded item, start, end, tag]; the item goes through case 13, so it
                // nests its own kind and payload.
                return CollectionsKt.arrayListOf(new Object[]{encode((AnnotatedString.Annotation) range.getItem(), ANNOTATION, ctx5), range.getStart(), range.getEnd(), range.getTag()});
            case 5:
                SaverScope ctx6 = (SaverScope) obj;
                // E.g. packed value 0x3F80000040000000 becomes [1.0, 2.0], since its halves are
                // the bit patterns of 1.0f and 2.0f.
                Offset offset = (Offset) obj2;
                // An offset matching the unspecified marker constant encodes as FALSE; otherwise the high 32 bits
                // become the first float and the low 32 bits the second.
                return (offset != null && offset.getPackedValue() == 9205357640488583168L) ? Boolean.FALSE : CollectionsKt.arrayListOf(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (offset.getPackedValue() >> 32))), Float.valueOf(Float.intBitsToFloat((int) (offset.getPackedValue() & 4294967295L)))});
            case 6:
                SaverScope ctx7 = (SaverScope) obj;
                List<androidx.compose.ui.text.intl.Locale> list = ((LocaleList) obj2).getLocaleList();
                ArrayList listF = new ArrayList(list.size());
                for (int i = 0; i < list.size(); i++) {
                    // Each locale passes through the Locale saver in list order, into a list sized
                    // to match.
                    listF.add(SaversKt.save(list.get(i), SaversKt.getSaver(androidx.compose.ui.text.intl.Locale.Companion), ctx7));
                }
                return listF;
            case 7:
                SaverScope ctx8 = (SaverScope) obj;
                java.util.Locale locale = ((androidx.compose.ui.text.intl.Locale) obj2).getPlatformLocale();
                // Kept as a BCP 47 language tag, such as "en-GB".
                return locale.toLanguageTag();
            case 8:
                SaverScope ctx9 = (SaverScope) obj;
                LineHeightStyle lineHeightStyle = (LineHeightStyle) obj2;
                // Stored as [alignment, trim, mode], each through its own case 9, 10 or 11.
                return CollectionsKt.arrayListOf(new Object[]{encode(SaverValues.alignment(lineHeightStyle), LINE_HEIGHT_ALIGNMENT, ctx9), encode(SaverValues.trim(lineHeightStyle), LINE_HEIGHT_TRIM, ctx9), encode(SaverValues.mode(lineHeightStyle), LINE_HEIGHT_MODE, ctx9)});
            // Float.hashCode is floatToIntBits, so intBitsToFloat of the hash gives the float
            // back: a value class over 0.5f hashes to the bits of 0.5f and saves as 0.5f.
            case 9:
                SaverScope ctx10 = (SaverScope) obj;
                // These value classes keep their value private; a value class hashes as its underlying value.
                return Float.valueOf(Float.intBitsToFloat(((LineHeightStyle.Alignment) obj2).hashCode()));
            case 10:
                SaverScope ctx11 = (SaverScope) obj;
                // Integer.hashCode is the int itself, so cases 10, 11, 18, 19 and 21 save the
                // wrapped int unchanged.
                return Integer.valueOf(((LineHeightStyle.Trim) obj2).hashCode());
            case 11:
                SaverScope ctx12 = (SaverScope) obj;
                return Integer.valueOf(((LineHeightStyle.Mode) obj2).hashCode());
            case 12:
                SaverScope ctx13 = (SaverScope) obj;
                LinkAnnotation.Clickable clickable = (LinkAnnotation.Clickable) obj2;
                // Stored as [tag, saved styles].
                return CollectionsKt.arrayListOf(new Object[]{clickable.getTag(), SaversKt.save(clickable.getStyles(), SaversKt.getTextLinkStylesSaver(), ctx13)});
            case 13:
                SaverScope ctx14 = (SaverScope) obj;
                AnnotatedString.Annotation annotation = (AnnotatedString.Annotation) obj2;
                // The first matching instanceof test wins, and an annotation of any other type
                // reaches the UnsupportedOperationException below.
                AnnotationKind kind = annotation instanceof ParagraphStyle ? AnnotationKind.Paragraph : annotation instanceof SpanStyle ? AnnotationKind.Span : annotation instanceof VerbatimTtsAnnotation ? AnnotationKind.VerbatimTts : annotation instanceof UrlAnnotation ? AnnotationKind.Url : annotation instanceof LinkAnnotation.Url ? AnnotationKind.Link : annotation instanceof LinkAnnotation.Clickable ? AnnotationKind.Clickable : annotation instanceof StringAnnotation ? AnnotationKind.String : null;
                if (kind == null) {
                    throw new UnsupportedOperationException();
                }
                Object payload;
                // The ordinal cases assume AnnotationKind's first seven constants run Paragraph,
                // Span, VerbatimTts, Url, Link, Clickable, String; otherwise a cast below would
                // fail.
                switch (kind.ordinal()) {
                    case 0:
                        payload = SaversKt.save((ParagraphStyle) annotation, SaversKt.getParagraphStyleSaver(), ctx14);
                        break;
                    case 1:
                        payload = SaversKt.save((SpanStyle) annotation, SaversKt.getSpanStyleSaver(), ctx14);
                        break;
                    case 2:
                        payload = encode((VerbatimTtsAnnotation) annotation, VERBATIM_TTS, ctx14);
                        break;
                    case 3:
                        payload = encode((UrlAnnotation) annotation, URL, ctx14);
                        break;
                    case 4:
                        payload = encode((LinkAnnotation.Url) annotation, LINK, ctx14);
                        break;
                    case 5:
                        payload = encode((LinkAnnotation.Clickable) annotation, CLICKABLE, ctx14);
                        break;
                    case 6:
                        // A string annotation is stored as its raw value.
                        payload = ((StringAnnotation) annotation).getValue();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The enum constant itself is stored next to the payload.
                return CollectionsKt.arrayListOf(new Object[]{kind, payload});
            // Only the verbatim text is kept.
            case 14:
                SaverScope ctx15 = (SaverScope) obj;
                return ((VerbatimTtsAnnotation) obj2).getVerbatim();
            // Nine entries: text align, text direction, line height, indent, platform style,
            // line-height style, line break, hyphens, text motion; align, direction and hyphens
            // use the one-argument save with no saver.
            case 15:
                SaverScope ctx16 = (SaverScope) obj;
                ParagraphStyle paragraph = (ParagraphStyle) obj2;
                return CollectionsKt.arrayListOf(new Object[]{SaversKt.save(SaverValues.textAlign(paragraph)), SaversKt.save(SaverValues.textDirection(paragraph)), SaversKt.save(SaverValues.lineHeight(paragraph), SaversKt.getSaver(TextUnit.Companion), ctx16), SaversKt.save(paragraph.getTextIndent(), SaversKt.getSaver(TextIndent.Companion), ctx16), SaversKt.save(paragraph.getPlatformStyle(), Savers_androidKt.getSaver(PlatformParagraphStyle.Companion), ctx16), SaversKt.save(paragraph.getLineHeightStyle(), SaversKt.getSaver(LineHeightStyle.Companion), ctx16), SaversKt.save(SaverValues.lineBreak(paragraph), Savers_androidKt.getSaver(LineBreak.Companion), ctx16), SaversKt.save(SaverValues.hyphens(paragraph)), SaversKt.save(paragraph.getTextMotion(), Savers_androidKt.getSaver(TextMotion.Companion), ctx16)});
            // Entry order: color, font size, weight, style, synthesis, -1, feature settings,
            // letter spacing, baseline shift, geometric transform, locale list, background,
            // decoration, shadow; color and background share the Color saver.
            case 16:
                SaverScope ctx17 = (SaverScope) obj;
                SpanStyle span = (SpanStyle) obj2;
                // Fourteen entries in fixed order; the sixth is always -1 and the font feature settings are
                // stored without encoding.
                return CollectionsKt.arrayListOf(new Object[]{SaversKt.save(SaverValues.color(span), SaversKt.getSaver(Color.Companion), ctx17), SaversKt.save(SaverValues.fontSize(span), SaversKt.getSaver(TextUnit.Companion), ctx17), SaversKt.save(span.getFontWeight(), SaversKt.getSaver(FontWeight.Companion), ctx17), SaversKt.save(SaverValues.fontStyle(span)), SaversKt.save(SaverValues.fontSynthesis(span)), -1, span.getFontFeatureSettings(), SaversKt.save(SaverValues.letterSpacing(span), SaversKt.getSaver(TextUnit.Companion), ctx17), SaversKt.save(SaverValues.baselineShift(span), SaversKt.getSaver(BaselineShift.Companion), ctx17), SaversKt.save(span.getTextGeometricTransform(), SaversKt.getSaver(TextGeometricTransform.Companion), ctx17), SaversKt.save(span.getLocaleList(), SaversKt.getSaver(LocaleList.Companion), ctx17), SaversKt.save(SaverValues.background(span), SaversKt.getSaver(Color.Companion), ctx17), SaversKt.save(span.getTextDecoration(), SaversKt.getSaver(TextDecoration.Companion), ctx17), SaversKt.save(span.getShadow(), SaversKt.getSaver(Shadow.Companion), ctx17)});
            case 17:
                SaverScope ctx18 = (SaverScope) obj;
                PlatformParagraphStyle platformStyle = (PlatformParagraphStyle) obj2;
                // Stored as [includeFontPadding, encoded emoji support match].
                return CollectionsKt.arrayListOf(new Object[]{platformStyle.getIncludeFontPadding(), encode(SaverValues.emojiSupportMatch(platformStyle), EMOJI_SUPPORT_MATCH, ctx18)});
            case 18:
                SaverScope ctx19 = (SaverScope) obj;
                return Integer.valueOf(((EmojiSupportMatch) obj2).hashCode());
            case 19:
                SaverScope ctx20 = (SaverScope) obj;
                return Integer.valueOf(((LineBreak) obj2).hashCode());
            case 20:
                SaverScope ctx21 = (SaverScope) obj;
                TextMotion motion = (TextMotion) obj2;
                // Stored as [encoded linearity, subpixel positioning flag].
                return CollectionsKt.arrayListOf(new Object[]{encode(SaverValues.linearity(motion), LINEARITY, ctx21), motion.getSubpixelTextPositioning$ui_text()});
            case 21:
                SaverScope ctx22 = (SaverScope) obj;
                return Integer.valueOf(((TextMotion.Linearity) obj2).hashCode());
            case 22:
                SaverScope ctx23 = (SaverScope) obj;
                // Only the state's value at save time is kept, not the State object.
                return ((State) obj2).getValue();
            case 23:
                List list0 = (List) obj;
                List list1 = (List) obj2;
                // A null first list counts as empty; the result is a new list of the first's items
                // then the second's, e.g. [a] and [b, c] give [a, b, c].
                return CollectionsKt.plus(list0 == null ? CollectionsKt.emptyList() : list0, list1);
            case 24:
                List list2 = (List) obj;
                List list3 = (List) obj2;
                // With no first list the second is returned as that same instance; otherwise both
                // are copied into a new list and neither input changes.
                if (list2 == null) {
                    return list3;
                }
                ArrayList arrayList = new ArrayList(list2);
                arrayList.addAll(list3);
                return arrayList;
            case 25:
                // Cases 25 and 26 keep the first value and drop the second; the cast only checks
                // its type.
                return (Unit) obj;
            case 26:
                return (Float) obj;
            case 27:
                // Cases 27 and 28 always throw, so a popup or dialog property never merges with
                // another.
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
            case 28:
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
            default:
                // Every other kind keeps the first value.
                return obj;
        }
    }
}
