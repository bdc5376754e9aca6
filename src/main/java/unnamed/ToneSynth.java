/*
 * Each instance is one tone generator whose constructor reads a fixed byte layout from a Buffer:
 * flags, a position, a packed envelope table, a colour and a preset/phase byte. It then loads
 * waveform, startLevel, amplitude and frequency for the preset and attaches a MotionTracker
 * through the graphics buffer. Each render call turns a sample index into a phase within a
 * 2048-step cycle and picks a wave value for that phase by waveform kind. It sends startLevel plus
 * amplitude scaled by wave over 2048 to the tracker, then updates it. Rendering needs tracker set,
 * and waveform 3 also needs the shared noise table. The static helpers build a click packet, push
 * and pop script stack values, close or retry a session, and apply config-driven client settings.
 */
package unnamed;

public class ToneSynth {

    /**
     * Preset ids; each _ALT constant repeats the value of its pair, so both names select the same
     * switch case.
     */
    public static final int PRESET_0 = 0;
    static final int PRESET_1 = 1;
    static final int PRESET_2 = 2;
    static final int PRESET_2_ALT = 2;
    static final int PRESET_3 = 3;
    static final int PRESET_3_ALT = 3;
    static final int PRESET_4 = 4;
    static final int PRESET_4_ALT = 4;
    static final int PRESET_5 = 5;
    static final int PRESET_5_ALT = 5;
    static final int PRESET_6 = 6;
    static final int PRESET_7 = 7;
    static final int PRESET_8 = 8;
    static final int PRESET_9 = 9;
    static final int PRESET_10 = 10;
    static final int PRESET_11 = 11;
    static final int PRESET_12 = 12;
    static final int PRESET_13 = 13;
    static final int PRESET_14 = 14;
    static final int PRESET_15 = 15;
    static final int PRESET_16 = 16;
    /**
     * When preset, multiplied by its read factor, equals 31, the constructor skips the preset
     * table, so waveform, levels and frequency keep their field defaults.
     */
    public static final int PRESET_31 = 31;
    public static int globalTick;
    /**
     * Stored as the five low settings bits times a fixed factor; every reader multiplies by
     * -1727872957 before switching, so any new writer must use the constructor's factor.
     */
    public int preset;

    /**
     * Stores each argument times the same factor the preset tables use for that field, so render
     * methods read it as they would after a preset load. For example, waveform 1 becomes
     * -132373575, the value the preset-2 row assigns. Argument order is waveform, frequency,
     * amplitude, startLevel; the fifth is not read.
     */
    public void setRanges(int waveform, int frequency, int amplitude, int startLevel, int unused) {
        try {
            this.waveform = waveform * -132373575;
            this.startLevel = startLevel * -774482123;
            this.amplitude = amplitude * -1158662571;
            this.frequency = frequency * -1144957673;
        } catch (RuntimeException ex) {
            // Any runtime failure is rethrown wrapped with a short tag naming this method, so the
            // stack trace still points here.
            throw ErrorWrapper.wrapException(ex, "sm.s(" + ')');
        }
    }

    /**
     * Holds only bits 0-2 of the first header byte, scaled; bits 3 and 4 of that byte become
     * reversed and looping instead.
     */
    public int flags;
    boolean reversed;
    /**
     * Set by the constructor through attachOutput and replaced by the other output methods; every
     * render method calls setLevel and update on it, so it must be non-null before rendering.
     */
    public MotionTracker tracker;
    /**
     * One packed short per entry, with the start index in the high byte and the length in the low
     * byte, both clamped when read.
     */
    short[] envelopePoints;
    int startLevel;
    int frequency;
    /**
     * Built from the top three settings bits shifted left by 3, so before scaling it is a multiple
     * of 256 from 0 to 1792; render methods add it to the sample-driven offset before wrapping.
     */
    int phase;
    boolean looping;
    /**
     * Starts at a fixed value in the constructor and is overwritten by the signed byte read near
     * the end of the header.
     */
    int duration;
    int amplitude;
     int waveform;

    /**
     * Loads the four sound fields for the current preset. Preset 0, preset 1 and any value above
     * 16 fall to the default row with waveform 0, which the render methods turn into a constant
     * wave of 2048.
     */
    void setPreset() {
        switch (-1727872957 * preset) {
            case 0:
            default:
                waveform = 0;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 178829312;
                break;
            case 2:
                waveform = -132373575;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 178829312;
                break;
            case 3:
                waveform = -132373575;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 357658624;
                break;
            case 4:
                waveform = -529494300;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 178829312;
                break;
            case 5:
                waveform = -529494300;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 715317248;
                break;
            case 6:
                waveform = -397120725;
                startLevel = 800327936;
                amplitude = -794624256;
                frequency = 178829312;
                break;
            case 7:
                waveform = -397120725;
                startLevel = 800327936;
                amplitude = -794624256;
                frequency = 357658624;
                break;
            case 8:
                waveform = -397120725;
                startLevel = 1499255808;
                amplitude = -1059499008;
                frequency = 178829312;
                break;
            case 9:
                waveform = -397120725;
                startLevel = 1499255808;
                amplitude = -1059499008;
                frequency = 357658624;
                break;
            case 10:
                waveform = -397120725;
                startLevel = 101400064;
                amplitude = -529749504;
                frequency = 178829312;
                break;
            case 11:
                waveform = -397120725;
                startLevel = 101400064;
                amplitude = -529749504;
                frequency = 357658624;
                break;
            case 12:
                waveform = -264747150;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 178829312;
                break;
            case 13:
                waveform = -264747150;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 715317248;
                break;
            case 14:
                waveform = -132373575;
                startLevel = 800327936;
                amplitude = -794624256;
                frequency = 178829312;
                break;
            case 15:
                waveform = -132373575;
                startLevel = 101400064;
                amplitude = -529749504;
                frequency = 357658624;
                break;
            case 16:
                waveform = -132373575;
                startLevel = -597527808;
                amplitude = -264874752;
                frequency = 715317248;
        }
    }

     /**
      * Computes one output level for the given sample index and pushes it to the tracker; the
      * other render methods repeat this calculation.
      */
     void renderChannel(int sample, boolean noiseless) {
        int wave;
        if (!noiseless) {
            // The frequency term is multiplied by sample and divided by 50 before phase is added;
            // masking with 2047 wraps the sum into one cycle, e.g. a raw sum of 2100 gives t = 52.
            int t = phase * -1265392557 + -810208601 * frequency * sample / 50 & 2047;
            switch (-963841399 * this.waveform) {
                case 1:
                    // Reads every eighth sine entry, since t << 3 runs from 0 to 16376, so the
                    // sine table must hold at least 16377 entries; the entry is divided by 16 and
                    // lifted by 1024.
                    wave = (TrigTables.sine[t << 3] >> 4) + 1024;
                    break;
                case 2:
                    // Rising ramp: wave equals t, from 0 up to 2047, then drops back to 0 when t
                    // wraps.
                    wave = t;
                    break;
                case 3:
                    // Halves the shared noise entry at t; this needs WaveTables.noise loaded,
                    // which the constructor arranges when it is still null.
                    wave = WaveTables.noise[t] >> 1;
                    break;
                case 4:
                    // Square wave: t >> 10 is 0 below 1024 and 1 from 1024, so wave is either 0 or
                    // 2048.
                    wave = t >> 10 << 11;
                    break;
                case 5:
                    // Triangle: rises to 2048 at t = 1024 and falls back, e.g. t = 1536 gives
                    // (2048 - 1536) << 1 = 1024.
                    wave = (t < 1024 ? t : 2048 - t) << 1;
                    break;
                default:
                    wave = 2048;
            }
        } else {
            // A noiseless call still uses wave 2048, so the level sent is startLevel plus the full
            // amplitude, not zero.
            wave = 2048;
        }

        // Shifting by 11 divides amplitude times wave by 2048, so wave 2048 adds the whole
        // amplitude and wave 1024 adds half; the sum is then divided by 2048 as a float.
        tracker.setLevel((this.startLevel * 649626397 + (-1523378435 * this.amplitude * wave >> 11)) / 2048.0F, -706399820);
        tracker.update((byte) -87);
    }

     /**
      * Replaces the shared noise table with freshly built texture pixels; rebuildWaveTable makes
      * the same call with a different trailing argument.
      */
     static void initWaveTable() {
        WaveTables.noise = LocationSpawn.buildTexturePixels(2048, 35, 8, 8, 4, 0.4F, true, -559747789);
    }

     static void rebuildWaveTable() {
        WaveTables.noise = LocationSpawn.buildTexturePixels(2048, 35, 8, 8, 4, 0.4F, true, 774772009);
    }

    /**
     * Reads, in order, a flag byte, three unsigned shorts of position, a point-count byte, 2 *
     * count + 1 packed envelope shorts, a colour short, a settings byte and a signed duration
     * byte. The Buffer must be positioned at this layout, since each read advances it.
     */
    public ToneSynth(AbstractGraphicsBuffer graphics, int radiusShift, Buffer src, int positionShift) {
        try {
            this.duration = -1131293673;
            // Loads the shared tables only while WaveTables.noise is still null, so later
            // instances skip the load.
            if (null == WaveTables.noise) {
                WaveTableLoader.load(-38316585);
            }
            flags = -2137685443 * src.readUByte(275397242);
            // Bit 3 sets reversed and bit 4 looping; the next assignment keeps only bits 0-2 in
            // flags.
            reversed = 0 != (8 & -1247304427 * flags);
            looping = 0 != (16 & -1247304427 * flags);
            flags = (7 & -1247304427 * flags) * -2137685443;
            // Each coordinate is shifted left by positionShift; attachOutput later receives them
            // in the order x, z, y.
            int x = src.readUShort(-176497087) << positionShift;
            int y = src.readUShort(-103648999) << positionShift;
            int z = src.readUShort(1467648346) << positionShift;
            int pointCount = src.readUByte(275397242);
            // The envelope holds two entries per point plus one, e.g. 3 points give 7 entries, and
            // a count of 0 still gives one entry.
            int envelopeLength = 1 + pointCount * 2;
            envelopePoints = new short[envelopeLength];
            for (int i = 0; i < envelopePoints.length; ++i) {
                // high byte is the start index, low byte the length; both are clamped to the envelope
                short packed = (short) src.readUShort(1784392039);
                int start = packed >>> 8;
                int length = packed & 255;
                // Start is clamped to the last index, e.g. with 7 entries a start of 9 becomes 6.
                if (start >= envelopeLength) {
                    start = envelopeLength - 1;
                }

                // Length is cut so start plus length never passes the envelope end, e.g. start 6
                // with length 5 becomes length 1 when there are 7 entries.
                if (length > envelopeLength - start) {
                    length = envelopeLength - start;
                }

                // Repacks the clamped pair in the same high-byte/low-byte layout it was read in.
                envelopePoints[i] = (short) (start << 8 | length);
            }

            // Grows with the point count: count << radiusShift plus half of 1 << radiusShift, e.g.
            // 3 points with radiusShift 4 give 48 + 8 = 56; it is passed as the height argument.
            int radius = (pointCount << radiusShift) + (1 << radiusShift >> 1);
            // Uses the indexed colour table when it exists; otherwise the read short goes through
            // HashUtil.mix and is masked to 16 bits to index the hashed table. Either branch reads
            // exactly one unsigned short.
            int color = null != ColorTables.indexed ? ColorTables.indexed[src.readUShort(410900151)] : ColorTables.hashed[HashUtil.mix(src.readUShort(1795729242), -643177345) & '\uffff'];
            int settings = src.readUByte(275397242);
            // The low five settings bits pick the preset, 0-31, and the top three bits (mask 224)
            // set phase on the next line.
            preset = -173568917 * (31 & settings);
            this.phase = ((settings & 224) << 3) * -2039070757;

            // Every preset except 31 loads its table row here, before duration is read and the
            // tracker is created.
            if (-1727872957 * preset != 31) {
                resetPreset((short) 128);
            }

            // Read as a signed byte, so duration can come out negative.
            duration = 1131293673 * src.readByte((byte) -5);
            this.attachOutput(graphics, x, z, y, radius, color, 1074212454);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "sm.<init>(" + ')');
        }
    }


     /**
      * Creates a tracker at the given position with the given height and colour, with the last
      * createTracker argument fixed at 1.0, replacing any earlier tracker.
      */
     void attachOutput(AbstractGraphicsBuffer graphics, int x, int y, int z, int height, int color, int unused) {
        try {
            this.tracker = graphics.createTracker(x, y, z, height, color, 1.0F);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "sm.y(" + ')');
        }
    }

     /**
      * Assigns the same per-preset values as setPreset; presets outside 2-16 take the default row.
      */
     void applyPreset() {
        switch (-1727872957 * preset) {
            case 0:
            default:
                waveform = 0;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 178829312;
                break;
            case 2:
                waveform = -132373575;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 178829312;
                break;
            case 3:
                waveform = -132373575;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 357658624;
                break;
            case 4:
                waveform = -529494300;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 178829312;
                break;
            case 5:
                waveform = -529494300;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 715317248;
                break;
            case 6:
                waveform = -397120725;
                startLevel = 800327936;
                amplitude = -794624256;
                frequency = 178829312;
                break;
            case 7:
                waveform = -397120725;
                startLevel = 800327936;
                amplitude = -794624256;
                frequency = 357658624;
                break;
            case 8:
                waveform = -397120725;
                startLevel = 1499255808;
                amplitude = -1059499008;
                frequency = 178829312;
                break;
            case 9:
                waveform = -397120725;
                startLevel = 1499255808;
                amplitude = -1059499008;
                frequency = 357658624;
                break;
            case 10:
                waveform = -397120725;
                startLevel = 101400064;
                amplitude = -529749504;
                frequency = 178829312;
                break;
            case 11:
                waveform = -397120725;
                startLevel = 101400064;
                amplitude = -529749504;
                frequency = 357658624;
                break;
            case 12:
                waveform = -264747150;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 178829312;
                break;
            case 13:
                waveform = -264747150;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 715317248;
                break;
            case 14:
                waveform = -132373575;
                startLevel = 800327936;
                amplitude = -794624256;
                frequency = 178829312;
                break;
            case 15:
                waveform = -132373575;
                startLevel = 101400064;
                amplitude = -529749504;
                frequency = 357658624;
                break;
            case 16:
                waveform = -132373575;
                startLevel = -597527808;
                amplitude = -264874752;
                frequency = 715317248;
        }
    }

     /**
      * Same tracker creation as attachOutput but without the wrapping try, so exceptions from
      * createTracker pass through unchanged.
      */
     void rebindOutput(AbstractGraphicsBuffer graphics, int x, int y, int z, int height, int color) {
        this.tracker = graphics.createTracker(x, y, z, height, color, 1.0F);
    }

     /**
      * Same level calculation as renderChannel, with runtime failures wrapped; silent true forces
      * wave 2048 and so still adds the full amplitude.
      */
     void renderSample(int sample, boolean silent, byte unused) {
        try {
            int wave;
            if (!silent) {
                // position within the 2048-step wave cycle
                int t = phase * -1265392557 + -810208601 * frequency * sample / 50 & 2047;
                // Waveform is read through its factor; 0 and any unlisted kind give the constant
                // 2048.
                switch (-963841399 * this.waveform) {
                    case 1:
                        wave = (TrigTables.sine[t << 3] >> 4) + 1024;
                        break;
                    case 2:
                        wave = t;
                        break;
                    case 3:
                        wave = WaveTables.noise[t] >> 1;
                        break;
                    case 4:
                        wave = t >> 10 << 11;
                        break;
                    case 5:
                        wave = (t < 1024 ? t : 2048 - t) << 1;
                        break;
                    default:
                        wave = 2048;
                }
            } else {
                wave = 2048;
            }

            // Only the constants passed to setLevel and update differ from the other render
            // methods.
            tracker.setLevel((this.startLevel * 649626397 + (-1523378435 * this.amplitude * wave >> 11)) / 2048.0F, -1071510313);
            tracker.update((byte) -55);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "sm.k(" + ')');
        }
    }

     /**
      * Same tracker creation as attachOutput, without error wrapping.
      */
     void bindOutput(AbstractGraphicsBuffer graphics, int x, int y, int z, int height, int color) {
        this.tracker = graphics.createTracker(x, y, z, height, color, 1.0F);
    }

     /**
      * Same tracker creation as attachOutput, without error wrapping; any earlier tracker is
      * dropped.
      */
     void resetOutput(AbstractGraphicsBuffer graphics, int x, int y, int z, int height, int color) {
        this.tracker = graphics.createTracker(x, y, z, height, color, 1.0F);
    }

     /**
      * The preset table here matches setPreset; the short argument is not read, and failures are
      * wrapped with this method's tag.
      */
     void resetPreset(short tombstone) {
        try {
            switch (-1727872957 * this.preset) {
                case 0:
                default:
                    this.waveform = 0;
                    this.startLevel = 0;
                    this.amplitude = -2118998016;
                    this.frequency = 178829312;
                    break;
                case 2:
                    this.waveform = -132373575;
                    this.startLevel = 0;
                    this.amplitude = -2118998016;
                    this.frequency = 178829312;
                    break;
                case 3:
                    this.waveform = -132373575;
                    this.startLevel = 0;
                    this.amplitude = -2118998016;
                    this.frequency = 357658624;
                    break;
                case 4:
                    this.waveform = -529494300;
                    this.startLevel = 0;
                    this.amplitude = -2118998016;
                    this.frequency = 178829312;
                    break;
                case 5:
                    this.waveform = -529494300;
                    this.startLevel = 0;
                    this.amplitude = -2118998016;
                    this.frequency = 715317248;
                    break;
                case 6:
                    this.waveform = -397120725;
                    this.startLevel = 800327936;
                    this.amplitude = -794624256;
                    this.frequency = 178829312;
                    break;
                case 7:
                    this.waveform = -397120725;
                    this.startLevel = 800327936;
                    this.amplitude = -794624256;
                    this.frequency = 357658624;
                    break;
                case 8:
                    this.waveform = -397120725;
                    this.startLevel = 1499255808;
                    this.amplitude = -1059499008;
                    this.frequency = 178829312;
                    break;
                case 9:
                    this.waveform = -397120725;
                    this.startLevel = 1499255808;
                    this.amplitude = -1059499008;
                    this.frequency = 357658624;
                    break;
                case 10:
                    this.waveform = -397120725;
                    this.startLevel = 101400064;
                    this.amplitude = -529749504;
                    this.frequency = 178829312;
                    break;
                case 11:
                    this.waveform = -397120725;
                    this.startLevel = 101400064;
                    this.amplitude = -529749504;
                    this.frequency = 357658624;
                    break;
                case 12:
                    this.waveform = -264747150;
                    this.startLevel = 0;
                    this.amplitude = -2118998016;
                    this.frequency = 178829312;
                    break;
                case 13:
                    this.waveform = -264747150;
                    this.startLevel = 0;
                    this.amplitude = -2118998016;
                    this.frequency = 715317248;
                    break;
                case 14:
                    this.waveform = -132373575;
                    this.startLevel = 800327936;
                    this.amplitude = -794624256;
                    this.frequency = 178829312;
                    break;
                case 15:
                    this.waveform = -132373575;
                    this.startLevel = 101400064;
                    this.amplitude = -529749504;
                    this.frequency = 357658624;
                    break;
                case 16:
                    this.waveform = -132373575;
                    this.startLevel = -597527808;
                    this.amplitude = -264874752;
                    this.frequency = 715317248;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "sm.h(" + ')');
        }
    }

     /**
      * Same level calculation as renderChannel; silent true forces wave 2048.
      */
     void renderBuffer(int sample, boolean silent) {
        int wave;
        if (!silent) {
            int t = phase * -1265392557 + -810208601 * frequency * sample / 50 & 2047;
            switch (-963841399 * this.waveform) {
                case 1:
                    wave = (TrigTables.sine[t << 3] >> 4) + 1024;
                    break;
                case 2:
                    wave = t;
                    break;
                case 3:
                    wave = WaveTables.noise[t] >> 1;
                    break;
                case 4:
                    wave = t >> 10 << 11;
                    break;
                case 5:
                    wave = (t < 1024 ? t : 2048 - t) << 1;
                    break;
                default:
                    wave = 2048;
            }
        } else {
            wave = 2048;
        }

        tracker.setLevel((this.startLevel * 649626397 + (-1523378435 * this.amplitude * wave >> 11)) / 2048.0F, 1103484478);
        tracker.update((byte) -21);
    }

     /**
      * Same level calculation as renderChannel; only the constants passed to the tracker differ.
      */
     void renderStep(int sample, boolean silent) {
        int wave;
        if (!silent) {
            int t = phase * -1265392557 + -810208601 * frequency * sample / 50 & 2047;
            switch (-963841399 * this.waveform) {
                case 1:
                    wave = (TrigTables.sine[t << 3] >> 4) + 1024;
                    break;
                case 2:
                    wave = t;
                    break;
                case 3:
                    wave = WaveTables.noise[t] >> 1;
                    break;
                case 4:
                    wave = t >> 10 << 11;
                    break;
                case 5:
                    wave = (t < 1024 ? t : 2048 - t) << 1;
                    break;
                default:
                    wave = 2048;
            }
        } else {
            wave = 2048;
        }

        tracker.setLevel((this.startLevel * 649626397 + (-1523378435 * this.amplitude * wave >> 11)) / 2048.0F, 50255226);
        tracker.update((byte) -32);
    }

     /**
      * Same per-preset assignments as setPreset, with the default row for any preset outside 2-16.
      */
     void loadPreset() {
        switch (-1727872957 * preset) {
            case 0:
            default:
                waveform = 0;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 178829312;
                break;
            case 2:
                waveform = -132373575;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 178829312;
                break;
            case 3:
                waveform = -132373575;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 357658624;
                break;
            case 4:
                waveform = -529494300;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 178829312;
                break;
            case 5:
                waveform = -529494300;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 715317248;
                break;
            case 6:
                waveform = -397120725;
                startLevel = 800327936;
                amplitude = -794624256;
                frequency = 178829312;
                break;
            case 7:
                waveform = -397120725;
                startLevel = 800327936;
                amplitude = -794624256;
                frequency = 357658624;
                break;
            case 8:
                waveform = -397120725;
                startLevel = 1499255808;
                amplitude = -1059499008;
                frequency = 178829312;
                break;
            case 9:
                waveform = -397120725;
                startLevel = 1499255808;
                amplitude = -1059499008;
                frequency = 357658624;
                break;
            case 10:
                waveform = -397120725;
                startLevel = 101400064;
                amplitude = -529749504;
                frequency = 178829312;
                break;
            case 11:
                waveform = -397120725;
                startLevel = 101400064;
                amplitude = -529749504;
                frequency = 357658624;
                break;
            case 12:
                waveform = -264747150;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 178829312;
                break;
            case 13:
                waveform = -264747150;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 715317248;
                break;
            case 14:
                waveform = -132373575;
                startLevel = 800327936;
                amplitude = -794624256;
                frequency = 178829312;
                break;
            case 15:
                waveform = -132373575;
                startLevel = 101400064;
                amplitude = -529749504;
                frequency = 357658624;
                break;
            case 16:
                waveform = -132373575;
                startLevel = -597527808;
                amplitude = -264874752;
                frequency = 715317248;
        }
    }

     /**
      * Same per-preset assignments as setPreset; it reads only preset and writes the four sound
      * fields.
      */
     void selectPreset() {
        switch (-1727872957 * preset) {
            case 0:
            default:
                waveform = 0;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 178829312;
                break;
            case 2:
                waveform = -132373575;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 178829312;
                break;
            case 3:
                waveform = -132373575;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 357658624;
                break;
            case 4:
                waveform = -529494300;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 178829312;
                break;
            case 5:
                waveform = -529494300;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 715317248;
                break;
            case 6:
                waveform = -397120725;
                startLevel = 800327936;
                amplitude = -794624256;
                frequency = 178829312;
                break;
            case 7:
                waveform = -397120725;
                startLevel = 800327936;
                amplitude = -794624256;
                frequency = 357658624;
                break;
            case 8:
                waveform = -397120725;
                startLevel = 1499255808;
                amplitude = -1059499008;
                frequency = 178829312;
                break;
            case 9:
                waveform = -397120725;
                startLevel = 1499255808;
                amplitude = -1059499008;
                frequency = 357658624;
                break;
            case 10:
                waveform = -397120725;
                startLevel = 101400064;
                amplitude = -529749504;
                frequency = 178829312;
                break;
            case 11:
                waveform = -397120725;
                startLevel = 101400064;
                amplitude = -529749504;
                frequency = 357658624;
                break;
            case 12:
                waveform = -264747150;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 178829312;
                break;
            case 13:
                waveform = -264747150;
                startLevel = 0;
                amplitude = -2118998016;
                frequency = 715317248;
                break;
            case 14:
                waveform = -132373575;
                startLevel = 800327936;
                amplitude = -794624256;
                frequency = 178829312;
                break;
            case 15:
                waveform = -132373575;
                startLevel = 101400064;
                amplitude = -529749504;
                frequency = 357658624;
                break;
            case 16:
                waveform = -132373575;
                startLevel = -597527808;
                amplitude = -264874752;
                frequency = 715317248;
        }
    }

     /**
      * Same level calculation as renderChannel, with wave 2048 when silent.
      */
     void renderSegment(int sample, boolean silent) {
        int wave;
        if (!silent) {
            int t = phase * -1265392557 + -810208601 * frequency * sample / 50 & 2047;
            switch (-963841399 * this.waveform) {
                case 1:
                    wave = (TrigTables.sine[t << 3] >> 4) + 1024;
                    break;
                case 2:
                    wave = t;
                    break;
                case 3:
                    wave = WaveTables.noise[t] >> 1;
                    break;
                case 4:
                    wave = t >> 10 << 11;
                    break;
                case 5:
                    wave = (t < 1024 ? t : 2048 - t) << 1;
                    break;
                default:
                    wave = 2048;
            }
        } else {
            wave = 2048;
        }

        tracker.setLevel((this.startLevel * 649626397 + (-1523378435 * this.amplitude * wave >> 11)) / 2048.0F, 643361323);
        tracker.update((byte) -121);
    }

     /**
      * Builds a click packet for a tile given relative to the current updater's base tile:
      * actionType 0 selects primaryClick and 1 selects secondaryClick.
      */
     static OutgoingPacket buildMove(int x, int y, int actionType, int unused) {
        try {
            OutgoingPacket packet = null;
            // For any other actionType packet stays null, so the first buffer write throws a
            // NullPointerException, which the catch block wraps.
            if (actionType == 0) {
                packet = PacketBuilder.create(ActionType.primaryClick, client.connection.cipher, (byte) 77);
            }

            if (1 == actionType) {
                packet = PacketBuilder.create(ActionType.secondaryClick, client.connection.cipher, (byte) 103);
            }

            InterfaceUpdater updater = client.updaterProvider.current(1483129142);
            // Buffer write order is short, short, then a 0/1 byte. The camera fields are set only
            // after the packet is filled.
            packet.buffer.writeShort(updater.tileY * 195346945 + y, (byte) 1);
            packet.buffer.writeShort(x + 1782707565 * updater.tileX, -1087048696);
            // Written as 1 when the modifier is held, else 0.
            packet.buffer.writeByte(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, (byte) -5);
            // The camera fields take the relative x and y, not the base-tile sums written to the
            // packet; smoothing is switched off before TextureType.refresh runs.
            SceneRenderer.cameraX = x * 540018819;
            SceneRenderer.cameraY = -1453681537 * y;
            SceneRenderer.cameraSmoothing = false;
            TextureType.refresh(2012891392);
            return packet;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "sm.bq(" + ')');
        }
    }

     /**
      * Same tracker creation as attachOutput, without error wrapping.
      */
     void initOutput(AbstractGraphicsBuffer graphics, int x, int y, int z, int height, int color) {
        this.tracker = graphics.createTracker(x, y, z, height, color, 1.0F);
    }

     /**
      * Pushes three ints: frameRate twice, then 1. Each push adds the step to stackPtr and writes
      * at the pointer, multiplied by its read factor, minus one, which is the slot just reserved.
      */
     static final void pushStackValues(ScriptStack stack, int unused) {
        try {
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -904794163 * client.frameRate;
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -904794163 * client.frameRate;
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 1;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "sm.awk(" + ')');
        }
    }

     /**
      * Pops one int, passes it to Cache3.lineStyle and copies three values from index 0 of the
      * result into intStack, starting at the popped slot. Adding 640768491, which is 3 ×
      * 213589497, then leaves the stack two entries higher than on entry.
      */
     static final void popStackArray(ScriptStack stack, int unused) {
        try {
            ArrayUtil.copyRange(Cache3.lineStyle(stack.intStack[(stack.stackPtr -= 213589497) * -638249911], (byte) 3), 0, stack.intStack, -638249911 * stack.stackPtr, 3);
            stack.stackPtr += 640768491;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "sm.arz(" + ')');
        }
    }

     /**
      * Closes the connection first, then either retries or gives up, depending on retryCount
      * multiplied by its read factor.
      */
     static void resetSession(byte unused) {
        try {
            client.connection.close((byte) -8);
            // Below 2: it clears the font cache, zeroes pendingCount, steps retryCount and returns
            // the session to IDLE. Otherwise it clears the session state, marks the connection
            // FAILED and switches game state to 9.
            if (-98982283 * SessionManager.retryCount < 2) {
                SceneOps.fontCache.clear((byte) -73);
                SessionManager.pendingCount = 0;
                SessionManager.retryCount -= 38372899;
                SessionManager.state = ResourceHolder.IDLE;
            } else {
                SessionManager.state = null;
                SessionManager.connState = ConnectionState.FAILED;
                GameStateHandler.changeState(9, -1765762364);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "sm.p(" + ')');
        }
    }

     /**
      * Uses secondaryData when flagBool is set, else primaryData, and passes its component
      * together with the stack to ViewportTracker.configureSprite.
      */
     static final void runScriptOp(ScriptStack stack, int unused) {
        try {
            ViewportTracker.configureSprite((stack.flagBool ? stack.secondaryData : stack.primaryData).component, stack, 547533095);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "sm.ra(" + ')');
        }
    }

     /**
      * Pushes -1, using the same pointer step and slot rule as pushStackValues.
      */
     static final void pushMinusOne(ScriptStack stack, int unused) {
        try {
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -1;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "sm.agt(" + ')');
        }
    }

     /**
      * Pops a component id; its upper 16 bits index groupCache, e.g. 0x00050003 selects group 5,
      * while the full id goes to Component.getDef.
      */
     static final void popAndDispatch(ScriptStack stack, int unused) {
        try {
            int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            ObjectKind.setStringOperand(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, -1375327739);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "sm.nc(" + ')');
        }
    }

     /**
      * Runs ConfigSync.sync before reading the entry's opCode. Type 0 returns at once, 5 stores
      * the entry's value in client.sceneFlag and 6 stores it in textEffectsMode. Any other type
      * still reads the value but changes nothing.
      */
     static final void handleStatUpdate(int id, int unused) {
        try {
            ConfigSync.sync(710333442);
            int type = ((ConfigEntry) ComponentLookup2.configs.get(id, -2066053018)).opCode * -462111837;
            if (0 == type) {
                return;
            }

            int value = ObjectNodePool.values.read(ComponentLookup2.configs.get(id, -2117288924), (byte) 36);
            if (type == 5) {
                client.sceneFlag = 1848972491 * value;
            }

            if (6 == type) {
                client.textEffectsMode = value * 1512346023;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "sm.lz(" + ')');
        }
    }
}
