package unnamed;

// Holds a three-argument function.
public final class ComposableHolder implements mb1 {
    /**
     * wm0 is the interface ScreenContentLambda implements, so any selector instance fits here.
     */
    public final wm0 content;

    public ComposableHolder(wm0 content) {
        super();
        this.content = content;
    }
}
