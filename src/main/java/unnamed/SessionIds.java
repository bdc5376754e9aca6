package unnamed;

import java.security.SecureRandom;

/**
 * The start of the secret (RSA-encrypted) block of a login request. The layout is this client's
 * own: the marker byte 10, which also keeps the block's number positive for the encryption, then
 * the four XTEA keys the rest of the login exchange is encrypted with.
 */
public class SessionIds {

	static final SecureRandom random = new SecureRandom();

	/**
	 * Makes new XTEA keys for this login (ClientFlags.xteaKeys, which the login request and the
	 * stream ciphers after it use) and writes the marker and the keys to block. The login id is
	 * not part of this header; the resume request writes it right after.
	 */
	static void writeSession(Buffer block, int loginId) {
		int[] keys = new int[4];
		for (int i = 0; i < keys.length; i++) {
			keys[i] = random.nextInt();
		}
		ClientFlags.xteaKeys = keys;
		block.writeByte(10, 0);
		for (int i = 0; i < keys.length; i++) {
			block.writeInt(keys[i], 0);
		}
	}
}
