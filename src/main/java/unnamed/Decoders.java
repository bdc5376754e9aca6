package unnamed;

/** The keyed-value reader under the name the NPC update uses: the same object as Services.eventReader. */
public class Decoders {
	static final EntryReader varDecoder = Services.eventReader;
}
