package unnamed;

/**
 * The camera's roll, 14-bit (read as roll * 1388244025); 0 unless set. Also holds the sound
 * archive opened at start-up.
 */
public class CameraTilt {

	static int roll;
	static ResourceCache2 soundArchive;
}
