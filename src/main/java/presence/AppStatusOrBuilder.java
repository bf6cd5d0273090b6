package presence;

/**
 * The read side of AppStatus under the name AppStatus implements; as a builders.AppStatusOrBuilder it is also what its container
 * messages hand out.
 */
public interface AppStatusOrBuilder extends builders.AppStatusOrBuilder {
}
