package builders;

/**
 * The read side of StatusEntry under the name StatusEntry implements; as a presence.StatusEntryOrBuilder it is also what its container
 * messages hand out.
 */
public interface StatusEntryOrBuilder extends presence.StatusEntryOrBuilder {
}
