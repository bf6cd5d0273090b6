/*
 * Receives the result of requestToken: a token, or an error code and description.
 */
package com.sellerex.titan.googleplay.integrityapi;

public interface GooglePlayIntegrityApi$Callback {
  void success(String token);

  void error(int code, String description);
}
