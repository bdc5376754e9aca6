/*
 * Holds a set of GlProgram renderers for a GraphicsContext2 and switches which one OpenGL uses.
 * setRenderer and useRenderer choose the current program and record its index and id. They call
 * glUseProgram at once only when the cache was already bound; otherwise bind or enable applies the
 * program later. The context's activeProgram field is the shared state: isBound and isActive
 * compare it with currentProgram, and each glUseProgram call here updates it. releaseAll,
 * disposeAll and freeAll delete each program before the parent's releaseAll, and the finalizer
 * runs the same cleanup.
 */
package unnamed;

import jaggl.OpenGL;

public class GlProgramCache extends Effect {
   
   /**
    * Its activeProgram field is compared with currentProgram to decide whether glUseProgram must
    * be called.
    */
   final GraphicsContext2 context;
   GlProgram currentProgram;
   /**
    * Copy of currentProgram.programId, so bind and enable can call glUseProgram without going back
    * to the program.
    */
   int programId;

   @Override void releaseAll() {
      // Each GlProgram deletes its own GL object before the parent drops the entries.
      for(int idx = 0; idx < getCount(495014321); idx++) {
         GlProgram prog = (GlProgram)getRenderer(idx, 637362409);
         prog.delete();
      }

      super.releaseAll();
   }
   
   @Override AbstractRenderer createRenderer(RenderContext rctx, ParamDefinition def) {
      return new GlProgram((GraphicsContext2)rctx, this, def);
   }

   @Override public boolean setRenderer(AbstractRenderer renderer) {
      // Choosing the program that is already current succeeds without any GL call.
      if(this.currentProgram == renderer) {
         return true;
      } else if(!renderer.isVisible()) {
         return false;
      } else {
         // Taken before currentProgram changes. True means GL was using the old selection, so the
         // new one is applied now to keep the two matching; otherwise it waits for bind or enable.
         boolean nullProg = this.isActive();
         this.currentProgram = (GlProgram)renderer;
         this.activeIndex = this.indexOf(renderer, -992890201) * 2036565051;
         // indexOf reports -1 for a renderer this cache does not hold, and such a renderer is
         // rejected.
         if(this.activeIndex * 1605416179 == -1) {
            throw new IllegalArgumentException();
         } else {
            this.programId = this.currentProgram.programId;
            if(nullProg) {
               OpenGL.glUseProgram(this.programId);
               this.context.activeProgram = this.currentProgram;
            }

            return true;
         }
      }
   }

   @Override TypedEntry createEntry(DataBlock data) {
      return new GlTypedEntry(this, data);
   }

   @Override public void bind() {
      // Nothing to do when GL already has the current program; this also covers both being null.
      if(this.context.activeProgram == this.currentProgram) {
         return;
      }

      if(this.currentProgram == null) {
         // With no program selected there is nothing to bind.
         throw new DefaultRuntimeException();
      }

      OpenGL.glUseProgram(this.programId);
      this.context.activeProgram = this.currentProgram;
   }

   @Override public void unbind() {
   }

   @Override void disposeAll() {
      for(int idx = 0; idx < getCount(-921286267); idx++) {
         GlProgram prog = (GlProgram)getRenderer(idx, -1981092428);
         prog.delete();
      }

      super.releaseAll();
   }

   @Override public void disable() {
   }

   @Override public void flush() {
   }

   void disposeWithGl() throws Throwable {
      this.releaseAll();
      super.finalize();
   }
   
   GlProgramCache(GraphicsContext2 context, Definitions def) {
      super(context, def);
      this.context = context;
   }
   
   @Override AbstractRenderer newRenderer(RenderContext rctx, ParamDefinition def) {
      return new GlProgram((GraphicsContext2)rctx, this, def);
   }

   @Override public boolean isBound() {
      return this.context.activeProgram == this.currentProgram;
   }

   @Override void freeAll() {
      for(int idx = 0; idx < getCount(-476175483); idx++) {
         GlProgram prog = (GlProgram)getRenderer(idx, -507644266);
         prog.delete();
      }

      super.releaseAll();
   }

   @Override public void reset() {
   }

   void disposeQuietly() throws Throwable {
      this.releaseAll();
      super.finalize();
   }
   
   @Override AbstractRenderer makeRenderer(RenderContext rctx, ParamDefinition def) {
      return new GlProgram((GraphicsContext2)rctx, this, def);
   }

   /**
    * Finalization runs releaseAll, so programs are deleted even when no release method was called.
    */
   @Override protected void finalize() throws Throwable {
      this.releaseAll();
      super.finalize();
   }

   @Override AbstractRenderer buildRenderer(RenderContext rctx, ParamDefinition def) {
      return new GlProgram((GraphicsContext2)rctx, this, def);
   }

   @Override public boolean useRenderer(AbstractRenderer renderer) {
      if(this.currentProgram == renderer) {
         return true;
      } else if(!renderer.isVisible()) {
         return false;
      } else {
         // Same steps as setRenderer.
         boolean nullProg = this.isActive();
         this.currentProgram = (GlProgram)renderer;
         this.activeIndex = this.indexOf(renderer, 1671175835) * 2036565051;
         if(this.activeIndex * 1605416179 == -1) {
            throw new IllegalArgumentException();
         } else {
            this.programId = this.currentProgram.programId;
            if(nullProg) {
               OpenGL.glUseProgram(this.programId);
               this.context.activeProgram = this.currentProgram;
            }

            return true;
         }
      }
   }

   @Override TypedEntry newEntry(DataBlock data) {
      return new GlTypedEntry(this, data);
   }

   @Override TypedEntry makeEntry(DataBlock data) {
      return new GlTypedEntry(this, data);
   }

   @Override TypedEntry buildEntry(DataBlock data) {
      return new GlTypedEntry(this, data);
   }

   @Override TypedEntry wrapEntry(DataBlock data) {
      return new GlTypedEntry(this, data);
   }

   @Override public boolean isActive() {
      return this.context.activeProgram == this.currentProgram;
   }

   @Override public void enable() {
      // Same steps as bind.
      if(this.context.activeProgram == this.currentProgram) {
         return;
      }

      if(this.currentProgram == null) {
         throw new DefaultRuntimeException();
      }

      OpenGL.glUseProgram(this.programId);
      this.context.activeProgram = this.currentProgram;
   }
}
