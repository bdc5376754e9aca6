package unnamed;

/**
 * A Mixer for input that already holds samples in the output format: 16-bit samples little-endian,
 * 8-bit ones signed. Every sample is multiplied by a fixed gain and clipped to its range.
 */
public class GainEnvelope extends Envelope {

	final float gain;

	public GainEnvelope(float gain) {
		this.gain = gain;
	}

	@Override
	byte[] decode(byte[] data, int offset, int length) {
		byte[] samples = new byte[length];
		if (format.size * -730823863 == 16) {
			for (int i = 0; i + 1 < length; i += 2) {
				int value = (int) ((short) (data[offset + i] & 255 | data[offset + i + 1] << 8) * gain);
				value = Math.max(-32768, Math.min(32767, value));
				samples[i] = (byte) value;
				samples[i + 1] = (byte) (value >> 8);
			}
		} else {
			for (int i = 0; i < length; i++) {
				samples[i] = (byte) Math.max(-128, Math.min(127, (int) (data[offset + i] * gain)));
			}
		}
		return samples;
	}
}
