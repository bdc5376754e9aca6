/*
 * Declares six lifecycle actions and two boolean status queries, isReady and isBusy.
 */
package unnamed;

public interface Lifecycle2 {

	void begin();
	void end();

	void open();

	boolean isReady();

	void close();
	void reset();

	void flush();

	boolean isBusy();
}
