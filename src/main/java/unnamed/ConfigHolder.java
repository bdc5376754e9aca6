/*
 * Gives each instance its own new ConfigTable; counter is shared class-wide.
 */
package unnamed;

public class ConfigHolder {

	public ConfigTable config;

	static int counter;

	public static final int MAX_INDEX = (1 << 13)-1;
	
	public ConfigHolder() {
		this.config = new ConfigTable();
	}
}
