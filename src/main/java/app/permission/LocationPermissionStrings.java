/*
 * Holds integer resource identifiers for two location-permission strings; the class cannot be
 * instantiated.
 */
package app.permission;

public final class LocationPermissionStrings {
   public static int location_permission_name_for_title = 0x7f1300ad;
   public static int location_permission_settings_message = 0x7f1300ae;

   private LocationPermissionStrings() {
   }
}
