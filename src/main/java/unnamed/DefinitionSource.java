/*
 * Declares the accessors that code uses to reach indexes, groups and input sources. SceneObject3
 * uses getIndexB to size its counters and openFile to build and decode parameter maps.
 */
package unnamed;

public interface DefinitionSource {

    InputSource openArchive(byte ignored);

    DefaultMaterial getIndexA();

    LocationCache getGroup(int idx);

    DefaultMaterial getIndexB(int idx);

    InputSource getFileStore();

    InputSource getFileStoreB();

    InputSource getFileStoreC();

    DefaultMaterial getIndexC();

    DefaultMaterial getIndexD();

    DefaultMaterial getIndexE();

    LocationCache getGroupB();

    DefaultMaterial getIndexF();

    InputSource openFile(int fileId);

    LocationCache getGroupC();

    InputSource getFileStoreD();
}
