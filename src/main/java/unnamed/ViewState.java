package unnamed;

/**
 * Only forwards value to z71 and adds no state of its own.
 */
public final class ViewState extends z71 {
    public ViewState(int value) {
        super(value);
    }
}
