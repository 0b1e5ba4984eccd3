/*
 * Runs a slot lambda as a restartable group. When shouldExecute allows, it opens an empty
 * replaceable group, then invokes trailingIcon inside a second one. Otherwise it skips to the
 * group end. If endRestartGroup returns a scope, that scope gets a ComposableBlock holding the
 * same slot and change flags for rerunning.
 */
package unnamed;

public abstract class ComposableSlots {
    static {
        KeyTag keyTag = new KeyTag((byte)17);
        new TaggedEntry(keyTag, (byte)1);
    }

    public static final void RenderSlot(final KeyScope trailingIcon, SlotComposer $composer, final int $changed) {
        $composer.startRestartGroup(442516910);
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            $composer.startReplaceableGroup(1766838549);
            $composer.endGroup(false);
            $composer.startReplaceableGroup(1767392772);
            trailingIcon.invoke($composer, 6);
            $composer.endGroup(false);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate updateBlock = $composer.endRestartGroup();
        if (updateBlock != null) {
            updateBlock.block = new ComposableBlock(trailingIcon, $changed, (byte)7);
        }
    }
}
