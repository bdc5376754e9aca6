/*
 * Declares the abstract drawing interface that concrete renderers implement, plus a text value and
 * a few static helpers that act on shared client state or on a ScriptStack. The drawing setters
 * address their target either by a TypedEntry or by an int location. They take one to four floats,
 * a float array with a count, a Matrix, or a unit and RenderHook for binds. The script helpers pop
 * arguments from intStack by lowering stackPtr and push results by raising it, writing into the
 * slot just below the new pointer.
 */
package unnamed;

public abstract class AbstractRenderer implements Lifecycle {

   protected String labelText;
   protected String altText;
   protected String textValue;


   /**
    * Returns textValue, which starts out null. getName and getTitle return the same field, so all
    * three getters always agree.
    */
   String getLabel(int dummy) {
      try {
         return this.textValue;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gv.y(" + ')');
      }
   }

   String getName() {
      return this.textValue;
   }

   String getTitle() {
      return this.textValue;
   }

   /**
    * Picks the next game state from the current one. When TileData.isLineBreak accepts the current
    * state, it moves to 12 if there is no current menu state and to 16 if there is one. States 12
    * and 18 go to 9, state 1 also goes to 9, and any other state is left unchanged.
    */
   static void updateDialogState(int dummy) {
      try {
         if(TileData.isLineBreak(1539617199 * client.gameState, -90159810)) {
            if(client.menuManager.getCurrentState(-761122068) == null) {
               GameStateHandler.changeState(12, -2127450498);
            } else {
               GameStateHandler.changeState(16, -497963024);
            }
         } else if(12 == 1539617199 * client.gameState || client.gameState * 1539617199 == 18) {
            GameStateHandler.changeState(9, -427848916);
         } else if(client.gameState * 1539617199 == 1) {
            GameStateHandler.changeState(9, -1935491972);
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gv.ap(" + ')');
      }
   }

   /**
    * textValue is set to null here, so the text getters return null until it is assigned
    * elsewhere.
    */
   AbstractRenderer() {
      try {
         this.textValue = null;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gv.<init>(" + ')');
      }
   }

   /**
    * Pops one int from the script's int stack and writes it to component.offsetX.
    */
   static final void setEntryCount(Component component, ComponentSpec spec, ScriptStack state, int dummy) {
      try {
         component.offsetX = state.intStack[(state.stackPtr -= 213589497)* -638249911]* -221093259;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gv.in(" + ')');
      }
   }

   /**
    * Pops one int into the interface manager's logoutState setting before calling sendRequest, so
    * the new value is already in place when the request is made. Afterwards logoutPending is
    * cleared.
    */
   static final void sendLogoutSignal(ScriptStack state, int dummy) {
      try {
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.logoutState, state.intStack[(state.stackPtr -= 213589497)* -638249911], 16994797);
         ClientUtil.sendRequest(-1181580627);
         client.logoutPending = false;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gv.aog(" + ')');
      }
   }

   /**
    * Pops a widget id and asks a frame whether it is visible: the secondary frame when flagBool is
    * set, the primary one otherwise. It then pushes 1 or 0. The push reuses the slot the id came
    * from, so the stack depth ends where it began.
    */
   static final void checkWidgetVisible(ScriptStack state, byte dummy) {
      try {
         int id = state.intStack[(state.stackPtr -= 213589497)* -638249911];
         StackFrame frame;
         if(state.flagBool) {
            frame = state.secondaryData;
         } else {
            frame = state.primaryData;
         }

         state.intStack[(state.stackPtr += 213589497)* -638249911 - 1] = frame.checkVisible(id, -1, 649635179)?1:0;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gv.br(" + ')');
      }
   }

   /**
    * Fetches the entry that CacheLocation.getCached returns for 20 and the 64-bit key built below,
    * then flushes it.
    */
   public static void sendPacketCode(int low, int high, int dummy) {
      try {
         // The key puts high in the upper 32 bits and low below them: high 1 and low 2 give
         // 0x100000002. low is masked to its 32 bits, so a negative low leaves high alone.
         CacheLocation.getCached(20, (long)high << 32 | (low & 0xFFFFFFFFL)).flush((byte)93);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "gv.at(" + ')');
      }
   }

   /**
    * Each abstract method below targets either a TypedEntry or an int location. The forms that
    * take a float array also take a count to pass along with it.
    */
   abstract void setScale(TypedEntry entry, float x);

   abstract void setSize(TypedEntry entry, float x, float y);

   abstract void setClip(TypedEntry entry, float x, float y, float z, float w);

   abstract void setBlend(int location, float x, float y, float z, float w);

   abstract void setAlpha(TypedEntry entry, float x);

   abstract void setWidth(TypedEntry entry, float x);

   abstract void drawSprite(TypedEntry entry, Matrix matrix);

   abstract void setTint(int location, float x, float y, float z);

   abstract void drawRect(TypedEntry entry, float x, float y, float z, float w);

   abstract void setSpeed(TypedEntry entry, float x);

   abstract void setViewport(int location, float x, float y, float z, float w);

   public abstract boolean isVisible();

   abstract void drawMesh(TypedEntry entry, Matrix matrix);

   abstract void setFog(int location, float x, float y, float z, float w);

   abstract void setValues(TypedEntry entry, float[] values, int count);

   abstract void uploadBuffer(TypedEntry entry, float[] values, int count);

   abstract void setPosition(TypedEntry entry, float x, float y);

   abstract void setCamera(int location, Matrix matrix);

   abstract void bindBuffer(TypedEntry entry, int unit, RenderHook hook);

   abstract void drawTriangle(TypedEntry entry, Matrix matrix);

   abstract void pushTransform(int location, Matrix matrix);

   abstract void setOffset(TypedEntry entry, float x, float y);

   abstract void setBounds(TypedEntry entry, float x, float y, float z, float w);

   abstract void setModelMatrix(int location, Matrix matrix);

   abstract void uploadValues(TypedEntry entry, float[] values, int count);

   abstract void bindMatrix(int location, Matrix matrix);

   abstract void bindSampler(int location, int unit, RenderHook hook);

   abstract void setRotation(TypedEntry entry, Matrix matrix);

   abstract void setStencil(int location, float x, float y, float z, float w);

   abstract void updateBuffer(TypedEntry entry, float[] values, int count);

   abstract void writeValues(int location, float[] values, int count);

   abstract void setNormal(int location, Matrix matrix);

   public abstract boolean isEnabled();

   abstract void setColor4(TypedEntry entry, float x, float y, float z, float w);

   abstract void setTransform(TypedEntry entry, Matrix matrix);

   abstract void bindTexture(TypedEntry entry, int unit, RenderHook hook);

   abstract void setLight(int location, Matrix matrix);

   abstract void bindTarget(int location, int unit, RenderHook hook);

   abstract void drawModel(TypedEntry entry, Matrix matrix);

   abstract void setProjection(int location, Matrix matrix);

   abstract void drawQuad(TypedEntry entry, Matrix matrix);

   abstract void setDepth(int location, float x, float y, float z, float w);

   abstract void applyMatrix(int location, Matrix matrix);

   abstract void setAmbient(int location, float x, float y, float z);

   abstract void uploadArray(int location, float[] values, int count);

   abstract void writeBuffer(int location, float[] values, int count);

   abstract void setRotationAngles(TypedEntry entry, float x, float y, float z);

   abstract void setView(int location, Matrix matrix);

   abstract void setColor3(TypedEntry entry, float x, float y, float z);

   abstract void emitFloats(int location, float[] values, int count);
}
