package unnamed;

/** ScriptLoader (a clan channel update) under the name the CLAN_CHANNEL_DELTA packet handler uses. */
public class ComponentModels extends ScriptLoader {

	ComponentModels(Buffer buffer) {
		super(buffer);
	}
}
