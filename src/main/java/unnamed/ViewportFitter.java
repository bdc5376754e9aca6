/*
 * Beyond the fitting described on the class, both readiness and loading key off settings.id. The
 * four boolean queries ask the provider whether that file is loaded, and onTick and reset load it
 * as a sprite into view. The static helpers cover roof-type and layer range checks, script-stack
 * operations on components, and a level comparison.
 */
package unnamed;

/**
 * Fits the loaded view into the larger of the display and client sizes while keeping the image's
 * aspect ratio. drawShadows, drawLabels, drawBorders and drawSlots all repeat the same
 * calculation.
 */
public class ViewportFitter implements ViewListener {

    /** Whether the location type is a roof piece (sloped, flat or overhang). */
    static boolean isRoofType(int type, int ignored) {
        return type >= ConstantsHolder.ROOF_SLOPED.id * -145363503
                && type <= ConstantsHolder.ROOF_OVERHANG_HARD_OUTER_CORNER.id * -145363503;
    }


    final ResourceCache2 provider;
    final TypeTag settings;
    /**
     * Only onTick and reset set this field, so the draw methods need one of them to have run
     * first.
     */
    WidgetComponent view;

    ViewportFitter(ResourceCache2 provider, TypeTag settings) {
        try {
            this.provider = provider;
            this.settings = settings;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iv.<init>(").append(')').toString());
        }
    }

    @Override
    public void drawShadows(boolean apply) {
        if (apply) {
            // The target area takes the larger value of each dimension separately, so its width
            // and height may come from different sources.
            int viewWidth = Display.width * -685449975 > client.clientWidth * -236519795 ? Display.width * -685449975 : client.clientWidth * -236519795;
            int viewHeight = ScreenMetrics.height * 626229573 > client.clientHeight * 1623403015 ? 626229573 * ScreenMetrics.height : client.clientHeight * 1623403015;
            int imageWidth = this.view.getWidth();
            int imageHeight = this.view.getHeight();
            // y is the image height scaled to fill the full width, and height is the top margin
            // that centres it, so setBounds receives (x, top, width, scaledHeight). With an
            // 800×600 area and a 400×200 image, y = 400 and the bounds are (0, 100, 800, 400). A
            // zero image width or height makes the division throw.
            int x = 0, y = viewWidth * imageHeight / imageWidth, width = viewWidth, height = (viewHeight - y) / 2;
            // When the image is too tall at full width, it is fitted to the height and centred
            // horizontally instead. A 400×400 image in 800×600 gives width 600 and x 100, so the
            // bounds are (100, 0, 600, 600).
            if (y > viewHeight) {
                height = 0;
                y = viewHeight;
                width = viewHeight * imageWidth / imageHeight;
                x = (viewWidth - width) / 2;
            }

            view.setBounds(x, height, width, y);
        }
    }

    @Override
    public boolean isReady(byte b) {
        try {
            // Returns true once the provider has the settings file. isEnabled, isActive and
            // isVisible make the same call without the error wrapper.
            return this.provider.ensureFileLoaded(settings.id * 1966918469, -1439079481);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iv.h(").append(')').toString());
        }
    }

    @Override
    public void drawLabels(boolean apply, byte b) {
        try {
            if (apply) {
                int viewWidth = Display.width * -685449975 > client.clientWidth * -236519795 ? Display.width * -685449975 : client.clientWidth * -236519795;
                int viewHeight = ScreenMetrics.height * 626229573 > client.clientHeight * 1623403015 ? 626229573 * ScreenMetrics.height : client.clientHeight * 1623403015;
                int imageWidth = this.view.getWidth();
                int imageHeight = this.view.getHeight();
                int x = 0, y = viewWidth * imageHeight / imageWidth, width = viewWidth, height = (viewHeight - y) / 2;
                if (y > viewHeight) {
                    height = 0;
                    y = viewHeight;
                    width = viewHeight * imageWidth / imageHeight;
                    x = (viewWidth - width) / 2;
                }

                view.setBounds(x, height, width, y);
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iv.s(").append(')').toString());
        }
    }

    @Override
    public boolean isEnabled() {
        return this.provider.ensureFileLoaded(settings.id * 1966918469, -1439079481);
    }

    @Override
    public void drawBorders(boolean apply) {
        if (apply) {
            int viewWidth = Display.width * -685449975 > client.clientWidth * -236519795 ? Display.width * -685449975 : client.clientWidth * -236519795;
            int viewHeight = ScreenMetrics.height * 626229573 > client.clientHeight * 1623403015 ? 626229573 * ScreenMetrics.height : client.clientHeight * 1623403015;
            int imageWidth = this.view.getWidth();
            int imageHeight = this.view.getHeight();
            int x = 0, y = viewWidth * imageHeight / imageWidth, width = viewWidth, height = (viewHeight - y) / 2;
            if (y > viewHeight) {
                height = 0;
                y = viewHeight;
                width = viewHeight * imageWidth / imageHeight;
                x = (viewWidth - width) / 2;
            }

            view.setBounds(x, height, width, y);
        }
    }

    @Override
    public void onTick(short mode) {
        try {
            // Replaces view with a freshly loaded sprite. reset does the same outside the error
            // wrapper.
            this.view = UpdateTask.loadSprite(provider, settings.id * 1966918469, 1231633122);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iv.y(").append(')').toString());
        }
    }

    @Override
    public void drawSlots(boolean apply) {
        if (apply) {
            int viewWidth = Display.width * -685449975 > client.clientWidth * -236519795 ? Display.width * -685449975 : client.clientWidth * -236519795;
            int viewHeight = ScreenMetrics.height * 626229573 > client.clientHeight * 1623403015 ? 626229573 * ScreenMetrics.height : client.clientHeight * 1623403015;
            int imageWidth = this.view.getWidth();
            int imageHeight = this.view.getHeight();
            int x = 0, y = viewWidth * imageHeight / imageWidth, width = viewWidth, height = (viewHeight - y) / 2;
            if (y > viewHeight) {
                height = 0;
                y = viewHeight;
                width = viewHeight * imageWidth / imageHeight;
                x = (viewWidth - width) / 2;
            }

            view.setBounds(x, height, width, y);
        }
    }

    @Override
    public void reset() {
        this.view = UpdateTask.loadSprite(provider, settings.id * 1966918469, 1548331476);
    }

    @Override
    public boolean isActive() {
        return this.provider.ensureFileLoaded(settings.id * 1966918469, -1439079481);
    }

    @Override
    public boolean isVisible() {
        return this.provider.ensureFileLoaded(settings.id * 1966918469, -1439079481);
    }

    public static boolean inRange(int x, int b) {
        try {
            // Both layer bounds are inclusive.
            return x >= ConstantsHolder.MIN_LAYER.value * -145363503 && x <= -145363503 * ConstantsHolder.MAX_LAYER.value;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iv.d(").append(')').toString());
        }
    }

    static final void dispatchEvent(ScriptStack params, int i) {
        try {
            // flagBool selects secondaryData over primaryData, and IndexEntry.dispatch does the
            // work with the chosen frame's component and spec.
            StackFrame frame = params.flagBool ? params.secondaryData : params.primaryData;
            IndexEntry.dispatch(frame.component, frame.spec, params, -1984187319);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iv.ev(").append(')').toString());
        }
    }

    static final void runScript(ScriptStack params, byte b) {
        try {
            // The upper 16 bits of the component id select the group cache entry passed along with
            // the definition, so id 0x00050003 uses groupCache[5].
            int componentId = params.intStack[(params.stackPtr -= 213589497) * -638249911];
            Component component = Component.getDef(componentId);
            EntitySyncManager.opStringAssign(component, Component.groupCache[componentId >> 16], params, (short) 181);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iv.nr(").append(')').toString());
        }
    }

    static final void pushComponentValue(ScriptStack params, int b) {
        try {
            // Takes an id from the int stack and writes the definition's own id field back into
            // the same slot. stackPtr is lowered and raised by the same amount, so its final value
            // is unchanged.
            Component component = Component.getDef(params.intStack[(params.stackPtr -= 213589497) * -638249911]);
            params.intStack[(params.stackPtr += 213589497) * -638249911 - 1] = 1195253761 * component.id;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iv.sd(").append(')').toString());
        }
    }

    static final void pushAnimationId(ScriptStack params, byte b) {
        try {
            params.intStack[(params.stackPtr += 213589497) * -638249911 - 1] = ClientFlags.lastStep * 1173988273;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iv.amj(").append(')').toString());
        }
    }

    static boolean compareLevels(int level, int other, int b) {
        try {
            // The four cases hinge on the 1000 threshold. Other at or above with level below gives
            // true, and both at or above gives true. Level at or above with other below gives
            // false. When both are below, the result is true unless other is a members value and
            // level is not. So (500, 1500) gives true and (1500, 500) gives false.
            if (other >= 1000 && level < 1000) return true;
            else if (other < 1000 && level < 1000) {
                if (NetworkWriter.isMembers(level, 1419298768)) return true;
                else if (NetworkWriter.isMembers(other, 660468643)) return false;
                else return true;
            } else if (other >= 1000 && level >= 1000) return true;
            else return false;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iv.bv(").append(')').toString());
        }
    }
}
