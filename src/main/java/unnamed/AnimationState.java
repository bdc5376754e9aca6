package unnamed;

/**
 * The animation an interface component's model plays: an animator of its own, that the component
 * steps each cycle and starts over once it has finished.
 */
public class AnimationState extends Animator {

	public AnimationState() {
		super(false);
	}
}
