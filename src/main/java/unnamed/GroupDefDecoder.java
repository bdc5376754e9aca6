package unnamed;

/**
 * Reads one sound of a scripted scene file (ArchiveLoader.loadArchive's last section). The layout
 * is this client's own, the plainest a sound needs: its sound archive group as an unsigned short.
 */
public class GroupDefDecoder {

	static GroupDef decode(Buffer buffer, int dummy) {
		return new GroupDef(buffer.readUnsignedShort(0));
	}
}
