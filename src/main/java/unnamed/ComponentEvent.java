package unnamed;

/**
 * A script hook to run for a component: the component and the hook's script id and arguments.
 * Queued on the client's event queues and run in order.
 */
public class ComponentEvent extends Resource {

	Component component;
	/** The component the event came from, when another component triggered it. */
	Component source;
	Object[] data;
}
