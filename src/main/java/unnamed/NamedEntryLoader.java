package unnamed;

/**
 * A loading step that follows one named group of an archive (the world map's "details"): 100
 * once the group is loaded, else how far it has got. Its kind is HOLDER (the JUMP step).
 */
public class NamedEntryLoader implements ZoneSource {

	final ResourceCache2 archive;
	final String name;

	NamedEntryLoader(ResourceCache2 archive, String name) {
		this.archive = archive;
		this.name = name;
	}

	@Override
	public int getCapacityFor(int check) {
		return this.archive.isGroupReadyByName2(this.name) ? 100 : this.archive.getPercentByName(this.name, (short) check);
	}

	@Override
	public int getSizeLimit() {
		return this.getCapacityFor(0);
	}

	@Override
	public int getDefaultSize() {
		return this.getCapacityFor(0);
	}

	@Override
	public ZoneStatus getDescriptor(int check) {
		return ZoneStatus.HOLDER;
	}

	@Override
	public ZoneStatus getDefaultDescriptor() {
		return this.getDescriptor(0);
	}
}
