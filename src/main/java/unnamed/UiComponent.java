/*
 * Base for UI parts bound to a RenderContext; subclasses supply the update and render steps.
 */
package unnamed;

public abstract class UiComponent {
   protected RenderContext context;
   public SceneNode2 listener;

   UiComponent(RenderContext context) {
      this.context = context;
   }

   public abstract void onUpdate();

   public abstract void onRender();
}
