/*
 * Shows a configurable loading screen. On first use, the '|'-separated string in
 * client.loadingConfig is parsed into drawable elements: static images, rotating images and
 * progress elements, with optional centring. Their images are read from classpath resources and
 * awaited with a MediaTracker. Each later draw clears an offscreen buffer to black, paints the
 * elements in config order and copies the buffer to the game canvas. render, loadAssets and
 * reloadAssets run the same code and share the started and failed flags, so whichever runs first
 * does the parsing. Once failed is set, every call shows a message bar with the loader's percent
 * and status instead.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.image.ImageObserver;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LoadingScreen implements Screen {
    /**
     * Both text fields are refreshed from Strings.loadingScreen on each successful draw, just
     * before the elements are painted. progressText is the percent with a trailing "%", so 42
     * becomes "42%".
     */
    String statusText;
    String progressText;
    /**
     * Set from the config's valign and halign entries. When false, the matching offset helpers
     * return 0; when true, they centre within the screen.
     */
    boolean verticalAlign;
    boolean horizontalAlign;
    /**
     * started is set before parsing begins, so a config that fails is still never parsed again.
     * failed is never cleared, so once it is set no later call draws elements; each call only
     * shows the failure message bar.
     */
    boolean started;
    boolean failed;
    /**
     * Elements in config order, cast to DrawableElement when drawn, so later entries are painted
     * over earlier ones.
     */
    List elements;
    AffineTransform transform;
    static int pendingCount = 0;
    /** The world map's loading-progress sprite; dropped with the title background when the state is cleared. */
    static WidgetComponent progressImage;

    /**
     * Keeps the connections alive while a long step (building the map) holds the main loop: each
     * gets its keep-alive packet, at once when force is set.
     */
    static void setBusy(boolean force, int dummy) {
        PlayerSettings.flushOutgoing(force, dummy);
    }

    @Override
    public void onStart() {
        // Start, pause, resume, stop and event callbacks all make this same Scheduler.process call
        // and keep no state of their own.
        Scheduler.process(488688885);
    }

    @Override
    public void onTick(int i) {
        // A tick does nothing; all drawing happens in render, loadAssets and reloadAssets. The try
        // only rethrows RuntimeExceptions wrapped by ErrorWrapper with a method tag, as the other
        // wrapped methods here do.
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.u(" + ')');
        }
    }

    @Override
    public void onPause() {
        Scheduler.process(488688885);
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean isFinished(long timer) {
        try {
            // Finished, skippable, cancelable and ready are all reported as true whatever timer
            // value is passed.
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.m(" + ')');
        }
    }

    @Override
    public int getSpacing() {
        return 0;
    }

    @Override
    public boolean isSkippable(long x) {
        return true;
    }

    @Override
    public boolean isCancelable(long x) {
        return true;
    }

    @Override
    public void onResume() {
        Scheduler.process(488688885);
    }

    @Override
    public int getProgressLimit(int i) {
        try {
            // Both the progress limit and getMaxProgress are fixed at 100.
            return 100;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.n(" + ')');
        }
    }

    // Parses the '|'-separated loading config once, then draws every element into the offscreen buffer.
    @Override
    public void render(boolean force, int pad) {
        try {
            // Parsing runs only on the first call across render, loadAssets and reloadAssets,
            // since all three check and set the same started flag.
            if (!this.failed && !this.started) {
                this.started = true;

                parse:
                {
                    try {
                        // Fewer than three entries counts as a bad config. For example,
                        // "halign=true|valign=true" has two entries, sets failed, and nothing is
                        // drawn.
                        String[] entries = StringSplitter.split(client.loadingConfig, '|', 1502954704);
                        if (entries.length < 3) {
                            this.failed = true;
                            // Leaving the labelled block skips waitForAll, so the code falls
                            // through to the failure branch below.
                            break parse;
                        }

                        // Every loaded image is registered under an increasing id so that
                        // waitForAll can block until all of them are decoded before the first
                        // draw.
                        MediaTracker tracker = new MediaTracker(GameWindow.canvas);
                        int imageId = 0;

                        for (int index = 0; index < entries.length; ++index) {
                            String entry = entries[index].trim();
                            // Each trimmed entry is split on '=' into a key and a value. Keys
                            // other than the five handled here are skipped without error.
                            String[] pair = StringSplitter.split(entry, '=', 1139558309);
                            if (pair[0].equals("halign")) {
                                this.horizontalAlign = Boolean.parseBoolean(pair[1]);
                            } else if (pair[0].equals("valign")) {
                                this.verticalAlign = Boolean.parseBoolean(pair[1]);
                            } else if (pair[0].equals("image")) {
                                // The image value is a resource name followed by two integers
                                // passed to ImageElement; for example, "logo.png,10,20" loads
                                // logo.png and passes 10 and 20.
                                String[] imageArgs = StringSplitter.split(pair[1], ',', 620454830);
                                Image image = null;

                                try {
                                    // A resource that cannot be read leaves image null, and the
                                    // entry is dropped without setting failed.
                                    image = this.loadImage(imageArgs[0], (byte) -97);
                                } catch (Exception ignored) {
                                    ;
                                }

                                if (image != null) {
                                    tracker.addImage(image, imageId++);
                                    this.elements.add(new ImageElement(this, image, IntParser.parse(imageArgs[1], (byte) -50), IntParser.parse(imageArgs[2], (byte) -53)));
                                }
                            } else if (pair[0].equals("rotatingimage")) {
                                // rotatingimage takes the same three values plus a fourth parsed
                                // with Float.parseFloat, for example "spinner.png,0,0,0.5".
                                String[] rotatingArgs = StringSplitter.split(pair[1], ',', 794347407);
                                Image rotatingImage = null;

                                try {
                                    rotatingImage = this.loadImage(rotatingArgs[0], (byte) -48);
                                } catch (Exception ignored) {
                                    ;
                                }

                                if (null != rotatingImage) {
                                    tracker.addImage(rotatingImage, imageId++);
                                    this.elements.add(new RotatingImageElement(this, rotatingImage, IntParser.parse(rotatingArgs[1], (byte) -21), IntParser.parse(rotatingArgs[2], (byte) -48), Float.parseFloat(rotatingArgs[3])));
                                }
                            } else if (pair[0].equals("progress")) {
                                String[] progressArgs = StringSplitter.split(pair[1], ',', 582178234);
                                // progress takes six comma-separated values: a boolean, a string,
                                // an int, a value read by Integer.decode (so forms like 0xFFFFFF
                                // or #FFFFFF are accepted) and two more ints. A value
                                // Integer.decode rejects throws and sets failed. Elements already
                                // added then stay in the list but are never drawn.
                                this.elements.add(new ProgressElement(this, Boolean.parseBoolean(progressArgs[0]), progressArgs[1], IntParser.parse(progressArgs[2], (byte) -17), Integer.decode(progressArgs[3]), IntParser.parse(progressArgs[4], (byte) -28), IntParser.parse(progressArgs[5], (byte) -97)));
                            }
                        }

                        // Blocks until every tracked image has finished loading. An interrupt
                        // throws InterruptedException, which the catch below turns into failed.
                        tracker.waitForAll();
                    } catch (Exception e) {
                        this.failed = true;
                    }
                }
            }

            if (this.failed) {
                // Instead of the element frame, shows a message bar with the loader's percent and
                // status.
                this.reportFailure((byte) -22);
            } else {
                // AWT returns null graphics while the canvas is not displayable. In that case only
                // a repaint is requested and nothing is drawn on this call.
                Graphics graphics = GameWindow.canvas.getGraphics();
                if (null != graphics) {
                    try {
                        this.progressText = "" + Strings.loadingScreen.getPercent((byte) 0) + "%";
                        this.statusText = Strings.loadingScreen.getStatus(963688305);
                        // The offscreen image is created once and kept in OffscreenBuffer.image.
                        // It is sized by the same width and height products used for the clear
                        // below.
                        if (null == OffscreenBuffer.image) {
                            OffscreenBuffer.image = GameWindow.canvas.createImage(-685449975 * Display.width, 626229573 * ScreenMetrics.height);
                        }

                        Graphics bufferGraphics = OffscreenBuffer.image.getGraphics();
                        // Clearing to black first stops the previous frame's pixels from showing
                        // in areas no element covers.
                        bufferGraphics.setColor(Color.BLACK);
                        bufferGraphics.fillRect(0, 0, -685449975 * Display.width, 626229573 * ScreenMetrics.height);
                        Iterator iterator = this.elements.iterator();

                        while (iterator.hasNext()) {
                            DrawableElement el = (DrawableElement) iterator.next();
                            // Elements draw in list order into the buffer, never straight onto the
                            // canvas.
                            el.draw(bufferGraphics, 2081096891);
                        }

                        // The finished frame is copied in a single drawImage, so the canvas never
                        // shows a half-painted buffer.
                        graphics.drawImage(OffscreenBuffer.image, 0, 0, (ImageObserver) null);
                    } catch (Exception e) {
                        // A draw error also sets failed, so every later call shows the message bar
                        // instead of drawing.
                        this.failed = true;
                    }
                } else {
                    // Without graphics, a repaint is requested and this call draws nothing.
                    GameWindow.canvas.repaint();
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.h(" + ')');
        }
    }

    @Override
    public int getLoadPriority() {
        return 0;
    }

    @Override
    public int getIndent(int i) {
        try {
            return 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.w(" + ')');
        }
    }

    @Override
    public boolean isReady(long timer) {
        return true;
    }

    @Override
    public void onEvent(int e) {
        try {
            Scheduler.process(488688885);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ic.o(" + ')');
        }
    }

    @Override
    public int getDelay() {
        return 0;
    }

    @Override
    public int getMinWidth() {
        return 0;
    }

    @Override
    public int getMinHeight() {
        return 0;
    }

    @Override
    public int getMaxProgress() {
        return 100;
    }

    final int getVerticalOffset(int dur) {
        // Returns the top offset that centres something of the given height. With valign set and a
        // height product of 503, a 103-tall element gets (503 - 103) / 2 = 200, and one taller
        // than the screen gets a negative offset. Without valign the result is 0.
        // getVerticalCenter and alignY return the same value.
        return this.verticalAlign ? (626229573 * ScreenMetrics.height - dur) / 2 : 0;
    }

    final int getHorizontalOffset(int dur) {
        // Horizontal counterpart that uses the display width. This method gives the same result as
        // getHorizontalCenter and alignX.
        return this.horizontalAlign ? (-685449975 * Display.width - dur) / 2 : 0;
    }

    final int getHorizontalCenter(int dur) {
        // Integer division drops the odd pixel: with a width product of 765, a 100-wide element
        // gets (765 - 100) / 2 = 332.
        return this.horizontalAlign ? (-685449975 * Display.width - dur) / 2 : 0;
    }

    void reportLoaded() {
        // Draws the loader's percent and status in a message bar, using the background, border and
        // text colour tables at the slot-derived index. showStatus and reportFailure make the same
        // call.
        AsyncCircularOutput.drawMessageBar(Strings.loadingScreen.getPercent((byte) 0), Strings.loadingScreen.getStatus(963688305), client.backgroundColors[-1494453257 * client.slot], client.borderColors[client.slot * -1494453257], client.textColors[client.slot * -1494453257], 519048207);
    }

    final int getVerticalCenter(int f) {
        return this.verticalAlign ? (626229573 * ScreenMetrics.height - f) / 2 : 0;
    }

    @Override
    public void loadAssets(boolean force) {
        // The same parse-then-draw sequence as render, sharing started and failed, so a config
        // parsed by render is not parsed again here.
        if (!this.failed && !this.started) {
            this.started = true;

            parse:
            {
                try {
                    String[] entries = StringSplitter.split(client.loadingConfig, '|', 1412976458);
                    if (entries.length < 3) {
                        this.failed = true;
                        break parse;
                    }

                    MediaTracker tracker = new MediaTracker(GameWindow.canvas);
                    int imageId = 0;

                    for (int index = 0; index < entries.length; ++index) {
                        String entry = entries[index].trim();
                        String[] pair = StringSplitter.split(entry, '=', 1150600477);
                        if (pair[0].equals("halign")) {
                            this.horizontalAlign = Boolean.parseBoolean(pair[1]);
                        } else if (pair[0].equals("valign")) {
                            this.verticalAlign = Boolean.parseBoolean(pair[1]);
                        } else if (pair[0].equals("image")) {
                            String[] imageArgs = StringSplitter.split(pair[1], ',', 1424614029);
                            Image image = null;

                            try {
                                image = this.loadImage(imageArgs[0], (byte) -101);
                            } catch (Exception ignored) {
                                ;
                            }

                            if (image != null) {
                                tracker.addImage(image, imageId++);
                                this.elements.add(new ImageElement(this, image, IntParser.parse(imageArgs[1], (byte) -121), IntParser.parse(imageArgs[2], (byte) -65)));
                            }
                        } else if (pair[0].equals("rotatingimage")) {
                            String[] rotatingArgs = StringSplitter.split(pair[1], ',', 125785935);
                            Image rotatingImage = null;

                            try {
                                rotatingImage = this.loadImage(rotatingArgs[0], (byte) 102);
                            } catch (Exception ignored) {
                                ;
                            }

                            if (null != rotatingImage) {
                                tracker.addImage(rotatingImage, imageId++);
                                this.elements.add(new RotatingImageElement(this, rotatingImage, IntParser.parse(rotatingArgs[1], (byte) -2), IntParser.parse(rotatingArgs[2], (byte) -4), Float.parseFloat(rotatingArgs[3])));
                            }
                        } else if (pair[0].equals("progress")) {
                            String[] progressArgs = StringSplitter.split(pair[1], ',', 1351313226);
                            this.elements.add(new ProgressElement(this, Boolean.parseBoolean(progressArgs[0]), progressArgs[1], IntParser.parse(progressArgs[2], (byte) -20), Integer.decode(progressArgs[3]), IntParser.parse(progressArgs[4], (byte) -110), IntParser.parse(progressArgs[5], (byte) -58)));
                        }
                    }

                    tracker.waitForAll();
                } catch (Exception e) {
                    this.failed = true;
                }
            }
        }

        if (this.failed) {
            this.reportFailure((byte) -10);
        } else {
            Graphics graphics = GameWindow.canvas.getGraphics();
            if (null != graphics) {
                try {
                    this.progressText = "" + Strings.loadingScreen.getPercent((byte) 0) + "%";
                    this.statusText = Strings.loadingScreen.getStatus(963688305);
                    if (null == OffscreenBuffer.image) {
                        OffscreenBuffer.image = GameWindow.canvas.createImage(-685449975 * Display.width, 626229573 * ScreenMetrics.height);
                    }

                    Graphics bufferGraphics = OffscreenBuffer.image.getGraphics();
                    bufferGraphics.setColor(Color.BLACK);
                    bufferGraphics.fillRect(0, 0, -685449975 * Display.width, 626229573 * ScreenMetrics.height);
                    Iterator iterator = this.elements.iterator();

                    while (iterator.hasNext()) {
                        DrawableElement el = (DrawableElement) iterator.next();
                        el.draw(bufferGraphics, 2012521628);
                    }

                    graphics.drawImage(OffscreenBuffer.image, 0, 0, (ImageObserver) null);
                } catch (Exception e) {
                    this.failed = true;
                }
            } else {
                GameWindow.canvas.repaint();
            }
        }
    }

    // Reads a classpath resource (at most 12000 bytes) into an image.
    Image loadImage(String name, byte filter) throws IOException {
        try {
            InputStream stream = null;

            Image image;
            try {
                // The resource is looked up through the class loader of ResourceHolder.anchor's
                // class. A missing resource gives a null stream, whose read throws a
                // NullPointerException that is turned into an IOException below.
                stream = ResourceHolder.anchor.getClass().getClassLoader().getResourceAsStream(name);
                // Bytes are read one at a time into a fixed 12000-byte array. A longer resource
                // throws ArrayIndexOutOfBoundsException at byte 12001, which is likewise reported
                // as an IOException.
                byte[] buffer = new byte[12000];
                int length = 0;
                int read;

                while ((read = stream.read()) != -1) {
                    buffer[length++] = (byte) read;
                }

                // Toolkit.createImage can return before decoding finishes; the caller's
                // MediaTracker waits for it.
                image = Toolkit.getDefaultToolkit().createImage(buffer);
            } catch (Exception e) {
                // Every failure becomes a bare IOException with no message or cause. The config
                // parser catches it and drops that entry.
                throw new IOException();
            } finally {
                // The stream is closed on both success and failure, and only when one was actually
                // opened.
                if (stream != null) {
                    stream.close();
                }

            }

            return image;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.k(" + ')');
        }
    }

    @Override
    public void reloadAssets(boolean force) {
        // The same parse-then-draw sequence as render and loadAssets, sharing started and failed,
        // so only the first of the three to run parses the config.
        if (!this.failed && !this.started) {
            this.started = true;

            parse:
            {
                try {
                    String[] entries = StringSplitter.split(client.loadingConfig, '|', 1694445767);
                    if (entries.length < 3) {
                        this.failed = true;
                        break parse;
                    }

                    MediaTracker tracker = new MediaTracker(GameWindow.canvas);
                    int imageId = 0;

                    for (int index = 0; index < entries.length; ++index) {
                        String entry = entries[index].trim();
                        String[] pair = StringSplitter.split(entry, '=', 1639070615);
                        if (pair[0].equals("halign")) {
                            this.horizontalAlign = Boolean.parseBoolean(pair[1]);
                        } else if (pair[0].equals("valign")) {
                            this.verticalAlign = Boolean.parseBoolean(pair[1]);
                        } else if (pair[0].equals("image")) {
                            String[] imageArgs = StringSplitter.split(pair[1], ',', 681291638);
                            Image image = null;

                            try {
                                image = this.loadImage(imageArgs[0], (byte) -76);
                            } catch (Exception ignored) {
                                ;
                            }

                            if (image != null) {
                                tracker.addImage(image, imageId++);
                                this.elements.add(new ImageElement(this, image, IntParser.parse(imageArgs[1], (byte) 3), IntParser.parse(imageArgs[2], (byte) 2)));
                            }
                        } else if (pair[0].equals("rotatingimage")) {
                            String[] rotatingArgs = StringSplitter.split(pair[1], ',', 406793929);
                            Image rotatingImage = null;

                            try {
                                rotatingImage = this.loadImage(rotatingArgs[0], (byte) 9);
                            } catch (Exception ignored) {
                                ;
                            }

                            if (null != rotatingImage) {
                                tracker.addImage(rotatingImage, imageId++);
                                this.elements.add(new RotatingImageElement(this, rotatingImage, IntParser.parse(rotatingArgs[1], (byte) -58), IntParser.parse(rotatingArgs[2], (byte) 3), Float.parseFloat(rotatingArgs[3])));
                            }
                        } else if (pair[0].equals("progress")) {
                            String[] progressArgs = StringSplitter.split(pair[1], ',', 1027795886);
                            this.elements.add(new ProgressElement(this, Boolean.parseBoolean(progressArgs[0]), progressArgs[1], IntParser.parse(progressArgs[2], (byte) -31), Integer.decode(progressArgs[3]), IntParser.parse(progressArgs[4], (byte) -6), IntParser.parse(progressArgs[5], (byte) -9)));
                        }
                    }

                    tracker.waitForAll();
                } catch (Exception e) {
                    this.failed = true;
                }
            }
        }

        if (this.failed) {
            this.reportFailure((byte) -37);
        } else {
            Graphics graphics = GameWindow.canvas.getGraphics();
            if (null != graphics) {
                try {
                    this.progressText = "" + Strings.loadingScreen.getPercent((byte) 0) + "%";
                    this.statusText = Strings.loadingScreen.getStatus(963688305);
                    if (null == OffscreenBuffer.image) {
                        OffscreenBuffer.image = GameWindow.canvas.createImage(-685449975 * Display.width, 626229573 * ScreenMetrics.height);
                    }

                    Graphics bufferGraphics = OffscreenBuffer.image.getGraphics();
                    bufferGraphics.setColor(Color.BLACK);
                    bufferGraphics.fillRect(0, 0, -685449975 * Display.width, 626229573 * ScreenMetrics.height);
                    Iterator iterator = this.elements.iterator();

                    while (iterator.hasNext()) {
                        DrawableElement el = (DrawableElement) iterator.next();
                        el.draw(bufferGraphics, 25547424);
                    }

                    graphics.drawImage(OffscreenBuffer.image, 0, 0, (ImageObserver) null);
                } catch (Exception e) {
                    this.failed = true;
                }
            } else {
                GameWindow.canvas.repaint();
            }
        }
    }

    void showStatus() {
        AsyncCircularOutput.drawMessageBar(Strings.loadingScreen.getPercent((byte) 0), Strings.loadingScreen.getStatus(963688305), client.backgroundColors[-1494453257 * client.slot], client.borderColors[client.slot * -1494453257], client.textColors[client.slot * -1494453257], 1037386603);
    }

    final int alignX(int adx, byte off) {
        try {
            if (horizontalAlign) {
                return (-685449975 * Display.width - adx) / 2;
            } else {
                return 0;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.y(" + ')');
        }
    }

    void reportFailure(byte filter) {
        try {
            AsyncCircularOutput.drawMessageBar(Strings.loadingScreen.getPercent((byte) 0), Strings.loadingScreen.getStatus(963688305), client.backgroundColors[-1494453257 * client.slot], client.borderColors[client.slot * -1494453257], client.textColors[client.slot * -1494453257], 1624931321);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.d(" + ')');
        }
    }

    final int alignY(int dur, byte fil) {
        try {
            return this.verticalAlign ? (626229573 * ScreenMetrics.height - dur) / 2 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.s(" + ')');
        }
    }

    /**
     * The same read as loadImage, minus the RuntimeException wrapping: a missing resource and one
     * over 12000 bytes both end as an IOException.
     */
    Image readImageResource(String name) throws IOException {
        InputStream stream = null;
        Image img = null;
        try {
            stream = ResourceHolder.anchor.getClass().getClassLoader().getResourceAsStream(name);
            byte[] buf = new byte[12000];
            int i = 0;
            int read;
            while ((read = stream.read()) != -1) {
                buf[i++] = (byte) read;
            }
            img = Toolkit.getDefaultToolkit().createImage(buf);
        } catch (Exception e) {
            throw new IOException();
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
        return img;
    }

    /**
     * Identical to readImageResource, with the same 12000-byte limit and the same IOException on
     * any failure.
     */
    Image openImageResource(String name) throws IOException {
        InputStream stream = null;
        Image img = null;
        try {
            stream = ResourceHolder.anchor.getClass().getClassLoader().getResourceAsStream(name);
            byte[] buf = new byte[12000];
            int i = 0;
            int read;
            while ((read = stream.read()) != -1) {
                buf[i++] = (byte) read;
            }
            img = Toolkit.getDefaultToolkit().createImage(buf);
        } catch (Exception e) {
            throw new IOException();
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
        return img;
    }

    /**
     * Identical to readImageResource, with the same 12000-byte limit and the same IOException on
     * any failure.
     */
    Image fetchImageResource(String name) throws IOException {
        InputStream stream = null;
        Image img = null;
        try {
            stream = ResourceHolder.anchor.getClass().getClassLoader().getResourceAsStream(name);
            byte[] buf = new byte[12000];
            int i = 0;
            int read;
            while ((read = stream.read()) != -1) {
                buf[i++] = (byte) read;
            }
            img = Toolkit.getDefaultToolkit().createImage(buf);
        } catch (Exception e) {
            throw new IOException();
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
        return img;
    }

    static final void evaluateCondition(ScriptStack state, int opcode) {
        try {
            // Reads an id from the int stack, looks it up in Task.sharedCache and writes 1 if the
            // entry's matches check passes, otherwise 0. The pointer is lowered and then raised by
            // the same step, so it ends where it started.
            int left = state.intStack[(state.stackPtr -= 213589497) * -638249911];
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = Task.sharedCache.lookup(left, (byte) -38).matches((byte) 12) ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.zo(" + ')');
        }
    }

    static void dispatchEvents(int ignored) {
        try {
            // Flushes the shared EventDispatcher on the caller's thread.
            EventDispatcher.shared.flush(1170384391);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.e(" + ')');
        }
    }

    LoadingScreen() {
        try {
            // The elements list must exist before the first parse, which appends to it. The
            // transform starts as the identity.
            elements = new ArrayList();
            transform = new AffineTransform();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.<init>(" + ')');
        }
    }

    @Override
    public void onStop() {
        Scheduler.process(488688885);
    }

    /**
     * Scene state 4 runs on a map of the client's own, with no server scene: a loading screen
     * still up (Strings.loadingScreen) is taken down, as the loader does once loading ends.
     */
    static void close(int dummy) {
        if (Strings.loadingScreen != null) {
            Strings.loadingScreen = null;
        }
    }
}
