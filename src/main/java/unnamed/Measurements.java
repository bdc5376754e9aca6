package unnamed;

/**
 * Size and extent getters layered on Lifecycle.
 */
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

   /** Starts whatever the object drives; Resettable2 and its subtypes re-declare it. */
   void start();

   /** Stops what start began. */
   void stop();
}
