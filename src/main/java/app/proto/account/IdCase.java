/*
 * Three constants naming which id is set: ACCOUNT, APP_ACCOUNT, or ID_NOT_SET when none is.
 */
package app.proto.account;

public enum IdCase {
    ACCOUNT,
    APP_ACCOUNT,
    ID_NOT_SET
}
