/*
 * Interaction aimed at one slot of client.npcs, chosen by the index given to the constructor. Each
 * of the four try methods reads that slot and, if it holds an entity, passes the entity,
 * interaction id and index to PacketEncoder.invokeRender, then returns true. The methods differ
 * only in the trailing byte argument, and tryInteractChecked also wraps runtime failures through
 * ErrorWrapper.
 */
package unnamed;

public class IndexedInteraction extends Interaction {

	final int index;

	@Override
	public boolean tryInteract() {
		// An empty slot sends nothing and returns false, while an index past the array length
		// throws ArrayIndexOutOfBoundsException.
		PlayerEntity npc = client.npcs[-934870947 * this.index];
		if (null != npc) {
			PacketEncoder.invokeRender(PlayerData.type25, 213285205 * this.id, -1, npc, this.index * -934870947, (byte) 81);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean tryInteractChecked(short value) {
		try {
			PlayerEntity npc = client.npcs[this.index * -934870947];
			if (null != npc) {
				PacketEncoder.invokeRender(PlayerData.type25, this.id * 213285205, -1, npc, -934870947 * this.index, (byte) -32);
				return true;
			} else {
				return false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "anf.y(" + ')');
		}
	}

	@Override
	public boolean tryInteractAlt() {
		PlayerEntity npc = client.npcs[this.index * -934870947];
		if (null != npc) {
			PacketEncoder.invokeRender(PlayerData.type25, this.id * 213285205, -1, npc, -934870947 * this.index, (byte) -8);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean tryInteractHover() {
		PlayerEntity npc = client.npcs[this.index * -934870947];
		if (null != npc) {
			PacketEncoder.invokeRender(PlayerData.type25, 213285205 * this.id, -1, npc, -934870947 * this.index, (byte) 71);
			return true;
		} else {
			return false;
		}
	}

	public IndexedInteraction(int type, int argument, int index) {
		super(type, argument);
		try {
			this.index = index * 499176437;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "anf.<init>(" + ')');
		}
	}
}
