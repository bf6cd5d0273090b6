/*
 * Three payload kinds, plus DATA_NOT_SET when none applies.
 */
package messages;

public enum PayloadCase {
   NOTIFICATION,
   PRESENCE,
   CHAT,
   DATA_NOT_SET;

   PayloadCase() {
   }
}
