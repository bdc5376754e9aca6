/*
 * Turns widget descriptions into ViewListener renderers, picking the concrete class from the
 * widget's ScriptCategory. Five public factory methods run the same dispatch over the two caches
 * held by the factory. Only the FIFTH category uses the lazily created ComponentCache, which is
 * shared by every renderer the factory makes for that category. Static script operations pop an id
 * or flag from a ScriptStack and push component attributes back, and a tile sampler returns
 * terrain height values for fine map coordinates.
 */
package unnamed;

public class ComponentFactory {

    /**
     * Passed to every renderer except the FIRST and FIFTH ones.
     */
    final ResourceCache2 archiveLoader;
    /**
     * Passed only to SECOND, THIRD, FOURTH, EIGHTH, TENTH and ELEVENTH renderers, always after
     * archiveLoader.
     */
    final ResourceCache2 cacheLoader;

    /**
     * Keeps both caches for the factory's lifetime; the first parameter becomes archiveLoader.
     * Runtime failures are rethrown wrapped with a label string.
     */
    public ComponentFactory(ResourceCache2 loaderWrapper, ResourceCache2 cacheLoader) {
        try {
            this.archiveLoader = loaderWrapper;
            this.cacheLoader = cacheLoader;
        } catch (RuntimeException e) {
            throw TracedException.wrap(e, new StringBuilder().append("iy.<init>(").append(')').toString());
        }
    }

    /**
     * Returns null for a null widget or for a category with no branch below. Each branch casts the
     * widget to the class that matches its category, so a widget whose category disagrees with its
     * runtime class fails with ClassCastException. This method rethrows that wrapped with its
     * label string. The byte argument is unused.
     */
    public ViewListener createComponent(WidgetType widget, byte script) {
        try {
            if (null == widget) {
                return null;
            }
            ScriptCategory category = widget.getCategory((byte) 20);
            // FIRST builds its renderer from the widget alone, with neither cache.
            if(ScriptCategory.FIRST == category) {
                return new FirstCategoryWidget((FirstCategoryType)widget);
            }
            // FIFTH is the one category given the shared ComponentCache, created on first use,
            // instead of a resource cache.
            if(category == ScriptCategory.FIFTH) {
                return new ItemLabelRenderer(this.ensureCacheAt(-1620279297), (WidgetDescriptor)widget);
            }
            // SIXTH, SEVENTH and NINTH receive only archiveLoader; the remaining categories
            // receive both caches.
            if(category == ScriptCategory.SIXTH) {
                return new SixthCategoryWidget(archiveLoader, (SixthCategoryType)widget);
            }
            if(category == ScriptCategory.SEVENTH) {
                return new SeventhCategoryWidget(archiveLoader, (SeventhCategoryType)widget);
            }
            if(ScriptCategory.SECOND == category) {
                return new WallEdgeRenderer(archiveLoader, cacheLoader, (WallState)widget);
            }
            if(ScriptCategory.THIRD == category) {
                return new ThirdCategoryWidget(archiveLoader, cacheLoader, (ThirdCategoryType)widget);
            }
            if(category == ScriptCategory.FOURTH) {
                return new FourthCategoryWidget(archiveLoader, cacheLoader,(ObjectDefinition2)widget);
            }
            if(category == ScriptCategory.EIGHTH) {
                return new EighthCategoryWidget(archiveLoader, cacheLoader, (EighthCategoryType)widget);
            }
            if(ScriptCategory.NINTH == category) {
                return new ViewportFitter(archiveLoader, (TypeTag)widget);
            }
            if(ScriptCategory.TENTH == category) {
                return new TenthCategoryWidget(archiveLoader, cacheLoader, (TenthCategoryType)widget);
            }
            if(ScriptCategory.ELEVENTH == category) {
                return new StatusTextRenderer(archiveLoader, cacheLoader, (MapTile)widget);
            }
            // Any category not matched above, including a null from getCategory, ends here with
            // null.
            return null;
        } catch (RuntimeException e) {
            throw TracedException.wrap(e, new StringBuilder().append("iy.y(").append(')').toString());
        }
    }

    /**
     * Same dispatch as createComponent without the exception wrapping. createLayer, createOverlay
     * and createPanel repeat it, so a new category must be added to all five.
     */
    public ViewListener createWidget(WidgetType widget) {
        if (null == widget) {
            return null;
        }
        ScriptCategory category = widget.getCategory((byte) 77);
        if(ScriptCategory.FIRST == category) {
            return new FirstCategoryWidget((FirstCategoryType)widget);
        }
        if(category == ScriptCategory.FIFTH) {
            return new ItemLabelRenderer(this.ensureCacheAt(-796539288), (WidgetDescriptor)widget);
        }
        if(category == ScriptCategory.SIXTH) {
            return new SixthCategoryWidget(archiveLoader, (SixthCategoryType)widget);
        }
        if(category == ScriptCategory.SEVENTH) {
            return new SeventhCategoryWidget(archiveLoader, (SeventhCategoryType)widget);
        }
        if(ScriptCategory.SECOND == category) {
            return new WallEdgeRenderer(archiveLoader, cacheLoader, (WallState)widget);
        }
        if(ScriptCategory.THIRD == category) {
            return new ThirdCategoryWidget(archiveLoader, cacheLoader, (ThirdCategoryType)widget);
        }
        if(category == ScriptCategory.FOURTH) {
            return new FourthCategoryWidget(archiveLoader, cacheLoader,(ObjectDefinition2)widget);
        }
        if(category == ScriptCategory.EIGHTH) {
            return new EighthCategoryWidget(archiveLoader, cacheLoader, (EighthCategoryType)widget);
        }
        if(ScriptCategory.NINTH == category) {
            return new ViewportFitter(archiveLoader, (TypeTag)widget);
        }
        if(ScriptCategory.TENTH == category) {
            return new TenthCategoryWidget(archiveLoader, cacheLoader, (TenthCategoryType)widget);
        }
        if(ScriptCategory.ELEVENTH == category) {
            return new StatusTextRenderer(archiveLoader, cacheLoader, (MapTile)widget);
        }
        return null;
    }

    /**
     * Created lazily by the ensure methods and then kept; all four return this same instance.
     */
    ComponentCache cache;

    /**
     * The index argument is ignored. The first call creates the cache, and later calls return the
     * same one; runtime failures are rethrown wrapped.
     */
    ComponentCache ensureCacheAt(int index) {
        try {
            if (cache == null) {
                cache = new ComponentCache();
            }

            return cache;
        } catch (RuntimeException e) {
            throw TracedException.wrap(e, new StringBuilder().append("iy.s(").append(')').toString());
        }
    }

    /**
     * Same lazy creation without an argument; ensureTertiaryCache and ensureCache are identical to
     * it.
     */
    ComponentCache ensureSecondaryCache() {
        if (cache == null) {
            cache = new ComponentCache();
        }

        return cache;
    }

    ComponentCache ensureTertiaryCache() {
        if (cache == null) {
            cache = new ComponentCache();
        }

        return cache;
    }

    ComponentCache ensureCache() {
        if (cache == null) {
            cache = new ComponentCache();
        }

        return cache;
    }

    /**
     * Same dispatch as createWidget; only the byte passed to getCategory differs.
     */
    public ViewListener createLayer(WidgetType widget) {
        if (null == widget) {
            return null;
        }
        ScriptCategory category = widget.getCategory((byte) 104);
        if(ScriptCategory.FIRST == category) {
            return new FirstCategoryWidget((FirstCategoryType)widget);
        }
        if(category == ScriptCategory.FIFTH) {
            return new ItemLabelRenderer(this.ensureCacheAt(1441194980), (WidgetDescriptor)widget);
        }
        if(category == ScriptCategory.SIXTH) {
            return new SixthCategoryWidget(archiveLoader, (SixthCategoryType)widget);
        }
        if(category == ScriptCategory.SEVENTH) {
            return new SeventhCategoryWidget(archiveLoader, (SeventhCategoryType)widget);
        }
        if(ScriptCategory.SECOND == category) {
            return new WallEdgeRenderer(archiveLoader, cacheLoader, (WallState)widget);
        }
        if(ScriptCategory.THIRD == category) {
            return new ThirdCategoryWidget(archiveLoader, cacheLoader, (ThirdCategoryType)widget);
        }
        if(category == ScriptCategory.FOURTH) {
            return new FourthCategoryWidget(archiveLoader, cacheLoader,(ObjectDefinition2)widget);
        }
        if(category == ScriptCategory.EIGHTH) {
            return new EighthCategoryWidget(archiveLoader, cacheLoader, (EighthCategoryType)widget);
        }
        if(ScriptCategory.NINTH == category) {
            return new ViewportFitter(archiveLoader, (TypeTag)widget);
        }
        if(ScriptCategory.TENTH == category) {
            return new TenthCategoryWidget(archiveLoader, cacheLoader, (TenthCategoryType)widget);
        }
        if(ScriptCategory.ELEVENTH == category) {
            return new StatusTextRenderer(archiveLoader, cacheLoader, (MapTile)widget);
        }
        return null;
    }

    /**
     * Same dispatch again.
     */
    public ViewListener createOverlay(WidgetType widget) {
        if (null == widget) {
            return null;
        }
        ScriptCategory category = widget.getCategory((byte) 118);
        if(ScriptCategory.FIRST == category) {
            return new FirstCategoryWidget((FirstCategoryType)widget);
        }
        if(category == ScriptCategory.FIFTH) {
            return new ItemLabelRenderer(this.ensureCacheAt(-750667834), (WidgetDescriptor)widget);
        }
        if(category == ScriptCategory.SIXTH) {
            return new SixthCategoryWidget(archiveLoader, (SixthCategoryType)widget);
        }
        if(category == ScriptCategory.SEVENTH) {
            return new SeventhCategoryWidget(archiveLoader, (SeventhCategoryType)widget);
        }
        if(ScriptCategory.SECOND == category) {
            return new WallEdgeRenderer(archiveLoader, cacheLoader, (WallState)widget);
        }
        if(ScriptCategory.THIRD == category) {
            return new ThirdCategoryWidget(archiveLoader, cacheLoader, (ThirdCategoryType)widget);
        }
        if(category == ScriptCategory.FOURTH) {
            return new FourthCategoryWidget(archiveLoader, cacheLoader,(ObjectDefinition2)widget);
        }
        if(category == ScriptCategory.EIGHTH) {
            return new EighthCategoryWidget(archiveLoader, cacheLoader, (EighthCategoryType)widget);
        }
        if(ScriptCategory.NINTH == category) {
            return new ViewportFitter(archiveLoader, (TypeTag)widget);
        }
        if(ScriptCategory.TENTH == category) {
            return new TenthCategoryWidget(archiveLoader, cacheLoader, (TenthCategoryType)widget);
        }
        if(ScriptCategory.ELEVENTH == category) {
            return new StatusTextRenderer(archiveLoader, cacheLoader, (MapTile)widget);
        }
        return null;
    }

    /**
     * Same dispatch again.
     */
    public ViewListener createPanel(WidgetType widget) {
        if (null == widget) {
            return null;
        }
        ScriptCategory category = widget.getCategory((byte) 92);
        if(ScriptCategory.FIRST == category) {
            return new FirstCategoryWidget((FirstCategoryType)widget);
        }
        if(category == ScriptCategory.FIFTH) {
            return new ItemLabelRenderer(this.ensureCacheAt(-1813555647), (WidgetDescriptor)widget);
        }
        if(category == ScriptCategory.SIXTH) {
            return new SixthCategoryWidget(archiveLoader, (SixthCategoryType)widget);
        }
        if(category == ScriptCategory.SEVENTH) {
            return new SeventhCategoryWidget(archiveLoader, (SeventhCategoryType)widget);
        }
        if(ScriptCategory.SECOND == category) {
            return new WallEdgeRenderer(archiveLoader, cacheLoader, (WallState)widget);
        }
        if(ScriptCategory.THIRD == category) {
            return new ThirdCategoryWidget(archiveLoader, cacheLoader, (ThirdCategoryType)widget);
        }
        if(category == ScriptCategory.FOURTH) {
            return new FourthCategoryWidget(archiveLoader, cacheLoader,(ObjectDefinition2)widget);
        }
        if(category == ScriptCategory.EIGHTH) {
            return new EighthCategoryWidget(archiveLoader, cacheLoader, (EighthCategoryType)widget);
        }
        if(ScriptCategory.NINTH == category) {
            return new ViewportFitter(archiveLoader, (TypeTag)widget);
        }
        if(ScriptCategory.TENTH == category) {
            return new TenthCategoryWidget(archiveLoader, cacheLoader, (TenthCategoryType)widget);
        }
        if(ScriptCategory.ELEVENTH == category) {
            return new StatusTextRenderer(archiveLoader, cacheLoader, (MapTile)widget);
        }
        return null;
    }

    /**
     * Script operation that pops a component id, looks up its definition and pushes its textureId.
     * The pointer drops by one step and rises by the same step, so the stack depth ends where it
     * started. The second argument is unused.
     */
    static final void pushPrimaryAttribute(ScriptStack stack, int unused) {
        try {
            Component component = Component.getDef(stack.intStack[(stack.stackPtr -= 213589497) * -638249911]);

            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = component.textureId * -1563503003;
        } catch (RuntimeException e) {
            throw TracedException.wrap(e, new StringBuilder().append("iy.sy(").append(')').toString());
        }
    }

    /**
     * Pops one value, and the flag becomes true only when that value equals 1. Only then is
     * FlagActions.activate called; any other value clears the flag with no further action.
     */
    static final void loadClientFlag(ScriptStack stack, byte unused) {
        try {
            client.optionFlag = stack.intStack[(stack.stackPtr -= 213589497) * -638249911] == 1;
            if(client.optionFlag) {
                FlagActions.activate((short)9925);
            }
        } catch (RuntimeException e) {
            throw TracedException.wrap(e, new StringBuilder().append("iy.avj(").append(')').toString());
        }
    }

    /**
     * Same pop, lookup and push as pushPrimaryAttribute, but pushes the component's modelAngleX.
     */
    static final void pushSecondaryAttribute(ScriptStack stack, byte unused) {
        try {
            Component component = Component.getDef(stack.intStack[(stack.stackPtr -= 213589497) * -638249911]);

            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = component.modelAngleX * -1651372041;
        } catch (RuntimeException e) {
            throw TracedException.wrap(e, new StringBuilder().append("iy.sf(").append(')').toString());
        }
    }

    /**
     * Forwards all four arguments unchanged to sampleTileValue.
     */
    public static final int getTileHeight(int x, int y, int level, byte script) {
        return sampleTileValue(x, y, level, script);
    }

    /**
     * Returns 0 when no terrain is loaded or the point lies off the map. Otherwise it returns a
     * bilinear sample of the chosen plane's height map at the fine coordinates.
     */
    public static final int sampleTileValue(int x, int y, int level, byte script) {
        try {
            if(client.map.getTerrain(-594738804) == null) {
                return 0;
            }

            // Shifting by 9 divides by 512 to give the tile index; for example, x = 1300 and y =
            // 600 fall in tile (2, 1). Negative coordinates become negative tiles and fail the
            // bounds test.
            int tileX = x >> 9;
            int tileY = y >> 9;
            // Valid tiles run from 0 to width − 1 and from 0 to length − 1 inclusive.
            if(tileX >= 0 && tileY >= 0 && tileX <= client.map.getWidth(854658935) - 1 && tileY <= client.map.getLength(-1485594480) - 1) {
                int z = level;
                // tiles flagged 2 on plane 1 sample the plane above
                if(level < 3 && (client.map.getTileData((byte)-102).flags[1][tileX][tileY] & 2) != 0) {
                    // The level < 3 test keeps z from going past 3.
                    z = level + 1;
                }

                // The sampler receives the fine x and y, not the tile indices.
                return client.map.getTerrain(-234895074).heightMaps[z].sampleBilinear(x, y, 407040268);
            } else {
                return 0;
            }
        } catch (RuntimeException e) {
            throw TracedException.wrap(e, new StringBuilder().append("iy.jx(").append(')').toString());
        }
    }

}
