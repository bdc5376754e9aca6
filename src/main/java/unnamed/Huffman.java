package unnamed;

/**
 * The chat text codec built from the "huffman" file (InputHandler2).
 */
public class Huffman extends InputHandler2 {

	public Huffman(byte[] lengths) {
		super(lengths);
	}
}
