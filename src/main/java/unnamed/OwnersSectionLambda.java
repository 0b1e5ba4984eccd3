/*
 * Composable body whose variant byte, fixed at construction, picks one of four pieces of UI for an
 * EntryInfo: its description in the theme's bodyMedium style, a boxed block holding a nested
 * variant-3 lambda, an owners label, or the link text. Each branch asks the composer whether to
 * run and otherwise skips to the end of its group, and every call returns Unit.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

public final class OwnersSectionLambda implements Function3 {
    public final byte variant;
    public final EntryInfo info;

    public OwnersSectionLambda(EntryInfo info, byte variant) {
        this.variant = variant;
        this.info = info;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        byte variant = this.variant;
        EntryInfo info = this.info;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextComposables.text(info.description, null, -45762322488098816L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                            MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium(), composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // The nested OwnersSectionLambda with variant 3 falls into the default branch,
                    // so the box shows info.link.text; it is wrapped as a composable lambda keyed
                    // by the given number.
                    VaultComposablesKt.BoxedContent(null, null, ComposableLambdaKt.composableLambda(composer, -2063263819, true, new OwnersSectionLambda(info, (byte) 3)), composer, 384, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Owners are joined with ", " and no limit, so owners x and y give "Owners: x,
                    // y"; an empty list gives "Owners: ".
                    VaultComposablesKt.ColoredLabel("Owners: ".concat(CollectionsKt.joinToString(info.owners, ", ", "", "", -1, "...", null)), 0L, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Any variant other than 0, 1 or 2 lands here, not only 3.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextComposables.text(info.link.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return unit;
    }
}
