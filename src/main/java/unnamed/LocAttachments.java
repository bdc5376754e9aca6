package unnamed;

/**
 * Gives a loc on the scene a spawn's custom look straight away (the immediate path of
 * LocationSpawn). A null attachment puts back the loc type's own look.
 */
public class LocAttachments {

	static void applyAttachment(int plane, int type, int tileX, int tileY, Interface attachment, int unused) {
		LocationSpawn.applyToObject(plane, type, tileX, tileY, attachment);
	}
}
