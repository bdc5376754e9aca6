package unnamed;

/** A ground-item pile in the scene (GroundItemPile), under the name some menu code tests for. */
public interface ItemPileEntity {
}
