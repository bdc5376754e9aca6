/*
 * Combines a hint record read from a buffer with unrelated static helpers: scriptPool cache
 * upkeep, a steering step, a byte-row comparison and script ops on a ScriptStack. The Buffer
 * constructor reads type and sprite, then an entity target for kinds 1 and 10 or a tile target for
 * kinds 2 to 6, then a model id. resolveCollision returns nothing and updates current and velocity
 * in place, so callers keep passing the same two objects each step.
 */
package unnamed;

public class CollisionResolver {
    public int modelId;
    public int type;
    int sprite;
    public int offsetY;
    public int offsetX;
    int plane;
    int height;
    public int targetIndex;
    public int range;
    int targetExtra;
    /**
     * Shared by all instances. setSlotIndex and resetSlotIndex clear it right after changing
     * ScriptSlot.current, while the other helpers below clear it, expire one slot or trim it.
     */
    static HashCache scriptPool = new HashCache(4);
    static int activeIndex;

    static void setSlotIndex(int slot) {
        ScriptSlot.current = slot * 977236201;
        scriptPool.clear(-434362279);
    }

    static void resetSlotIndex(int slot) {
        ScriptSlot.current = slot * 977236201;
        scriptPool.clear(1144118557);
    }

    static void refreshPrimary() {
        scriptPool.clear(156908949);
    }

    static void refreshSecondary() {
        scriptPool.clear(2076298195);
    }

    static void refreshSlot(int slot) {
        scriptPool.expire(slot, -1411003428);
    }

    static void refreshSlotAlt(int slot) {
        scriptPool.expire(slot, -1411003428);
    }

    static void clearPrimary() {
        scriptPool.trim(1620754087);
    }

    static void clearSecondary() {
        scriptPool.trim(1847353273);
    }

    static void clearTertiary() {
        scriptPool.trim(1924328855);
    }

    /**
     * Moves current one step toward destination, handling x, y and z on their own. Each axis
     * brakes when its stopping distance, |v|·|v|/steering/2, exceeds the gap left; velocity 4 and
     * steering 2 give 4. Otherwise the axis speeds up toward the target. The result is blended
     * into velocity with weight 0.8, and current advances by velocity·stepScale.
     */
    public static void resolveCollision(float stepScale, Bounds current, Bounds destination, Bounds velocity, Bounds steering, Bounds maxSteer, float referenceLength, float scaleFactor, float maxSpan, float minSpan, int flags) {
        try {
            // When already at the destination, current and velocity are left as they are.
            if (destination.matches(current)) {
                return;
            }
            Bounds offset = Bounds.subtract(destination, current);
            float distance = offset.length();
            // Steering grows with the remaining gap: distance 20, referenceLength 10 and
            // scaleFactor 0.5 scale the copy by 1. A non-positive referenceLength keeps the
            // caller's steering.
            if (referenceLength > 0.0f) {
                steering = Bounds.copy(steering);
                steering.scale(scaleFactor * (distance / referenceLength));
            }
            // Snaps to the destination and stops when steering.x is infinite, current.x is NaN, or
            // the gap exceeds maxSpan.
            if (steering.x == Float.POSITIVE_INFINITY || Float.isNaN(current.x) || distance > maxSpan) {
                current.set(destination);
                velocity.zero();
                return;
            }
            Bounds velocityCopy = Bounds.copy(velocity);
            velocityCopy.abs();
            Bounds blend = Bounds.multiply(velocityCopy, Bounds.divide(velocityCopy, steering));
            blend.scale(0.5f);
            Bounds delta = Bounds.copy(velocity);
            Bounds offsetCopy = Bounds.copy(offset);
            offsetCopy.abs();
            // Braking case: the stopping distance is longer than the gap left, so speed shrinks by
            // steering·stepScale and is clamped at zero instead of reversing. Velocity 4, steering
            // 2 and a gap of 3 brake.
            if (blend.x > offsetCopy.x) {
                if (offset.x < 0.0f) {
                    delta.x += steering.x * stepScale;
                    if (delta.x > 0.0f) {
                        delta.x = 0.0f;
                    }
                } else {
                    delta.x -= steering.x * stepScale;
                    if (delta.x < 0.0f) {
                        delta.x = 0.0f;
                    }
                }
            } else if (velocityCopy.x < maxSteer.x) {
                if (offset.x < 0.0f) {
                    delta.x -= stepScale * steering.x;
                    if (delta.x < -maxSteer.x) {
                        delta.x = -maxSteer.x;
                    }
                } else {
                    delta.x += steering.x * stepScale;
                    if (delta.x > maxSteer.x) {
                        delta.x = maxSteer.x;
                    }
                }
            }
            if (blend.y > offsetCopy.y) {
                if (offset.y < 0.0f) {
                    delta.y += stepScale * steering.y;
                    if (delta.y > 0.0f) {
                        delta.y = 0.0f;
                    }
                } else {
                    delta.y -= stepScale * steering.y;
                    if (delta.y < 0.0f) {
                        delta.y = 0.0f;
                    }
                }
            } else if (velocityCopy.y < maxSteer.y) {
                if (offset.y < 0.0f) {
                    delta.y -= stepScale * steering.y;
                    if (delta.y < -maxSteer.y) {
                        delta.y = -maxSteer.y;
                    }
                } else {
                    delta.y += steering.y * stepScale;
                    if (delta.y > maxSteer.y) {
                        delta.y = maxSteer.y;
                    }
                }
            }
            if (blend.z > offsetCopy.z) {
                if (offset.z < 0.0f) {
                    delta.z += steering.z * stepScale;
                    if (delta.z > 0.0f) {
                        delta.z = 0.0f;
                    }
                } else {
                    delta.z -= stepScale * steering.z;
                    if (delta.z < 0.0f) {
                        delta.z = 0.0f;
                    }
                }
            } else if (velocityCopy.z < maxSteer.z) {
                if (offset.z < 0.0f) {
                    delta.z -= stepScale * steering.z;
                    if (delta.z < -maxSteer.z) {
                        delta.z = -maxSteer.z;
                    }
                } else {
                    delta.z += steering.z * stepScale;
                    if (delta.z > maxSteer.z) {
                        delta.z = maxSteer.z;
                    }
                }
            }
            velocity.blend(delta, 0.8f);
            // When both the gap and the new speed are under minSpan, the step snaps and stops, so
            // the motion does not creep around the target.
            if (distance < minSpan && velocity.length() < minSpan) {
                current.set(destination);
                velocity.zero();
            } else {
                current.add(Bounds.scaled(velocity, stepScale));
            }
            velocityCopy.release();
            delta.release();
            offsetCopy.release();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aj.y(" + ')');
        }
    }

    static final void jumpIfLessThan(ScriptStack stack, int i) {
        try {
            // Drops two ints at once, since the step is twice the single-pop step, and compares
            // the deeper one with the top. If it is smaller, frameSeed advances by the operand
            // read from auxIntStack at frameSeed, acting as a conditional jump.
            stack.stackPtr -= 427178994;
            if (stack.intStack[stack.stackPtr * -638249911] < stack.intStack[(stack.stackPtr * -638249911) + 1]) {
                stack.frameSeed += 1790177005 * stack.auxIntStack[stack.frameSeed * 373923557];
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aj.af(" + ')');
        }
    }

    static final void pushNullCheck(ScriptStack stack, byte b) {
        try {
            // Pushes 1 when Task.sharedCache is set, 0 when it is null.
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = null == Task.sharedCache ? 0 : 1;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aj.yb(" + ')');
        }
    }

    // Negated smallest value among both defaults and the row sums over the overlapping range of rows a and b
    static int minOverlapSum(byte[][] rowsB, byte[][] rowsA, int[] starts, byte[] defaults, int[] lengths, int a, int b, int i) {
        try {
            int startA = starts[a];
            int endA = startA + lengths[a];
            int startB = starts[b];
            int endB = startB + lengths[b];
            // The overlap runs from the later start to the earlier end. For example, a at 2 for 5
            // and b at 4 for 6 overlap on 4..7, reading rowA from index 2 and rowB from 0. With no
            // overlap, only the defaults count.
            int overlapStart = startA;
            if (startB > startA) {
                overlapStart = startB;
            }
            int overlapEnd = endA;
            if (endB < endA) {
                overlapEnd = endB;
            }
            // Defaults count as unsigned 0..255, but row bytes add as signed, so a sum can drop to
            // -256.
            int minValue = defaults[a] & 0xff;
            if ((defaults[b] & 0xff) < minValue) {
                minValue = defaults[b] & 0xff;
            }
            byte[] rowA = rowsA[a];
            byte[] rowB = rowsB[b];
            for (int posA = overlapStart - startA, posB = overlapStart - startB, pos = overlapStart; pos < overlapEnd; pos++) {
                int sum = rowA[posA++] + rowB[posB++];
                if (sum < minValue) {
                    minValue = sum;
                }
            }
            return -minValue;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aj.h(" + ')');
        }
    }

    static final void pushDefinitionField(ScriptStack stack, int i) {
        try {
            // Replaces the component id on top of the int stack with that component's
            // secondaryExtent.
            Component component = Component.getDef(stack.intStack[(stack.stackPtr -= 213589497) * -638249911]);
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = component.secondaryExtent * 1228393423;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aj.sw(" + ')');
        }
    }

    static void setLocationAt(int key, int amountValue, int levelValue, int unused) {
        try {
            // The unused argument is not read; resetState runs on the entry before amount and
            // level are stored.
            CachedObject cachedObject = CacheLocation.getCached(9, key);
            cachedObject.resetState(-752442386);
            cachedObject.amount = 1859161137 * amountValue;
            cachedObject.level = 807777803 * levelValue;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aj.az(" + ')');
        }
    }

    CollisionResolver() {
        try {
            // The Buffer constructor runs this first and then overwrites modelId from the buffer.
            modelId = -1545081175;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aj.<init>(" + ')');
        }
    }

    /**
     * Reads a hint: its type and sprite, then for types 1 and 10 the index of the entity it points
     * at, for types 2 to 6 the plane, tile, height and range of the tile it points at, and last the
     * model id.
     */
    CollisionResolver(Buffer buf, Object unused) {
        this();
        // kind chooses the layout. Kinds 1 and 10 read two shorts and then move position ahead,
        // and kinds 2 to 6 read a tile target. Any other kind reads nothing between sprite and
        // model id.
        int kind = buf.readUnsignedByte(275397242);
        this.type = kind * 298300315;
        this.sprite = buf.readUnsignedByte(275397242) * 373120029;
        if (kind == 1 || kind == 10) {
            this.targetIndex = buf.readUnsignedShort(1191892859) * -23351867;
            this.targetExtra = buf.readUnsignedShort(2118882082) * -1734309555;
            buf.position += 1095950436;
        } else if (kind >= 2 && kind <= 6) {
            // All tile kinds store the value kind 2 would (twice 298300315), so only offsetX and
            // offsetY still tell them apart.
            this.type = 596600630;
            this.plane = buf.readUnsignedByte(275397242) * -696743959;
            // The read tile coordinates are taken relative to this base tile and shifted left by
            // 9, i.e. times 512, before the per-kind start point is added.
            InterfaceUpdater base = client.world.getBase(1483129142);
            // Each type starts from its own point in the tile, as the hint marker packet does.
            this.offsetX = new int[] { 1296838912, 0, -1701289472, 1296838912, 1296838912 }[kind - 2]
                    + (buf.readUnsignedShort(1924016913) - 1782707565 * base.tileX << 9) * 1900891185;
            this.offsetY = new int[] { 1619865344, 1619865344, 1619865344, 0, -1055236608 }[kind - 2]
                    + (buf.readUnsignedShort(-284321855) - 195346945 * base.tileY << 9) * 694193455;
            // The height byte is multiplied by 4 by the shift.
            this.height = (buf.readUnsignedByte(275397242) << 2) * 1185707917;
            this.range = buf.readUnsignedShort(1818070190) * -2140758817;
        }
        // The model id is read last for every kind, after any kind-specific fields.
        this.modelId = buf.readIntV1((short) 255) * 1545081175;
    }

    /** Constants.findLineBlockFraction under the name the viewport picking uses. */
    static float intersectRay(float x1, float y1, float z1, float x2, float y2, float z2, int steps, int dummy) {
        return Constants.findLineBlockFraction(x1, y1, z1, x2, y2, z2, steps);
    }

    /**
     * The server's set-item packet: shows item itemId (-1 for none) with quantity on the component
     * packedId, as the component item script op does (ScriptDispatcher2.dispatch); the packet then
     * turns the model to the item's view.
     */
    static void openInterface(int packedId, int itemId, int quantity, int dummy) {
        Component component = Component.getDef(packedId);
        // When getDef gives null, nothing changes.
        if (component == null)
            return;
        component.id = itemId * 1019338753;
        component.itemQuantity = quantity * -1132148459;
        // The refresh runs after both fields are written, so it works from the new item and
        // quantity.
        NetworkWriter.refresh(component, dummy);
    }
}
