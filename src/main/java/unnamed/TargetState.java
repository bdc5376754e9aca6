package unnamed;

/** The "use on" target mode's component, set when the mode starts (ArraySorter2.applyComponentState). */
public class TargetState {

	/** The id of the component that started target mode; written * 737182711, read as componentId * 1646341575. */
	static int componentId;
}
