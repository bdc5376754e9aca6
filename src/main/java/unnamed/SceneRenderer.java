package unnamed;

public class SceneRenderer {
    /**
     * When true, buildMinimap skips MinimapIcons.prepare and the map-element scan. entryRegistry
     * therefore stays empty after the clear that precedes them, and drawWorldFrame finds no
     * elements to draw.
     */
    static boolean hideUi = false;

    /** The clip saved while the minimap image is drawn, put back afterwards: left, top, right, bottom. */
    static int[] clip = new int[4];

    /** Draws the minimap image into a render buffer in one pass instead of chunk by chunk. */
    static boolean useRenderBuffer;

    /** Shows each minimap chunk on screen as it is drawn. */
    static boolean debug;

    /** The map icons queued for the minimap image being built. */
    static EntryRegistry pendingMoves = new EntryRegistry();

    /**
     * When true, buildMinimap lifts the per-block clip. After each copied block, or after the
     * single render-buffer pass, it draws the image at x 256, presents the frame and sleeps two
     * seconds, so every step can be watched. Exceptions from presenting or sleeping are swallowed.
     */
    static boolean captureMode = false;

    /**
     * Paired with cameraX for the destination flag: drawWorldFrame multiplies this by -41636356 to
     * get the flag's vertical term. The reset methods put this starting value back.
     */
    public static int cameraY = 1453681537;

    /**
     * Read by drawWorldFrame through multiplications. While cameraX * 1098810923 is not -1 a
     * destination flag is drawn, with its horizontal term taken from cameraX * 100276396. The
     * reset methods restore this starting value.
     */
    public static int cameraX = -540018819;

    /**
     * The plane the current minimap image was built for, stored encoded. Readers multiply it by
     * 440801259 and compare the result with a plane number, and after a successful rebuild the
     * updateFocusTarget methods store -9873213 times the player's plane. drawWorldFrame also shows
     * only map markers whose packed plane matches it.
     */
    static int currentPlane = 9873213;

    /**
     * Number of queued map-function entries in queueId, queueX and queueY, read as queueCount *
     * 1212822159 and advanced by a fixed step in queueLocSpawn. buildMinimap and
     * precomputeVisibility set it back to 0 before refilling, so a stale count never outlives a
     * rebuild.
     */
    static int queueCount = 0;

    /**
     * Chooses how buildMinimap produces Minimap.image. When true, a surface is created and the
     * whole scene is drawn into it in one pass through a render buffer, with a 48-pixel viewport
     * offset. When false, the scene is drawn to the screen in half-scene blocks and each block is
     * copied into a sprite.
     */
    static boolean hasRenderTarget = false;

    /**
     * Tile y of each queued map function, index-aligned with queueX and queueId. Entries 0 to the
     * count minus one are valid, and the three arrays together hold no more entries than the
     * shortest of them, queueX.
     */
    static int[] queueY = new int[1005];

    /**
     * Gates drawing in drawWorldFrame: the map is drawn only while cameraMode * 702380363 is
     * neither 2 nor 5. The resets store 0, and 0 times any multiplier is 0, so after a reset
     * drawing is allowed whenever an image exists.
     */
    static int cameraMode = 0;

    /**
     * The map elements shown on the current minimap, each an IndexNode holding an index into the
     * world's MapElementList. buildMinimap clears and refills it, and the drawWorldFrame methods
     * walk it from first to next.
     */
    static EntryRegistry entryRegistry = new EntryRegistry();

    /**
     * Tile x of each queued map function; entry i pairs with queueY[i] and queueId[i].
     */
    static int[] queueX = new int[1002];

    /**
     * The percentage that means unscaled. drawSpriteAtTile divides its scale argument by 100, so
     * 100.0 becomes a factor of exactly 1.0 and selects the unscaled draw paths.
     */
    static final double FULL_SCALE = 100.0;

    /**
     * Picks the destination flag sprite in drawWorldFrame: index 1 of DestinationFlag.sprites when
     * true, index 0 when false.
     */
    static boolean cameraSmoothing = true;

    /**
     * Loc type id of each queued map function. drawWorldFrame looks the id up again at draw time
     * and transforms it, so a loc whose variant changes shows its current icon.
     */
    static int[] queueId = new int[1012];

    /**
     * Pixel margin left on every side of the minimap image. buildMinimap makes the image 4 * sizeX
     * + 2 * 48 pixels square and copies blocks 48 pixels in, and drawWorldFrame adds 48 to its
     * image offsets. For a 104-tile scene the image is 416 + 96 = 512 pixels.
     */
    static final int MAP_BORDER = 48;

    /**
     * Scratch clip rectangle filled by graphics.getClip. buildMinimap and drawWorldFrame save the
     * clip here before changing it and restore it from the four entries afterwards, so two such
     * saves in flight at once would overwrite each other.
     */
    static int[] viewport = new int[4];

    /**
     * Draws a sprite at a tile-space offset (dx, dy) from the minimap centre. The offset is
     * rotated by the minimap angle and shrunk by the zoom, then the sprite is aligned to the
     * result by hAlign and vAlign and scaled by scale percent. x and y are the component's
     * top-left corner on screen and become the sprite's draw position; a null sprite, or an offset
     * outside the circle, draws nothing.
     */
    static void drawSpriteAtTileA(Component component, Target target, int x, int y, int dx, int dy, WidgetComponent sprite, double scale, TransformMode hAlign, SlotKind vAlign) {
        if (null == sprite)
            return;
        int direction;
        // Picks the rotation index by camera type. Type 5 takes the world camera's yaw scaled by a
        // fixed factor plus the yaw offset, type 4 uses the plain camera yaw, and every other type
        // adds the yaw offset to the camera yaw. The & 0x3fff keeps the index in 0..16383 and
        // wraps negative sums.
        if (5 == CameraSettings.cameraType * -1264898611)
            direction = (int) (WorldCamera.instance.getYaw((byte) -39) * 2607.5945876176133) + 648025595 * client.cameraYawOffset & 0x3fff;
        else if (4 == CameraSettings.cameraType * -1264898611)
            direction = client.cameraYaw & 0x3fff;
        else
            direction = client.cameraYaw + 648025595 * client.cameraYawOffset & 0x3fff;
        /* Skip sprites outside the circle around the centre */
        int radius = Math.max(component.width * 1081406103 / 2, 456184243 * component.height / 2) + 10;
        // Comparing squared distances avoids a square root. For a 176 by 160 component the radius
        // is max(88, 80) + 10 = 98, so an offset of (70, 70) gives 9800 > 9604 and is skipped,
        // while (60, 70) gives 8500 and is drawn.
        if (dy * dy + dx * dx > radius * radius) {
            return;
        } else {
            /* Rotate the offset by the minimap angle */
            int screenX = TrigTables.sine[direction];
            int screenY = TrigTables.cosine[direction];
            if (4 != -1264898611 * CameraSettings.cameraType) {
                // Unless the camera type is 4, both table values are multiplied by 256 / (256 +
                // zoom term), so a larger zoom term pulls sprites toward the centre. A term of 256
                // halves every offset, and 0 leaves them unchanged.
                screenX = screenX * 256 / (256 + client.minimapZoom * 1104569181);
                screenY = screenY * 256 / (256 + client.minimapZoom * 1104569181);
            }
            // Rotates (dx, dy) by the table pair, and the >> 14 divides the products by 16384.
            // With sine 0 and cosine 16384, adjustX = dx and adjustY = dy, so the sprite sits
            // where the unrotated offset points. The shift rounds toward negative infinity, so a
            // result of -0.5 becomes -1.
            int adjustX = (dy * screenX + dx * screenY) >> 14;
            int adjustY = (dy * screenY - dx * screenX) >> 14;
            /* Convert the sprite coordinates to Screenspace coordinates */
            double percentScale = scale / 100.0;
            // hAlign code 0 puts the sprite's left edge on the point, 1 its right edge and 2 its
            // centre, with the width scaled first in each case. Any other code leaves x as the
            // caller passed it, without the component centre added.
            switch (-1128150585 * hAlign.code) {
                case 0:
                    x = adjustX + x + (1081406103 * component.width / 2);
                    break;
                case 1:
                    x = adjustX + x + (1081406103 * component.width / 2) - (int) (sprite.getWidth() * percentScale);
                    break;
                case 2:
                    x = adjustX + x + (1081406103 * component.width / 2) - (int) (sprite.getWidth() / 2 * percentScale);
                    break;
                default:
                    break;
            }
            // Screen y grows downward while the rotated offset grows upward, hence the centre
            // minus adjustY. vAlign code 0 centres the sprite vertically, 1 puts its bottom edge
            // on the point and 2 its top edge; other codes leave y untouched.
            switch (-1661690633 * vAlign.code) {
                case 0:
                    // The height is halved in integers before scaling: a 15-pixel sprite at 200
                    // percent moves up (int)(7 * 2.0) = 14 pixels, not 15.
                    y = 456184243 * component.height / 2 + y - adjustY - (int) (sprite.getHeight() / 2 * percentScale);
                    break;
                case 1:
                    y = 456184243 * component.height / 2 + y - adjustY - (int) (sprite.getHeight() * percentScale);
                    break;
                case 2:
                    y = component.height * 456184243 / 2 + y - adjustY;
                    break;
                default:
                    break;
            }
            /* With a render target the sprite is drawn masked */
            if (target != null) {
                /* At full scale the sprite is drawn unscaled */
                if (1.0 == percentScale)
                    sprite.drawMasked(x, y, target, x, y);
                else
                    sprite.drawScaled(x, y, (int) (sprite.getWidth() * percentScale), (int) (sprite.getHeight() * percentScale));
            } else {
                /* At full scale the sprite is also drawn unscaled */
                if (percentScale == 1.0)
                    sprite.draw(x, y);
                /* Draw with offset and scale */
                sprite.drawScaled(x, y, (int) (sprite.getWidth() * percentScale), (int) (sprite.getHeight() * percentScale));
            }
        }
    }

    /**
     * Puts the four shared view fields back to their starting values. cameraMode 0 allows map
     * drawing again in drawWorldFrame, and currentPlane returns to the value it starts with.
     */
    static void resetViewState() {
        cameraMode = 0;
        currentPlane = 9873213;
        cameraX = -540018819;
        cameraY = 1453681537;
    }

    /**
     * Stores the same four starting values as resetViewState: cameraMode, currentPlane and the
     * destination-flag pair.
     */
    static void resetViewStateAlt() {
        cameraMode = 0;
        currentPlane = 9873213;
        cameraX = -540018819;
        cameraY = 1453681537;
    }

    /**
     * Restores cameraMode and the destination-flag pair but leaves currentPlane and Minimap.image
     * alone.
     */
    static void resetCameraOffsets() {
        cameraMode = 0;
        cameraX = -540018819;
        cameraY = 1453681537;
    }

    /**
     * Drops the minimap image and restores currentPlane. Until a new image is stored,
     * drawWorldFrame takes its else branch: it clears a masked component's target and draws
     * nothing on a plain one.
     */
    public static void clearSceneCache() {
        Minimap.image = null;
        currentPlane = 9873213;
    }

    /**
     * Restores cameraMode to 0 and the destination-flag pair to their starting values;
     * currentPlane is left alone.
     */
    static void resetCameraOffsetsB() {
        cameraMode = 0;
        cameraX = -540018819;
        cameraY = 1453681537;
    }

    /**
     * Clears Minimap.image and restores currentPlane, so drawWorldFrame stops drawing the map
     * until an image is set again.
     */
    public static void clearSceneCacheAlt() {
        Minimap.image = null;
        currentPlane = 9873213;
    }

    /**
     * Positions and draws a sprite around the minimap centre. It rotates (dx, dy) by the camera
     * yaw, applies the zoom, aligns by hAlign and vAlign and scales by scale percent; x and y name
     * the component's top-left corner.
     */
    static void drawSpriteAtTileB(Component component, Target target, int x, int y, int dx, int dy, WidgetComponent sprite, double scale, TransformMode hAlign, SlotKind vAlign) {
        if (null == sprite)
            return;
        int direction;
        // The camera decides only the table index. Whatever the branch, masking with 0x3fff maps
        // it into 0..16383, so a sum of 16400 wraps to 16.
        if (5 == CameraSettings.cameraType * -1264898611)
            direction = (int) (WorldCamera.instance.getYaw((byte) 4) * 2607.5945876176133) + 648025595 * client.cameraYawOffset & 0x3fff;
        else if (4 == CameraSettings.cameraType * -1264898611)
            direction = client.cameraYaw & 0x3fff;
        else
            direction = client.cameraYaw + 648025595 * client.cameraYawOffset & 0x3fff;
        /* Skip sprites outside the circle around the centre */
        int radius = Math.max(component.width * 1081406103 / 2, 456184243 * component.height / 2) + 10;
        // The cut-off circle reaches 10 pixels past the larger half-dimension. A 200 by 200
        // component culls offsets farther than 110 from the centre, that is, a squared distance
        // above 12100.
        if (dy * dy + dx * dx > radius * radius) {
            return;
        } else {
            /* Rotate the offset by the minimap angle */
            int screenX = TrigTables.sine[direction];
            int screenY = TrigTables.cosine[direction];
            // Camera type 4 skips the zoom division, so that mode always draws at unzoomed
            // spacing.
            if (4 != -1264898611 * CameraSettings.cameraType) {
                screenX = screenX * 256 / (256 + client.minimapZoom * 1104569181);
                screenY = screenY * 256 / (256 + client.minimapZoom * 1104569181);
            }
            // Worked rotation: rotating (10, 0) with sine 16384 and cosine 0 yields adjustX = 0
            // and adjustY = (0 - 10 * 16384) >> 14 = -10.
            int adjustX = (dy * screenX + dx * screenY) >> 14;
            int adjustY = (dy * screenY - dx * screenX) >> 14;
            /* Convert the sprite coordinates to Screenspace coordinates */
            double percentScale = scale / 100.0;
            // Example: a 40-pixel-wide sprite at scale 50 in a 176-wide component, with adjustX 10
            // and x 0. Code 0 gives 98, code 1 gives 98 - 20 = 78, and code 2 gives 98 - (int)(20
            // * 0.5) = 88.
            switch (-1128150585 * hAlign.code) {
                case 0:
                    x = adjustX + x + (1081406103 * component.width / 2);
                    break;
                case 1:
                    x = adjustX + x + (1081406103 * component.width / 2) - (int) (sprite.getWidth() * percentScale);
                    break;
                case 2:
                    x = adjustX + x + (1081406103 * component.width / 2) - (int) (sprite.getWidth() / 2 * percentScale);
                    break;
                default:
                    break;
            }
            // Example: a 160-high component with y 0, adjustY 10 and a 30-pixel sprite at full
            // scale. Code 0 gives 80 - 10 - 15 = 55, code 1 gives 40, and code 2 gives 70.
            switch (-1661690633 * vAlign.code) {
                case 0:
                    y = 456184243 * component.height / 2 + y - adjustY - (int) (sprite.getHeight() / 2 * percentScale);
                    break;
                case 1:
                    y = 456184243 * component.height / 2 + y - adjustY - (int) (sprite.getHeight() * percentScale);
                    break;
                case 2:
                    y = component.height * 456184243 / 2 + y - adjustY;
                    break;
                default:
                    break;
            }
            /* With a render target the sprite is drawn masked */
            if (target != null) {
                /* At full scale the sprite is drawn unscaled */
                if (1.0 == percentScale)
                    sprite.drawMasked(x, y, target, x, y);
                else
                    sprite.drawScaled(x, y, (int) (sprite.getWidth() * percentScale), (int) (sprite.getHeight() * percentScale));
            } else {
                /* At full scale the sprite is also drawn unscaled */
                if (percentScale == 1.0)
                    sprite.draw(x, y);
                /* Draw with offset and scale */
                sprite.drawScaled(x, y, (int) (sprite.getWidth() * percentScale), (int) (sprite.getHeight() * percentScale));
            }
        }
    }

    /**
     * Restores only currentPlane; the other view fields keep their values.
     */
    public static void resetAnimTimer() {
        currentPlane = 9873213;
    }

    /**
     * Draws a sprite at a minimap offset with rotation, zoom, alignment and percentage scale. It
     * returns early for a null sprite or for an offset beyond the circle of the larger half-size
     * plus 10.
     */
    static void drawSpriteAtTileC(Component component, Target target, int x, int y, int dx, int dy, WidgetComponent sprite, double scale, TransformMode hAlign, SlotKind vAlign) {
        if (null == sprite)
            return;
        int direction;
        // The yaw offset is added for every camera type except 4, which uses the camera yaw alone.
        if (5 == CameraSettings.cameraType * -1264898611)
            direction = (int) (WorldCamera.instance.getYaw((byte) 106) * 2607.5945876176133) + 648025595 * client.cameraYawOffset & 0x3fff;
        else if (4 == CameraSettings.cameraType * -1264898611)
            direction = client.cameraYaw & 0x3fff;
        else
            direction = client.cameraYaw + 648025595 * client.cameraYawOffset & 0x3fff;
        /* Skip sprites outside the circle around the centre */
        int radius = Math.max(component.width * 1081406103 / 2, 456184243 * component.height / 2) + 10;
        // Nothing after this return touches the sprite, so a culled sprite costs only the distance
        // test.
        if (dy * dy + dx * dx > radius * radius) {
            return;
        } else {
            /* Rotate the offset by the minimap angle */
            int screenX = TrigTables.sine[direction];
            int screenY = TrigTables.cosine[direction];
            // The zoom divisor works in integers: with a zoom term of 100, a table value of 16384
            // becomes 16384 * 256 / 356 = 11781.
            if (4 != -1264898611 * CameraSettings.cameraType) {
                screenX = screenX * 256 / (256 + client.minimapZoom * 1104569181);
                screenY = screenY * 256 / (256 + client.minimapZoom * 1104569181);
            }
            // adjustX and adjustY are pixel offsets from the component centre, with x to the right
            // and y up.
            int adjustX = (dy * screenX + dx * screenY) >> 14;
            int adjustY = (dy * screenY - dx * screenX) >> 14;
            /* Convert the sprite coordinates to Screenspace coordinates */
            double percentScale = scale / 100.0;
            // Alignment only subtracts sprite extents from the centred point, so a code outside
            // 0..2 loses the centring as well.
            switch (-1128150585 * hAlign.code) {
                case 0:
                    x = adjustX + x + (1081406103 * component.width / 2);
                    break;
                case 1:
                    x = adjustX + x + (1081406103 * component.width / 2) - (int) (sprite.getWidth() * percentScale);
                    break;
                case 2:
                    x = adjustX + x + (1081406103 * component.width / 2) - (int) (sprite.getWidth() / 2 * percentScale);
                    break;
                default:
                    break;
            }
            // y is measured down from the component centre minus the rotated offset; the cases
            // that subtract the sprite height lift the sprite above the point.
            switch (-1661690633 * vAlign.code) {
                case 0:
                    y = 456184243 * component.height / 2 + y - adjustY - (int) (sprite.getHeight() / 2 * percentScale);
                    break;
                case 1:
                    y = 456184243 * component.height / 2 + y - adjustY - (int) (sprite.getHeight() * percentScale);
                    break;
                case 2:
                    y = component.height * 456184243 / 2 + y - adjustY;
                    break;
                default:
                    break;
            }
            /* With a render target the sprite is drawn masked */
            if (target != null) {
                /* At full scale the sprite is drawn unscaled */
                if (1.0 == percentScale)
                    sprite.drawMasked(x, y, target, x, y);
                else
                    sprite.drawScaled(x, y, (int) (sprite.getWidth() * percentScale), (int) (sprite.getHeight() * percentScale));
            } else {
                /* At full scale the sprite is also drawn unscaled */
                if (percentScale == 1.0)
                    sprite.draw(x, y);
                /* Draw with offset and scale */
                sprite.drawScaled(x, y, (int) (sprite.getWidth() * percentScale), (int) (sprite.getHeight() * percentScale));
            }
        }
    }

    /**
     * Allocates one flag per 8 by 8 tile block of the scene, so a 104 by 104 scene gets a 13 by 13
     * grid, all false. buildMinimap and precomputeVisibility index it by the player's path
     * position >> 3 and start from plane 0 when that block's flag is set; setCollisionFlag writes
     * it.
     */
    public static void initCollisionGrid() {
        RegionFlags.flags = new boolean[client.world.getSizeX(1827723298) >> 3][client.world.getSizeY(-1455428597) >> 3];
    }

    /**
     * Makes a fresh (sizeX >> 3) by (sizeY >> 3) grid and discards every flag set on the previous
     * one. A size that is not a multiple of 8 drops the last partial block, so 100 tiles give 12
     * blocks.
     */
    public static void initCollisionGridAlt() {
        RegionFlags.flags = new boolean[client.world.getSizeX(1802568748) >> 3][client.world.getSizeY(-1997900068) >> 3];
    }

    /**
     * Rebuilds the minimap only when the local player's plane differs from the stored currentPlane
     * and a scene exists. Globals.localPlayer must be non-null, because it is dereferenced first.
     */
    static void updateFocusTarget(GraphicsContext graphics) {
        /* If we're already on the correct plane then */
        if (Globals.localPlayer.plane == currentPlane * 440801259)
            return;
        /* If we don't have a scene then */
        if (client.world.getScene(-1325868011) == null)
            return;
        /* Rebuild the minimap for the player's plane */
        Clock.update((byte) 57);
        // currentPlane is written only after a successful build, so a build that returns false is
        // retried on the next call instead of being marked done.
        if (MinimapBuilder.build(graphics, Globals.localPlayer.plane, 258659596))
            currentPlane = -9873213 * Globals.localPlayer.plane;
    }

    /**
     * Draws the minimap marks of one tile on one plane into the 4 by 4 pixel cell whose top-left
     * is (x, y). It takes the wall first, then the game object chosen through
     * client.sceneObjectFilter, then the ground decoration. A loc with a map scene is drawn as
     * that sprite instead of as lines.
     */
    static void drawLocPieces(GraphicsContext graphics, int plane, int tileX, int tileY, int x, int y, int wallColour, int interactiveWallColour) {
        LevelContext level = client.world.getScene(-1094885745);
        /* Try cast first loc on this tile */
        Loc loc = (Loc) level.getWall(plane, tileX, tileY, (byte) 121);
        if (null != loc) {
            // The type comes from the world's loc types by the loc's id, and each of the three
            // slots does its own lookup.
            LocDefinition type = client.world.getLocTypes(721905473).get(loc.getId((byte) -123), (byte) -30);
            // Masking to the low two bits keeps the orientation in 0..3, one value per quarter
            // turn, which the branches below rely on.
            int direction = loc.getOrientation((byte) 65) & 3;
            // Straight and L-shaped walls draw one edge: orientation 0 the left column x, 1 the
            // top row y, 2 the right column x+3, 3 the bottom row y+3. An L-shape adds a second
            // edge (0 top, 1 right, 2 bottom, 3 left). A corner is one pixel at the top-left,
            // top-right, bottom-right or bottom-left for orientations 0 to 3.
            int locLayout = loc.getShape(1849179722);
            // A map-scene id of -1 means there is no scene sprite, and only then are lines drawn.
            if (type.mapSceneId * 1903848849 != -1)
                MapSceneDrawer.draw(graphics, type, direction, x, y, 808071347);
            else {
                // A type with interactType above 0 gets interactiveWallColour instead, so
                // interactive walls are drawn in a different colour from plain ones.
                int colour = wallColour;
                if (1775580225 * type.interactType > 0)
                    colour = interactiveWallColour;
                /* Straight or L-shaped walls */
                if (LocShape.WALL_STRAIGHT.id * -145363503 == locLayout || locLayout == LocShape.WALL_L.id * -145363503) {
                    /* Draw it depending on direction */
                    if (direction == 0)
                        graphics.drawVerticalLine(x, y, 4, colour, (byte) -27);
                    else if (direction == 1)
                        graphics.drawHorizontalLine(x, y, 4, colour, 1277596638);
                    else if (2 == direction)
                        graphics.drawVerticalLine(3 + x, y, 4, colour, (byte) -35);
                    else if (direction == 3)
                        graphics.drawHorizontalLine(x, y + 3, 4, colour, 1869591477);
                }
                /* If we're a corner then */
                if (-145363503 * LocShape.WALL_CORNER.id == locLayout) {
                    /* Draw it depending on direction */
                    if (direction == 0)
                        graphics.fillRect(x, y, 1, 1, colour, 540506300);
                    else if (1 == direction)
                        graphics.fillRect(x + 3, y, 1, 1, colour, 181342277);
                    else if (direction == 2)
                        graphics.fillRect(x + 3, y + 3, 1, 1, colour, 530332084);
                    else if (3 == direction)
                        graphics.fillRect(x, y + 3, 1, 1, colour, 295882060);
                }
                /* The second side of an L-shaped wall */
                if (-145363503 * LocShape.WALL_L.id == locLayout) {
                    /* Draw it depending on direction */
                    if (0 == direction)
                        graphics.drawHorizontalLine(x, y, 4, colour, 1406086339);
                    else if (direction == 1)
                        graphics.drawVerticalLine(x + 3, y, 4, colour, (byte) -124);
                    else if (2 == direction)
                        graphics.drawHorizontalLine(x, y + 3, 4, colour, 363403966);
                    else if (direction == 3)
                        graphics.drawVerticalLine(x, y, 4, colour, (byte) -89);
                }
            }
        }
        /* Try cast second loc on this tile */
        loc = (Loc) level.getGameObject(plane, tileX, tileY, client.sceneObjectFilter, (byte) -21);
        // This slot draws only a map scene or a diagonal wall; a game object of any other shape
        // leaves the cell untouched.
        if (loc != null) {
            LocDefinition type = client.world.getLocTypes(721905473).get(loc.getId((byte) -69), (byte) -21);
            int direction = loc.getOrientation((byte) 61) & 3;
            int locLayout = loc.getShape(1892474061);
            /* If the loc has a map scene then just render it */
            if (-1 != 1903848849 * type.mapSceneId)
                MapSceneDrawer.draw(graphics, type, direction, x, y, 1744953785);
            else /* If we're a diagonal wall then */ if (LocShape.WALL_DIAGONAL.id * -145363503 == locLayout) {
                /* Set our render colour by loc type */
                int colour = -1118482;
                // Fixed colours are used here rather than the colours passed in, and an
                // interactive type switches to the second one. Orientation 1 or 3 draws from the
                // top-left to the bottom-right corner, and 0 or 2 from the bottom-left to the
                // top-right.
                if (1775580225 * type.interactType > 0)
                    colour = -1179648;
                /* Draw it depending on direction */
                if (direction != 0 && 2 != direction)
                    graphics.drawLine(x, y, 3 + x, y + 3, colour, -1201268572);
                else
                    graphics.drawLine(x, 3 + y, 3 + x, y, colour, -2098590297);
            }
        }
        /* Try cast third loc on this tile */
        loc = (Loc) level.getGroundDecoration(plane, tileX, tileY, (byte) 1);
        /* If we have a loc then */
        if (loc != null) {
            // Ground decorations are drawn only when they have a map scene; they have no line
            // fallback.
            LocDefinition type = client.world.getLocTypes(721905473).get(loc.getId((byte) -49), (byte) -72);
            int direction = loc.getOrientation((byte) -84) & 3;
            /* If the loc has a map scene then just render it */
            if (-1 != 1903848849 * type.mapSceneId)
                MapSceneDrawer.draw(graphics, type, direction, x, y, 2002680244);
        }
    }

    /**
     * Draws a hint-arrow sprite for a target at tile offset (dx, dy) from the minimap centre, and
     * does nothing when dx²+dy² exceeds distSq. If the sprite fits inside the clip mask, or inside
     * the component with some slack, it is drawn at the rotated position. Otherwise a pointer from
     * EntryTable.typePool is drawn from the centre toward the target, reaching the component edge;
     * x and y are the component's screen corner.
     */
    static void drawEntityOverlay(Component component, Registries registries, int x, int y, int dx, int dy, int spriteIndex, long distSq) {
        // The squares are computed in int arithmetic and widened to long only for the comparison
        // with distSq.
        if (dy * dy + dx * dx > distSq)
            return;
        int direction;
        // Same yaw selection as the sprite drawers; the resulting index feeds the sine and cosine
        // tables.
        if (5 == -1264898611 * CameraSettings.cameraType)
            direction = (int) (WorldCamera.instance.getYaw((byte) -64) * 2607.5945876176133) + 648025595 * client.cameraYawOffset & 0x3fff;
        else if (4 == -1264898611 * CameraSettings.cameraType)
            direction = client.cameraYaw & 0x3fff;
        else
            direction = client.cameraYaw + 648025595 * client.cameraYawOffset & 0x3fff;
        /* Rotate the offset by the minimap angle */
        int screenX = TrigTables.sine[direction];
        int screenY = TrigTables.cosine[direction];
        // Camera type 4 keeps the full table values; other types shrink them by 256 / (256 + zoom
        // term).
        if (CameraSettings.cameraType * -1264898611 != 4) {
            screenX = 256 * screenX / (256 + 1104569181 * client.minimapZoom);
            screenY = 256 * screenY / (256 + 1104569181 * client.minimapZoom);
        }
        // Same rotation as in the sprite drawers with the two terms written in the other order;
        // the sum is unchanged.
        int adjustX = (dx * screenY + dy * screenX) >> 14;
        int adjustY = (dy * screenY - dx * screenX) >> 14;
        /* Test if the sprite is outside the view */
        WidgetComponent spr = ResultProvider.arrowSprites[spriteIndex];
        // The test box uses the arrow sprite's display size, centred horizontally on the point
        // with its bottom edge on it.
        int cropX = spr.getDisplayWidth();
        int cropY = spr.getDisplayHeight();
        boolean shouldCenterHistory = false;
        // Example: a component 176 wide, adjustX 20 and a 16-pixel sprite give minX = 20 + 88 - 8
        // = 100 and maxX = 116.
        int minX = adjustX + (1081406103 * component.width / 2) - cropX / 2;
        int maxX = minX + cropX;
        // With height 160, adjustY 30 and a 20-pixel sprite: minY = 80 - 30 - 20 = 30 and maxY =
        // 50.
        int minY = 456184243 * component.height / 2 - adjustY - cropY;
        int maxY = minY + cropY;
        // With a clip mask all four corners must lie inside it; any corner outside switches to the
        // edge pointer.
        if (registries != null) {
            shouldCenterHistory = !registries.contains(minX, minY, (byte) -6) || !registries.contains(maxX, minY, (byte) 37) || !registries.contains(minX, maxY, (byte) 77) || !registries.contains(maxX, maxY, (byte) 35);
        } else /* Without a mask, test against the component bounds */ {
            // The bare component test lets the sprite overhang the left and right edges by half
            // its width and the top edge by its full height, but not the bottom edge.
            int maxXLimit = cropX / 2;
            int maxYLimit = cropY;
            shouldCenterHistory = !(minY > -maxYLimit) || !(maxY < 456184243 * component.height) || !(minX > -maxXLimit) || !(maxX < 1081406103 * component.width + maxXLimit);
        }
        if (shouldCenterHistory) {
            /* Point an arrow from the centre towards the sprite, clamped to the component edge */
            double angle = Math.atan2(adjustX, adjustY);
            // angle is measured from straight up toward positive adjustX. angleScale folds it into
            // the first quadrant so that it can be compared with the diagonal angle of the
            // component.
            double angleScale = Math.atan2(Math.abs(adjustX), Math.abs(adjustY));
            // angleLimit is the angle from vertical to the component's corner. A direction closer
            // to vertical than that leaves through the top or bottom edge; otherwise it leaves
            // through a side.
            double angleLimit = Math.atan2(component.width * 1081406103 / 2, 456184243 * component.height / 2);
            double arcAngle = 0.0D;
            int radius;
            // For a top or bottom exit the edge distance is the half-height divided by sin(π/2 -
            // angle), which is cos(angle).
            if (angleScale < angleLimit) {
                arcAngle = Math.PI / 2 - angle;
                radius = 456184243 * component.height / 2;
            } else {
                arcAngle = angle;
                radius = 1081406103 * component.width / 2;
            }
            // sin(π/2) is 1, so length is radius / sin(arcAngle); the sign flip followed by
            // Math.abs leaves the absolute distance. Example: a target due right (adjustX 50,
            // adjustY 0) in a 176 by 160 component has angle π/2. That is above the limit
            // atan2(88, 80) ≈ 0.83, so the side branch applies and the pointer reaches 88 pixels.
            double length = radius * Math.sin(Math.PI / 2) / Math.sin(arcAngle);
            length = -length;
            radius = Math.abs((int) length);
            // The rotation argument maps -angle as a fraction of a full turn onto 65535; the
            // due-right example gives (int)(-0.25 * 65535) = -16383. The pointer starts from the
            // component centre and is given half its own width and the edge distance computed
            // above.
            EntryTable.typePool[spriteIndex].drawRotated(x + (1081406103 * component.width / 2.0F) + 0.0F, y + 456184243 * component.height / 2.0F - 0.0F, EntryTable.typePool[spriteIndex].getWidth() / 2.0F, radius, 4096, (int) (-angle / (Math.PI * 2) * 65535.0));
        } else if (null != registries)
            spr.drawMasked(minX + x, minY + y, registries.target, x, y);
        else
            spr.draw(x + minX, y + minY);
    }

    /**
     * Draws every active hint arrow on the minimap. x and y are the anchor in world units and sx,
     * sy the component's screen corner; each target's offset is its tile minus the anchor tile.
     */
    static void drawHitMarkers(int x, int y, Component component, Registries registries, int sx, int sy) {
        CollisionResolver[] arrows = client.hintArrows;
        for (int index = 0; index < arrows.length; index++) {
            CollisionResolver arrow = arrows[index];
            // Null slots and arrows of type 0 are skipped. All arrows show only while client.cycle
            // % 20 is below 10, so they blink: shown for ten cycles, hidden for the next ten.
            if (null != arrow && 0 != arrow.type * -1108051309 && client.cycle % 20 < 10) {
                /* Arrow pointing at an npc */
                if (1 == arrow.type * -1108051309) {
                    /* Get the npc by id and if it's valid then */
                    CacheNode entry = (CacheNode) (client.npcTable.get(arrow.targetIndex * 1930381581));
                    // An npc index with no table entry draws nothing for this arrow.
                    if (null != entry) {
                        /* Draw the arrow on their world position */
                        Bounds bounds = ((Npc) (entry.value)).getTransform().position;
                        // Both coordinates are divided by 128 before subtracting, so the offset is
                        // in whole tiles: an npc at x 6500 with the anchor at 6400 gives 50 - 50 =
                        // 0. The limit 360000 is 600 squared.
                        Tile.drawHintArrow(component, registries, sx, sy, (int) (bounds.x) / 128 - (x / 128), (int) (bounds.z) / 128 - (y / 128), 1674331701 * arrow.sprite, 360000L);
                    }
                }
                /* Arrow pointing at a world position */
                if (arrow.type * -1108051309 == 2) {
                    /* Draw the arrow on its world position */
                    int offX = -(x / 128) + (arrow.offsetX * 1096453329 / 128);
                    // A position arrow takes its target from the arrow itself; offsetX and offsetY
                    // are divided by 128 like the entity positions.
                    int offY = -(y / 128) + (177199567 * arrow.offsetY / 128);
                    // The range term is shifted left by 7 in int arithmetic, and only the squaring
                    // below is done in long. A range term of 5 gives 640, so the squared limit is
                    // 409600.
                    long dist = -1209262305 * arrow.range << 7;
                    Tile.drawHintArrow(component, registries, sx, sy, offX, offY, arrow.sprite * 1674331701, dist * dist);
                }
                /* Arrow pointing at a player */
                if (arrow.type * -1108051309 == 10 && 1930381581 * arrow.targetIndex >= 0 && arrow.targetIndex * 1930381581 < client.players.length) {
                    /* Get the player by id and if it's valid then */
                    PlayerEntity pe = client.players[1930381581 * arrow.targetIndex];
                    // The index was range-checked against client.players.length in the condition
                    // above; an empty slot draws nothing.
                    if (null != pe) {
                        /* Draw the arrow on their world position */
                        Bounds bounds = pe.getTransform().position;
                        // Players get the same 600-unit squared limit as npcs.
                        Tile.drawHintArrow(component, registries, sx, sy, (int) (bounds.x) / 128 - (x / 128), (int) (bounds.z) / 128 - (y / 128), arrow.sprite * 1674331701, 360000L);
                    }
                }
            }
        }
    }

    /**
     * Builds Minimap.image for plane minPlane and refills the icon queues. It returns false,
     * without touching the image, when the graphics context is not ready or any tile that would be
     * drawn is not yet loaded. Planes below minPlane are drawn without a visibility test; minPlane
     * and above only where the collision map reports them visible from minPlane.
     */
    static boolean buildMinimap(GraphicsContext graphics, int minPlane) {
        graphics.flush();
        Clock.update((byte) -6);
        // A context that is not ready leaves every field as it was.
        if (!graphics.isReady((byte) 23))
            return false;
        int sceneCountW = client.world.getSizeX(1059092804);
        int sceneCountH = client.world.getSizeY(-1855868968);
        // The scene is treated as four planes, 0 to 3.
        int sceneCountD = 4;
        CollisionMap vis = client.world.getTileFlags((byte) -65);
        LevelContext scene = client.world.getScene(895695854);
        // Planes below minPlane enter the loops only when startPlane drops to 0, which happens
        // when the player stands in a block flagged in RegionFlags.flags.
        int startPlane = minPlane;
        if (Globals.localPlayer != null) {
            // Shifting right by 3 turns the player's tile into a block index: tile 43 lies in
            // block 5.
            int playerX = Globals.localPlayer.pathX[0] >> 3;
            int playerY = Globals.localPlayer.pathY[0] >> 3;
            // The bounds checks keep a player outside the grid from indexing past it; such a
            // player keeps startPlane = minPlane.
            if (playerX >= 0 && playerX < RegionFlags.flags.length && playerY >= 0 && playerY < RegionFlags.flags[playerX].length && RegionFlags.flags[playerX][playerY])
                startPlane = 0;
        }
        /* Every visible tile must be loaded before the minimap can be drawn */
        int inc = sceneCountW / 2;
        // tw and th are the tile origin of the scan and stay 0, so the loops cover tiles
        // 0..sizeX-1 and 0..sizeY-1.
        int tw = 0;
        int th = 0;
        // canCull stays true only if every tile that would be drawn reports loaded; one unloaded
        // tile is enough to abort the build.
        boolean canCull = true;
        int px = tw;
        while (px < sceneCountW + tw) {
            int py = th;
            while (py < th + sceneCountH) {
                int pd = startPlane;
                while (pd <= (sceneCountD - 1)) {
                    if (pd < minPlane || vis.isVisible(minPlane, pd, px, py, -602859158)) {
                        int visplane = pd;
                        /* Bridge tiles are drawn one plane lower */
                        if (vis.isBridge(px, py, 436650632))
                            --visplane;
                        // A bridge tile on plane 0 would map to plane -1; such tiles are skipped
                        // rather than checked.
                        if (visplane >= 0)
                            canCull &= TileLoader.isLoaded(visplane, px, py, -109784143);
                    }
                    pd += 1;
                }
                py += 1;
            }
            px += 1;
        }
        // The image is created only after all tiles are loaded, so a half-loaded scene never
        // replaces the current minimap.
        if (!canCull)
            return false;

        // Four pixels per tile plus the 48-pixel border on both sides, so a 104-tile scene gives
        // 512. renderH copies renderW, so the image is square and sized from the width.
        int renderW = 4 * sceneCountW + MAP_BORDER + MAP_BORDER;
        int renderH = renderW;
        // The zero-filled buffer becomes the initial content of the sprite when no render target
        // is used.
        int[] pixelBuffer = new int[renderW * renderH];
        for (int i = 0; i < pixelBuffer.length; i++)
            pixelBuffer[i] = 0;
        // Without a render target the scene is split into blocks of half its width, four blocks
        // for a square scene; 104 tiles give blocks starting at 0 and 52 on each axis.
        int halfBlockSize = inc;
        int viewX = 0;
        int viewY = 0;
        RenderBuffer reuse = null;
        if (hasRenderTarget) {
            /* Draw the whole map in one pass into a framebuffer */
            Minimap.image = graphics.createSurface(renderW, renderH, false, true);
            // The render buffer uses the new surface's colour buffer and a depth buffer of the
            // same size, and stays bound until the unbind after the block loop.
            reuse = graphics.createRenderBuffer();
            reuse.attachColor(0, Minimap.image.getColorBuffer());
            reuse.attachDepth(graphics.createDepthBuffer(renderW, renderH));
            graphics.bindRenderBuffer(reuse, -1913061424);
            // One block covers the whole scene and the viewport starts 48 pixels in, so drawing
            // lands inside the border directly and no copy is needed.
            halfBlockSize = sceneCountW;
            viewX = MAP_BORDER;
            viewY = MAP_BORDER;
            graphics.setRenderState(1, 0);
        } else
            Minimap.image = graphics.createSprite(pixelBuffer, 0, renderW, renderH, renderW, (short) -18054);
        // The world's minimap renderer is reset before any plane is rendered.
        client.world.getMinimapRenderer(-2109898385).reset(-459894788);
        // Each channel is 238 plus a random shift in -10..9, since (int)(Math.random() * 20) is
        // 0..19. The three channels vary independently, and every build picks new colours.
        int terrainHoragbaseColour = 0xff000000 | ((238 + ((int) (Math.random() * 20.0D) - 10) << 16) + ((238 + ((int) (Math.random() * 20.0D) - 10)) << 8) + 238 + ((int) (Math.random() * 20.0D) - 10));
        // Only the red channel gets a jittered value here; green and blue stay 0 under the full
        // alpha byte.
        int terrainFronttransformColour = 0xff000000 | (238 + ((int) (Math.random() * 20.0D) - 10)) << 16;
        // Each of the three channels of this overlay colour is 0..7; the colour is blended over
        // every block in mode 2.
        int abyss = ((int) (Math.random() * 8.0D)) << 16 | ((int) (Math.random() * 8.0D)) << 8 | (((int) (Math.random() * 8.0D)) << 0);
        // The mask is halfBlockSize + 3 wide, which leaves room for the block plus a one-tile
        // border on each side.
        boolean[][] depthMask = new boolean[2 + (1 + halfBlockSize)][2 + (1 + halfBlockSize)];
        // Saving the clip here lets it be restored after the loop has set per-block clips.
        graphics.getClip(viewport);
        graphics.resetDrawState();
        /* Draw the map block by block, each with a one tile border */
        for (int zx = tw; zx < sceneCountW + tw; zx += halfBlockSize) {
            for (int zy = th; zy < th + sceneCountH; zy += halfBlockSize) {
                /* Block offset */
                int ofs = (zx - tw) * 4;
                int ofsz = (zy - th) * 4;
                // vx, vy, vw and vh form the tile rectangle rendered for the block. The lines
                // below grow it by one-tile borders toward neighbouring blocks so that the edges
                // join.
                int vx = zx + 0, vy = zy + 0, vw = halfBlockSize + 0, vh = halfBlockSize + 0;
                /* Screen position of the block, moved past the border */
                int vox = viewX;
                int voy = viewY;
                // A block with a neighbour to the west starts one tile earlier, and its screen
                // origin moves 4 pixels right so the extra tile fits before vox. With 104 tiles
                // and zx 52: vx 51, vw 53, vox 4.
                if (zx > 0) {
                    vx -= 1;
                    vw += 1;
                    vox += 4;
                }
                if (zy > 0) {
                    vy -= 1;
                    vh += 1;
                }
                if (zx + halfBlockSize < sceneCountW) {
                    vw += 1;
                }
                // A block with rows beyond it gains a row, and its screen origin moves 4 pixels
                // down, because higher rows are drawn nearer the top.
                if (zy + halfBlockSize < sceneCountH) {
                    vh += 1;
                    voy += 4;
                }
                // The clip is 4 * halfBlockSize + vox wide: for 52-tile blocks with vox 4 that is
                // 212 pixels.
                if (captureMode)
                    graphics.resetClip();
                else /* Restrict drawing to this block */
                    graphics.setClip(0, 0, halfBlockSize * 4 + vox, halfBlockSize * 4 + voy);
                /* Clear the frame */
                graphics.setRenderState(3, -16777216);
                // max caps the mask loops at sizeX - 1; with the render target halfBlockSize
                // equals sizeX, so 104 becomes 103.
                int max = halfBlockSize;
                if (max > sceneCountW - 1)
                    max = sceneCountW - 1;
                // For each plane from startPlane to 3 the mask is rebuilt, the plane's terrain
                // rendered for the block, and then its locs drawn tile by tile.
                for (int pd = startPlane; pd <= (sceneCountD - 1); pd++) {
                    for (int bx = 0; bx <= max; bx++) {
                        for (int by = 0; by <= max; by++) {
                            // The mask is indexed from the block's rendered origin vx, vy, so
                            // entry (0, 0) is the first border tile when the block has one.
                            depthMask[bx][by] = (pd < minPlane || vis.isVisible(minPlane, pd, bx + vx, by + vy, -651775547));
                        }
                    }
                    scene.planes[pd].renderMinimap(viewX, viewY, 1024, vx, vy, vx + vw, vy + vh, depthMask);
                    // Starting 4 tiles before the block catches locs whose tile lies outside it
                    // but whose sprite reaches in. Tiles below the scene origin are dropped by the
                    // tx >= tw and ty >= th test.
                    for (int bx = -4; bx < halfBlockSize; bx++) {
                        for (int by = -4; by < halfBlockSize; by++) {
                            int tx = zx + bx;
                            int ty = zy + by;
                            if (tx >= tw &&
                                    ty >= th &&
                                    (pd < minPlane || vis.isVisible(minPlane, pd, tx, ty, -310082535))) {
                                int braVis = pd;
                                /* Bridge tiles are drawn one plane lower */
                                if (vis.isBridge(tx, ty, 436650632))
                                    --braVis;
                                // Rows are flipped: with 52-tile blocks, by 0 is drawn at voy +
                                // 204 and by 51 at voy + 4, so higher y appears higher on screen.
                                if (braVis >= 0)
                                    Clock2.drawTile(graphics, braVis, tx, ty, vox + 4 * bx, voy + 4 * (halfBlockSize - by) - 4, terrainHoragbaseColour, terrainFronttransformColour, (byte) 32);
                            }
                        }
                    }
                }
                // After all planes, the dark jitter colour is blended over the whole block.
                graphics.fillRectBlended(vox, voy, 4 * halfBlockSize, 4 * halfBlockSize, abyss, 2);
                // The flush completes the block's drawing before it is copied off the screen.
                graphics.flush();
                // Each block is copied from (vox, voy) on screen into the image at x ofs + 48 and
                // y 4 * sizeY + 48 - ofsz - 4 * halfBlockSize. With 104 tiles, the block at zy 52
                // lands at y 48 and the one at zy 0 at y 256, so the image is flipped like the
                // tiles.
                if (!hasRenderTarget) {
                    /* Copy the block into the minimap image */
                    Minimap.image.copyFromScreen(ofs + MAP_BORDER, 4 * sceneCountH + MAP_BORDER - ofsz - 4 * halfBlockSize, 4 * halfBlockSize, 4 * halfBlockSize, vox, voy);
                    if (captureMode) {
                        Minimap.image.draw(0x100, 0);
                        try {
                            graphics.present(-1341601167);
                            TimeUtil.sleep(2000L);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        // The render buffer is unbound once, after the only block.
        if (hasRenderTarget) {
            graphics.unbindRenderBuffer(reuse, (byte) 17);
            if (captureMode) {
                Minimap.image.draw(0x100, 0);
                try {
                    graphics.present(-789471756);
                    TimeUtil.sleep(2000L);
                } catch (Exception e) {
                }
            }
        }
        // The per-block clip is cleared and the clip saved in viewport is restored.
        graphics.resetClip();
        graphics.setClip(viewport[0], viewport[1], viewport[2], viewport[3]);
        graphics.setRenderState(1, 1);
        WidgetDescriptor.enableAllRightsClicked(-1956747456);
        // The map-function queue is emptied here but not refilled in this method; queueCount stays
        // 0 until a later fill such as precomputeVisibility.
        queueCount = 0;
        entryRegistry.clear((byte) 2);
        if (!hideUi) {
            /* Queue the map functions and the map elements shown on this plane */
            MinimapIcons.prepare(minPlane, 952227371);
            MapElementList icons = client.world.getMapElements(1628831429);
            // Without an element list, entryRegistry stays empty.
            if (null != icons) {
                // The type cache size is raised to 1024 for the scan and put back to 128 after it.
                MapElementList.types.setCacheSize(1024, 64, 1093467063);
                InterfaceUpdater base = client.world.getBase(1483129142);
                for (int index = 0; index < icons.count * -432033529; index++) {
                    // Each coordinate packs the plane in bits 28 and up, x in bits 14..27 and y in
                    // bits 0..13. Elements are filtered by the local player's plane, not by
                    // minPlane.
                    int encoded = icons.coordinates[index];
                    if (Globals.localPlayer.plane == encoded >> 28) {
                        // Subtracting the scene base makes the coordinates scene-relative: an
                        // element at absolute x 3222 with base 3200 gets iconX 22.
                        int iconX = ((encoded >> 14) & 0x3fff) - 1782707565 * base.tileX;
                        int iconY = ((encoded) & 0x3fff) - 195346945 * base.tileY;
                        // Any element whose tile is inside the scene is queued.
                        if (iconX >= 0 && iconX < sceneCountW && iconY >= 0 && iconY < sceneCountH)
                            entryRegistry.add(new IndexNode(index), (byte) 119);
                        else /* Elements outside the scene are kept when their shape reaches into it */ {
                            ObjectDefinition6 def = MapElementList.types.get(icons.elementIds[index], (byte) 17);
                            // An element outside the scene qualifies only if it has range pairs
                            // and its area extents, added to its position, overlap 0..size-1 on
                            // both axes. An element at iconX -5 whose maximum x extent is 10
                            // reaches tile 5 and is kept.
                            if (def.rangePairs != null && iconX + 1945468953 * def.areaMaxX >= 0 && iconX + -683539153 * def.areaMinX < sceneCountW && iconY + 970118603 * def.areaMaxY >= 0 && iconY + -729316593 * def.areaMinY < sceneCountH)
                                entryRegistry.add(new IndexNode(index), (byte) 61);
                        }
                    }
                }
                MapElementList.types.setCacheSize(128, 64, 1093467063);
            }
        }
        // true means Minimap.image holds the new image and entryRegistry is current.
        return true;
    }

    /**
     * Fills the map-function queue from the scene's locs, scanning every tile on planes startPlane
     * through minPlane + 1, capped at 3. queueCount is reset first, so entries from an earlier
     * fill are overwritten.
     */
    static void precomputeVisibility(int minPlane) {
        queueCount = 0;
        int sceneCountW = client.world.getSizeX(1133722204);
        int sceneCountH = client.world.getSizeY(-2009716519);
        CollisionMap vis = client.world.getTileFlags((byte) -75);
        LevelContext scene = client.world.getScene(592244467);
        CacheStore2 types = client.world.getLocTypes(721905473);
        // startPlane drops to 0 when the player's 8 by 8 block is flagged in RegionFlags.flags, as
        // in buildMinimap.
        int startPlane = minPlane;
        if (Globals.localPlayer != null) {
            int playerX = Globals.localPlayer.pathX[0] >> 3;
            int playerY = Globals.localPlayer.pathY[0] >> 3;
            if (playerX >= 0 && playerX < RegionFlags.flags.length && playerY >= 0 && playerY < RegionFlags.flags[playerX].length && RegionFlags.flags[playerX][playerY])
                startPlane = 0;
        }
        for (int x = 0; x < sceneCountW; x++) {
            for (int y = 0; y < sceneCountH; y++) {
                // Both limits apply: with minPlane 1 the loop covers planes 1 and 2, and with
                // minPlane 3 only plane 3. An invisible plane at or above minPlane short-circuits
                // the chain; otherwise ground decoration, game object, wall and wall decoration
                // are offered in that order, and the first true result stops the rest.
                for (int plane = startPlane; plane <= 1 + minPlane && plane <= 3; plane++) {
                    /* Queue at most one map function per tile; the condition is evaluated only for its side effects */
                    if (plane >= minPlane && !vis.isVisible(minPlane, plane, x, y, -261988834)
                            || MapFunctionQueue.queue((Loc) scene.getGroundDecoration(plane, x, y, (byte) 1), types, x, y, (short) 12652)
                            || MapFunctionQueue.queue((Loc) scene.getGameObject(plane, x, y, client.sceneObjectFilter, (byte) -14), types, x, y, (short) 6444)
                            || MapFunctionQueue.queue((Loc) scene.getWall(plane, x, y, (byte) 72), types, x, y, (short) 28575)
                            || MapFunctionQueue.queue((Loc) scene.getWallDecoration(plane, x, y, 1612591195), types, x, y, (short) 2609)) {
                    }
                }
            }
        }
    }

    /**
     * Appends one map-function entry for a loc whose type, or any of its transforms, has a map
     * icon, and returns true when it did. Null locs, and members-only types on a non-members
     * world, are refused with false.
     */
    static boolean queueLocSpawn(Loc loc, CacheStore2 types, int x, int y) {
        if (loc == null)
            return false;
        LocDefinition type = types.get(loc.getId((byte) -114), (byte) -55);
        if (type.membersOnly && !client.membersWorld)
            return false;
        // The icon starts as the type's own. Each transform id other than -1 whose type has an
        // icon overrides it, so the last such transform wins, and a type with icon -1 but a
        // transform with icon 12 is still queued.
        int iconId = type.mapIconId * -1834984847;
        if (type.transformIds != null) {
            for (int index = 0; index < type.transformIds.length; index++) {
                if (-1 != type.transformIds[index]) {
                    LocDefinition transformed = types.get(type.transformIds[index], (byte) -74);
                    if (transformed.mapIconId * -1834984847 >= 0)
                        iconId = transformed.mapIconId * -1834984847;
                }
            }
        }
        // The stored id is the base type's, not the transform's; drawWorldFrame transforms it
        // again when drawing.
        if (iconId >= 0) {
            // The entry is written at the current count, and the count is advanced afterwards.
            queueId[1212822159 * queueCount] = type.id * 1838535337;
            queueX[1212822159 * queueCount] = x;
            queueY[queueCount * 1212822159] = y;
            queueCount += 308587631;
            return true;
        }
        // A loc with neither its own icon nor an iconed transform is not queued, and the method
        // returns false.
        return false;
    }

    /**
     * Queues a loc for a minimap map-function icon. It returns false for null locs, for
     * members-only types on a non-members world, and for types with no icon on the type or any
     * transform; otherwise it writes id, x and y at the current count and returns true.
     */
    static boolean queueLocSpawnB(Loc loc, CacheStore2 types, int x, int y) {
        if (loc == null)
            return false;
        LocDefinition type = types.get(loc.getId((byte) -98), (byte) -108);
        if (type.membersOnly && !client.membersWorld)
            return false;
        // transformIds may contain -1 entries; these are skipped without a lookup.
        int iconId = type.mapIconId * -1834984847;
        if (type.transformIds != null) {
            for (int index = 0; index < type.transformIds.length; index++) {
                if (-1 != type.transformIds[index]) {
                    LocDefinition transformed = types.get(type.transformIds[index], (byte) -79);
                    if (transformed.mapIconId * -1834984847 >= 0)
                        iconId = transformed.mapIconId * -1834984847;
                }
            }
        }
        // Any non-negative icon id qualifies, so icon 0 is queued.
        if (iconId >= 0) {
            queueId[1212822159 * queueCount] = type.id * 1838535337;
            queueX[1212822159 * queueCount] = x;
            queueY[queueCount * 1212822159] = y;
            queueCount += 308587631;
            return true;
        }
        return false;
    }

    /**
     * Records the loc's base type id and tile (x, y) in the parallel queues when an icon can be
     * found for it, and returns whether it was recorded.
     */
    static boolean queueLocSpawnC(Loc loc, CacheStore2 types, int x, int y) {
        if (loc == null)
            return false;
        LocDefinition type = types.get(loc.getId((byte) -105), (byte) -40);
        // The members check comes before any icon lookup, so a members-only loc is never queued on
        // a non-members world, even if a transform has an icon.
        if (type.membersOnly && !client.membersWorld)
            return false;
        // Worked case: own icon 3, transforms [-1, 40, 41], where 40 has icon 7 and 41 has none.
        // The loop skips -1, takes 7 from 40 and keeps it past 41, so the result is 7.
        int iconId = type.mapIconId * -1834984847;
        if (type.transformIds != null) {
            for (int index = 0; index < type.transformIds.length; index++) {
                if (-1 != type.transformIds[index]) {
                    LocDefinition transformed = types.get(type.transformIds[index], (byte) -42);
                    if (transformed.mapIconId * -1834984847 >= 0)
                        iconId = transformed.mapIconId * -1834984847;
                }
            }
        }
        if (iconId >= 0) {
            queueId[1212822159 * queueCount] = type.id * 1838535337;
            queueX[1212822159 * queueCount] = x;
            queueY[queueCount * 1212822159] = y;
            queueCount += 308587631;
            return true;
        }
        return false;
    }

    /**
     * Resets cameraMode to 0 and the destination-flag pair to their starting values; currentPlane
     * is untouched.
     */
    static void resetCameraOffsetsC() {
        cameraMode = 0;
        cameraX = -540018819;
        cameraY = 1453681537;
    }

    /**
     * Returns true when every loc present in the tile's wall, game-object and ground-decoration
     * slots reports loaded through LocLoader.isLoaded. A tile with no locs counts as true, and the
     * wall-decoration slot is not checked.
     */
    static boolean isTileFree(int plane, int x, int y) {
        LevelContext scene = client.world.getScene(1166994763);

        // Starts true and is and-ed with each result, so one unloaded loc makes the answer false
        // while the later checks still run.
        boolean free = true;
        Loc loc = (Loc) scene.getWall(plane, x, y, (byte) 127);
        if (null != loc)
            free &= LocLoader.isLoaded(loc, 962060955);
        loc = (Loc) scene.getGameObject(plane, x, y, client.sceneObjectFilter, (byte) -31);
        if (loc != null)
            free &= LocLoader.isLoaded(loc, 962060955);
        loc = (Loc) scene.getGroundDecoration(plane, x, y, (byte) 1);
        if (null != loc)
            free &= LocLoader.isLoaded(loc, 962060955);
        return free;
    }

    /**
     * Performs the same and-ed loaded check over the tile's wall, its game object (chosen through
     * client.sceneObjectFilter) and its ground decoration; an empty tile returns true.
     */
    static boolean isTileWalkable(int plane, int x, int y) {
        LevelContext scene = client.world.getScene(-740673795);

        boolean walkable = true;
        Loc loc = (Loc) scene.getWall(plane, x, y, (byte) 108);
        if (null != loc)
            walkable &= LocLoader.isLoaded(loc, 962060955);
        loc = (Loc) scene.getGameObject(plane, x, y, client.sceneObjectFilter, (byte) -118);
        if (loc != null)
            walkable &= LocLoader.isLoaded(loc, 962060955);
        loc = (Loc) scene.getGroundDecoration(plane, x, y, (byte) 1);
        if (null != loc)
            walkable &= LocLoader.isLoaded(loc, 962060955);
        return walkable;
    }

    /**
     * Checks the local player's plane against currentPlane and, when they differ and the world has
     * a scene, asks MinimapBuilder.build for that plane.
     */
    static void updateFocusTargetC(GraphicsContext graphics) {
        /* If we're already on the correct plane then */
        if (Globals.localPlayer.plane == currentPlane * 440801259)
            return;
        /* If we don't have a scene then */
        if (client.world.getScene(-768569670) == null)
            return;
        /* Rebuild the minimap for the player's plane */
        Clock.update((byte) -62);
        // The plane is recorded only on success, so a false result leaves the two unequal and the
        // next call tries again.
        if (MinimapBuilder.build(graphics, Globals.localPlayer.plane, 1980422540))
            currentPlane = -9873213 * Globals.localPlayer.plane;
    }

    /**
     * Reports whether the map-scene sprite of a loc's type is ready. A type without a map scene,
     * or whose scene has sprite id -1, counts as ready; loc must not be null.
     */
    static boolean isLocLoaded(Loc loc) {
        LocDefinition type = client.world.getLocTypes(721905473).get(loc.getId((byte) -76), (byte) -87);
        /* Without a map scene there is nothing to load */
        if (-1 == type.mapSceneId * 1903848849)
            return true;
        MapScene sprite = WideIntCounter.sharedTable.lookup(type.mapSceneId * 1903848849, 75698536);
        if (sprite.spriteId * 1584087437 == -1)
            return true;
        // Only here does the answer depend on loading state.
        return sprite.isLoaded(-1116127266);
    }

    /**
     * Puts currentPlane back to its starting value and changes nothing else.
     */
    public static void resetAnimClock() {
        currentPlane = 9873213;
    }

    /**
     * Draws one tile's minimap marks at (x, y): the wall's lines or sprite, then the game object's
     * diagonal line or sprite, then the ground decoration's sprite. Each slot is independent of
     * the others, so several can overlay the same 4 by 4 cell.
     */
    static void drawLocPiecesAlt(GraphicsContext graphics, int plane, int tileX, int tileY, int x, int y, int wallColour, int interactiveWallColour) {
        LevelContext level = client.world.getScene(-501372139);
        /* Try cast first loc on this tile */
        Loc loc = (Loc) level.getWall(plane, tileX, tileY, (byte) 82);
        if (null != loc) {
            LocDefinition type = client.world.getLocTypes(721905473).get(loc.getId((byte) -41), (byte) -64);
            // The orientation is masked to 0..3; the line offsets below use 3, the last pixel of a
            // 4-pixel cell.
            int direction = loc.getOrientation((byte) 32) & 3;
            int locLayout = loc.getShape(1148861681);
            // A wall with a map scene skips all line drawing, including the choice of colour.
            if (type.mapSceneId * 1903848849 != -1)
                MapSceneDrawer.draw(graphics, type, direction, x, y, 482153095);
            else {
                int colour = wallColour;
                // interactType above 0 selects interactiveWallColour; 0 or less keeps wallColour.
                if (1775580225 * type.interactType > 0)
                    colour = interactiveWallColour;
                /* Straight or L-shaped walls */
                if (LocShape.WALL_STRAIGHT.id * -145363503 == locLayout || locLayout == LocShape.WALL_L.id * -145363503) {
                    /* Draw it depending on direction */
                    if (direction == 0)
                        graphics.drawVerticalLine(x, y, 4, colour, (byte) -120);
                    else if (direction == 1)
                        graphics.drawHorizontalLine(x, y, 4, colour, 411096633);
                    else if (2 == direction)
                        graphics.drawVerticalLine(3 + x, y, 4, colour, (byte) -117);
                    else if (direction == 3)
                        graphics.drawHorizontalLine(x, y + 3, 4, colour, 1683498965);
                }
                /* If we're a corner then */
                if (-145363503 * LocShape.WALL_CORNER.id == locLayout) {
                    /* Draw it depending on direction */
                    if (direction == 0)
                        graphics.fillRect(x, y, 1, 1, colour, 1391979206);
                    else if (1 == direction)
                        graphics.fillRect(x + 3, y, 1, 1, colour, -111257780);
                    else if (direction == 2)
                        graphics.fillRect(x + 3, y + 3, 1, 1, colour, 985272774);
                    else if (3 == direction)
                        graphics.fillRect(x, y + 3, 1, 1, colour, -17242711);
                }
                /* The second side of an L-shaped wall */
                if (-145363503 * LocShape.WALL_L.id == locLayout) {
                    /* Draw it depending on direction */
                    if (0 == direction)
                        graphics.drawHorizontalLine(x, y, 4, colour, 1142098656);
                    else if (direction == 1)
                        graphics.drawVerticalLine(x + 3, y, 4, colour, (byte) -55);
                    else if (2 == direction)
                        graphics.drawHorizontalLine(x, y + 3, 4, colour, 158982846);
                    else if (direction == 3)
                        graphics.drawVerticalLine(x, y, 4, colour, (byte) -120);
                }
            }
        }
        /* Try cast second loc on this tile */
        loc = (Loc) level.getGameObject(plane, tileX, tileY, client.sceneObjectFilter, (byte) -53);
        // The game object's shape matters only for the diagonal case; straight and corner shapes
        // in this slot produce nothing.
        if (loc != null) {
            LocDefinition type = client.world.getLocTypes(721905473).get(loc.getId((byte) -23), (byte) -64);
            int direction = loc.getOrientation((byte) -115) & 3;
            int locLayout = loc.getShape(1651541008);
            /* If the loc has a map scene then just render it */
            if (-1 != 1903848849 * type.mapSceneId)
                MapSceneDrawer.draw(graphics, type, direction, x, y, 1240375711);
            else /* If we're a diagonal wall then */ if (LocShape.WALL_DIAGONAL.id * -145363503 == locLayout) {
                /* Set our render colour by loc type */
                int colour = -1118482;
                // The diagonal colour is fixed here rather than taken from the colours passed in.
                if (1775580225 * type.interactType > 0)
                    colour = -1179648;
                /* Draw it depending on direction */
                if (direction != 0 && 2 != direction)
                    graphics.drawLine(x, y, 3 + x, y + 3, colour, -1588232756);
                else
                    graphics.drawLine(x, 3 + y, 3 + x, y, colour, 31391474);
            }
        }
        /* Try cast third loc on this tile */
        loc = (Loc) level.getGroundDecoration(plane, tileX, tileY, (byte) 1);
        /* If we have a loc then */
        if (loc != null) {
            LocDefinition type = client.world.getLocTypes(721905473).get(loc.getId((byte) -26), (byte) -88);
            // The ground decoration's orientation is handed to MapSceneDrawer along with its type.
            int direction = loc.getOrientation((byte) 8) & 3;
            /* If the loc has a map scene then just render it */
            if (-1 != 1903848849 * type.mapSceneId)
                MapSceneDrawer.draw(graphics, type, direction, x, y, 91430379);
        }
    }

    /**
     * Draws a loc's map-scene sprite at (x, y), turned to one of four layouts and sized either by
     * the sprite or by the loc's footprint. Nothing is drawn when the scene has no sprite, or when
     * the sprite for the layout is not available.
     */
    static void drawLocSprite(GraphicsContext graphics, LocDefinition type, int direction, int x, int y) {
        /* Try get the map scene of this loc */
        MapScene sprite = WideIntCounter.sharedTable.lookup(1903848849 * type.mapSceneId, -734503269);
        // A scene whose sprite id is -1 has nothing to draw.
        if (sprite.spriteId * 1584087437 == -1)
            return;
        /* If the map scene is rotatable then */
        int layoutIndex = 0;
        // Rotating scenes add the type's own rotation to the loc's orientation and wrap the sum
        // into 0..3: orientation 3 with rotation 2 gives layout 1. Non-rotating scenes always use
        // layout 0.
        if (type.mapSceneRotates)
            layoutIndex = direction + type.mapSceneRotation * 988107571 & 3;
        /* Get the sprite we're to render for this layout */
        WidgetComponent component = sprite.getSprite(graphics, layoutIndex, type.mirrored, -2023399685);
        // getSprite may return null, and then nothing is drawn on this call.
        if (component == null)
            return;
        /* Get our dimensions, swapping them around if our index is odd */
        int c_xs = 1487040055 * type.width;
        int c_ys = type.length * 1623952341;
        // For layouts 1 and 3 the width and length swap, so a 2 by 1 loc turned a quarter covers 1
        // by 2 tiles.
        if (1 == (layoutIndex & 1)) {
            c_xs = type.length * 1623952341;
            c_ys = 1487040055 * type.width;
        }
        /* Get our sprite size */
        int s_xs = component.getWidth();
        int s_ys = component.getHeight();
        /* Stretch the sprite over the loc's tiles */
        if (sprite.stretch) {
            // Stretching fills 4 pixels per tile: a 2 by 3 footprint becomes 8 by 12 pixels,
            // whatever the sprite's own size.
            s_xs = c_xs * 4;
            s_ys = c_ys * 4;
        }
        // (x, y) is the cell of the bottom tile row, so the sprite is moved up 4 pixels per extra
        // row: c_ys 3 moves it up 8. A non-zero tint draws tinted, otherwise the sprite is drawn
        // plain and scaled.
        if (0 != 2556125 * sprite.tint)
            component.drawTinted(x, y - 4 * (c_ys - 1), s_xs, s_ys, 0, -16777216 | 2556125 * sprite.tint, 1);
        else
            component.drawScaled(x, y - 4 * (c_ys - 1), s_xs, s_ys);
    }

    /**
     * Draws a loc type's map-scene sprite at cell (x, y) for the given orientation, with the same
     * lookup, layout, footprint and tint handling as drawLocSprite.
     */
    static void drawLocSpriteAlt(GraphicsContext graphics, LocDefinition type, int direction, int x, int y) {
        /* Try get the map scene of this loc */
        MapScene sprite = WideIntCounter.sharedTable.lookup(1903848849 * type.mapSceneId, 2032110388);
        if (sprite.spriteId * 1584087437 == -1)
            return;
        /* If the map scene is rotatable then */
        int layoutIndex = 0;
        // layoutIndex is (direction + rotation) & 3 only for rotating scenes, while mirrored is
        // passed to getSprite in either case.
        if (type.mapSceneRotates)
            layoutIndex = direction + type.mapSceneRotation * 988107571 & 3;
        /* Get the sprite we're to render for this layout */
        WidgetComponent component = sprite.getSprite(graphics, layoutIndex, type.mirrored, -2023399685);
        if (component == null)
            return;
        /* Get our dimensions, swapping them around if our index is odd */
        int c_xs = 1487040055 * type.width;
        int c_ys = type.length * 1623952341;
        // Odd layouts are the quarter turns, where the footprint's axes trade places.
        if (1 == (layoutIndex & 1)) {
            c_xs = type.length * 1623952341;
            c_ys = 1487040055 * type.width;
        }
        /* Get our sprite size */
        int s_xs = component.getWidth();
        int s_ys = component.getHeight();
        /* Stretch the sprite over the loc's tiles */
        if (sprite.stretch) {
            // Without stretching, the sprite keeps its own pixel size and the footprint only
            // decides its vertical position.
            s_xs = c_xs * 4;
            s_ys = c_ys * 4;
        }
        // The vertical offset grows with the footprint length in layout terms: a loc one tile long
        // is drawn at y itself.
        if (0 != 2556125 * sprite.tint)
            component.drawTinted(x, y - 4 * (c_ys - 1), s_xs, s_ys, 0, -16777216 | 2556125 * sprite.tint, 1);
        else
            component.drawScaled(x, y - 4 * (c_ys - 1), s_xs, s_ys);
    }

    /**
     * Same loaded test as isLocLoaded: true without a map scene or without a scene sprite, and
     * otherwise the sprite's own isLoaded.
     */
    static boolean isLocLoadedB(Loc loc) {
        LocDefinition type = client.world.getLocTypes(721905473).get(loc.getId((byte) -68), (byte) -93);
        /* Without a map scene there is nothing to load */
        if (-1 == type.mapSceneId * 1903848849)
            return true;
        MapScene sprite = WideIntCounter.sharedTable.lookup(type.mapSceneId * 1903848849, 1286820300);
        if (sprite.spriteId * 1584087437 == -1)
            return true;
        return sprite.isLoaded(-2115272280);
    }

    /**
     * Triggers a minimap rebuild through MinimapBuilder.build when the local player's plane no
     * longer matches currentPlane and a scene exists; Globals.localPlayer must be set.
     */
    static void updateFocusTargetB(GraphicsContext graphics) {
        /* If we're already on the correct plane then */
        if (Globals.localPlayer.plane == currentPlane * 440801259)
            return;
        /* If we don't have a scene then */
        if (client.world.getScene(270667677) == null)
            return;
        /* Rebuild the minimap for the player's plane */
        Clock.update((byte) -25);
        // If the build fails, currentPlane is left as it was, so the mismatch persists and the
        // next call retries.
        if (MinimapBuilder.build(graphics, Globals.localPlayer.plane, 413600292))
            currentPlane = -9873213 * Globals.localPlayer.plane;
    }

    /**
     * Draws the minimap into component at screen position (x, y) for one frame. A category-5
     * component draws through a clip mask whose target receives masked drawing, while other
     * components draw straight to the screen. The image, icons and markers are drawn only when
     * cameraMode allows it and an image exists; otherwise a masked component's target is cleared.
     */
    static void drawWorldFrame(GraphicsContext graphics, Component component, int x, int y) {
        /* If there is no local player then */
        if (null == Globals.localPlayer)
            return;
        /* Setup the clip bounds, either screen or target */
        graphics.flush();
        // registries stays null for unmasked components. Only drawHitMarkers receives the mask
        // itself; the other marker drawers get its target.
        Registries registries = null;
        Target modelRenderTarget = null;
        if (5 == component.category * -1959794305) {
            registries = component.getClipMask(graphics, 1789005295);
            // A masked component whose mask is not available yet draws nothing this frame.
            if (registries == null)
                return;
            modelRenderTarget = registries.target;
            // The mask must match the component's size exactly; any mismatch throws
            // IllegalStateException with an empty message.
            if (component.width * 1081406103 != 1304799821 * registries.width || 522535699 * registries.height != component.height * 456184243)
                throw new IllegalStateException("");
        }
        // The clip covers the component rectangle from (x, y) to (x + width, y + height) before
        // anything is drawn.
        graphics.setClip(x, y, x + 1081406103 * component.width, y + 456184243 * component.height);
        /* If we're in a mode to render the map and we have an image then */
        if (702380363 * cameraMode != 2 && 5 != cameraMode * 702380363 && null != Minimap.image) {
            /* Set the render viewport */
            graphics.getClip(viewport);
            graphics.resetDrawState();
            // The scene base turns the absolute coordinates of elements and markers into scene
            // tiles.
            InterfaceUpdater base = client.world.getBase(1483129142);
            int anchorX = 0;
            int anchorY = 0;
            int viewAngle = 0;
            int viewZoom = 0;
            // Camera type 4 centres on the camera target with a fixed zoom of 4096 and no yaw
            // offset. Every other type centres on the local player and applies the zoom term and
            // the yaw offset.
            if (CameraSettings.cameraType * -1264898611 == 4) {
                anchorX = -325186675 * client.cameraTargetX;
                anchorY = -544323587 * client.cameraTargetY;
                // The image angle is the negated camera yaw, wrapped into 0..16383.
                viewAngle = -client.cameraYaw & 0x3fff;
                viewZoom = 4096;
            } else {
                /* Get the player's position */
                Bounds entityPos = Globals.localPlayer.getTransform().position;
                anchorX = (int) entityPos.x;
                anchorY = (int) entityPos.z;
                if (5 == -1264898611 * CameraSettings.cameraType)
                    viewAngle = (((int) -(WorldCamera.instance.getYaw((byte) 51) * 2607.5945876176133)) + 648025595 * client.cameraYawOffset) & 0x3fff;
                else
                    viewAngle = (648025595 * client.cameraYawOffset + (-client.cameraYaw)) & 0x3fff;
                // The zoom term is subtracted from 4096, so a term of 0 gives the same 4096 as
                // camera type 4.
                viewZoom = 4096 - 493237712 * client.minimapZoom;
            }
            // The anchor divided by 128 shares the pixel space of the icons, which sit at 4 pixels
            // per tile. Adding the 48-pixel border gives the image column under the component
            // centre.
            int offsetX = (anchorX / 128) + MAP_BORDER;
            // Image rows are flipped, so the row is counted from the bottom: with 104 tiles and
            // anchorY / 128 = 208 the row is 416 + 48 - 208 = 256.
            int offsetY = (client.world.getSizeY(-2071668599) * 4 + MAP_BORDER) - (anchorY / 128);
            // MinimapWalk.place gets the same centre, offsets, zoom and shifted angle as the image
            // draw below.
            MinimapWalk.place(component, x + component.width * 1081406103 / 2.0F, y + 456184243 * component.height / 2.0F, offsetX, offsetY, viewZoom, viewAngle << 2);
            /* Draw the rotated minimap image */
            if (null != modelRenderTarget)
                Minimap.image.drawRotatedMasked(x + component.width * 1081406103 / 2.0F, y + 456184243 * component.height / 2.0F, offsetX, offsetY, viewZoom, viewAngle << 2, modelRenderTarget, x, y);
            else
                Minimap.image.drawRotated(x + 1081406103 * component.width / 2.0F, y + 456184243 * component.height / 2.0F, offsetX, offsetY, viewZoom, viewAngle << 2, 1, -1, 1);
            /* Draw the queued map elements */
            MapElementList icons = client.world.getMapElements(1654967304);
            // Map elements are walked in registry order; each IndexNode holds an index into the
            // element list's parallel coordinate and id arrays.
            IndexNode icon = (IndexNode) entryRegistry.first(1760282934);
            while (icon != null) {
                /* Get our rendering coordinates */
                int index = icon.index * 1255006649;
                // Same bit layout as in buildMinimap: x from bits 14..27 and y from bits 0..13,
                // then made scene-relative.
                int iconX = ((icons.coordinates[index] >> 14) & 0x3fff) - 1782707565 * base.tileX;
                int iconY = ((icons.coordinates[index]) & 0x3fff) - 195346945 * base.tileY;
                // The +2 puts the icon in the middle of its 4-pixel tile cell, and the anchor is
                // subtracted: iconX 25 with anchorX / 128 at 90 gives 100 + 2 - 90 = 12 pixels
                // right of the centre.
                MapIconDrawer.draw(graphics, modelRenderTarget, component, x, y, iconX * 4 + 2 - (anchorX / 128), iconY * 4 + 2 - (anchorY / 128), icons.elementIds[index], (byte) 56);
                icon = (IndexNode) entryRegistry.next(1691546391);
            }
            /* Draw the queued map functions */
            for (int index = 0; index < queueCount * 1212822159; index++) {
                // Map functions use the same placement of 4 pixels per tile plus 2, offset from
                // the anchor.
                int queuedX = 4 * queueX[index] + 2 - (anchorX / 128);
                int queuedY = 4 * queueY[index] + 2 - (anchorY / 128);
                LocDefinition def = client.world.getLocTypes(721905473).get(queueId[index], (byte) -94);
                if (null != def.transformIds) {
                    // Types with transforms are resolved against the current variable values every
                    // frame, so the icon follows the loc's present state. A null result, or a
                    // variant without an icon, is skipped.
                    def = def.transform(ClientConfig.varValues, ClientConfig.varDefs, 216016420);
                    if (def == null || -1 == def.mapIconId * -1834984847)
                        continue;
                }
                // aikDraw passes its arguments straight to MapIconDrawer.draw.
                aikDraw(graphics, modelRenderTarget, component, x, y, queuedX, queuedY, def.mapIconId * (-1834984847), (byte) 110);
            }
            /* Draw the map markers on the current plane */
            for (MapMarker state = (MapMarker) client.mapMarkers.first(1087101832); state != null; state = (MapMarker) client.mapMarkers.next((byte) 69)) {
                // A marker keeps plane, x and y in one long, and only those on currentPlane's
                // plane are shown. Here x sits in the low 14 bits with y above it, the reverse of
                // map-element coordinates.
                if ((int) (7270181650415791801L * state.packedPosition >> 28 & 3L) == 440801259 * currentPlane) {
                    int mapX = (int) (state.packedPosition * 7270181650415791801L & 0x3fffL);
                    int mapY = (int) (state.packedPosition * 7270181650415791801L >> 14 & 0x3fffL);
                    // Made scene-relative with the same base as the map elements.
                    mapX -= 1782707565 * base.tileX;
                    mapY -= base.tileY * 195346945;
                    // Markers use dot sprite 0, placed like icons at 4 pixels per tile plus 2.
                    MinimapDotDrawer.draw(component, modelRenderTarget, x, y, 2 + 4 * mapX - (anchorX / 128), 2 + 4 * mapY - (anchorY / 128), MinimapDots.sprites[0], -167660010);
                }
            }
            // Drawing order puts npcs, then players, then hint arrows over the icons, with the
            // flag and the player's dot last and on top.
            drawAllyMarkers(graphics, anchorX, anchorY, component, modelRenderTarget, x, y);
            drawPlayerIcons(anchorX, anchorY, component, modelRenderTarget, x, y);
            drawHitMarkers(anchorX, anchorY, component, registries, x, y);
            // Camera type 4 shows neither the flag nor the player's dot. The flag is shifted by
            // (size - 1) * 2 on both axes, so for a player of size 2 it moves 2 pixels further,
            // toward the middle of the footprint.
            if (-1264898611 * CameraSettings.cameraType != 4) {
                /* Draw the destination flag if one is set */
                if (-1 != cameraX * 1098810923)
                    MinimapDotDrawer.draw(component, modelRenderTarget, x, y, 2 + (cameraX * 100276396) - (anchorX / 128) + ((Globals.localPlayer.getSize((byte) 1)) - 1) * 2, 2 + (cameraY * -41636356) - (anchorY / 128) + ((Globals.localPlayer.getSize((byte) 1)) - 1) * 2, DestinationFlag.sprites[cameraSmoothing ? 1 : 0], -667458414);
                /* Draw the player's dot at the center of the map */
                if (!Globals.localPlayer.hidden)
                    graphics.fillRect(x + component.width * 1081406103 / 2 - 1, y + component.height * 456184243 / 2 - 1, 3, 3, -1, -1072327860);
            }
            /* Reset the clip coordinates */
            graphics.setClip(viewport[0], viewport[1], viewport[2], viewport[3]);
        } else /* Otherwise clear the target */ {
            // Without a masked target there is nothing to clear, so an unmasked component is left
            // as it is.
            if (null == modelRenderTarget)
                return;
            // A masked component's target is cleared, so the previous frame's map does not remain
            // when drawing is off or no image exists.
            graphics.clearTarget(-16777216, modelRenderTarget, x, y);
        }
    }

    /**
     * Forwards every argument unchanged to MapIconDrawer.draw.
     */
    private static void aikDraw(GraphicsContext graphics, Target target, Component component, int x, int y, int dx, int dy, int iconId, byte flag) {
        MapIconDrawer.draw(graphics, target, component, x, y, dx, dy, iconId, flag);
    }

    /**
     * Draws one frame of the minimap into component at (x, y): the rotated image, map elements,
     * queued map functions, map markers, npc and player dots, hint arrows, the destination flag
     * and the player's dot. Unlike drawWorldFrame, it does not call MinimapWalk.place.
     */
    static void drawWorldFrameB(GraphicsContext graphics, Component component, int x, int y) {
        /* If there is no local player then */
        if (null == Globals.localPlayer)
            return;
        /* Setup the clip bounds, either screen or target */
        graphics.flush();
        Registries registries = null;
        Target modelRenderTarget = null;
        // A masked component returns early when its mask is missing and throws when the mask's
        // size differs from its own.
        if (5 == component.category * -1959794305) {
            registries = component.getClipMask(graphics, 984111459);
            if (registries == null)
                return;
            modelRenderTarget = registries.target;
            if (component.width * 1081406103 != 1304799821 * registries.width || 522535699 * registries.height != component.height * 456184243)
                throw new IllegalStateException("");
        }
        // The clip is set before the mode check, so the clearing branch also runs with the
        // component rectangle as clip.
        graphics.setClip(x, y, x + 1081406103 * component.width, y + 456184243 * component.height);
        /* If we're in a mode to render the map and we have an image then */
        if (702380363 * cameraMode != 2 && 5 != cameraMode * 702380363 && null != Minimap.image) {
            /* Set the render viewport */
            graphics.getClip(viewport);
            graphics.resetDrawState();
            InterfaceUpdater base = client.world.getBase(1483129142);
            int anchorX = 0;
            int anchorY = 0;
            int viewAngle = 0;
            int viewZoom = 0;
            // With camera type 4 the anchor is the camera target at fixed zoom 4096; otherwise it
            // is the player's position, with the zoom term subtracted from 4096.
            if (CameraSettings.cameraType * -1264898611 == 4) {
                anchorX = -325186675 * client.cameraTargetX;
                anchorY = -544323587 * client.cameraTargetY;
                viewAngle = -client.cameraYaw & 0x3fff;
                viewZoom = 4096;
            } else {
                /* Get the player's position */
                Bounds entityPos = Globals.localPlayer.getTransform().position;
                anchorX = (int) entityPos.x;
                anchorY = (int) entityPos.z;
                if (5 == -1264898611 * CameraSettings.cameraType)
                    viewAngle = (((int) -(WorldCamera.instance.getYaw((byte) 52) * 2607.5945876176133)) + 648025595 * client.cameraYawOffset) & 0x3fff;
                else
                    viewAngle = (648025595 * client.cameraYawOffset + (-client.cameraYaw)) & 0x3fff;
                viewZoom = 4096 - 493237712 * client.minimapZoom;
            }
            // Worked offset: anchorX / 128 at 150 gives image column 198 under the centre.
            int offsetX = (anchorX / 128) + MAP_BORDER;
            // Rows count from the bottom of the flipped image, so a larger anchorY gives a smaller
            // row.
            int offsetY = (client.world.getSizeY(-1604113980) * 4 + MAP_BORDER) - (anchorY / 128);
            /* Draw the rotated minimap image */
            if (null != modelRenderTarget)
                Minimap.image.drawRotatedMasked(x + component.width * 1081406103 / 2.0F, y + 456184243 * component.height / 2.0F, offsetX, offsetY, viewZoom, viewAngle << 2, modelRenderTarget, x, y);
            else
                Minimap.image.drawRotated(x + 1081406103 * component.width / 2.0F, y + 456184243 * component.height / 2.0F, offsetX, offsetY, viewZoom, viewAngle << 2, 1, -1, 1);
            /* Draw the queued map elements */
            MapElementList icons = client.world.getMapElements(1654902143);
            // Elements come from entryRegistry as filled by the last build, so they match the
            // image currently shown.
            IndexNode icon = (IndexNode) entryRegistry.first(-421323578);
            while (icon != null) {
                /* Get our rendering coordinates */
                int index = icon.index * 1255006649;
                int iconX = ((icons.coordinates[index] >> 14) & 0x3fff) - 1782707565 * base.tileX;
                int iconY = ((icons.coordinates[index]) & 0x3fff) - 195346945 * base.tileY;
                // An element's pixel offset is 4 * tile + 2 minus anchor / 128 on each axis.
                MapIconDrawer.draw(graphics, modelRenderTarget, component, x, y, iconX * 4 + 2 - (anchorX / 128), iconY * 4 + 2 - (anchorY / 128), icons.elementIds[index], (byte) 103);
                icon = (IndexNode) entryRegistry.next(1029370575);
            }
            /* Draw the queued map functions */
            for (int index = 0; index < queueCount * 1212822159; index++) {
                int queuedX = 4 * queueX[index] + 2 - (anchorX / 128);
                int queuedY = 4 * queueY[index] + 2 - (anchorY / 128);
                // The stored base type id is looked up again each frame.
                LocDefinition def = client.world.getLocTypes(721905473).get(queueId[index], (byte) -24);
                if (null != def.transformIds) {
                    // A transform returning null, or a variant with icon -1, skips this entry.
                    def = def.transform(ClientConfig.varValues, ClientConfig.varDefs, -1817987387);
                    if (def == null || -1 == def.mapIconId * -1834984847)
                        continue;
                }
                MapIconDrawer.draw(graphics, modelRenderTarget, component, x, y, queuedX, queuedY, def.mapIconId * (-1834984847), (byte) 57);
            }
            /* Draw the map markers on the current plane */
            for (MapMarker state = (MapMarker) client.mapMarkers.first(1087101832); state != null; state = (MapMarker) client.mapMarkers.next((byte) 70)) {
                // Only markers whose plane bits match currentPlane's plane are drawn.
                if ((int) (7270181650415791801L * state.packedPosition >> 28 & 3L) == 440801259 * currentPlane) {
                    int mapX = (int) (state.packedPosition * 7270181650415791801L & 0x3fffL);
                    int mapY = (int) (state.packedPosition * 7270181650415791801L >> 14 & 0x3fffL);
                    mapX -= 1782707565 * base.tileX;
                    mapY -= base.tileY * 195346945;
                    MinimapDotDrawer.draw(component, modelRenderTarget, x, y, 2 + 4 * mapX - (anchorX / 128), 2 + 4 * mapY - (anchorY / 128), MinimapDots.sprites[0], -848753640);
                }
            }
            // npc dots and icons, then player dots, then hint arrows, all relative to the same
            // anchor.
            drawAllyMarkers(graphics, anchorX, anchorY, component, modelRenderTarget, x, y);
            drawPlayerIcons(anchorX, anchorY, component, modelRenderTarget, x, y);
            drawHitMarkers(anchorX, anchorY, component, registries, x, y);
            // The flag and the player's dot are skipped for camera type 4.
            if (-1264898611 * CameraSettings.cameraType != 4) {
                /* Draw the destination flag if one is set */
                if (-1 != cameraX * 1098810923)
                    MinimapDotDrawer.draw(component, modelRenderTarget, x, y, 2 + (cameraX * 100276396) - (anchorX / 128) + ((Globals.localPlayer.getSize((byte) 1)) - 1) * 2, 2 + (cameraY * -41636356) - (anchorY / 128) + ((Globals.localPlayer.getSize((byte) 1)) - 1) * 2, DestinationFlag.sprites[cameraSmoothing ? 1 : 0], 1202866153);
                /* Draw the player's dot at the center of the map */
                if (!Globals.localPlayer.hidden)
                    graphics.fillRect(x + component.width * 1081406103 / 2 - 1, y + component.height * 456184243 / 2 - 1, 3, 3, -1, 1018822512);
            }
            /* Reset the clip coordinates */
            graphics.setClip(viewport[0], viewport[1], viewport[2], viewport[3]);
        } else /* Otherwise clear the target */ {
            // When drawing is off, a plain component is left as it is and a masked one has its
            // target cleared.
            if (null == modelRenderTarget)
                return;
            graphics.clearTarget(-16777216, modelRenderTarget, x, y);
        }
    }

    /**
     * Renders the minimap frame for component at (x, y): the image rotated about the anchor, then
     * elements, map functions, markers, entity dots, hint arrows, the flag and the player's dot,
     * with the clip restored at the end. MinimapWalk.place is not called here.
     */
    static void drawWorldFrameC(GraphicsContext graphics, Component component, int x, int y) {
        /* If there is no local player then */
        if (null == Globals.localPlayer)
            return;
        /* Setup the clip bounds, either screen or target */
        graphics.flush();
        Registries registries = null;
        Target modelRenderTarget = null;
        // Category 5 means a masked component; its mask must exist and match the component's size
        // exactly.
        if (5 == component.category * -1959794305) {
            registries = component.getClipMask(graphics, 1521523406);
            if (registries == null)
                return;
            modelRenderTarget = registries.target;
            if (component.width * 1081406103 != 1304799821 * registries.width || 522535699 * registries.height != component.height * 456184243)
                throw new IllegalStateException("");
        }
        // Everything below is clipped to the component's rectangle.
        graphics.setClip(x, y, x + 1081406103 * component.width, y + 456184243 * component.height);
        /* If we're in a mode to render the map and we have an image then */
        if (702380363 * cameraMode != 2 && 5 != cameraMode * 702380363 && null != Minimap.image) {
            /* Set the render viewport */
            graphics.getClip(viewport);
            graphics.resetDrawState();
            InterfaceUpdater base = client.world.getBase(1483129142);
            int anchorX = 0;
            int anchorY = 0;
            int viewAngle = 0;
            int viewZoom = 0;
            // Camera type 4 follows the camera target rather than the player.
            if (CameraSettings.cameraType * -1264898611 == 4) {
                anchorX = -325186675 * client.cameraTargetX;
                anchorY = -544323587 * client.cameraTargetY;
                viewAngle = -client.cameraYaw & 0x3fff;
                viewZoom = 4096;
            } else {
                /* Get the player's position */
                Bounds entityPos = Globals.localPlayer.getTransform().position;
                anchorX = (int) entityPos.x;
                anchorY = (int) entityPos.z;
                if (5 == -1264898611 * CameraSettings.cameraType)
                    viewAngle = (((int) -(WorldCamera.instance.getYaw((byte) 4) * 2607.5945876176133)) + 648025595 * client.cameraYawOffset) & 0x3fff;
                else
                    viewAngle = (648025595 * client.cameraYawOffset + (-client.cameraYaw)) & 0x3fff;
                // A zoom term of 1000 would give 4096 - 1000 = 3096 as the zoom passed on.
                viewZoom = 4096 - 493237712 * client.minimapZoom;
            }
            int offsetX = (anchorX / 128) + MAP_BORDER;
            // The image row is 4 * sizeY + 48 minus the anchor's pixel row, because the image is
            // flipped.
            int offsetY = (client.world.getSizeY(-2012224033) * 4 + MAP_BORDER) - (anchorY / 128);
            /* Draw the rotated minimap image */
            if (null != modelRenderTarget)
                Minimap.image.drawRotatedMasked(x + component.width * 1081406103 / 2.0F, y + 456184243 * component.height / 2.0F, offsetX, offsetY, viewZoom, viewAngle << 2, modelRenderTarget, x, y);
            else
                Minimap.image.drawRotated(x + 1081406103 * component.width / 2.0F, y + 456184243 * component.height / 2.0F, offsetX, offsetY, viewZoom, viewAngle << 2, 1, -1, 1);
            /* Draw the queued map elements */
            MapElementList icons = client.world.getMapElements(1885645753);
            // Walks the elements queued by the last build.
            IndexNode icon = (IndexNode) entryRegistry.first(1046447804);
            while (icon != null) {
                /* Get our rendering coordinates */
                int index = icon.index * 1255006649;
                int iconX = ((icons.coordinates[index] >> 14) & 0x3fff) - 1782707565 * base.tileX;
                int iconY = ((icons.coordinates[index]) & 0x3fff) - 195346945 * base.tileY;
                // The element's tile is placed at 4 * tile + 2, measured from the anchor's pixel.
                MapIconDrawer.draw(graphics, modelRenderTarget, component, x, y, iconX * 4 + 2 - (anchorX / 128), iconY * 4 + 2 - (anchorY / 128), icons.elementIds[index], (byte) 99);
                icon = (IndexNode) entryRegistry.next(1585218737);
            }
            /* Draw the queued map functions */
            for (int index = 0; index < queueCount * 1212822159; index++) {
                int queuedX = 4 * queueX[index] + 2 - (anchorX / 128);
                int queuedY = 4 * queueY[index] + 2 - (anchorY / 128);
                // Base type ids are resolved through transforms at draw time.
                LocDefinition def = client.world.getLocTypes(721905473).get(queueId[index], (byte) -88);
                if (null != def.transformIds) {
                    // The current variable values decide the variant; a null variant or one
                    // without an icon is skipped.
                    def = def.transform(ClientConfig.varValues, ClientConfig.varDefs, -367076098);
                    if (def == null || -1 == def.mapIconId * -1834984847)
                        continue;
                }
                MapIconDrawer.draw(graphics, modelRenderTarget, component, x, y, queuedX, queuedY, def.mapIconId * (-1834984847), (byte) 121);
            }
            /* Draw the map markers on the current plane */
            for (MapMarker state = (MapMarker) client.mapMarkers.first(1087101832); state != null; state = (MapMarker) client.mapMarkers.next((byte) 13)) {
                // Markers on other planes are skipped.
                if ((int) (7270181650415791801L * state.packedPosition >> 28 & 3L) == 440801259 * currentPlane) {
                    int mapX = (int) (state.packedPosition * 7270181650415791801L & 0x3fffL);
                    int mapY = (int) (state.packedPosition * 7270181650415791801L >> 14 & 0x3fffL);
                    mapX -= 1782707565 * base.tileX;
                    mapY -= base.tileY * 195346945;
                    MinimapDotDrawer.draw(component, modelRenderTarget, x, y, 2 + 4 * mapX - (anchorX / 128), 2 + 4 * mapY - (anchorY / 128), MinimapDots.sprites[0], 939601652);
                }
            }
            // The marker drawers share the same anchor and component corner.
            drawAllyMarkers(graphics, anchorX, anchorY, component, modelRenderTarget, x, y);
            drawPlayerIcons(anchorX, anchorY, component, modelRenderTarget, x, y);
            drawHitMarkers(anchorX, anchorY, component, registries, x, y);
            // Camera type 4 leaves out the destination flag and the player's dot.
            if (-1264898611 * CameraSettings.cameraType != 4) {
                /* Draw the destination flag if one is set */
                if (-1 != cameraX * 1098810923)
                    MinimapDotDrawer.draw(component, modelRenderTarget, x, y, 2 + (cameraX * 100276396) - (anchorX / 128) + ((Globals.localPlayer.getSize((byte) 1)) - 1) * 2, 2 + (cameraY * -41636356) - (anchorY / 128) + ((Globals.localPlayer.getSize((byte) 1)) - 1) * 2, DestinationFlag.sprites[cameraSmoothing ? 1 : 0], -224780227);
                /* Draw the player's dot at the center of the map */
                if (!Globals.localPlayer.hidden)
                    graphics.fillRect(x + component.width * 1081406103 / 2 - 1, y + component.height * 456184243 / 2 - 1, 3, 3, -1, 1503565940);
            }
            /* Reset the clip coordinates */
            graphics.setClip(viewport[0], viewport[1], viewport[2], viewport[3]);
        } else /* Otherwise clear the target */ {
            // Only a masked target is cleared when the map is not drawn.
            if (null == modelRenderTarget)
                return;
            graphics.clearTarget(-16777216, modelRenderTarget, x, y);
        }
    }

    /**
     * Draws an icon or dot for each active npc on the local player's plane. x and y are the anchor
     * in world units and sx, sy the component's screen corner; npcs are found in the npc table
     * through client.npcIndices.
     */
    static void drawAllyMarkers(GraphicsContext graphics, int x, int y, Component component, Target target, int sx, int sy) {
        /* Draw a marker for every npc on our plane */
        for (int index = 0; index < client.npcCount * 988537103; index++) {
            // An index with no table entry is skipped.
            CacheNode entry = (CacheNode) (client.npcTable.findNode(client.npcIndices[index]));
            if (null != entry) {
                Npc npc = (Npc) (entry.value);
                if (npc.isActive(13583044) && npc.plane == Globals.localPlayer.plane) {
                    /* Get the npc definition, transformed if needed. If it's to be drawn then */
                    EntityConfig npcType = npc.definition;
                    // A definition with transforms is resolved to its current variant, and a null
                    // result hides the npc.
                    if (npcType != null && null != npcType.transforms)
                        npcType = npcType.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -364542201);
                    // Only definitions marked both visible and minimap-visible are drawn.
                    if (npcType != null && npcType.visible && npcType.minimapVisible) {
                        Bounds bounds = npc.getTransform().position;
                        // Offsets are whole tiles from the anchor tile, each coordinate truncated
                        // separately before subtracting.
                        int offX = (int) bounds.x / 128 - x / 128;
                        int offY = (int) bounds.z / 128 - y / 128;
                        // A definition with a map icon shows that icon; otherwise dot sprite 1 is
                        // used.
                        if (-1 != npcType.mapIconId * -567539873)
                            MapIconDrawer.draw(graphics, target, component, sx, sy, offX, offY, -567539873 * npcType.mapIconId, (byte) 95);
                        else
                            MinimapDotDrawer.draw(component, target, sx, sy, offX, offY, MinimapDots.sprites[1], -697906892);
                    }
                }
            }
        }
    }

    /**
     * For each active npc on the local player's plane whose resolved definition is visible and
     * minimap-visible, draws its map icon, or dot sprite 1 without one, at its tile offset from
     * the anchor.
     */
    static void drawPlayerMarkers(GraphicsContext graphics, int x, int y, Component component, Target target, int sx, int sy) {
        /* Draw a marker for every npc on our plane */
        for (int index = 0; index < client.npcCount * 988537103; index++) {
            CacheNode entry = (CacheNode) (client.npcTable.findNode(client.npcIndices[index]));
            if (null != entry) {
                Npc npc = (Npc) (entry.value);
                // isActive and the plane test run before any definition work.
                if (npc.isActive(-1265670727) && npc.plane == Globals.localPlayer.plane) {
                    /* Get the npc definition, transformed if needed. If it's to be drawn then */
                    EntityConfig npcType = npc.definition;
                    if (npcType != null && null != npcType.transforms)
                        npcType = npcType.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, 587161288);
                    if (npcType != null && npcType.visible && npcType.minimapVisible) {
                        Bounds bounds = npc.getTransform().position;
                        int offX = (int) bounds.x / 128 - x / 128;
                        int offY = (int) bounds.z / 128 - y / 128;
                        if (-1 != npcType.mapIconId * -567539873)
                            MapIconDrawer.draw(graphics, target, component, sx, sy, offX, offY, -567539873 * npcType.mapIconId, (byte) 127);
                        else
                            MinimapDotDrawer.draw(component, target, sx, sy, offX, offY, MinimapDots.sprites[1], 1714679996);
                    }
                }
            }
        }
    }

    /**
     * Draws a dot for each other visible, active player on the local player's plane. The sprite
     * follows a fixed priority: a minimap-visible npc disguise, special dot style, team dot style
     * or a shared team, highlight, friend, clan member, and otherwise the plain dot.
     */
    static void drawPlayerIcons(int x, int y, Component component, Target target, int sx, int sy) {
        /* For all of our fellow players */
        int num = EntitySyncManager.activeCount * -2014134379;
        // The first num entries of active are player slots, each an index into client.players.
        int[] active = EntitySyncManager.activeIndices;
        for (int index = 0; index < num; index++) {
            /* Skip missing, inactive and hidden players, ourselves and players on other planes */
            PlayerEntity pe = client.players[active[index]];
            // Globals.localPlayer must be set, because its plane is read here.
            if (null != pe && pe.isActive(1116404269) && !pe.hidden && Globals.localPlayer != pe && pe.plane == Globals.localPlayer.plane) {
                Bounds bounds = pe.getTransform().position;
                int offX = (int) bounds.x / 128 - x / 128;
                int offY = (int) bounds.z / 128 - y / 128;
                /* Test if they're on our friend list with a nonzero world */
                boolean isFriend = false;
                // A friend entry counts only when its world value is non-zero; an entry whose
                // world is 0 leaves isFriend false.
                for (int friendIndex = 0; friendIndex < client.clanCount * -1023281093; friendIndex++) {
                    Friend entry = client.clanEntries[friendIndex];
                    // Names are compared with equals, so the match is exact and case-sensitive.
                    if (pe.name.equals(entry.name) && 0 != entry.world * -121593785) {
                        isFriend = true;
                        break;
                    }
                }
                /* Test if they're in our clan */
                boolean isClanMember = false;
                // The clan scan stops at the first name match.
                for (int memberIndex = 0; memberIndex < 1590901689 * Action.memberCount; memberIndex++) {
                    if (pe.name.equals(Friend.clanMembers[memberIndex].name)) {
                        isClanMember = true;
                        break;
                    }
                }
                /* Test if they're our team */
                boolean isTeam = false;
                // A team of 0 on either side means no team, so two players who both have team 0
                // are not counted as teammates.
                if (430022023 * Globals.localPlayer.team != 0 && 430022023 * pe.team != 0 && pe.team * 430022023 == 430022023 * Globals.localPlayer.team)
                    isTeam = true;
                // The first matching branch wins: a highlighted friend gets sprite 7, not 3, and a
                // teammate who is also a friend gets sprite 4. A disguise that is not
                // minimap-visible falls through to the other tests.
                if (-1 != -680289991 * pe.appearance.transformId && ProgressElement.npcDefinitions.get(-680289991 * pe.appearance.transformId, 1919596950).minimapVisible)
                    MinimapDotDrawer.draw(component, target, sx, sy, offX, offY, MinimapDots.sprites[1], -113711403);
                else if (pe.dotStyle == DotStyle.SPECIAL)
                    MinimapDotDrawer.draw(component, target, sx, sy, offX, offY, MinimapDots.sprites[6], -1263055302);
                else if (DotStyle.TEAM == pe.dotStyle)
                    MinimapDotDrawer.draw(component, target, sx, sy, offX, offY, MinimapDots.sprites[4], -1327780661);
                else if (isTeam)
                    MinimapDotDrawer.draw(component, target, sx, sy, offX, offY, MinimapDots.sprites[4], 1809083669);
                else if (pe.highlighted)
                    MinimapDotDrawer.draw(component, target, sx, sy, offX, offY, MinimapDots.sprites[7], 2100528270);
                else if (isFriend)
                    MinimapDotDrawer.draw(component, target, sx, sy, offX, offY, MinimapDots.sprites[3], 1679671500);
                else if (isClanMember)
                    MinimapDotDrawer.draw(component, target, sx, sy, offX, offY, MinimapDots.sprites[5], 940959303);
                else
                    MinimapDotDrawer.draw(component, target, sx, sy, offX, offY, MinimapDots.sprites[2], -637392961);
            }
        }
    }

    /**
     * Places actor's model for the model-placing script op (ArchiveCache.renderObject): at the world
     * position (x, y, z) relative to the scene base (baseX, baseY), turned by rotation. enabled and
     * mode, the light intensity and the tile flags are what the op hands on; placing the actor does
     * not need them.
     */
    static void placeModel(Actor actor, Bounds position, Matrix4 rotation, boolean enabled, int mode, int intensity,
            byte[][][] flags, int baseX, int baseY, int dummy) {
        // Only x and z are made relative to the scene base; y is passed as it is. The float
        // coordinates are truncated before the subtraction, so x 3200.7 with baseX 3072 gives 128.
        actor.setPosition((int) position.x - baseX, position.y, (int) position.z - baseY);
        actor.setOrientation(rotation);
    }

    /**
     * Construction always fails: the Error thrown inside is not a RuntimeException, so the catch
     * never runs and the Error reaches the caller. Every other member is static.
     */
    SceneRenderer() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("av.<init>(").append(')').toString());
        }
    }

    /**
     * Draws the map-scene sprite of def at cell (x, y) for the given orientation; a scene with
     * sprite id -1, or an unavailable sprite, draws nothing. target here is the graphics context
     * the sprite is fetched with.
     */
    static void drawObjSprite(GraphicsContext target, LocDefinition def, int direction, int x, int y) {
        /* Try get the map scene of this loc */
        MapScene sprite = WideIntCounter.sharedTable.lookup(1903848849 * def.mapSceneId, -909187756);
        if (sprite.spriteId * 1584087437 == -1)
            return;
        /* If the map scene is rotatable then */
        int layoutIndex = 0;
        // Orientation 2 with a rotation of 3 gives layout (2 + 3) & 3 = 1.
        if (def.mapSceneRotates)
            layoutIndex = direction + def.mapSceneRotation * 988107571 & 3;
        /* Get the sprite we're to render for this layout */
        WidgetComponent component = sprite.getSprite(target, layoutIndex, def.mirrored, -2023399685);
        if (component == null)
            return;
        /* Get our dimensions, swapping them around if our index is odd */
        int c_xs = 1487040055 * def.width;
        int c_ys = def.length * 1623952341;
        // Layout 1 or 3 swaps the footprint, so a loc 3 wide and 1 long becomes 1 by 3.
        if (1 == (layoutIndex & 1)) {
            c_xs = def.length * 1623952341;
            c_ys = 1487040055 * def.width;
        }
        /* Get our sprite size */
        int s_xs = component.getWidth();
        int s_ys = component.getHeight();
        /* Stretch the sprite over the loc's tiles */
        if (sprite.stretch) {
            // A stretched scene covers exactly 4 pixels per footprint tile.
            s_xs = c_xs * 4;
            s_ys = c_ys * 4;
        }
        // The sprite is raised 4 pixels per extra row so that its bottom row sits at y; a non-zero
        // tint selects the tinted draw.
        if (0 != 2556125 * sprite.tint)
            component.drawTinted(x, y - 4 * (c_ys - 1), s_xs, s_ys, 0, -16777216 | 2556125 * sprite.tint, 1);
        else
            component.drawScaled(x, y - 4 * (c_ys - 1), s_xs, s_ys);
    }

    /**
     * Draws the blinking hint arrows for npc, position and player targets through
     * Tile.drawHintArrow. Each arrow is placed at its tile offset from the anchor (x, y), inside
     * the component whose corner is (sx, sy).
     */
    static void drawHitMarkersAlt(int x, int y, Component component, Registries registries, int sx, int sy) {
        CollisionResolver[] arrows = client.hintArrows;
        for (int index = 0; index < arrows.length; index++) {
            CollisionResolver arrow = arrows[index];
            // A null slot or type 0 is inactive. Of every 20 cycles, the ten with cycle % 20 from
            // 0 to 9 show the arrows and the other ten hide them.
            if (null != arrow && 0 != arrow.type * -1108051309 && client.cycle % 20 < 10) {
                /* Arrow pointing at an npc */
                if (1 == arrow.type * -1108051309) {
                    /* Get the npc by id and if it's valid then */
                    CacheNode entry = (CacheNode) (client.npcTable.get(arrow.targetIndex * 1930381581));
                    // Npc arrows look the npc up by index; a missing npc draws nothing.
                    if (null != entry) {
                        /* Draw the arrow on their world position */
                        Bounds bounds = ((Npc) (entry.value)).getTransform().position;
                        // Truncation happens per coordinate: an npc at x 6527 with the anchor at
                        // 6399 gives 50 - 49 = 1 tile.
                        Tile.drawHintArrow(component, registries, sx, sy, (int) (bounds.x) / 128 - (x / 128), (int) (bounds.z) / 128 - (y / 128), 1674331701 * arrow.sprite, 360000L);
                    }
                }
                /* Arrow pointing at a world position */
                if (arrow.type * -1108051309 == 2) {
                    /* Draw the arrow on its world position */
                    int offX = -(x / 128) + (arrow.offsetX * 1096453329 / 128);
                    int offY = -(y / 128) + (177199567 * arrow.offsetY / 128);
                    // The shift is done in int arithmetic and only the squaring in long.
                    long dist = -1209262305 * arrow.range << 7;
                    Tile.drawHintArrow(component, registries, sx, sy, offX, offY, arrow.sprite * 1674331701, dist * dist);
                }
                /* Arrow pointing at a player */
                if (arrow.type * -1108051309 == 10 && 1930381581 * arrow.targetIndex >= 0 && arrow.targetIndex * 1930381581 < client.players.length) {
                    /* Get the player by id and if it's valid then */
                    PlayerEntity pe = client.players[1930381581 * arrow.targetIndex];
                    // The player index was range-checked in the condition above; an empty slot is
                    // skipped.
                    if (null != pe) {
                        /* Draw the arrow on their world position */
                        Bounds bounds = pe.getTransform().position;
                        // Player arrows use the fixed squared limit 360000, that is 600 squared.
                        Tile.drawHintArrow(component, registries, sx, sy, (int) (bounds.x) / 128 - (x / 128), (int) (bounds.z) / 128 - (y / 128), arrow.sprite * 1674331701, 360000L);
                    }
                }
            }
        }
    }

    /**
     * Draws a hint arrow for a target whose squared offset is within distSq. The arrow sprite
     * itself is drawn when it fits the mask or the component; otherwise an edge pointer rotated
     * toward the target is drawn.
     */
    static void drawEntityOverlayB(Component component, Registries registries, int x, int y, int dx, int dy, int spriteIndex, long distSq) {
        // Targets beyond the limit draw nothing at all, neither sprite nor pointer.
        if (dy * dy + dx * dx > distSq)
            return;
        int direction;
        if (5 == -1264898611 * CameraSettings.cameraType)
            direction = (int) (WorldCamera.instance.getYaw((byte) 32) * 2607.5945876176133) + 648025595 * client.cameraYawOffset & 0x3fff;
        else if (4 == -1264898611 * CameraSettings.cameraType)
            direction = client.cameraYaw & 0x3fff;
        else
            direction = client.cameraYaw + 648025595 * client.cameraYawOffset & 0x3fff;
        /* Rotate the offset by the minimap angle */
        int screenX = TrigTables.sine[direction];
        int screenY = TrigTables.cosine[direction];
        // The zoom shrink applies to every camera type except 4.
        if (CameraSettings.cameraType * -1264898611 != 4) {
            screenX = 256 * screenX / (256 + 1104569181 * client.minimapZoom);
            screenY = 256 * screenY / (256 + 1104569181 * client.minimapZoom);
        }
        // adjustX grows to the right and adjustY upward from the component centre.
        int adjustX = (dx * screenY + dy * screenX) >> 14;
        int adjustY = (dy * screenY - dx * screenX) >> 14;
        /* Test if the sprite is outside the view */
        WidgetComponent spr = ResultProvider.arrowSprites[spriteIndex];
        // The display size of the arrow sprite sets the box tested for fit.
        int cropX = spr.getDisplayWidth();
        int cropY = spr.getDisplayHeight();
        boolean shouldCenterHistory = false;
        // The box is centred on adjustX and sits above the point: minY is the centre minus adjustY
        // minus the full height.
        int minX = adjustX + (1081406103 * component.width / 2) - cropX / 2;
        int maxX = minX + cropX;
        int minY = 456184243 * component.height / 2 - adjustY - cropY;
        int maxY = minY + cropY;
        // Each of the four corners is tested against the mask; one miss is enough to switch to the
        // pointer.
        if (registries != null) {
            shouldCenterHistory = !registries.contains(minX, minY, (byte) -116) || !registries.contains(maxX, minY, (byte) 36) || !registries.contains(minX, maxY, (byte) -19) || !registries.contains(maxX, maxY, (byte) -61);
        } else /* Without a mask, test against the component bounds */ {
            // Without a mask the sprite may overhang the sides by half its width and the top by
            // its height, but not the bottom.
            int maxXLimit = cropX / 2;
            int maxYLimit = cropY;
            shouldCenterHistory = !(minY > -maxYLimit) || !(maxY < 456184243 * component.height) || !(minX > -maxXLimit) || !(maxX < 1081406103 * component.width + maxXLimit);
        }
        if (shouldCenterHistory) {
            /* Point an arrow from the centre towards the sprite, clamped to the component edge */
            double angle = Math.atan2(adjustX, adjustY);
            // Example: a target straight up (adjustX 0, adjustY 40) gives angle 0 and angleScale
            // 0, below any positive limit, so the top or bottom branch applies.
            double angleScale = Math.atan2(Math.abs(adjustX), Math.abs(adjustY));
            double angleLimit = Math.atan2(component.width * 1081406103 / 2, 456184243 * component.height / 2);
            double arcAngle = 0.0D;
            int radius;
            // In that example arcAngle is π/2 and radius is the half-height, 80 for a 160-high
            // component.
            if (angleScale < angleLimit) {
                arcAngle = Math.PI / 2 - angle;
                radius = 456184243 * component.height / 2;
            } else {
                arcAngle = angle;
                radius = 1081406103 * component.width / 2;
            }
            // length is 80 / sin(π/2) = 80; the negation and Math.abs keep it positive.
            double length = radius * Math.sin(Math.PI / 2) / Math.sin(arcAngle);
            length = -length;
            radius = Math.abs((int) length);
            // Angle 0 gives a rotation argument of 0, so the pointer is drawn unturned.
            EntryTable.typePool[spriteIndex].drawRotated(x + (1081406103 * component.width / 2.0F) + 0.0F, y + 456184243 * component.height / 2.0F - 0.0F, EntryTable.typePool[spriteIndex].getWidth() / 2.0F, radius, 4096, (int) (-angle / (Math.PI * 2) * 65535.0));
        } else if (null != registries)
            spr.drawMasked(minX + x, minY + y, registries.target, x, y);
        else
            spr.draw(x + minX, y + minY);
    }

    /**
     * Marks every other active, non-hidden player on the local player's plane with one dot. The
     * sprite index is chosen in this order: 1 for a minimap-visible npc disguise, 6 special, 4
     * team style or same team, 7 highlighted, 3 friend, 5 clan member, and 2 otherwise.
     */
    static void drawPlayerIconsB(int x, int y, Component component, Target target, int sx, int sy) {
        /* For all of our fellow players */
        int num = EntitySyncManager.activeCount * -2014134379;
        // Only the first num entries of activeIndices are read.
        int[] active = EntitySyncManager.activeIndices;
        for (int index = 0; index < num; index++) {
            /* Skip missing, inactive and hidden players, ourselves and players on other planes */
            PlayerEntity pe = client.players[active[index]];
            // The local player is excluded by reference comparison, so its own dot is drawn
            // separately by drawWorldFrame.
            if (null != pe && pe.isActive(1116404269) && !pe.hidden && Globals.localPlayer != pe && pe.plane == Globals.localPlayer.plane) {
                Bounds bounds = pe.getTransform().position;
                int offX = (int) bounds.x / 128 - x / 128;
                int offY = (int) bounds.z / 128 - y / 128;
                /* Test if they're on our friend list with a nonzero world */
                boolean isFriend = false;
                // The friend scan covers client.clanEntries up to the count read from clanCount.
                for (int friendIndex = 0; friendIndex < client.clanCount * -1023281093; friendIndex++) {
                    Friend entry = client.clanEntries[friendIndex];
                    // The friend flag needs both an exact name match and a non-zero world value.
                    if (pe.name.equals(entry.name) && 0 != entry.world * -121593785) {
                        isFriend = true;
                        break;
                    }
                }
                /* Test if they're in our clan */
                boolean isClanMember = false;
                // Clan membership is a plain name search through Friend.clanMembers.
                for (int memberIndex = 0; memberIndex < 1590901689 * Action.memberCount; memberIndex++) {
                    if (pe.name.equals(Friend.clanMembers[memberIndex].name)) {
                        isClanMember = true;
                        break;
                    }
                }
                /* Test if they're our team */
                boolean isTeam = false;
                // Equal non-zero teams make a teammate; team 0 never matches.
                if (430022023 * Globals.localPlayer.team != 0 && 430022023 * pe.team != 0 && pe.team * 430022023 == 430022023 * Globals.localPlayer.team)
                    isTeam = true;
                // A disguise with transformId -1, or one not visible on the minimap, falls through
                // to the style and relation tests.
                if (-1 != -680289991 * pe.appearance.transformId && ProgressElement.npcDefinitions.get(-680289991 * pe.appearance.transformId, 1519633076).minimapVisible)
                    MinimapDotDrawer.draw(component, target, sx, sy, offX, offY, MinimapDots.sprites[1], 491305079);
                else if (pe.dotStyle == DotStyle.SPECIAL)
                    MinimapDotDrawer.draw(component, target, sx, sy, offX, offY, MinimapDots.sprites[6], 805887604);
                else if (DotStyle.TEAM == pe.dotStyle)
                    MinimapDotDrawer.draw(component, target, sx, sy, offX, offY, MinimapDots.sprites[4], 1967585818);
                else if (isTeam)
                    MinimapDotDrawer.draw(component, target, sx, sy, offX, offY, MinimapDots.sprites[4], -772185234);
                else if (pe.highlighted)
                    MinimapDotDrawer.draw(component, target, sx, sy, offX, offY, MinimapDots.sprites[7], 490407700);
                else if (isFriend)
                    MinimapDotDrawer.draw(component, target, sx, sy, offX, offY, MinimapDots.sprites[3], -602413053);
                else if (isClanMember)
                    MinimapDotDrawer.draw(component, target, sx, sy, offX, offY, MinimapDots.sprites[5], 660898974);
                else
                    MinimapDotDrawer.draw(component, target, sx, sy, offX, offY, MinimapDots.sprites[2], 1430945038);
            }
        }
    }

    /**
     * Draws an arrow sprite at the rotated offset, or, when it would fall outside the mask or
     * component, a pointer from the centre reaching the edge in the target's direction. Offsets
     * with a squared length above distSq are ignored.
     */
    static void drawEntityOverlayC(Component component, Registries registries, int x, int y, int dx, int dy, int spriteIndex, long distSq) {
        // The check is on the unrotated offset, so rotation never changes which targets pass.
        if (dy * dy + dx * dx > distSq)
            return;
        int direction;
        if (5 == -1264898611 * CameraSettings.cameraType)
            direction = (int) (WorldCamera.instance.getYaw((byte) 61) * 2607.5945876176133) + 648025595 * client.cameraYawOffset & 0x3fff;
        else if (4 == -1264898611 * CameraSettings.cameraType)
            direction = client.cameraYaw & 0x3fff;
        else
            direction = client.cameraYaw + 648025595 * client.cameraYawOffset & 0x3fff;
        /* Rotate the offset by the minimap angle */
        int screenX = TrigTables.sine[direction];
        int screenY = TrigTables.cosine[direction];
        // Camera type 4 keeps the unzoomed rotation.
        if (CameraSettings.cameraType * -1264898611 != 4) {
            screenX = 256 * screenX / (256 + 1104569181 * client.minimapZoom);
            screenY = 256 * screenY / (256 + 1104569181 * client.minimapZoom);
        }
        // Fixed-point rotation: the products are divided by 16384 through the shift.
        int adjustX = (dx * screenY + dy * screenX) >> 14;
        int adjustY = (dy * screenY - dx * screenX) >> 14;
        /* Test if the sprite is outside the view */
        WidgetComponent spr = ResultProvider.arrowSprites[spriteIndex];
        int cropX = spr.getDisplayWidth();
        int cropY = spr.getDisplayHeight();
        boolean shouldCenterHistory = false;
        // Example: width 200, adjustX -30 and an 18-pixel sprite give minX = -30 + 100 - 9 = 61.
        int minX = adjustX + (1081406103 * component.width / 2) - cropX / 2;
        int maxX = minX + cropX;
        int minY = 456184243 * component.height / 2 - adjustY - cropY;
        int maxY = minY + cropY;
        // With a mask, all four corners of the box must lie inside it.
        if (registries != null) {
            shouldCenterHistory = !registries.contains(minX, minY, (byte) 67) || !registries.contains(maxX, minY, (byte) -16) || !registries.contains(minX, maxY, (byte) -59) || !registries.contains(maxX, maxY, (byte) -36);
        } else /* Without a mask, test against the component bounds */ {
            // Without a mask the limits are relative to the component: half the sprite width on
            // the sides and the full sprite height at the top.
            int maxXLimit = cropX / 2;
            int maxYLimit = cropY;
            shouldCenterHistory = !(minY > -maxYLimit) || !(maxY < 456184243 * component.height) || !(minX > -maxXLimit) || !(maxX < 1081406103 * component.width + maxXLimit);
        }
        if (shouldCenterHistory) {
            /* Point an arrow from the centre towards the sprite, clamped to the component edge */
            double angle = Math.atan2(adjustX, adjustY);
            // angleScale ignores signs, so every quadrant compares against the same corner angle.
            double angleScale = Math.atan2(Math.abs(adjustX), Math.abs(adjustY));
            double angleLimit = Math.atan2(component.width * 1081406103 / 2, 456184243 * component.height / 2);
            double arcAngle = 0.0D;
            int radius;
            // A direction closer to vertical than the corner leaves through the top or bottom;
            // otherwise it leaves through a side.
            if (angleScale < angleLimit) {
                arcAngle = Math.PI / 2 - angle;
                radius = 456184243 * component.height / 2;
            } else {
                arcAngle = angle;
                radius = 1081406103 * component.width / 2;
            }
            // The distance to the edge along the direction is the half-size divided by the sine of
            // arcAngle.
            double length = radius * Math.sin(Math.PI / 2) / Math.sin(arcAngle);
            length = -length;
            radius = Math.abs((int) length);
            // The rotation argument is the negated angle as a fraction of a full turn, times
            // 65535.
            EntryTable.typePool[spriteIndex].drawRotated(x + (1081406103 * component.width / 2.0F) + 0.0F, y + 456184243 * component.height / 2.0F - 0.0F, EntryTable.typePool[spriteIndex].getWidth() / 2.0F, radius, 4096, (int) (-angle / (Math.PI * 2) * 65535.0));
        } else if (null != registries)
            spr.drawMasked(minX + x, minY + y, registries.target, x, y);
        else
            spr.draw(x + minX, y + minY);
    }

    /**
     * Returns true when the loc's type needs no scene sprite, or its scene has none; otherwise it
     * returns whether that sprite is loaded.
     */
    static boolean isLocLoadedC(Loc loc) {
        LocDefinition type = client.world.getLocTypes(721905473).get(loc.getId((byte) -110), (byte) -4);
        /* Without a map scene there is nothing to load */
        if (-1 == type.mapSceneId * 1903848849)
            return true;
        // The scene table is consulted only for types that name a map scene.
        MapScene sprite = WideIntCounter.sharedTable.lookup(type.mapSceneId * 1903848849, 293435031);
        if (sprite.spriteId * 1584087437 == -1)
            return true;
        // The result comes straight from the scene's isLoaded.
        return sprite.isLoaded(-1320676102);
    }

    /**
     * Forwards to drawSpriteAtTileA with scale 100, a factor of 1.0, and with
     * TransformMode.ABSOLUTE and SlotKind.FIRST as alignments; their codes decide where the sprite
     * sits relative to the point.
     */
    static void drawTileMarker(Component component, Target target, int x, int y, int dx, int dy, WidgetComponent sprite) {
        /* Draw the sprite at full scale with the default alignment */
        drawSpriteAtTileA(component, target, x, y, dx, dy, sprite, 100.0D, TransformMode.ABSOLUTE, SlotKind.FIRST);
    }

    /**
     * Calls drawSpriteAtTileA with scale 100 and the ABSOLUTE and FIRST alignments, so the sprite
     * keeps its own size.
     */
    static void drawTileMarkerAlt(Component component, Target target, int x, int y, int dx, int dy, WidgetComponent sprite) {
        /* Draw the sprite at full scale with the default alignment */
        drawSpriteAtTileA(component, target, x, y, dx, dy, sprite, 100.0D, TransformMode.ABSOLUTE, SlotKind.FIRST);
    }

    /**
     * Draws the minimap frame into component at (x, y). It draws the rotated image, then elements,
     * map functions, markers, npc and player dots, hint arrows, the flag and the player's dot, and
     * restores the saved clip; without drawing it only clears a masked target. MinimapWalk.place
     * is not called here.
     */
    static void drawWorldFrameD(GraphicsContext graphics, Component component, int x, int y) {
        /* If there is no local player then */
        if (null == Globals.localPlayer)
            return;
        /* Setup the clip bounds, either screen or target */
        graphics.flush();
        Registries registries = null;
        Target modelRenderTarget = null;
        // Masked components take their target from the clip mask, and the size check makes mask
        // and component agree pixel for pixel.
        if (5 == component.category * -1959794305) {
            registries = component.getClipMask(graphics, 1323447588);
            if (registries == null)
                return;
            modelRenderTarget = registries.target;
            if (component.width * 1081406103 != 1304799821 * registries.width || 522535699 * registries.height != component.height * 456184243)
                throw new IllegalStateException("");
        }
        // The component rectangle becomes the clip for this frame.
        graphics.setClip(x, y, x + 1081406103 * component.width, y + 456184243 * component.height);
        /* If we're in a mode to render the map and we have an image then */
        if (702380363 * cameraMode != 2 && 5 != cameraMode * 702380363 && null != Minimap.image) {
            /* Set the render viewport */
            graphics.getClip(viewport);
            graphics.resetDrawState();
            InterfaceUpdater base = client.world.getBase(1483129142);
            int anchorX = 0;
            int anchorY = 0;
            int viewAngle = 0;
            int viewZoom = 0;
            // The anchor, angle and zoom come from the camera target for camera type 4 and from
            // the player otherwise.
            if (CameraSettings.cameraType * -1264898611 == 4) {
                anchorX = -325186675 * client.cameraTargetX;
                anchorY = -544323587 * client.cameraTargetY;
                viewAngle = -client.cameraYaw & 0x3fff;
                viewZoom = 4096;
            } else {
                /* Get the player's position */
                Bounds entityPos = Globals.localPlayer.getTransform().position;
                anchorX = (int) entityPos.x;
                anchorY = (int) entityPos.z;
                if (5 == -1264898611 * CameraSettings.cameraType)
                    viewAngle = (((int) -(WorldCamera.instance.getYaw((byte) -8) * 2607.5945876176133)) + 648025595 * client.cameraYawOffset) & 0x3fff;
                else
                    viewAngle = (648025595 * client.cameraYawOffset + (-client.cameraYaw)) & 0x3fff;
                // Subtracting the zoom term from 4096 lowers the zoom value passed to the image
                // draw.
                viewZoom = 4096 - 493237712 * client.minimapZoom;
            }
            int offsetX = (anchorX / 128) + MAP_BORDER;
            // The flipped image row under the centre is 4 * sizeY + 48 - anchorY / 128.
            int offsetY = (client.world.getSizeY(-1609065766) * 4 + MAP_BORDER) - (anchorY / 128);
            /* Draw the rotated minimap image */
            if (null != modelRenderTarget)
                Minimap.image.drawRotatedMasked(x + component.width * 1081406103 / 2.0F, y + 456184243 * component.height / 2.0F, offsetX, offsetY, viewZoom, viewAngle << 2, modelRenderTarget, x, y);
            else
                Minimap.image.drawRotated(x + 1081406103 * component.width / 2.0F, y + 456184243 * component.height / 2.0F, offsetX, offsetY, viewZoom, viewAngle << 2, 1, -1, 1);
            /* Draw the queued map elements */
            MapElementList icons = client.world.getMapElements(1866060641);
            // Elements are those queued by the last successful build.
            IndexNode icon = (IndexNode) entryRegistry.first(719350918);
            while (icon != null) {
                /* Get our rendering coordinates */
                int index = icon.index * 1255006649;
                int iconX = ((icons.coordinates[index] >> 14) & 0x3fff) - 1782707565 * base.tileX;
                int iconY = ((icons.coordinates[index]) & 0x3fff) - 195346945 * base.tileY;
                // Each element is drawn at its pixel offset from the anchor, 4 pixels per tile
                // plus 2.
                MapIconDrawer.draw(graphics, modelRenderTarget, component, x, y, iconX * 4 + 2 - (anchorX / 128), iconY * 4 + 2 - (anchorY / 128), icons.elementIds[index], (byte) 85);
                icon = (IndexNode) entryRegistry.next(836482121);
            }
            /* Draw the queued map functions */
            for (int index = 0; index < queueCount * 1212822159; index++) {
                int queuedX = 4 * queueX[index] + 2 - (anchorX / 128);
                int queuedY = 4 * queueY[index] + 2 - (anchorY / 128);
                // Queued ids are base types, transformed below when needed.
                LocDefinition def = client.world.getLocTypes(721905473).get(queueId[index], (byte) -84);
                if (null != def.transformIds) {
                    def = def.transform(ClientConfig.varValues, ClientConfig.varDefs, 1070169507);
                    if (def == null || -1 == def.mapIconId * -1834984847)
                        continue;
                }
                MapIconDrawer.draw(graphics, modelRenderTarget, component, x, y, queuedX, queuedY, def.mapIconId * (-1834984847), (byte) 35);
            }
            /* Draw the map markers on the current plane */
            for (MapMarker state = (MapMarker) client.mapMarkers.first(1087101832); state != null; state = (MapMarker) client.mapMarkers.next((byte) -46)) {
                // Markers are filtered by the plane stored in currentPlane.
                if ((int) (7270181650415791801L * state.packedPosition >> 28 & 3L) == 440801259 * currentPlane) {
                    int mapX = (int) (state.packedPosition * 7270181650415791801L & 0x3fffL);
                    int mapY = (int) (state.packedPosition * 7270181650415791801L >> 14 & 0x3fffL);
                    mapX -= 1782707565 * base.tileX;
                    mapY -= base.tileY * 195346945;
                    MinimapDotDrawer.draw(component, modelRenderTarget, x, y, 2 + 4 * mapX - (anchorX / 128), 2 + 4 * mapY - (anchorY / 128), MinimapDots.sprites[0], -1085821812);
                }
            }
            // The three entity drawers run after all icons, so dots and arrows sit on top of them.
            drawAllyMarkers(graphics, anchorX, anchorY, component, modelRenderTarget, x, y);
            drawPlayerIcons(anchorX, anchorY, component, modelRenderTarget, x, y);
            drawHitMarkers(anchorX, anchorY, component, registries, x, y);
            // The flag and the player's dot are drawn last, except with camera type 4.
            if (-1264898611 * CameraSettings.cameraType != 4) {
                /* Draw the destination flag if one is set */
                if (-1 != cameraX * 1098810923)
                    MinimapDotDrawer.draw(component, modelRenderTarget, x, y, 2 + (cameraX * 100276396) - (anchorX / 128) + ((Globals.localPlayer.getSize((byte) 1)) - 1) * 2, 2 + (cameraY * -41636356) - (anchorY / 128) + ((Globals.localPlayer.getSize((byte) 1)) - 1) * 2, DestinationFlag.sprites[cameraSmoothing ? 1 : 0], 1997937180);
                /* Draw the player's dot at the center of the map */
                if (!Globals.localPlayer.hidden)
                    graphics.fillRect(x + component.width * 1081406103 / 2 - 1, y + component.height * 456184243 / 2 - 1, 3, 3, -1, 1365400737);
            }
            /* Reset the clip coordinates */
            graphics.setClip(viewport[0], viewport[1], viewport[2], viewport[3]);
        } else /* Otherwise clear the target */ {
            // With no masked target, nothing is cleared.
            if (null == modelRenderTarget)
                return;
            graphics.clearTarget(-16777216, modelRenderTarget, x, y);
        }
    }

    /**
     * Draws a sprite at (dx, dy) tiles from the minimap centre, turned with the minimap, zoomed,
     * aligned and scaled by scale percent; x and y are the component corner. A null sprite or a
     * far offset returns at once.
     */
    static void drawSpriteAtTileD(Component component, Target target, int x, int y, int dx, int dy, WidgetComponent sprite, double scale, TransformMode hAlign, SlotKind vAlign) {
        if (null == sprite)
            return;
        int direction;
        // Three camera cases pick the table index; all of them end masked to 0..16383.
        if (5 == CameraSettings.cameraType * -1264898611)
            direction = (int) (WorldCamera.instance.getYaw((byte) -38) * 2607.5945876176133) + 648025595 * client.cameraYawOffset & 0x3fff;
        else if (4 == CameraSettings.cameraType * -1264898611)
            direction = client.cameraYaw & 0x3fff;
        else
            direction = client.cameraYaw + 648025595 * client.cameraYawOffset & 0x3fff;
        /* Skip sprites outside the circle around the centre */
        int radius = Math.max(component.width * 1081406103 / 2, 456184243 * component.height / 2) + 10;
        // For a 120 by 100 component the cut-off is 70, so a squared offset above 4900 is skipped.
        if (dy * dy + dx * dx > radius * radius) {
            return;
        } else {
            /* Rotate the offset by the minimap angle */
            int screenX = TrigTables.sine[direction];
            int screenY = TrigTables.cosine[direction];
            // The zoom division is integer and skipped for camera type 4.
            if (4 != -1264898611 * CameraSettings.cameraType) {
                screenX = screenX * 256 / (256 + client.minimapZoom * 1104569181);
                screenY = screenY * 256 / (256 + client.minimapZoom * 1104569181);
            }
            // The two results are the offset turned by the minimap angle, in pixels.
            int adjustX = (dy * screenX + dx * screenY) >> 14;
            int adjustY = (dy * screenY - dx * screenX) >> 14;
            /* Convert the sprite coordinates to Screenspace coordinates */
            double percentScale = scale / 100.0;
            // Example: a 32-pixel sprite at scale 150 with code 1 is moved left by (int)(32 * 1.5)
            // = 48 from the centred point.
            switch (-1128150585 * hAlign.code) {
                case 0:
                    x = adjustX + x + (1081406103 * component.width / 2);
                    break;
                case 1:
                    x = adjustX + x + (1081406103 * component.width / 2) - (int) (sprite.getWidth() * percentScale);
                    break;
                case 2:
                    x = adjustX + x + (1081406103 * component.width / 2) - (int) (sprite.getWidth() / 2 * percentScale);
                    break;
                default:
                    break;
            }
            // Example: a 32-pixel sprite at scale 150 with code 0 is moved up by (int)(16 * 1.5) =
            // 24.
            switch (-1661690633 * vAlign.code) {
                case 0:
                    y = 456184243 * component.height / 2 + y - adjustY - (int) (sprite.getHeight() / 2 * percentScale);
                    break;
                case 1:
                    y = 456184243 * component.height / 2 + y - adjustY - (int) (sprite.getHeight() * percentScale);
                    break;
                case 2:
                    y = component.height * 456184243 / 2 + y - adjustY;
                    break;
                default:
                    break;
            }
            /* With a render target the sprite is drawn masked */
            if (target != null) {
                /* At full scale the sprite is drawn unscaled */
                if (1.0 == percentScale)
                    sprite.drawMasked(x, y, target, x, y);
                else
                    sprite.drawScaled(x, y, (int) (sprite.getWidth() * percentScale), (int) (sprite.getHeight() * percentScale));
            } else {
                /* At full scale the sprite is also drawn unscaled */
                if (percentScale == 1.0)
                    sprite.draw(x, y);
                /* Draw with offset and scale */
                sprite.drawScaled(x, y, (int) (sprite.getWidth() * percentScale), (int) (sprite.getHeight() * percentScale));
            }
        }
    }

    /**
     * Requests a rebuild of the minimap for the local player's plane when it differs from
     * currentPlane and a scene exists; Globals.localPlayer must be non-null.
     */
    static void updateFocusTargetD(GraphicsContext graphics) {
        /* If we're already on the correct plane then */
        if (Globals.localPlayer.plane == currentPlane * 440801259)
            return;
        /* If we don't have a scene then */
        if (client.world.getScene(939118813) == null)
            return;
        /* Rebuild the minimap for the player's plane */
        Clock.update((byte) -23);
        // A successful build records the player's plane in encoded form; a failed one leaves
        // currentPlane unchanged, so the next call retries.
        if (MinimapBuilder.build(graphics, Globals.localPlayer.plane, 428481009))
            currentPlane = -9873213 * Globals.localPlayer.plane;
    }

    /**
     * Draws a hint arrow at the rotated offset when it fits, or an edge pointer toward it when it
     * does not, for targets whose squared offset is within distSq.
     */
    static void drawEntityOverlayD(Component component, Registries registries, int x, int y, int dx, int dy, int spriteIndex, long distSq) {
        // Offsets farther than the limit are dropped before any trigonometry.
        if (dy * dy + dx * dx > distSq)
            return;
        int direction;
        if (5 == -1264898611 * CameraSettings.cameraType)
            direction = (int) (WorldCamera.instance.getYaw((byte) 80) * 2607.5945876176133) + 648025595 * client.cameraYawOffset & 0x3fff;
        else if (4 == -1264898611 * CameraSettings.cameraType)
            direction = client.cameraYaw & 0x3fff;
        else
            direction = client.cameraYaw + 648025595 * client.cameraYawOffset & 0x3fff;
        /* Rotate the offset by the minimap angle */
        int screenX = TrigTables.sine[direction];
        int screenY = TrigTables.cosine[direction];
        // Camera type 4 leaves the table values unscaled.
        if (CameraSettings.cameraType * -1264898611 != 4) {
            screenX = 256 * screenX / (256 + 1104569181 * client.minimapZoom);
            screenY = 256 * screenY / (256 + 1104569181 * client.minimapZoom);
        }
        // adjustX and adjustY are screen-aligned offsets from the centre, with y counted upward.
        int adjustX = (dx * screenY + dy * screenX) >> 14;
        int adjustY = (dy * screenY - dx * screenX) >> 14;
        /* Test if the sprite is outside the view */
        WidgetComponent spr = ResultProvider.arrowSprites[spriteIndex];
        int cropX = spr.getDisplayWidth();
        int cropY = spr.getDisplayHeight();
        boolean shouldCenterHistory = false;
        // The sprite's box is centred horizontally and placed above the point.
        int minX = adjustX + (1081406103 * component.width / 2) - cropX / 2;
        int maxX = minX + cropX;
        int minY = 456184243 * component.height / 2 - adjustY - cropY;
        int maxY = minY + cropY;
        // One corner outside the mask is enough to draw the pointer instead.
        if (registries != null) {
            shouldCenterHistory = !registries.contains(minX, minY, (byte) -78) || !registries.contains(maxX, minY, (byte) -27) || !registries.contains(minX, maxY, (byte) -56) || !registries.contains(maxX, maxY, (byte) -12);
        } else /* Without a mask, test against the component bounds */ {
            // The component test allows overhang at the sides and top only.
            int maxXLimit = cropX / 2;
            int maxYLimit = cropY;
            shouldCenterHistory = !(minY > -maxYLimit) || !(maxY < 456184243 * component.height) || !(minX > -maxXLimit) || !(maxX < 1081406103 * component.width + maxXLimit);
        }
        if (shouldCenterHistory) {
            /* Point an arrow from the centre towards the sprite, clamped to the component edge */
            double angle = Math.atan2(adjustX, adjustY);
            // The folded angle is compared with the component's corner angle to choose the edge.
            double angleScale = Math.atan2(Math.abs(adjustX), Math.abs(adjustY));
            double angleLimit = Math.atan2(component.width * 1081406103 / 2, 456184243 * component.height / 2);
            double arcAngle = 0.0D;
            int radius;
            // Steep directions use the half-height, shallow ones the half-width.
            if (angleScale < angleLimit) {
                arcAngle = Math.PI / 2 - angle;
                radius = 456184243 * component.height / 2;
            } else {
                arcAngle = angle;
                radius = 1081406103 * component.width / 2;
            }
            // radius / sin(arcAngle) is the distance from the centre to that edge along the
            // direction.
            double length = radius * Math.sin(Math.PI / 2) / Math.sin(arcAngle);
            length = -length;
            radius = Math.abs((int) length);
            // The pointer is turned by the negated angle scaled to 65535 per full turn.
            EntryTable.typePool[spriteIndex].drawRotated(x + (1081406103 * component.width / 2.0F) + 0.0F, y + 456184243 * component.height / 2.0F - 0.0F, EntryTable.typePool[spriteIndex].getWidth() / 2.0F, radius, 4096, (int) (-angle / (Math.PI * 2) * 65535.0));
        } else if (null != registries)
            spr.drawMasked(minX + x, minY + y, registries.target, x, y);
        else
            spr.draw(x + minX, y + minY);
    }

    /**
     * Draws a sprite at a rotated and zoomed minimap offset with horizontal and vertical alignment
     * and percentage scale; nothing is drawn for a null sprite or an offset past the larger
     * half-size plus 10.
     */
    static void drawSpriteAtTileE(Component component, Target target, int x, int y, int dx, int dy, WidgetComponent sprite, double scale, TransformMode hAlign, SlotKind vAlign) {
        if (null == sprite)
            return;
        int direction;
        // All camera types produce an index masked into 0..16383.
        if (5 == CameraSettings.cameraType * -1264898611)
            direction = (int) (WorldCamera.instance.getYaw((byte) 4) * 2607.5945876176133) + 648025595 * client.cameraYawOffset & 0x3fff;
        else if (4 == CameraSettings.cameraType * -1264898611)
            direction = client.cameraYaw & 0x3fff;
        else
            direction = client.cameraYaw + 648025595 * client.cameraYawOffset & 0x3fff;
        /* Skip sprites outside the circle around the centre */
        int radius = Math.max(component.width * 1081406103 / 2, 456184243 * component.height / 2) + 10;
        // Example: a 100 by 100 component culls offsets past 60, that is, squared distances above
        // 3600.
        if (dy * dy + dx * dx > radius * radius) {
            return;
        } else {
            /* Rotate the offset by the minimap angle */
            int screenX = TrigTables.sine[direction];
            int screenY = TrigTables.cosine[direction];
            // With a zoom term of 256 every table value is halved, so offsets draw at half
            // distance.
            if (4 != -1264898611 * CameraSettings.cameraType) {
                screenX = screenX * 256 / (256 + client.minimapZoom * 1104569181);
                screenY = screenY * 256 / (256 + client.minimapZoom * 1104569181);
            }
            // The rotation matches the other drawers; the >> 14 brings the products back to pixel
            // offsets.
            int adjustX = (dy * screenX + dx * screenY) >> 14;
            int adjustY = (dy * screenY - dx * screenX) >> 14;
            /* Convert the sprite coordinates to Screenspace coordinates */
            double percentScale = scale / 100.0;
            // Codes 1 and 2 subtract the full or the half scaled width from the centred x.
            switch (-1128150585 * hAlign.code) {
                case 0:
                    x = adjustX + x + (1081406103 * component.width / 2);
                    break;
                case 1:
                    x = adjustX + x + (1081406103 * component.width / 2) - (int) (sprite.getWidth() * percentScale);
                    break;
                case 2:
                    x = adjustX + x + (1081406103 * component.width / 2) - (int) (sprite.getWidth() / 2 * percentScale);
                    break;
                default:
                    break;
            }
            // Codes 0 and 1 lift the sprite by half or all of its scaled height; code 2 hangs it
            // below the point.
            switch (-1661690633 * vAlign.code) {
                case 0:
                    y = 456184243 * component.height / 2 + y - adjustY - (int) (sprite.getHeight() / 2 * percentScale);
                    break;
                case 1:
                    y = 456184243 * component.height / 2 + y - adjustY - (int) (sprite.getHeight() * percentScale);
                    break;
                case 2:
                    y = component.height * 456184243 / 2 + y - adjustY;
                    break;
                default:
                    break;
            }
            /* With a render target the sprite is drawn masked */
            if (target != null) {
                /* At full scale the sprite is drawn unscaled */
                if (1.0 == percentScale)
                    sprite.drawMasked(x, y, target, x, y);
                else
                    sprite.drawScaled(x, y, (int) (sprite.getWidth() * percentScale), (int) (sprite.getHeight() * percentScale));
            } else {
                /* At full scale the sprite is also drawn unscaled */
                if (percentScale == 1.0)
                    sprite.draw(x, y);
                /* Draw with offset and scale */
                sprite.drawScaled(x, y, (int) (sprite.getWidth() * percentScale), (int) (sprite.getHeight() * percentScale));
            }
        }
    }

    /**
     * Draws text centred horizontally at a rotated minimap offset (dx, dy), lifted offset pixels
     * above the point. Labels outside the cut-off circle, or too far outside the component, are
     * not drawn. Text size comes from rp and drawing is done by fm, masked to target when one is
     * given.
     */
    static void drawLabel(Component component, Target target, int x, int y, int dx, int dy, int offset, String text, FontMetrics fm, ResultProvider rp, int colour) {
        int angle;
        // Same yaw selection as the sprite drawers, masked into 0..16383.
        if (5 == CameraSettings.cameraType * -1264898611)
            angle = (int) (WorldCamera.instance.getYaw((byte) 81) * 2607.5945876176133) + 648025595 * client.cameraYawOffset & 0x3fff;
        else if (-1264898611 * CameraSettings.cameraType == 4)
            angle = client.cameraYaw & 0x3fff;
        else
            angle = 648025595 * client.cameraYawOffset + client.cameraYaw & 0x3fff;
        /* Skip labels outside the circle around the centre */
        int radius = Math.max(1081406103 * component.width / 2, 456184243 * component.height / 2) + 10;
        // The cut-off circle is the larger half-size plus 10, as for sprites.
        if (dx * dx + dy * dy > radius * radius) {
            return;
        } else {
            /* Rotate the offset by the minimap angle */
            int screenX = TrigTables.sine[angle];
            int screenY = TrigTables.cosine[angle];
            // The zoom shrink applies to every camera type except 4.
            if (4 != -1264898611 * CameraSettings.cameraType) {
                screenX = screenX * 256 / (256 + client.minimapZoom * 1104569181);
                screenY = 256 * screenY / (1104569181 * client.minimapZoom + 256);
            }
            // adjustX and adjustY are the label's pixel offset from the component centre.
            int adjustX = (dx * screenY + dy * screenX) >> 14;
            int adjustY = (screenY * dy - dx * screenX) >> 14;
            /* Compute the text width and height */
            int width = rp.getTextWidth(text, 100, null, -979424);
            // Width and height are measured at 100 before the bounds test, so the test uses the
            // real text size.
            int height = rp.getTextHeight(text, 100, 0, null, -468499455);
            /* Test if the label is outside the view */
            int minX = adjustX - width / 2;
            // A label is dropped only when its left edge is more than a full component width
            // either side of the centre, or adjustY is beyond a full height. The text's top is the
            // centre minus adjustY, offset and height: with height 160, adjustY 20, offset 5 and
            // text height 12 it is y + 43.
            if (minX < -(component.width * 1081406103) || minX > +(component.width * 1081406103) || adjustY < -(456184243 * component.height) || adjustY > +(component.height * 456184243))
                return;
            else
                fm.drawText(text, component.width * 1081406103 / 2 + (minX + x), 456184243 * component.height / 2 + y - adjustY - offset - height, width, 50, colour, 0, 1, 0, 0, null, null, target, x, y, -1802165131);
        }
    }

    /**
     * Sets the flag of the 8 by 8 block at (x, y) in the grid from initCollisionGrid. Indices
     * outside the grid throw ArrayIndexOutOfBoundsException, and a grid not yet allocated throws
     * NullPointerException.
     */
    static void setCollisionFlag(int x, int y, boolean flag) {
        RegionFlags.flags[x][y] = flag;
    }

    /**
     * Writes one block flag; a set flag under the player makes buildMinimap and
     * precomputeVisibility start from plane 0.
     */
    static void setCollisionFlagAlt(int x, int y, boolean flag) {
        RegionFlags.flags[x][y] = flag;
    }

    /**
     * Script op that moves the world camera to a point given by three ints, over a duration in
     * milliseconds. The four operands are popped by moving stackPtr back and then read from the
     * new position upward.
     */
    static final void vmCameraMove(ScriptStack stack, int methodNumber) throws LogoutException {
        try {
            stack.stackPtr -= 854357988;
            int mapLine = stack.intStack[-638249911 * stack.stackPtr];
            int mapColumn = stack.intStack[-638249911 * stack.stackPtr + 1];
            int mapLevel = stack.intStack[-638249911 * stack.stackPtr + 2];
            int moveDuration = stack.intStack[3 + stack.stackPtr * -638249911];
            // Bounds.of builds the point from mapLine, mapColumn and mapLevel as x, y and z.
            Bounds destination = Bounds.of(mapLine, mapColumn, mapLevel);
            /* -1 leaves an axis unbounded */
            if (-1.0F == destination.x)
                destination.x = Float.POSITIVE_INFINITY;
            if (-1.0F == destination.y)
                destination.y = Float.POSITIVE_INFINITY;
            if (destination.z == -1.0F)
                destination.z = Float.POSITIVE_INFINITY;
            // moveTo gets the point with any -1 components already replaced.
            WorldCamera.instance.moveTo(destination, 2141491389);
            // Milliseconds become seconds: 500 becomes 0.5.
            WorldCamera.instance.setTransitionTime((float) moveDuration / 1000.0F, 943448946);
            // The point is released only after both camera calls have used it.
            destination.release();
        } catch (RuntimeException runtimeexception) {
            // Any RuntimeException is wrapped with this op's label and rethrown.
            throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("av.alp(").append(')').toString());
        }
    }

    /**
     * Script op that pops one int, stores it as the value of the interface manager's active
     * option, refreshes the preferences and clears client.preferencesPending.
     */
    static final void vmResetClient(ScriptStack stack, int methodNumber) {
        try {
            // The pop happens inside the index expression, so the stack pointer moves back before
            // the value is read.
            PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.activeOption, stack.intStack[(stack.stackPtr -= 213589497) * -638249911], 309946624);
            HorizontalAlignment.refreshPreferences(-1906009048);
            // The flag is cleared only after setValue and refreshPreferences have returned; if
            // either throws, the flag keeps its value.
            client.preferencesPending = false;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("av.aoj(").append(')').toString());
        }
    }

    /**
     * Script op that pops an element type id and a parameter id, then pushes the parameter's value
     * from that element type. A string goes onto the object stack and an int onto the int stack,
     * as the parameter's definition decides.
     */
    static final void vmGetStat(ScriptStack stack, int methodNumber) {
        try {
            // Both operands are popped together; widgetIndex is the lower of the two and index the
            // one above it.
            stack.stackPtr -= 427178994;
            int widgetIndex = stack.intStack[-638249911 * stack.stackPtr];
            int index = stack.intStack[stack.stackPtr * -638249911 + 1];
            // The parameter definition decides which stack is used and supplies the extra argument
            // for the getter: meta.text for strings and its value field for ints.
            EntryMeta meta = EntryRegistry.resourceCache.getDefinition(index, -848791329);
            /* Push a string or an int depending on the parameter type */
            if (meta.isKindSWithByte((byte) 78))
                stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = (MapElementList.types.get(widgetIndex, (byte) 27).getStringParam(index, meta.text, (byte) -48));
            else
                stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = MapElementList.types.get(widgetIndex, (byte) 70).getIntParam(index, -994175043 * meta.value, -236373217);
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("av.asu(").append(')').toString());
        }
    }

    /**
     * Unpacks a container. A header gives the compression type and the lengths, which are checked
     * against ResourceCache2's size limit, and the payload is then copied, bzip2-decompressed or
     * passed to the shared scratch decompressor. Any failure surfaces as a wrapped
     * RuntimeException.
     */
    static final byte[] decompressBytes(byte[] compressed, int unused) {
        try {
            Buffer wrapper = new Buffer(compressed);
            ContainerHeader header = new ContainerHeader(wrapper);
            CompressionType compression = header.getCompressionType(-233491675);
            int compressedSize = header.getCompressedLength((byte) 4);
            // A negative length is refused. The cap applies only when the limit is non-zero: with
            // a limit of 1000000 a 2000000-byte payload throws, while with a limit of 0 it is
            // accepted.
            if (compressedSize >= 0 && (0 == ResourceCache2.instanceCount * 1673166371 || compressedSize <= ResourceCache2.instanceCount * 1673166371)) {
                // Uncompressed containers return exactly compressedSize bytes, read from just
                // after the header.
                if (compression == CompressionType.NONE) {
                    byte[] raw = new byte[compressedSize];
                    wrapper.readBytes(raw, 0, compressedSize, (byte) 53);
                    return raw;
                } else {
                    int uncompressedSize = header.getDecompressedLength(-1475052141);
                    // The decompressed length gets the same sign and cap check before its array is
                    // allocated, so an oversized header value fails before any allocation.
                    if (uncompressedSize >= 0 && (1673166371 * ResourceCache2.instanceCount == 0 || uncompressedSize <= ResourceCache2.instanceCount * 1673166371)) {
                        byte[] uncompressed = new byte[uncompressedSize];
                        // BZIP2 data is decompressed from the original array; any other
                        // compression goes through ResourceCache2.scratchBuffer, which reads from
                        // wrapper after the header.
                        if (compression == CompressionType.BZIP2)
                            BzipDecompressor.decompress(uncompressed, uncompressedSize, compressed, compressedSize, 9);
                        else
                            synchronized (ResourceCache2.scratchBuffer) {
                                // The scratch decompressor is shared, so its use is serialised by
                                // locking on it.
                                ResourceCache2.scratchBuffer.decompress(wrapper, uncompressed, (byte) -39);
                            }
                        return uncompressed;
                    } else /* Failed to get a valid size for uncompressed data */ {
                        throw new RuntimeException();
                    }
                }
            } else /* Failed to get a valid size for compressed data */ {
                throw new RuntimeException();
            }
        } catch (RuntimeException e) {
            // Both size failures and any error from the decompressors leave through this wrapper
            // with the method's label.
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("av.av(").append(')').toString());
        }
    }

    /** The last block the server sent with a valid CRC-32 trailer (CHECKED_TRAILER), trailer excluded. */
    static byte[] verifiedBlock;

    /** Keeps the checked block: the bytes from offset up to the 4-byte trailer before the read position. */
    static void handleTrailer(Buffer buffer, int offset, int dummy) {
        // end is four bytes before the read position, leaving out the trailer. Example: position
        // 110 and offset 10 keep bytes 10 to 105, 96 bytes in all.
        int end = buffer.position * -633134039 - 4;
        // Math.max turns a block shorter than its trailer into an empty array instead of an
        // exception: offset 10 with end 8 gives length 0. copyOfRange returns a new array,
        // independent of buffer.data.
        verifiedBlock = java.util.Arrays.copyOfRange(buffer.data, offset, Math.max(offset, end));
    }
}
