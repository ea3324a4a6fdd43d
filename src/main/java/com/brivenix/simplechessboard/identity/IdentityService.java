/*
 * Declares callback registration, key-value storing, a registration check, clearing and
 * refreshing.
 */
package com.brivenix.simplechessboard.identity;

public interface IdentityService {

  void setCallback(Callback callback);

  void store(String key, String value);

  boolean isRegistered();

  void clear();

  void refresh();
}
