/*
 * Lists the three chat event kinds, one of them KIND_NOT_SET.
 */
package chat.proto;

public enum ChatEventKind {
    MEMBER_ADDED,
    NEW_MESSAGE,
    KIND_NOT_SET,
}
