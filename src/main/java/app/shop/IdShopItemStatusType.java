/*
 * Enumerates six shop item status values, the last being STATUS_NOT_SET.
 */
package app.shop;

public enum IdShopItemStatusType {
    AVAILABLE,
    DONATION_ACCEPTED,
    DONATION_SENT,
    DONATION_RECEIVED,
    CLAIM_IN_PROGRESS,
    STATUS_NOT_SET
}
