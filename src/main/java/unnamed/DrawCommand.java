/*
 * Decodes a drawing command from a Buffer and replays it against the renderer registered for its
 * slot. The base constructor reads its own fields from the same buffer first, and the three extra
 * shorts must follow immediately in a fixed order.
 */
package unnamed;

/**
 * Command that reads slot, flags and layer after the base fields. All four task methods issue the
 * identical draw call.
 */
public class DrawCommand extends TileBlockCheck {

    final int slot;
    final int flags;
    final int layer;
    public static ObjectCache sharedCache;

    @Override
    public void execute() {
        // The scaled tertiaryIndex is shifted left 16 bits, so it occupies the upper half of that
        // int argument; the boolean argument is always false.
        RenderConstants.slotRenderers[-204062997 * slot].resolve((byte) -2)
                .draw(primaryIndex * -400247471, tertiaryIndex * -1853646947 << 16,
                        secondaryIndex * -1687922033, layer * -399376219, false, flags * -1900161689, (byte) -110);
    }

    DrawCommand(Buffer buffer) {
        super(buffer);
        try {
            // Stream order is unsigned short, signed short, unsigned short; any RuntimeException
            // from these reads is rewrapped with this constructor's label.
            slot = buffer.readUnsignedShort(835508090) * 368277955;
            flags = buffer.readSignedShort(275397242) * 1334408791;
            layer = buffer.readUnsignedShort(186346429) * 860743469;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "als.<init>(" + ')');
        }
    }

    @Override
    public void perform() {
        RenderConstants.slotRenderers[-204062997 * slot].resolve((byte) -40)
                .draw(primaryIndex * -400247471, tertiaryIndex * -1853646947 << 16,
                        secondaryIndex * -1687922033, layer * -399376219, false, flags * -1900161689, (byte) -24);
    }

    @Override
    public void run(int i) {
        try {
            RenderConstants.slotRenderers[-204062997 * slot].resolve((byte) -83)
                    .draw(primaryIndex * -400247471, tertiaryIndex * -1853646947 << 16,
                            secondaryIndex * -1687922033, layer * -399376219, false, flags * -1900161689, (byte) -55);
        } catch (RuntimeException e) {
            // Only run wraps failures; execute, perform and apply let a RuntimeException from the
            // lookup or draw propagate as is.
            throw ExceptionWrapper.wrapException(e, "als.s(" + ')');
        }
    }

    @Override
    public void apply() {
        RenderConstants.slotRenderers[-204062997 * slot].resolve((byte) -28)
                .draw(primaryIndex * -400247471, tertiaryIndex * -1853646947 << 16,
                        secondaryIndex * -1687922033, layer * -399376219, false, flags * -1900161689, (byte) -53);
    }
}
