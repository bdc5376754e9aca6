package unnamed;

/**
 * A slot of the client state's entry storage (ClientState.entries); the reset makes the array
 * and nothing fills it yet.
 */
public class QueueEntry {
}
