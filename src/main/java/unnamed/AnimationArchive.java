/*
 * Decodes a header file from an archive into indexed groups of animation frames, hands out a
 * group's frames (shuffled when the group asks for it), and decodes animation files by id. The
 * constructor reads entry (0, 0), checks its version and its list of feature values against
 * ScriptCategory.allValues(), and fills frames, leaving the array empty when either check fails.
 * When a group id is set, every group starts with a base frame built from it and the header's
 * default arguments, and gaps in the index range get that single frame. The frame getters fall
 * back to the same kind of group for out-of-range indexes, and each load method decodes entry (id,
 * 0) into a fresh AnimationData.
 */
package unnamed;

import java.util.Random;

public class AnimationArchive {

    /**
     * Kept in scaled form: every test multiplies it by 1083032345 and treats a product of -1 as no
     * group, while the constructor stores the read value times 1506470185.
     */
    final int groupId;
    final ResourceCache2 archive;
    static final int DEFAULT_INDEX = 0;
    /**
     * Indexed by the header's group index; after a successful decode every slot from 0 to maxGroup
     * holds a group, and the array is empty when the header is absent, too old or mismatched.
     */
    final FrameGroup[] frames;

    /**
     * isGroupPresent, hasGroup, checkGroup, isLooping and isGroupSet repeat this same comparison.
     */
    public boolean isGroupValid() {
        return -1 != this.groupId * 1083032345;
    }

    /**
     * Builds the fallback group, never shuffled: no frames without a group id, otherwise one frame
     * of (group id, arg1, arg2), so arguments 5 and 9 give the single frame (group id, 5, 9).
     */
    FrameGroup buildFrameGroup(int arg1, int arg2, byte dummy) {
        try {
            if(this.groupId * 1083032345 == -1) {
                return new FrameGroup(false, new AnimationFrame[0]);
            } else {
                AnimationFrame frame = new AnimationFrame(1083032345 * this.groupId, arg1, arg2);
                return new FrameGroup(false, new AnimationFrame[]{frame});
            }
        } catch (RuntimeException runtimeexception) {
            // Runtime failures are rethrown through ExceptionWrapper.wrap with a tag for this
            // method.
            throw ExceptionWrapper.wrap(runtimeexception, "aaa.y(" + ')');
        }
    }

    public AnimationData loadAnimation(int id, byte dummy) {
        try {
            // The bytes of entry (id, 0) are wrapped in a Buffer and decode fills the new
            // AnimationData from them.
            byte[] evt = this.archive.getFile(id, 0, (byte) -113);
            AnimationData animation = new AnimationData();
            animation.decode(new Buffer(evt), -2101509514);
            return animation;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "aaa.s(" + ')');
        }
    }

    public AnimationFrame[] getShuffledFrames(int index, int dummy) {
        try {
            // A negative index or one at least frames.length takes the else branch and gets the
            // fallback group's frames built with arguments 0 and 0.
            if(index >= 0 && index < this.frames.length) {
                FrameGroup group = this.frames[index];
                // Unshuffled groups and groups of a single frame return the stored array itself,
                // so a caller that writes into it changes the archive's group.
                if(group.shuffled && group.frames.length > 1) {
                    // With a group id set, the leading base frame stays in place.
                    int start = -1 == 1083032345 * this.groupId ? 0 : 1;
                    Random random = new Random();
                    AnimationFrame[] shuffled = new AnimationFrame[group.frames.length];
                    // Shuffling works on a copy, so the stored order stays the same for later
                    // calls.
                    System.arraycopy(group.frames, 0, shuffled, 0, shuffled.length);

                    for(int i = start; i < shuffled.length; ++i) {
                        // The bound is the number of movable slots and start is added back, so
                        // with a base frame and four frames the bound is 3 and the result is
                        // shifted up by 1.
                        int j = RandomUtil.nextInt(random, shuffled.length - start, -198710709) + start;
                        // The swap takes the frame from the copy, so the result holds each
                        // frame exactly once.
                        AnimationFrame frame = shuffled[i];
                        shuffled[i] = shuffled[j];
                        shuffled[j] = frame;
                    }

                    return shuffled;
                } else {
                    return group.frames;
                }
            } else {
                // With no group id this is an empty array; otherwise it is a single base frame
                // with arguments 0 and 0.
                return this.buildFrameGroup(0, 0, (byte) 38).frames;
            }
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "aaa.h(" + ')');
        }
    }

    /**
     * Same decode as loadAnimation without the exception wrapping; loadAnimationRaw and
     * loadAnimationPacked repeat it.
     */
    public AnimationData loadAnimationDirect(int evt) {
        byte[] data = this.archive.getFile(evt, 0, (byte) 23);
        AnimationData animation = new AnimationData();
        animation.decode(new Buffer(data), -2024317455);
        return animation;
    }

    public boolean isGroupPresent() {
        return -1 != 1083032345 * this.groupId;
    }

    public boolean hasGroup() {
        return -1 != 1083032345 * this.groupId;
    }

    /**
     * The header is entry (0, 0) of decodebuffer, which is also kept for the load methods.
     */
    public AnimationArchive(Bits published, ConfigSource config, ResourceCache2 decodebuffer) {
        try {
            this.archive = decodebuffer;
            Buffer buffer = new Buffer(this.archive.getFile(0, 0, (byte) -40));
            // An absent or empty header gives version -1, which takes the version < 4 branch and
            // leaves the archive empty with no group.
            int version = null != buffer.data && buffer.data.length >= 1?buffer.readUnsignedByte(275397242):-1;
            int count;
            if(version < 4) {
                this.frames = new FrameGroup[0];
                this.groupId =  -1506470185;
            } else {
                // Here count is the number of feature bytes that follow; the variable is reused
                // below for the number of group records.
                count = buffer.readUnsignedByte(275397242);
                ScriptCategory[] features = ScriptCategory.allValues();
                // The stored feature list must match the known one exactly.
                boolean matches = count == features.length;
                // Bytes are compared in order; a count mismatch skips reading them and the first
                // differing value stops the loop, so a stored count of 3 against 4 known features
                // leaves frames empty.
                if(matches) {
                    for(int i = 0; i < features.length; ++i) {
                        int featureValue = buffer.readUnsignedByte(275397242);
                        if(features[i].value * 649763647 != featureValue) {
                            matches = false;
                            break;
                        }
                    }
                }

                if(matches) {
                    count = buffer.readUnsignedByte(275397242);
                    // Groups are indexed 0 to maxGroup, so the array gets maxGroup + 1 slots; a
                    // record index above maxGroup throws ArrayIndexOutOfBoundsException, which is
                    // rethrown wrapped.
                    int maxGroup = buffer.readUnsignedByte(275397242);
                    int defaultArg1;
                    int defaultArg2;
                    if(version > 2) {
                        // The group id and the default arguments used for base and fallback frames
                        // are read from the header here; the else branch sets no group and zero
                        // defaults.
                        this.groupId = buffer.readSmartInt((byte) -62) * 1506470185;
                        defaultArg1 = buffer.readInt(-179990024);
                        defaultArg2 = buffer.readUnsignedShort(889840467);
                    } else {
                        this.groupId = -1506470185;
                        defaultArg2 = 0;
                        defaultArg1 = 0;
                    }

                    this.frames = new FrameGroup[maxGroup + 1];

                    // Each record is an index byte, a shuffle byte where 1 means shuffled, a frame
                    // count short, then per frame an unsigned short id, an int and an unsigned
                    // short.
                    for(int g = 0; g < count; ++g) {
                        int groupIndex = buffer.readUnsignedByte(275397242);
                        boolean shuffled = buffer.readUnsignedByte(275397242) == 1;
                        int frameCount = buffer.readUnsignedShort(1101854832);
                        AnimationFrame[] groupFrames;
                        int f;
                        if(-1 == 1083032345 * this.groupId) {
                            groupFrames = new AnimationFrame[frameCount];

                            for(f = 0; f < frameCount; ++f) {
                                int frameId = buffer.readUnsignedShort(1187314078);
                                int arg1 = buffer.readInt(891692067);
                                int arg2 = buffer.readUnsignedShort(156193880);
                                groupFrames[f] = new AnimationFrame(frameId, arg1, arg2);
                            }

                            this.frames[groupIndex] = new FrameGroup(shuffled, groupFrames);
                        } else {
                            // One extra leading slot holds the base frame, so a frameCount of 2
                            // gives 3 frames: the base at 0, then the two read frames at 1 and 2.
                            groupFrames = new AnimationFrame[1 + frameCount];
                            groupFrames[0] = new AnimationFrame(this.groupId * 1083032345, defaultArg1, defaultArg2);

                            for(f = 0; f < frameCount; ++f) {
                                int frameId = buffer.readUnsignedShort(876603555);
                                int arg1 = buffer.readInt(-2142916872);
                                int arg2 = buffer.readUnsignedShort(2069141684);
                                groupFrames[f + 1] = new AnimationFrame(frameId, arg1, arg2);
                            }
                        }

                        this.frames[groupIndex] = new FrameGroup(shuffled, groupFrames);
                    }

                    // Slots that no record named get the fallback group, so maxGroup 3 with
                    // records for 0 and 2 fills 1 and 3, and the getters never meet a null group.
                    for(int g = 0; g < maxGroup + 1; ++g) {
                        if(this.frames[g] == null) {
                            this.frames[g] = this.buildFrameGroup(defaultArg1, defaultArg2, (byte) 27);
                        }
                    }
                } else {
                    this.frames = new FrameGroup[0];
                    this.groupId =  -1506470185;
                }
            }

        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "aaa.<init>(" + ')');
        }
    }

    public AnimationData loadAnimationRaw(int evt) {
        byte[] data = this.archive.getFile(evt, 0, (byte) 61);
        AnimationData animation = new AnimationData();
        animation.decode(new Buffer(data), -2126867493);
        return animation;
    }

    /**
     * Same as getShuffledFrames without the exception wrapping.
     */
    public AnimationFrame[] getFrames(int index) {
        if(index >= 0 && index < this.frames.length) {
            FrameGroup group = this.frames[index];
            if(group.shuffled && group.frames.length > 1) {
                // With a group id set, the leading base frame stays in place.
                int start = -1 == 1083032345 * this.groupId ? 0 : 1;
                Random random = new Random();
                AnimationFrame[] shuffled = new AnimationFrame[group.frames.length];
                System.arraycopy(group.frames, 0, shuffled, 0, shuffled.length);

                for(int i = start; i < shuffled.length; ++i) {
                    int j = RandomUtil.nextInt(random, shuffled.length - start, -198710709) + start;
                    AnimationFrame frame = shuffled[i];
                    shuffled[i] = shuffled[j];
                    shuffled[j] = frame;
                }

                return shuffled;
            } else {
                return group.frames;
            }
        } else {
            return this.buildFrameGroup(0, 0, (byte) 25).frames;
        }
    }

    public boolean checkGroup(byte dummy) {
        try {
            return -1 != 1083032345 * this.groupId;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "aaa.k(" + ')');
        }
    }

    /** The same as checkGroup, under the name the loading screen uses. */
    public boolean isLooping(int dummy) {
        return -1 != 1083032345 * this.groupId;
    }

    /**
     * Same as buildFrameGroup without the exception wrapping.
     */
    FrameGroup makeFrameGroup(int arg1, int arg2) {
        if(this.groupId * 1083032345 == -1) {
            return new FrameGroup(false, new AnimationFrame[0]);
        } else {
            AnimationFrame frame = new AnimationFrame(1083032345 * this.groupId, arg1, arg2);
            return new FrameGroup(false, new AnimationFrame[]{frame});
        }
    }

    public AnimationData loadAnimationPacked(int evt) {
        byte[] data = this.archive.getFile(evt, 0, (byte) 3);
        AnimationData animation = new AnimationData();
        animation.decode(new Buffer(data), -2041572539);
        return animation;
    }

    public boolean isGroupSet() {
        return 1083032345 * this.groupId != -1;
    }

    /**
     * Closes the shared OpenResource handle and clears both it and its buffer; once cleared, later
     * calls do nothing until a handle is set again.
     */
    static void releaseCache(int dummy) {
        try {
            if(OpenResource.handle != null) {
                OpenResource.handle.close(-1682438814);
                OpenResource.handle = null;
                OpenResource.buffer = null;
            }

        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "aaa.h(" + ')');
        }
    }

    public static boolean isPowerOfTwo(int value, byte dummy) {
        try {
            // value & -value keeps only the lowest set bit, so the test holds when at most one bit
            // is set: 8 & -8 is 8, true; 12 & -12 is 4, false; 0 and Integer.MIN_VALUE also give
            // true.
            return value == (value & -value);
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "aaa.k(" + ')');
        }
    }
}
