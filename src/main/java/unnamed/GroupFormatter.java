package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Turns one group of a grouped code (its characters) into a string, for
 * PasswordGenerator.generateGroupedCode.
 */
public final class GroupFormatter implements Function1<List<Character>, CharSequence> {
    public final byte kind;

    public GroupFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(List<Character> chunk) {
        return CollectionsKt.joinToString(chunk, "", "", "", -1, "...", null);
    }
}
