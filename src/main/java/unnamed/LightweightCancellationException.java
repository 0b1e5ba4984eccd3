package unnamed;

import java.util.concurrent.CancellationException;

public abstract class LightweightCancellationException extends CancellationException {
    public final byte kind;

    public LightweightCancellationException(String message, byte kind) {
        super(message);
        this.kind = kind;
        // super() filled the stack in before kind was set; fill it again for this kind.
        this.fillInStackTrace();
    }

    /**
     * Never captures a real stack trace, which keeps construction cheap. Kind 0 gets one preset
     * array and every other kind gets another.
     */
    @Override
    public Throwable fillInStackTrace() {
        switch (this.kind) {
            case 0: {
                this.setStackTrace(SharedStatics.EMPTY_STACK);
                break;
            }
            default: {
                this.setStackTrace(SharedStatics.SKIPPED_STACK);
                break;
            }
        }
        return this;
    }
}
