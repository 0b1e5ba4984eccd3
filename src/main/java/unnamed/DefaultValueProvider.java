/*
 * A Function0 factory that returns a default value chosen by the kind fixed at construction. The
 * kinds cover kotlinx.serialization serializers for string lists, int lists, a String-to-Schedule
 * map and a TypeTemplate list. They also cover Compose holders such as ScrollState,
 * SnackbarHostState, float states and Animatables, styling defaults, a Boolean, and null for
 * several kinds.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import com.valrirel.vault.model.Schedule;
import com.valrirel.vault.model.TypeTemplate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.IntCompanionObject;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.LinkedHashMap;

public final class DefaultValueProvider implements Function0 {
    /**
     * Set once in the constructor and read by the switch on every invoke call.
     */
    public final byte kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0, 1, 19, 20 and 21 all give a List<String> serializer.
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
            case 1:
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
            case 2:
                // Kinds 2, 3, 7 and 8 all give a List<Int> serializer.
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));
            case 3:
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));
            case 4:
                return DefaultValueForwarders.rippleConfiguration();
            case 5:
                return DefaultValueForwarders.saveableStateHolder(new LinkedHashMap());
            case 6:
                // Kinds 6, 10, 24 and 25 have no default value and return null.
                return null;
            case 7:
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));
            case 8:
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));
            case 9:
                // The scroll position starts at 0.
                return new ScrollState(0);
            case 10:
                return null;
            case 11:
                return new SnackbarHostState();
            case 12:
                // Kinds 12 and 13 both return a float state starting at 1.0.
                return PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);
            case 13:
                return PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);
            case 14:
                // Kinds 14, 15 and 16 return Animatables labeled Animatable. They start at a zero
                // offset, a zero size and a centered transform origin, each with its matching
                // vector converter.
                return new Animatable(DefaultValueForwarders.offsetZero(), VectorConvertersKt.getVectorConverter(Offset.Companion), null, "Animatable");
            case 15:
                return new Animatable(DefaultValueForwarders.sizeZero(), VectorConvertersKt.getVectorConverter(Size.Companion), null, "Animatable");
            case 16:
                return new Animatable(DefaultValueForwarders.transformOriginCenter(), DefaultValueForwarders.transformOriginConverter, null, "Animatable");
            case 17:
                // Kind 17 has no default value; it raises a Compose runtime error with this
                // message.
                return ComposerKt.composeRuntimeError("Unexpected call to default provider");
            case 18:
                return DefaultValueForwarders.dp(0.0f);
            case 19:
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
            case 20:
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
            case 21:
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
            case 22:
                // Serializer for a map with String keys and Schedule values.
                return BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), Schedule.Companion.serializer());
            case 23:
                return BuiltinSerializersKt.ListSerializer(TypeTemplate.Companion.serializer());
            case 24:
                return null;
            case 25:
                return null;
            case 26:
                return DefaultStyles.defaultTextStyle;
            case 27:
                return DefaultValueForwarders.textSelectionColors();
            case 28:
                // Kind 28 defaults to true.
                return Boolean.TRUE;
            default:
                // Any unlisted kind, such as 29 or a negative byte, lands here and gets the same
                // List<String> serializer as kind 0.
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
        }
    }

    public DefaultValueProvider(byte kind) {
        this.kind = kind;
    }
}
