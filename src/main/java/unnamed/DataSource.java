package unnamed;

/** Something data is read from, that a Handle (ScaledCounter.createHandle) refers to. */
public interface DataSource {
}
