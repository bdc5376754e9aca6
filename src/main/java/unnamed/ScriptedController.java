package unnamed;

/**
 * Camera controller of scripted scenes: it looks at a point the update stream gives, held still,
 * the same way StaticController does.
 */
public class ScriptedController extends StaticController {

	public ScriptedController(OpHandler owner) {
		super(owner);
	}
}
