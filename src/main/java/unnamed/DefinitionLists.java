package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The definition stores by list index (ColorProvider.lookupDefinition): list 0 is the effect
 * command definitions (DefinitionCache.get).
 */
final class DefinitionLists {

	private DefinitionLists() {
	}

	static final List<DefinitionList> lists = new ArrayList<DefinitionList>();

	static {
		lists.add(new DefinitionList() {
			@Override
			public Definition get(int id, int dummy) {
				return DefinitionCache.get(id, dummy);
			}
		});
	}
}
