package unnamed;

/**
 * The chat text codec: a Huffman code over byte values, built from the "huffman" file of the
 * binary archive, which gives each of the 256 byte values its code length in bits (0 for a value
 * that has no code). Codes are canonical: shorter codes first, and within one length in byte
 * order, each one more than the last; bits are packed from the high bit of each byte down.
 * ScriptOps.setHandler installs it as ColorTables.handler.
 */
public class InputHandler2 {

	/** The compass sprite (the "compass" group of the sprites). */
	static WidgetComponent primary;

	/** Code of each byte value, and its length in bits. */
	final int[] codes;
	final byte[] lengths;
	/**
	 * The decode tree: the child of node n for bit 0 is zeroChild[n], for bit 1 oneChild[n]. A
	 * negative child is the leaf ~value; 0 is no child (the root, node 0, is nobody's child).
	 */
	int[] zeroChild = new int[16];
	int[] oneChild = new int[16];
	int nodeCount = 1;

	public InputHandler2(byte[] lengths) {
		this.lengths = lengths;
		this.codes = new int[lengths.length];
		int code = 0;
		for (int length = 1; length <= 32; ++length) {
			for (int value = 0; value < lengths.length; ++value) {
				if ((lengths[value] & 0xff) == length) {
					this.codes[value] = code;
					this.insert(value, code, length);
					++code;
				}
			}
			code <<= 1;
		}
	}

	void insert(int value, int code, int length) {
		int node = 0;
		for (int bit = length - 1; bit >= 0; --bit) {
			int[] children = (code >>> bit & 1) == 0 ? this.zeroChild : this.oneChild;
			if (bit == 0) {
				children[node] = ~value;
			} else {
				if (children[node] <= 0) {
					if (this.nodeCount == this.zeroChild.length) {
						this.zeroChild = java.util.Arrays.copyOf(this.zeroChild, this.nodeCount * 2);
						this.oneChild = java.util.Arrays.copyOf(this.oneChild, this.nodeCount * 2);
						children = (code >>> bit & 1) == 0 ? this.zeroChild : this.oneChild;
					}
					children[node] = this.nodeCount++;
				}
				node = children[node];
			}
		}
	}

	/**
	 * Decodes count byte values from the bits at in[inOffset] into out[outOffset]; returns how many
	 * bytes of input they took. A bit sequence no code starts with ends the decoding early.
	 */
	public int decompress(byte[] in, int inOffset, byte[] out, int outOffset, int count) {
		if (count == 0) {
			return 0;
		}
		int node = 0;
		int produced = 0;
		int position = inOffset;
		while (true) {
			int bits = in[position++];
			for (int bit = 7; bit >= 0; --bit) {
				int next = (bits >>> bit & 1) == 0 ? this.zeroChild[node] : this.oneChild[node];
				if (next < 0) {
					out[outOffset + produced++] = (byte) ~next;
					if (produced >= count) {
						return position - inOffset;
					}
					node = 0;
				} else if (next == 0) {
					return position - inOffset;
				} else {
					node = next;
				}
			}
		}
	}

	/** Encodes count bytes of in from inOffset into out at outOffset; returns the bytes written. */
	public int compress(byte[] in, int inOffset, int count, byte[] out, int outOffset) {
		int bitPosition = outOffset << 3;
		for (int i = 0; i < count; ++i) {
			int value = in[inOffset + i] & 0xff;
			int code = this.codes[value];
			for (int bit = (this.lengths[value] & 0xff) - 1; bit >= 0; --bit) {
				if ((bitPosition & 7) == 0) {
					out[bitPosition >> 3] = 0;
				}
				if ((code >>> bit & 1) != 0) {
					out[bitPosition >> 3] |= (byte) (0x80 >>> (bitPosition & 7));
				}
				++bitPosition;
			}
		}
		return (bitPosition + 7 >> 3) - outOffset;
	}

	/**
	 * Shuts the context menu when it is open (Constants.closeMenu), as an interface opens or
	 * closes: its entries may name components that have just changed.
	 */
	static void reset(int dummy) {
		if (Constants.disabled) {
			Constants.closeMenu();
		}
	}

	/** The same as reset, under the name the interface open uses. */
	static void resetInput(int dummy) {
		reset(dummy);
	}

	/** A set-hook op's setter (tl.mi): SpareHooks.setSixth. */
	static void handle(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		SpareHooks.setSixth(component, stack);
	}

	/** handle under the name its popped-component-id form (LoadPhase.opCallWithArg) uses. */
	static void execute(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		handle(component, spec, stack, dummy);
	}

	/**
	 * Applies the display settings to every subsystem (ThreadedStreamBuffer.applyInputModifiers)
	 * before the mode op refreshes the scene and saves the preferences.
	 */
	static void flush(int dummy) {
		ThreadedStreamBuffer.applyInputModifiers(dummy);
	}

	/** Drops the pending input state: the mouse (InputState.reset) and the keyboard (TileOp.resetInputHandler). */
	static void clearInput(int dummy) {
		InputState.reset(dummy);
		TileOp.resetInputHandler(dummy);
	}
}
