package unnamed;

// Composable and layout lambdas of the screens; the selector picks which one runs.
public final class ScreenContentLambda implements wm0 {
    /**
     * selector is fixed at construction, so each instance always runs the same branch of c.
     */
    public final byte selector;

    public ScreenContentLambda(byte selector) {
        this.selector = selector;
    }

    /**
     * The arguments are cast per branch. Composable branches expect a receiver, an nn0 composer
     * and a boxed Integer of change bits. Selectors 1 and 2 expect l91, c91 and zy, and a wrong
     * argument type throws ClassCastException. Layout branches return scope.h0's result and every
     * other branch returns lr2.a.
     */
    @Override
    public final Object c(Object p1, Object p2, Object p3) {
        byte selector = this.selector;
        // These values are read once for every call, although each serves only some branches.
        // alignmentLines goes to the layout branches, nodeFactory and emptySlot to selectors 3 and
        // 4, and changedFlag to selector 0. modifier is used by selectors 0, 3, 4 and 24.
        yc0 alignmentLines = yc0.f;
        nv0 nodeFactory = p01.U;
        bo emptySlot = mx.a;
        int changedFlag = 4;
        lb1 modifier = lb1.a;
        lr2 unit = lr2.a;
        // falseFlag is never reassigned, so "x ? true : falseFlag" equals plain x, as in the
        // branches that omit it.
        boolean falseFlag = false;
        // Selectors map as follows. 0 is the uz content, 1 and 2 the inset layouts, and 3 and 4
        // the overlay hosts. 5 to 17 are button and record texts, 18 the notification icon, 19 to
        // 21 the attention sections, and 22 and 23 status labels. 24 to 26 are emergency content,
        // 27 the QR code and 28 the invite text. Every other value, negatives included, shows
        // "Done".
        if (selector != 0) {
            if (selector != 1) {
                if (selector != 2) {
                    if (selector != 3) {
                        if (selector != 4) {
                            if (selector != 5) {
                                if (selector != 6) {
                                    if (selector != 7) {
                                        if (selector != 8) {
                                            if (selector != 9) {
                                                if (selector != 10) {
                                                    if (selector != 11) {
                                                        if (selector != 12) {
                                                            if (selector != 13) {
                                                                if (selector != 14) {
                                                                    if (selector != 15) {
                                                                        if (selector != 16) {
                                                                            if (selector != 17) {
                                                                                if (selector != 18) {
                                                                                    if (selector != 19) {
                                                                                        if (selector != 20) {
                                                                                            if (selector != 21) {
                                                                                                if (selector != 22) {
                                                                                                    if (selector != 23) {
                                                                                                        if (selector != 24) {
                                                                                                            if (selector != 25) {
                                                                                                                if (selector != 26) {
                                                                                                                    if (selector != 27) {
                                                                                                                        if (selector != 28) {
                                                                                                                            // getClass throws NullPointerException on a null
                                                                                                                            // receiver before anything is emitted.
                                                                                                                            v12 receiver = (v12) p1;
                                                                                                                            nn0 composer = (nn0) p2;
                                                                                                                            int changed = (Integer) p3;
                                                                                                                            receiver.getClass();
                                                                                                                            // O gets bit 0 of changed and whether (changed &
                                                                                                                            // 0x11) != 16. For example, changed 16 gives false,
                                                                                                                            // while 17 or 0 gives true. When O returns false, R
                                                                                                                            // is called and no text is emitted.
                                                                                                                            if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                                                                                                                // Calls with null as the thirteenth argument pass
                                                                                                                                // 262142 last. Calls that supply it pass 131070,
                                                                                                                                // which is one bit (1 << 17) lower, as in selectors
                                                                                                                                // 9, 19 and 21.
                                                                                                                                nl2.b("Done", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                                                                                            } else {
                                                                                                                                composer.R();
                                                                                                                            }
                                                                                                                            return unit;
                                                                                                                        }
                                                                                                                        // Selector 28.
                                                                                                                        v12 receiver = (v12) p1;
                                                                                                                        nn0 composer = (nn0) p2;
                                                                                                                        int changed = (Integer) p3;
                                                                                                                        receiver.getClass();
                                                                                                                        if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                                                                                                            nl2.b("Copy the invite text", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                                                                                        } else {
                                                                                                                            composer.R();
                                                                                                                        }
                                                                                                                        return unit;
                                                                                                                    }
                                                                                                                    // Selector 27.
                                                                                                                    v12 receiver = (v12) p1;
                                                                                                                    nn0 composer = (nn0) p2;
                                                                                                                    int changed = (Integer) p3;
                                                                                                                    receiver.getClass();
                                                                                                                    if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                                                                                                        nl2.b("Make the QR code", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                                                                                    } else {
                                                                                                                        composer.R();
                                                                                                                    }
                                                                                                                    return unit;
                                                                                                                }
                                                                                                                // Selector 26. Like the other label branches it
                                                                                                                // takes a k11 receiver, not the v12 of the button
                                                                                                                // texts.
                                                                                                                k11 receiver = (k11) p1;
                                                                                                                nn0 composer = (nn0) p2;
                                                                                                                int changed = (Integer) p3;
                                                                                                                receiver.getClass();
                                                                                                                if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                                                                                                    // A 0L colour goes with 2 as the last argument; the
                                                                                                                    // status labels that pass their own colour use 0
                                                                                                                    // instead.
                                                                                                                    VaultComposablesKt.ColoredLabel("Nothing yet. Breakdown rescue numbers and claims phones appear here automatically; switch on \"Show on the Emergency screen\" for anything else.", 0L, composer, 6, 2);
                                                                                                                } else {
                                                                                                                    composer.R();
                                                                                                                }
                                                                                                                return unit;
                                                                                                            }
                                                                                                            // Selector 25.
                                                                                                            k11 receiver = (k11) p1;
                                                                                                            nn0 composer = (nn0) p2;
                                                                                                            int changed = (Integer) p3;
                                                                                                            receiver.getClass();
                                                                                                            if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                                                                                                VaultComposablesKt.ColoredLabel("Rescue numbers, claims lines and anything marked Emergency. Works without internet.", 0L, composer, 6, 2);
                                                                                                            } else {
                                                                                                                composer.R();
                                                                                                            }
                                                                                                            return unit;
                                                                                                        }
                                                                                                        // ── emergency icon and heading ──
                                                                                                        v12 receiver = (v12) p1;
                                                                                                        // Selector 24.
                                                                                                        nn0 composer = (nn0) p2;
                                                                                                        int changed = (Integer) p3;
                                                                                                        receiver.getClass();
                                                                                                        if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                                                                                            // The vector is built only while m90.f is null and
                                                                                                            // then kept there. Later calls reuse that object, so
                                                                                                            // the path below does not run again once it is set.
                                                                                                            if (m90.f == null) {
                                                                                                                tr0 imageVectorBuilder = new tr0("Filled.Emergency", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                                                                                                rc2 fillColor = new rc2(-72057594037927936L);
                                                                                                                go1 pathBuilder = new go1();
                                                                                                                pathBuilder.h(20.79f, 9.23f);
                                                                                                                pathBuilder.g(-2.0f, -3.46f);
                                                                                                                pathBuilder.g(-4.79f, 2.77f);
                                                                                                                pathBuilder.g(0.0f, -5.54f);
                                                                                                                pathBuilder.g(-4.0f, 0.0f);
                                                                                                                pathBuilder.g(0.0f, 5.54f);
                                                                                                                pathBuilder.g(-4.79f, -2.77f);
                                                                                                                pathBuilder.g(-2.0f, 3.46f);
                                                                                                                pathBuilder.g(4.79f, 2.77f);
                                                                                                                pathBuilder.g(-4.79f, 2.77f);
                                                                                                                pathBuilder.g(2.0f, 3.46f);
                                                                                                                pathBuilder.g(4.79f, -2.77f);
                                                                                                                pathBuilder.g(0.0f, 5.54f);
                                                                                                                pathBuilder.g(4.0f, 0.0f);
                                                                                                                pathBuilder.g(0.0f, -5.54f);
                                                                                                                pathBuilder.g(4.79f, 2.77f);
                                                                                                                pathBuilder.g(2.0f, -3.46f);
                                                                                                                pathBuilder.g(-4.79f, -2.77f);
                                                                                                                // a() closes the path before tr0.a adds it with
                                                                                                                // fillColor, and only then does b() build the
                                                                                                                // vector.
                                                                                                                pathBuilder.a();
                                                                                                                tr0.a(imageVectorBuilder, pathBuilder.a, fillColor);
                                                                                                                m90.f = imageVectorBuilder.b();
                                                                                                            }
                                                                                                            // The description is null here, whereas selector 18
                                                                                                            // passes "Changes". An 8.0F spacer separates the
                                                                                                            // icon from the heading.
                                                                                                            pr0.a(m90.f, null, null, 0L, composer, 48, 12);
                                                                                                            nb0.c(composer, ka2.i(modifier, 8.0F));
                                                                                                            nl2.b("Emergency numbers", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                                                                        } else {
                                                                                                            composer.R();
                                                                                                        }
                                                                                                        return unit;
                                                                                                    }
                                                                                                    // Selector 23. It passes its own colour, so the last
                                                                                                    // argument is 0.
                                                                                                    k11 receiver = (k11) p1;
                                                                                                    nn0 composer = (nn0) p2;
                                                                                                    int changed = (Integer) p3;
                                                                                                    receiver.getClass();
                                                                                                    if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                                                                                        VaultComposablesKt.ColoredLabel("The server asked this phone to sign in again (Settings › Sign out, then sign in).", -16281396385415168L, composer, 6, 0);
                                                                                                    } else {
                                                                                                        composer.R();
                                                                                                    }
                                                                                                    return unit;
                                                                                                }
                                                                                                // Selector 22, with the same pattern as 23: an
                                                                                                // explicit colour and 0 as the last argument.
                                                                                                k11 receiver = (k11) p1;
                                                                                                nn0 composer = (nn0) p2;
                                                                                                int changed = (Integer) p3;
                                                                                                receiver.getClass();
                                                                                                if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                                                                                    VaultComposablesKt.ColoredLabel("Offline. Everything still works; changes sync when you're back online.", -21838499950886912L, composer, 6, 0);
                                                                                                } else {
                                                                                                    composer.R();
                                                                                                }
                                                                                                return unit;
                                                                                            }
                                                                                            // ── grouped section heading ──
                                                                                            k11 receiver = (k11) p1;
                                                                                            // Selector 21. O's second argument is the plain
                                                                                            // comparison, equivalent to the falseFlag form.
                                                                                            nn0 composer = (nn0) p2;
                                                                                            int changed = (Integer) p3;
                                                                                            receiver.getClass();
                                                                                            if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                                                                                                // The Spacer is emitted before the heading, so
                                                                                                // swapping the two calls changes their order on
                                                                                                // screen.
                                                                                                VaultComposablesKt.Spacer(4, composer, 6, 0);
                                                                                                // The thirteenth argument is read from
                                                                                                // composer.j(a91.a), hence 131070 rather than 262142
                                                                                                // as the last argument.
                                                                                                nl2.b("Everything", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((y81) composer.j(a91.a)).b.h, composer, 6, 0, 131070);
                                                                                            } else {
                                                                                                composer.R();
                                                                                            }
                                                                                            return unit;
                                                                                        }
                                                                                        // Selector 20.
                                                                                        k11 receiver = (k11) p1;
                                                                                        nn0 composer = (nn0) p2;
                                                                                        int changed = (Integer) p3;
                                                                                        receiver.getClass();
                                                                                        if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                                                                            VaultComposablesKt.ColoredLabel("Nothing needs attention right now.", 0L, composer, 6, 2);
                                                                                        } else {
                                                                                            composer.R();
                                                                                        }
                                                                                        return unit;
                                                                                    }
                                                                                    // ── section heading ──
                                                                                    k11 receiver = (k11) p1;
                                                                                    // Selector 19, using the same thirteenth argument
                                                                                    // and mask as selectors 9 and 21.
                                                                                    nn0 composer = (nn0) p2;
                                                                                    int changed = (Integer) p3;
                                                                                    receiver.getClass();
                                                                                    if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                                                                        nl2.b("Needs attention", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((y81) composer.j(a91.a)).b.h, composer, 6, 0, 131070);
                                                                                    } else {
                                                                                        composer.R();
                                                                                    }
                                                                                    return unit;
                                                                                }
                                                                                // ── notification icon ──
                                                                                lm receiver = (lm) p1;
                                                                                // Selector 18. Its receiver is lm.
                                                                                nn0 composer = (nn0) p2;
                                                                                int changed = (Integer) p3;
                                                                                receiver.getClass();
                                                                                if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                                                                    // This vector is cached in ka0.c the same way the
                                                                                    // emergency icon is cached in m90.f.
                                                                                    if (ka0.c == null) {
                                                                                        tr0 imageVectorBuilder = new tr0("Filled.Notifications", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                                                                        rc2 fillColor = new rc2(-72057594037927936L);
                                                                                        go1 pathBuilder = new go1();
                                                                                        pathBuilder.h(12.0f, 22.0f);
                                                                                        pathBuilder.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                                                                                        pathBuilder.e(-4.0f);
                                                                                        pathBuilder.c(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                                                                                        // The path has two subpaths, each closed by its own
                                                                                        // a() call.
                                                                                        pathBuilder.a();
                                                                                        pathBuilder.h(18.0f, 16.0f);
                                                                                        pathBuilder.l(-5.0f);
                                                                                        pathBuilder.c(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f);
                                                                                        pathBuilder.f(13.5f, 4.0f);
                                                                                        pathBuilder.c(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f);
                                                                                        pathBuilder.j(-1.5f, 0.67f, -1.5f, 1.5f);
                                                                                        pathBuilder.l(0.68f);
                                                                                        pathBuilder.b(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f);
                                                                                        pathBuilder.l(5.0f);
                                                                                        pathBuilder.g(-2.0f, 2.0f);
                                                                                        pathBuilder.l(1.0f);
                                                                                        pathBuilder.e(16.0f);
                                                                                        pathBuilder.l(-1.0f);
                                                                                        pathBuilder.g(-2.0f, -2.0f);
                                                                                        pathBuilder.a();
                                                                                        tr0.a(imageVectorBuilder, pathBuilder.a, fillColor);
                                                                                        ka0.c = imageVectorBuilder.b();
                                                                                    }
                                                                                    // Unlike selector 24, this icon passes a
                                                                                    // description, "Changes".
                                                                                    pr0.a(ka0.c, "Changes", null, 0L, composer, 48, 12);
                                                                                } else {
                                                                                    composer.R();
                                                                                }
                                                                                return unit;
                                                                            }
                                                                            // Selector 17. Selectors 7, 11, 13, 15 and 17 all
                                                                            // emit the same "Cancel" text.
                                                                            v12 receiver = (v12) p1;
                                                                            nn0 composer = (nn0) p2;
                                                                            int changed = (Integer) p3;
                                                                            receiver.getClass();
                                                                            if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                                                                nl2.b("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                                            } else {
                                                                                composer.R();
                                                                            }
                                                                            return unit;
                                                                        }
                                                                        // Selector 16.
                                                                        v12 receiver = (v12) p1;
                                                                        nn0 composer = (nn0) p2;
                                                                        int changed = (Integer) p3;
                                                                        receiver.getClass();
                                                                        if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                                                            nl2.b("Remove", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                                        } else {
                                                                            composer.R();
                                                                        }
                                                                        return unit;
                                                                    }
                                                                    // Selector 15.
                                                                    v12 receiver = (v12) p1;
                                                                    nn0 composer = (nn0) p2;
                                                                    int changed = (Integer) p3;
                                                                    receiver.getClass();
                                                                    if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                                                        nl2.b("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                                    } else {
                                                                        composer.R();
                                                                    }
                                                                    return unit;
                                                                }
                                                                // Selector 14. Selectors 12 and 14 both emit "Save".
                                                                v12 receiver = (v12) p1;
                                                                nn0 composer = (nn0) p2;
                                                                int changed = (Integer) p3;
                                                                receiver.getClass();
                                                                if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                                                    nl2.b("Save", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                                } else {
                                                                    composer.R();
                                                                }
                                                                return unit;
                                                            }
                                                            // Selector 13.
                                                            v12 receiver = (v12) p1;
                                                            nn0 composer = (nn0) p2;
                                                            int changed = (Integer) p3;
                                                            receiver.getClass();
                                                            if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                                                nl2.b("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                            } else {
                                                                composer.R();
                                                            }
                                                            return unit;
                                                        }
                                                        // Selector 12.
                                                        v12 receiver = (v12) p1;
                                                        nn0 composer = (nn0) p2;
                                                        int changed = (Integer) p3;
                                                        receiver.getClass();
                                                        if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                                            nl2.b("Save", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                        } else {
                                                            composer.R();
                                                        }
                                                        return unit;
                                                    }
                                                    // Selector 11.
                                                    v12 receiver = (v12) p1;
                                                    nn0 composer = (nn0) p2;
                                                    int changed = (Integer) p3;
                                                    receiver.getClass();
                                                    if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                                        nl2.b("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                    } else {
                                                        composer.R();
                                                    }
                                                    return unit;
                                                }
                                                // Selector 10.
                                                v12 receiver = (v12) p1;
                                                nn0 composer = (nn0) p2;
                                                int changed = (Integer) p3;
                                                receiver.getClass();
                                                if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                                    nl2.b("Delete", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                } else {
                                                    composer.R();
                                                }
                                                return unit;
                                            }
                                            // Selector 9.
                                            k11 receiver = (k11) p1;
                                            nn0 composer = (nn0) p2;
                                            int changed = (Integer) p3;
                                            receiver.getClass();
                                            if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                                nl2.b("Records", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((y81) composer.j(a91.a)).b.h, composer, 6, 0, 131070);
                                            } else {
                                                composer.R();
                                            }
                                            return unit;
                                        }
                                        // Selector 8.
                                        k11 receiver = (k11) p1;
                                        nn0 composer = (nn0) p2;
                                        int changed = (Integer) p3;
                                        receiver.getClass();
                                        if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                            VaultComposablesKt.ColoredLabel("Nothing here yet. Tap \"Add record\".", 0L, composer, 6, 2);
                                        } else {
                                            composer.R();
                                        }
                                        return unit;
                                    }
                                    // Selector 7.
                                    v12 receiver = (v12) p1;
                                    nn0 composer = (nn0) p2;
                                    int changed = (Integer) p3;
                                    receiver.getClass();
                                    if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                        nl2.b("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                    } else {
                                        composer.R();
                                    }
                                    return unit;
                                }
                                // Selector 6.
                                v12 receiver = (v12) p1;
                                nn0 composer = (nn0) p2;
                                int changed = (Integer) p3;
                                receiver.getClass();
                                if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                    nl2.b("Not now", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                } else {
                                    composer.R();
                                }
                                return unit;
                            }
                            // Selector 5.
                            v12 receiver = (v12) p1;
                            nn0 composer = (nn0) p2;
                            int changed = (Integer) p3;
                            receiver.getClass();
                            if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : falseFlag)) {
                                nl2.b("Use fingerprint", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                            } else {
                                composer.R();
                            }
                            return unit;
                        }
                        // Selector 4, an overlay host. It shares its body with selector 3 but uses
                        // different group keys.
                        vb receiver = (vb) p1;
                        nn0 composer = (nn0) p2;
                        int changed = (Integer) p3;
                        if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                            // W opens a group that p(false) closes at once. Its key differs from
                            // selector 3's, so the two hosts never share that group.
                            composer.W(-1218883371);
                            composer.p(false);
                            // L returns the stored slot value, or emptySlot on the first pass.
                            // Only then is a new state made with za0.J(null) and stored with f0,
                            // so later passes read the same state.
                            Object remembered = composer.L();
                            // Remembers a state that holds optional content, empty at first.
                            if (remembered == emptySlot) {
                                remembered = za0.J(null);
                                composer.f0(remembered);
                            }
                            // The state is cast to fe1 but used through pd2, and only getValue is
                            // called on it here.
                            pd2 mutableState = (fe1) remembered;
                            h91 policy = im.c(z4.k, false);
                            // Long.hashCode folds the two halves: (int)(U ^ (U >>> 32)). For
                            // example, U = 0x1_0000_0002 gives 3.
                            int hashCode = Long.hashCode(composer.U);
                            jp1 locals = composer.l();
                            ob1 nodeModifier = i12.F(composer, modifier);
                            // getClass forces fx.d to be non-null and throws NullPointerException
                            // otherwise.
                            fx.d.getClass();
                            // Z opens the node that the final p(true) closes. When composer.T is
                            // true, the node is made through k(nodeFactory); otherwise i0 is
                            // called.
                            composer.Z();
                            if (composer.T) {
                                composer.k(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            // Policy, locals and the hash are set before v, and the modifier after
                            // it. Keep this order between Z and the overlay read.
                            d60.C(z4.E, composer, policy);
                            d60.C(z4.D, composer, locals);
                            d60.C(z4.F, composer, Integer.valueOf(hashCode));
                            d60.v(composer);
                            d60.C(z4.C, composer, nodeModifier);
                            // A null value means nothing is drawn. The null and non-null cases
                            // each open a W group with its own key, and both are closed by the
                            // p(false) below.
                            vm0 overlay = (vm0) mutableState.getValue();
                            if (overlay == null) {
                                composer.W(-657207800);
                            } else {
                                composer.W(671536409);
                                // The overlay is called with 0 as its change bits.
                                overlay.f(composer, 0);
                            }
                            composer.p(false);
                            // This closes the node opened by Z. Each W is matched by a p(false)
                            // and Z by this p(true), so removing any one of them unbalances the
                            // groups.
                            composer.p(true);
                        } else {
                            composer.R();
                        }
                        return unit;
                    }
                    // Selector 3, which has the same body as selector 4 apart from the group keys.
                    vb receiver = (vb) p1;
                    nn0 composer = (nn0) p2;
                    int changed = (Integer) p3;
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        composer.W(1575598419);
                        composer.p(false);
                        Object remembered = composer.L();
                        // Remembers a state that holds optional content, empty at first.
                        if (remembered == emptySlot) {
                            remembered = za0.J(null);
                            composer.f0(remembered);
                        }
                        pd2 mutableState = (fe1) remembered;
                        h91 policy = im.c(z4.k, false);
                        int hashCode = Long.hashCode(composer.U);
                        jp1 locals = composer.l();
                        ob1 nodeModifier = i12.F(composer, modifier);
                        fx.d.getClass();
                        composer.Z();
                        if (composer.T) {
                            composer.k(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        d60.C(z4.E, composer, policy);
                        d60.C(z4.D, composer, locals);
                        d60.C(z4.F, composer, Integer.valueOf(hashCode));
                        d60.v(composer);
                        d60.C(z4.C, composer, nodeModifier);
                        vm0 overlay = (vm0) mutableState.getValue();
                        if (overlay == null) {
                            composer.W(2094511935);
                        } else {
                            composer.W(1037396226);
                            overlay.f(composer, 0);
                        }
                        composer.p(false);
                        composer.p(true);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
                // Measures with the height widened by twice the inset.
                l91 scope = (l91) p1;
                c91 measurable = (c91) p2;
                zy constraints = (zy) p3;
                // inset is also handed to IndexedAction, so measuring and placement use the same
                // value.
                int inset = scope.S(10.0F);
                long constraintsValue = constraints.a;
                // For a non-negative inset, doubled is 2 × inset.
                int doubled = inset << 1;
                eq1 placeable = measurable.e(az.i(constraintsValue, 0, doubled));
                // The reported height is the measured height minus doubled. For example, inset 12
                // gives doubled 24, and a placeable 100 high reports 76. The width is passed
                // through unchanged.
                int height = placeable.g - doubled;
                // IndexedAction gets 1 as its last argument here, where the width branch passes 0.
                return scope.h0(placeable.f, height, alignmentLines, new IndexedAction(placeable, inset, (byte) 1));
            }
            // Measures with the width widened by twice the inset.
            l91 scope = (l91) p1;
            c91 measurable = (c91) p2;
            zy constraints = (zy) p3;
            int inset = scope.S(10.0F);
            long constraintsValue = constraints.a;
            int doubled = inset << 1;
            // The constraint adjustment uses the second position here, where the height branch
            // uses the third.
            eq1 placeable = measurable.e(az.i(constraintsValue, doubled, 0));
            int height = placeable.g;
            // The reported width is the measured width minus doubled. For example, inset 20 on a
            // placeable 300 wide reports 260.
            return scope.h0(placeable.f - doubled, height, alignmentLines, new IndexedAction(placeable, inset, (byte) 0));
        }
        // Selector 0.
        uz receiver = (uz) p1;
        nn0 composer = (nn0) p2;
        int changed = (Integer) p3;
        // The receiver is checked only when bits 1 and 2 (mask 6) are unset. If f(receiver) is
        // true, changedFlag 4 is added; if false, 2 is added. For example, changed 0 becomes 4 or
        // 2.
        if ((changed & 6) == 0) {
            changed |= !composer.f(receiver) ? 2 : changedFlag;
        }
        // The mask here is 0x13, not 0x11. Changed 18 gives false, while 20 masks to 16 and so
        // gives true.
        if (composer.O(changed & 1, (changed & 0x13) != 18)) {
            // receiver.c is the only input read from the receiver; the rest of the modifier chain
            // is fixed.
            im.a(q03.m(ka2.b(e23.Q(modifier, 0.0F, xz.g, 1).c(ka2.a), xz.f), receiver.c, vt.r), composer, 0);
        } else {
            composer.R();
        }
        return unit;
    }

    // The long argument is not used.
    public ScreenContentLambda(long ignored, byte selector) {
        this.selector = selector;
    }
}
