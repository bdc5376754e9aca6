package unnamed;

/**
 * The context a script runs in when an opened interface starts it (ScriptInteraction): the script
 * stack keeps it while the script runs (ScriptStack.context), and the sub-interfaces that script
 * opens carry it on to the scripts they start.
 */
public class ScriptContext {
}
