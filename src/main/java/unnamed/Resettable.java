/*
 * Re-declares the inherited refresh and dispose, adding no members of its own.
 */
package unnamed;

public interface Resettable extends Lifecycle {
    @Override
    void refresh();

    @Override
    void dispose();
}
