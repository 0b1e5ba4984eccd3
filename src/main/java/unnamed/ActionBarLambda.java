package unnamed;

import android.view.View;

/**
 * One class backs many small callbacks, and kind picks the body. Kinds 0 to 25 take a Composer and
 * an Integer change mask, and draw a fixed icon or label or nothing. Kinds 26 to 28 and every
 * other value treat the target as a ComposeNode and apply the value to it.
 */
public final class ActionBarLambda implements Function2 {
    /**
     * Set once in the constructor. A value with no matching case, including negatives and anything
     * over 28, runs the default branch.
     */
    public final byte kind;

    public ActionBarLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object target, Object value) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                // The low bit of the mask, and whether its low two bits differ from 2, decide
                // whether the body runs. When it does not run, skipToGroupEnd keeps the composer's
                // groups matched, so every drawing case keeps its else branch.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposables.Icon(UiUtils.removeIcon(), "Remove", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text("Meter reading", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text("Reading", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text("Confirm it's you", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Filled.Edit icon, built once and cached
                    ImageVector icon = EditIcon.cached;
                    if (icon == null) {
                        // The four 24.0 sizes put the path coordinates below on a 24-unit grid.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        SolidColor fill = new SolidColor(-72057594037927936L);
                        PathBuilder path = new PathBuilder();
                        // The first subpath is a closed outline: from (3, 17.25) down to (3, 21),
                        // right to (6.75, 21), on to (17.81, 9.94), back 3.75 on each axis to
                        // (14.06, 6.19), and home to the start.
                        path.moveTo(3.0F, 17.25F);
                        path.verticalLineTo(21.0F);
                        path.horizontalLineToRelative(3.75F);
                        path.lineTo(17.81F, 9.94F);
                        path.lineToRelative(-3.75F, -3.75F);
                        path.lineTo(3.0F, 17.25F);
                        path.close();
                        // The second subpath is a separate closed shape. It goes from (20.71,
                        // 7.04) by a curve to (20.71, 5.63), a line to (18.37, 3.29) and a curve
                        // to (16.96, 3.29), then by lines to (15.13, 5.12), (18.88, 8.87) and back
                        // to (20.71, 7.04).
                        path.moveTo(20.71F, 7.04F);
                        path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                        path.lineToRelative(-2.34F, -2.34F);
                        path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                        path.lineToRelative(-1.83F, 1.83F);
                        path.lineToRelative(3.75F, 3.75F);
                        path.lineToRelative(1.83F, -1.83F);
                        path.close();
                        // Both subpaths share one path and one fill, so they draw as a single
                        // shape.
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        // The cache is stored only after build() returns, so if building throws
                        // the cache stays empty and the next call tries again.
                        EditIcon.cached = icon;
                    }
                    IconComposables.Icon(icon, "Edit", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposables.Icon(Flags.moreIcon(), "More", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text("Delete", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text("Add the renewal (next period)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text("Mark \"Not renewing\"", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text("Mark \"Cancelled\" (moves to History)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text("All versions (online)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text("It disappears from both phones. The server keeps its history.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                // Kinds 12 to 15, 24 and 25 draw nothing. They only skip the group when told to.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text("Server", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text("Setup code", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text("Your name", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text("Invite text", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text("3. The code Tom reads out", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text("Your name (Tom or Anna)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text("Your name (Tom or Anna)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text("Recovery code", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                // The target must be a ComposeNode, and the policy is handed straight to it.
                ComposeNode node = (ComposeNode) ((NodeParent) target);
                LayoutPolicy policy = (LayoutPolicy) value;
                node.setLayoutPolicy(policy);
                return Unit.INSTANCE;
            }
            case 27: {
                ComposeNode node = (ComposeNode) ((NodeParent) target);
                LocalsMap locals = (LocalsMap) value;
                // The locals are stored before anything is read from them, so the node holds the
                // same map that the reads below use.
                node.locals = locals;
                ModifierChain chain = node.chain;
                NodeKey densityKey = NodeKeys.density;
                // readLocal needs the persistent form, so a LocalsMap of any other class throws
                // here.
                PersistentLocalsMap localsMap = (PersistentLocalsMap) locals;
                node.setDensityValue((DensityValue) UiUtils.readLocal(localsMap, densityKey));
                NodeKey layoutDirKey = NodeKeys.layoutDir;
                LayoutDir layoutDir = (LayoutDir) UiUtils.readLocal(localsMap, layoutDirKey);
                // Everything below runs only when the direction actually changes. An unchanged
                // direction causes no invalidation.
                if (node.layoutDir != layoutDir) {
                    node.layoutDir = layoutDir;
                    node.invalidateMeasurements();
                    // Measurements are invalidated first. Then comes the parent's layer, or, when
                    // there is no parent, the owning view if there is one. A node with neither
                    // only invalidates its own layers.
                    ComposeNode parent = node.parent();
                    if (parent != null) {
                        parent.invalidateLayer();
                    } else {
                        View ownerView = node.ownerView;
                        if (ownerView != null) {
                            ownerView.invalidate();
                        }
                    }
                    node.invalidateLayers();
                    // Each modifier node in the chain, head to tail, is told about the new
                    // direction.
                    for (ModifierNode item = chain.head; item != null; item = item.next) {
                        item.onLayoutDirChange();
                    }
                }
                // Placement is read on every call, whether or not the direction changed.
                node.setPlacement((Placement) UiUtils.readLocal(localsMap, NodeKeys.placement));
                // Visit every node of kind 0x8000, descending into delegates
                ModifierNode current = chain.head;
                // The head's childKinds is tested first. Without bit 0x8000 there, no node is
                // visited.
                if ((current.childKinds & 0x8000) != 0) {
                    for (; current != null; current = current.next) {
                        if ((current.kinds & 0x8000) != 0) {
                            ModifierNode visited = current;
                            NodeVector stack = null;
                            while (visited != null) {
                                // A consumer node acts on its inner node. It invalidates it now if
                                // attached, or otherwise flags it so the work waits for attach.
                                if (visited instanceof ConsumerNode) {
                                    ModifierNode inner = visited.node;
                                    if (inner.attached) {
                                        NodeDetacher.invalidateUpdated(inner);
                                    } else {
                                        inner.awaitingAttach = true;
                                    }
                                } else if ((visited.kinds & 0x8000) != 0 && visited instanceof ModifierGroup) {
                                    // The first matching delegate replaces visited directly, so a
                                    // group with a single match needs no stack. From the second
                                    // match on, the pending node and each further match go on the
                                    // stack.
                                    ModifierNode delegate = ((ModifierGroup) visited).delegate;
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.next) {
                                        if ((delegate.kinds & 0x8000) != 0) {
                                            if (++matches == 1) {
                                                visited = delegate;
                                            } else {
                                                if (stack == null) {
                                                    // The stack is created only when some group has two
                                                    // or more matches, with room for 16 to start.
                                                    stack = new NodeVector(new ModifierNode[16]);
                                                }
                                                if (visited != null) {
                                                    stack.add(visited);
                                                    visited = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    // With exactly one match, the loop goes on with that delegate
                                    // and does not pop.
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // For example, take delegates A, B and C where A and C carry the
                                // bit. A becomes visited. At C the count reaches 2, so A and then
                                // C are pushed and visited is cleared. The loop then reaches this
                                // line and takes the next node from the stack.
                                visited = NodeListUtils.pop(stack);
                            }
                        }
                        // Once a node's childKinds lacks the bit, the walk ends without looking at
                        // the rest of the chain.
                        if ((current.childKinds & 0x8000) == 0) {
                            return Unit.INSTANCE;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 28: {
                ComposeNode node = (ComposeNode) ((NodeParent) target);
                PointerInput pointerInput = (PointerInput) value;
                node.setPointerInput(pointerInput);
                return Unit.INSTANCE;
            }
            default: {
                ComposeNode node = (ComposeNode) ((NodeParent) target);
                ((Integer) value).intValue();
                // This has no other effect, but it throws NullPointerException if the node is
                // null.
                node.getClass();
                return Unit.INSTANCE;
            }
        }
    }
}
