package unnamed;

/** The same step as NamedEntryLoader for a named group read whole (the "huffman" table): kind SCROLL (the CENTER step). */
public class NamedGroupLoader extends NamedEntryLoader {

	NamedGroupLoader(ResourceCache2 archive, String name) {
		super(archive, name);
	}

	@Override
	public ZoneStatus getDescriptor(int check) {
		return ZoneStatus.SCROLL;
	}
}
