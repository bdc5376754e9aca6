package unnamed;

/**
 * The state of the dialogue SceneOps.dialogState refers to. No code reads or writes that field
 * yet, so the class holds nothing.
 */
final class DialogState {
}
