package unnamed;

/** The Handle ScaledCounter.createHandle makes: it keeps the source it is given. */
final class SourceHandle extends Handle {

	private final DataSource source;

	SourceHandle(DataSource source) {
		this.source = source;
	}

	@Override
	DataSource getSource() {
		return this.source;
	}
}
