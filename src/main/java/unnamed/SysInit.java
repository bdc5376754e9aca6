package unnamed;

/**
 * The toolkit benchmark under the name ComponentOwnerAdapter.readEventValue uses: the event that
 * BufferMode.buildRenderFlags builds (flag bits, fps results, the toolkit selected).
 */
public class SysInit {

	static ClientEvent createEvent(short dummy) {
		return BufferMode.buildRenderFlags(dummy);
	}
}
