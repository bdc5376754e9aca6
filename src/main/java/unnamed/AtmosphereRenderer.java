/*
 * Feeds a shader effect the camera matrices and sun lighting values held in the shared render
 * state, for subclasses that supply the program checks and draw preparation. One of the four
 * loading methods must run first: it fetches the effect by name, resolves each uniform handle,
 * asks the subclass to validate, and sizes a per-slot dirty-bit array. Matrix changes set bits in
 * that array, and the refresh methods then upload lighting, the texture matrix and only those
 * matrices whose bits are set, clearing the bits afterwards. Per-object calls copy an
 * object-to-world matrix into the render state and upload model-based products and object-space
 * sun and eye vectors directly. The reset overrides mark every bit dirty and then refresh, so all
 * uniforms are pushed again.
 */
package unnamed;

/**
 * Subclasses implement the five boolean hooks; the result of validateProgram decides whether a
 * freshly loaded program is kept or dropped.
 */
public abstract class AtmosphereRenderer extends RenderLayer {
   /**
    * Current effect; null before a load method succeeds and after validation fails, and the
    * guarded upload methods check for that before touching it.
    */
   protected Effect shader;
   /**
    * Uniform handles returned by getUniform; each one stays null when the lookup gives none, and
    * every upload skips a null handle, so a program may declare any subset of these uniforms.
    */
   TypedEntry modelMatrix;
   TypedEntry viewMatrix;
   TypedEntry projectionMatrix;
   TypedEntry modelViewMatrix;
   TypedEntry modelViewProjectionMatrix;
   TypedEntry viewProjectionMatrix;
   TypedEntry normalMatrix;
   /**
    * Uploaded only in scene mode 0, and only while FLAG_TEXTURE is set in the current slot's mask.
    */
   TypedEntry textureMatrix;
   TypedEntry ambientColour;
   TypedEntry sunDirection;
   TypedEntry sunColour;
   TypedEntry antiSunColour;
   TypedEntry sunExponent;
   TypedEntry eyePosition;
   /**
    * The two object-space handles are filled per object from the matrix passed to uploadMatrices,
    * not during the dirty-flag refresh.
    */
   TypedEntry eyePositionOS;
   TypedEntry sunDirectionOS;
   /**
    * Number of entries in dirtyFlags, taken from getUniformCount at load; the marking loops run
    * over this many slots.
    */
   int slotCount;
   /**
    * One bit mask per slot, indexed by the result of acquireSlot; null until a load succeeds, and
    * zero-filled by each successful load, so nothing counts as dirty until a reset or a mark sets
    * bits.
    */
   int[] dirtyFlags;
   /**
    * Three-float buffer reused by uploadDirtyMatrices for the eye position, so a refresh does not
    * allocate.
    */
   float[] scratchFloats = new float[3];
   /**
    * Static, so every instance shares it; each product written here is uploaded before the next
    * product overwrites it.
    */
   static final Matrix scratchMatrix = new Matrix();
   /**
    * Single-bit masks for dirtyFlags. Clearing uses the complement: &= -2 drops FLAG_MODEL, -17
    * drops FLAG_MODELVIEW, -33 drops FLAG_MODELVIEW_PROJECTION and -129 drops FLAG_TEXTURE.
    */
   static final int FLAG_MODEL = 1;
   static final int FLAG_VIEW = 2;
   static final int FLAG_PROJECTION = 4;
   static final int FLAG_NORMAL = 8;
   static final int FLAG_MODELVIEW = 16;
   static final int FLAG_MODELVIEW_PROJECTION = 32;
   static final int FLAG_VIEW_PROJECTION = 64;
   /**
    * Bits above this one come from markDirty shifting FLAG_TEXTURE left, so an argument of 1 gives
    * 256 and 2 gives 512.
    */
   static final int FLAG_TEXTURE = 128;
   /**
    * One matrix per texture unit, built in the constructor; only entry 0 is reset here, so
    * textureUnitCount must be at least one.
    */
   Matrix[] matrixPool;

   /**
    * Allocates one pooled matrix per texture unit; renderState is available here only after the
    * superclass constructor has run.
    */
   AtmosphereRenderer(RenderContext context) {
      super(context);
      new Matrix();
      this.matrixPool = new Matrix[this.renderState.textureUnitCount];

      for (int i = 0; i < this.renderState.textureUnitCount; i++) {
         this.matrixPool[i] = new Matrix();
      }
   }

   /**
    * Resets pooled matrix 0 whatever index is given, then sets the texture bit shifted by index in
    * every slot; resetAndMarkDirty runs exactly the same two steps.
    */
   void invalidateFrom(int index) {
      this.matrixPool[0].reset();
      this.markDirty(index);
   }

   void resetAndMarkDirty(int index) {
      this.matrixPool[0].reset();
      this.markDirty(index);
   }

   /**
    * Uploads with the identity as object-to-world, so the model uniform becomes identity and the
    * model-view and model-view-projection uniforms equal renderState's view matrix and its
    * model-view-projection value.
    */
   @Override
   void applyDefaultMatrices() {
      this.uploadMatrices(Matrix.IDENTITY);
   }

   /**
    * Same identity upload as applyDefaultMatrices.
    */
   @Override
   void applyDefaultMatricesNow() {
      this.uploadMatrices(Matrix.IDENTITY);
   }

   /**
    * Uploads the given matrix as the texture uniform only when a ready shader is in scene mode 0
    * and the current slot's FLAG_TEXTURE bit is set; clearing that bit afterwards makes repeated
    * calls do nothing until markDirty sets it again.
    */
   void pushTextureMatrix(Matrix matrix) {
      if (this.shader != null && this.shader.isReady()) {
         if (this.renderState.sceneMode() == 0) {
            int slot = this.shader.acquireSlot(-1067887300);
            if ((this.dirtyFlags[slot] & FLAG_TEXTURE) != 0 && this.textureMatrix != null) {
               this.shader.setUniformMatrixTex(this.textureMatrix, matrix, (byte)-35);
               // -129 is the complement of 128, so only FLAG_TEXTURE is cleared and the other bits
               // stay for uploadDirtyMatrices.
               this.dirtyFlags[slot] &= -129;
            }
         }
      }
   }

   /**
    * Full refresh in a fixed order: lighting, then the texture matrix, which clears its bit once
    * uploaded, then the remaining dirty matrices, then the onFrameEnd hook.
    */
   void refreshUniforms() {
      this.uploadLightingParams(this.renderState.lightingEnabled);
      this.uploadTextureMatrix(this.renderState.textureMatrixValue());
      this.uploadDirtyMatrices();
      this.onFrameEnd();
   }

   /**
    * Same sequence as refreshUniforms; the three reset overrides call this one after marking
    * everything dirty.
    */
   void updateUniforms() {
      this.uploadLightingParams(this.renderState.lightingEnabled);
      this.uploadTextureMatrix(this.renderState.textureMatrixValue());
      this.uploadDirtyMatrices();
      this.onFrameEnd();
   }

   /**
    * Uploads ambient colour, sun direction, sun and anti-sun colours and the sun exponent from
    * renderState, skipping each uniform whose handle is null and all of them when no ready shader
    * is bound.
    */
   void uploadSunLighting(boolean lightingEnabled) {
      if (this.shader != null && this.shader.isReady()) {
         // Ambient is the base colour scaled by ambientIntensity; for example ambientR 0.5 with
         // intensity 0.4 gives 0.2.
         if (this.ambientColour != null) {
            this.shader
               .setUniform3f(
                  this.ambientColour,
                  this.renderState.ambientR * this.renderState.ambientIntensity,
                  this.renderState.ambientG * this.renderState.ambientIntensity,
                  this.renderState.ambientB * this.renderState.ambientIntensity,
                  189616425
               );
         }

         // Sent as stored in renderState, with no matrix applied; uploadSunDirectionOS sends the
         // object-space version.
         if (this.sunDirection != null) {
            this.shader
               .setUniform3f(this.sunDirection, this.renderState.sunDirectionVec[0], this.renderState.sunDirectionVec[1], this.renderState.sunDirectionVec[2], 857488990);
         }

         // Sun colour reuses the same ambient base colour, scaled by sunIntensity, so 0.5 with an
         // intensity of 2 gives 1.0.
         if (this.sunColour != null) {
            this.shader
               .setUniform3f(
                  this.sunColour,
                  this.renderState.ambientR * this.renderState.sunIntensity,
                  this.renderState.ambientG * this.renderState.sunIntensity,
                  this.renderState.ambientB * this.renderState.sunIntensity,
                  -146273202
               );
         }

         // Anti-sun colour negates the base before scaling: 0.5 with antiSunIntensity 0.25 gives
         // -0.125.
         if (this.antiSunColour != null) {
            this.shader
               .setUniform3f(
                  this.antiSunColour,
                  -this.renderState.ambientR * this.renderState.antiSunIntensity,
                  -this.renderState.ambientG * this.renderState.antiSunIntensity,
                  -this.renderState.ambientB * this.renderState.antiSunIntensity,
                  1846964943
               );
         }

         if (this.sunExponent != null) {
            // Grows with the sun's vertical component: y of 0 gives 64, 0.5 gives 528, and plus or
            // minus 1 gives 992; abs makes a sun below the horizon give the same value as one
            // above.
            float up = 64.0F + Math.abs(this.renderState.sunDirectionVec[1]) * 928.0F;
            this.shader.setUniform1f(this.sunExponent, up, (byte)5);
         }
      }
   }

   /**
    * Same uploads and formulas as uploadSunLighting.
    */
   void uploadLightingUniforms(boolean lightingEnabled) {
      if (this.shader != null && this.shader.isReady()) {
         if (this.ambientColour != null) {
            this.shader
               .setUniform3f(
                  this.ambientColour,
                  this.renderState.ambientR * this.renderState.ambientIntensity,
                  this.renderState.ambientG * this.renderState.ambientIntensity,
                  this.renderState.ambientB * this.renderState.ambientIntensity,
                  401255637
               );
         }

         if (this.sunDirection != null) {
            this.shader
               .setUniform3f(this.sunDirection, this.renderState.sunDirectionVec[0], this.renderState.sunDirectionVec[1], this.renderState.sunDirectionVec[2], 402173589);
         }

         if (this.sunColour != null) {
            this.shader
               .setUniform3f(
                  this.sunColour,
                  this.renderState.ambientR * this.renderState.sunIntensity,
                  this.renderState.ambientG * this.renderState.sunIntensity,
                  this.renderState.ambientB * this.renderState.sunIntensity,
                  -2068007271
               );
         }

         if (this.antiSunColour != null) {
            this.shader
               .setUniform3f(
                  this.antiSunColour,
                  -this.renderState.ambientR * this.renderState.antiSunIntensity,
                  -this.renderState.ambientG * this.renderState.antiSunIntensity,
                  -this.renderState.ambientB * this.renderState.antiSunIntensity,
                  -1115024693
               );
         }

         if (this.sunExponent != null) {
            float expVal = 64.0F + Math.abs(this.renderState.sunDirectionVec[1]) * 928.0F;
            this.shader.setUniform1f(this.sunExponent, expVal, (byte)5);
         }
      }
   }

   /**
    * Same uploads and formulas as uploadSunLighting.
    */
   void uploadLighting(boolean lightingEnabled) {
      if (this.shader != null && this.shader.isReady()) {
         if (this.ambientColour != null) {
            this.shader
               .setUniform3f(
                  this.ambientColour,
                  this.renderState.ambientR * this.renderState.ambientIntensity,
                  this.renderState.ambientG * this.renderState.ambientIntensity,
                  this.renderState.ambientB * this.renderState.ambientIntensity,
                  -1486842523
               );
         }

         if (this.sunDirection != null) {
            this.shader
               .setUniform3f(this.sunDirection, this.renderState.sunDirectionVec[0], this.renderState.sunDirectionVec[1], this.renderState.sunDirectionVec[2], -73172150);
         }

         if (this.sunColour != null) {
            this.shader
               .setUniform3f(
                  this.sunColour,
                  this.renderState.ambientR * this.renderState.sunIntensity,
                  this.renderState.ambientG * this.renderState.sunIntensity,
                  this.renderState.ambientB * this.renderState.sunIntensity,
                  -1173524437
               );
         }

         if (this.antiSunColour != null) {
            this.shader
               .setUniform3f(
                  this.antiSunColour,
                  -this.renderState.ambientR * this.renderState.antiSunIntensity,
                  -this.renderState.ambientG * this.renderState.antiSunIntensity,
                  -this.renderState.ambientB * this.renderState.antiSunIntensity,
                  1801416706
               );
         }

         if (this.sunExponent != null) {
            float expVal = 64.0F + Math.abs(this.renderState.sunDirectionVec[1]) * 928.0F;
            this.shader.setUniform1f(this.sunExponent, expVal, (byte)5);
         }
      }
   }

   /**
    * Same as uploadSunDirectionOS. The shader itself is not checked, but a non-null handle implies
    * a successful load, since a failed load clears the shader and the handles together.
    */
   void uploadSunDirOSCopy(int slot, Matrix objectToWorld) {
      if (this.sunDirectionOS != null) {
         // Copied so that transformVector, which rewrites the array in place, leaves
         // renderState.sunDirectionVec untouched.
         float[] dir = new float[]{this.renderState.sunDirectionVec[0], this.renderState.sunDirectionVec[1], this.renderState.sunDirectionVec[2]};
         objectToWorld.transformVector(dir);
         this.shader.setUniform3f(this.sunDirectionOS, dir[0], dir[1], dir[2], 1523398988);
      }
   }

   /**
    * Same uploads and formulas as uploadSunLighting.
    */
   void uploadSkyLighting(boolean lightingEnabled) {
      if (this.shader != null && this.shader.isReady()) {
         if (this.ambientColour != null) {
            this.shader
               .setUniform3f(
                  this.ambientColour,
                  this.renderState.ambientR * this.renderState.ambientIntensity,
                  this.renderState.ambientG * this.renderState.ambientIntensity,
                  this.renderState.ambientB * this.renderState.ambientIntensity,
                  -1562747237
               );
         }

         if (this.sunDirection != null) {
            this.shader
               .setUniform3f(this.sunDirection, this.renderState.sunDirectionVec[0], this.renderState.sunDirectionVec[1], this.renderState.sunDirectionVec[2], 1031368385);
         }

         if (this.sunColour != null) {
            this.shader
               .setUniform3f(
                  this.sunColour,
                  this.renderState.ambientR * this.renderState.sunIntensity,
                  this.renderState.ambientG * this.renderState.sunIntensity,
                  this.renderState.ambientB * this.renderState.sunIntensity,
                  719199147
               );
         }

         if (this.antiSunColour != null) {
            this.shader
               .setUniform3f(
                  this.antiSunColour,
                  -this.renderState.ambientR * this.renderState.antiSunIntensity,
                  -this.renderState.ambientG * this.renderState.antiSunIntensity,
                  -this.renderState.ambientB * this.renderState.antiSunIntensity,
                  1229441098
               );
         }

         if (this.sunExponent != null) {
            float exp = 64.0F + Math.abs(this.renderState.sunDirectionVec[1]) * 928.0F;
            this.shader.setUniform1f(this.sunExponent, exp, (byte)5);
         }
      }
   }

   /**
    * Same uploads and formulas as uploadSunLighting.
    */
   void uploadLightState(boolean lightingEnabled) {
      if (this.shader != null && this.shader.isReady()) {
         if (this.ambientColour != null) {
            this.shader
               .setUniform3f(
                  this.ambientColour,
                  this.renderState.ambientR * this.renderState.ambientIntensity,
                  this.renderState.ambientG * this.renderState.ambientIntensity,
                  this.renderState.ambientB * this.renderState.ambientIntensity,
                  2038426446
               );
         }

         if (this.sunDirection != null) {
            this.shader
               .setUniform3f(this.sunDirection, this.renderState.sunDirectionVec[0], this.renderState.sunDirectionVec[1], this.renderState.sunDirectionVec[2], -116115563);
         }

         if (this.sunColour != null) {
            this.shader
               .setUniform3f(
                  this.sunColour,
                  this.renderState.ambientR * this.renderState.sunIntensity,
                  this.renderState.ambientG * this.renderState.sunIntensity,
                  this.renderState.ambientB * this.renderState.sunIntensity,
                  468292577
               );
         }

         if (this.antiSunColour != null) {
            this.shader
               .setUniform3f(
                  this.antiSunColour,
                  -this.renderState.ambientR * this.renderState.antiSunIntensity,
                  -this.renderState.ambientG * this.renderState.antiSunIntensity,
                  -this.renderState.ambientB * this.renderState.antiSunIntensity,
                  1260179408
               );
         }

         if (this.sunExponent != null) {
            float exp = 64.0F + Math.abs(this.renderState.sunDirectionVec[1]) * 928.0F;
            this.shader.setUniform1f(this.sunExponent, exp, (byte)5);
         }
      }
   }

   /**
    * Same uploads and formulas as uploadSunLighting; this is the variant that every refresh method
    * calls.
    */
   void uploadLightingParams(boolean lightingEnabled) {
      if (this.shader != null && this.shader.isReady()) {
         if (this.ambientColour != null) {
            this.shader
               .setUniform3f(
                  this.ambientColour,
                  this.renderState.ambientR * this.renderState.ambientIntensity,
                  this.renderState.ambientG * this.renderState.ambientIntensity,
                  this.renderState.ambientB * this.renderState.ambientIntensity,
                  -522797013
               );
         }

         if (this.sunDirection != null) {
            this.shader
               .setUniform3f(this.sunDirection, this.renderState.sunDirectionVec[0], this.renderState.sunDirectionVec[1], this.renderState.sunDirectionVec[2], 672594218);
         }

         if (this.sunColour != null) {
            this.shader
               .setUniform3f(
                  this.sunColour,
                  this.renderState.ambientR * this.renderState.sunIntensity,
                  this.renderState.ambientG * this.renderState.sunIntensity,
                  this.renderState.ambientB * this.renderState.sunIntensity,
                  -1612288464
               );
         }

         if (this.antiSunColour != null) {
            this.shader
               .setUniform3f(
                  this.antiSunColour,
                  -this.renderState.ambientR * this.renderState.antiSunIntensity,
                  -this.renderState.ambientG * this.renderState.antiSunIntensity,
                  -this.renderState.ambientB * this.renderState.antiSunIntensity,
                  563326923
               );
         }

         if (this.sunExponent != null) {
            float expVal = 64.0F + Math.abs(this.renderState.sunDirectionVec[1]) * 928.0F;
            this.shader.setUniform1f(this.sunExponent, expVal, (byte)5);
         }
      }
   }

   /**
    * Same steps as uploadMatrices.
    */
   void uploadMatricesFor(Matrix objectToWorld) {
      Matrix world = this.renderState.worldMatrix;
      world.copy(objectToWorld);
      int slot = this.shader.acquireSlot(-2063100730);
      if (this.modelMatrix != null) {
         this.shader.setUniformMatrix(this.modelMatrix, world, -1064418161);
         this.dirtyFlags[slot] &= -2;
      }

      if (this.modelViewMatrix != null) {
         scratchMatrix.multiply(world, this.renderState.viewMatrixValue());
         this.shader.setUniformMatrix(this.modelViewMatrix, scratchMatrix, -2055105402);
         this.dirtyFlags[slot] &= -17;
      }

      if (this.modelViewProjectionMatrix != null) {
         scratchMatrix.multiply(world, this.renderState.modelViewProjectionValue());
         this.shader.setUniformMatrix(this.modelViewProjectionMatrix, scratchMatrix, -1777847370);
         this.dirtyFlags[slot] &= -33;
      }

      this.uploadEyePositionOS(slot, objectToWorld);
      this.uploadSunDirectionOS(slot, objectToWorld);
   }

   /**
    * Per-object upload: copies objectToWorld into renderState.worldMatrix, sends it and its
    * products with the view and model-view-projection matrices, then the object-space eye and sun
    * vectors. The shader is used without a null check, so a load must have succeeded first.
    */
   void uploadMatrices(Matrix objectToWorld) {
      // Writes into renderState's shared world matrix, so anything reading worldMatrix afterwards
      // sees this object's transform.
      Matrix world = this.renderState.worldMatrix;
      world.copy(objectToWorld);
      int slot = this.shader.acquireSlot(-850692527);
      if (this.modelMatrix != null) {
         this.shader.setUniformMatrix(this.modelMatrix, world, 2116346762);
         // Clearing FLAG_MODEL keeps a later uploadDirtyMatrices from replacing this per-object
         // value with renderState.modelMatrixValue().
         this.dirtyFlags[slot] &= -2;
      }

      if (this.modelViewMatrix != null) {
         // Product goes into the shared scratch matrix, with arguments in the order
         // Matrix.multiply takes them, and is uploaded before the next product reuses the scratch.
         scratchMatrix.multiply(world, this.renderState.viewMatrixValue());
         this.shader.setUniformMatrix(this.modelViewMatrix, scratchMatrix, 747884433);
         // -17 clears FLAG_MODELVIEW, so the refresh will not overwrite this value with
         // renderState.modelViewValue().
         this.dirtyFlags[slot] &= -17;
      }

      if (this.modelViewProjectionMatrix != null) {
         // World matrix combined with renderState's model-view-projection value; -33 then clears
         // FLAG_MODELVIEW_PROJECTION so uploadDirtyMatrices will not overwrite it with model-view
         // times projection.
         scratchMatrix.multiply(world, this.renderState.modelViewProjectionValue());
         this.shader.setUniformMatrix(this.modelViewProjectionMatrix, scratchMatrix, 564816192);
         this.dirtyFlags[slot] &= -33;
      }

      // These take objectToWorld directly rather than the copy held in worldMatrix.
      this.uploadEyePositionOS(slot, objectToWorld);
      this.uploadSunDirectionOS(slot, objectToWorld);
   }

   /**
    * Same conditions and bit clearing as pushTextureMatrix; the refresh methods call this one with
    * renderState.textureMatrixValue().
    */
   void uploadTextureMatrix(Matrix matrix) {
      if (this.shader != null && this.shader.isReady()) {
         if (this.renderState.sceneMode() == 0) {
            int slot = this.shader.acquireSlot(-1111952264);
            if ((this.dirtyFlags[slot] & FLAG_TEXTURE) != 0 && this.textureMatrix != null) {
               this.shader.setUniformMatrixTex(this.textureMatrix, matrix, (byte)-78);
               this.dirtyFlags[slot] &= -129;
            }
         }
      }
   }

   /**
    * Uploads each matrix whose bit is set in the current slot, reading renderState for each value,
    * then zeroes that slot's mask. Does nothing when no ready shader is bound.
    */
   void uploadDirtyMatrices() {
      if (this.shader != null && this.shader.isReady()) {
         int slot = this.shader.acquireSlot(-1423015825);
         // Snapshot of the mask used by each check below; bits cleared in the array during this
         // call do not change it.
         int flags = this.dirtyFlags[slot];
         if ((flags & FLAG_MODEL) != 0 && this.modelMatrix != null) {
            this.shader.setUniformMatrix(this.modelMatrix, this.renderState.modelMatrixValue(), 1595155769);
         }

         // A view change also uploads the eye position, so FLAG_VIEW covers both uniforms.
         if ((flags & FLAG_VIEW) != 0) {
            if (this.viewMatrix != null) {
               this.shader.setUniformMatrix(this.viewMatrix, this.renderState.viewMatrixValue(), -262413563);
            }

            if (this.eyePosition != null) {
               // The origin is transformed by lightTransform and the result written back into the
               // same buffer; the three inputs are passed by value before the write, so reusing
               // the buffer does not disturb them.
               this.scratchFloats[0] = 0.0F;
               this.scratchFloats[1] = 0.0F;
               this.scratchFloats[2] = 0.0F;
               this.renderState.lightTransform().transform(this.scratchFloats[0], this.scratchFloats[1], this.scratchFloats[2], this.scratchFloats);
               this.shader.setUniform3f(this.eyePosition, this.scratchFloats[0], this.scratchFloats[1], this.scratchFloats[2], 1362785708);
            }
         }

         if ((flags & FLAG_MODELVIEW) != 0 && this.modelViewMatrix != null) {
            this.shader.setUniformMatrix(this.modelViewMatrix, this.renderState.modelViewValue(), 242875523);
         }

         if ((flags & FLAG_NORMAL) != 0 && this.normalMatrix != null) {
            this.shader.setUniformMatrix(this.normalMatrix, this.renderState.normalMatrixValue(), -441856628);
         }

         if ((flags & FLAG_PROJECTION) != 0 && this.projectionMatrix != null) {
            this.shader.setUniformMatrix(this.projectionMatrix, this.renderState.projectionMatrixValue(), 1527340058);
         }

         // Recomputed from renderState's model-view and projection matrices, not taken from its
         // model-view-projection value, and built in the shared scratch matrix.
         if ((flags & FLAG_MODELVIEW_PROJECTION) != 0 && this.modelViewProjectionMatrix != null) {
            scratchMatrix.multiply(this.renderState.modelViewValue(), this.renderState.projectionMatrixValue());
            this.shader.setUniformMatrix(this.modelViewProjectionMatrix, scratchMatrix, 30508150);
         }

         // View-projection is built the same way, from view and projection.
         if ((flags & FLAG_VIEW_PROJECTION) != 0 && this.viewProjectionMatrix != null) {
            scratchMatrix.multiply(this.renderState.viewMatrixValue(), this.renderState.projectionMatrixValue());
            this.shader.setUniformMatrix(this.viewProjectionMatrix, scratchMatrix, 810176877);
         }

         // Reads the array, not flags, and acts only in scene mode 0; in any other mode the
         // texture bit is still zeroed by the next step without an upload.
         if (this.renderState.sceneMode() == 0 && (this.dirtyFlags[slot] & FLAG_TEXTURE) != 0 && this.textureMatrix != null) {
            this.shader.setUniformMatrixTex(this.textureMatrix, this.renderState.textureMatrixValue(), (byte)-78);
            this.dirtyFlags[slot] &= -129;
         }

         // Zeroing drops every bit, handled or not, including any texture bits above 128, so a
         // matrix changed later must be marked again before the next refresh will upload it.
         this.dirtyFlags[slot] = 0;
      }
   }

   /**
    * Empty hook run last by each refresh method; subclasses can override it.
    */
   @Override
   void onFrameEnd() {
   }

   /**
    * Uploads the eye position in object space by transforming the origin through
    * renderState.lightTransform(). The normal matrix's translation, elements 12 to 14, is saved,
    * zeroed for the duration of that call and written back, so renderState's normal matrix ends as
    * it began.
    */
   void uploadEyePositionOS(int slot, Matrix matrix) {
      if (this.eyePositionOS != null) {
         Matrix normal = this.renderState.normalMatrixValue();
         // Saved before setTranslation overwrites these elements; restoring from this array puts
         // the original translation back.
         float[] eye = new float[]{normal.values[12], normal.values[13], normal.values[14]};
         normal.setTranslation(new float[]{0.0F, 0.0F, 0.0F});
         float[] localEye = new float[]{0.0F, 0.0F, 0.0F};
         this.renderState.lightTransform().transform(0.0F, 0.0F, 0.0F, localEye);
         normal.setTranslation(eye);
         this.shader.setUniform3f(this.eyePositionOS, localEye[0], localEye[1], localEye[2], -701987900);
      }
   }

   /**
    * Object-space sun direction: a copy of the stored direction is passed through the matrix's
    * transformVector and uploaded, leaving renderState.sunDirectionVec unchanged.
    */
   void uploadSunDirectionOS(int slot, Matrix matrix) {
      if (this.sunDirectionOS != null) {
         float[] dir = new float[]{this.renderState.sunDirectionVec[0], this.renderState.sunDirectionVec[1], this.renderState.sunDirectionVec[2]};
         matrix.transformVector(dir);
         this.shader.setUniform3f(this.sunDirectionOS, dir[0], dir[1], dir[2], -533177672);
      }
   }

   /**
    * Same as uploadSunDirectionOS.
    */
   void uploadSunDirOS(int slot, Matrix matrix) {
      if (this.sunDirectionOS != null) {
         float[] dir = new float[]{this.renderState.sunDirectionVec[0], this.renderState.sunDirectionVec[1], this.renderState.sunDirectionVec[2]};
         matrix.transformVector(dir);
         this.shader.setUniform3f(this.sunDirectionOS, dir[0], dir[1], dir[2], -710240181);
      }
   }

   /**
    * Same as uploadSunDirectionOS.
    */
   void uploadSunDirOSAlt(int slot, Matrix matrix) {
      if (this.sunDirectionOS != null) {
         float[] dir = new float[]{this.renderState.sunDirectionVec[0], this.renderState.sunDirectionVec[1], this.renderState.sunDirectionVec[2]};
         matrix.transformVector(dir);
         this.shader.setUniform3f(this.sunDirectionOS, dir[0], dir[1], dir[2], 1634242698);
      }
   }

   abstract boolean prepareTextures() throws ShaderException;

   abstract boolean prepareVertexData() throws ShaderException;

   abstract boolean prepareSampler() throws ShaderException;

   abstract boolean prepareDraw() throws ShaderException;

   /**
    * Subclass check run by each load method after every handle is resolved; false makes the loader
    * clear the shader and all handles and return false.
    */
   abstract boolean validateProgram() throws ShaderException;

   /**
    * Binds the named effect and prepares it for uploads. Throws ShaderException when renderState
    * has no effect of that name, and also when a needed stage cannot be created, in which case the
    * message comes from the effect's info log.
    */
   boolean loadShaderProgram(String programName) throws ShaderException {
      this.shader = this.renderState.getEffect(programName);
      if (this.shader == null) {
         throw new ShaderException("");
      } else {
         // All handles must be set before validateProgram runs, so the subclass can inspect which
         // uniforms the program has.
         this.textureMatrix = this.shader.getUniform("textureMatrix", 1970215149);
         this.modelMatrix = this.shader.getUniform("modelMatrix", -1612260963);
         this.viewMatrix = this.shader.getUniform("viewMatrix", 489353878);
         this.projectionMatrix = this.shader.getUniform("projectionMatrix", -1000549012);
         this.modelViewMatrix = this.shader.getUniform("modelViewMatrix", -785474393);
         this.modelViewProjectionMatrix = this.shader.getUniform("modelViewProjectionMatrix", -1994442205);
         this.viewProjectionMatrix = this.shader.getUniform("viewProjectionMatrix", -1725349465);
         this.ambientColour = this.shader.getUniform("ambientColour", -1207055156);
         this.sunDirection = this.shader.getUniform("sunDirection", 354617941);
         this.sunColour = this.shader.getUniform("sunColour", -1453938645);
         this.antiSunColour = this.shader.getUniform("antiSunColour", 1568582644);
         this.sunExponent = this.shader.getUniform("sunExponent", -777471084);
         this.eyePosition = this.shader.getUniform("eyePosition", 480480152);
         this.eyePositionOS = this.shader.getUniform("eyePositionOS", 1818060471);
         this.sunDirectionOS = this.shader.getUniform("sunDirectionOS", -1473984895);
         // On failure every handle is nulled along with the shader, so guarded uploads skip, and
         // methods that only test a handle cannot reach a null shader.
         if (!this.validateProgram()) {
            this.shader = null;
            this.textureMatrix = null;
            this.modelMatrix = null;
            this.viewMatrix = null;
            this.projectionMatrix = null;
            this.modelViewMatrix = null;
            this.modelViewProjectionMatrix = null;
            this.viewProjectionMatrix = null;
            this.ambientColour = null;
            this.sunDirection = null;
            this.sunColour = null;
            this.antiSunColour = null;
            this.sunExponent = null;
            this.eyePosition = null;
            this.eyePositionOS = null;
            this.sunDirectionOS = null;
            return false;
         } else {
            // Attach a stage if the program has none yet
            if (this.shader.findStage(1125371112) == null) {
               // A null stage throws at once; the shader field and the resolved handles stay set
               // in that case.
               AbstractRenderer stage = this.shader.createStage((byte)1);
               if (stage == null) {
                  throw new ShaderException(this.shader.getInfoLog((short)5889) + "");
               }

               this.shader.attachStage(stage);
            }

            // dirtyFlags is replaced by a zeroed array of this size; acquireSlot must return
            // values below it, since they index the array.
            this.slotCount = this.shader.getUniformCount(105804340);
            this.dirtyFlags = new int[this.slotCount];
            return true;
         }
      }
   }

   /**
    * Same steps, checks and failure handling as loadShaderProgram.
    */
   boolean initShaderProgram(String programName) throws ShaderException {
      this.shader = this.renderState.getEffect(programName);
      if (this.shader == null) {
         throw new ShaderException("");
      } else {
         this.textureMatrix = this.shader.getUniform("textureMatrix", -1328676240);
         this.modelMatrix = this.shader.getUniform("modelMatrix", -970035362);
         this.viewMatrix = this.shader.getUniform("viewMatrix", 1317480089);
         this.projectionMatrix = this.shader.getUniform("projectionMatrix", 222777510);
         this.modelViewMatrix = this.shader.getUniform("modelViewMatrix", 1666743514);
         this.modelViewProjectionMatrix = this.shader.getUniform("modelViewProjectionMatrix", -1123384347);
         this.viewProjectionMatrix = this.shader.getUniform("viewProjectionMatrix", -1654853515);
         this.ambientColour = this.shader.getUniform("ambientColour", 862006794);
         this.sunDirection = this.shader.getUniform("sunDirection", 1862535964);
         this.sunColour = this.shader.getUniform("sunColour", -1342590789);
         this.antiSunColour = this.shader.getUniform("antiSunColour", -1595781443);
         this.sunExponent = this.shader.getUniform("sunExponent", 876519587);
         this.eyePosition = this.shader.getUniform("eyePosition", 1906007121);
         this.eyePositionOS = this.shader.getUniform("eyePositionOS", -1914384192);
         this.sunDirectionOS = this.shader.getUniform("sunDirectionOS", -191514701);
         if (!this.validateProgram()) {
            this.shader = null;
            this.textureMatrix = null;
            this.modelMatrix = null;
            this.viewMatrix = null;
            this.projectionMatrix = null;
            this.modelViewMatrix = null;
            this.modelViewProjectionMatrix = null;
            this.viewProjectionMatrix = null;
            this.ambientColour = null;
            this.sunDirection = null;
            this.sunColour = null;
            this.antiSunColour = null;
            this.sunExponent = null;
            this.eyePosition = null;
            this.eyePositionOS = null;
            this.sunDirectionOS = null;
            return false;
         } else {
            if (this.shader.findStage(1125371112) == null) {
               AbstractRenderer stage = this.shader.createStage((byte)1);
               if (stage == null) {
                  throw new ShaderException(this.shader.getInfoLog((short)5889) + "");
               }

               this.shader.attachStage(stage);
            }

            this.slotCount = this.shader.getUniformCount(-1345643071);
            this.dirtyFlags = new int[this.slotCount];
            return true;
         }
      }
   }

   /**
    * Same steps, checks and failure handling as loadShaderProgram.
    */
   boolean reloadShaderProgram(String programName) throws ShaderException {
      this.shader = this.renderState.getEffect(programName);
      if (this.shader == null) {
         throw new ShaderException("");
      } else {
         this.textureMatrix = this.shader.getUniform("textureMatrix", -498285898);
         this.modelMatrix = this.shader.getUniform("modelMatrix", 1767176292);
         this.viewMatrix = this.shader.getUniform("viewMatrix", -1771516896);
         this.projectionMatrix = this.shader.getUniform("projectionMatrix", -1806420119);
         this.modelViewMatrix = this.shader.getUniform("modelViewMatrix", -1231142692);
         this.modelViewProjectionMatrix = this.shader.getUniform("modelViewProjectionMatrix", 1141344783);
         this.viewProjectionMatrix = this.shader.getUniform("viewProjectionMatrix", -517148068);
         this.ambientColour = this.shader.getUniform("ambientColour", 2118670787);
         this.sunDirection = this.shader.getUniform("sunDirection", 1359827962);
         this.sunColour = this.shader.getUniform("sunColour", -2132973347);
         this.antiSunColour = this.shader.getUniform("antiSunColour", 1944753218);
         this.sunExponent = this.shader.getUniform("sunExponent", -938716046);
         this.eyePosition = this.shader.getUniform("eyePosition", 954399559);
         this.eyePositionOS = this.shader.getUniform("eyePositionOS", 2100257575);
         this.sunDirectionOS = this.shader.getUniform("sunDirectionOS", 336453103);
         if (!this.validateProgram()) {
            this.shader = null;
            this.textureMatrix = null;
            this.modelMatrix = null;
            this.viewMatrix = null;
            this.projectionMatrix = null;
            this.modelViewMatrix = null;
            this.modelViewProjectionMatrix = null;
            this.viewProjectionMatrix = null;
            this.ambientColour = null;
            this.sunDirection = null;
            this.sunColour = null;
            this.antiSunColour = null;
            this.sunExponent = null;
            this.eyePosition = null;
            this.eyePositionOS = null;
            this.sunDirectionOS = null;
            return false;
         } else {
            if (this.shader.findStage(1125371112) == null) {
               AbstractRenderer stage = this.shader.createStage((byte)1);
               if (stage == null) {
                  throw new ShaderException(this.shader.getInfoLog((short)5889) + "");
               }

               this.shader.attachStage(stage);
            }

            this.slotCount = this.shader.getUniformCount(1185314887);
            this.dirtyFlags = new int[this.slotCount];
            return true;
         }
      }
   }

   /**
    * Same steps, checks and failure handling as loadShaderProgram.
    */
   boolean bindShaderProgram(String programName) throws ShaderException {
      this.shader = this.renderState.getEffect(programName);
      if (this.shader == null) {
         throw new ShaderException("");
      } else {
         this.textureMatrix = this.shader.getUniform("textureMatrix", -1574473478);
         this.modelMatrix = this.shader.getUniform("modelMatrix", -244615607);
         this.viewMatrix = this.shader.getUniform("viewMatrix", 1915668504);
         this.projectionMatrix = this.shader.getUniform("projectionMatrix", -1244139308);
         this.modelViewMatrix = this.shader.getUniform("modelViewMatrix", 34518700);
         this.modelViewProjectionMatrix = this.shader.getUniform("modelViewProjectionMatrix", 2061500119);
         this.viewProjectionMatrix = this.shader.getUniform("viewProjectionMatrix", 906408364);
         this.ambientColour = this.shader.getUniform("ambientColour", -1075167827);
         this.sunDirection = this.shader.getUniform("sunDirection", -2016357205);
         this.sunColour = this.shader.getUniform("sunColour", -49429737);
         this.antiSunColour = this.shader.getUniform("antiSunColour", -2145612117);
         this.sunExponent = this.shader.getUniform("sunExponent", 1327701641);
         this.eyePosition = this.shader.getUniform("eyePosition", -1315615766);
         this.eyePositionOS = this.shader.getUniform("eyePositionOS", -1641930880);
         this.sunDirectionOS = this.shader.getUniform("sunDirectionOS", -1122505549);
         if (!this.validateProgram()) {
            this.shader = null;
            this.textureMatrix = null;
            this.modelMatrix = null;
            this.viewMatrix = null;
            this.projectionMatrix = null;
            this.modelViewMatrix = null;
            this.modelViewProjectionMatrix = null;
            this.viewProjectionMatrix = null;
            this.ambientColour = null;
            this.sunDirection = null;
            this.sunColour = null;
            this.antiSunColour = null;
            this.sunExponent = null;
            this.eyePosition = null;
            this.eyePositionOS = null;
            this.sunDirectionOS = null;
            return false;
         } else {
            if (this.shader.findStage(1125371112) == null) {
               AbstractRenderer stage = this.shader.createStage((byte)1);
               if (stage == null) {
                  throw new ShaderException(this.shader.getInfoLog((short)5889) + "");
               }

               this.shader.attachStage(stage);
            }

            this.slotCount = this.shader.getUniformCount(476473696);
            this.dirtyFlags = new int[this.slotCount];
            return true;
         }
      }
   }

   // Flags the texture matrix of the given unit as dirty in every slot
   void markDirty(int flagBit) {
      // Runs over slotCount, which matches dirtyFlags.length after a successful load; flagBit 0
      // sets 128 and flagBit 2 sets 512.
      for (int slot = 0; slot < this.slotCount; slot++) {
         this.dirtyFlags[slot] |= FLAG_TEXTURE << flagBit;
      }
   }

   /**
    * Forces a full re-upload: resets the effect, sets every bit of the current slot with -1, marks
    * the texture bit in all slots, then refreshes. The bits must be set before updateUniforms, or
    * uploadDirtyMatrices would find nothing to send. Needs a loaded shader, since it is not
    * null-checked.
    */
   @Override
   void resetState() {
      this.shader.reset();
      int slot = this.shader.acquireSlot(-745511473);
      this.dirtyFlags[slot] = -1;
      this.invalidateFrom(0);
      this.updateUniforms();
   }

   /**
    * Same sequence as resetState.
    */
   @Override
   void clearDirtyFlags() {
      this.shader.reset();
      int slot = this.shader.acquireSlot(-540940220);
      this.dirtyFlags[slot] = -1;
      this.invalidateFrom(0);
      this.updateUniforms();
   }

   /**
    * Same marking as markDirty.
    */
   void markFlagsDirty(int bit) {
      for (int i = 0; i < this.slotCount; i++) {
         this.dirtyFlags[i] |= FLAG_TEXTURE << bit;
      }
   }

   /**
    * Releases the effect when one is bound; the shader field and the handles keep their values.
    */
   @Override
   void releaseResources() {
      if (this.shader != null) {
         this.shader.release();
      }
   }

   /**
    * Same sequence as resetState.
    */
   @Override
   void invalidateAll() {
      this.shader.reset();
      int slot = this.shader.acquireSlot(-783696459);
      this.dirtyFlags[slot] = -1;
      this.invalidateFrom(0);
      this.updateUniforms();
   }

   /**
    * Empty lifecycle override.
    */
   @Override
   void onAttach() {
   }

   @Override
   void onDetach() {
   }

   @Override
   void onPause() {
   }

   /**
    * Same release as releaseResources.
    */
   @Override
   void shutdownShader() {
      if (this.shader != null) {
         this.shader.release();
      }
   }

   /**
    * Same refresh sequence as refreshUniforms.
    */
   void syncUniforms() {
      this.uploadLightingParams(this.renderState.lightingEnabled);
      this.uploadTextureMatrix(this.renderState.textureMatrixValue());
      this.uploadDirtyMatrices();
      this.onFrameEnd();
   }

   /**
    * Same release as releaseResources.
    */
   @Override
   void releaseShaderState() {
      if (this.shader != null) {
         this.shader.release();
      }
   }

   /**
    * Same marking as markDirty.
    */
   void setDirtyBits(int bit) {
      for (int i = 0; i < this.slotCount; i++) {
         this.dirtyFlags[i] |= FLAG_TEXTURE << bit;
      }
   }

   /**
    * Same conditions and bit clearing as pushTextureMatrix.
    */
   void applyTextureMatrix(Matrix matrix) {
      if (this.shader != null && this.shader.isReady()) {
         if (this.renderState.sceneMode() == 0) {
            int slot = this.shader.acquireSlot(-2063292353);
            if ((this.dirtyFlags[slot] & FLAG_TEXTURE) != 0 && this.textureMatrix != null) {
               this.shader.setUniformMatrixTex(this.textureMatrix, matrix, (byte)-72);
               this.dirtyFlags[slot] &= -129;
            }
         }
      }
   }

   /**
    * Same refresh sequence as refreshUniforms.
    */
   void flushUniforms() {
      this.uploadLightingParams(this.renderState.lightingEnabled);
      this.uploadTextureMatrix(this.renderState.textureMatrixValue());
      this.uploadDirtyMatrices();
      this.onFrameEnd();
   }
}
