package unnamed;

/** The item containers under the name the container packets use; the code is in Inventories. */
public class InventoryCache extends Inventories {
}
