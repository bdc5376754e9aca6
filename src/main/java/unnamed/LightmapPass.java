package unnamed;

public class LightmapPass extends RenderPass {

    static final float[] texGenValues = new float[] { 0.0F, 0.0F, 0.0F, 0.0F };
    static final char ENABLE_STAGE = '\u0001';
    static final char DISABLE_STAGE = '\u0000';
    final RenderSettings settings;
    TextureUnits texUnits;
    DataBuffer2 lightmapBuffer;

    @Override
    boolean isMultipass() {
       return true;
    }

    @Override
    void restoreTextureState() {
       this.texUnits.setStageEnabled((char)1);
       if(renderState.lightmapScale > 0) {
          renderState.setActiveUnit(1);
          renderState.bindTexture(null);
          renderState.setTexScale(1.0F, 0.0F);
          renderState.setActiveUnit(0);
       }

       renderState.setTexEnv(8448, 8448);
       jaggl.OpenGL.glMatrixMode(5890);
       jaggl.OpenGL.glPopMatrix();
       jaggl.OpenGL.glMatrixMode(5888);
    }

    @Override
    void applyDefaultBlend(boolean enabled) {
       renderState.setTexEnv(260, 8448);
    }

    @Override
    void restoreTextureStateAfterDraw() {
       this.texUnits.setStageEnabled((char)1);
       if(renderState.lightmapScale > 0) {
          renderState.setActiveUnit(1);
          renderState.bindTexture(null);
          renderState.setTexScale(1.0F, 0.0F);
          renderState.setActiveUnit(0);
       }

       renderState.setTexEnv(8448, 8448);
       jaggl.OpenGL.glMatrixMode(5890);
       jaggl.OpenGL.glPopMatrix();
       jaggl.OpenGL.glMatrixMode(5888);
    }

    @Override
    boolean isAlphaBlended() {
       return true;
    }

    @Override
    void queueSprite(RenderContext context, int index) {
    }

    // Records the texture-unit setup for stage 0 (enabled) and stage 1 (restored).
    void initTexturing() {
       this.texUnits = new TextureUnits(this.renderState, 2);
       this.texUnits.selectUnit(0);
       this.renderState.setActiveUnit(1);
       this.renderState.setTexEnv(7681, 260);
       this.renderState.setCombineSource(0, 34168, 768);
       jaggl.OpenGL.glTexGeni(8192, 9472, 9216);
       jaggl.OpenGL.glEnable(3168);
       this.renderState.setActiveUnit(0);
       jaggl.OpenGL.glTexEnvf(8960, 34163, 2.0F);
       if(this.settings.sphereMapping) {
          jaggl.OpenGL.glTexGeni(8194, 9472, 9217);
          jaggl.OpenGL.glTexGeni(8195, 9472, 9217);
          jaggl.OpenGL.glTexGenfv(8195, 9473, new float[] { 0.0F, 0.0F, 0.0F, 1.0F }, 0);
          jaggl.OpenGL.glEnable(3170);
          jaggl.OpenGL.glEnable(3171);
       }

       this.texUnits.flush();
       this.texUnits.selectUnit(1);
       this.renderState.setActiveUnit(1);
       this.renderState.setTexEnv(8448, 8448);
       this.renderState.setCombineSource(0, 5890, 768);
       jaggl.OpenGL.glDisable(3168);
       this.renderState.setActiveUnit(0);
       jaggl.OpenGL.glTexEnvf(8960, 34163, 1.0F);
       if(this.settings.sphereMapping) {
          jaggl.OpenGL.glDisable(3170);
          jaggl.OpenGL.glDisable(3171);
       }

       this.texUnits.flush();
    }

    @Override
    void updateTexCoords(int flags, int unused) {
       float phase;
       if((flags & 1) == 1) {
          if(this.settings.sphereMapping) {
             this.renderState.bindTexture(this.settings.texGenPlane);
             phase = (float)(this.renderState.animTime % 4000);
             texGenValues[0] = 0.0F;
             texGenValues[1] = 0.0F;
             texGenValues[2] = 0.0F;
             texGenValues[3] = phase / 4000.0F;
             jaggl.OpenGL.glTexGenfv(8194, 9473, texGenValues, 0);
          } else {
             int frame = this.renderState.animTime % 4000 * 16 / 4000;
             this.renderState.bindTexture(this.settings.lightmaps[frame]);
          }
       } else if(this.settings.sphereMapping) {
          this.renderState.bindTexture(this.settings.texGenPlane);
          texGenValues[0] = 0.0F;
          texGenValues[1] = 0.0F;
          texGenValues[2] = 0.0F;
          texGenValues[3] = 0.0F;
          jaggl.OpenGL.glTexGenfv(8194, 9473, texGenValues, 0);
       } else {
          this.renderState.bindTexture(this.settings.lightmaps[0]);
       }

    }

    @Override
    boolean isDoubleSided() {
       return true;
    }

    @Override
    boolean usesTextureMatrix() {
       return true;
    }

    @Override
    boolean isReflective() {
       return true;
    }

    @Override
    void setAlphaTestOff(boolean enabled) {
       this.renderState.setTexEnv(260, 8448);
    }

    @Override
    void beginLightmapPass(boolean enabled) {
       if(this.renderState.lightmapScale > 0) {
          float scale = -0.5F / this.renderState.lightmapScale;
          this.renderState.setActiveUnit(1);
          texGenValues[0] = 0.0F;
          texGenValues[1] = 0.0F;
          texGenValues[2] = scale;
          texGenValues[3] = 0.25F + scale * this.renderState.lightmapOffset;
          jaggl.OpenGL.glPushMatrix();
          jaggl.OpenGL.glLoadIdentity();
          jaggl.OpenGL.glTexGenfv(8192, 9474, texGenValues, 0);
          jaggl.OpenGL.glPopMatrix();
          this.renderState.setTexScale(0.5F, this.renderState.lightmapScale);
          this.renderState.bindTexture(this.lightmapBuffer);
          this.renderState.setActiveUnit(0);
       }

       this.texUnits.setStageEnabled('\u0000');
       jaggl.OpenGL.glMatrixMode(5890);
       jaggl.OpenGL.glPushMatrix();
       jaggl.OpenGL.glScalef(0.25F, 0.25F, 1.0F);
       jaggl.OpenGL.glMatrixMode(5888);
    }

    @Override
    void beginOverlayPass(boolean enabled) {
       if(this.renderState.lightmapScale > 0) {
          float scale = -0.5F / this.renderState.lightmapScale;
          this.renderState.setActiveUnit(1);
          texGenValues[0] = 0.0F;
          texGenValues[1] = 0.0F;
          texGenValues[2] = scale;
          texGenValues[3] = 0.25F + scale * this.renderState.lightmapOffset;
          jaggl.OpenGL.glPushMatrix();
          jaggl.OpenGL.glLoadIdentity();
          jaggl.OpenGL.glTexGenfv(8192, 9474, texGenValues, 0);
          jaggl.OpenGL.glPopMatrix();
          this.renderState.setTexScale(0.5F, this.renderState.lightmapScale);
          this.renderState.bindTexture(this.lightmapBuffer);
          this.renderState.setActiveUnit(0);
       }

       this.texUnits.setStageEnabled('\u0000');
       jaggl.OpenGL.glMatrixMode(5890);
       jaggl.OpenGL.glPushMatrix();
       jaggl.OpenGL.glScalef(0.25F, 0.25F, 1.0F);
       jaggl.OpenGL.glMatrixMode(5888);
    }

    @Override
    void restoreTextureStateAfterBlend() {
       this.texUnits.setStageEnabled((char)1);
       if(this.renderState.lightmapScale > 0) {
          this.renderState.setActiveUnit(1);
          this.renderState.bindTexture(null);
          this.renderState.setTexScale(1.0F, 0.0F);
          this.renderState.setActiveUnit(0);
       }

       this.renderState.setTexEnv(8448, 8448);
       jaggl.OpenGL.glMatrixMode(5890);
       jaggl.OpenGL.glPopMatrix();
       jaggl.OpenGL.glMatrixMode(5888);
    }

    @Override
    void restoreTextureStateAfterFog() {
       this.texUnits.setStageEnabled((char)1);
       if(this.renderState.lightmapScale > 0) {
          this.renderState.setActiveUnit(1);
          this.renderState.bindTexture(null);
          this.renderState.setTexScale(1.0F, 0.0F);
          this.renderState.setActiveUnit(0);
       }

       this.renderState.setTexEnv(8448, 8448);
       jaggl.OpenGL.glMatrixMode(5890);
       jaggl.OpenGL.glPopMatrix();
       jaggl.OpenGL.glMatrixMode(5888);
    }

    @Override
    void queueOverlaySprite(RenderContext context, int index) {
    }

    @Override
    void restoreTextureStateAfterLight() {
       this.texUnits.setStageEnabled((char)1);
       if(this.renderState.lightmapScale > 0) {
          this.renderState.setActiveUnit(1);
          this.renderState.bindTexture(null);
          this.renderState.setTexScale(1.0F, 0.0F);
          this.renderState.setActiveUnit(0);
       }

       this.renderState.setTexEnv(8448, 8448);
       jaggl.OpenGL.glMatrixMode(5890);
       jaggl.OpenGL.glPopMatrix();
       jaggl.OpenGL.glMatrixMode(5888);
    }

    @Override
    void restoreTextureStateAfterShadow() {
       this.texUnits.setStageEnabled((char)1);
       if(this.renderState.lightmapScale > 0) {
          this.renderState.setActiveUnit(1);
          this.renderState.bindTexture(null);
          this.renderState.setTexScale(1.0F, 0.0F);
          this.renderState.setActiveUnit(0);
       }

       this.renderState.setTexEnv(8448, 8448);
       jaggl.OpenGL.glMatrixMode(5890);
       jaggl.OpenGL.glPopMatrix();
       jaggl.OpenGL.glMatrixMode(5888);
    }

    @Override
    void advanceTexCoords(int flags, int unused) {
       float phase;
       if((flags & 1) == 1) {
          if(this.settings.sphereMapping) {
             this.renderState.bindTexture(this.settings.texGenPlane);
             phase = (float)(this.renderState.animTime % 4000);
             texGenValues[0] = 0.0F;
             texGenValues[1] = 0.0F;
             texGenValues[2] = 0.0F;
             texGenValues[3] = phase / 4000.0F;
             jaggl.OpenGL.glTexGenfv(8194, 9473, texGenValues, 0);
          } else {
             int frame = this.renderState.animTime % 4000 * 16 / 4000;
             this.renderState.bindTexture(this.settings.lightmaps[frame]);
          }
       } else if(this.settings.sphereMapping) {
          this.renderState.bindTexture(this.settings.texGenPlane);
          texGenValues[0] = 0.0F;
          texGenValues[1] = 0.0F;
          texGenValues[2] = 0.0F;
          texGenValues[3] = 0.0F;
          jaggl.OpenGL.glTexGenfv(8194, 9473, texGenValues, 0);
       } else {
          this.renderState.bindTexture(this.settings.lightmaps[0]);
       }

    }

    LightmapPass(GraphicsContext2 context, RenderSettings settings) {
       super(context);
       this.settings = settings;
       this.initTexturing();
       this.lightmapBuffer = new DataBuffer2(this.renderState, CombatStance.HUGE, CameraMode.LOCKED, 2, new byte[] { (byte)0, (byte) - 1 }, CombatStance.HUGE);
       this.lightmapBuffer.setActive(false);
    }

    @Override
    void beginShadowPass(boolean enabled) {
       if(this.renderState.lightmapScale > 0) {
          float scale = -0.5F / this.renderState.lightmapScale;
          this.renderState.setActiveUnit(1);
          texGenValues[0] = 0.0F;
          texGenValues[1] = 0.0F;
          texGenValues[2] = scale;
          texGenValues[3] = 0.25F + scale * this.renderState.lightmapOffset;
          jaggl.OpenGL.glPushMatrix();
          jaggl.OpenGL.glLoadIdentity();
          jaggl.OpenGL.glTexGenfv(8192, 9474, texGenValues, 0);
          jaggl.OpenGL.glPopMatrix();
          this.renderState.setTexScale(0.5F, this.renderState.lightmapScale);
          this.renderState.bindTexture(this.lightmapBuffer);
          this.renderState.setActiveUnit(0);
       }

       this.texUnits.setStageEnabled('\u0000');
       jaggl.OpenGL.glMatrixMode(5890);
       jaggl.OpenGL.glPushMatrix();
       jaggl.OpenGL.glScalef(0.25F, 0.25F, 1.0F);
       jaggl.OpenGL.glMatrixMode(5888);
    }
}
