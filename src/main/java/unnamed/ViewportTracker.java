/*
 * Places a loaded sprite according to its layout. Each placement passes the view's size and the
 * client size to the layout's scaler (horizontal) and sizer (vertical), adds posX and posY, and
 * moves the view there. Both the sprite and the loaded check use layout.id through the provider.
 * createView or recreateView must run before any placement, since only they set view. The static
 * helpers handle a script-stack string lookup, model-slot sprite assignment, start-to-end movement
 * interpolation and a login-screen lookup by code.
 */
package unnamed;

public class ViewportTracker implements ViewListener {

    WidgetComponent view;
    final LayoutConfig layout;
    final ResourceCache2 provider;

    /* ViewListener's names for this tracker's own calls. */
    public void onTick(short mode) {
        this.createView(mode);
    }

    public void drawLabels(boolean enabled, byte b) {
        this.updateView(enabled, b);
    }

    /**
     * isReady(byte) and isEnabled() each forward to the other overload, which calls the provider
     * directly, so the pair does not recurse.
     */
    public boolean isReady(byte b) {
        return this.isEnabled(b);
    }

    public boolean isEnabled() {
        return this.isReady();
    }

    public void reset() {
        this.recreateView();
    }

    public void drawShadows(boolean apply) {
        this.applyLayout(apply);
    }

    public void drawBorders(boolean apply) {
        this.applyScaling(apply);
    }

    public void drawSlots(boolean apply) {
        this.layoutView(apply);
    }

    ViewportTracker(ResourceCache2 provider, LayoutConfig layout) {
        try {
            this.provider = provider;
            this.layout = layout;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iu.<init>(").append(')').toString());
        }
    }

    @Override
    public void createView(short mode) {
        try {
            this.view = UpdateTask.loadSprite(provider, layout.id * -304102003, 1625654169);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iu.y(").append(')').toString());
        }
    }

    @Override
    public void updateView(boolean a, byte b) {
        try {
            if (a) {
                // width and height here hold the x and y passed to setPosition; the view's size is
                // not changed. applyLayout, applyScaling and layoutView repeat this calculation
                // without the error wrapper.
                int width = layout.scaler.scale(view.getWidth(), -236519795 * client.clientWidth, (short) 4312) + layout.posX * 160278393;
                int height = layout.sizer.scale(view.getHeight(), 1623403015 * client.clientHeight, -400056949) + layout.posY * -421356579;
                view.setPosition(width, height);
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iu.s(").append(')').toString());
        }
    }

    @Override
    public boolean isReady() {
        return this.provider.ensureFileLoaded(layout.id * -304102003, -1439079481);
    }

    @Override
    public void applyLayout(boolean apply) {
        if (apply) {
            int width = layout.scaler.scale(view.getWidth(), -236519795 * client.clientWidth, (short) 346) + layout.posX * 160278393;
            int height = layout.sizer.scale(view.getHeight(), 1623403015 * client.clientHeight, -498563366) + layout.posY * -421356579;
            view.setPosition(width, height);
        }
    }

    @Override
    public boolean isVisible() {
        return this.provider.ensureFileLoaded(layout.id * -304102003, -1439079481);
    }

    @Override
    public void applyScaling(boolean apply) {
        if (apply) {
            int width = layout.scaler.scale(view.getWidth(), -236519795 * client.clientWidth, (short) 20382) + layout.posX * 160278393;
            int height = layout.sizer.scale(view.getHeight(), 1623403015 * client.clientHeight, 1197906910) + layout.posY * -421356579;
            view.setPosition(width, height);
        }
    }

    @Override
    public void recreateView() {
        this.view = UpdateTask.loadSprite(provider, layout.id * -304102003, 1343925911);
    }

    @Override
    public boolean isActive() {
        return this.provider.ensureFileLoaded(layout.id * -304102003, -1439079481);
    }

    @Override
    public void layoutView(boolean apply) {
        if (apply) {
            int width = layout.scaler.scale(view.getWidth(), -236519795 * client.clientWidth, (short) -3729) + layout.posX * 160278393;
            int height = layout.sizer.scale(view.getHeight(), 1623403015 * client.clientHeight, -1793218451) + layout.posY * -421356579;
            view.setPosition(width, height);
        }
    }

    @Override
    public boolean isEnabled(byte b) {
        try {
            return this.provider.ensureFileLoaded(layout.id * -304102003, -1439079481);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iu.h(").append(')').toString());
        }
    }

    static final void pushStringResult(ScriptStack params, byte b) {
        try {
            // Takes a string from the object stack and an entry id from the int stack. It decodes
            // the string through the resource looked up for that entry and puts the int result on
            // the int stack.
            String src = (String) params.objStack[(params.localPtr -= -169353371) * -1728759187];
            int entry = params.intStack[(params.stackPtr -= 213589497) * -638249911];
            ByteBufferReader resource = ConnectionState.lookup(StanceTable.defaultSet, entry, 0, 1566565129);
            params.intStack[(params.stackPtr += 213589497) * -638249911 - 1] = resource.decodeText(src, SortedEntityList.templates, -1214986264);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iu.adf(").append(')').toString());
        }
    }

    static final void configureSprite(Component component, ScriptStack params, int b) {
        try {
            // The sprite is taken first and the slot second. The script's slot number is
            // one-based, so 3 becomes index 2.
            int sprite = params.intStack[(params.stackPtr -= 213589497) * -638249911];
            int formatId = params.intStack[(params.stackPtr -= 213589497) * -638249911] - 1;
            // Only model types 6 and 2 are accepted; any other type throws before the holder is
            // touched.
            if (6 != -1704961163 * component.modelType && 2 != component.modelType * -1704961163) throw new RuntimeException("");
            else {
                EntityConfig definition = ProgressElement.table.find(component.modelId * -671178209, 1029781234);
                // The holder is created once per component and reused, and its flag is true only
                // for model type 6. It is created and stamped even if the slot checks below then
                // throw.
                if (null == component.holder) {
                    component.holder = new ArrayHolder(definition, 6 == -1704961163 * component.modelType);
                }
                component.holder.stamp = ObjectDefinition3.scriptOpTicks(-1772243340) * 1300111060571089531L;
                // When the definition has an indexMap, the slot must fall inside it and is
                // remapped through it. For example, index 2 with indexMap {5,7,9} becomes 9.
                if (null != definition.indexMap) {
                    if (formatId < 0 || formatId >= definition.indexMap.length) {
                        throw new RuntimeException("");
                    }
                    formatId = definition.indexMap[formatId];
                }

                // The final index must lie within slots. The sprite is cast to short, keeping its
                // low 16 bits, so 70000 is stored as 4464. NetworkWriter.apply runs only after a
                // successful store.
                if (null != definition.slots && formatId >= 0 && formatId < definition.slots.length) {
                    component.holder.values[formatId] = (short) sprite;
                    NetworkWriter.apply(component, -2138914838);
                } else {
                    throw new RuntimeException("");
                }
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iu.rq(").append(')').toString());
        }
    }

    static final void applyActive(Actor entity, int b) {
        try {
            Animator actor = entity.pathHandler;
            // The position is updated on the end tick, when the path handler has no sound, or when
            // isDue(1) holds. Otherwise only the facing below changes.
            if (client.clientTime == 1843251043 * entity.forceEndTick || !actor.hasSound(-891318163) || actor.isDue(1, (byte) 0)) {
                int duration = 1843251043 * entity.forceEndTick - entity.forceStartTick * 1516892283;
                int elapsed = client.clientTime - 1516892283 * entity.forceStartTick;
                int startX = entity.forceStartX * 510490112 + entity.getRadius((byte) 1) * 256;
                int startZ = -160771584 * entity.forceStartY + entity.getRadius((byte) 1) * 256;
                int endX = entity.forceEndX * -2089312768 + entity.getRadius((byte) 1) * 256;
                int endZ = entity.forceEndY * 1984471552 + entity.getRadius((byte) 1) * 256;
                Bounds pos = entity.getTransform().position;
                // Blends start and end linearly by elapsed/duration, with each point offset by
                // radius*256, and y keeps its current value. With startX 0, endX 1280, duration 10
                // and elapsed 5, x is 640. At the end tick elapsed equals duration, giving endX
                // exactly. Equal start and end ticks make duration 0, and the division throws.
                entity.setPosition((startX * (duration - elapsed) + endX * elapsed) / duration, (int) pos.y,
                        (endZ * elapsed + (duration - elapsed) * startZ) / duration);
            }
            // This runs on every call, whether or not the position moved.
            entity.moveTick = 0;
            entity.faceDirection(entity.forceDirection * 1534457273, false, 1257922109);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iu.ir(").append(')').toString());
        }
    }

    public static LoginScreen findByIndex(int index, int b) {
        try {
            // Checks the three screens in order; a code that matches none of them gives null.
            if (index == 1089233649 * LoginScreen.FIRST.code) return LoginScreen.FIRST;
            else if (1089233649 * LoginScreen.SECOND.code == index) return LoginScreen.SECOND;
            else if (1089233649 * LoginScreen.THIRD.code == index) return LoginScreen.THIRD;
            else return null;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("iu.y(").append(')').toString());
        }
    }
}
