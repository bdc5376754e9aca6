/*
 * Holds nine preset camera modes, each storing two scaled integers, plus static handlers that do
 * their work through script stacks or shared static state. focusCamera reads two values from a
 * ScriptStack, builds bounds with -1 turned into infinity, and applies them and a duration to the
 * shared GameContext.camera. dispatchEvent and dispatchAction choose the active StackFrame and
 * hand its component and spec on to other handlers. setCacheFile records a directory in
 * CacheDirectory's static fields, and loadArchive wraps archive bytes in a reader. Each method
 * rethrows runtime failures through ExceptionWrapper with a label naming that method.
 */
package unnamed;

import java.io.File;

public class CameraMode {
    public static final CameraMode NEAR;
    static final CameraMode MID;
    static final CameraMode FAR;
    static final CameraMode ORBIT;
    public static final CameraMode FOLLOW;
    static final CameraMode FREE;
    public static final CameraMode LOCKED;
    public static final CameraMode FIXED;
    public static final CameraMode SMOOTH;
    /**
     * Holds the constructor's first argument times a fixed constant, not the argument itself;
     * yawIndex is built the same way from the second argument.
     */
    public final int pitchIndex;
    public final int yawIndex;
    
    static {
        // The first arguments are distinct, 0 through 8. Second arguments repeat (ORBIT and LOCKED
        // both use 1), so only the first one tells the presets apart.
        ORBIT = new CameraMode(7, 1);
        MID = new CameraMode(4, 2);
        FAR = new CameraMode(5, 4);
        LOCKED = new CameraMode(8, 1);
        FOLLOW = new CameraMode(2, 2);
        NEAR = new CameraMode(6, 3);
        FREE = new CameraMode(3, 4);
        FIXED = new CameraMode(0, 2);
        SMOOTH = new CameraMode(1, 4);
    }
    
    /**
     * The int products wrap on overflow instead of throwing.
     */
    CameraMode(int pitch, int yaw) {
        try {
            this.pitchIndex = pitch * -1692561117;
            this.yawIndex = yaw * -1608248879;
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dz.<init>(").append(')').toString());
        }
    }
    
    static final void focusCamera(ScriptStack stack, short i) throws LogoutException {
        try {
            // Moves the pointer back by twice the step that a single push adds, then reads the
            // slot at the new position and the slot after it.
            stack.stackPtr -= 427178994;
            int yaw = stack.intStack[stack.stackPtr * -638249911];
            int pitch = stack.intStack[1 + stack.stackPtr * -638249911];
            // The first value read is used for all three axes; the second value becomes the
            // duration below.
            Bounds focusBounds = Bounds.of(yaw, yaw, yaw);
            // A limit of -1 means unbounded.
            if (-1.0F == focusBounds.x) {
                // 1.0F / 0.0F is positive infinity, so an axis given -1 is left with no limit.
                focusBounds.x = 1.0F / 0.0F;
            }
            if (-1.0F == focusBounds.z) {
                focusBounds.z = 1.0F / 0.0F;
            }
            if (focusBounds.y == -1.0F) {
                focusBounds.y = 1.0F / 0.0F;
            }
            GameContext.camera.setBounds(focusBounds, (byte) -120);
            // Converts the value to seconds by float division, so 2500 becomes 2.5F and 0 becomes
            // 0.0F.
            GameContext.camera.setDuration((float) pitch / 1000.0F, 1603135155);
            // Released only after both camera calls, so the bounds stay usable while they run.
            focusBounds.release();
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dz.akx(").append(')').toString());
        }
    }
    
    static final void discardStackSlot(ScriptStack stack, int i) {
        try {
            // Drops one slot without reading it; the step is the same one a single push adds.
            stack.stackPtr -= 213589497;
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dz.awl(").append(')').toString());
        }
    }
    
    static final void dispatchEvent(ScriptStack stack, int i) {
        try {
            // flagBool selects secondaryData over primaryData, and the chosen frame supplies the
            // component and spec passed on.
            StackFrame context = stack.flagBool ? stack.secondaryData : stack.primaryData;
            MenuOps.handleFromStack(context.component, context.spec, stack, (byte) 19);
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dz.oc(").append(')').toString());
        }
    }
    
    static void setCacheFile(File file, int i) {
        try {
            // The file is stored before the existence check, so a missing file leaves
            // CacheDirectory.baseDir set while available stays unchanged.
            CacheDirectory.baseDir = file;
            // A missing file throws here, and the catch below rethrows it wrapped.
            if (!CacheDirectory.baseDir.exists()) {
                throw new RuntimeException("");
            }
            CacheDirectory.available = true;
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dz.y(").append(')').toString());
        }
    }
    
    public static ByteBufferReader loadArchive(ResourceCache2 archiveStore, int archiveId, byte i) {
        try {
            byte[] data = archiveStore.getSingleFileData(archiveId, (short) -20943);
            // Missing data gives null, not an empty reader, so callers must check for null.
            return null == data ? null : new ByteBufferReader(data);
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dz.s(").append(')').toString());
        }
    }
    
    static final void dispatchAction(ScriptStack stack, byte b) {
        try {
            // Chooses the frame the same way as dispatchEvent, but passes it to setPageFromStack.
            StackFrame context = stack.flagBool ? stack.secondaryData : stack.primaryData;
            ScriptOpcodes.setPageFromStack(context.component, context.spec, stack, (byte) 1);
        } catch (RuntimeException wrapped) {
            throw ExceptionWrapper.wrapException(wrapped, (new StringBuilder()).append("dz.oo(").append(')').toString());
        }
    }
}
