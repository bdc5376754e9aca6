package unnamed;

/**
 * Fills a tiling 3D raster with octave noise. The octaves are summed with weights that fall by
 * persistence per octave, then each point is shaped into one byte (0..255) and handed to
 * writeSample in x, then y, then z order.
 */
public abstract class RasterGenerator extends OctaveNoise3D {

    /** Lowest output level, as a fraction of full scale. */
    final float floor;
    final float persistence;
    /** Exponent applied to the normalised noise; above 1 darkens the low values. */
    final float power;
    float[] octaveWeights;
    float weightSum;
    float sampleSum;
    int sampleIndex;

    RasterGenerator(int seed, int octaves, int periodX, int periodY, int periodZ, float floor, float persistence, float power) {
        super(seed, octaves, periodX, periodY, periodZ);
        this.floor = floor;
        this.persistence = persistence;
        this.power = power;
        this.octaveWeights = new float[octaves];
        float weight = 1.0F;
        for (int i = 0; i < octaves; i++) {
            this.octaveWeights[i] = weight;
            this.weightSum += weight;
            weight *= persistence;
        }
    }

    /**
     * Plain octave noise: no floor, no shaping exponent.
     */
    RasterGenerator(int seed, int octaves, int periodX, int periodY, int periodZ, float persistence) {
        this(seed, octaves, periodX, periodY, periodZ, 0.0F, persistence, 1.0F);
    }

    abstract void writeSample(int index, byte sample);

    abstract void writeSampleAlt(int index, byte sample);

    abstract void writeSampleBase(int index, byte sample);

    /**
     * Samples a width x height x depth volume; writeSample receives width * height * depth bytes.
     */
    void generate(int width, int height, int depth) {
        this.sampleVolume(width, height, depth);
    }

    @Override
    void reset() {
        this.sampleIndex = 0;
        this.sampleSum = 0.0F;
    }

    @Override
    void beginSample() {
        this.sampleSum = 0.0F;
    }

    @Override
    void emitOctave(int octave, int value) {
        this.sampleSum += this.octaveWeights[octave] * value / ONE;
    }

    /**
     * Ends the current point: the weighted sum (about -1..1) is normalised, raised to power and
     * lifted by floor, then written as one byte.
     */
    @Override
    void emitRow() {
        float normal = (this.sampleSum / this.weightSum + 1.0F) * 0.5F;
        normal = Math.min(Math.max(normal, 0.0F), 1.0F);
        float level = this.floor + (1.0F - this.floor) * (float) Math.pow(normal, this.power);
        this.writeSample(this.sampleIndex++, (byte) (int) (level * 255.0F));
        this.sampleSum = 0.0F;
    }

    @Override
    void finishSample() {
        this.emitRow();
    }

    @Override
    void endSample() {
        this.emitRow();
    }

    @Override
    void setSample(int sampleIndex, int value) {
        this.writeSample(sampleIndex, (byte) value);
    }

    @Override
    void setSampleAt(int sampleIndex, int value) {
        this.writeSample(sampleIndex, (byte) value);
    }
}
