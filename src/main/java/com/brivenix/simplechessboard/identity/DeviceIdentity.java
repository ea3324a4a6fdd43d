/*
 * Registers and checks a per-install identity in the app's preferences. registerDevice hashes a
 * constant plus the current time into a token and saves two entries: the token under one hashed
 * key, and a string built from that token and a constant under another. The constructor reloads
 * the token, and verifyDevice rebuilds the string, succeeding only if it equals the saved one.
 * storeCheckValue removes the second entry, so verification fails from then on until
 * registerDevice runs again.
 */
package com.brivenix.simplechessboard.identity;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivenix.simplechessboard.g.PrefsStore;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/*
Stores and verifies a hashed device registration token in the preferences.
 */
public final class DeviceIdentity {

  private static String idKey = "ze0shahkea4ooF4eiWae6EisiHahPhovah6hoo3mohy0xe4aeP";
  private static String checkKey = "eichohng1uoduov5aenafe5eighi2nahgheengeeB1xee2Naex";
  private static String pepper = "ooquaoshet1aigohz2eethohfohbiek0nah7yo5kohqu9Vaiph";
  private String storedToken;
  MessageDigest digest;
  Context context;
  SharedPreferences prefs;

  private DeviceIdentity(Context context) throws NoSuchAlgorithmException {
    try {
      // Falls back to MD5 when SHA-256 is unavailable, and the hashed preference keys depend on
      // which algorithm was picked.
      digest = MessageDigest.getInstance("SHA-256");
    } catch (NoSuchAlgorithmException e) {
      digest = MessageDigest.getInstance("MD5");
    }
    this.context = context;
    prefs = PrefsStore.getPrefs(context);
    // Null when nothing has been registered, which makes verifyDevice return false.
    storedToken = prefs.getString(hash(idKey), null);
  }

  private String buildIdentityString() {
    return "----" + storedToken + "----" + pepper + "----android_id---------";
  }

  private String hash(String secret) {
    String encoded = null;
    try {
      digest.update(secret.getBytes(), 0, secret.length());
      // Signum 1 keeps the value non-negative, and toString(16) drops leading zeros, so the hex
      // length can vary.
      encoded = new BigInteger(1, digest.digest()).toString(16);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return encoded;
  }

  public static void storeCheckValue(Context con) {
    try {
      DeviceIdentity id = new DeviceIdentity(con);
      PrefsStore.remove(id.context, id.hash(checkKey));
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
  }

  public static boolean registerDevice(Context con) {
    try {
      DeviceIdentity id = new DeviceIdentity(con);
      id.storedToken = id.hash(idKey + System.currentTimeMillis());
      PrefsStore.saveString(id.hash(checkKey), id.buildIdentityString(), id.context);
      PrefsStore.saveString(id.hash(idKey), id.storedToken, id.context);
      return true;
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
      return false;
    }
  }

  public static boolean verifyDevice(Context con) {
    try {
      DeviceIdentity id = new DeviceIdentity(con);
      if (id.storedToken != null) {
        String stored = id.prefs.getString(id.hash(checkKey), null);
        if (stored != null) {
          return stored.equals(id.buildIdentityString());
        }
      }
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return false;
  }
}
