package unnamed;

/**
 * The clan variable types: the variable definitions of the clan variable domain
 * (client.clanVarTypes, the source the clan settings records read their parameters with),
 * looked up when used, since the source is set during loading.
 */
public class NpcType {

	static final InputSource clanVariableTypes = new InputSource() {
		@Override
		public ScriptCommand getSprite(int id, int dummy) {
			return client.clanVarTypes.openArchive().getSprite(id, dummy);
		}

		@Override
		public int readCount(int dummy) {
			return client.clanVarTypes.openArchive().readCount(dummy);
		}

		@Override
		public DecodedEntry decode(Buffer buffer, int dummy) {
			return client.clanVarTypes.openArchive().decode(buffer, dummy);
		}
	};
}
