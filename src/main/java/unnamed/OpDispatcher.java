/*
 * Draws a text box on a GraphicsContext and holds the static layout state for it, plus a few small
 * script-stack operations and a pending-action step. Until initLayout or initLayoutAlt runs, the
 * draw methods paint a plain outlined rectangle near the top-left corner. After either has run,
 * they wait until CharTest.assetsReady reports true, and then draw a box framed with corner, edge
 * and background sprites, placed by the stored alignment and offsets. loadRenderAssets fills the
 * shared sprite and font fields lazily from the archives, and reports whether all of them are
 * present. initLayout clears the three frame sprites, so they are fetched again for the new ids.
 */
package unnamed;

public class OpDispatcher {
	/** The op definitions GameFlow opens with the other definition stores. */
	static OpDefinitions opDefinitions;

   /** The param holders the typed op reads (the twin ScriptOpcodes.pushParamValue reads IndexRange.entryTable); set with it. */
   static EntryTable providers;
   /**
    * Vertical alignment, set by initLayout. Its align call places the frame's height within the
    * client height.
    */
   static ValueType renderFont;
   /**
    * Horizontal alignment, set by initLayout, used to place the frame's width within the client
    * width.
    */
   static WidgetKind renderContext;
   static int offsetX;
   static int minFrameWidth;
   /**
    * Archive id of the background sprite, set by initLayout and read by loadRenderAssets.
    */
   static int assetState;
   /**
    * Font loaded by loadRenderAssets. It measures and draws the text on the framed path.
    */
   static ResultProvider frameSprite;
   static int frameColor;
   /**
    * Becomes true in initLayout. From then on the draw methods take the framed path.
    */
   static boolean assetsLoaded;
   public static WidgetComponent fallbackSprite;

   public static void drawFrame(String text, boolean flush, GraphicsContext frameContext, FontRenderer fontRenderer, ResultProvider resultProvider) {
      // Once the layout is set, nothing is drawn until the assets report ready. Before the layout
      // is set, the plain path always draws.
      boolean bl = !assetsLoaded || CharTest.assetsReady((byte)-87);
      if(!bl) {
         return;
      }

      if(!assetsLoaded) {
         // The plain box measures the text against a width of 250 and allows 13 pixels per line.
         // It places the text at (10, 10) with 4 pixels of padding. For example, text 100 wide on
         // 2 lines gives a rectangle at (6, 6) sized 108 by 34.
         int horizontalPadding = resultProvider.measureWidth(text, 250, null, -979424);
         int verticalPadding = resultProvider.countLines(text, 250, null, 1162301554) * 13;
         int padding = 4;
         int boxX = padding + 6;
         int x = padding + 6;
         frameContext.fillRect(boxX - padding, x - padding, horizontalPadding + padding + padding, verticalPadding + padding + padding, -16777216, 0);
         frameContext.drawRect(boxX - padding, x - padding, horizontalPadding + padding + padding, verticalPadding + padding + padding, -1, 0);
         fontRenderer.drawText(text, boxX, x, horizontalPadding, verticalPadding, -1, -1, 1, 1, 0, null, null, null, 0, 0, -1726316419);
         // The same rectangle is filled and outlined, and that area is marked for redraw.
         RedrawRegions.markDirty(boxX - padding, x - padding, horizontalPadding + padding + padding, verticalPadding + padding + padding, (byte)-90);
      } else {
         ResultProvider frameFont = frameSprite;
         FontRenderer frameRenderer = frameContext.createTextRenderer(frameFont, ActorInteraction.listeners, true);
         int width = frameFont.measureWidth(text, 250, null, -979424);
         int lineCount = frameFont.measureHeight(text, 250, frameFont.lineSpacing * -1681884785, null, 1801584468);
         int frameBorder = ServerUtil.edgeSprite.getWidth();
         // The text is inset by the edge sprite's width plus 4 on every side. For example, an edge
         // 6 wide and text 120 wide give a padding of 10 and a frame 140 wide, raised to the
         // minimum width if that is larger.
         int textLeftPadding = frameBorder + 4;
         int frameWidth = width + textLeftPadding * 2;
         int frameHeight = lineCount + textLeftPadding * 2;
         if(frameWidth < minFrameWidth * -1608993349) {
            frameWidth = minFrameWidth * -1608993349;
         }

         // ConfigHolder.counter holds the minimum height stored by initLayout.
         if(frameHeight < ConfigHolder.counter * -331189531) {
            frameHeight = ConfigHolder.counter * -331189531;
         }

         // The frame is positioned from the alignment result plus the stored offsets, so the
         // offsets shift the box after it has been aligned.
         int frameX = renderContext.computeOffsetWithFlag(frameWidth, client.clientWidth * -236519795, (short)20718) + offsetX * 265981949;
         int frameY = renderFont.align(frameHeight, client.clientHeight * 1623403015, -1682874017) + FrameLayout.offsetY * 344150125;
         // The background fills only the area inside the corner sprite's size, so the corners and
         // edges drawn later cover the border.
         frameContext.createSprite(SceneLocAction.sharedBuffer, false).drawArea(frameX + SpriteRenderer.texturePool.getWidth(), frameY + SpriteRenderer.texturePool.getHeight(), frameWidth - SpriteRenderer.texturePool.getWidth() * 2, frameHeight - SpriteRenderer.texturePool.getHeight() * 2, 1, -1, 0);
         // corners: the sprite is flipped between draws to face each corner
         frameContext.createSprite(SpriteRenderer.texturePool, true).drawAt(frameX, frameY);
         SpriteRenderer.texturePool.flipHorizontally();
         frameContext.createSprite(SpriteRenderer.texturePool, true).drawAt(frameX + frameWidth - frameBorder, frameY);
         SpriteRenderer.texturePool.flipVertically();
         frameContext.createSprite(SpriteRenderer.texturePool, true).drawAt(frameWidth + frameX - frameBorder, frameHeight + frameY - frameBorder);
         SpriteRenderer.texturePool.flipHorizontally();
         frameContext.createSprite(SpriteRenderer.texturePool, true).drawAt(frameX, frameHeight + frameY - frameBorder);
         // The flips run horizontal, vertical, horizontal, vertical. This leaves the shared corner
         // sprite in its starting orientation for the next draw, and skipping one flip would leave
         // later frames mirrored.
         SpriteRenderer.texturePool.flipVertically();
         // edges: the sprite is rotated between sides
         frameContext.prepare(ServerUtil.edgeSprite, true).drawStretched(frameX, frameY + SpriteRenderer.texturePool.getHeight(), frameBorder, frameHeight - SpriteRenderer.texturePool.getHeight() * 2);
         ServerUtil.edgeSprite.rotate();
         frameContext.prepare(ServerUtil.edgeSprite, true).drawStretched(frameX + SpriteRenderer.texturePool.getWidth(), frameY, frameWidth - SpriteRenderer.texturePool.getWidth() * 2, frameBorder);
         ServerUtil.edgeSprite.rotate();
         frameContext.prepare(ServerUtil.edgeSprite, true).drawStretched(frameX + frameWidth - frameBorder, frameY + SpriteRenderer.texturePool.getHeight(), frameBorder, frameHeight - SpriteRenderer.texturePool.getHeight() * 2);
         ServerUtil.edgeSprite.rotate();
         frameContext.prepare(ServerUtil.edgeSprite, true).drawStretched(frameX + SpriteRenderer.texturePool.getWidth(), frameHeight + frameY - frameBorder, frameWidth - SpriteRenderer.texturePool.getWidth() * 2, frameBorder);
         ServerUtil.edgeSprite.rotate();
         // The top byte of the stored colour is forced to 0xFF before the text is drawn.
         frameRenderer.drawText(text, frameX + textLeftPadding, textLeftPadding + frameY, frameWidth - textLeftPadding * 2, frameHeight - textLeftPadding * 2, 255 << 24 | frameColor * -2088430879, -1, 1, 1, 0, null, null, null, 0, 0, -2074978451);
         RedrawRegions.markDirty(frameX, frameY, frameWidth, frameHeight, (byte)-60);
      }

      // Flushing and presenting are optional, and a WindowX thrown by either is dropped, so a
      // failed present does not stop the caller.
      if(flush) {
         try {
            frameContext.flush();
            frameContext.present(-1675267191);
         } catch (WindowX ignored) {
         }
      }

   }

   /**
    * The stored sprite ids change, so the three cached frame sprites are cleared here. frameSprite
    * and ActorInteraction.listeners keep whatever they already hold.
    */
   public static void initLayout(WidgetKind horizontalAlign, ValueType verticalAlign, int x, int y, int minWidth, int minHeight, int cornerSprite, int edgeSprite, int backgroundSprite, int textColor, int font) {
      renderContext = horizontalAlign;
      renderFont = verticalAlign;
      offsetX = x * 516638037;
      FrameLayout.offsetY = y * -724747931;
      minFrameWidth = minWidth * 1673971571;
      ConfigHolder.counter = minHeight * 1286142701;
      Constants2.cornerSpriteId = cornerSprite * 577987167;
      FrameConfig.edgeSpriteId = edgeSprite * -1696740753;
      assetState = backgroundSprite * 1736450313;
      SpriteRenderer.texturePool = null;
      ServerUtil.edgeSprite = null;
      SceneLocAction.sharedBuffer = null;
      frameColor = textColor * -1641303775;
      Constants.fontId = font * 2024413195;
      // After the asset check runs, assetsLoaded is set, and every later draw takes the framed
      // path.
      CharTest.assetsReady((byte)-41);
      assetsLoaded = true;
   }

   /**
    * Runs the same steps as initLayout. Only the argument passed to CharTest.assetsReady differs.
    */
   public static void initLayoutAlt(WidgetKind horizontalAlign, ValueType verticalAlign, int x, int y, int minWidth, int minHeight, int cornerSprite, int edgeSprite, int backgroundSprite, int textColor, int font) {
      renderContext = horizontalAlign;
      renderFont = verticalAlign;
      offsetX = x * 516638037;
      FrameLayout.offsetY = y * -724747931;
      minFrameWidth = minWidth * 1673971571;
      ConfigHolder.counter = minHeight * 1286142701;
      Constants2.cornerSpriteId = cornerSprite * 577987167;
      FrameConfig.edgeSpriteId = edgeSprite * -1696740753;
      assetState = backgroundSprite * 1736450313;
      SpriteRenderer.texturePool = null;
      ServerUtil.edgeSprite = null;
      SceneLocAction.sharedBuffer = null;
      frameColor = textColor * -1641303775;
      Constants.fontId = font * 2024413195;
      CharTest.assetsReady((byte)-43);
      assetsLoaded = true;
   }

   /**
    * Each asset is loaded only when its field is null and its archive reports the id ready. An
    * asset loaded on one call is kept, so later calls fetch only what is still missing. The method
    * returns true only when all five fields are filled.
    */
   static boolean loadRenderAssets() {
      boolean fontsLoaded = true;
      if(null == SpriteRenderer.texturePool) {
         if(Platform.spriteArchive.isReady(Constants2.cornerSpriteId * 344553887, -1439079481)) {
            SpriteRenderer.texturePool = ModelLoader2.loadSprite(Platform.spriteArchive, Constants2.cornerSpriteId * 344553887);
         } else {
            fontsLoaded = false;
         }
      }

      if(ServerUtil.edgeSprite == null) {
         if(Platform.spriteArchive.isReady(-251079537 * FrameConfig.edgeSpriteId, -1439079481)) {
            ServerUtil.edgeSprite = ModelLoader2.loadSprite(Platform.spriteArchive, FrameConfig.edgeSpriteId * -251079537);
         } else {
            fontsLoaded = false;
         }
      }

      if(null == SceneLocAction.sharedBuffer) {
         if(Platform.spriteArchive.isReady(assetState * 28163385, -1439079481)) {
            SceneLocAction.sharedBuffer = ModelLoader2.loadSprite(Platform.spriteArchive, assetState * 28163385);
         } else {
            fontsLoaded = false;
         }
      }

      if(frameSprite == null) {
         if(Constants3.fontArchive.isReady(Constants.fontId * 2106176419, -1439079481)) {
            frameSprite = FontResolver.load(Constants3.fontArchive, Constants.fontId * 2106176419, (byte)105);
         } else {
            fontsLoaded = false;
         }
      }

      if(ActorInteraction.listeners == null) {
         // These sprites are read from the sprite archive under the same id as the font.
         if(Platform.spriteArchive.isReady(Constants.fontId * 2106176419, -1439079481)) {
            ActorInteraction.listeners = ModelLoader2.loadSprites(Platform.spriteArchive, Constants.fontId * 2106176419);
         } else {
            fontsLoaded = false;
         }
      }

      return fontsLoaded;
   }

   /**
    * Takes the same steps as loadRenderAssets and fills the same shared fields.
    */
   static boolean loadRenderAssetsFallback() {
      boolean fontsLoaded = true;
      if(null == SpriteRenderer.texturePool) {
         if(Platform.spriteArchive.isReady(Constants2.cornerSpriteId * 344553887, -1439079481)) {
            SpriteRenderer.texturePool = ModelLoader2.loadSprite(Platform.spriteArchive, Constants2.cornerSpriteId * 344553887);
         } else {
            fontsLoaded = false;
         }
      }

      if(ServerUtil.edgeSprite == null) {
         if(Platform.spriteArchive.isReady(-251079537 * FrameConfig.edgeSpriteId, -1439079481)) {
            ServerUtil.edgeSprite = ModelLoader2.loadSprite(Platform.spriteArchive, FrameConfig.edgeSpriteId * -251079537);
         } else {
            fontsLoaded = false;
         }
      }

      if(null == SceneLocAction.sharedBuffer) {
         if(Platform.spriteArchive.isReady(assetState * 28163385, -1439079481)) {
            SceneLocAction.sharedBuffer = ModelLoader2.loadSprite(Platform.spriteArchive, assetState * 28163385);
         } else {
            fontsLoaded = false;
         }
      }

      if(frameSprite == null) {
         if(Constants3.fontArchive.isReady(Constants.fontId * 2106176419, -1439079481)) {
            frameSprite = FontResolver.load(Constants3.fontArchive, Constants.fontId * 2106176419, (byte)59);
         } else {
            fontsLoaded = false;
         }
      }

      if(ActorInteraction.listeners == null) {
         if(Platform.spriteArchive.isReady(Constants.fontId * 2106176419, -1439079481)) {
            ActorInteraction.listeners = ModelLoader2.loadSprites(Platform.spriteArchive, Constants.fontId * 2106176419);
         } else {
            fontsLoaded = false;
         }
      }

      return fontsLoaded;
   }

   /**
    * Draws the same box as drawFrame, taking identical steps. Only the trailing arguments of the
    * calls differ.
    */
   public static void drawHighlightedFrame(String text, boolean flush, GraphicsContext frameContext, FontRenderer fontRenderer, ResultProvider resultProvider) {
      boolean bl = !assetsLoaded || CharTest.assetsReady((byte)-4);
      if(!bl) {
         return;
      }

      if(!assetsLoaded) {
         int horizontalPadding = resultProvider.measureWidth(text, 250, null, -979424);
         int verticalPadding = resultProvider.countLines(text, 250, null, 1162301554) * 13;
         int padding = 4;
         int boxX = padding + 6;
         int x = padding + 6;
         frameContext.fillRect(boxX - padding, x - padding, horizontalPadding + padding + padding, verticalPadding + padding + padding, -16777216, 0);
         frameContext.drawRect(boxX - padding, x - padding, horizontalPadding + padding + padding, verticalPadding + padding + padding, -1, 0);
         fontRenderer.drawText(text, boxX, x, horizontalPadding, verticalPadding, -1, -1, 1, 1, 0, null, null, null, 0, 0, -2102203947);
         RedrawRegions.markDirty(boxX - padding, x - padding, horizontalPadding + padding + padding, verticalPadding + padding + padding, (byte)-67);
      } else {
         ResultProvider frameFont = frameSprite;
         FontRenderer frameRenderer = frameContext.createTextRenderer(frameFont, ActorInteraction.listeners, true);
         int width = frameFont.measureWidth(text, 250, null, -979424);
         int lineCount = frameFont.measureHeight(text, 250, frameFont.lineSpacing * -1681884785, null, -2099928449);
         int frameBorder = ServerUtil.edgeSprite.getWidth();
         int textLeftPadding = frameBorder + 4;
         int frameWidth = width + textLeftPadding * 2;
         // Like drawFrame, the height is the measured text height plus the padding on both sides,
         // raised to the stored minimum.
         int frameHeight = lineCount + textLeftPadding * 2;
         if(frameWidth < minFrameWidth * -1608993349) {
            frameWidth = minFrameWidth * -1608993349;
         }

         if(frameHeight < ConfigHolder.counter * -331189531) {
            frameHeight = ConfigHolder.counter * -331189531;
         }

         int frameX = renderContext.computeOffsetWithFlag(frameWidth, client.clientWidth * -236519795, (short)5689) + offsetX * 265981949;
         int frameY = renderFont.align(frameHeight, client.clientHeight * 1623403015, 2128605109) + FrameLayout.offsetY * 344150125;
         frameContext.createSprite(SceneLocAction.sharedBuffer, false).drawArea(frameX + SpriteRenderer.texturePool.getWidth(), frameY + SpriteRenderer.texturePool.getHeight(), frameWidth - SpriteRenderer.texturePool.getWidth() * 2, frameHeight - SpriteRenderer.texturePool.getHeight() * 2, 1, -1, 0);
         // corners: the sprite is flipped between draws to face each corner
         frameContext.createSprite(SpriteRenderer.texturePool, true).drawAt(frameX, frameY);
         SpriteRenderer.texturePool.flipHorizontally();
         frameContext.createSprite(SpriteRenderer.texturePool, true).drawAt(frameX + frameWidth - frameBorder, frameY);
         SpriteRenderer.texturePool.flipVertically();
         frameContext.createSprite(SpriteRenderer.texturePool, true).drawAt(frameWidth + frameX - frameBorder, frameHeight + frameY - frameBorder);
         SpriteRenderer.texturePool.flipHorizontally();
         frameContext.createSprite(SpriteRenderer.texturePool, true).drawAt(frameX, frameHeight + frameY - frameBorder);
         // The flips run in the same balanced order as in drawFrame, so the corner sprite ends in
         // its starting orientation.
         SpriteRenderer.texturePool.flipVertically();
         // edges: the sprite is rotated between sides
         frameContext.prepare(ServerUtil.edgeSprite, true).drawStretched(frameX, frameY + SpriteRenderer.texturePool.getHeight(), frameBorder, frameHeight - SpriteRenderer.texturePool.getHeight() * 2);
         ServerUtil.edgeSprite.rotate();
         frameContext.prepare(ServerUtil.edgeSprite, true).drawStretched(frameX + SpriteRenderer.texturePool.getWidth(), frameY, frameWidth - SpriteRenderer.texturePool.getWidth() * 2, frameBorder);
         ServerUtil.edgeSprite.rotate();
         frameContext.prepare(ServerUtil.edgeSprite, true).drawStretched(frameX + frameWidth - frameBorder, frameY + SpriteRenderer.texturePool.getHeight(), frameBorder, frameHeight - SpriteRenderer.texturePool.getHeight() * 2);
         ServerUtil.edgeSprite.rotate();
         frameContext.prepare(ServerUtil.edgeSprite, true).drawStretched(frameX + SpriteRenderer.texturePool.getWidth(), frameHeight + frameY - frameBorder, frameWidth - SpriteRenderer.texturePool.getWidth() * 2, frameBorder);
         ServerUtil.edgeSprite.rotate();
         frameRenderer.drawText(text, frameX + textLeftPadding, textLeftPadding + frameY, frameWidth - textLeftPadding * 2, frameHeight - textLeftPadding * 2, 255 << 24 | frameColor * -2088430879, -1, 1, 1, 0, null, null, null, 0, 0, -1868092928);
         RedrawRegions.markDirty(frameX, frameY, frameWidth, frameHeight, (byte)-67);
      }

      if(flush) {
         try {
            frameContext.flush();
            frameContext.present(-1141838751);
         } catch (WindowX ignored) {
         }
      }

   }

   /**
    * Every member is static, so the constructor throws instead of building an instance.
    */
   OpDispatcher() {
      throw new Error();
   }

   static final void popAndInvoke(ScriptStack scriptState, int dummy) {
      try {
         // The int from the stack is passed on to Services.videoDriver.handle.
         int value = scriptState.intStack[(scriptState.stackPtr -= 213589497) * -638249911];
         Services.videoDriver.handle(value, 1664458861);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "at.uc()");
      }
   }

   static final void applyUnaryOp(ScriptStack scriptState, int dummy) {
      try {
         int value = scriptState.intStack[(scriptState.stackPtr -= 213589497) * -638249911];
         // The result replaces the int that was read, in the same slot, so the stack depth is the
         // same afterwards.
         scriptState.intStack[(scriptState.stackPtr += 213589497) * -638249911 - 1] = ModelDecoder.convert(value, -835276089);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "at.afd()");
      }
   }

   static final void printStackTop(ScriptStack scriptState, int dummy) {
      try {
         // Prints an object stack entry to standard output, and a null entry prints as null.
         System.out.println(scriptState.objStack[(scriptState.localPtr -= -169353371) * -1728759187]);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "at.aix()");
      }
   }

   public static int measureText(String input, int pad) {
      try {
         // Returns the length plus 2. For example, "abc" gives 5, and a null input throws, which
         // is then wrapped.
         return input.length() + 2;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "at.r()");
      }
   }

   static void flushPendingAction(int modifiers, int x, int pad) {
      try {
         // An action of 1 is handed to FadeEffect with ScriptCommand.textures. An action of 2 is
         // queued through MenuActions, and any other value runs nothing.
         if(1 == Constants.pendingAction * -1636695401) {
            FadeEffect.handleInteraction(ScriptCommand.textures, modifiers, x, 1851944288);
         } else if(Constants.pendingAction * -1636695401 == 2) {
            MenuActions.queueAction(modifiers, x, 1197797045);
         }

         // Both fields are reset after a handler returns, so a pending action runs at most once.
         // If a handler throws, the reset is skipped.
         Constants.pendingAction = 0;
         ScriptCommand.textures = null;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "at.n()");
      }
   }
}
