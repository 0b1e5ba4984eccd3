package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Hands a slot's scope on to the caller's content: kind 0 the card's column (BoxedContent), kind 2
 * the top bar's action row (ActionButton).
 */
public final class ContentWrapperLambda implements Function3 {
    public final Function3 content;
    public final byte kind;

    public ContentWrapperLambda(Function3 content, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        this.content.invoke(scope, composer, changed);
        return Unit.INSTANCE;
    }
}
