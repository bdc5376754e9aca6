/*
 * Places one scene location (a definition-backed object on a tile plane) in the scene and manages
 * its model, shadow, bounds and hit-testing. The constructor builds the model once through
 * loadModel, keeps the first element of the returned Pair as the model and holds the second as a
 * pending ground shadow. The add-shadow and remove-shadow callbacks hand that shadow to Scene
 * once, or rebuild it when the location is animated. Every definition lookup goes through
 * region.loadFloorDef, and most methods wrap runtime exceptions through ExceptionWrapper with a
 * short tag string.
 */
package unnamed;

public class SceneLocation extends PathWalker implements Loadable, AnimationRef {
   /**
    * The same product of this field is passed to loadFloorDef everywhere in the class and returned
    * by getSize, getCount, getWidth and getX.
    */
   final int packedPosition;
   final boolean mirrored;
   /**
    * Store used to look up the location's definition each time a model, shape or hit test needs
    * it.
    */
   CacheStore2 region;
   /**
    * Shadow from the constructor's model build; the first add or remove callback consumes it and
    * sets this back to null.
    */
   GroundShadow pendingModel;
   boolean visible;
   /**
    * Sizes are narrowed to byte in the constructor, so an input above 127 reads back negative (200
    * becomes -56).
    */
   final byte sizeX;
   final byte sizeY;
   /**
    * Set only when the context supports animation, the definition is animated, the location is not
    * mirrored and the animation setting is non-zero.
    */
   boolean animated;
   /**
    * Built lazily by getBounds or computeBounds; no method in this class clears it, so it keeps
    * the position seen on its first build.
    */
   Overlay cachedBounds;
   AnimSequence model;
   /**
    * True only for a non-mirrored location whose definition has a non-zero interact value; passed
    * to CollisionPool.acquire.
    */
   boolean occluded;
   /**
    * Lookup tables for getFlagValue, indexed by the low two bits of the flags argument.
    */
   static final int[] smallValues = new int[]{1, 2, 4, 8};
   static final int[] largeValues = new int[]{16, 32, 64, 128};

   @Override
   public int getIndex(byte bias) {
      try {
         return this.sizeY;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.h(" + ')');
      }
   }

   @Override
   boolean isVisible() {
      return this.visible;
   }

   @Override
   boolean isModelReady(int dummy) {
      try {
         if(null != this.model) {
            return this.model.isReady();
         } else {
            return false;
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.bh(" + ')');
      }
   }

   @Override
   public int getModelSize(int arg) {
      try {
         // Zero stands in for the size when there is no model.
         return null != this.model?this.model.getSize():0;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.bd(" + ')');
      }
   }

   AnimSequence getModel(GraphicsContext arg, int shadowMask, int opacity) {
      try {
         // The cached model is reused only when missingFlags reports no difference for the
         // requested mask. Otherwise a new, unlinked model is built on every call and is not
         // stored, so repeated calls with a differing mask rebuild it each time.
         if(null != this.model && arg.missingFlags(this.model.getFlags(), shadowMask) == 0) {
            return this.model;
         } else {
            Pair result = this.loadModel(arg, shadowMask, false, (byte)1);
            return null != result?(AnimSequence)result.first:null;
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.bq(" + ')');
      }
   }

   /**
    * Picks the tile pair the definition builds against. Mirrored locations use altTiles at their
    * plane with tiles[0] above, while others use tiles[plane] with tiles[plane + 1] above, for
    * example plane 2 uses tiles[2] and tiles[3]. Plane 3 has no higher tile, so null is passed.
    * The transform position is truncated to ints before the build.
    */
   Pair loadModel(GraphicsContext arg, int shadowMask, boolean linked, byte borderMode) {
      try {
         LocDefinition def = this.region.loadFloorDef(this.packedPosition * -1383766935, (byte) -55);
         Tile tile;
         Tile highTile;
         if(this.mirrored) {
            tile = scene.altTiles[this.plane];
            highTile = scene.tiles[0];
         } else {
            tile = scene.tiles[this.plane];
            if(this.plane < 3) {
               highTile = scene.tiles[1 + this.plane];
            } else {
               highTile = null;
            }
         }

         Bounds bounds = this.getTransform().position;
         return def.buildModel(arg, shadowMask, this.sizeX, this.sizeY, tile, highTile, (int)bounds.x, (int)bounds.y, (int)bounds.z, linked, null, -562650057);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.bv(" + ')');
      }
   }

   @Override
   public Overlay getBounds(GraphicsContext arg, int parentShadowMask) {
      try {
         Bounds cs = this.getTransform().position;
         if(null == this.cachedBounds) {
            this.cachedBounds = CacheStore2.createSnapshot((int)cs.x, (int)cs.y, (int)cs.z, this.getModel(arg, 0, 162497037), -1582755363);
         }

         return this.cachedBounds;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.ff(" + ')');
      }
   }

   @Override
   boolean isModelPending(int opacity) {
      try {
         if(null != this.model) {
            return !this.model.isReady();
         } else {
            return true;
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.bc(" + ')');
      }
   }

   @Override
   void onPlace(GraphicsContext arg, int direction) {
      try {
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.fi(" + ')');
      }
   }

   @Override
   boolean isReachable(GraphicsContext arg, int playerTileX, int playerTileY, byte dummy) {
      try {
         LocDefinition d = this.region.loadFloorDef(-1383766935 * this.packedPosition, (byte) -53);
         BoundingBox cs = d.shape;
         if(cs != null) {
            return arg.hitTest(playerTileX, playerTileY, this.getMatrix(), cs, 566237422);
         } else {
            AnimSequence m = this.getModel(arg, 131072, 1108486417);
            return m != null?m.hitTest(playerTileX, playerTileY, this.getMatrix(), false, 0):false;
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.fs(" + ')');
      }
   }

   @Override
   boolean isVisibleAt(int viewportWidth) {
      try {
         return this.visible;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.fw(" + ')');
      }
   }

   @Override
   void attachModel(GraphicsContext arg, RenderBatch parentEntity, int offsetX, int offsetY, int offsetZ, boolean flipX, byte dummy) {
      try {
         if(parentEntity instanceof SceneLocation) {
            SceneLocation m = (SceneLocation)parentEntity;
            if(this.model != null && m.model != null) {
               this.model.attach(m.model, offsetX, offsetY, offsetZ, flipX);
            }
         } else if(parentEntity instanceof SceneObject2) {
            SceneObject2 m1 = (SceneObject2)parentEntity;
            if(this.model != null && m1.model != null) {
               this.model.attach(m1.model, offsetX, offsetY, offsetZ, flipX);
            }
         }

      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.fv(" + ')');
      }
   }

   @Override
   public boolean isDirty() {
      return this.animated;
   }

   @Override
   public int getSize(byte poolSize) {
      try {
         return this.packedPosition * -1383766935;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.y(" + ')');
      }
   }

   @Override
   public int lookup(int index) {
      try {
         return this.sizeX;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.s(" + ')');
      }
   }

   @Override
   public boolean isOpen(byte overflow) {
      try {
         return true;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.o(" + ')');
      }
   }

   @Override
   public void setIndex(int v) {
      try {
         if(null != this.model) {
            this.model.release();
         }

      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.k(" + ')');
      }
   }

   @Override
   void hide() {
      this.visible = false;
      if(null != this.model) {
         this.model.setFlags(this.model.getFlags() & -65537);
      }

   }

   @Override
   public void close() {
      if(null != this.model) {
         this.model.release();
      }

   }

   @Override
   public void load(GraphicsContext arg, byte snapType) {
      try {
         Object model;
         if(this.pendingModel == null && this.animated) {
            Pair m = this.loadModel(arg, 262144, true, (byte)1);
            model = m != null?m.second:null;
         } else {
            model = this.pendingModel;
            this.pendingModel = null;
         }

         Bounds cs = this.getTransform().position;
         if(model != null) {
            Scene.addShadow((GroundShadow)model, this.plane, (int)cs.x, (int)cs.z, null, -1359845192);
         }

      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.u(" + ')');
      }
   }

   @Override
   public void decode(GraphicsContext arg, int direction) {
      try {
         Object model;
         if(null == this.pendingModel && this.animated) {
            Pair m = this.loadModel(arg, 262144, true, (byte)1);
            model = null != m?m.second:null;
         } else {
            model = this.pendingModel;
            this.pendingModel = null;
         }

         Bounds cs = this.getTransform().position;
         if(null != model) {
            Scene.removeShadow((GroundShadow)model, this.plane, (int)cs.x, (int)cs.z, null, 1568752275);
         }

      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.n(" + ')');
      }
   }

   @Override
   public int getCount() {
      return this.packedPosition * -1383766935;
   }

   @Override
   public int getWidth() {
      return this.packedPosition * -1383766935;
   }

   @Override
   public int getX() {
      return this.packedPosition * -1383766935;
   }

   @Override
   public int getOffset() {
      return this.sizeY;
   }

   /**
    * Same effect as hide, reached through the overridden method that takes an unused int.
    */
   @Override
   void clearVisibility(int arg) {
      try {
         this.visible = false;
         if(null != this.model) {
            this.model.setFlags(this.model.getFlags() & -65537);
         }

      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.fq(" + ')');
      }
   }

   @Override
   public void reset() {
      if(null != this.model) {
         this.model.release();
      }

   }

   @Override
   public void clear() {
      if(null != this.model) {
         this.model.release();
      }

   }

   @Override
   public void release() {
      if(null != this.model) {
         this.model.release();
      }

   }

   @Override
   public boolean isValid() {
      return true;
   }

   @Override
   public boolean isEmpty() {
      return true;
   }

   @Override
   public void readFrom(GraphicsContext arg) {
      Object model;
      if(this.pendingModel == null && this.animated) {
         Pair m = this.loadModel(arg, 262144, true, (byte)1);
         model = m != null?m.second:null;
      } else {
         model = this.pendingModel;
         this.pendingModel = null;
      }

      Bounds cs = this.getTransform().position;
      if(model != null) {
         Scene.addShadow((GroundShadow)model, this.plane, (int)cs.x, (int)cs.z, null, -1359845192);
      }

   }

   @Override
   public void writeTo(GraphicsContext arg) {
      Object model;
      if(this.pendingModel == null && this.animated) {
         Pair m = this.loadModel(arg, 262144, true, (byte)1);
         model = m != null?m.second:null;
      } else {
         model = this.pendingModel;
         this.pendingModel = null;
      }

      Bounds cs = this.getTransform().position;
      if(model != null) {
         Scene.addShadow((GroundShadow)model, this.plane, (int)cs.x, (int)cs.z, null, -1359845192);
      }

   }

   @Override
   CollisionPool createInteraction(GraphicsContext arg, int direction) {
      try {
         if(this.model == null) {
            return null;
         } else {
            Matrix cs = this.getMatrix();
            CollisionPool pool = CollisionPool.acquire(this.occluded);
            LocDefinition d = this.region.loadFloorDef(this.packedPosition * -1383766935, (byte) -117);
            BoundingBox cs2 = d.shape;
            if(null != cs2) {
               this.model.updateBounds(cs, null, 0);
               arg.addHitArea(cs, this.hitAreas[0], cs2);
            } else {
               this.model.updateBounds(cs, this.hitAreas[0], 0);
            }

            return pool;
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.fu(" + ')');
      }
   }

   @Override
   boolean needsLoading() {
      if(null != this.model) {
         return !this.model.isReady();
      } else {
         return true;
      }
   }

   @Override
   boolean needsRefresh() {
      if(null != this.model) {
         return !this.model.isReady();
      } else {
         return true;
      }
   }

   @Override
   boolean isModelActive() {
      // False for a missing model, matching isModelReady.
      return null != this.model?this.model.isReady():false;
   }

   @Override
   public int getModelDepth() {
      return null != this.model?this.model.getSize():0;
   }

   @Override
   public int getPosition() {
      return this.sizeX;
   }

   @Override
   public int getLength() {
      return this.sizeX;
   }

   @Override
   CollisionPool createInteractionAt(GraphicsContext arg) {
      if(this.model == null) {
         return null;
      } else {
         Matrix view = this.getMatrix();
         CollisionPool col = CollisionPool.acquire(this.occluded);
         LocDefinition ld = this.region.loadFloorDef(this.packedPosition * -1383766935, (byte) -5);
         BoundingBox cs = ld.shape;
         if(null != cs) {
            this.model.updateBounds(view, null, 0);
            arg.addHitArea(view, this.hitAreas[0], cs);
         } else {
            this.model.updateBounds(view, this.hitAreas[0], 0);
         }

         return col;
      }
   }

   @Override
   public boolean isEnabled(byte mode) {
      try {
         return this.animated;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.d(" + ')');
      }
   }

   @Override
   boolean isInView(GraphicsContext arg, int screenX, int screenY) {
      LocDefinition ld = this.region.loadFloorDef(this.packedPosition * -1383766935, (byte) -5);
      BoundingBox cs = ld.shape;
      if(cs != null) {
         return arg.hitTest(screenX, screenY, this.getMatrix(), cs, -1715062233);
      } else {
         AnimSequence m = this.getModel(arg, 131072, -1391317110);
         return m != null?m.hitTest(screenX, screenY, this.getMatrix(), false, 0):false;
      }
   }

   @Override
   void onFrame(GraphicsContext arg) {
   }

   // The two diagonal shapes use the upper flag bits, all others the lower ones; the rotation picks the bit.
   static int getFlagValue(int code, int flags) {
      // Only the low two bits of flags matter: flags 6 gives index 2, so 4 for ordinary shapes and
      // 64 for the two diagonal ones.
      return -145363503 * LocShape.diagonalWall.id != code && code != -145363503 * LocShape.diagonalWallDecoration.id?smallValues[flags & 3]:largeValues[flags & 3];
   }

   @Override
   public void encode(GraphicsContext arg) {
      Object model;
      if(null == this.pendingModel && this.animated) {
         Pair m = this.loadModel(arg, 262144, true, (byte)1);
         model = null != m?m.second:null;
      } else {
         model = this.pendingModel;
         this.pendingModel = null;
      }

      Bounds cs = this.getTransform().position;
      if(null != model) {
         Scene.removeShadow((GroundShadow)model, this.plane, (int)cs.x, (int)cs.z, null, 1568752275);
      }

   }

   @Override
   void linkModel(GraphicsContext arg, RenderBatch parentEntity, int offsetX, int offsetY, int offsetZ, boolean flipX) {
      if(parentEntity instanceof SceneLocation) {
         SceneLocation m = (SceneLocation)parentEntity;
         if(this.model != null && m.model != null) {
            this.model.attach(m.model, offsetX, offsetY, offsetZ, flipX);
         }
      } else if(parentEntity instanceof SceneObject2) {
         SceneObject2 m1 = (SceneObject2)parentEntity;
         if(this.model != null && m1.model != null) {
            this.model.attach(m1.model, offsetX, offsetY, offsetZ, flipX);
         }
      }

   }

   @Override
   public int getModelSpan() {
      return null != this.model?this.model.getSize():0;
   }

   @Override
   public boolean isReady() {
      return this.animated;
   }

   public SceneLocation(LevelContext level, GraphicsContext context, CacheStore2 store, LocDefinition definition, int plane, int virtualPlane, int x, int y, int z, boolean mirrored, int sizeX, int sizeY, boolean visible) {
      // The superclass receives the two sizes packed together by BitPacker alongside the position
      // and planes.
      super(level, x, y, z, plane, virtualPlane, BitPacker.pack(sizeX, sizeY, 1440476958));

      try {
         this.region = store;
         // Stores the definition id multiplied by a constant; the rest of the class reads it back
         // only through its own multiplication.
         this.packedPosition = -511560639 * definition.id;
         this.mirrored = mirrored;
         this.sizeX = (byte)sizeX;
         this.sizeY = (byte)sizeY;
         // Mirrored locations never count as occluded, whatever their definition says.
         this.occluded = definition.interactType * 1775580225 != 0 && !mirrored;
         this.visible = visible;
         this.animated = context.supportsAnimation() && definition.animated && !this.mirrored && PlayerData.interfaceManager.animationSetting.getValue(-1140668386) != 0;
         // Base mask 2048, plus 65536 when visible and 524288 when the definition has an offset: a
         // visible, offset location builds with 591872.
         int shadowMask = 2048;
         if(this.visible) {
            shadowMask |= 65536;
         }

         if(definition.hasOffset) {
            shadowMask |= 524288;
         }

         // The linked flag follows animated, so animated locations get a linked model from the
         // first build.
         Pair pair = this.loadModel(context, shadowMask, this.animated, (byte)1);
         if(null != pair) {
            this.model = (AnimSequence)pair.first;
            this.pendingModel = (GroundShadow)pair.second;
            // A visible or offset location replaces the shared model with a copy made under the
            // full mask, so the offset below is applied to that copy.
            if(this.visible || definition.hasOffset) {
               this.model = this.model.copy((byte) 0, shadowMask, false);
               if(definition.hasOffset) {
                  // The offset comes from the client's current location offset, each component
                  // scaled by its own constant.
                  LocationOffset v = client.locationOffsets.current((short) -22490);
                  this.model.applyOffset(1632710857 * v.offsetX, 912004423 * v.offsetY, 1381200135 * v.offsetZ, 862184521 * v.offsetW);
               }
            }
         }

         // Priority is set last, after the model and shadow fields are filled.
         this.setPriority(1, -1920169300);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.<init>(" + ')');
      }
   }

   @Override
   public Overlay computeBounds(GraphicsContext arg) {
      Bounds cs = this.getTransform().position;
      if(null == this.cachedBounds) {
         this.cachedBounds = CacheStore2.createSnapshot((int)cs.x, (int)cs.y, (int)cs.z, this.getModel(arg, 0, -1376080937), -1582755363);
      }

      return this.cachedBounds;
   }

   /**
    * Same reuse rule as getModel: the cached model only when no requested flags are missing,
    * otherwise a fresh unlinked build that is not stored.
    */
   AnimSequence findModel(GraphicsContext arg, int shadowMask) {
      if(null != this.model && arg.missingFlags(this.model.getFlags(), shadowMask) == 0) {
         return this.model;
      } else {
         Pair result = this.loadModel(arg, shadowMask, false, (byte)1);
         return null != result?(AnimSequence)result.first:null;
      }
   }

   /**
    * Same tile selection and build as loadModel; only the byte passed to loadFloorDef differs.
    */
   Pair buildSceneModel(GraphicsContext arg, int shadowMask, boolean linked) {
      LocDefinition def = this.region.loadFloorDef(-1383766935 * this.packedPosition, (byte) -24);
      Tile tile;
      Tile highTile;
      if(this.mirrored) {
         tile = scene.altTiles[this.plane];
         highTile = scene.tiles[0];
      } else {
         tile = scene.tiles[this.plane];
         if(this.plane < 3) {
            highTile = scene.tiles[1 + this.plane];
         } else {
            highTile = null;
         }
      }

      Bounds bounds = this.getTransform().position;
      return def.buildModel(arg, shadowMask, this.sizeX, this.sizeY, tile, highTile, (int)bounds.x, (int)bounds.y, (int)bounds.z, linked, null, -562650057);
   }

   /**
    * Same tile selection and build as loadModel; only the byte passed to loadFloorDef differs.
    */
   Pair buildOverlayModel(GraphicsContext arg, int shadowMask, boolean linked) {
      LocDefinition def = this.region.loadFloorDef(-1383766935 * this.packedPosition, (byte) -123);
      Tile tile;
      Tile highTile;
      if(this.mirrored) {
         tile = scene.altTiles[this.plane];
         highTile = scene.tiles[0];
      } else {
         tile = scene.tiles[this.plane];
         if(this.plane < 3) {
            highTile = scene.tiles[1 + this.plane];
         } else {
            highTile = null;
         }
      }

      Bounds bounds = this.getTransform().position;
      return def.buildModel(arg, shadowMask, this.sizeX, this.sizeY, tile, highTile, (int)bounds.x, (int)bounds.y, (int)bounds.z, linked, null, -562650057);
   }

   /**
    * Same tile selection and build as loadModel; only the byte passed to loadFloorDef differs.
    */
   Pair buildMinimapModel(GraphicsContext arg, int shadowMask, boolean linked) {
      LocDefinition def = this.region.loadFloorDef(-1383766935 * this.packedPosition, (byte) -116);
      Tile tile;
      Tile highTile;
      if(this.mirrored) {
         tile = scene.altTiles[this.plane];
         highTile = scene.tiles[0];
      } else {
         tile = scene.tiles[this.plane];
         if(this.plane < 3) {
            highTile = scene.tiles[1 + this.plane];
         } else {
            highTile = null;
         }
      }

      Bounds bounds = this.getTransform().position;
      return def.buildModel(arg, shadowMask, this.sizeX, this.sizeY, tile, highTile, (int)bounds.x, (int)bounds.y, (int)bounds.z, linked, null, -562650057);
   }

   /**
    * Same tile selection and build as loadModel; only the byte passed to loadFloorDef differs.
    */
   Pair buildHoverModel(GraphicsContext arg, int shadowMask, boolean linked) {
      LocDefinition def = this.region.loadFloorDef(-1383766935 * this.packedPosition, (byte) -75);
      Tile tile;
      Tile highTile;
      if(this.mirrored) {
         tile = scene.altTiles[this.plane];
         highTile = scene.tiles[0];
      } else {
         tile = scene.tiles[this.plane];
         if(this.plane < 3) {
            highTile = scene.tiles[1 + this.plane];
         } else {
            highTile = null;
         }
      }

      Bounds bounds = this.getTransform().position;
      return def.buildModel(arg, shadowMask, this.sizeX, this.sizeY, tile, highTile, (int)bounds.x, (int)bounds.y, (int)bounds.z, linked, null, -562650057);
   }

   /**
    * Same tile selection and build as loadModel; only the byte passed to loadFloorDef differs.
    */
   Pair buildClickModel(GraphicsContext arg, int shadowMask, boolean linked) {
      LocDefinition def = this.region.loadFloorDef(-1383766935 * this.packedPosition, (byte) -89);
      Tile tile;
      Tile highTile;
      if(this.mirrored) {
         tile = scene.altTiles[this.plane];
         highTile = scene.tiles[0];
      } else {
         tile = scene.tiles[this.plane];
         if(this.plane < 3) {
            highTile = scene.tiles[1 + this.plane];
         } else {
            highTile = null;
         }
      }

      Bounds bounds = this.getTransform().position;
      return def.buildModel(arg, shadowMask, this.sizeX, this.sizeY, tile, highTile, (int)bounds.x, (int)bounds.y, (int)bounds.z, linked, null, -562650057);
   }

   /**
    * Pops four ints from the script stack: two offsets, then two modes. Each mode is clamped to
    * the range 0 to 4, so 7 becomes 4 and -2 becomes 0. It stores them, resets the resolved values
    * and relays out the component. Children are laid out only when the component's category
    * product is zero.
    */
   static final void popCoordinates(Component component, ComponentSpec spec, ScriptStack state, byte dummy) {
      try {
         state.stackPtr -= 854357988;
         component.blockOffset = state.intStack[state.stackPtr * -638249911] * 819325953;
         component.blockLayer = state.intStack[-638249911 * state.stackPtr + 1] * -2109739887;
         // Resolved values are zeroed so the layout refresh below recomputes them from the new
         // offsets.
         component.resolvedOffset = 0;
         component.resolvedLayer = 0;
         int firstMode = state.intStack[2 + -638249911 * state.stackPtr];
         if(firstMode < 0) {
            firstMode = 0;
         } else if(firstMode > 4) {
            firstMode = 4;
         }

         int secondMode = state.intStack[3 + -638249911 * state.stackPtr];
         if(secondMode < 0) {
            secondMode = 0;
         } else if(secondMode > 4) {
            secondMode = 4;
         }

         component.kindFlag = (byte)firstMode;
         component.tileFlag = (byte)secondMode;
         NetworkWriter.refreshLayout(component, -2147479687);
         ModelLoader4.placeWidget(spec, component, -1665158032);
         if(-1959794305 * component.category == 0) {
            Input.layoutChildren(spec, component, false, -1353625361);
         }

      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.bm(" + ')');
      }
   }

   static final void popAndHighlight(ScriptStack arg, int dummy) {
      try {
         // packed as plane << 28 | x << 14 | z
         int packedCoord = arg.intStack[(arg.stackPtr -= 213589497) * -638249911];
         // Nothing happens when no static scene node is available.
         SceneNode node = ResourceCache.getStaticMeta(66208932);
         if(null != node) {
            boolean hit = node.applyAtWithDepth(packedCoord >> 28 & 3, packedCoord >> 14 & 16383, packedCoord & 16383, FontHolder.coords, (byte) 42);
            if(hit) {
               // The origin moves only on a hit, using the second and third coordinates that
               // applyAtWithDepth wrote into the shared array.
               ActionController.setOrigin(FontHolder.coords[1], FontHolder.coords[2], -338157815);
            }
         }

      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.ahb(" + ')');
      }
   }

   static final void popAndSpawnEffect(ScriptStack arg, int dummy) {
      // Pops three ints: a component hash and two values.
      try {
         arg.stackPtr -= 640768491;
         int componentHash = arg.intStack[-638249911 * arg.stackPtr];
         int firstValue = arg.intStack[1 + arg.stackPtr * -638249911];
         int secondValue = arg.intStack[2 + -638249911 * arg.stackPtr];
         Component.getDef(componentHash);
         // The hash's upper 16 bits select the group in groupCache and its lower 16 bits the entry
         // within it, so 0x00050003 means group 5, entry 3.
         ActionResult.apply(Component.groupCache[componentHash >>> 16], componentHash & '\uffff', firstValue, secondValue, arg.context, arg, -1932248200);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "agv.bj(" + ')');
      }
   }
}
