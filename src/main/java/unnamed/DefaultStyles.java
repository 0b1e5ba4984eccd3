package unnamed;

import androidx.compose.material3.tokens.TypographyTokensKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class DefaultStyles {
    public static final TextStyle defaultTextStyle;

    static {
        LineHeightStyle.Companion.getDefault();
        TextUnitKt.getEm(0.5f);
        LineHeightStyle lineHeightStyle = TypographyTokensKt.getDefaultLineHeightStyle();
        // Built once at class load by copying TextStyle.Default with the line height style above.
        defaultTextStyle = TextStyleCopies.copyLineHeightStyle(TextStyle.Companion.getDefault(), null, lineHeightStyle);
    }
}
