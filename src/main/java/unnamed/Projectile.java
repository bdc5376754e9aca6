/*
 * Manages positional ambient sounds that are either placed over a map footprint or attached to an
 * Npc or PlayerEntity, and drives their playback each tick through Services.videoDriver. The add
 * methods build an entry from a LocDefinition, an Npc or a PlayerEntity and file it in
 * npcProjectiles, playerProjectiles or projectilesById respectively. Each tick an updateAll
 * variant does three things for tracked entries: it classifies the target's current animation
 * frame into a state, picks the matching sound id through selectNpcFrame or selectPlayerFrame, and
 * recentres the entry on the target. Every entry then goes through advanceProjectile, which
 * creates, moves and releases the looping and one-shot handles. Integer fields are written and
 * read through constant multipliers, so new code must copy the constant used by existing accesses
 * of the same field.
 */
package unnamed;

public class Projectile extends LinkedNode2 {

   /**
    * Far corner of the footprint on the x axis, in world units where one tile is 512.
    * advanceProjectile uses it only together with startX, to place emitters at the midpoint.
    */
   int endX;
   /**
    * Holds projectiles created from an LocDefinition, despite the name.
    */
   static EntryRegistry npcProjectiles = new EntryRegistry();
   /**
    * Holds projectiles that follow an Npc through targetNpc.
    */
   static EntryRegistry playerProjectiles = new EntryRegistry();
   /**
    * Holds entries that follow a PlayerEntity, keyed by the stored player.index value. The add
    * methods insert with addNode and don't check for an existing key; spawnOrRefreshPlayer looks
    * the key up first.
    */
   static NodeHashTable projectilesById = new NodeHashTable(16);
   /**
    * State for a running frame that is in neither frame group. The update loops assign the literal
    * 1 for this case.
    */
   static final int STATE_DEFAULT = 1;
   /**
    * Near corner in world units. For placed entries it is the tile shifted left by 9; for tracked
    * entries it is the target transform's x, rewritten on every update call. removeMatchingNpc
    * compares it with tileX << 9, so placed entries must keep the shifted tile value.
    */
   int startX;
   /**
    * Near corner on the y axis. It follows the same rules as startX and is also matched by
    * removeMatchingNpc.
    */
   int startY;
   /**
    * Compared with the plane argument of advanceProjectile; on a mismatch the loop is stopped.
    * Tracked entries copy their target's plane on each update call.
    */
   int plane;
   /**
    * Far corner on the y axis. It is paired with startY for the midpoint calculation.
    */
   int endY;
   /**
    * Allocated once in the constructor. advanceProjectile overwrites only its x and y with the
    * footprint midpoint and passes this same object when creating primaryAnimation, so z stays at
    * 0.
    */
   Bounds renderPosition;
   /**
    * Upper bound of the random one-shot delay. The delay is min plus Math.random() times (max -
    * min), truncated, so it falls in [min, max) and equals min when the two bounds are equal.
    */
   int maxLaunchDelay;
   /**
    * For the loop it is passed to create just before startHeight; for one-shots it is also added
    * to startHeight. It comes from the LocDefinition height or the Npc fadeDistance shifted left
    * by 9, and player paths set it to 0.
    */
   int height;
   /**
    * A value of zero disables playback: advanceProjectile requires it to be non-zero before
    * touching any handle, and otherwise stops the loop. It is derived by shifting a definition
    * distance left by 9, so a distance of 3 gives 1536.
    */
   int startHeight;
   /**
    * advanceProjectile reads it as the volume: the loop fades to ticksLeft/255 and one-shots
    * receive it as an int. The Npc and player update loops also count it down by a fixed step
    * while a new sound id waits to replace a running loop, and reset it from retain afterwards.
    */
   int ticksLeft;
   /**
    * Set only by the LocDefinition branch of the add methods. The refresh methods test it first,
    * so it takes priority over targetNpc and targetPlayer.
    */
   LocDefinition definition;
   /**
    * Set only on entries that are added to playerProjectiles.
    */
   Npc targetNpc;
   /**
    * Set only on entries that are added to projectilesById.
    */
   PlayerEntity targetPlayer;
   /**
    * State 2: the current frame equals one of the first group, which is offsetY, offsetZ,
    * rotationY or rotationX of the ObjectDefinition5.
    */
   static final int STATE_IN_RANGE = 2;
   /**
    * State 3: the frame equals one of the second group, which is widthScale, heightScale, offsetX
    * or depthScale.
    */
   static final int STATE_BLOCKED = 3;
   /**
    * Set at creation when the LocDefinition has transformIds or the Npc definition has transforms;
    * player entries never set it. The refreshFlagged methods revisit only entries that have it
    * set.
    */
   boolean needsRefresh;
   /**
    * Together with volumeMin, bounds the random range given to each one-shot. When both bounds
    * read as 256, the range is fixed at 256 and no random value is drawn.
    */
   int volumeMax;
   /**
    * Holds the last classification applied, from 0 to 3. The update loops act only when the new
    * classification differs, and they leave this field unchanged while a pending swap is still
    * counting down, so the comparison keeps firing on each call.
    */
   int state;
   static final int STATE_NONE = 0;
   /**
    * Lower bound of the one-shot range. The range is volumeMin + Math.random() * (volumeMax -
    * volumeMin); for example, 200 and 300 give a value from 200 to 299.
    */
   int volumeMin;
   /**
    * Handle of the one-shot in flight. While it is set, no new one-shot starts and the launch
    * countdown is paused.
    */
   ActionController secondaryAnimation;
   /**
    * Sound id for the loop, where -1 means none. For tracked entries it comes from selectNpcFrame
    * or selectPlayerFrame; a refresh that changes it stops the running loop so advanceProjectile
    * recreates it with the new id.
    */
   int animationId;
   /**
    * Looping handle returned by Services.videoDriver.create. Paths that drop it release it through
    * Services.videoDriver.release before nulling the field, and stop it first unless it already
    * reports stopped or finished.
    */
   ActionController primaryAnimation;
   /**
    * A separate position object for the one-shot, so the loop's position and the one-shot's
    * position are written independently.
    */
   Bounds renderPositionAlt;
   /**
    * Lower bound of the one-shot delay, counted in the same units as the elapsedTicks argument of
    * advanceProjectile.
    */
   int minLaunchDelay;
   /**
    * advanceProjectile decrements it by elapsedTicks; once it is at or below 0 a one-shot starts
    * and the countdown is redrawn. For example, min 50, max 150 and 20 per call fire after 3 to 8
    * calls.
    */
   int launchCountdown;
   /**
    * Candidate one-shot ids; each launch picks one uniformly. When it is null, and animationId is
    * also -1, advanceProjectile skips the entry altogether.
    */
   int[] spawnIndexes;
   /**
    * World units per tile. The shifts by 9 elsewhere multiply by this value, and the shifts by 8
    * multiply by half of it.
    */
   static final int TILE_SIZE = 512;

    /**
     * Finds the first playerProjectiles entry whose targetNpc is this exact object, releases its
     * loop, unlinks it and returns, so a second entry for the same Npc is left in place. Entries
     * in this list never get spawnIndexes, so no one-shot needs releasing.
     */
    public static void removeForNpc(Npc npc) {
        for(Projectile projectile = (Projectile)playerProjectiles.first(-1301704656); null != projectile; projectile = (Projectile)playerProjectiles.next(1539740438)) {
            if(npc == projectile.targetNpc) {
                if(null != projectile.primaryAnimation) {
                    // Removals of a single entry pass 100 to stop, whereas the clearAll methods
                    // pass 150.
                    projectile.primaryAnimation.stop(100, -1273041750);
                    Services.videoDriver.release(projectile.primaryAnimation, -1084244464);
                    projectile.primaryAnimation = null;
                }

                // Unlinking happens after the release, so the handle is released before the entry
                // leaves the list.
                projectile.unlinkIfLinked((byte)36);
                return;
            }
        }
    }

    /**
     * Re-reads sound parameters from whichever source the entry has: a transformed LocDefinition,
     * the Npc's definition (transformed when needed) or the PlayerEntity. After any branch, a
     * changed id stops and releases the running loop, and advanceProjectile then builds a new loop
     * with the new id on its next call.
     */
    void updateTargetInfo(byte opaque) {
        try {
            // Captured before any branch so that the final check can tell whether the id changed.
            int previousId = this.animationId * 915359261;
            if(this.definition != null) {
                // The second provider is ArchiveLoader.altVarProvider when client.varSource reads
                // as 1; otherwise both arguments are ScriptConstants.varProvider.
                LocDefinition transformed = this.definition.transform(ScriptConstants.varProvider, 826262731 * client.varSource == 1?ArchiveLoader.altVarProvider:ScriptConstants.varProvider, -346445718);
                if(null != transformed) {
                    this.animationId = -281681507 * transformed.animationId;
                    // This branch doesn't touch height, so the value set at creation is kept; only
                    // the null case below resets height.
                    this.startHeight = 903464183 * (-425465321 * transformed.startHeight << 9);
                    this.ticksLeft = transformed.tickCount * -754210859;
                    this.minLaunchDelay = 1327468243 * transformed.minLaunchDelay;
                    this.maxLaunchDelay = -1167244241 * transformed.maxLaunchDelay;
                    this.spawnIndexes = transformed.spawnIndexes;
                    this.volumeMax = transformed.volumeMax * 1121585783;
                    this.volumeMin = transformed.volumeMin * 1217194525;
                } else {
                    // -355970101 is -1 written through the 355970101 multiplier. Together with
                    // spawnIndexes set to null below, this makes advanceProjectile skip the entry,
                    // and the check at the end stops any loop that is running.
                    this.animationId = -355970101;
                    this.startHeight = 0;
                    this.ticksLeft = 0;
                    this.minLaunchDelay = 0;
                    this.maxLaunchDelay = 0;
                    this.spawnIndexes = null;
                    this.volumeMax = 1822298880;
                    this.volumeMin = -313075968;
                    this.height = 0;
                }
            } else if(this.targetNpc != null) {
                // For an Npc, nothing is rewritten when selectNpcFrame returns the old id, so
                // ticksLeft and the volume bounds keep their current values.
                int frameId = selectNpcFrame(this.targetNpc);
                if(previousId != frameId) {
                    this.animationId = frameId * 355970101;
                    EntityConfig def = this.targetNpc.definition;
                    // Only definitions with transforms are transformed, and the result may be
                    // null, which falls through to the zeroed values.
                    if(null != def.transforms) {
                        def = def.transform(ScriptConstants.varProvider, ScriptConstants.varProvider, -986540187);
                    }

                    if(def != null) {
                        // Distances are shifted left by 9 into world units; for example, a
                        // soundDistance of 4 gives a startHeight of 2048.
                        this.startHeight = 903464183 * (-636808839 * def.soundDistance << 9);
                        this.height = -818442479 * (991396017 * def.fadeDistance << 9);
                        this.ticksLeft = 1332920633 * def.retain;
                        this.volumeMax = def.volumeMax * 1577184403;
                        this.volumeMin = -811238319 * def.volumeMin;
                    } else {
                        this.height = 0;
                        this.startHeight = 0;
                        this.ticksLeft = 0;
                        this.volumeMax = 1822298880;
                        this.volumeMin = -313075968;
                    }
                }
            } else if(null != this.targetPlayer) {
                // Player entries are rewritten without any comparison, with fixed volume bounds
                // and a height of 0.
                this.animationId = selectPlayerFrame(this.targetPlayer, (byte)-44) * 355970101;
                this.startHeight = 903464183 * (1316783367 * this.targetPlayer.soundDistance << 9);
                this.height = 0;
                this.ticksLeft = this.targetPlayer.retain * 435191301;
                this.volumeMax = 1822298880;
                this.volumeMin = -313075968;
            }

            // This check runs after whichever branch was taken. When no source is set the id
            // hasn't changed, so nothing happens.
            if(previousId != 915359261 * this.animationId && null != this.primaryAnimation && null != this.primaryAnimation) {
                this.primaryAnimation.stop(100, 42559881);
                Services.videoDriver.release(this.primaryAnimation, 895206784);
                this.primaryAnimation = null;
            }
        } catch (RuntimeException ex) {
            // A RuntimeException is rethrown wrapped through ErrorWrapper.wrap along with a tag
            // string.
            throw ErrorWrapper.wrap(ex, "aha.h(" + ')');
        }
    }

    /**
     * Per-tick update of all three collections. Tracked projectiles first get their state, sound
     * id and position refreshed, then every entry goes through advanceProjectile with the
     * same four arguments.
     */
    public static void updateAll(int offsetX, int offsetY, int worldX, int worldY) {
        // Placed entries have no target, so their position and state stay as set at creation or by
        // a refresh. The four arguments arrive in advanceProjectile in order as plane, cameraX,
        // cameraY and elapsedTicks.
        for(Projectile p = (Projectile)npcProjectiles.first(-1111810818); p != null; p = (Projectile)npcProjectiles.next(2024907502)) {
            advanceProjectile(p, offsetX, offsetY, worldX, worldY, 1671886979);
        }

        for(Projectile p = (Projectile)playerProjectiles.first(348776892); null != p; p = (Projectile)playerProjectiles.next(2126547489)) {
            // getSequence supplies the two frame groups that the classification compares against.
            // targetNpc, the sequence and the animation are all dereferenced without null checks.
            ObjectDefinition5 objDef = p.targetNpc.getSequence(987292134);
            int frameId = p.targetNpc.animation.getFrameId(-1025531638);
            int newStatex;
            // No frame (-1), or an animation with active set, gives 0; a frame in the first group
            // gives 2, one in the second group gives 3, and any other frame gives 1.
            // selectNpcFrame applies the same tests, so the state and the chosen id change
            // together.
            if(-1 != frameId && !p.targetNpc.animation.active) {
                if(frameId != objDef.offsetY * -1745904055 && frameId != 693667487 * objDef.offsetZ && frameId != objDef.rotationY * 1429307739 && frameId != objDef.rotationX * -902584607) {
                    newStatex = frameId == objDef.widthScale * -2082103165 || objDef.heightScale * 2229057 == frameId || objDef.offsetX * -1941923055 == frameId || objDef.depthScale * -577577533 == frameId?3:1;
                } else {
                    newStatex = 2;
                }
            } else {
                newStatex = 0;
            }

            // Nothing below runs while the classification equals the stored state, so ticksLeft is
            // reset or counted down only on transitions and while a swap is pending.
            if(1808920949 * p.state != newStatex) {
                boolean shouldReload = false;
                // animId may be -1 when the transform yields no definition; the else branch below
                // handles that case.
                int animId = selectNpcFrame(p.targetNpc);
                EntityConfig def = p.targetNpc.definition;
                if(null != def.transforms) {
                    def = def.transform(ScriptConstants.varProvider, ScriptConstants.varProvider, -1656747862);
                }
                if(null != def && animId != -1) {
                    // Because state is stored only when the swap completes, the mismatch persists
                    // and this block is reached again on each call, taking one more step off
                    // ticksLeft each time. With no loop running, the swap happens at once.
                    if(animId != p.animationId * 915359261) {
                        shouldReload = false;
                        // the running sound is only swapped once its remaining ticks run out
                        if(null != p.primaryAnimation) {
                            p.ticksLeft -= 934583808;
                            if(p.ticksLeft * 1752235183 <= 0) {
                                p.primaryAnimation.stop(100, 49342393);
                                Services.videoDriver.release(p.primaryAnimation, 888675449);
                                p.primaryAnimation = null;
                                shouldReload = true;
                            }
                        } else {
                            shouldReload = true;
                        }

                        if(shouldReload) {
                            // On a swap, primaryAnimation is already null, so the
                            // advanceProjectile call at the end of this iteration creates the new
                            // loop in the same tick.
                            p.ticksLeft = def.retain * 1332920633;
                            p.animationId = animId * 355970101;
                            p.state = newStatex * -1238853923;
                        }
                    } else {
                        p.state = -1238853923 * newStatex;
                        p.ticksLeft = def.retain * 1332920633;
                    }
                } else {
                    // With no usable definition or no frame, the id and state are overwritten at
                    // once and no countdown applies. The running sound is stopped and released
                    // here, as the advance step skips an id of -1 without one-shots.
                    if(null != p.primaryAnimation) {
                        p.primaryAnimation.stop(100, 49342393);
                        Services.videoDriver.release(p.primaryAnimation, 888675449);
                        p.primaryAnimation = null;
                    }

                    p.animationId = -355970101;
                    p.state = newStatex * -1238853923;
                }
            }

            // The entry is recentred on its target on every call. For example, a transform x of
            // 1024 with size 1 gives startX 1024 and endX 1280 (the size shifted by 8), so
            // advanceProjectile places the emitter at 1152.
            Bounds bounds = p.targetNpc.getTransform().position;
            p.startX = -680276101 * (int)bounds.x;
            p.endX = ((int)bounds.x + (p.targetNpc.getSize((byte)1) << 8)) * 1446275831;
            p.startY = -269714299 * (int)bounds.y;
            p.endY = ((int)bounds.y + (p.targetNpc.getSize((byte)1) << 8)) * 459865451;
            // Copying the target's plane makes the plane test in advanceProjectile follow the
            // Npc's current plane.
            p.plane = -1829608805 * p.targetNpc.plane;
            advanceProjectile(p, offsetX, offsetY, worldX, worldY, 1836280130);
        }

        // The same flow for PlayerEntity targets, but with no definition, no transform and no -1
        // branch: a -1 from selectPlayerFrame goes through the swap path like any other id and
        // leaves a loop-less entry.
        for(Projectile p = (Projectile)projectilesById.beginIteration(1087101832); p != null; p = (Projectile)projectilesById.advanceIteration((byte)-41)) {
            // The initial 1 is overwritten by every branch of the classification below.
            int newState = 1;
            ObjectDefinition5 objDef = p.targetPlayer.getSequence(987292134);
            int frameId = p.targetPlayer.animation.getFrameId(-1097911535);
            if(frameId != -1 && !p.targetPlayer.animation.active) {
                if(-1745904055 * objDef.offsetY != frameId && frameId != 693667487 * objDef.offsetZ && 1429307739 * objDef.rotationY != frameId && frameId != -902584607 * objDef.rotationX) {
                    newState = objDef.widthScale * -2082103165 == frameId || objDef.heightScale * 2229057 == frameId || -1941923055 * objDef.offsetX == frameId || frameId == objDef.depthScale * -577577533?3:1;
                } else {
                    newState = 2;
                }
            } else {
                newState = 0;
            }

            if(1808920949 * p.state != newState) {
                boolean shouldReload = false;
                int animId = selectPlayerFrame(p.targetPlayer, (byte)-112);
                if(915359261 * p.animationId != animId) {
                    shouldReload = false;
                    if(null != p.primaryAnimation) {
                        // ticksLeft is counted down exactly as in the Npc loop, and the state
                        // stays old until it reaches 0 or below.
                        p.ticksLeft -= 934583808;
                        if(1752235183 * p.ticksLeft <= 0) {
                            p.primaryAnimation.stop(100, 744388750);
                            Services.videoDriver.release(p.primaryAnimation, -1468643510);
                            p.primaryAnimation = null;
                            shouldReload = true;
                        }
                    } else {
                        shouldReload = true;
                    }

                    if(shouldReload) {
                        // Each completed swap resets ticksLeft from the player's retain value.
                        p.ticksLeft = 435191301 * p.targetPlayer.retain;
                        p.animationId = animId * 355970101;
                        p.state = newState * -1238853923;
                    }
                } else {
                    p.ticksLeft = p.targetPlayer.retain * 435191301;
                    p.state = newState * -1238853923;
                }
            }

            // Recentring works as in the Npc loop, using getSize shifted by 8 for the far corner.
            Bounds localArea = p.targetPlayer.getTransform().position;
            p.startX = (int)localArea.x * -680276101;
            p.endX = ((int)localArea.x + (p.targetPlayer.getSize((byte)1) << 8)) * 1446275831;
            p.startY = -269714299 * (int)localArea.y;
            p.endY = ((int)localArea.y + (p.targetPlayer.getSize((byte)1) << 8)) * 459865451;
            p.plane = -1829608805 * p.targetPlayer.plane;
            advanceProjectile(p, offsetX, offsetY, worldX, worldY, 1587277324);
        }
    }

    /**
     * Stops (passing 150) and releases both handles of each placed entry, then unlinks it. The
     * tracked collections are unlinked only when includeTargets is true, and their entries need
     * only the loop released.
     */
    public static void clearAllLocal(boolean includeTargets) {
        for(Projectile p = (Projectile)npcProjectiles.first(-1380600234); null != p; p = (Projectile)npcProjectiles.next(792876063)) {
            if(p.primaryAnimation != null) {
                // Each handle is stopped and released before its field is cleared, so none is
                // dropped without a release.
                p.primaryAnimation.stop(150, -139786084);
                Services.videoDriver.release(p.primaryAnimation, 1742523599);
                p.primaryAnimation = null;
            }

            if(null != p.secondaryAnimation) {
                p.secondaryAnimation.stop(150, -1080337446);
                Services.videoDriver.release(p.secondaryAnimation, -1290036863);
                p.secondaryAnimation = null;
            }

            p.unlinkIfLinked((byte)42);
        }

        // With false, entries tracking Npcs and players keep their loops and stay linked.
        if(includeTargets) {
            for(Projectile p = (Projectile)playerProjectiles.first(-1074370767); p != null; p = (Projectile)playerProjectiles.next(1093107865)) {
                if(null != p.primaryAnimation) {
                    p.primaryAnimation.stop(150, 1006713477);
                    Services.videoDriver.release(p.primaryAnimation, 728236751);
                    p.primaryAnimation = null;
                }

                p.unlinkIfLinked((byte)39);
            }

            // Player entries are walked through the hash table's own iteration rather than a list.
            for(Projectile p = (Projectile)projectilesById.beginIteration(1087101832); p != null; p = (Projectile)projectilesById.advanceIteration((byte)10)) {
                if(p.primaryAnimation != null) {
                    p.primaryAnimation.stop(150, 940623903);
                    Services.videoDriver.release(p.primaryAnimation, 1239397731);
                    p.primaryAnimation = null;
                }

                p.unlinkIfLinked((byte)48);
            }
        }
    }

    /**
     * Same steps as clearAllLocal; only the opaque byte arguments differ.
     */
    public static void clearAllGlobal(boolean includeTargets) {
        for(Projectile p = (Projectile)npcProjectiles.first(131712399); null != p; p = (Projectile)npcProjectiles.next(966238631)) {
            if(p.primaryAnimation != null) {
                p.primaryAnimation.stop(150, -1433495674);
                Services.videoDriver.release(p.primaryAnimation, -52830071);
                p.primaryAnimation = null;
            }

            if(null != p.secondaryAnimation) {
                p.secondaryAnimation.stop(150, 1060909913);
                Services.videoDriver.release(p.secondaryAnimation, -1307791650);
                p.secondaryAnimation = null;
            }

            p.unlinkIfLinked((byte)40);
        }

        // As in clearAllLocal, includeTargets decides whether the tracked collections are touched
        // at all.
        if(includeTargets) {
            for(Projectile p = (Projectile)playerProjectiles.first(256284362); p != null; p = (Projectile)playerProjectiles.next(1260587999)) {
                if(null != p.primaryAnimation) {
                    p.primaryAnimation.stop(150, 572508283);
                    Services.videoDriver.release(p.primaryAnimation, -2125299182);
                    p.primaryAnimation = null;
                }

                p.unlinkIfLinked((byte)12);
            }

            for(Projectile p = (Projectile)projectilesById.beginIteration(1087101832); p != null; p = (Projectile)projectilesById.advanceIteration((byte)0)) {
                if(p.primaryAnimation != null) {
                    p.primaryAnimation.stop(150, -305889562);
                    Services.videoDriver.release(p.primaryAnimation, 773126615);
                    p.primaryAnimation = null;
                }

                p.unlinkIfLinked((byte)5);
            }
        }
    }

    /**
     * Same steps as clearAllLocal, with different opaque byte arguments.
     */
    public static void clearAllWithFlag(boolean includeTargets) {
        for(Projectile p = (Projectile)npcProjectiles.first(-779601103); null != p; p = (Projectile)npcProjectiles.next(722900178)) {
            if(p.primaryAnimation != null) {
                p.primaryAnimation.stop(150, -939500156);
                Services.videoDriver.release(p.primaryAnimation, 1881692976);
                p.primaryAnimation = null;
            }

            if(null != p.secondaryAnimation) {
                p.secondaryAnimation.stop(150, -1112040099);
                Services.videoDriver.release(p.secondaryAnimation, 486654503);
                p.secondaryAnimation = null;
            }

            p.unlinkIfLinked((byte)-31);
        }

        if(includeTargets) {
            for(Projectile p = (Projectile)playerProjectiles.first(1186516653); p != null; p = (Projectile)playerProjectiles.next(788909837)) {
                if(null != p.primaryAnimation) {
                    p.primaryAnimation.stop(150, -997213519);
                    Services.videoDriver.release(p.primaryAnimation, 1569908004);
                    p.primaryAnimation = null;
                }

                p.unlinkIfLinked((byte)88);
            }

            for(Projectile p = (Projectile)projectilesById.beginIteration(1087101832); p != null; p = (Projectile)projectilesById.advanceIteration((byte)-103)) {
                if(p.primaryAnimation != null) {
                    p.primaryAnimation.stop(150, 1222291060);
                    Services.videoDriver.release(p.primaryAnimation, 859723245);
                    p.primaryAnimation = null;
                }

                p.unlinkIfLinked((byte)-31);
            }
        }
    }

    /**
     * Same steps as clearAllLocal, with different opaque byte arguments.
     */
    public static void clearAllSilently(boolean includeTargets) {
        for(Projectile p = (Projectile)npcProjectiles.first(-1228945027); null != p; p = (Projectile)npcProjectiles.next(948761592)) {
            if(p.primaryAnimation != null) {
                p.primaryAnimation.stop(150, -861541470);
                Services.videoDriver.release(p.primaryAnimation, 373315967);
                p.primaryAnimation = null;
            }

            if(null != p.secondaryAnimation) {
                p.secondaryAnimation.stop(150, -1079316731);
                Services.videoDriver.release(p.secondaryAnimation, 843965660);
                p.secondaryAnimation = null;
            }

            p.unlinkIfLinked((byte)-64);
        }

        if(includeTargets) {
            for(Projectile p = (Projectile)playerProjectiles.first(1085842415); p != null; p = (Projectile)playerProjectiles.next(610018152)) {
                if(null != p.primaryAnimation) {
                    p.primaryAnimation.stop(150, 990809333);
                    Services.videoDriver.release(p.primaryAnimation, 274352618);
                    p.primaryAnimation = null;
                }

                p.unlinkIfLinked((byte)-87);
            }

            for(Projectile p = (Projectile)projectilesById.beginIteration(1087101832); p != null; p = (Projectile)projectilesById.advanceIteration((byte)-3)) {
                if(p.primaryAnimation != null) {
                    p.primaryAnimation.stop(150, 355651375);
                    Services.videoDriver.release(p.primaryAnimation, -1617173364);
                    p.primaryAnimation = null;
                }

                p.unlinkIfLinked((byte)60);
            }
        }
    }

    /**
     * Calls updateTargetInfo on flagged entries in the placed and Npc collections. projectilesById
     * isn't visited, since player entries are never flagged; spawnOrRefreshPlayer refreshes them
     * instead.
     */
    public static void refreshFlaggedWithWait() {
        for(Projectile p = (Projectile)npcProjectiles.first(681674071); null != p; p = (Projectile)npcProjectiles.next(1992137679)) {
            if(p.needsRefresh) {
                p.updateTargetInfo((byte)-15);
            }
        }

        for(Projectile p = (Projectile)playerProjectiles.first(210146134); p != null; p = (Projectile)playerProjectiles.next(1732032035)) {
            if(p.needsRefresh) {
                p.updateTargetInfo((byte)-14);
            }
        }
    }

    /**
     * Looks up the entry keyed by the player's stored index, stops (passing 100) and releases its
     * loop, then unlinks it. A player entry never has spawnIndexes, so no one-shot needs
     * releasing; a player with no entry is a no-op.
     */
    public static void removeForPlayer(PlayerEntity player) {
        Projectile projectile = (Projectile)projectilesById.findNode(player.index * 2141871685);
        if(null != projectile) {
            if(projectile.primaryAnimation != null) {
                projectile.primaryAnimation.stop(100, -397546096);
                Services.videoDriver.release(projectile.primaryAnimation, -1204319445);
                projectile.primaryAnimation = null;
            }

            projectile.unlinkIfLinked((byte)33);
        }
    }

    /**
     * Same loops as refreshFlaggedWithWait.
     */
    public static void refreshFlagged() {
        for(Projectile p = (Projectile)npcProjectiles.first(-42783905); null != p; p = (Projectile)npcProjectiles.next(1726687501)) {
            if(p.needsRefresh) {
                p.updateTargetInfo((byte)-31);
            }
        }

        for(Projectile p = (Projectile)playerProjectiles.first(1414027751); p != null; p = (Projectile)playerProjectiles.next(1769709037)) {
            if(p.needsRefresh) {
                p.updateTargetInfo((byte)-49);
            }
        }
    }

    /**
     * Chooses the sound id for an Npc's current frame from its definition, which is transformed
     * first when it has transforms. The outcomes map onto the update loops' states: idleSound to
     * 0, crawlSound to 2, walkSound to 3 and runSound to 1.
     */
    static int selectNpcFrame(Npc npc) {
        EntityConfig def = npc.definition;
        if(null != def.transforms) {
            def = def.transform(ScriptConstants.varProvider, ScriptConstants.varProvider, 224937178);
            // A null transform returns -1 before any frame is inspected; the update loops treat
            // that as having no usable sound.
            if(null == def) {
                return -1;
            }
        }

        // runSound is kept when the frame is running but in neither matched group.
        int result = def.runSound * -947490405;
        ObjectDefinition5 objDef = npc.getSequence(987292134);
        int currentFrame = npc.animation.getFrameId(-1450634);
        // This is the same classification as the state computation in updateAll, mapped to frame
        // ids instead of numbers. Not running or paused gives idleSound, the first group gives
        // crawlSound, the second gives walkSound, otherwise runSound. Any change
        // here must be kept in step with the state checks.
        if(-1 != currentFrame && !npc.animation.active) {
            if(currentFrame != objDef.offsetY * -1745904055 && currentFrame != 693667487 * objDef.offsetZ && currentFrame != objDef.rotationY * 1429307739 && currentFrame != -902584607 * objDef.rotationX) {
                if(currentFrame == objDef.widthScale * -2082103165 || objDef.heightScale * 2229057 == currentFrame || currentFrame == objDef.offsetX * -1941923055 || -577577533 * objDef.depthScale == currentFrame) {
                    result = def.walkSound * -1270424669;
                }
            } else {
                result = 457435557 * def.crawlSound;
            }
        } else {
            result = 901410897 * def.idleSound;
        }

        return result;
    }

    /**
     * Same steps as updateTargetInfo, except that a RuntimeException propagates without being
     * wrapped.
     */
    void refreshTargetInfo() {
        int previousId = this.animationId * 915359261;
        if(this.definition != null) {
            // As in updateTargetInfo, the alternative provider is used when client.varSource reads
            // as 1.
            LocDefinition transformed = this.definition.transform(ScriptConstants.varProvider, 826262731 * client.varSource == 1?ArchiveLoader.altVarProvider:ScriptConstants.varProvider, -1678472262);
            if(null != transformed) {
                this.animationId = -281681507 * transformed.animationId;
                this.startHeight = 903464183 * (-425465321 * transformed.startHeight << 9);
                this.ticksLeft = transformed.tickCount * -754210859;
                this.minLaunchDelay = 1327468243 * transformed.minLaunchDelay;
                this.maxLaunchDelay = -1167244241 * transformed.maxLaunchDelay;
                this.spawnIndexes = transformed.spawnIndexes;
                this.volumeMax = transformed.volumeMax * 1121585783;
                this.volumeMin = transformed.volumeMin * 1217194525;
            } else {
                // Resets the id to -1, as in updateTargetInfo's null case.
                this.animationId = -355970101;
                this.startHeight = 0;
                this.ticksLeft = 0;
                this.minLaunchDelay = 0;
                this.maxLaunchDelay = 0;
                this.spawnIndexes = null;
                this.volumeMax = 1822298880;
                this.volumeMin = -313075968;
                this.height = 0;
            }
        } else if(this.targetNpc != null) {
            int frameId = selectNpcFrame(this.targetNpc);
            if(previousId != frameId) {
                this.animationId = frameId * 355970101;
                EntityConfig def = this.targetNpc.definition;
                if(null != def.transforms) {
                    def = def.transform(ScriptConstants.varProvider, ScriptConstants.varProvider, -1273724721);
                }

                if(def != null) {
                    this.startHeight = 903464183 * (-636808839 * def.soundDistance << 9);
                    this.height = -818442479 * (991396017 * def.fadeDistance << 9);
                    this.ticksLeft = 1332920633 * def.retain;
                    this.volumeMax = def.volumeMax * 1577184403;
                    this.volumeMin = -811238319 * def.volumeMin;
                } else {
                    this.height = 0;
                    this.startHeight = 0;
                    this.ticksLeft = 0;
                    this.volumeMax = 1822298880;
                    this.volumeMin = -313075968;
                }
            }
        } else if(null != this.targetPlayer) {
            this.animationId = selectPlayerFrame(this.targetPlayer, (byte)-48) * 355970101;
            this.startHeight = 903464183 * (1316783367 * this.targetPlayer.soundDistance << 9);
            this.height = 0;
            this.ticksLeft = this.targetPlayer.retain * 435191301;
            this.volumeMax = 1822298880;
            this.volumeMin = -313075968;
        }

        // A changed id releases the running loop so that advanceProjectile recreates it.
        if(previousId != 915359261 * this.animationId && null != this.primaryAnimation && null != this.primaryAnimation) {
            this.primaryAnimation.stop(100, 741263963);
            Services.videoDriver.release(this.primaryAnimation, -1421055542);
            this.primaryAnimation = null;
        }

    }

    /**
     * Builds one entry from the first non-null of projectileDef, targetNpc and targetPlayer, and
     * files it in the matching collection. With all three null, the new object is not stored
     * anywhere. Start coordinates are the tile arguments shifted by 9; the far corner comes from a
     * footprint.
     */
    public static void addProjectile(int plane, int startTileX, int startTileY, int targetTileX, LocDefinition projectileDef, Npc targetNpc, PlayerEntity targetPlayer) {
        Projectile projectile = new Projectile();
        projectile.plane = -1829608805 * plane;
        // For example, a startTileX of 10 gives a startX of 5120.
        projectile.startX = -680276101 * (startTileX << 9);
        projectile.startY = -269714299 * (startTileY << 9);

        if(projectileDef != null) {
            projectile.definition = projectileDef;
            int targetTileOffsetX = 1487040055 * projectileDef.width;
            int targetTileOffsetY = projectileDef.length * 1623952341;
            // For targetTileX 1 or 3, width and length swap axes. For example, width 2 and length
            // 1 at tile (10, 20): the values 0 or 2 give endX 6144 and endY 10752, while 1 or 3
            // give endX 5632 and endY 11264.
            if(targetTileX == 1 || 3 == targetTileX) {
                targetTileOffsetX = projectileDef.length * 1623952341;
                targetTileOffsetY = 1487040055 * projectileDef.width;
            }

            projectile.endX = 1446275831 * (startTileX + targetTileOffsetX << 9);
            projectile.endY = 459865451 * (startTileY + targetTileOffsetY << 9);
            projectile.animationId = projectileDef.animationId * -281681507;
            projectile.startHeight = 903464183 * (-425465321 * projectileDef.startHeight << 9);
            projectile.ticksLeft = projectileDef.tickCount * -754210859;
            projectile.minLaunchDelay = 1327468243 * projectileDef.minLaunchDelay;
            projectile.maxLaunchDelay = -1167244241 * projectileDef.maxLaunchDelay;
            projectile.spawnIndexes = projectileDef.spawnIndexes;
            projectile.volumeMax = projectileDef.volumeMax * 1121585783;
            projectile.volumeMin = projectileDef.volumeMin * 1217194525;
            projectile.height = -818442479 * (projectileDef.height * -1894555761 << 9);
            // With transformIds, the entry is flagged and refreshed right away, so the ids and
            // delays copied above are replaced by those of the current transform before the
            // countdown is drawn and the sounds are preloaded.
            if(null != projectileDef.transformIds) {
                projectile.needsRefresh = true;
                projectile.updateTargetInfo((byte)-93);
            }

            if(null != projectile.spawnIndexes) {
                // The first delay is drawn in [min, max); for example, min 100 and max 300 give
                // 100 to 299.
                projectile.launchCountdown = (-54492763 * projectile.minLaunchDelay + (int)(Math.random() * (double)(-464482583 * projectile.maxLaunchDelay - -54492763 * projectile.minLaunchDelay))) * -727083267;
            }

            npcProjectiles.addLast(projectile, (byte)2);
            // Preloads the loop id and queues the spawnIndexes array for loading.
            Services.videoDriver.preload(915359261 * projectile.animationId, -1800016478);
            Services.videoDriver.queueAll(projectile.spawnIndexes, 2117579480);
        } else if(null != targetNpc) {
            projectile.targetNpc = targetNpc;
            EntityConfig def = targetNpc.definition;
            // npc.definition itself is not reassigned. When the transform yields null, the fields
            // below are skipped and startHeight stays 0, so advanceProjectile plays nothing for
            // this entry until a refresh finds a definition.
            if(null != def.transforms) {
                projectile.needsRefresh = true;
                def = def.transform(ScriptConstants.varProvider, ScriptConstants.varProvider, -1800550109);
            }

            if(null != def) {
                // The footprint covers size tiles from the start tile on both axes; for example,
                // tile (5, 8) with size 2 gives endX 3584 and endY 5120. The update loops later
                // replace these corners with the transform position.
                projectile.endX = 1446275831 * (startTileX + 385169769 * def.size << 9);
                projectile.endY = 459865451 * (startTileY + def.size * 385169769 << 9);
                projectile.animationId = selectNpcFrame(targetNpc) * 355970101;
                projectile.startHeight = 903464183 * (def.soundDistance * -636808839 << 9);
                projectile.ticksLeft = def.retain * 1332920633;
                projectile.volumeMax = def.volumeMax * 1577184403;
                projectile.volumeMin = -811238319 * def.volumeMin;
                projectile.height = -818442479 * (def.fadeDistance * 991396017 << 9);
                // All four candidate ids are preloaded, since the update loops may switch to any
                // of them as the frame changes.
                Services.videoDriver.preload(def.idleSound * 901410897, -1983839498);
                Services.videoDriver.preload(-1270424669 * def.walkSound, -2085937120);
                Services.videoDriver.preload(def.runSound * -947490405, -1953338632);
                Services.videoDriver.preload(def.crawlSound * 457435557, -2119490761);
            }

            // Projectiles that track an Npc are kept in playerProjectiles, and every loop
            // over that list dereferences targetNpc.
            playerProjectiles.addLast(projectile, (byte)42);
        } else if(null != targetPlayer) {
            projectile.targetPlayer = targetPlayer;
            // Here getSize counts tiles and is added before the shift by 9, whereas the update
            // loops shift it by 8.
            projectile.endX = 1446275831 * (startTileX + targetPlayer.getSize((byte)1) << 9);
            projectile.endY = 459865451 * (startTileY + targetPlayer.getSize((byte)1) << 9);
            projectile.animationId = selectPlayerFrame(targetPlayer, (byte)-12) * 355970101;
            projectile.startHeight = 903464183 * (1316783367 * targetPlayer.soundDistance << 9);
            projectile.ticksLeft = targetPlayer.retain * 435191301;
            projectile.volumeMax = 1822298880;
            projectile.volumeMin = -313075968;
            projectile.height = 0;
            // The key is the same stored player.index that removeForPlayer and
            // spawnOrRefreshPlayer look up. addNode is called without checking for an entry
            // already under that key.
            projectilesById.addNode(projectile, targetPlayer.index * 2141871685);
            Services.videoDriver.preload(targetPlayer.idleSound * 1771636937, -1956000627);
            Services.videoDriver.preload(-1221747931 * targetPlayer.walkSound, -2097737805);
            Services.videoDriver.preload(targetPlayer.runSound * 622030269, -2007931327);
            Services.videoDriver.preload(-1680566403 * targetPlayer.crawlSound, -1969226893);
        }
    }

    /**
     * Same steps as updateTargetInfo, except that a RuntimeException propagates without being
     * wrapped.
     */
    void recomputeTargetInfo() {
        int previousId = this.animationId * 915359261;
        if(this.definition != null) {
            LocDefinition transformed = this.definition.transform(ScriptConstants.varProvider, 826262731 * client.varSource == 1?ArchiveLoader.altVarProvider:ScriptConstants.varProvider, -1913862634);
            if(null != transformed) {
                this.animationId = -281681507 * transformed.animationId;
                this.startHeight = 903464183 * (-425465321 * transformed.startHeight << 9);
                this.ticksLeft = transformed.tickCount * -754210859;
                this.minLaunchDelay = 1327468243 * transformed.minLaunchDelay;
                this.maxLaunchDelay = -1167244241 * transformed.maxLaunchDelay;
                this.spawnIndexes = transformed.spawnIndexes;
                this.volumeMax = transformed.volumeMax * 1121585783;
                this.volumeMin = transformed.volumeMin * 1217194525;
            } else {
                this.animationId = -355970101;
                this.startHeight = 0;
                this.ticksLeft = 0;
                this.minLaunchDelay = 0;
                this.maxLaunchDelay = 0;
                this.spawnIndexes = null;
                this.volumeMax = 1822298880;
                this.volumeMin = -313075968;
                this.height = 0;
            }
        } else if(this.targetNpc != null) {
            int frameId = selectNpcFrame(this.targetNpc);
            if(previousId != frameId) {
                this.animationId = frameId * 355970101;
                EntityConfig def = this.targetNpc.definition;
                if(null != def.transforms) {
                    def = def.transform(ScriptConstants.varProvider, ScriptConstants.varProvider, 82319854);
                }

                if(def != null) {
                    this.startHeight = 903464183 * (-636808839 * def.soundDistance << 9);
                    this.height = -818442479 * (991396017 * def.fadeDistance << 9);
                    this.ticksLeft = 1332920633 * def.retain;
                    this.volumeMax = def.volumeMax * 1577184403;
                    this.volumeMin = -811238319 * def.volumeMin;
                } else {
                    this.height = 0;
                    this.startHeight = 0;
                    this.ticksLeft = 0;
                    this.volumeMax = 1822298880;
                    this.volumeMin = -313075968;
                }
            }
        } else if(null != this.targetPlayer) {
            this.animationId = selectPlayerFrame(this.targetPlayer, (byte)-67) * 355970101;
            this.startHeight = 903464183 * (1316783367 * this.targetPlayer.soundDistance << 9);
            this.height = 0;
            this.ticksLeft = this.targetPlayer.retain * 435191301;
            this.volumeMax = 1822298880;
            this.volumeMin = -313075968;
        }

        // A changed id releases the running loop so that advanceProjectile recreates it.
        if(previousId != 915359261 * this.animationId && null != this.primaryAnimation && null != this.primaryAnimation) {
            this.primaryAnimation.stop(100, -1515079760);
            Services.videoDriver.release(this.primaryAnimation, 1760158977);
            this.primaryAnimation = null;
        }

    }

    /**
     * Same steps as addProjectile; only the opaque arguments differ.
     */
    public static void addProjectileAlt(int plane, int startTileX, int startTileY, int targetTileX, LocDefinition projectileDef, Npc targetNpc, PlayerEntity targetPlayer) {
        Projectile projectile = new Projectile();
        projectile.plane = -1829608805 * plane;
        projectile.startX = -680276101 * (startTileX << 9);
        projectile.startY = -269714299 * (startTileY << 9);

        if(projectileDef != null) {
            projectile.definition = projectileDef;
            int targetTileOffsetX = 1487040055 * projectileDef.width;
            int targetTileOffsetY = projectileDef.length * 1623952341;
            if(targetTileX == 1 || 3 == targetTileX) {
                targetTileOffsetX = projectileDef.length * 1623952341;
                targetTileOffsetY = 1487040055 * projectileDef.width;
            }

            projectile.endX = 1446275831 * (startTileX + targetTileOffsetX << 9);
            projectile.endY = 459865451 * (startTileY + targetTileOffsetY << 9);
            projectile.animationId = projectileDef.animationId * -281681507;
            projectile.startHeight = 903464183 * (-425465321 * projectileDef.startHeight << 9);
            projectile.ticksLeft = projectileDef.tickCount * -754210859;
            projectile.minLaunchDelay = 1327468243 * projectileDef.minLaunchDelay;
            projectile.maxLaunchDelay = -1167244241 * projectileDef.maxLaunchDelay;
            projectile.spawnIndexes = projectileDef.spawnIndexes;
            projectile.volumeMax = projectileDef.volumeMax * 1121585783;
            projectile.volumeMin = projectileDef.volumeMin * 1217194525;
            projectile.height = -818442479 * (projectileDef.height * -1894555761 << 9);

            // As in addProjectile, the immediate refresh must come before the countdown and the
            // preloads so that both use the transformed values.
            if(null != projectileDef.transformIds) {
                projectile.needsRefresh = true;
                projectile.updateTargetInfo((byte)-122);
            }

            if(null != projectile.spawnIndexes) {
                projectile.launchCountdown = (-54492763 * projectile.minLaunchDelay + (int)(Math.random() * (double)(-464482583 * projectile.maxLaunchDelay - -54492763 * projectile.minLaunchDelay))) * -727083267;
            }

            npcProjectiles.addLast(projectile, (byte)-80);
            Services.videoDriver.preload(915359261 * projectile.animationId, -2144312527);
            Services.videoDriver.queueAll(projectile.spawnIndexes, 1160662520);
        } else if(null != targetNpc) {
            projectile.targetNpc = targetNpc;
            EntityConfig def = targetNpc.definition;
            if(null != def.transforms) {
                projectile.needsRefresh = true;
                def = def.transform(ScriptConstants.varProvider, ScriptConstants.varProvider, -2056239423);
            }

            if(null != def) {
                projectile.endX = 1446275831 * (startTileX + 385169769 * def.size << 9);
                projectile.endY = 459865451 * (startTileY + def.size * 385169769 << 9);
                projectile.animationId = selectNpcFrame(targetNpc) * 355970101;
                projectile.startHeight = 903464183 * (def.soundDistance * -636808839 << 9);
                projectile.ticksLeft = def.retain * 1332920633;
                projectile.volumeMax = def.volumeMax * 1577184403;
                projectile.volumeMin = -811238319 * def.volumeMin;
                projectile.height = -818442479 * (def.fadeDistance * 991396017 << 9);
                Services.videoDriver.preload(def.idleSound * 901410897, -2081345292);
                Services.videoDriver.preload(-1270424669 * def.walkSound, -2072753543);
                Services.videoDriver.preload(def.runSound * -947490405, -2032409932);
                Services.videoDriver.preload(def.crawlSound * 457435557, -2063230374);
            }

            playerProjectiles.addLast(projectile, (byte)-41);
        } else if(null != targetPlayer) {
            projectile.targetPlayer = targetPlayer;
            projectile.endX = 1446275831 * (startTileX + targetPlayer.getSize((byte)1) << 9);
            projectile.endY = 459865451 * (startTileY + targetPlayer.getSize((byte)1) << 9);
            projectile.animationId = selectPlayerFrame(targetPlayer, (byte)78) * 355970101;
            projectile.startHeight = 903464183 * (1316783367 * targetPlayer.soundDistance << 9);
            projectile.ticksLeft = targetPlayer.retain * 435191301;
            projectile.volumeMax = 1822298880;
            projectile.volumeMin = -313075968;
            projectile.height = 0;
            projectilesById.addNode(projectile, targetPlayer.index * 2141871685);
            Services.videoDriver.preload(targetPlayer.idleSound * 1771636937, -1840298484);
            Services.videoDriver.preload(-1221747931 * targetPlayer.walkSound, -1874571425);
            Services.videoDriver.preload(targetPlayer.runSound * 622030269, -1903228050);
            Services.videoDriver.preload(-1680566403 * targetPlayer.crawlSound, -1834334489);
        }
    }

    /**
     * Finds the first placed entry on the same plane whose start tile and LocDefinition id match,
     * releases both of its handles, unlinks it and returns, so at most one entry is removed per
     * call.
     */
    public static void removeMatchingNpc(int plane, int tileX, int tileY, LocDefinition def) {
        Projectile projectile = (Projectile)npcProjectiles.first(-1609554593);

        while(true) {
            if(projectile != null) {
                // definition is dereferenced without a check; the add methods place entries here
                // only together with a definition.
                if(plane != -2045922413 * projectile.plane || tileX << 9 != -1852852301 * projectile.startX || tileY << 9 != -1421861811 * projectile.startY || 1838535337 * projectile.definition.id != def.id * 1838535337) {
                    projectile = (Projectile)npcProjectiles.next(1555285648);
                    continue;
                }

                if(projectile.primaryAnimation != null) {
                    projectile.primaryAnimation.stop(100, 401125547);
                    Services.videoDriver.release(projectile.primaryAnimation, 1892268055);
                    projectile.primaryAnimation = null;
                }

                if(null != projectile.secondaryAnimation) {
                    projectile.secondaryAnimation.stop(100, -1080337446);
                    Services.videoDriver.release(projectile.secondaryAnimation, -1290036863);
                    projectile.secondaryAnimation = null;
                }

                projectile.unlinkIfLinked((byte)-82);
            }

            // Reached both after a removal and when the list runs out.
            return;
        }
    }

    /**
     * Same selection as selectNpcFrame, including the -1 return for a null transform.
     */
    static int selectNpcFrameFallback(Npc npc) {
        EntityConfig def = npc.definition;
        if(null != def.transforms) {
            def = def.transform(ScriptConstants.varProvider, ScriptConstants.varProvider, -1774293947);
            if(null == def) {
                return -1;
            }
        }

        int result = def.runSound * -947490405;
        ObjectDefinition5 objDef = npc.getSequence(987292134);
        int currentFrame = npc.animation.getFrameId(-1571734270);
        if(-1 != currentFrame && !npc.animation.active) {
            if(currentFrame != objDef.offsetY * -1745904055 && currentFrame != 693667487 * objDef.offsetZ && currentFrame != objDef.rotationY * 1429307739 && currentFrame != -902584607 * objDef.rotationX) {
                if(currentFrame == objDef.widthScale * -2082103165 || objDef.heightScale * 2229057 == currentFrame || currentFrame == objDef.offsetX * -1941923055 || -577577533 * objDef.depthScale == currentFrame) {
                    result = def.walkSound * -1270424669;
                }
            } else {
                result = 457435557 * def.crawlSound;
            }
        } else {
            result = 901410897 * def.idleSound;
        }

        return result;
    }

    /**
     * Same result as removeForNpc: only the first entry with this exact targetNpc is released and
     * unlinked.
     */
    public static void removeForNpcIdentity(Npc npc) {
        Projectile projectile = (Projectile)playerProjectiles.first(-524307477);

        while(true) {
            if(null != projectile) {
                if(npc != projectile.targetNpc) {
                    projectile = (Projectile)playerProjectiles.next(908373638);
                    continue;
                }

                if(null != projectile.primaryAnimation) {
                    projectile.primaryAnimation.stop(100, 960571520);
                    Services.videoDriver.release(projectile.primaryAnimation, 1586085648);
                    projectile.primaryAnimation = null;
                }

                projectile.unlinkIfLinked((byte)-62);
            }

            return;
        }
    }

    /**
     * Same steps as removeForPlayer.
     */
    public static void removeForPlayerAlt(PlayerEntity player) {
        Projectile projectile = (Projectile)projectilesById.findNode(player.index * 2141871685);
        if(null != projectile) {
            if(projectile.primaryAnimation != null) {
                projectile.primaryAnimation.stop(100, -1912132350);
                Services.videoDriver.release(projectile.primaryAnimation, 1748868748);
                projectile.primaryAnimation = null;
            }

            projectile.unlinkIfLinked((byte)0);
        }

    }

    /**
     * Forwards to the five-argument overload.
     */
    static void advanceProjectile(Projectile projectile, int plane, int cameraX, int cameraY, int elapsedTicks, int dummy) {
        advanceProjectile(projectile, plane, cameraX, cameraY, elapsedTicks);
    }

    /**
     * Playback for one entry per call. While the entry is audible (startHeight non-zero, the sound
     * setting non-zero and its plane equal to the plane argument), it keeps a loop for animationId
     * and occasionally starts a one-shot from spawnIndexes, both placed at the footprint midpoint.
     * Otherwise it stops and releases the loop.
     */
    static void advanceProjectile(Projectile projectile, int plane, int cameraX, int cameraY, int elapsedTicks) {
        // An entry with neither a loop id nor one-shots returns here and leaves any existing
        // handle alone; the refresh and update paths stop the loop themselves before setting -1.
        if(915359261 * projectile.animationId == -1 && projectile.spawnIndexes == null) {
            return;
        }

        // ticksLeft serves as the volume for both the loop and the one-shot.
        int volume = projectile.ticksLeft * 1752235183;
        if(0 != 627195079 * projectile.startHeight && PlayerData.interfaceManager.soundSetting.getValue(2103390728) != 0 && plane == -2045922413 * projectile.plane) {
            // A loop that reports stopped or finished is released and cleared here, so the block
            // below recreates it in the same call.
            if(projectile.primaryAnimation != null && (projectile.primaryAnimation.getState(-248032473) == GameWindow.stopped || projectile.primaryAnimation.getState(545397494) == GameWindow.finished)) {
                Services.videoDriver.release(projectile.primaryAnimation, -1013236245);
                projectile.primaryAnimation = null;
            }

            if(projectile.primaryAnimation == null) {
                // An id below 0 means no loop, but one-shots may still run.
                if(915359261 * projectile.animationId >= 0) {
                    int range = 256;
                    // The midpoint is start + 0.5 * (end - start) in float, truncated to int; for
                    // example, startX 5120 and endX 6144 give 5632.
                    int midX = (int)((float)(projectile.endX * -1008372025 - projectile.startX * -1852852301) * 0.5F + (float)(projectile.startX * -1852852301));
                    int midY = (int)(0.5F * (float)(1509377859 * projectile.endY - -1421861811 * projectile.startY) + (float)(-1421861811 * projectile.startY));
                    projectile.renderPosition.x = (float)midX;
                    projectile.renderPosition.y = (float)midY;
                    // The loop is created with range 256 on the AMBIENT channel, passing height
                    // and then startHeight. If create returns null, the next call tries again.
                    projectile.primaryAnimation = Services.videoDriver.create(SpriteRenderer.ambientLoop, projectile, projectile.animationId * 915359261, -1, 0, EmType.AMBIENT.getChannel(1208018697), EventFlags.defaultFlags, 963592689 * projectile.height, projectile.startHeight * 627195079, projectile.renderPosition, 0, range, false, 351086241);
                    if(projectile.primaryAnimation != null) {
                        // Fades in to volume/255 while passing 150; for example, a ticksLeft of
                        // 128 gives about 0.502.
                        projectile.primaryAnimation.fadeTo((float)volume / 255.0F, 150, -1837578570);
                        projectile.primaryAnimation.start((byte)2);
                    }
                }
            } else {
                // While the loop exists, only the shared renderPosition is rewritten.
                int midX = (int)((float)(projectile.startX * -1852852301) + (float)(projectile.endX * -1008372025 - projectile.startX * -1852852301) * 0.5F);
                int midY = (int)((float)(projectile.endY * 1509377859 - projectile.startY * -1421861811) * 0.5F + (float)(projectile.startY * -1421861811));
                projectile.renderPosition.x = (float)midX;
                projectile.renderPosition.y = (float)midY;
            }

            if(projectile.secondaryAnimation == null) {
                if(null != projectile.spawnIndexes) {
                    // The countdown runs only while the entry is audible and no one-shot is
                    // playing, so muted or off-plane time doesn't count toward the next launch.
                    projectile.launchCountdown -= -727083267 * elapsedTicks;
                    if(projectile.launchCountdown * 495826517 <= 0) {
                        // The range is 256 when both bounds read as 256; otherwise it is a random
                        // value from volumeMin up to but not including volumeMax. For example, 200
                        // and 300 give 200 to 299.
                        int range = 256 == -790504421 * projectile.volumeMax && 320732391 * projectile.volumeMin == 256?256:(int)(Math.random() * (double)(projectile.volumeMax * -790504421 - 320732391 * projectile.volumeMin)) + 320732391 * projectile.volumeMin;
                        // Math.random() is below 1, so the index lies in [0, length).
                        int index = (int)(Math.random() * (double)projectile.spawnIndexes.length);
                        int midX = (int)((float)(projectile.startX * -1852852301) + 0.5F * (float)(projectile.endX * -1008372025 - projectile.startX * -1852852301));
                        int midY = (int)(0.5F * (float)(projectile.endY * 1509377859 - projectile.startY * -1421861811) + (float)(projectile.startY * -1421861811));
                        projectile.renderPositionAlt.x = (float)midX;
                        projectile.renderPositionAlt.y = (float)midY;
                        // The one-shot uses the EFFECT channel, receives volume directly as an
                        // int, and is given startHeight plus height in place of the loop's
                        // startHeight.
                        projectile.secondaryAnimation = Services.videoDriver.create(SpriteRenderer.ambientOneShot, projectile, projectile.spawnIndexes[index], 0, volume, EmType.EFFECT.getChannel(446905943), EventFlags.defaultFlags, projectile.height * 963592689, projectile.startHeight * 627195079 + projectile.height * 963592689, projectile.renderPositionAlt, 0, range, false, -1943367);
                        if(projectile.secondaryAnimation != null) {
                            projectile.secondaryAnimation.start((byte)2);
                        }

                        // The countdown is redrawn even when create returned null, so a failed
                        // launch waits a full delay before the next try.
                        projectile.launchCountdown = (projectile.minLaunchDelay * -54492763 + (int)(Math.random() * (double)(projectile.maxLaunchDelay * -464482583 - -54492763 * projectile.minLaunchDelay))) * -727083267;
                    }
                }
            } else {
                int midX = (int)((float)(projectile.startX * -1852852301) + 0.5F * (float)(projectile.endX * -1008372025 - projectile.startX * -1852852301));
                int midY = (int)((float)(projectile.startY * -1421861811) + 0.5F * (float)(projectile.endY * 1509377859 - -1421861811 * projectile.startY));
                projectile.renderPositionAlt.x = (float)midX;
                projectile.renderPositionAlt.y = (float)midY;
                // A finished one-shot is released here, and the countdown resumes on the next
                // call.
                if(projectile.secondaryAnimation.getState(-741813718) == GameWindow.stopped || projectile.secondaryAnimation.getState(-690394212) == GameWindow.finished) {
                    Services.videoDriver.release(projectile.secondaryAnimation, -255290321);
                    projectile.secondaryAnimation = null;
                }
            }

            return;
        }

        // When the entry is not audible, a one-shot in flight isn't checked or released until the
        // entry is audible again.
        if(null != projectile.primaryAnimation) {
            projectile.primaryAnimation.stop(100, -1899171852);
            Services.videoDriver.release(projectile.primaryAnimation, 1253400397);
            projectile.primaryAnimation = null;
        }
    }

    /**
     * Forwards to the one-argument overload.
     */
    static int selectPlayerFrame(PlayerEntity player, int dummy) {
        return selectPlayerFrame(player);
    }

    /**
     * Same classification as selectNpcFrame, but it reads the ids straight from the PlayerEntity
     * with no transform, so it returns -1 only when the chosen field reads as -1.
     */
    static int selectPlayerFrame(PlayerEntity player) {
        int result = 622030269 * player.runSound;
        ObjectDefinition5 objDef = player.getSequence(987292134);
        int currentFrame = player.animation.getFrameId(-1940375384);
        if(-1 != currentFrame && !player.animation.active) {
            if(objDef.offsetY * -1745904055 != currentFrame && currentFrame != 693667487 * objDef.offsetZ && currentFrame != 1429307739 * objDef.rotationY && currentFrame != -902584607 * objDef.rotationX) {
                if(objDef.widthScale * -2082103165 == currentFrame || currentFrame == objDef.heightScale * 2229057 || -1941923055 * objDef.offsetX == currentFrame || currentFrame == -577577533 * objDef.depthScale) {
                    result = player.walkSound * -1221747931;
                }
            } else {
                result = -1680566403 * player.crawlSound;
            }
        } else {
            result = player.idleSound * 1771636937;
        }

        return result;
    }

    /**
     * Creates a player entry through Location.spawn when none exists under the player's key, and
     * otherwise refreshes the existing one. The spawn arguments follow addProjectile's order:
     * plane, first path tile, 0, no definition, no Npc, then the player.
     */
    public static void spawnOrRefreshPlayer(PlayerEntity player) {
        Projectile projectile = (Projectile)projectilesById.findNode(player.index * 2141871685);
        if(projectile == null) {
            Location.spawn(player.plane, player.pathX[0], player.pathY[0], 0, null, null, player, -1205474092);
        } else {
            projectile.updateTargetInfo((byte)-89);
        }
    }

    /**
     * Same steps as spawnOrRefreshPlayer.
     */
    public static void spawnOrRefreshPlayerAlt(PlayerEntity player) {
        Projectile projectile = (Projectile)projectilesById.findNode(player.index * 2141871685);
        if(projectile == null) {
            Location.spawn(player.plane, player.pathX[0], player.pathY[0], 0, null, null, player, 932811774);
        } else {
            projectile.updateTargetInfo((byte)-54);
        }

    }

    /**
     * Same loops as refreshFlaggedWithWait.
     */
    public static void refreshFlaggedAlt() {
        for(Projectile p = (Projectile)npcProjectiles.first(428755865); null != p; p = (Projectile)npcProjectiles.next(407727644)) {
            if(p.needsRefresh) {
                p.updateTargetInfo((byte)-98);
            }
        }

        for(Projectile p = (Projectile)playerProjectiles.first(2050731812); p != null; p = (Projectile)playerProjectiles.next(410658667)) {
            if(p.needsRefresh) {
                p.updateTargetInfo((byte)-111);
            }
        }
    }

    /**
     * Same matching and release as removeMatchingNpc, written as a for loop that returns after the
     * first match.
     */
    public static void removeMatchingNpcAlt(int plane, int tileX, int tileY, LocDefinition def) {
        for(Projectile projectile = (Projectile)npcProjectiles.first(66182732); projectile != null; projectile = (Projectile)npcProjectiles.next(584388859)) {
            if(plane == -2045922413 * projectile.plane && tileX << 9 == -1852852301 * projectile.startX && tileY << 9 == -1421861811 * projectile.startY && 1838535337 * projectile.definition.id == def.id * 1838535337) {
                if(projectile.primaryAnimation != null) {
                    projectile.primaryAnimation.stop(100, -464370226);
                    Services.videoDriver.release(projectile.primaryAnimation, 1593231081);
                    projectile.primaryAnimation = null;
                }

                if(null != projectile.secondaryAnimation) {
                    projectile.secondaryAnimation.stop(100, -1112040099);
                    Services.videoDriver.release(projectile.secondaryAnimation, 486654503);
                    projectile.secondaryAnimation = null;
                }

                projectile.unlinkIfLinked((byte)29);
                return;
            }
        }
    }

    /**
     * Same selection as selectPlayerFrame.
     */
    static int selectPlayerFrameFallback(PlayerEntity player) {
        int result = 622030269 * player.runSound;
        ObjectDefinition5 objDef = player.getSequence(987292134);
        int currentFrame = player.animation.getFrameId(-134269685);
        if(-1 != currentFrame && !player.animation.active) {
            if(objDef.offsetY * -1745904055 != currentFrame && currentFrame != 693667487 * objDef.offsetZ && currentFrame != 1429307739 * objDef.rotationY && currentFrame != -902584607 * objDef.rotationX) {
                if(objDef.widthScale * -2082103165 == currentFrame || currentFrame == objDef.heightScale * 2229057 || -1941923055 * objDef.offsetX == currentFrame || currentFrame == -577577533 * objDef.depthScale) {
                    result = player.walkSound * -1221747931;
                }
            } else {
                result = -1680566403 * player.crawlSound;
            }
        } else {
            result = player.idleSound * 1771636937;
        }

        return result;
    }

    /**
     * Same selection as selectPlayerFrame.
     */
    static int selectPlayerFrameAlt(PlayerEntity player) {
        int result = 622030269 * player.runSound;
        ObjectDefinition5 objDef = player.getSequence(987292134);
        int currentFrame = player.animation.getFrameId(-222998345);
        if(-1 != currentFrame && !player.animation.active) {
            if(objDef.offsetY * -1745904055 != currentFrame && currentFrame != 693667487 * objDef.offsetZ && currentFrame != 1429307739 * objDef.rotationY && currentFrame != -902584607 * objDef.rotationX) {
                if(objDef.widthScale * -2082103165 == currentFrame || currentFrame == objDef.heightScale * 2229057 || -1941923055 * objDef.offsetX == currentFrame || currentFrame == -577577533 * objDef.depthScale) {
                    result = player.walkSound * -1221747931;
                }
            } else {
                result = -1680566403 * player.crawlSound;
            }
        } else {
            result = player.idleSound * 1771636937;
        }

        return result;
    }

    /**
     * Same per-tick flow as updateAll, with the parameters named as advanceProjectile receives
     * them.
     */
    public static void updateAllWithCatch(int plane, int cameraX, int cameraY, int elapsedTicks) {
        for(Projectile projectile = (Projectile)npcProjectiles.first(-1320586849); projectile != null; projectile = (Projectile)npcProjectiles.next(1330710851)) {
            advanceProjectile(projectile, plane, cameraX, cameraY, elapsedTicks, 1909844485);
        }

        for(Projectile projectile = (Projectile)playerProjectiles.first(-2029633254); null != projectile; projectile = (Projectile)playerProjectiles.next(1142433170)) {
            ObjectDefinition5 objDef = projectile.targetNpc.getSequence(987292134);
            int frameId = projectile.targetNpc.animation.getFrameId(-1487236706);
            int newState;
            if(-1 != frameId && !projectile.targetNpc.animation.active) {
                if(frameId != objDef.offsetY * -1745904055 && frameId != 693667487 * objDef.offsetZ && frameId != objDef.rotationY * 1429307739 && frameId != objDef.rotationX * -902584607) {
                    newState = frameId == objDef.widthScale * -2082103165 || objDef.heightScale * 2229057 == frameId || objDef.offsetX * -1941923055 == frameId || objDef.depthScale * -577577533 == frameId?3:1;
                } else {
                    newState = 2;
                }
            } else {
                newState = 0;
            }

            // Only a change of classification leads into the swap logic, as in updateAll.
            if(1808920949 * projectile.state != newState) {
                boolean shouldReload = false;
                int animId = selectNpcFrame(projectile.targetNpc);
                EntityConfig def = projectile.targetNpc.definition;
                if(null != def.transforms) {
                    def = def.transform(ScriptConstants.varProvider, ScriptConstants.varProvider, -1233103448);
                }

                // Without a usable definition or frame, the else branch releases the loop and
                // writes -1 at once, with no countdown.
                if(null != def && animId != -1) {
                    if(animId != projectile.animationId * 915359261) {
                        shouldReload = false;
                        if(null != projectile.primaryAnimation) {
                            projectile.ticksLeft -= 934583808;
                            if(projectile.ticksLeft * 1752235183 <= 0) {
                                projectile.primaryAnimation.stop(100, -38862560);
                                Services.videoDriver.release(projectile.primaryAnimation, -666802730);
                                projectile.primaryAnimation = null;
                                shouldReload = true;
                            }
                        } else {
                            shouldReload = true;
                        }

                        if(shouldReload) {
                            projectile.ticksLeft = def.retain * 1332920633;
                            projectile.animationId = animId * 355970101;
                            projectile.state = newState * -1238853923;
                        }
                    } else {
                        projectile.state = newState * -1238853923;
                        projectile.ticksLeft = def.retain * 1332920633;
                    }
                } else {
                    if(null != projectile.primaryAnimation) {
                        projectile.primaryAnimation.stop(100, 49342393);
                        Services.videoDriver.release(projectile.primaryAnimation, 888675449);
                        projectile.primaryAnimation = null;
                    }

                    projectile.animationId = -355970101;
                    projectile.state = newState * -1238853923;
                }
            }

            // Recentres on the Npc; a transform x of 2048 with size 2 gives endX 2560.
            Bounds bounds = projectile.targetNpc.getTransform().position;
            projectile.startX = -680276101 * (int)bounds.x;
            projectile.endX = ((int)bounds.x + (projectile.targetNpc.getSize((byte)1) << 8)) * 1446275831;
            projectile.startY = -269714299 * (int)bounds.y;
            projectile.endY = ((int)bounds.y + (projectile.targetNpc.getSize((byte)1) << 8)) * 459865451;
            projectile.plane = -1829608805 * projectile.targetNpc.plane;
            advanceProjectile(projectile, plane, cameraX, cameraY, elapsedTicks, 1965492184);
        }

        // The player loop follows the same steps as in updateAll, with no definition check.
        for(Projectile projectile = (Projectile)projectilesById.beginIteration(1087101832); projectile != null; projectile = (Projectile)projectilesById.advanceIteration((byte)-112)) {
            int newState = 1;
            ObjectDefinition5 objDef = projectile.targetPlayer.getSequence(987292134);
            int frameId = projectile.targetPlayer.animation.getFrameId(-1858369493);
            if(frameId != -1 && !projectile.targetPlayer.animation.active) {
                if(-1745904055 * objDef.offsetY != frameId && frameId != 693667487 * objDef.offsetZ && 1429307739 * objDef.rotationY != frameId && frameId != -902584607 * objDef.rotationX) {
                    newState = objDef.widthScale * -2082103165 == frameId || objDef.heightScale * 2229057 == frameId || -1941923055 * objDef.offsetX == frameId || frameId == objDef.depthScale * -577577533?3:1;
                } else {
                    newState = 2;
                }
            } else {
                newState = 0;
            }

            if(1808920949 * projectile.state != newState) {
                boolean shouldReload = false;
                int animId = selectPlayerFrame(projectile.targetPlayer, (byte)-54);
                if(915359261 * projectile.animationId != animId) {
                    shouldReload = false;
                    if(null != projectile.primaryAnimation) {
                        projectile.ticksLeft -= 934583808;
                        if(1752235183 * projectile.ticksLeft <= 0) {
                            projectile.primaryAnimation.stop(100, 496931417);
                            Services.videoDriver.release(projectile.primaryAnimation, 141395997);
                            projectile.primaryAnimation = null;
                            shouldReload = true;
                        }
                    } else {
                        shouldReload = true;
                    }

                    if(shouldReload) {
                        projectile.ticksLeft = 435191301 * projectile.targetPlayer.retain;
                        projectile.animationId = animId * 355970101;
                        projectile.state = newState * -1238853923;
                    }
                } else {
                    projectile.ticksLeft = projectile.targetPlayer.retain * 435191301;
                    projectile.state = newState * -1238853923;
                }
            }

            Bounds bounds = projectile.targetPlayer.getTransform().position;
            projectile.startX = (int)bounds.x * -680276101;
            projectile.endX = ((int)bounds.x + (projectile.targetPlayer.getSize((byte)1) << 8)) * 1446275831;
            projectile.startY = -269714299 * (int)bounds.y;
            projectile.endY = ((int)bounds.y + (projectile.targetPlayer.getSize((byte)1) << 8)) * 459865451;
            projectile.plane = -1829608805 * projectile.targetPlayer.plane;
            advanceProjectile(projectile, plane, cameraX, cameraY, elapsedTicks, 1715383080);
        }
    }

    /**
     * Same per-tick flow as updateAll.
     */
    public static void updateAllTimed(int plane, int cameraX, int cameraY, int elapsedTicks) {
        for(Projectile projectile = (Projectile)npcProjectiles.first(1119905399); projectile != null; projectile = (Projectile)npcProjectiles.next(883168664)) {
            advanceProjectile(projectile, plane, cameraX, cameraY, elapsedTicks, 1759253574);
        }

        for(Projectile projectile = (Projectile)playerProjectiles.first(-1290650864); null != projectile; projectile = (Projectile)playerProjectiles.next(2074423090)) {
            ObjectDefinition5 objDef = projectile.targetNpc.getSequence(987292134);
            int frameId = projectile.targetNpc.animation.getFrameId(-575556987);
            int newState;
            if(-1 != frameId && !projectile.targetNpc.animation.active) {
                if(frameId != objDef.offsetY * -1745904055 && frameId != 693667487 * objDef.offsetZ && frameId != objDef.rotationY * 1429307739 && frameId != objDef.rotationX * -902584607) {
                    newState = frameId == objDef.widthScale * -2082103165 || objDef.heightScale * 2229057 == frameId || objDef.offsetX * -1941923055 == frameId || objDef.depthScale * -577577533 == frameId?3:1;
                } else {
                    newState = 2;
                }
            } else {
                newState = 0;
            }

            if(1808920949 * projectile.state != newState) {
                boolean shouldReload = false;
                int animId = selectNpcFrame(projectile.targetNpc);
                EntityConfig def = projectile.targetNpc.definition;
                if(null != def.transforms) {
                    def = def.transform(ScriptConstants.varProvider, ScriptConstants.varProvider, -2135605270);
                }

                // The definition and frame requirement works exactly as in updateAll.
                if(null != def && animId != -1) {
                    if(animId != projectile.animationId * 915359261) {
                        shouldReload = false;
                        if(null != projectile.primaryAnimation) {
                            projectile.ticksLeft -= 934583808;
                            if(projectile.ticksLeft * 1752235183 <= 0) {
                                projectile.primaryAnimation.stop(100, 4924092);
                                Services.videoDriver.release(projectile.primaryAnimation, 1744595022);
                                projectile.primaryAnimation = null;
                                shouldReload = true;
                            }
                        } else {
                            shouldReload = true;
                        }

                        if(shouldReload) {
                            projectile.ticksLeft = def.retain * 1332920633;
                            projectile.animationId = animId * 355970101;
                            projectile.state = newState * -1238853923;
                        }
                    } else {
                        projectile.state = newState * -1238853923;
                        projectile.ticksLeft = def.retain * 1332920633;
                    }
                } else {
                    if(null != projectile.primaryAnimation) {
                        projectile.primaryAnimation.stop(100, 49342393);
                        Services.videoDriver.release(projectile.primaryAnimation, 888675449);
                        projectile.primaryAnimation = null;
                    }

                    projectile.animationId = -355970101;
                    projectile.state = newState * -1238853923;
                }
            }

            // Recentring uses the transform position plus size shifted by 8, as in updateAll.
            Bounds bounds = projectile.targetNpc.getTransform().position;
            projectile.startX = -680276101 * (int)bounds.x;
            projectile.endX = ((int)bounds.x + (projectile.targetNpc.getSize((byte)1) << 8)) * 1446275831;
            projectile.startY = -269714299 * (int)bounds.y;
            projectile.endY = ((int)bounds.y + (projectile.targetNpc.getSize((byte)1) << 8)) * 459865451;
            projectile.plane = -1829608805 * projectile.targetNpc.plane;
            advanceProjectile(projectile, plane, cameraX, cameraY, elapsedTicks, 2005393455);
        }

        // The player loop follows the same steps as in updateAll.
        for(Projectile projectile = (Projectile)projectilesById.beginIteration(1087101832); projectile != null; projectile = (Projectile)projectilesById.advanceIteration((byte)-77)) {
            int newState = 1;
            ObjectDefinition5 objDef = projectile.targetPlayer.getSequence(987292134);
            int frameId = projectile.targetPlayer.animation.getFrameId(-641143835);
            if(frameId != -1 && !projectile.targetPlayer.animation.active) {
                if(-1745904055 * objDef.offsetY != frameId && frameId != 693667487 * objDef.offsetZ && 1429307739 * objDef.rotationY != frameId && frameId != -902584607 * objDef.rotationX) {
                    newState = objDef.widthScale * -2082103165 == frameId || objDef.heightScale * 2229057 == frameId || -1941923055 * objDef.offsetX == frameId || frameId == objDef.depthScale * -577577533?3:1;
                } else {
                    newState = 2;
                }
            } else {
                newState = 0;
            }

            if(1808920949 * projectile.state != newState) {
                boolean shouldReload = false;
                int animId = selectPlayerFrame(projectile.targetPlayer, (byte)-19);
                if(915359261 * projectile.animationId != animId) {
                    shouldReload = false;
                    if(null != projectile.primaryAnimation) {
                        projectile.ticksLeft -= 934583808;
                        if(1752235183 * projectile.ticksLeft <= 0) {
                            projectile.primaryAnimation.stop(100, 772659548);
                            Services.videoDriver.release(projectile.primaryAnimation, -1857161297);
                            projectile.primaryAnimation = null;
                            shouldReload = true;
                        }
                    } else {
                        shouldReload = true;
                    }

                    if(shouldReload) {
                        projectile.ticksLeft = 435191301 * projectile.targetPlayer.retain;
                        projectile.animationId = animId * 355970101;
                        projectile.state = newState * -1238853923;
                    }
                } else {
                    projectile.ticksLeft = projectile.targetPlayer.retain * 435191301;
                    projectile.state = newState * -1238853923;
                }
            }

            Bounds bounds = projectile.targetPlayer.getTransform().position;
            projectile.startX = (int)bounds.x * -680276101;
            projectile.endX = ((int)bounds.x + (projectile.targetPlayer.getSize((byte)1) << 8)) * 1446275831;
            projectile.startY = -269714299 * (int)bounds.y;
            projectile.endY = ((int)bounds.y + (projectile.targetPlayer.getSize((byte)1) << 8)) * 459865451;
            projectile.plane = -1829608805 * projectile.targetPlayer.plane;
            advanceProjectile(projectile, plane, cameraX, cameraY, elapsedTicks, 2108227281);
        }
    }

    /**
     * Allocates the two position objects once per entry, so advanceProjectile can write their x
     * and y without null checks. state starts at 0, the value for no running frame.
     */
    Projectile() {
        try {
            this.renderPosition = new Bounds(0.0F, 0.0F, 0.0F);
            this.renderPositionAlt = new Bounds(0.0F, 0.0F, 0.0F);
            this.state = 0;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aha.<init>(" + ')');
        }
    }

    /**
     * Same steps as advanceProjectile.
     */
    static void advanceProjectileAlt(Projectile projectile, int plane, int cameraX, int cameraY, int elapsedTicks) {
        if(915359261 * projectile.animationId == -1 && projectile.spawnIndexes == null) {
            return;
        }

        int volume = projectile.ticksLeft * 1752235183;
        if(0 != 627195079 * projectile.startHeight && PlayerData.interfaceManager.soundSetting.getValue(-651010213) != 0 && plane == -2045922413 * projectile.plane) {
            if(projectile.primaryAnimation != null && (projectile.primaryAnimation.getState(-1887601079) == GameWindow.stopped || projectile.primaryAnimation.getState(-830421592) == GameWindow.finished)) {
                Services.videoDriver.release(projectile.primaryAnimation, 1349308747);
                projectile.primaryAnimation = null;
            }

            if(projectile.primaryAnimation == null) {
                if(915359261 * projectile.animationId >= 0) {
                    int range = 256;
                    int midX = (int)((float)(projectile.endX * -1008372025 - projectile.startX * -1852852301) * 0.5F + (float)(projectile.startX * -1852852301));
                    int midY = (int)(0.5F * (float)(1509377859 * projectile.endY - -1421861811 * projectile.startY) + (float)(-1421861811 * projectile.startY));
                    projectile.renderPosition.x = (float)midX;
                    projectile.renderPosition.y = (float)midY;
                    projectile.primaryAnimation = Services.videoDriver.create(SpriteRenderer.ambientLoop, projectile, projectile.animationId * 915359261, -1, 0, EmType.AMBIENT.getChannel(1774610453), EventFlags.defaultFlags, 963592689 * projectile.height, projectile.startHeight * 627195079, projectile.renderPosition, 0, range, false, -1369868444);
                    if(projectile.primaryAnimation != null) {
                        projectile.primaryAnimation.fadeTo((float)volume / 255.0F, 150, -1886833409);
                        projectile.primaryAnimation.start((byte)2);
                    }
                }
            } else {
                int midX = (int)((float)(projectile.startX * -1852852301) + (float)(projectile.endX * -1008372025 - projectile.startX * -1852852301) * 0.5F);
                int midY = (int)((float)(projectile.endY * 1509377859 - projectile.startY * -1421861811) * 0.5F + (float)(projectile.startY * -1421861811));
                projectile.renderPosition.x = (float)midX;
                projectile.renderPosition.y = (float)midY;
            }

            if(projectile.secondaryAnimation == null) {
                if(null != projectile.spawnIndexes) {
                    projectile.launchCountdown -= -727083267 * elapsedTicks;
                    // A one-shot fires once the countdown reaches 0 or below, as in
                    // advanceProjectile.
                    if(projectile.launchCountdown * 495826517 <= 0) {
                        int range = 256 == -790504421 * projectile.volumeMax && 320732391 * projectile.volumeMin == 256?256:(int)(Math.random() * (double)(projectile.volumeMax * -790504421 - 320732391 * projectile.volumeMin)) + 320732391 * projectile.volumeMin;
                        int index = (int)(Math.random() * (double)projectile.spawnIndexes.length);
                        int midX = (int)((float)(projectile.startX * -1852852301) + 0.5F * (float)(projectile.endX * -1008372025 - projectile.startX * -1852852301));
                        int midY = (int)(0.5F * (float)(projectile.endY * 1509377859 - projectile.startY * -1421861811) + (float)(projectile.startY * -1421861811));
                        projectile.renderPositionAlt.x = (float)midX;
                        projectile.renderPositionAlt.y = (float)midY;
                        projectile.secondaryAnimation = Services.videoDriver.create(SpriteRenderer.ambientOneShot, projectile, projectile.spawnIndexes[index], 0, volume, EmType.EFFECT.getChannel(392300929), EventFlags.defaultFlags, projectile.height * 963592689, projectile.startHeight * 627195079 + projectile.height * 963592689, projectile.renderPositionAlt, 0, range, false, 658365310);
                        if(projectile.secondaryAnimation != null) {
                            projectile.secondaryAnimation.start((byte)2);
                        }

                        projectile.launchCountdown = (projectile.minLaunchDelay * -54492763 + (int)(Math.random() * (double)(projectile.maxLaunchDelay * -464482583 - -54492763 * projectile.minLaunchDelay))) * -727083267;
                    }
                }
            } else {
                int midX = (int)((float)(projectile.startX * -1852852301) + 0.5F * (float)(projectile.endX * -1008372025 - projectile.startX * -1852852301));
                int midY = (int)((float)(projectile.startY * -1421861811) + 0.5F * (float)(projectile.endY * 1509377859 - -1421861811 * projectile.startY));
                projectile.renderPositionAlt.x = (float)midX;
                projectile.renderPositionAlt.y = (float)midY;
                if(projectile.secondaryAnimation.getState(-1817590391) == GameWindow.stopped || projectile.secondaryAnimation.getState(-1171855780) == GameWindow.finished) {
                    Services.videoDriver.release(projectile.secondaryAnimation, -1957370302);
                    projectile.secondaryAnimation = null;
                }
            }

            return;
        }

        if(null != projectile.primaryAnimation) {
            projectile.primaryAnimation.stop(100, -54994757);
            Services.videoDriver.release(projectile.primaryAnimation, -1982747355);
            projectile.primaryAnimation = null;
        }
    }

    /**
     * Same steps as advanceProjectile.
     */
    static void advanceProjectileSecond(Projectile projectile, int plane, int cameraX, int cameraY, int elapsedTicks) {
        if(915359261 * projectile.animationId == -1 && projectile.spawnIndexes == null) {
            return;
        }

        int volume = projectile.ticksLeft * 1752235183;
        if(0 != 627195079 * projectile.startHeight && PlayerData.interfaceManager.soundSetting.getValue(-682983426) != 0 && plane == -2045922413 * projectile.plane) {
            if(projectile.primaryAnimation != null && (projectile.primaryAnimation.getState(-1992762723) == GameWindow.stopped || projectile.primaryAnimation.getState(-175240899) == GameWindow.finished)) {
                Services.videoDriver.release(projectile.primaryAnimation, -1404858335);
                projectile.primaryAnimation = null;
            }

            if(projectile.primaryAnimation == null) {
                if(915359261 * projectile.animationId >= 0) {
                    int range = 256;
                    int midX = (int)((float)(projectile.endX * -1008372025 - projectile.startX * -1852852301) * 0.5F + (float)(projectile.startX * -1852852301));
                    int midY = (int)(0.5F * (float)(1509377859 * projectile.endY - -1421861811 * projectile.startY) + (float)(-1421861811 * projectile.startY));
                    projectile.renderPosition.x = (float)midX;
                    projectile.renderPosition.y = (float)midY;
                    projectile.primaryAnimation = Services.videoDriver.create(SpriteRenderer.ambientLoop, projectile, projectile.animationId * 915359261, -1, 0, EmType.AMBIENT.getChannel(-1528727743), EventFlags.defaultFlags, 963592689 * projectile.height, projectile.startHeight * 627195079, projectile.renderPosition, 0, range, false, -1274640199);
                    if(projectile.primaryAnimation != null) {
                        projectile.primaryAnimation.fadeTo((float)volume / 255.0F, 150, -1443327193);
                        projectile.primaryAnimation.start((byte)2);
                    }
                }
            } else {
                int midX = (int)((float)(projectile.startX * -1852852301) + (float)(projectile.endX * -1008372025 - projectile.startX * -1852852301) * 0.5F);
                int midY = (int)((float)(projectile.endY * 1509377859 - projectile.startY * -1421861811) * 0.5F + (float)(projectile.startY * -1421861811));
                projectile.renderPosition.x = (float)midX;
                projectile.renderPosition.y = (float)midY;
            }

            // One-shots start only when none is in flight, as in advanceProjectile.
            if(projectile.secondaryAnimation == null) {
                if(null != projectile.spawnIndexes) {
                    projectile.launchCountdown -= -727083267 * elapsedTicks;
                    if(projectile.launchCountdown * 495826517 <= 0) {
                        int range = 256 == -790504421 * projectile.volumeMax && 320732391 * projectile.volumeMin == 256?256:(int)(Math.random() * (double)(projectile.volumeMax * -790504421 - 320732391 * projectile.volumeMin)) + 320732391 * projectile.volumeMin;
                        int index = (int)(Math.random() * (double)projectile.spawnIndexes.length);
                        int midX = (int)((float)(projectile.startX * -1852852301) + 0.5F * (float)(projectile.endX * -1008372025 - projectile.startX * -1852852301));
                        int midY = (int)(0.5F * (float)(projectile.endY * 1509377859 - projectile.startY * -1421861811) + (float)(projectile.startY * -1421861811));
                        projectile.renderPositionAlt.x = (float)midX;
                        projectile.renderPositionAlt.y = (float)midY;
                        projectile.secondaryAnimation = Services.videoDriver.create(SpriteRenderer.ambientOneShot, projectile, projectile.spawnIndexes[index], 0, volume, EmType.EFFECT.getChannel(410215865), EventFlags.defaultFlags, projectile.height * 963592689, projectile.startHeight * 627195079 + projectile.height * 963592689, projectile.renderPositionAlt, 0, range, false, -85364521);
                        if(projectile.secondaryAnimation != null) {
                            projectile.secondaryAnimation.start((byte)2);
                        }

                        projectile.launchCountdown = (projectile.minLaunchDelay * -54492763 + (int)(Math.random() * (double)(projectile.maxLaunchDelay * -464482583 - -54492763 * projectile.minLaunchDelay))) * -727083267;
                    }
                }
            } else {
                int midX = (int)((float)(projectile.startX * -1852852301) + 0.5F * (float)(projectile.endX * -1008372025 - projectile.startX * -1852852301));
                int midY = (int)((float)(projectile.startY * -1421861811) + 0.5F * (float)(projectile.endY * 1509377859 - -1421861811 * projectile.startY));
                projectile.renderPositionAlt.x = (float)midX;
                projectile.renderPositionAlt.y = (float)midY;
                if(projectile.secondaryAnimation.getState(-1519988448) == GameWindow.stopped || projectile.secondaryAnimation.getState(-675924797) == GameWindow.finished) {
                    Services.videoDriver.release(projectile.secondaryAnimation, -1484276988);
                    projectile.secondaryAnimation = null;
                }
            }

            return;
        }

        if(null != projectile.primaryAnimation) {
            projectile.primaryAnimation.stop(100, 981829788);
            Services.videoDriver.release(projectile.primaryAnimation, 483682772);
            projectile.primaryAnimation = null;
        }

    }

    /**
     * Same steps as addProjectile; only the opaque arguments differ.
     */
    public static void addProjectileTimed(int plane, int startTileX, int startTileY, int targetTileX, LocDefinition projectileDef, Npc targetNpc, PlayerEntity targetPlayer) {
        Projectile projectile = new Projectile();
        projectile.plane = -1829608805 * plane;
        projectile.startX = -680276101 * (startTileX << 9);
        projectile.startY = -269714299 * (startTileY << 9);

        if(projectileDef != null) {
            projectile.definition = projectileDef;
            int targetTileOffsetX = 1487040055 * projectileDef.width;
            int targetTileOffsetY = projectileDef.length * 1623952341;
            if(targetTileX == 1 || 3 == targetTileX) {
                targetTileOffsetX = projectileDef.length * 1623952341;
                targetTileOffsetY = 1487040055 * projectileDef.width;
            }

            projectile.endX = 1446275831 * (startTileX + targetTileOffsetX << 9);
            projectile.endY = 459865451 * (startTileY + targetTileOffsetY << 9);
            projectile.animationId = projectileDef.animationId * -281681507;
            projectile.startHeight = 903464183 * (-425465321 * projectileDef.startHeight << 9);
            projectile.ticksLeft = projectileDef.tickCount * -754210859;
            projectile.minLaunchDelay = 1327468243 * projectileDef.minLaunchDelay;
            projectile.maxLaunchDelay = -1167244241 * projectileDef.maxLaunchDelay;
            projectile.spawnIndexes = projectileDef.spawnIndexes;
            projectile.volumeMax = projectileDef.volumeMax * 1121585783;
            projectile.volumeMin = projectileDef.volumeMin * 1217194525;
            projectile.height = -818442479 * (projectileDef.height * -1894555761 << 9);

            // As in addProjectile, the immediate refresh must come before the countdown and the
            // preloads.
            if(null != projectileDef.transformIds) {
                projectile.needsRefresh = true;
                projectile.updateTargetInfo((byte)-33);
            }

            if(null != projectile.spawnIndexes) {
                projectile.launchCountdown = (-54492763 * projectile.minLaunchDelay + (int)(Math.random() * (double)(-464482583 * projectile.maxLaunchDelay - -54492763 * projectile.minLaunchDelay))) * -727083267;
            }

            npcProjectiles.addLast(projectile, (byte)-26);
            Services.videoDriver.preload(915359261 * projectile.animationId, -1787635706);
            Services.videoDriver.queueAll(projectile.spawnIndexes, -129380187);
        } else if(null != targetNpc) {
            projectile.targetNpc = targetNpc;
            EntityConfig def = targetNpc.definition;
            if(null != def.transforms) {
                projectile.needsRefresh = true;
                def = def.transform(ScriptConstants.varProvider, ScriptConstants.varProvider, -717836641);
            }

            if(null != def) {
                projectile.endX = 1446275831 * (startTileX + 385169769 * def.size << 9);
                projectile.endY = 459865451 * (startTileY + def.size * 385169769 << 9);
                projectile.animationId = selectNpcFrame(targetNpc) * 355970101;
                projectile.startHeight = 903464183 * (def.soundDistance * -636808839 << 9);
                projectile.ticksLeft = def.retain * 1332920633;
                projectile.volumeMax = def.volumeMax * 1577184403;
                projectile.volumeMin = -811238319 * def.volumeMin;
                projectile.height = -818442479 * (def.fadeDistance * 991396017 << 9);
                Services.videoDriver.preload(def.idleSound * 901410897, -1974140562);
                Services.videoDriver.preload(-1270424669 * def.walkSound, -2119420702);
                Services.videoDriver.preload(def.runSound * -947490405, -1863769703);
                Services.videoDriver.preload(def.crawlSound * 457435557, -2093361882);
            }

            playerProjectiles.addLast(projectile, (byte)83);
        } else if(null != targetPlayer) {
            projectile.targetPlayer = targetPlayer;
            projectile.endX = 1446275831 * (startTileX + targetPlayer.getSize((byte)1) << 9);
            projectile.endY = 459865451 * (startTileY + targetPlayer.getSize((byte)1) << 9);
            projectile.animationId = selectPlayerFrame(targetPlayer, (byte)63) * 355970101;
            projectile.startHeight = 903464183 * (1316783367 * targetPlayer.soundDistance << 9);
            projectile.ticksLeft = targetPlayer.retain * 435191301;
            projectile.volumeMax = 1822298880;
            projectile.volumeMin = -313075968;
            projectile.height = 0;
            projectilesById.addNode(projectile, targetPlayer.index * 2141871685);
            Services.videoDriver.preload(targetPlayer.idleSound * 1771636937, -2051510004);
            Services.videoDriver.preload(-1221747931 * targetPlayer.walkSound, -2046862725);
            Services.videoDriver.preload(targetPlayer.runSound * 622030269, -1939452316);
            Services.videoDriver.preload(-1680566403 * targetPlayer.crawlSound, -2022123124);
        }
    }

    /**
     * Sends a name lookup for one archive entry when it has not been resolved yet. The primary
     * flag picks ClanChannels.guestChannel over ArchiveManager.ownChannel, and the same flag is sent
     * so the reply can be routed back to that index.
     */
    public static final void sendNamedRequest(boolean primary, int fileId, byte priority) {
        try {
            ClanChannel index = primary?ClanChannels.guestChannel:ArchiveManager.ownChannel;
            // fileId must lie in [0, count); with a null channel or an out-of-range id nothing is
            // sent.
            if(null != index && fileId >= 0 && fileId < 2114082395 * index.count) {
                ClanMember entry = index.entries[fileId];
                // An entry whose resolvedId is not -1 is already resolved, so no request goes out.
                if(-1 != entry.resolvedId) {
                    return;
                }

                String name = entry.name;
                Connection2 connection = GameStateHandler.getActiveTarget(370255165);
                OutgoingPacket packet = PacketBuilder.create(PacketType.nameLookup, connection.cipher, (byte)77);
                // The leading byte is the payload length: 1 for the flag, 2 for the short, plus
                // the encoded name length. For example, a name whose encodedLength is 6 gives 9.
                packet.buffer.writeByte(3 + Archive.encodedLength(name, (short)128), -98455388);
                packet.buffer.writeByte(primary ? 1 : 0, 1988943497);
                packet.buffer.writeShort(fileId, -1087048696);
                packet.buffer.writeString(name, (byte)29);
                // The packet is sent on the connection from getActiveTarget, which was also the
                // source of the cipher used to build it.
                connection.send(packet, -1903733573);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aha.mr(" + ')');
        }
    }

}
