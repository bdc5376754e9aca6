package unnamed;

/**
 * Makes the buffer the secret block of the login request is written into and then RSA-encrypted
 * in place (Buffer.encryptRsa): the plain block is well under 100 bytes, and the encrypted one
 * takes at most the modulus length plus one byte and its 2-byte length, so 500 bytes hold either.
 */
public class BufferFactory {

	static Buffer allocate(int dummy) {
		return new Buffer(Math.max(500, RsaKeys.modulus.bitLength() / 8 + 3));
	}
}
