package unnamed;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of TextFieldSelectionManager.updateClipboardEntry; the sign bit of l marks a resumed call.
public final class vk2 extends ContinuationImpl {
    public TextFieldSelectionManager i;
    public Object j;
    public int l;
    public final TextFieldSelectionManager k;

    public vk2(TextFieldSelectionManager owner, Continuation completion) {
        super(completion);
        this.k = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.j = result;
        // Setting the sign bit lets updateClipboardEntry see that it is being resumed with the result in j rather
        // than starting fresh.
        this.l |= Integer.MIN_VALUE;
        return this.k.updateClipboardEntry$foundation_release(this);
    }
}
