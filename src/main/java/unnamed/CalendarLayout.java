/*
 * A u71 subclass bound to a j01 owner whose query and measure calls all go through the owner's g0
 * field. Each call reads owner.A, takes its Z0() result as the delegate, and passes this, the
 * delegate and the argument to one g0 method (T, p, g, F or e). setTimeInMillis first stores the
 * constraints, then passes the g0.e result to T0 and returns itself.
 */
package unnamed;

public final class CalendarLayout extends u71 {
    public final j01 owner;

    public CalendarLayout(j01 owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public final int indexOf(int dimension) {
        j01 node = this.owner;
        h01 policy = node.g0;
        kg1 wrapped = node.A;
        // getClass() is called here and on the delegate so that a null in either throws
        // NullPointerException before g0 is reached.
        wrapped.getClass();
        u71 delegate = wrapped.Z0();
        delegate.getClass();
        return policy.T(this, delegate, dimension);
    }

    @Override
    public final eq1 setTimeInMillis(long constraints) {
        setConstraints(constraints);
        new zy(constraints);
        j01 node = this.owner;
        h01 policy = node.g0;
        kg1 wrapped = node.A;
        wrapped.getClass();
        u71 delegate = wrapped.Z0();
        delegate.getClass();
        T0(policy.e(this, delegate, constraints));
        return this;
    }

    @Override
    public final int getValueAt(int dimension) {
        j01 node = this.owner;
        h01 policy = node.g0;
        kg1 wrapped = node.A;
        wrapped.getClass();
        u71 delegate = wrapped.Z0();
        delegate.getClass();
        return policy.p(this, delegate, dimension);
    }

    @Override
    public final int getMaxAt(int dimension) {
        j01 node = this.owner;
        h01 policy = node.g0;
        kg1 wrapped = node.A;
        wrapped.getClass();
        u71 delegate = wrapped.Z0();
        delegate.getClass();
        return policy.g(this, delegate, dimension);
    }

    @Override
    public final int getMinAt(int dimension) {
        j01 node = this.owner;
        h01 policy = node.g0;
        kg1 wrapped = node.A;
        wrapped.getClass();
        u71 delegate = wrapped.Z0();
        delegate.getClass();
        return policy.F(this, delegate, dimension);
    }

    @Override
    public final int onMeasure(c5 line) {
        // The position comes from PluginExceptions.j and is passed with the line to E.g. The same
        // value is then returned unchanged.
        int position = PluginExceptions.j(this, line);
        E.g(position, line);
        return position;
    }
}
