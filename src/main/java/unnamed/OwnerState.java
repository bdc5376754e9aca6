package unnamed;

/**
 * The AnimationState of a model component (category 6) that plays its modelExtraId: the component
 * pass sets it up, steps it by the cycles gone and starts it over once it has finished.
 */
public class OwnerState extends AnimationState {
}
