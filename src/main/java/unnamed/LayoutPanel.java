package unnamed;

/** A camera controller that holds a view from the npc table and makes it again after the table changed. */
public interface LayoutPanel {

	/** Makes the held view again through the resource source. */
	void refresh(byte dummy);
}
