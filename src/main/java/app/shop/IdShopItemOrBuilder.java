/*
 * Read interface for IdShopItem messages and their builders; it adds nothing beyond
 * MessageLiteOrBuilder.
 */
package app.shop;

import com.google.protobuf.MessageLiteOrBuilder;

public interface IdShopItemOrBuilder
    extends MessageLiteOrBuilder {
}
