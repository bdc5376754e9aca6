package unnamed;

/** Scene step kind 12: sets a player variable (a short id, then an int value), as the server's set-variable packets do. */
public class ConfigTask extends InitTasks {

	final int id;
	final int value;

	ConfigTask(Buffer buffer) {
		super(buffer);
		this.id = buffer.readUnsignedShort(0);
		this.value = buffer.readInt((short) 255);
	}

	@Override
	void execute(int dummy) {
		ObjectNodePool.cacheRef.variables.setVarp(Services.variableTypes.get(this.id, dummy), this.value, dummy);
	}
}
