/*
 * Draws a loading-screen status box and estimates smooth loading progress. Two resource caches
 * supply a font group chosen by the descriptor's fontId. The readiness methods report whether both
 * caches hold that group, and onTick or reset then builds the font from loaderB's data and
 * loaderA's images. Each draw method places the box from the descriptor's anchors, sizes and
 * offsets against the client size, calls the subclass hooks drawFrame and drawIcon, and centres
 * the status text inside it. The progress methods share cachedLevel and lastSampleTime with the
 * draw methods, which use that time to decide when to show extra detail.
 */
package unnamed;

public abstract class AbstractTimerOverlay implements ViewListener
{
    /**
     * Last loading percentage seen by the progress methods. It is written through one constant
     * factor and read through another, so any new read or write must use the same pair as the
     * existing ones.
     */
    int cachedLevel;
    /**
     * Font built by onTick or reset. It stays null until one of them runs, so one of them must run
     * before any draw method.
     */
    Font sprite;

    /**
     * Clock reading taken when cachedLevel last changed, set only by the progress methods. The
     * draw methods compare it with the clock to spot a level that has not moved for more than ten
     * seconds.
     */
    long lastSampleTime;

    /**
     * Source of every layout value used here: fontId, both anchors, width, height, offsetX,
     * offsetY, textOffsetY and textColor.
     */
    final Descriptor config;
    final ResourceCache2 loaderA;
    final ResourceCache2 loaderB;

    public static int instanceCount;

    /**
     * Stores the two caches and the descriptor; a runtime failure is rethrown wrapped with a label
     * string for this constructor.
     */
    AbstractTimerOverlay(final ResourceCache2 loaderA, final ResourceCache2 loaderB, final Descriptor config) {
        try {
            this.loaderA = loaderA;
            this.loaderB = loaderB;
            this.config = config;
        } catch (RuntimeException e) {
            throw TracedException.wrap(e, new StringBuilder().append("iz.<init>(").append(')').toString());
        }
    }

    /**
     * Returns true only when both loaderA and loaderB report the fontId group as ready; if either
     * is missing, the result is false. isActive, isVisible and isReady repeat the same check, so
     * changing the rule means changing all four.
     */
    @Override
    public boolean isEnabled() {
        boolean ready = true;
        if (!this.loaderA.isGroupReady(1384867637 * this.config.fontId, -1439079481)) {
            ready = false;
        }
        if (!this.loaderB.isGroupReady(1384867637 * this.config.fontId, -1439079481)) {
            ready = false;
        }
        return ready;
    }

    @Override
    public boolean isActive() {
        boolean ready = true;
        if (!this.loaderA.isGroupReady(1384867637 * this.config.fontId, -1439079481)) {
            ready = false;
        }
        if (!this.loaderB.isGroupReady(1384867637 * this.config.fontId, -1439079481)) {
            ready = false;
        }
        return ready;
    }

    @Override
    public boolean isVisible() {
        boolean ready = true;
        if (!this.loaderA.isGroupReady(1384867637 * this.config.fontId, -1439079481)) {
            ready = false;
        }
        if (!this.loaderB.isGroupReady(1384867637 * this.config.fontId, -1439079481)) {
            ready = false;
        }
        return ready;
    }

    /**
     * Same two-cache check; the byte argument is ignored, and runtime failures are rethrown
     * wrapped with this method's label string.
     */
    @Override
    public boolean isReady(final byte b) {
        try {
            boolean ready = true;
            if (!this.loaderA.isGroupReady(1384867637 * this.config.fontId, -1439079481)) {
                ready = false;
            }
            if (!this.loaderB.isGroupReady(1384867637 * this.config.fontId, -1439079481)) {
                ready = false;
            }
            return ready;
        } catch (RuntimeException e) {
            throw TracedException.wrap(e, new StringBuilder().append("iz.h(").append(')').toString());
        }
    }

    /**
     * Builds the font from loaderB's provider for the fontId group and loaderA's images for that
     * same group, replacing any earlier font. The group id is the one the readiness methods test.
     */
    @Override
    public void onTick(final short s) {
        try {
            final ResultProvider provider = ProviderLoader.fetch(this.loaderB, 1384867637 * this.config.fontId, (byte)44);
            this.sprite = MapTile.graphicsContext.createFont(provider, ComponentLoader.fetchImages(this.loaderA, 1384867637 * this.config.fontId), true);
        } catch (RuntimeException e) {
            throw TracedException.wrap(e, new StringBuilder().append("iz.y(").append(')').toString());
        }
    }

    /**
     * Same font build as onTick without the exception wrapping; only the byte passed to fetch
     * differs.
     */
    @Override
    public void reset() {
        final ResultProvider provider = ProviderLoader.fetch(this.loaderB, 1384867637 * this.config.fontId, (byte)73);
        this.sprite = MapTile.graphicsContext.createFont(provider, ComponentLoader.fetchImages(this.loaderA, 1384867637 * this.config.fontId), true);
    }

    /**
     * Lays out and draws the status box. x comes from the horizontal anchor given the box width
     * and client width, plus offsetX; y comes from the vertical anchor given the height and client
     * height, plus offsetY. Both hooks receive that origin and the flag unchanged. drawBorders,
     * drawSlots and drawLabels run the same steps.
     */
    @Override
    public void drawShadows(final boolean enabled) {
        final int x = this.config.horizontalAnchor.computeOffsetWithFlag(1292495785 * this.config.width, client.clientWidth * -236519795, (short)21341) + this.config.offsetX * 816788195;
        final int y = 0 + this.config.verticalAnchor.alignY(721905473 * this.config.height, 1623403015 * client.clientHeight, 62790685) + -1217897733 * this.config.offsetY;
        this.drawFrame(enabled, x, y, (short)8212);
        this.drawIcon(enabled, x, y, -1735463252);
        String string = Strings.loadingScreen.getStatus(963688305);
        // If the last level change is more than 10000 ms old, the detail's id is appended, so a
        // status S with detail id 7 becomes "S (7)". Before any progress call lastSampleTime is 0,
        // so the id shows as soon as the clock reads past 10000.
        if (Clock.millis((byte)(-42)) - this.lastSampleTime * -4821227685995172661L > 10000L) {
            string = string + " (" + Strings.loadingScreen.getDetail(1386484619).id * 987981499 + ")";
        }
        // The text is centred horizontally on x + width/2 and placed at y + textOffsetY + height/2
        // + 4. For a 200-by-40 box at (100, 50) with textOffsetY 0, that gives (200, 74).
        this.sprite.drawCentered(string, x + 1292495785 * this.config.width / 2, y + -1016784909 * this.config.textOffsetY + 721905473 * this.config.height / 2 + 4, 652304249 * this.config.textColor, -1, -798689402);
    }

    /**
     * Same layout and text as drawShadows; only the constants passed through to the helpers
     * differ.
     */
    @Override
    public void drawBorders(final boolean enabled) {
        final int x = this.config.horizontalAnchor.computeOffsetWithFlag(1292495785 * this.config.width, client.clientWidth * -236519795, (short)12394) + this.config.offsetX * 816788195;
        final int y = 0 + this.config.verticalAnchor.alignY(721905473 * this.config.height, 1623403015 * client.clientHeight, -1627416944) + -1217897733 * this.config.offsetY;
        this.drawFrame(enabled, x, y, (short)8212);
        this.drawIcon(enabled, x, y, -1274539172);
        String string = Strings.loadingScreen.getStatus(963688305);
        if (Clock.millis((byte)(-99)) - this.lastSampleTime * -4821227685995172661L > 10000L) {
            string = string + " (" + Strings.loadingScreen.getDetail(-282249041).id * 987981499 + ")";
        }
        this.sprite.drawCentered(string, x + 1292495785 * this.config.width / 2, y + -1016784909 * this.config.textOffsetY + 721905473 * this.config.height / 2 + 4, 652304249 * this.config.textColor, -1, -454812811);
    }

    /**
     * Same steps again with different pass-through constants.
     */
    @Override
    public void drawSlots(final boolean enabled) {
        final int x = this.config.horizontalAnchor.computeOffsetWithFlag(1292495785 * this.config.width, client.clientWidth * -236519795, (short)(-13238)) + this.config.offsetX * 816788195;
        final int y = 0 + this.config.verticalAnchor.alignY(721905473 * this.config.height, 1623403015 * client.clientHeight, -1329159458) + -1217897733 * this.config.offsetY;
        this.drawFrame(enabled, x, y, (short)8212);
        this.drawIcon(enabled, x, y, 41762485);
        String string = Strings.loadingScreen.getStatus(963688305);
        if (Clock.millis((byte)(-43)) - this.lastSampleTime * -4821227685995172661L > 10000L) {
            string = string + " (" + Strings.loadingScreen.getDetail(-71278056).id * 987981499 + ")";
        }
        this.sprite.drawCentered(string, x + 1292495785 * this.config.width / 2, y + -1016784909 * this.config.textOffsetY + 721905473 * this.config.height / 2 + 4, 652304249 * this.config.textColor, -1, -966998301);
    }

    /**
     * Same steps again; the byte argument is unused, and runtime failures are rethrown wrapped
     * with this method's label string.
     */
    @Override
    public void drawLabels(final boolean enabled, final byte b) {
        try {
            final int x = this.config.horizontalAnchor.computeOffsetWithFlag(1292495785 * this.config.width, client.clientWidth * -236519795, (short)(-15732)) + this.config.offsetX * 816788195;
            final int y = 0 + this.config.verticalAnchor.alignY(721905473 * this.config.height, 1623403015 * client.clientHeight, -1987210834) + -1217897733 * this.config.offsetY;
            this.drawFrame(enabled, x, y, (short)8212);
            this.drawIcon(enabled, x, y, -1749215399);
            String string = Strings.loadingScreen.getStatus(963688305);
            if (Clock.millis((byte)(-58)) - this.lastSampleTime * -4821227685995172661L > 10000L) {
                string = string + " (" + Strings.loadingScreen.getDetail(-295440443).id * 987981499 + ")";
            }
            this.sprite.drawCentered(string, x + 1292495785 * this.config.width / 2, y + -1016784909 * this.config.textOffsetY + 721905473 * this.config.height / 2 + 4, 652304249 * this.config.textColor, -1, -1489888301);
        } catch (RuntimeException e) {
            throw TracedException.wrap(e, new StringBuilder().append("iz.s(").append(')').toString());
        }
    }

    /**
     * Hook called first by every draw method, with the computed box origin and the draw method's
     * flag.
     */
    abstract void drawFrame(final boolean p0, final int p1, final int p2, final short p3);

    abstract void drawBackdrop(final boolean p0, final int p1, final int p2);

    /**
     * Hook called right after drawFrame with the same origin and flag.
     */
    abstract void drawIcon(final boolean p0, final int p1, final int p2, final int p3);

    abstract void drawGlow(final boolean p0, final int p1, final int p2);

    abstract void drawLabel(final boolean p0, final int p1, final int p2);

    abstract void drawCursor(final boolean p0, final int p1, final int p2);

    abstract void drawBorder(final boolean p0, final int p1, final int p2);

    /**
     * Returns progress in hundredths of a percent, so 3000 means 30.00 percent. Between real level
     * changes it interpolates toward the target level, assuming the rate seen so far in this stage
     * continues.
     */
    int computeProgressPercent() {
        final int current = Strings.loadingScreen.getPercent((byte)0);
        int percent = current * 100;
        // A changed level, or a level of 0, restarts timing: the new level is cached, the clock is
        // sampled, and the plain level times 100 is returned. Past this test current is nonzero,
        // so the division by current below cannot divide by zero.
        if (this.cachedLevel * 1274049541 != current || current == 0) {
            this.cachedLevel = current * -378914611;
            this.lastSampleTime = Clock.millis((byte)30) * 6422337206171031779L;
        }
        else {
            // Interpolation happens only when the target lies above the current level; otherwise
            // the result stays at current times 100.
            final int target = Strings.loadingScreen.getTargetPercent((byte)(-113));
            if (target > current) {
                // duration is the time from the stage start to the moment the current level was
                // first seen. If it is zero or negative, no estimate is made.
                final long duration = this.lastSampleTime * -4821227685995172661L - Strings.loadingScreen.getStageStart(515942601);
                if (duration > 0L) {
                    // span is the time per percent so far (duration/current) times the percent
                    // still to go, scaled by 10000 to keep precision in integer maths. Example:
                    // current 20, target 40, stage start 0, level seen at 4000 ms gives duration
                    // 4000 and span = 20 × (40,000,000 / 20) = 40,000,000.
                    final long span = (target - current) * (duration * 10000L / current);
                    // Time since the level was first seen, scaled by the same 10000 so it compares
                    // directly with span.
                    final long elapsed = (Clock.millis((byte)(-9)) - this.lastSampleTime * -4821227685995172661L) * 10000L;
                    if (elapsed < span) {
                        // Linear blend from current to target. With the numbers above and the
                        // clock 2000 ms later, elapsed = 20,000,000 and percent = 2000 + 100 ×
                        // 400,000,000 / 40,000,000 = 3000.
                        percent = (int)(100 * current + 100L * (elapsed * (target - current)) / span);
                    }
                    else {
                        // Once the estimated time has passed, the value holds at the target until
                        // the real level moves.
                        percent = target * 100;
                    }
                }
            }
        }
        return percent;
    }

    /**
     * Same calculation and shared state as computeProgressPercent. Calling any of the four
     * progress methods updates cachedLevel and lastSampleTime for all of them.
     */
    int computeRatePercent() {
        final int current = Strings.loadingScreen.getPercent((byte)0);
        int percent = current * 100;
        if (this.cachedLevel * 1274049541 != current || current == 0) {
            this.cachedLevel = current * -378914611;
            this.lastSampleTime = Clock.millis((byte)(-98)) * 6422337206171031779L;
        }
        else {
            final int target = Strings.loadingScreen.getTargetPercent((byte)(-25));
            if (target > current) {
                final long duration = this.lastSampleTime * -4821227685995172661L - Strings.loadingScreen.getStageStart(1154872429);
                if (duration > 0L) {
                    final long span = (target - current) * (duration * 10000L / current);
                    final long elapsed = (Clock.millis((byte)(-3)) - this.lastSampleTime * -4821227685995172661L) * 10000L;
                    if (elapsed < span) {
                        percent = (int)(100 * current + 100L * (elapsed * (target - current)) / span);
                    }
                    else {
                        percent = target * 100;
                    }
                }
            }
        }
        return percent;
    }

    /**
     * Another identical copy of the progress calculation.
     */
    int computeSpeedPercent() {
        final int current = Strings.loadingScreen.getPercent((byte)0);
        int percent = current * 100;
        if (this.cachedLevel * 1274049541 != current || current == 0) {
            this.cachedLevel = current * -378914611;
            this.lastSampleTime = Clock.millis((byte)(-83)) * 6422337206171031779L;
        }
        else {
            final int target = Strings.loadingScreen.getTargetPercent((byte)(-60));
            if (target > current) {
                final long duration = this.lastSampleTime * -4821227685995172661L - Strings.loadingScreen.getStageStart(-2011088612);
                if (duration > 0L) {
                    final long span = (target - current) * (duration * 10000L / current);
                    final long elapsed = (Clock.millis((byte)65) - this.lastSampleTime * -4821227685995172661L) * 10000L;
                    if (elapsed < span) {
                        percent = (int)(100 * current + 100L * (elapsed * (target - current)) / span);
                    }
                    else {
                        percent = target * 100;
                    }
                }
            }
        }
        return percent;
    }

    /**
     * Identical calculation; the int argument is ignored, and runtime failures are rethrown
     * wrapped with this method's label string.
     */
    int computeSpeedPercentFor(final int unused) {
        try {
            final int current = Strings.loadingScreen.getPercent((byte)0);
            int percent = current * 100;
            if (this.cachedLevel * 1274049541 != current || current == 0) {
                this.cachedLevel = current * -378914611;
                this.lastSampleTime = Clock.millis((byte)34) * 6422337206171031779L;
            }
            else {
                final int target = Strings.loadingScreen.getTargetPercent((byte)(-118));
                if (target > current) {
                    final long duration = this.lastSampleTime * -4821227685995172661L - Strings.loadingScreen.getStageStart(-324734795);
                    if (duration > 0L) {
                        final long span = (target - current) * (duration * 10000L / current);
                        final long elapsed = (Clock.millis((byte)54) - this.lastSampleTime * -4821227685995172661L) * 10000L;
                        if (elapsed < span) {
                            percent = (int)(100 * current + 100L * (elapsed * (target - current)) / span);
                        }
                        else {
                            percent = target * 100;
                        }
                    }
                }
            }
            return percent;
        } catch (RuntimeException e) {
            throw TracedException.wrap(e, new StringBuilder().append("iz.l(").append(')').toString());
        }
    }

    /**
     * Maps 9 and 10 to 1 and 11 to 8, and returns any other value unchanged; for example, 10 gives
     * 1 and 12 gives 12. The second argument is ignored.
     */
    static int normalizeType(final int type, final int unused) {
        try {
            if (type == 9 || 10 == type) {
                return 1;
            }
            if (type == 11) {
                return 8;
            }
            return type;
        } catch (RuntimeException e) {
            throw TracedException.wrap(e, new StringBuilder().append("iz.s(").append(')').toString());
        }
    }

    // hashes length bytes of data, starting at offset, into a 64-byte digest
    public static byte[] computeDigest(final byte[] data, final int offset, final int length, final int unused) {
        try {
            byte[] input;
            // Only a positive offset copies the range into a new array. An offset of zero or below
            // hands data over as is, and in both cases the size given to update comes from length.
            if (offset > 0) {
                input = new byte[length];
                for (int i = 0; i < length; ++i) {
                    input[i] = data[offset + i];
                }
            } else {
                input = data;
            }
            final HashFunction hash = new HashFunction();
            hash.reset(1634011697);
            // The count passed is length times 8, the input size in bits rather than bytes.
            hash.update(input, 8 * length);
            // digest fills this 64-byte buffer starting at index 0.
            final byte[] output = new byte[64];
            hash.digest(output, 0, (byte)(-102));
            return output;
        } catch (RuntimeException e) {
            throw TracedException.wrap(e, new StringBuilder().append("iz.d(").append(')').toString());
        }
    }

    /**
     * Copies the client's current horizontal and vertical scales and zooms into static saved
     * fields, marks ArchiveLoader for a reset and records the video driver's active key. The
     * copies come first so the earlier values survive the overwrite below. The byte argument is
     * unused.
     */
    public static void restoreClientState(final byte b) {
        try {
            ViewSettings.savedHorizontalScale = client.horizontalScale;
            ViewDefaults.savedVerticalScale = client.verticalScale;
            ResourceCache2.savedViewScaleC = client.horizontalZoom;
            ObjectDefinition.shortCache = client.verticalZoom;
            ArchiveLoader.resetPending = true;
            ArchiveLoader.handle = Services.videoDriver.getActiveKey(678532919) * 456969779;
            // Both sizes must be nonzero: sizeB is the divisor, and a zero sizeA leaves the
            // current view untouched.
            if (232556101 * ArchiveLoader.sizeA != 0 && -1155935073 * ArchiveLoader.sizeB != 0) {
                client.horizontalZoom = 334;
                client.verticalZoom = 334;
                // Both zooms are set to 334, and both scales get the same ratio of sizeA to sizeB,
                // cast to short so a value outside the short range wraps.
                client.verticalScale = client.horizontalScale = (short)(-1190360576 * ArchiveLoader.sizeA / (-1155935073 * ArchiveLoader.sizeB));
            }
        } catch (RuntimeException e) {
            throw TracedException.wrap(e, new StringBuilder().append("iz.k(").append(')').toString());
        }
    }


    /**
     * ArchiveLoader.prepare under the name the client loop calls when a scripted scene starts:
     * saves the view scales (ArchiveLoader.reset puts them back) and applies the scene's own.
     */
    static void reset(int dummy) {
        // The argument is ignored; all the work happens in ArchiveLoader.prepare.
        ArchiveLoader.prepare();
    }
}
