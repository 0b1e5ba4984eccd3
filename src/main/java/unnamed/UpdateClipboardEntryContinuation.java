package unnamed;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of TextFieldSelectionManager.updateClipboardEntry; the sign bit of label marks a resumed call.
public final class UpdateClipboardEntryContinuation extends ContinuationImpl {
    public TextFieldSelectionManager savedManager;
    public Object result;
    public int label;
    public final TextFieldSelectionManager owner;

    public UpdateClipboardEntryContinuation(TextFieldSelectionManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets updateClipboardEntry see that it is being resumed with its result rather
        // than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateClipboardEntry$foundation_release(this);
    }
}
