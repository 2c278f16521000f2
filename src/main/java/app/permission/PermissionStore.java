/*
 * Declares a shared flag with a getter and setter, plus a suspending permission request.
 */
package app.permission;

import kotlin.coroutines.Continuation;

public interface PermissionStore {
   void setShared(boolean shared);

   boolean isShared();

   Object requestPermission(Continuation continuation);
}
