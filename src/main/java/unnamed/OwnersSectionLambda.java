package unnamed;

/**
 * variant picks what is rendered: 0 is the description, 1 the boxed link, 2 the owners label, and
 * any other value the link text.
 */
public final class OwnersSectionLambda implements ComposableBlock {
    public final byte variant;
    public final EntryInfo $info;

    public OwnersSectionLambda(EntryInfo info, byte b) {
        this.variant = b;
        this.$info = info;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        byte b = this.variant;
        EntryInfo info = this.$info;
        switch (b) {
            case 0: {
                ComposerApi composer = (ComposerApi) obj2;
                int intValue = (Integer) obj3;
                // The body runs only when the composer says it must; otherwise the whole group is
                // skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextComposables.text(info.description, null, -45762322488098816L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                            ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).typography.bodyStyle, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                ComposerApi composer = (ComposerApi) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // The nested block uses variant 3, which falls to the default branch and
                    // renders info.link.text.
                    VaultComposablesKt.BoxedContent(null, null, ComposeLambdas.composableBlock(-2063263819, new OwnersSectionLambda(info, (byte) 3), composer), composer, 384, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                ComposerApi composer = (ComposerApi) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Owners are joined with ", ", so a list of a and b gives "Owners: a, b".
                    VaultComposablesKt.ColoredLabel("Owners: ".concat(CollectionUtils.joinToString(info.owners, ", ", null, null, null, 62)), 0L, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                ComposerApi composer = (ComposerApi) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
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
