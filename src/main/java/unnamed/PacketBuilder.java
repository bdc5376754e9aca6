package unnamed;

/**
 * Starts outgoing packets.
 */
public class PacketBuilder extends LinkedNode2 {

	/**
	 * One entry of the scene archive's first section (ArchiveLoader.defs, which only keeps and
	 * clears them). The scene file is this client's own and nothing else reads the section, so
	 * nothing shows an entry's fields: it reads none.
	 */
	PacketBuilder(Buffer buffer) {
	}

	/** The archive of animation sequences, once GameFlow has opened it. */
	public static ResourceCache2 sequenceArchive;

	/**
	 * Returns an empty packet of the given type with its opcode written: one byte below 128, else
	 * two (the high byte plus 128 first), each plus the next key of the cipher once there is one.
	 */
	public static OutgoingPacket create(PacketType type, StreamCipher cipher, int dummy) {
		OutgoingPacket packet = ObjectDefinition2.createBuffer((byte) 0);
		packet.type = type;
		BitBuffer buffer = packet.buffer;
		buffer.setCipher(cipher);
		if (type.id >= 128) {
			writeOpcodeByte(buffer, cipher, (type.id >> 8) + 128);
		}
		writeOpcodeByte(buffer, cipher, type.id & 255);
		return packet;
	}

	public static OutgoingPacket build(PacketType type, StreamCipher cipher, int dummy) {
		return create(type, cipher, dummy);
	}

	private static void writeOpcodeByte(BitBuffer buffer, StreamCipher cipher, int value) {
		if (cipher != null) {
			buffer.writeEncryptedByte(value, 0);
		} else {
			buffer.writeByte(value, 0);
		}
	}
}
