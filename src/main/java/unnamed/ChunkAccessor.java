/*
 * Read-only view over a chunk, with single and indexed getters for angles, templates, vector
 * bounds, load phases and int values, plus two size counts.
 */
package unnamed;

public interface ChunkAccessor {

	Matrix4 getAngle();

	ScriptRunner getTemplateAt(int aIndex);

	Bounds getVectorAt(int aIndex);

	int getCount();

	ScriptRunner getTemplate();

	Matrix4 getAngleAt(int aIndex);

	LoadPhase getItemAt(int aIndex);

	Bounds getPosition();

	int getValueAt(int aIndex);

	int getSize();

	LoadPhase getPrimary();

}
