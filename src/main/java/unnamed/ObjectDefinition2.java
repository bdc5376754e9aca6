/*
 * Defines a Descriptor subtype that adds six byte-sized values, three sizes and three offsets, and
 * answers FOURTH to all three type queries. readFrom builds one from a Buffer by reading the base
 * descriptor and then the six bytes, and createBuffer hands back a freshly reset OutgoingPacket.
 */
package unnamed;

public class ObjectDefinition2 extends Descriptor {

	public final int offsetX;
	public final int sizeY;
	public final int sizeZ;
	public final int offsetY;
	public final int sizeX;
	public final int offsetZ;

	@Override
	public ScriptCategory getPrimaryType() {
		return ScriptCategory.FOURTH;
	}

	@Override
	public ScriptCategory getTertiaryType(byte dummy) {
		try {
			return ScriptCategory.FOURTH;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex,
					"afp.s(" + ')');
		}
	}

	ObjectDefinition2(WidgetKind kind, ValueType valueType, int primaryValue, int secondaryValue, int tertiaryValue,
			int quaternaryValue, int quinaryValue, int senaryValue, int septenaryValue, int sizeX, int sizeY,
			int sizeZ, int offsetX, int offsetY, int offsetZ) {
		super(kind, valueType, primaryValue, secondaryValue, tertiaryValue, quaternaryValue, quinaryValue,
				senaryValue, septenaryValue);
		try {
			// Each argument is stored multiplied by a fixed constant, so these fields do not hold
			// the raw bytes that readFrom read.
			this.sizeX = sizeX * 384268537;
			this.sizeY = sizeY * 1138014721;
			this.sizeZ = sizeZ * 331192249;
			this.offsetX = offsetX * 1131261673;
			this.offsetY = offsetY * -1986284559;
			this.offsetZ = offsetZ * -811850731;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex,
					"afp.<init>(" + ')');
		}
	}
	@Override
	public ScriptCategory getSecondaryType() {
		return ScriptCategory.FOURTH;
	}
	public static Descriptor readFrom(Buffer buffer) {
		// The base descriptor is read first, so the six bytes below must follow it in the stream
		// in exactly this order; each is unsigned, 0 to 255.
		Descriptor base = VarSet.readDescriptor(buffer, -2047276029);
		int sizeX = buffer.readUnsignedByte((byte) -110);
		int sizeY = buffer.readUnsignedByte((byte) -39);
		int sizeZ = buffer.readUnsignedByte((byte) -15);
		int offsetX = buffer.readUnsignedByte((byte) -92);
		int offsetY = buffer.readUnsignedByte((byte) -61);
		int offsetZ = buffer.readUnsignedByte((byte) -86);
		// The base values pass through fixed multipliers on their way to the Descriptor
		// constructor, and the six bytes are passed in the constructor's parameter order.
		return new ObjectDefinition2(base.horizontalAnchor, base.verticalAnchor,
				816788195 * base.offsetX, base.offsetY * -1217897733,
						1292495785 * base.width, base.height * 721905473,
								base.textOffsetY * -1016784909, 1384867637 * base.fontId,
										base.textColor * 652304249, sizeX, sizeY, sizeZ, offsetX, offsetY,
										offsetZ);
	}

	public static OutgoingPacket createBuffer(byte dummy) {
		try {
			// The obtained packet is cleared: no type, zero size and a new BitBuffer built with
			// 5000.
			OutgoingPacket packet = OutgoingPacket.obtain(-1663816168);
			packet.type = null;
			packet.size = 0;
			packet.buffer = new BitBuffer(5000);
			return packet;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex,
					"afp.h(" + ')');
		}
	}
}
