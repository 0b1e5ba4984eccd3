package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One function type for many encoders and merge rules, picked by classId; cases 0 to 22 encode a
 * value using the MappingContext, and the rest combine two property values.
 */
public final class SemanticsMapper implements BinaryFunction {

    public final byte classId;

    public SemanticsMapper(final byte b) {
        this.classId = b;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        switch (this.classId) {
            case 0:
                MappingContext ctx = (MappingContext) obj;
                return ((ValueHolder) obj2).value;
            case 1:
                MappingContext ctx2 = (MappingContext) obj;
                LinkAnnotation it = (LinkAnnotation) obj2;
                return Results.packList(new Object[]{it.id, Serializers.encode(it.content, Serializers.CONTENT, ctx2)});
            case 2:
                MappingContext ctx3 = (MappingContext) obj;
                TextUnit textUnit = (TextUnit) obj2;
                // A value matching the packed NaN marker encodes as FALSE; any other value becomes
                // a list of its unit type and encoded value.
                return (textUnit == null || (TextUnit.isSpecified(textUnit.packed, Launcher.pack(Float.NaN, 0L)) ^ true)) ? Results.packList(new Object[]{TextUnit.unitType(textUnit.packed), Serializers.encode(new TextUnitType(TextUnit.unitValue(textUnit.packed)), Serializers.TEXT_UNIT, ctx3)}) : Boolean.FALSE;
            case 3:
                MappingContext ctx4 = (MappingContext) obj;
                TextUnitType it2 = (TextUnitType) obj2;
                // The two compared constants are 2L << 32 and 1L << 32, giving 0 and 1; any other
                // type encodes as FALSE.
                return TextUnitType.isOfType(it2.packed, 8589934592L) ? 0 : TextUnitType.isOfType(it2.packed, 4294967296L) ? 1 : Boolean.FALSE;
            case 4:
                MappingContext ctx5 = (MappingContext) obj;
                AnnotatedItem it3 = (AnnotatedItem) obj2;
                return Results.packList(new Object[]{Serializers.encode((AnnotationItem) it3.item, Serializers.ANNOTATION, ctx5), it3.startValue, it3.endValue, it3.extra});
            case 5:
                MappingContext ctx6 = (MappingContext) obj;
                PackedSize packedSize = (PackedSize) obj2;
                // A size matching the marker constant encodes as FALSE; otherwise the high 32 bits
                // become the first float and the low 32 bits the second.
                return (packedSize != null && PackedSize.matches(packedSize.packed, 9205357640488583168L)) ? Boolean.FALSE : Results.packList(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (packedSize.packed >> 32))), Float.valueOf(Float.intBitsToFloat((int) (packedSize.packed & 4294967295L)))});
            case 6:
                MappingContext ctx7 = (MappingContext) obj;
                List<LocaleValue> list = ((Decorations) obj2).items;
                ArrayList listF = new ArrayList(list.size());
                // Encoded locales keep the order of the source list.
                for (int i = 0; i < list.size(); i++) {
                    listF.add(Serializers.encode(list.get(i), Serializers.LOCALE, ctx7));
                }
                return listF;
            case 7:
                MappingContext ctx8 = (MappingContext) obj;
                Locale locale = ((LocaleValue) obj2).locale;
                // Locales are stored as BCP 47 language tags.
                return locale.toLanguageTag();
            case 8:
                MappingContext ctx9 = (MappingContext) obj;
                TextDimensions textDimensions = (TextDimensions) obj2;
                return Results.packList(new Object[]{Serializers.encode(new FloatValue(textDimensions.ratio), Serializers.FLOAT_VALUE, ctx9), Serializers.encode(new IntFirstValue(textDimensions.start), Serializers.INT_FIRST, ctx9), Serializers.encode(new IntSecondValue(textDimensions.end), Serializers.INT_SECOND, ctx9)});
            case 9:
                MappingContext ctx10 = (MappingContext) obj;
                return Float.valueOf(((FloatValue) obj2).value);
            case 10:
                MappingContext ctx11 = (MappingContext) obj;
                return Integer.valueOf(((IntFirstValue) obj2).value);
            case 11:
                MappingContext ctx12 = (MappingContext) obj;
                return Integer.valueOf(((IntSecondValue) obj2).value);
            case 12:
                MappingContext ctx13 = (MappingContext) obj;
                ClickableAnnotation it4 = (ClickableAnnotation) obj2;
                return Results.packList(new Object[]{it4.id, Serializers.encode(it4.content, Serializers.CONTENT, ctx13)});
            case 13:
                MappingContext ctx14 = (MappingContext) obj;
                AnnotationItem it5 = (AnnotationItem) obj2;
                // Any annotation type outside these seven throws UnsupportedOperationException
                // before encoding.
                AnnotationKind kind = it5 instanceof ParagraphAnnotation ? AnnotationKind.Paragraph : it5 instanceof SpanAnnotation ? AnnotationKind.Span : it5 instanceof VerbatimTtsAnnotation ? AnnotationKind.VerbatimTts : it5 instanceof UrlAnnotation ? AnnotationKind.Url : it5 instanceof LinkAnnotation ? AnnotationKind.Link : it5 instanceof ClickableAnnotation ? AnnotationKind.Clickable : it5 instanceof StringAnnotation ? AnnotationKind.String : null;
                if (kind == null) {
                    throw new UnsupportedOperationException();
                }
                Object objEncode;
                // The cases rely on AnnotationKind declaring Paragraph through String in this
                // order, ordinals 0 to 6.
                switch (kind.ordinal()) {
                    case 0:
                        objEncode = Serializers.encode((ParagraphAnnotation) it5, Serializers.PARAGRAPH, ctx14);
                        break;
                    case 1:
                        objEncode = Serializers.encode((SpanAnnotation) it5, Serializers.SPAN, ctx14);
                        break;
                    case 2:
                        objEncode = Serializers.encode((VerbatimTtsAnnotation) it5, Serializers.VERBATIM_TTS, ctx14);
                        break;
                    case 3:
                        objEncode = Serializers.encode((UrlAnnotation) it5, Serializers.URL, ctx14);
                        break;
                    case 4:
                        objEncode = Serializers.encode((LinkAnnotation) it5, Serializers.LINK, ctx14);
                        break;
                    case 5:
                        objEncode = Serializers.encode((ClickableAnnotation) it5, Serializers.CLICKABLE, ctx14);
                        break;
                    case 6:
                        objEncode = ((StringAnnotation) it5).value;
                        break;
                    default:
                        CryptoErrors.fail();
                        return null;
                }
                // The kind is stored first, beside the payload it describes.
                return Results.packList(new Object[]{kind, objEncode});
            case 14:
                MappingContext ctx15 = (MappingContext) obj;
                return ((VerbatimTtsAnnotation) obj2).value;
            case 15:
                MappingContext ctx16 = (MappingContext) obj;
                ParagraphAnnotation paragraph = (ParagraphAnnotation) obj2;
                // Entry positions are the format: nine entries in this fixed order, so reordering
                // changes the encoded form.
                return Results.packList(new Object[]{Serializers.encode(new FirstIndent(paragraph.firstIndent), Serializers.FIRST_INDENT, ctx16), Serializers.encode(new Spacing(paragraph.spacing), Serializers.SPACING, ctx16), Serializers.encode(new TextUnit(paragraph.textUnit), Serializers.LONG_UNIT, ctx16), Serializers.encode(paragraph.lineBreak, Serializers.LINE_BREAK, ctx16), Serializers.encode(paragraph.paragraphStyle, Descriptors.PARAGRAPH_STYLE, ctx16), Serializers.encode(paragraph.dimensions, Serializers.TEXT_DIMENSIONS, ctx16), Serializers.encode(new MaxLines(paragraph.maxLines), Descriptors.MAX_LINES, ctx16), Serializers.encode(new Hyphens(paragraph.hyphens), Serializers.HYPHENS, ctx16), Serializers.encode(paragraph.ranges, Descriptors.RANGE_LIST, ctx16)});
            case 16:
                MappingContext ctx17 = (MappingContext) obj;
                SpanAnnotation span = (SpanAnnotation) obj2;
                // Fourteen entries in fixed order; the sixth is always -1 and fontFeature is
                // stored without encoding.
                return Results.packList(new Object[]{Serializers.encode(new ColorValue(span.color.getValue()), Serializers.COLOR, ctx17), Serializers.encode(new TextUnit(span.fontSize), Serializers.LONG_UNIT, ctx17), Serializers.encode(span.fontFamily, Serializers.FONT_FAMILY, ctx17), Serializers.encode(span.fontStyle, Serializers.FONT_STYLE, ctx17), Serializers.encode(span.fontWeight, Serializers.FONT_WEIGHT, ctx17), -1, span.fontFeature, Serializers.encode(new TextUnit(span.letterSpacing), Serializers.LONG_UNIT, ctx17), Serializers.encode(span.baselineShift, Serializers.BASELINE_SHIFT, ctx17), Serializers.encode(span.shadow, Serializers.SHADOW, ctx17), Serializers.encode(span.textDecoration, Serializers.TEXT_DECORATION, ctx17), Serializers.encode(new ColorValue(span.lineHeight), Serializers.COLOR, ctx17), Serializers.encode(span.background, Serializers.BACKGROUND, ctx17), Serializers.encode(span.drawStyle, Serializers.DRAW_STYLE, ctx17)});
            case 17:
                MappingContext ctx18 = (MappingContext) obj;
                RangeEntry it6 = (RangeEntry) obj2;
                return Results.packList(new Object[]{it6.key, Serializers.encode(new Indentation(it6.index), Descriptors.RANGE_ENTRY, ctx18)});
            case 18:
                MappingContext ctx19 = (MappingContext) obj;
                return Integer.valueOf(((Indentation) obj2).value);
            case 19:
                MappingContext ctx20 = (MappingContext) obj;
                return Integer.valueOf(((MaxLines) obj2).value);
            case 20:
                MappingContext ctx21 = (MappingContext) obj;
                LineRange lineRange = (LineRange) obj2;
                return Results.packList(new Object[]{Serializers.encode(new LineRangeStart(lineRange.start), Descriptors.LINE_RANGE_START, ctx21), lineRange.lines});
            case 21:
                MappingContext ctx22 = (MappingContext) obj;
                return Integer.valueOf(((LineRangeStart) obj2).value);
            case 22:
                MappingContext ctx23 = (MappingContext) obj;
                return ((NodeHolder) obj2).node.getValue();
            case 23:
                List list0 = (List) obj;
                List list1 = (List) obj2;
                // A missing first list counts as empty before it is merged with the second.
                return CollectionUtils.merge(list0 == null ? EmptyItems.INSTANCE : list0, list1);
            case 24:
                List list2 = (List) obj;
                List list3 = (List) obj2;
                // Concatenates into a new list so neither input is modified; a null first list
                // returns the second list itself.
                if (list2 == null) {
                    return list3;
                }
                ArrayList arrayList = new ArrayList(list2);
                arrayList.addAll(list3);
                return arrayList;
            case 25:
                // These merges keep the first value and ignore the second.
                return (Flag) obj;
            case 26:
                return (Float) obj;
            case 27:
                // Popup and dialog properties must never be merged, so a merge attempt throws.
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
            case 28:
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
            default:
                // Merging keeps the first value and ignores the second.
                PropertyValue propertyValue = (PropertyValue) obj;
                return propertyValue;
        }
    }
}
