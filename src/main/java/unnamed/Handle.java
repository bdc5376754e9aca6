package unnamed;

/** A reference to a DataSource, as ScaledCounter.createHandle makes one. */
public abstract class Handle {

	/** The source this handle refers to. */
	abstract DataSource getSource();
}
