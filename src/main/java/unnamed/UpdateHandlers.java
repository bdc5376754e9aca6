package unnamed;

/** The decoders of the batched update packets, under the names the packet handler uses. */
public class UpdateHandlers {

	/** The batched clan settings update. */
	public static final ClanSettingsUpdates clanSettings = new ClanSettingsUpdates();
}
