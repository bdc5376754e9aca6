/*
 * Holds a change record that removes one entry from a widget, plus static script-stack operations
 * and an actor route update. The constructor reads the entry index from a buffer. apply and
 * applyDefault both fetch the entry at that index, remove it from the widget and then release it.
 * The static stack ops pop their arguments from a ScriptStack and push one int result.
 * applyRouteOp decides whether a new array of sequence ids replaces the actor's pending one,
 * comparing per-slot priorities looked up in Actor.sequenceStore.
 */
package unnamed;

public class MapEntryOp implements FrameHandler {

    final EventHelper owner;

    /**
     * Entry index as read by the constructor, kept multiplied by 1995580503; every use multiplies
     * it by -772602009 before indexing the widget.
     */
    final int index;

    public static WidgetComponent cachedTable;

    static int tickOffset;

    static int jumpPos;

    MapEntryOp(final EventHelper owner, final Buffer buffer) {
        try {
            this.owner = owner;
            // The index is an unsigned short, so before scaling it lies in 0 to 65535.
            index = buffer.readUnsignedShort(612608909) * 1995580503;
        } catch (RuntimeException runtimeexception_46_) {
            // Any failure is rethrown through ExceptionWrapper with a short tag naming this
            // constructor; every wrapped method here does the same with its own tag.
            throw ExceptionWrapper.wrapException(runtimeexception_46_,
                    ("fj.<init>(" + ')'));
        }
    }

    @Override
    public void apply(final Widget widget, final byte ignored) {
        try {
            // The entry is fetched before removeEntry so the reference can still be released once
            // the widget no longer holds it.
            MapEntry storedDefault = ((MapEntry) widget.getEntries(2142337903)
                    .get(-772602009 * index));
            widget.removeEntry(-772602009 * index, 2017420011);
            storedDefault.release(1174824514);
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper
                    .wrapException(runtimeexception, ("fj.y(" + ')'));
        }
    }

    /**
     * Same three steps as apply, without the exception wrapping, so a failure reaches the caller
     * as the raw exception.
     */
    @Override
    public void applyDefault(final Widget widget) {
        MapEntry storedDefault = ((MapEntry) widget.getEntries(2138419525)
                .get(-772602009 * index));
        widget.removeEntry(-772602009 * index, -727746031);
        storedDefault.release(-555866226);
    }

    /**
     * Pushes exactly one int in both branches: Action.memberCount, multiplied by 1590901689, when
     * client.activeTarget is set, otherwise 0.
     */
    static final void pushClientFlagOp(final ScriptStack frame,
            final byte ignored) {
        try {
            if (client.activeTarget != null) {
                frame.stackPtr += 213589497;
                frame.intStack[-638249911 * frame.stackPtr - 1] = (Action.memberCount * 1590901689);
            } else {
                frame.stackPtr += 213589497;
                frame.intStack[-638249911 * frame.stackPtr - 1] = (0);
            }
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("fj.xb(" + ')'));
        }
    }

    /**
     * Pops a definition id, looks it up in DefinitionCache.itemDefinitions and pushes that
     * definition's ambientLight into the same slot, so the stack depth is unchanged.
     */
    static final void getWidgetFieldOp(final ScriptStack frame,
            final int ignored) {
        try {
            frame.stackPtr -= 213589497;
            int widgetId = (frame.intStack[frame.stackPtr * -638249911]);
            ComponentDef widgetDef = DefinitionCache.itemDefinitions.get(widgetId, -236483248);
            frame.stackPtr += 213589497;
            frame.intStack[-638249911 * frame.stackPtr - 1] = (widgetDef.ambientLight * -1954032211);
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("fj.ade(" + ')'));
        }
    }

    /**
     * Offers a per-slot array of sequence ids to the actor. route must be at least as long as the
     * pending array, because the match loop indexes route by the pending length.
     */
    public static void applyRouteOp(final Actor actor, final int[] route,
            final int delay, final boolean resetPending, final int ignored) {
        try {
            if (null != actor.pendingRoute) {
                // The routes match only when every slot of the pending route equals the same slot
                // of route.
                boolean matches = true;

                for (int idx = 0; idx < actor.pendingRoute.length; idx++) {
                    if (actor.pendingRoute[idx] != route[idx]) {
                        matches = false;
                        break;
                    }
                }

                Animator pathHandler = actor.pathHandler;
                // On a match, and only if the path handler reports a sound, the current sequence's
                // replayMode decides: 1 restarts it with the given delay, 2 clears its repeats,
                // and any other value leaves it as it is.
                if (matches && pathHandler.hasSound(-891318163)) {
                    int moveType = 2079750369
                            * actor.pathHandler.getSequence((short) -548).replayMode;

                    if (moveType == 1) {
                        pathHandler.restart(delay, 2117387718);
                    }

                    if (2 == moveType) {
                        pathHandler.clearRepeats(-808782988);
                    }
                }
            }

            // Becomes false as soon as any slot of route is not -1; an empty route leaves it true.
            boolean allInvalid = true;

            for (int idx = 0; idx < route.length; idx++) {
                if (route[idx] != -1) {
                    allInvalid = false;
                }

                // the new route replaces the old one unless the old one has a higher priority
                if (null == actor.pendingRoute
                        || actor.pendingRoute[idx] == -1
                        || (Actor.sequenceStore.get(route[idx], 1860821290).priority
                                * -378746549)
                                >= (Actor.sequenceStore
                                        .get(actor.pendingRoute[idx], 1899484276)
                                        .priority
                                        * -378746549)) {
                    // One winning slot replaces the whole array. Example: with pending {10, -1}
                    // and route {12, -1}, slot 0 may lose on priority, but slot 1 is -1 in
                    // pending, so route is installed. After the first replacement, pending is
                    // route itself, so each later slot passes the test and replaces it again with
                    // the same values.
                    actor.pendingRoute = route;
                    actor.pathHandler.setDelay(delay, 246873215);

                    // When resetPending is true, hitCooldown is copied into pendingHitCount
                    // through the -1397941973 multiplier.
                    if (resetPending) {
                        actor.pendingHitCount = (-1397941973
                                * actor.hitCooldown);
                    }
                }
            }

            // A route whose slots are all -1, including an empty one, is installed whatever the
            // loop decided.
            if (allInvalid) {
                actor.pendingRoute = route;
                actor.pathHandler.setDelay(delay, 246873215);

                if (resetPending) {
                    actor.pendingHitCount = (-1397941973
                            * actor.hitCooldown);
                }
            }
        } catch (RuntimeException runtimeexception_50_) {
            throw ExceptionWrapper.wrapException(runtimeexception_50_,
                    ("fj.kc(" + ')'));
        }
    }

    /** applyRouteOp under the name the npc packet handler uses (the four sequences and their delay). */
    public static void applyRecolor(final Actor actor, final int[] route, final int delay,
            final boolean resetPending, final int ignored) {
        applyRouteOp(actor, route, delay, resetPending, ignored);
    }
}
