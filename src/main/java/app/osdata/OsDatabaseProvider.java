/*
 * Supplies one lazily built c_2 through getOs, creating it from the application context on the
 * first call and reusing it afterwards. Double-checked locking on a private lock, with the
 * volatile field, stops concurrent first calls from building two instances.
 */
package app.osdata;

import kotlin.jvm.internal.Intrinsics;

import com.onesignal.session.internal.outcomes.impl.o_2;

import da.f_2;

import ga.d_2;

import app.osdata.c_2;

public final class OsDatabaseProvider implements d_2 {
   private final f_2 _application;
   private final Object lock;
   private volatile c_2 osDatabase;

   public OsDatabaseProvider(f_2 _application) {
      Intrinsics.checkNotNullParameter(_application, "_application");
      this._application = _application;
      this.lock = new Object();
   }

   @Override
   public ga.c_2 getOs() {
      // Created lazily on first access, guarded by lock.
      if(this.osDatabase == null) {
         synchronized(this.lock) {
            if(this.osDatabase == null) {
               this.osDatabase = new c_2(new o_2(), this._application.getAppContext(), 0, 4, null);
            }
         }
      }

      // The volatile field is read once into a local, so the null check and the return see the
      // same reference.
      c_2 osDatabase = this.osDatabase;
      Intrinsics.checkNotNull(osDatabase);
      return osDatabase;
   }
}
