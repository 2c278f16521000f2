/*
 * Extends d_2 with a suspending prompt that takes a fallback flag and a check on whether
 * permission can be requested. It also redeclares the three subscription methods.
 */
package app.veltevik;

import com.onesignal.common.events.d_2;

import kotlin.coroutines.Continuation;

public interface PermissionPrompter extends d_2 {
   Object prompt(boolean fallback, Continuation continuation);

   boolean getCanRequestPermission();

   @Override
   boolean getHasSubscribers();

   @Override
   void subscribe(Object handler);

   @Override
   void unsubscribe(Object handler);
}
