/*
 * Maps a one-byte kind, fixed at construction, to one of thirty branches behind the single method
 * h. Many branches perform a side effect and return lr2.a, several test a Character, and others
 * read a field from their argument or build a value from it. Case 2 reads the listener list zb2.j
 * while holding zb2.d.
 */
package unnamed;

import java.util.List;

// Several one-argument functions share this class; kind picks the one that runs.
public final class UnaryLambdas implements rm0 {
    public final byte kind;

    /**
     * The source argument is ignored, and this constructor always selects kind 8, which returns
     * TRUE for any input.
     */
    public UnaryLambdas(yx1 source) {
        this.kind = 8;
    }

    public UnaryLambdas(byte kind) {
        this.kind = kind;
    }

    /**
     * The int argument is ignored, and kind is always 1.
     */
    public UnaryLambdas(int i) {
        this.kind = 1;
    }

    @Override
    public final Object h(Object obj) {
        switch (this.kind) {
            case 0:
                return lr2.a;
            case 1:
                return ((cj0) obj).N0();
            case 2:
                // Forwards the value to every registered listener.
                synchronized (zb2.d) {
                    // The loop runs under zb2.d's monitor, so it is serialized with any other
                    // block synchronized on that object, and the size is read once before looping.
                    List listeners = zb2.j;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((rm0) listeners.get(i)).h(obj);
                    }
                }
                return lr2.a;
            case 3:
                return lr2.a;
            case 4:
                la0.g0((la0) obj, 0L, 0L, 0L, 126);
                return lr2.a;
            case 5:
                return ((lx1) obj).a.a;
            case 6:
                ch key = (ch) obj;
                return key.a.a.a + key.c + key.b;
            case 7:
                return ((rp) obj).a.a;
            case 8:
                return Boolean.TRUE;
            case 9:
                return lr2.a;
            case 10:
                // Kinds 10 to 15 are character predicates, where 10 and 11 behave the same, as do
                // 13 and 14.
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 11:
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 12:
                char letter = ((Character) obj).charValue();
                return Boolean.valueOf(letter == 'T' || letter == 't');
            case 13:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 14:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 15:
                char digit = ((Character) obj).charValue();
                // ':' is the character right after '9', so this accepts exactly '0' through '9'.
                return Boolean.valueOf('0' <= digit && digit < ':');
            case 16:
                ss builder = (ss) obj;
                // Registers five named entries on the builder, each wrapping an nv0 of kinds 3 to
                // 7 in that order.
                ss.a(builder, "JsonPrimitive", new qx0(new nv0((byte) 3)));
                ss.a(builder, "JsonNull", new qx0(new nv0((byte) 4)));
                ss.a(builder, "JsonLiteral", new qx0(new nv0((byte) 5)));
                ss.a(builder, "JsonObject", new qx0(new nv0((byte) 6)));
                ss.a(builder, "JsonArray", new qx0(new nv0((byte) 7)));
                return lr2.a;
            case 17:
                return null;
            case 18:
                return lr2.a;
            case 19:
                List list = (List) obj;
                // Only the first two list elements are read, so the list needs at least two
                // Numbers, and any further elements are ignored.
                return new a31(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            case 20:
                return lr2.a;
            case 21:
                return lr2.a;
            case 22:
                return lr2.a;
            case 23:
                fq1 node = (fq1) obj;
                // Nothing happens unless node.D() is true and state.t is false. If node.f.c() is
                // non-null, only O0 runs. Otherwise a null callback clears m, n and l before O0,
                // and a non-null callback clears m and n, calls B0, then stores the callback in l.
                if (node.D()) {
                    s71 state = node.g;
                    if (!state.t) {
                        rm0 callback = node.f.e();
                        if (node.f.c() != null) {
                            state.O0();
                        } else if (callback == null) {
                            state.m = null;
                            state.n = null;
                            state.l = null;
                            state.O0();
                        } else {
                            state.m = null;
                            state.n = null;
                            state.B0(node, 9223372034707292159L, 0L);
                            state.l = callback;
                        }
                    }
                }
                return lr2.a;
            case 24:
                fq1 target = (fq1) obj;
                if (target.D()) {
                    pq0 pending = target.h;
                    if (pending != null) {
                        target.g.P0(pending);
                    }
                }
                return lr2.a;
            case 25:
                return lr2.a;
            case 26:
                na1 horizontal = (na1) obj;
                // Compares the anchor's upper 32 bits with half of b's upper 32 bits. For example,
                // 300 against 1080 / 2 = 540 picks ma1.c, while 600 picks ma1.d.
                nx2 horizontalSide = (int) (horizontal.a.a() >> 32) < (int) (horizontal.b >> 32) / 2 ? ma1.c : ma1.d;
                List horizontalCandidates = vt.D(new ka1[]{ma1.a, ma1.b, horizontalSide});
                ev0 horizontalAnchor = horizontal.a;
                long horizontalBounds = horizontal.b;
                int width = (int) (horizontal.c >> 32);
                yz0 direction = horizontal.d;
                // Holds one result per candidate, in the order ma1.a, ma1.b, then the chosen side.
                fd1 horizontalResults = new fd1(horizontalCandidates.size());
                int horizontalCount = horizontalCandidates.size();
                for (int i = 0; i < horizontalCount; i++) {
                    horizontalResults.a(((ka1) horizontalCandidates.get(i)).a(horizontalAnchor, horizontalBounds, width, direction));
                }
                return horizontalResults;
            case 27:
                na1 vertical = (na1) obj;
                // Same scheme as kind 26 but on the lower 32 bits, with four candidates whose a
                // takes no direction argument.
                int anchorY = (int) (vertical.a.a() & 0xffffffffL);
                long verticalBounds = vertical.b;
                ox2 verticalSide = anchorY < (int) (verticalBounds & 0xffffffffL) / 2 ? ma1.h : ma1.i;
                List verticalCandidates = vt.D(new la1[]{ma1.e, ma1.f, ma1.g, verticalSide});
                ev0 verticalAnchor = vertical.a;
                int height = (int) (vertical.c & 0xffffffffL);
                fd1 verticalResults = new fd1(verticalCandidates.size());
                int verticalCount = verticalCandidates.size();
                for (int i = 0; i < verticalCount; i++) {
                    verticalResults.a(((la1) verticalCandidates.get(i)).a(verticalAnchor, verticalBounds, height));
                }
                return verticalResults;
            case 28:
                hn1 range = (hn1) obj;
                return rk1.k("[", range.b, ", ", range.c, ")");
            default:
                // Every kind not listed above lands here, and the call is skipped when the handle
                // field is null.
                c4 handle = ((cg1) obj).a;
                if (handle != null) {
                    handle.a();
                }
                return lr2.a;
        }
    }
}
