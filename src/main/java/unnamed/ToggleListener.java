/*
 * Reacts to an update only when update.a() differs from visible.b(); otherwise it returns Unit
 * with no effect. On a change it writes the new value into visible.f, then calls NodeUtils.X if
 * the value read back is true and animate is set, or NodeUtils.E otherwise. A true update with a
 * non-null visible.d() launches an r8 task on scope through CloseIcons.u, and a false update calls
 * listener.d(null).
 */
package unnamed;

public final class ToggleListener implements ActionCallback {
    public final o31 visible;
    public final boolean animate;
    public final il2 trigger;
    public final dl2 dateRange;
    public final zr0 state;
    public final ci1 scheduler;
    public final wk2 listener;
    public final j10 scope;
    public final qm job;

    public ToggleListener(o31 visible, boolean animate, il2 trigger, dl2 dateRange, zr0 state, ci1 scheduler, wk2 listener, j10 scope, qm job) {
        this.visible = visible;
        this.animate = animate;
        this.trigger = trigger;
        this.dateRange = dateRange;
        this.state = state;
        this.scheduler = scheduler;
        this.listener = listener;
        this.scope = scope;
        this.job = job;
    }

    @Override
    public final Object onValueChanged(Object update) {
        bj0 update2 = (bj0) update;
        o31 visible = this.visible;
        boolean wasVisible = visible.b();
        boolean isVisible = update2.a();
        Unit unit = Unit.INSTANCE;
        if (wasVisible != isVisible) {
            boolean newVisible = update2.a();
            visible.f.setValue(newVisible);
            // b() is read again after the write instead of reusing isVisible, so X runs only if
            // visible reports the new value.
            boolean currentVisible = visible.b();
            dl2 dateRange = this.dateRange;
            ci1 scheduler = this.scheduler;
            if (currentVisible && this.animate) {
                NodeUtils.X(this.trigger, visible, dateRange, this.state, scheduler);
            } else {
                NodeUtils.E(visible);
            }
            if (update2.a()) {
                rl2 providerOrNull = visible.d();
                if (providerOrNull != null) {
                    r8 task = new r8(this.job, dateRange, visible, providerOrNull, scheduler, null, (byte) 2);
                    CloseIcons.u(this.scope, null, null, task, 3);
                }
            }
            if (!update2.a()) {
                this.listener.d(null);
            }
        }
        return unit;
    }
}
