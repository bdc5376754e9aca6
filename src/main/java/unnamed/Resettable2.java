/*
 * Re-declares start and stop from the inherited lifecycle and adds no other members.
 */
package unnamed;

public interface Resettable2 extends Measurements {

   @Override
   void start();

   @Override
   void stop();
}
