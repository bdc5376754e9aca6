package unnamed;

/** AnimationState (an interface component's model animation) under the name the set-animation script op makes it by. */
public class OwnerDefinition extends AnimationState {
}
