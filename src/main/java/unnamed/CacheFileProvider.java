/*
 * Serves sprites and colour decoders to SpriteLoader callers, opens writable cache files, and
 * holds a set of static helpers: script-stack string operations, name hashing for player-model
 * components, palette reading, a rendering benchmark and a free-fly camera update. Sprite requests
 * look up the group's entry in ModeType.cache, and decoder requests go to
 * CalendarHolder.locationCache. openCacheFile remembers each path it has opened in
 * CacheDirectory.openFiles, so later calls for the same path skip the disk. benchmarkFps drives
 * the shared MapTile.graphicsContext. updateCamera keeps the last input angles in SceneSetup.baseX
 * and baseY between calls, so each call rotates only by what changed since the previous one.
 */
package unnamed;

import java.awt.Dimension;
import java.io.File;
import java.io.RandomAccessFile;

/**
 * Every sprite method defers to the InputSource cached for the group, and every decoder method
 * defers to CalendarHolder.locationCache. The methods differ only in the trailing int they pass. The
 * cache entry for a group must be an InputSource, or the cast throws.
 */
final class CacheFileProvider implements SpriteLoader {

    @Override
    public ScriptCommand loadSprite(EventTag group, int id, int b) {
        try {
            return ((InputSource) ModeType.cache.get(group)).getSprite(id, -2106085606);
        } catch (RuntimeException e) {
            // The wrapper gets the caught exception plus a short tag naming the method, so a
            // reported error shows where it arose.
            throw ErrorReporter.wrap(e, new StringBuilder().append("iw.o(").append(')').toString());
        }
    }

    @Override
    public ColorDecoder getTexture(int textureId, int b) {
        try {
            return CalendarHolder.locationCache.get(textureId, 2020697303);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iw.u(").append(')').toString());
        }
    }

    @Override
    public ColorDecoder getDecoder(int id) {
        return CalendarHolder.locationCache.get(id, 2020697303);
    }

    @Override
    public ScriptCommand loadIcon(EventTag group, int regionCount) {
        return ((InputSource) ModeType.cache.get(group)).getSprite(regionCount, -1967980839);
    }

    @Override
    public ScriptCommand loadImage(EventTag group, int path) {
        return ((InputSource) ModeType.cache.get(group)).getSprite(path, -2037857555);
    }

    @Override
    public ScriptCommand createSprite(EventTag group, int id) {
        return ((InputSource) ModeType.cache.get(group)).getSprite(id, -2092849207);
    }

    @Override
    public ColorDecoder getColorDecoder(int id) {
        return CalendarHolder.locationCache.get(id, 2020697303);
    }

    @Override
    public ScriptCommand createPalette(EventTag group, int id) {
        return ((InputSource) ModeType.cache.get(group)).getSprite(id, -1950396502);
    }

    @Override
    public ColorDecoder lookupDecoder(int id) {
        return CalendarHolder.locationCache.get(id, 2020697303);
    }

    @Override
    public ColorDecoder findDecoder(int id) {
        return CalendarHolder.locationCache.get(id, 2020697303);
    }

    public static File openCacheFile(String localPath, int b) {
        try {
            // While the directory is unavailable nothing is opened. The empty-message exception is
            // wrapped by the outer catch like every other failure.
            if (!CacheDirectory.available) throw new RuntimeException("");
            else {
                // A path opened before returns its cached File at once. Entries are added only
                // after the read/write probe below succeeds.
                File path = (File) CacheDirectory.openFiles.get(localPath);
                if (null != path) return path;
                else {
                    File file = new File(CacheDirectory.baseDir, localPath);
                    RandomAccessFile buffer = null;

                    try {
                        // The parent directory is not created here and must already exist. A path
                        // with no parent makes getParent return null, and new File(null) then
                        // throws NullPointerException, which falls into the same catch.
                        File parent = new File(file.getParent());
                        if (!parent.exists()) throw new RuntimeException("");

                        buffer = new RandomAccessFile(file, "rw");
                        // Reading the first byte and writing it back at offset 0 checks that the
                        // file is both readable and writable before it is cached. On an empty file
                        // read returns -1 and write keeps its low eight bits, so the file becomes
                        // one byte long.
                        int reply = buffer.read();
                        buffer.seek(0L);
                        buffer.write(reply);
                        buffer.seek(0L);
                        buffer.close();
                        CacheDirectory.openFiles.put(localPath, file);
                        return file;
                    } catch (Exception e) {
                        // On any failure the stream is closed so the handle is released. Close
                        // errors are ignored because a plain RuntimeException is thrown next
                        // either way.
                        try {
                            if (null != buffer) {
                                buffer.close();
                                buffer = null;
                            }
                        } catch (Exception ignored) {
                        }

                        throw new RuntimeException();
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iw.s(").append(')').toString());
        }
    }

    static final void dispatchClick(ScriptStack params, short i) {
        try {
            // flagBool selects secondaryData over primaryData. The chosen frame's component and
            // spec go, with the same stack, to TileOp.setStringFromStackFlagged, which does the
            // work.
            StackFrame frame = params.flagBool ? params.secondaryData : params.primaryData;
            TileOp.setStringFromStackFlagged(frame.component, frame.spec, params, -471700058);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iw.nq(").append(')').toString());
        }
    }

    static final void swapStrings(ScriptStack params, int b) {
        try {
            // localPtr is adjusted first. source and target are then read from the slot it now
            // indexes and from the slot after it.
            params.localPtr -= -338706742;
            String source = (String) params.objStack[params.localPtr * -1728759187];
            String target = (String) params.objStack[1 + -1728759187 * params.localPtr];
            // The int at the adjusted stackPtr chooses the result: exactly 1 keeps source, and any
            // other value keeps target. The chosen string is written just below localPtr after a
            // second adjustment.
            if (params.intStack[(params.stackPtr -= 213589497) * -638249911] == 1) {
                params.objStack[(params.localPtr -= 169353371) * -1728759187 - 1] = source;
            } else {
                params.objStack[(params.localPtr -= 169353371) * -1728759187 - 1] = target;
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iw.acx(").append(')').toString());
        }
    }

    /**
     * The modelParam a player-model component shows appearance by: hashName of the name of the
     * player who wears it (the local player first, then the player list); 0 when none does.
     */
    public static int getModelId(AnimationFrame2 appearance, int dummy) {
        // A null appearance matches no player, so the method returns 0 without searching.
        if (appearance == null) {
            return 0;
        }
        // The local player is checked first, so if it shares the appearance object with a list
        // entry, the local player's name is the one hashed.
        if (Globals.localPlayer != null && Globals.localPlayer.appearance == appearance) {
            return hashName(Globals.localPlayer.name, dummy);
        }
        // Matching is by reference identity, not equality. Null slots in client.players are
        // skipped.
        for (PlayerEntity player : client.players) {
            if (player != null && player.appearance == appearance) {
                return hashName(player.name, dummy);
            }
        }
        return 0;
    }

    /**
     * The hash a model component names the player it shows by (EngineFacade compares it with the
     * component's modelParam): hashString of the player's name as shown; 0 for no name.
     */
    public static int hashName(String name, int dummy) {
        return name == null ? 0 : hashString(name, dummy);
    }

    /**
     * Each step computes 31*hash + c (32*hash minus hash), the same per-character formula
     * String.hashCode uses, and int overflow wraps. For "ab": 0 becomes 97, then 31*97+98 = 3105.
     * An empty sequence gives 0, so an empty name and a null name hash alike.
     */
    public static int hashString(CharSequence data, int b) {
        try {
            int hash = 0;
            int length = data.length();

            for (int index = 0; index < length; index++) {
                hash = -hash + (hash << 5) + data.charAt(index);
            }

            return hash;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iw.x(").append(')').toString());
        }
    }

    static PaletteData readPalette(Buffer buffer, byte b) {
        try {
            // Values are read in stream order: three header ints, then count palette entries, so a
            // count of 2 consumes five ints. A negative count makes the array allocation throw
            // NegativeArraySizeException, which is wrapped below.
            int smallSize = buffer.readInt(275397242);
            int orientation = buffer.readInt(275397242);
            int count = buffer.readInt(275397242);
            int[] palette = new int[count];

            for (int index = 0; index < count; index++) {
                palette[index] = buffer.readInt(275397242);
            }

            return new PaletteData(smallSize, orientation, palette);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iw.k(").append(')').toString());
        }
    }

    public static int benchmarkFps(int index, int duration, byte b) {
        try {
            // When the hook's model index works out to -1, nothing is rendered and 1 is returned.
            if (-1 == SlotSynchronizer.sharedHook.modelIndex * 1125630081) {
                return 1;
            } else {
                // If the requested panel is not current, world setup is run for it. If the panel
                // still differs afterwards, the method returns -1, the same value it returns for
                // any rendering failure below.
                if (index != PlayerData.interfaceManager.currentPanel.getValue(-555767805)) {
                    StatusTextRenderer.performWorldSetup(index, FontType.localized.localize(Constants2.collator, -25515507), true, 928746492);
                    if (PlayerData.interfaceManager.currentPanel.getValue(-218056515) != index) return -1;
                }

                try {
                    Dimension insets = GameWindow.canvas.getSize();
                    GameStateHandler.drawLabel(FontType.localized.localize(Constants2.collator, -25515507), true,
                            MapTile.graphicsContext, ScriptOps.handler, Config.defaultReader, -495844743);
                    ModelBuilder modelLdr = ModelBuilder.build(client.modelArchive, 1125630081 * SlotSynchronizer.sharedHook.modelIndex, 0);
                    long millis = Clock.currentTimeAdjusted((byte) -69);
                    // xz_pos (512) is both the focal length passed to setPerspective and the
                    // spacing between model copies. y_pos raises the camera.
                    int xz_pos = 512;
                    int y_pos = 256;
                    MapTile.graphicsContext.reset();
                    client.cameraVec.set(0, y_pos, 0);
                    MapTile.graphicsContext.setProjection(client.cameraVec);
                    Matrix m4x4ident = MapTile.graphicsContext.getViewMatrix();
                    // The projection centre is the middle of the canvas, and the near and far
                    // clips come from the current camera target.
                    m4x4ident.setPerspective(
                            insets.width / 2, insets.height / 2,
                            xz_pos, xz_pos, client.cameraTarget.getNearClip(331258842),
                            client.cameraTarget.getFarClip(-507967002),
                            insets.width, insets.height);
                    MapTile.graphicsContext.setViewMatrix(m4x4ident);
                    MapTile.graphicsContext.setZoom(1.0F);
                    MapTile.graphicsContext.setLight(0xffffff, 0.5F, 0.5F, 20.0F, -50.0F, 30.0F);
                    AnimSequence model = MapTile.graphicsContext.createModelInstance(modelLdr, 2048, 64, 64, 768);
                    int frames = 0;

                    // Each pass draws a triangle of 16+15+…+1 = 136 copies, with rows receding in
                    // depth. Row z is centred by x - z/2, so z=2 puts copies at -512, 0 and 512 at
                    // depth 1536. With at most 500 passes there are at most 68,000 renders, so
                    // frames*1000 stays well inside int range.
                    for (int i = 0; i < 500; i++) {
                        MapTile.graphicsContext.setRenderMode(3, 0);

                        for (int z = 15; z >= 0; z--) {
                            for (int x = 0; x <= z; x++) {
                                client.tmpVec.set((int) (xz_pos * (x - z / 2.0F)), 0, (1 + z) * xz_pos);
                                model.render(client.tmpVec, null, 0);
                                frames++;
                                // The clock is checked after every copy, so the benchmark stops as
                                // soon as duration has elapsed on the same clock. For example, 680
                                // renders over a diff of 2000 gives 680*1000/2000 = 340.
                                if (Clock.currentTimeAdjusted((byte) 101) - millis >= duration) {
                                    MapTile.graphicsContext.endFrame();
                                    long diff = Clock.currentTimeAdjusted((byte) -43) - millis;
                                    long fps = frames * 1000 / diff;
                                    MapTile.graphicsContext.setRenderMode(3, 0);
                                    return (int) fps;
                                }
                            }
                        }
                    }

                    // This is reached only if all 500 passes finish before duration, and the rate
                    // uses the same formula. A zero diff would make the long division throw
                    // ArithmeticException, which the Throwable catch turns into -1.
                    MapTile.graphicsContext.endFrame();
                    long diff = Clock.currentTimeAdjusted((byte) -43) - millis;
                    long fps = frames * 1000 / diff;
                    MapTile.graphicsContext.setRenderMode(3, 0);
                    return (int) fps;
                } catch (Throwable err) {
                    err.printStackTrace();
                    return -1;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iw.go(").append(')').toString());
        }
    }

    static void updateCamera(byte i) {
        try {
            CameraNode cameraNode = (CameraNode) SceneSetup.loader.lookupNode(870965977);
            OrientationController tree = (OrientationController) SceneSetup.loader.lookupController((byte) 1);
            Bounds position = cameraNode.getPosition(1174863334);
            Matrix4 rotation = tree.getMatrix(1960878235);
            // The field of view follows the viewport, 2*atan((size/2)/1000) per axis, so a
            // 1000-pixel-wide viewport gives 2*atan(0.5), about 0.93 radians. A LogoutException
            // from setFieldOfView skips only this step, and the camera update continues.
            if (client.viewport != null) {
                int screenWidth = 1081406103 * client.viewport.width;
                int screenHeight = 456184243 * client.viewport.height;
                float farPlane = 1000.0F;
                float horizontalFOV = (float) (2.0 * Math.atan((screenWidth / 2.0F) / farPlane));
                float verticalFOV = (float) (2.0 * Math.atan((screenHeight / 2.0F) / farPlane));

                try {
                    SceneSetup.loader.setFieldOfView(horizontalFOV, verticalFOV, -1493607637);
                } catch (LogoutException e) {
                }
            }

            // For mouse look, the rotation first pitches about X by the angle change since the
            // last call. It then yaws about the rotated up vector by the delta change, and both
            // amounts are divided by 200. The combined rotation is handed to the orientation
            // controller.
            if (TileSprite.sharedCache.isEnabled(-889775571)) {
                Matrix4 rot_X = Matrix4.obtain();
                rot_X.setAxisAngle(1.0F, 0.0F, 0.0F, (TileSprite.sharedCache.getAngle(-1106423494) - 745231297 * SceneSetup.baseY) / 200.0F);
                rotation.multiply(rot_X);
                Bounds vector = Bounds.of(0.0F, 1.0F, 0.0F);
                vector.transform(rotation);
                Matrix4 rot_Y = Matrix4.obtain();
                rot_Y.setAxisRotation(vector, (2001297009 * SceneSetup.baseX - TileSprite.sharedCache.getDelta((byte) 0)) / 200.0F);
                rotation.multiply(rot_Y);
                tree.setTransform(rotation, -53293622);
            }

            // The current delta and angle are stored as the new baseline even when the cache is
            // disabled. Enabling it later therefore starts from the current values instead of
            // applying the whole accumulated change.
            SceneSetup.baseX = TileSprite.sharedCache.getDelta((byte) 0) * 261005969;
            SceneSetup.baseY = TileSprite.sharedCache.getAngle(-760218048) * 1052687425;
            // Movement is built after the controller update. Each held key adds a 25-unit step
            // transformed by the inverted rotation, with y negated. The four checks are
            // independent, so two held keys combine into a diagonal step.
            rotation.invert();
            if (KeyHandler.keyboard.isKeyDown(98, -1893549616)) {
                Bounds pos = Bounds.of(0.0F, 0.0F, 25.0F);
                pos.transform(rotation);
                pos.y = pos.y * -1.0F;
                position.add(pos);
            }

            if (KeyHandler.keyboard.isKeyDown(99, 596968337)) {
                Bounds pos = Bounds.of(0.0F, 0.0F, -25.0F);
                pos.transform(rotation);
                pos.y = pos.y * -1.0F;
                position.add(pos);
            }

            if (KeyHandler.keyboard.isKeyDown(96, 807755039)) {
                Bounds pos = Bounds.of(-25.0F, 0.0F, 0.0F);
                pos.transform(rotation);
                pos.y = pos.y * -1.0F;
                position.add(pos);
            }

            if (KeyHandler.keyboard.isKeyDown(97, 47513718)) {
                Bounds pos = Bounds.of(25.0F, 0.0F, 0.0F);
                pos.transform(rotation);
                pos.y = pos.y * -1.0F;
                position.add(pos);
            }

            // The position is truncated to ints and becomes the camera node's target.
            cameraNode.setTargetPosition(new ScriptRunner(0, (int) position.x, (int) position.y, (int) position.z), -244569101);
            InterfaceUpdater nextTile = client.cameraTarget.getTargetTile(1483129142);
            // Tile coordinates are shifted left by 9, which scales them by 512, to give the units
            // applyCamera receives.
            int targetX = 1782707565 * nextTile.tileX << 9;
            int targetZ = 195346945 * nextTile.tileY << 9;
            SceneSetup.loader.applyCamera(0.02F, client.cameraTarget.getTargetModel(-2072708361).height, client.cameraTarget.getTargetHeight((byte) -66), targetX, targetZ, 2046250234);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iw.k(").append(')').toString());
        }
    }
}
