/*
 * Keeps two registries of per-tile location changes and pushes them into the game scene.
 * addOrUpdate records a requested target state (animation id, frame and an attachment) in
 * inactiveLocations, reusing any entry already queued for the same plane, tile and slot type. The
 * loadLocAnimation methods copy the state the scene currently holds into an entry's original
 * fields. The update methods apply the target while an entry is unfinished and the original once
 * it is finished, unlinking entries whose target matches the original. updateAll re-arms
 * unfinished entries and drops finished ones, and the flush methods hand each entry of
 * activeLocations, then of inactiveLocations, to LocationProcessor with the immediate flag false
 * and then true.
 */
package unnamed;

/**
 * One queued change for one scene slot, identified by plane, type and tile, linked into one of the
 * two static registries; unlinkIfLinked is the only way the code here removes an entry.
 */
public final class LocationSpawn extends LinkedNode2 {
    /**
     * Entries created by addOrUpdate go here; updateAll only re-arms these, and the flush methods
     * pass them with immediate set to true.
     */
    public static EntryRegistry inactiveLocations;

    /**
     * The flush methods pass these with immediate set to false, and updateAll also calls
     * ColorTables.activate for each unfinished one whose tile lies inside the scene.
     */
    public static EntryRegistry activeLocations;

    static long hashKey;

    /**
     * Passed to LocAttachments.applyAttachment when an unfinished entry is applied in immediate
     * mode; a finished entry passes null instead.
     */
    Interface attachment;

    /**
     * All reads of tileX, tileY, plane, type and the animation fields multiply by a fixed
     * constant, and every comparison in this class is made on those products, never on the raw
     * fields.
     */
    public int tileX;

    public int tileY;

    /**
     * animationId, animationOffset and animationFrame hold the original scene state, filled by the
     * loadLocAnimation methods and re-applied once the entry is finished.
     */
    int animationId;

    int animationOffset;

    int animationFrame;

    /**
     * The target fields hold the state to apply while the entry is unfinished; addOrUpdate sets
     * the id and frame.
     */
    public int targetAnimationId;

    public int targetAnimationOffset;

    int targetAnimationFrame;

    /**
     * Set by the constructor, addOrUpdate and updateAll, and cleared after the target is applied,
     * so each target is pushed once per re-arm.
     */
    boolean needsUpdate;

    /**
     * Selects the scene slot read by the loadLocAnimation methods: 0 wall, 1 wall decoration, 2
     * location object, 3 ground decoration; any other value finds no object there.
     */
    int type;

    /**
     * When true, the update methods restore the original state instead of the target, and
     * updateAll unlinks the entry.
     */
    boolean finished;

    int plane;

    static {
        // Both registries exist before any static method can run, so the loops below never see
        // null lists.
        activeLocations = new EntryRegistry();
        inactiveLocations = new EntryRegistry();
        hashKey = -4790335108756085095L;
    }

    /**
     * Removes or replaces a location on a tile and refreshes the minimap for the local player's
     * plane; tiles outside the scene's inner area are silently ignored.
     */
    static final void queueSpawn(int level, int type, int tileX, int tileY, int animationId, int shape, int orientation, int flags, int extra) {
        // Only tiles from 1 to size minus 2 pass, so the outer ring is skipped; with a scene width
        // of 104, tileX must be between 1 and 102.
        if (tileX >= 1 && tileY >= 1 && tileX <= client.gameScene.getSceneWidth(1845596541) - 2 && tileY <= client.gameScene.getSceneHeight(-2092192468) - 2) {
            // Flagged tiles are drawn one level higher
            int drawLevel = level;
            // The bump only happens below level 3, so drawLevel never exceeds 3; a flagged tile at
            // level 1 is drawn at level 2 while the loc stays logically on level 1.
            if (drawLevel < 3 && client.gameScene.getCollisionMap((byte) -87).hasFlagAt(tileX, tileY, 436650632)) {
                drawLevel++;
            }

            // Nothing is changed and the minimap is not refreshed when the scene has no level
            // context.
            if (client.gameScene.getLevelContext(963302706) == null) {
                return;
            }

            // The tile's slot state is set first on every call; a negative animationId then leaves
            // only that change, with no new loc added.
            client.gameScene.getLocManager(92494875).setLocState(MapTile.graphicsContext, level, type, tileX, tileY, (short) 15882);
            if (animationId >= 0) {
                // Temporarily switch the index while the loc is added, then restore it
                int savedIndex = PlayerData.interfaceManager.index.getValue(1522546151);
                PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.index, 1, 866867564);

                // addLoc receives both the raised draw level and the logical level, so flagged
                // tiles keep their real level for lookups.
                client.gameScene.getLocManager(413821028).addLoc(MapTile.graphicsContext, drawLevel, level, tileX, tileY, animationId, shape, orientation, flags, extra, (byte) 8);
                // Restoring savedIndex right after addLoc keeps the temporary value 1 from leaking
                // into later interface code.
                PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.index, savedIndex, 210798810);
            }

            // Runs whenever the tile passed the bounds check, whether or not a loc was added.
            MinimapIcons.prepare(Globals.localPlayer.plane, 952227371);
        }
    }

    /**
     * Performs the same steps as queueSpawn: the inner-area bounds check, the draw-level bump on
     * flagged tiles, the slot state change, an optional addLoc with the index temporarily set to
     * 1, then the minimap refresh.
     */
    static final void queueSpawnDup(int level, int type, int tileX, int tileY, int animationId, int shape, int orientation, int flags, int extra) {
        if (tileX >= 1 && tileY >= 1 && tileX <= client.gameScene.getSceneWidth(1903903665) - 2 && tileY <= client.gameScene.getSceneHeight(-1992823256) - 2) {
            int drawLevel = level;
            if (drawLevel < 3 && client.gameScene.getCollisionMap((byte) -30).hasFlagAt(tileX, tileY, 436650632)) {
                drawLevel++;
            }

            if (client.gameScene.getLevelContext(-883702242) == null) {
                return;
            }

            client.gameScene.getLocManager(-1734054144).setLocState(MapTile.graphicsContext, level, type, tileX, tileY, (short) 21053);
            if (animationId >= 0) {
                int savedIndex = PlayerData.interfaceManager.index.getValue(1134619840);
                PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.index, 1, 947889089);

                client.gameScene.getLocManager(90345181).addLoc(MapTile.graphicsContext, drawLevel, level, tileX, tileY, animationId, shape, orientation, flags, extra, (byte) 8);
                PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.index, savedIndex, 1165314109);
            }

            MinimapIcons.prepare(Globals.localPlayer.plane, 952227371);
        }
    }

    /**
     * Records a target state for a slot, creating and registering a new entry only if none with
     * the same plane, tile and type is queued; the entry is always re-armed as unfinished and
     * needing an update.
     */
    static void addOrUpdate(int plane, int tileX, int tileY, int type, int targetAnimationId, int targetAnimationFrame, Interface attachment) {
        LocationSpawn existing = null;

        // Reuse a queued spawn with the same position and type if there is one
        for (LocationSpawn loc = (LocationSpawn) LocationSpawn.inactiveLocations.first(931053287); null != loc; loc = (LocationSpawn) LocationSpawn.inactiveLocations.next(1897123152)) {
            // The match needs all four keys equal; the first match ends the scan, so at most one
            // entry is reused.
            if (-583641095 * loc.plane == plane && tileX == 846658529 * loc.tileX && tileY == -404224701 * loc.tileY && type == 807374789 * loc.type) {
                existing = loc;
                break;
            }
        }

        // New entries go only into inactiveLocations; a matching entry in activeLocations is not
        // searched, so one can exist in each registry.
        if (existing == null) {
            existing = new LocationSpawn();
            existing.plane = plane * -842614199;
            existing.type = type * 1799296781;
            existing.tileX = tileX * 874154017;
            existing.tileY = 42970987 * tileY;
            LocationSpawn.inactiveLocations.add(existing, (byte) 37);
        }

        // Overwrites any earlier target on a reused entry, so the last call before a flush wins.
        existing.targetAnimationId = 142666395 * targetAnimationId;
        existing.targetAnimationFrame = targetAnimationFrame * -1327921421;
        existing.attachment = attachment;
        // Clearing finished revives an entry that was finishing, so its target is applied again
        // instead of its original.
        existing.needsUpdate = true;
        existing.finished = false;
    }

    /**
     * Applies one entry to the scene: a finished entry restores its original state, an unfinished
     * one that needs an update applies its target, and immediate chooses between LocChanges and
     * LocAttachments.
     */
    static final void updateLocation(LocationSpawn loc, boolean immediate) {
        if (loc.finished) {
            // A negative original id skips the check; otherwise when checkLocation returns false
            // nothing is applied or unlinked, so the entry stays queued for the next pass.
            if (loc.animationId * -1802656355 < 0 || TransformMode.checkLocation(client.gameScene.getCollisionData(721905473), -1802656355 * loc.animationId, -773315349 * loc.animationFrame, (byte) 0)) {
                // Non-immediate restores the stored id, offset and frame, while immediate only
                // clears the attachment by passing null.
                if (!immediate) {
                    LocChanges.applyChange(-583641095 * loc.plane, 807374789 * loc.type, loc.tileX * 846658529, -404224701 * loc.tileY, loc.animationId * -1802656355, -1502570341 * loc.animationOffset, loc.animationFrame * -773315349, -1, 0, -736339643);
                } else {
                    LocAttachments.applyAttachment(-583641095 * loc.plane, 807374789 * loc.type, loc.tileX * 846658529, loc.tileY * -404224701, null, (byte) 26);
                }

                // Unlinked only after the original was applied, so a finished entry never
                // disappears without restoring the slot.
                loc.unlinkIfLinked((byte) -39);
            }
        } else if (loc.needsUpdate && 846658529 * loc.tileX >= 1 && loc.tileY * -404224701 >= 1 && loc.tileX * 846658529 <= client.gameScene.getSceneWidth(1998042037) - 2 && loc.tileY * -404224701 <= client.gameScene.getSceneHeight(-1940661630) - 2 && (loc.targetAnimationId * 724036499 < 0 || TransformMode.checkLocation(client.gameScene.getCollisionData(721905473), 724036499 * loc.targetAnimationId, loc.targetAnimationFrame * -1645215173, (byte) 0))) {
            // Reached only for an unfinished entry that still needs an update, lies inside the
            // inner area, and has a negative target id or one that passes checkLocation.
            if (!immediate) {
                LocChanges.applyChange(-583641095 * loc.plane, 807374789 * loc.type, loc.tileX * 846658529, loc.tileY * -404224701, loc.targetAnimationId * 724036499, loc.targetAnimationOffset * 1280486231, loc.targetAnimationFrame * -1645215173, -1, 0, -736339643);
            } else {
                LocAttachments.applyAttachment(-583641095 * loc.plane, 807374789 * loc.type, loc.tileX * 846658529, loc.tileY * -404224701, loc.attachment, (byte) 67);
            }

            // Cleared only on this path, so an entry skipped by the bounds or checkLocation test
            // keeps needsUpdate and is retried.
            loc.needsUpdate = false;
            // Drop the entry when the target state equals the original one
            if (!immediate && loc.animationId * -1802656355 == loc.targetAnimationId * 724036499 && -1 == loc.animationId * -1802656355) {
                loc.unlinkIfLinked((byte) 80);
            } else if (!immediate && loc.animationId * -1802656355 == loc.targetAnimationId * 724036499 && loc.animationOffset * -1502570341 == loc.targetAnimationOffset * 1280486231 && loc.animationFrame * -773315349 == loc.targetAnimationFrame * -1645215173) {
                loc.unlinkIfLinked((byte) 46);
            }
        }
    }

    /**
     * Active entries are processed first with immediate false, then inactive ones with true; an
     * entry unlinked during processing may end the walk early, depending on how next treats a
     * removed node.
     */
    static final void flushAll() {
        for (LocationSpawn loc = (LocationSpawn) LocationSpawn.activeLocations.first(110240140); loc != null; loc = (LocationSpawn) LocationSpawn.activeLocations.next(360752104)) {
            LocationProcessor.processLocation(loc, false, -1538539624);
        }

        for (LocationSpawn loc = (LocationSpawn) LocationSpawn.inactiveLocations.first(-1712330215); null != loc; loc = (LocationSpawn) LocationSpawn.inactiveLocations.next(536994000)) {
            LocationProcessor.processLocation(loc, true, -1333890012);
        }
    }

    /**
     * Copies the animation id, frame and offset of the object now in the entry's slot into its
     * original fields; when the level context is missing the fields are left as they were.
     */
    static final void loadLocAnimation(LocationSpawn loc) {
        LevelContext level = client.gameScene.getLevelContext(1232247920);
        if (level == null) {
            return;
        }

        Loadable obj = null;

        // The four tests are independent ifs, but since type holds one value at most one lookup
        // runs.
        if (0 == loc.type * 807374789) {
            obj = (Loadable) level.getWall(loc.plane * -583641095, 846658529 * loc.tileX, -404224701 * loc.tileY, (byte) 6);
        }

        if (1 == loc.type * 807374789) {
            obj = (Loadable) level.getWallDecor(-583641095 * loc.plane, loc.tileX * 846658529, loc.tileY * -404224701, -507871119);
        }

        if (loc.type * 807374789 == 2) {
            obj = (Loadable) level.getLocObject(loc.plane * -583641095, loc.tileX * 846658529, loc.tileY * -404224701, client.defaultLocState, (byte) -128);
        }

        if (loc.type * 807374789 == 3) {
            obj = (Loadable) level.getGroundDecor(loc.plane * -583641095, 846658529 * loc.tileX, loc.tileY * -404224701, (byte) 1);
        }

        // The values are read through Loadable, so any slot object type works the same.
        if (null != obj) {
            loc.animationId = obj.getAnimId((byte) -80) * 1951467701;
            loc.animationFrame = obj.getFrame(1356495853) * -59808829;
            loc.animationOffset = obj.getOffset((byte) -10) * -988705389;
        } else {
            // This is -1 times the multiplier used on the line that stores a found id, so an empty
            // slot reads back as no animation and the update methods skip checkLocation for it.
            loc.animationId = -1951467701;
            loc.animationFrame = 0;
            loc.animationOffset = 0;
        }
    }

    /**
     * Does the same as loadLocAnimation: reads the wall, wall decoration, location object or
     * ground decoration chosen by type and copies its id, frame and offset, or stores -1 and zeros
     * when the slot is empty.
     */
    static final void loadLocAnimationState(LocationSpawn loc) {
        LevelContext level = client.gameScene.getLevelContext(725171505);
        if (level == null) {
            return;
        }

        Loadable obj = null;

        if (0 == loc.type * 807374789) {
            obj = (Loadable) level.getWall(loc.plane * -583641095, 846658529 * loc.tileX, -404224701 * loc.tileY, (byte) 33);
        }

        if (1 == loc.type * 807374789) {
            obj = (Loadable) level.getWallDecor(-583641095 * loc.plane, loc.tileX * 846658529, loc.tileY * -404224701, 1532954834);
        }

        if (loc.type * 807374789 == 2) {
            obj = (Loadable) level.getLocObject(loc.plane * -583641095, loc.tileX * 846658529, loc.tileY * -404224701, client.defaultLocState, (byte) -87);
        }

        if (loc.type * 807374789 == 3) {
            obj = (Loadable) level.getGroundDecor(loc.plane * -583641095, 846658529 * loc.tileX, loc.tileY * -404224701, (byte) 1);
        }

        if (null != obj) {
            loc.animationId = obj.getAnimId((byte) -41) * 1951467701;
            loc.animationFrame = obj.getFrame(919626871) * -59808829;
            loc.animationOffset = obj.getOffset((byte) -24) * -988705389;
        } else {
            loc.animationId = -1951467701;
            loc.animationFrame = 0;
            loc.animationOffset = 0;
        }
    }

    /**
     * Same slot lookup and copy as loadLocAnimation, including leaving the fields untouched when
     * there is no level context.
     */
    static final void loadLocAnimationInfo(LocationSpawn loc) {
        LevelContext level = client.gameScene.getLevelContext(956456255);
        if (level == null) {
            return;
        }

        Loadable obj = null;

        if (0 == loc.type * 807374789) {
            obj = (Loadable) level.getWall(loc.plane * -583641095, 846658529 * loc.tileX, -404224701 * loc.tileY, (byte) 24);
        }

        if (1 == loc.type * 807374789) {
            obj = (Loadable) level.getWallDecor(-583641095 * loc.plane, loc.tileX * 846658529, loc.tileY * -404224701, -849264052);
        }

        if (loc.type * 807374789 == 2) {
            obj = (Loadable) level.getLocObject(loc.plane * -583641095, loc.tileX * 846658529, loc.tileY * -404224701, client.defaultLocState, (byte) -60);
        }

        if (loc.type * 807374789 == 3) {
            obj = (Loadable) level.getGroundDecor(loc.plane * -583641095, 846658529 * loc.tileX, loc.tileY * -404224701, (byte) 1);
        }

        if (null != obj) {
            loc.animationId = obj.getAnimId((byte) -43) * 1951467701;
            loc.animationFrame = obj.getFrame(-872371408) * -59808829;
            loc.animationOffset = obj.getOffset((byte) -37) * -988705389;
        } else {
            loc.animationId = -1951467701;
            loc.animationFrame = 0;
            loc.animationOffset = 0;
        }
    }

    /**
     * Runs the same two passes as flushAll: active entries with immediate false, then inactive
     * entries with immediate true.
     */
    static final void flushLocations() {
        for (LocationSpawn loc = (LocationSpawn) activeLocations.first(-646177704); loc != null; loc = (LocationSpawn) activeLocations.next(2000087592)) {
            LocationProcessor.processLocation(loc, false, -1985561621);
        }

        for (LocationSpawn loc = (LocationSpawn) inactiveLocations.first(-1390199114); null != loc; loc = (LocationSpawn) inactiveLocations.next(1044500313)) {
            LocationProcessor.processLocation(loc, true, -1680305826);
        }
    }

    /**
     * Same slot lookup and copy as loadLocAnimation, with -1 and zeros stored for an empty slot.
     */
    static final void loadLocAnimationData(LocationSpawn loc) {
        LevelContext level = client.gameScene.getLevelContext(1253832147);
        if (level == null) {
            return;
        }

        Loadable obj = null;

        if (0 == loc.type * 807374789) {
            obj = (Loadable) level.getWall(loc.plane * -583641095, 846658529 * loc.tileX, -404224701 * loc.tileY, (byte) 89);
        }

        if (1 == loc.type * 807374789) {
            obj = (Loadable) level.getWallDecor(-583641095 * loc.plane, loc.tileX * 846658529, loc.tileY * -404224701, -1836703783);
        }

        if (loc.type * 807374789 == 2) {
            obj = (Loadable) level.getLocObject(loc.plane * -583641095, loc.tileX * 846658529, loc.tileY * -404224701, client.defaultLocState, (byte) -109);
        }

        if (loc.type * 807374789 == 3) {
            obj = (Loadable) level.getGroundDecor(loc.plane * -583641095, 846658529 * loc.tileX, loc.tileY * -404224701, (byte) 1);
        }

        if (null != obj) {
            loc.animationId = obj.getAnimId((byte) -57) * 1951467701;
            loc.animationFrame = obj.getFrame(1561719673) * -59808829;
            loc.animationOffset = obj.getOffset((byte) 28) * -988705389;
        } else {
            loc.animationId = -1951467701;
            loc.animationFrame = 0;
            loc.animationOffset = 0;
        }
    }

    /**
     * A new entry starts armed and unfinished, so its first update applies its target.
     */
    LocationSpawn() {
        try {
            this.needsUpdate = true;
            this.finished = false;
        } catch (RuntimeException runtimeexception) {
            // Wraps any runtime failure with a context string before rethrowing it.
            throw ExceptionWrapper.wrapException(runtimeexception, "agt.<init>(" + ')');
        }
    }

    /**
     * Same logic as updateLocation: a finished entry restores its original and is unlinked once
     * its check passes, an unfinished in-bounds entry applies its target, and non-immediate
     * entries whose target equals their original are unlinked.
     */
    static final void advanceLocation(LocationSpawn loc, boolean immediate) {
        if (loc.finished) {
            if (loc.animationId * -1802656355 < 0 || TransformMode.checkLocation(client.gameScene.getCollisionData(721905473), -1802656355 * loc.animationId, -773315349 * loc.animationFrame, (byte) 0)) {
                if (!immediate) {
                    LocChanges.applyChange(-583641095 * loc.plane, 807374789 * loc.type, loc.tileX * 846658529, -404224701 * loc.tileY, loc.animationId * -1802656355, -1502570341 * loc.animationOffset, loc.animationFrame * -773315349, -1, 0, -736339643);
                } else {
                    LocAttachments.applyAttachment(-583641095 * loc.plane, 807374789 * loc.type, loc.tileX * 846658529, -404224701 * loc.tileY, null, (byte) 103);
                }

                loc.unlinkIfLinked((byte) 31);
            }
        } else if (loc.needsUpdate && 846658529 * loc.tileX >= 1 && loc.tileY * -404224701 >= 1 && loc.tileX * 846658529 <= client.gameScene.getSceneWidth(1363306785) - 2 && loc.tileY * -404224701 <= client.gameScene.getSceneHeight(-1412111993) - 2 && (loc.targetAnimationId * 724036499 < 0 || TransformMode.checkLocation(client.gameScene.getCollisionData(721905473), 724036499 * loc.targetAnimationId, loc.targetAnimationFrame * -1645215173, (byte) 0))) {
            if (!immediate) {
                LocChanges.applyChange(-583641095 * loc.plane, 807374789 * loc.type, loc.tileX * 846658529, loc.tileY * -404224701, loc.targetAnimationId * 724036499, loc.targetAnimationOffset * 1280486231, loc.targetAnimationFrame * -1645215173, -1, 0, -736339643);
            } else {
                LocAttachments.applyAttachment(-583641095 * loc.plane, 807374789 * loc.type, loc.tileX * 846658529, loc.tileY * -404224701, loc.attachment, (byte) 21);
            }

            loc.needsUpdate = false;
            if (!immediate && loc.animationId * -1802656355 == loc.targetAnimationId * 724036499 && -1 == loc.animationId * -1802656355) {
                loc.unlinkIfLinked((byte) 7);
            } else if (!immediate && loc.animationId * -1802656355 == loc.targetAnimationId * 724036499 && loc.animationOffset * -1502570341 == loc.targetAnimationOffset * 1280486231 && loc.animationFrame * -773315349 == loc.targetAnimationFrame * -1645215173) {
                loc.unlinkIfLinked((byte) -18);
            }
        }
    }

    /**
     * Same logic as updateLocation, with the same retry rule: a failed bounds or checkLocation
     * test leaves the entry queued and armed.
     */
    static final void advanceLocationFast(LocationSpawn loc, boolean immediate) {
        if (loc.finished) {
            if (loc.animationId * -1802656355 < 0 || TransformMode.checkLocation(client.gameScene.getCollisionData(721905473), -1802656355 * loc.animationId, -773315349 * loc.animationFrame, (byte) 0)) {
                if (!immediate) {
                    LocChanges.applyChange(-583641095 * loc.plane, 807374789 * loc.type, loc.tileX * 846658529, -404224701 * loc.tileY, loc.animationId * -1802656355, -1502570341 * loc.animationOffset, loc.animationFrame * -773315349, -1, 0, -736339643);
                } else {
                    LocAttachments.applyAttachment(-583641095 * loc.plane, 807374789 * loc.type, loc.tileX * 846658529, -404224701 * loc.tileY, null, (byte) 65);
                }

                loc.unlinkIfLinked((byte) -40);
            }
        } else if (loc.needsUpdate && 846658529 * loc.tileX >= 1 && loc.tileY * -404224701 >= 1 && loc.tileX * 846658529 <= client.gameScene.getSceneWidth(1728143763) - 2 && loc.tileY * -404224701 <= client.gameScene.getSceneHeight(-2027283265) - 2 && (loc.targetAnimationId * 724036499 < 0 || TransformMode.checkLocation(client.gameScene.getCollisionData(721905473), 724036499 * loc.targetAnimationId, loc.targetAnimationFrame * -1645215173, (byte) 0))) {
            if (!immediate) {
                LocChanges.applyChange(-583641095 * loc.plane, 807374789 * loc.type, loc.tileX * 846658529, -404224701 * loc.tileY, loc.targetAnimationId * 724036499, loc.targetAnimationOffset * 1280486231, loc.targetAnimationFrame * -1645215173, -1, 0, -736339643);
            } else {
                LocAttachments.applyAttachment(-583641095 * loc.plane, 807374789 * loc.type, loc.tileX * 846658529, -404224701 * loc.tileY, loc.attachment, (byte) 36);
            }

            loc.needsUpdate = false;
            if (!immediate && loc.animationId * -1802656355 == loc.targetAnimationId * 724036499 && -1 == loc.animationId * -1802656355) {
                loc.unlinkIfLinked((byte) 24);
            } else if (!immediate && loc.animationId * -1802656355 == loc.targetAnimationId * 724036499 && loc.animationOffset * -1502570341 == loc.targetAnimationOffset * 1280486231 && loc.animationFrame * -773315349 == loc.targetAnimationFrame * -1645215173) {
                loc.unlinkIfLinked((byte) -54);
            }
        }
    }

    /**
     * Prepares every entry for another apply: finished entries are unlinked, unfinished ones get
     * needsUpdate set again.
     */
    public static final void updateAll() {
        for (LocationSpawn loc = (LocationSpawn) LocationSpawn.activeLocations.first(-351607906); loc != null; loc = (LocationSpawn) LocationSpawn.activeLocations.next(1319141022)) {
            if (!loc.finished) {
                loc.needsUpdate = true;
                // This test allows the edge tiles 0 and size minus 1, unlike the 1 to size minus 2
                // range the update methods apply.
                if (loc.tileX * 846658529 >= 0 && loc.tileY * -404224701 >= 0 && loc.tileX * 846658529 < client.gameScene.getSceneWidth(1666462330) && loc.tileY * -404224701 < client.gameScene.getSceneHeight(-1864671435)) {
                    ColorTables.activate(loc, (byte) 1);
                }
            } else {
                // Unlinking while iterating relies on next still advancing from the removed node.
                loc.unlinkIfLinked((byte) -8);
            }
        }

        // Inactive entries are only re-armed or dropped; ColorTables.activate is not called for
        // them.
        for (LocationSpawn loc = (LocationSpawn) LocationSpawn.inactiveLocations.first(-1160306529); null != loc; loc = (LocationSpawn) LocationSpawn.inactiveLocations.next(1430290486)) {
            if (!loc.finished) {
                loc.needsUpdate = true;
            } else {
                loc.unlinkIfLinked((byte) 101);
            }
        }
    }

    /**
     * Passes an attachment to whatever loc occupies the given slot, dispatching on its runtime
     * class; tiles outside the inner area, a missing level context or an empty slot do nothing.
     */
    static final void applyToObject(int level, int type, int tileX, int tileY, Interface attachment) {
        if (tileX >= 1 && tileY >= 1 && tileX <= client.gameScene.getSceneWidth(1208252800) - 2 && tileY <= client.gameScene.getSceneHeight(-1657210804) - 2) {
            if (client.gameScene.getLevelContext(-903185352) == null) {
                return;
            }

            // The slot is looked up by level, type and tile, so only the loc of that type on that
            // tile is affected.
            Loadable obj = client.gameScene.getLocManager(-1224029073).getLocAt(level, type, tileX, tileY, -1498658189);
            if (obj != null) {
                // The first matching class in this order is used, and a loc of any other class is
                // ignored without error.
                if (obj instanceof SceneObjectAlt) {
                    ((SceneObjectAlt) obj).applyAction(attachment, (byte) -128);
                } else if (obj instanceof ModelDataAlt) {
                    ((ModelDataAlt) obj).applyAction(attachment, (byte) -91);
                } else if (obj instanceof WorldObject) {
                    ((WorldObject) obj).writeStateAt(attachment, 936634324);
                } else if (obj instanceof AnimatedSceneEntity) {
                    ((AnimatedSceneEntity) obj).applyAction(attachment, 174307863);
                }
            }
        }
    }

    /**
     * Same checks and dispatch as applyToObject: the inner-area bounds test, the level context
     * test, the slot lookup, then the first matching class of the four receives the attachment.
     */
    static final void applyToObjectAlt(int level, int type, int tileX, int tileY, Interface attachment) {
        if (tileX >= 1 && tileY >= 1 && tileX <= client.gameScene.getSceneWidth(1674203474) - 2 && tileY <= client.gameScene.getSceneHeight(-2027257591) - 2) {
            if (client.gameScene.getLevelContext(-439025944) == null) {
                return;
            }

            Loadable obj = client.gameScene.getLocManager(-666720466).getLocAt(level, type, tileX, tileY, -1498658189);
            if (obj != null) {
                if (obj instanceof SceneObjectAlt) {
                    ((SceneObjectAlt) obj).applyAction(attachment, (byte) -64);
                } else if (obj instanceof ModelDataAlt) {
                    ((ModelDataAlt) obj).applyAction(attachment, (byte) -4);
                } else if (obj instanceof WorldObject) {
                    ((WorldObject) obj).writeStateAt(attachment, 1923672146);
                } else if (obj instanceof AnimatedSceneEntity) {
                    ((AnimatedSceneEntity) obj).applyAction(attachment, -14116982);
                }
            }
        }
    }

    /**
     * Returns a new array of count pixels filled by a TextureBuilder set up from the given
     * dimensions, scale and wrap flag; the array length is count regardless of width and height.
     */
    public static int[] buildTexturePixels(int count, int width, int height, int stride, int pitch, float scale, boolean wrap, int flags) {
        try {
            int[] pixels = new int[count];
            TextureBuilder builder = new TextureBuilder();
            builder.width = width * 518169563;
            builder.wrap = wrap;
            builder.height = -1725117357 * height;
            builder.stride = stride * 1254174949;
            builder.pitch = pitch * 8747745;
            // Scale is stored as 4.12 fixed point
            builder.scale = (int) (4096.0F * scale) * -1899105053;
            // init must follow the field assignments so it sees the final width, height, stride,
            // pitch and scale.
            builder.init(976328767);
            // Run before fill so capacity for count entries is in place when the pixels are
            // written; a negative count has already failed at the array allocation.
            StatTable.ensureCapacity(count, 1, -557991742);
            // Fills starting at index 0 of the array allocated above, which is returned as is.
            builder.fill(0, pixels, -602016307);
            return pixels;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, "agt.d(" + ')');
        }
    }
}
