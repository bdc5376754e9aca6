/*
 * Implements a FrameHandler that reads a slot index and a whole SceneObject3 from a buffer, with
 * both decode flags false, unlike Widget, which passes its scrollable and hidden flags. Applying
 * it attaches that decoded item as the child of the widget item at the slot.
 */
package unnamed;

public class SlotOpB implements FrameHandler {

    final EventHelper owner;
    final SceneObject3 item;
    final int slot;

    SlotOpB(EventHelper eventHelper, Buffer buffer) {
        try {
            this.owner = eventHelper;
            this.slot = buffer.readUnsignedShort(-393396151) * 808201497;
            this.item = new SceneObject3(buffer, false, false, eventHelper.definitions);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fu.<init>(" + ')');
        }
    }

    @Override
    public void apply(Widget widget, byte dummy) {
        try {
            // The same decoded item instance is attached on every apply.
            widget.setItemChild(-884678871 * this.slot, this.item, 2138977932);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fu.y(" + ')');
        }
    }

    @Override
    public void applyDefault(Widget widget) {
        widget.setItemChild(-884678871 * this.slot, this.item, 1914015345);
    }
}
