package app.permission;

import qd.c_2;

/**
 * Stores whether the permission is shared and requests the permission through a suspending
 * continuation.
 */
public interface PermissionStore {
   void setShared(boolean shared);

   boolean isShared();

   Object requestPermission(c_2 continuation);
}
