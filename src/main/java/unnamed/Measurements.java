/*
 * Adds eleven parameterless int getters for sizes and amounts to the Lifecycle contract it
 * extends.
 */
package unnamed;

public interface Measurements extends Lifecycle {

   int getDepth();

   int getScale();

   int getHeightPx();

   int getWidthPx();

   int getPadding();

   int getStride();

   int getLength();

   int getTotal();

   int getWeight();

   int getExtent();

   int getMass();
}
