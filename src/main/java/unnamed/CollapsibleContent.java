package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The card content of a collapsible section: the title, which opens and closes it, then the
 * section's content while it is open.
 */
public final class CollapsibleContent implements Function3 {
    public final MutableState expanded;
    public final String title;
    public final Function3 content;
    public final byte kind;

    public CollapsibleContent(MutableState expanded, String title, Function3 content, byte kind) {
        this.expanded = expanded;
        this.title = title;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        boolean open = ((Boolean) this.expanded.getValue()).booleanValue();
        Modifier header = PaddingModifiers.paddingAll(DrawModifiers.clickable(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), () -> {
            this.expanded.setValue(Boolean.valueOf(!open));
            return Unit.INSTANCE;
        }), 16.0F);
        TextComposables.text(this.title, header, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleMedium(), composer, 0, 0, 4);
        // A group of its own, so opening and closing inserts or removes just the content.
        composer.startReplaceGroup(-1154129700);
        if (open) {
            this.content.invoke(scope, composer, Integer.valueOf(0));
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
