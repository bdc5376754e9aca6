package unnamed;

/**
 * The secret block of a full login request (ProgressElement): the SessionIds header (marker and
 * new XTEA keys), then the session id the server gave last (ClientFlags.sessionId, 0 for none)
 * and the login name (ClientFlags.loginName), RSA-encrypted with the login server's key (RsaKeys).
 */
public class ClientIdentity {

	/** A new block, encrypted and ready to copy from 0 to its position. */
	static Buffer toBuffer(int dummy) {
		Buffer block = BufferFactory.allocate(0);
		SessionIds.writeSession(block, ClientFlags.loginId * -2062760397);
		block.writeLong(ClientFlags.sessionId * -6027725599990378001L);
		block.writeString(ClientFlags.loginName, 0);
		block.encryptRsa(RsaKeys.exponent, RsaKeys.modulus, 0);
		return block;
	}
}
