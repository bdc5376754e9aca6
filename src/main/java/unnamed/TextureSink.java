/*
 * Callbacks for resize, draw, focus, tick and close, each taking an int.
 */
package unnamed;

public interface TextureSink extends Resettable2, Resettable {

	void onResize(int i);

	void onDraw(int i);

	void onFocus(int i);

	void onTick(int i);

	void onClose(int i);
}
