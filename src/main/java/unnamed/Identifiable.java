package unnamed;

/**
 * Something known by an id; getIdA to getIdC give the same id without the dummy argument.
 */
public interface Identifiable {
	int getId(int dummy);

	int getIdA();

	int getIdB();

	int getIdC();
}
