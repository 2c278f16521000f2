/*
 * Bundles several unrelated roles into one class: the int type set by each constructor picks a
 * role, and primary and secondary hold that role's objects. Those pairs include a database with
 * its preference DAO, a DAO with the lock guarding it, a callback with the delegate it reports to,
 * parallel cue and time arrays, and a timestamp adjuster with a scratch buffer. Each instance
 * method casts primary or secondary to the types its role needs. It therefore works only on a
 * Holder built by the matching constructor, and on any other it fails at the cast or on null.
 */
package app.work;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.ads.internal.util.client.zze;
import com.google.android.gms.ads.internal.util.client.zzt;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.zzfro;

import internal.Intrinsics;

import util.ParsableByteArray;
import util.TimestampAdjuster;
import util.Util;

import appcompat.AppCompatDelegateImpl;

import view.ActionMode;

import extractor.ExtractorInput;
import extractor.TrackOutput;

import text.Cue;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class Holder implements b4.b_2, v5.f_2, zze, n.a_2, p4.e_2 {
    // Index of the group holding the element at position sourceSize when every element
    // takes one slot and each group has chunkSize slots.
    public static int countChunks(int sourceSize, int chunkSize) {
      // For positive chunkSize the loop leaves chunks equal to sourceSize / chunkSize and a
      // remainder below chunkSize, so the final test never adds one: sourceSize 7 with chunkSize 3
      // ends with chunks 2 and remainder 1 and returns 2, and sourceSize 6 also returns 2.
      int chunks = 0;
      int elementsInCurrentChunk = 0;
      for (int i = 0; i < sourceSize; i++) {
        elementsInCurrentChunk++;
        if (elementsInCurrentChunk == chunkSize) {
          chunks++;
          elementsInCurrentChunk = 0;
        } else if (elementsInCurrentChunk > chunkSize) {
          // Reached only when chunkSize is zero or negative, because a positive chunkSize resets
          // the counter as soon as it is reached.
          chunks++;
          elementsInCurrentChunk = 1;
        }
      }
      return (elementsInCurrentChunk + 1 > chunkSize ? chunks + 1 : chunks);
    }
    /**
     * Set once by each constructor; only toString reads it, choosing the Bounds format for 15.
     */
    public final int type;
    /**
     * Untyped slots whose contents depend on the constructor; secondary is also the lock for the
     * DAO methods and is filled lazily by getCachedMap.
     */
    public Object primary;
    public Object secondary;

    public Holder(int i) {
        this.type = i;
        // Choreographer.getInstance() needs a Looper on the calling thread, and Looper.myLooper()
        // records that same thread's looper. Case 7 leaves secondary null so getCachedMap can
        // build its copy later, case 9 leaves both slots null, and any other value gets two
        // SparseIntArrays.
        switch (i) {
            case 6:
                this.primary = Choreographer.getInstance();
                this.secondary = Looper.myLooper();
                return;
            case 7:
                this.primary = new HashMap();
                return;
            case 9:
                return;
            default:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
        }
    }

    public Holder(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Reads through the DAO in primary while holding secondary, the Object made by the q2.m
     * constructor, so this call, getWorkSpec, deleteWorkSpec and containsId never overlap on one
     * Holder.
     */
    public List getWorkSpecs(String workSpecId) {
        List workSpecs;
        Intrinsics.e(workSpecId, "workSpecId");
        synchronized (this.secondary) {
            workSpecs = ((q2.m) this.primary).a(workSpecId);
        }
        return workSpecs;
    }

    public void insertPreference(Preference liveData) {
        WorkDatabase workDatabase = (WorkDatabase) this.primary;
        workDatabase.b();
        workDatabase.c();
        // p() sits in the try after the insert, so it runs only if the insert returns normally,
        // while k() in finally runs on both paths; b() and c() come before the try, so a throw
        // from them skips k().
        try {
            ((PreferenceDao) this.secondary).insert(liveData);
            workDatabase.p();
        } finally {
            workDatabase.k();
        }
    }

    public Long getLongValue(String str) {
        z1.n_2 query = z1.n_2.f(1, "SELECT long_value FROM Preference where `key`=?");
        query.c(1, str);
        WorkDatabase workDatabase = (WorkDatabase) this.primary;
        workDatabase.b();
        Cursor cursor = workDatabase.m(query);
        try {
            Long valueOf = null;
            // Returns null both when no row matches the key and when the row's long_value is NULL,
            // so callers cannot tell these apart; only the first row is read.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    valueOf = Long.valueOf(cursor.getLong(0));
                }
            }
            return valueOf;
        } finally {
            // Releasing in finally frees the cursor and query on the null paths and when reading
            // throws.
            cursor.close();
            query.release();
        }
    }

    public q2.l getWorkSpec(WorkId workId) {
        q2.l workSpec;
        Intrinsics.e(workId, "id");
        synchronized (this.secondary) {
            workSpec = ((q2.m) this.primary).b(workId);
        }
        return workSpec;
    }

    public q2.l deleteWorkSpec(WorkId workId) {
        q2.l workSpec;
        synchronized (this.secondary) {
            workSpec = ((q2.m) this.primary).c(workId);
        }
        return workSpec;
    }

    @Override
    public List k(long timeUs) {
        @SuppressWarnings("unchecked")
        int index = Util.e((long[]) this.secondary, timeUs, false);
        // secondary holds the times and primary the cues at the same indexes. An index of -1 means
        // no entry was found, and a cue that is the very instance Cue.r (compared with ==, not
        // equals) also gives an empty list; otherwise the cue comes back as an immutable
        // one-element list.
        if (index != -1) {
            @SuppressWarnings("unchecked")
            Cue[] cueArr = (Cue[]) this.primary;
            Cue cue = cueArr[index];
            if (!(cue == Cue.r)) {
                return Collections.singletonList(cue);
            }
        }
        return Collections.emptyList();
    }

    public String toString() {
        // Only type 15 has its own text: primary 1 and secondary 5 print as Bounds{lower=1
        // upper=5}, and every other type falls back to Object.toString.
        switch (this.type) {
            case 15:
                StringBuilder sb = new StringBuilder("Bounds{lower=");
                sb.append(this.primary);
                sb.append(" upper=");
                sb.append(this.secondary);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Type 0: the PreferenceDao in secondary is built over the same WorkDatabase held in primary,
     * as insertPreference and getLongValue expect.
     */
    public Holder(WorkDatabase workDatabase) {
        super();
        this.type = 0;
        this.primary = workDatabase;
        this.secondary = new PreferenceDao(workDatabase);
    }

    /**
     * Type 8: the callback in primary receives the forwarded calls of d, a, c and e, while c and e
     * read and update the delegate in secondary.
     */
    public Holder(AppCompatDelegateImpl delegate, n.a_2 callback) {
        this.type = 8;
        this.secondary = delegate;
        this.primary = callback;
    }

    /**
     * Type 13: the fresh Object in secondary is the lock used by getWorkSpecs, getWorkSpec,
     * deleteWorkSpec and containsId.
     */
    public Holder(q2.m dao) {
        this.type = 13;
        this.primary = dao;
        this.secondary = new Object();
    }

    public boolean containsId(WorkId workId) {
        boolean containsKey;
        // Reads the DAO's field a directly instead of through a method, under the same lock as the
        // other DAO calls.
        synchronized (this.secondary) {
            containsKey = ((q2.m) this.primary).a.containsKey(workId);
        }
        return containsKey;
    }

    public synchronized Map getCachedMap() {
        // The copy is taken once, on the first call while secondary is null, so callers never see
        // later changes to the HashMap in primary; synchronized keeps two first calls from
        // building separate copies.
        if (this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }

    /**
     * Type 17: g maps each raw timestamp through the adjuster's b(), and the ParsableByteArray is
     * the scratch buffer that g fills and h resets.
     */
    public Holder(TimestampAdjuster timestampAdjuster) {
        super();
        this.type = 17;
        this.primary = timestampAdjuster;
        this.secondary = new ParsableByteArray();
    }

    @Override
    public int n() {
        // Counts the entries of the times array in secondary, the same array that f and b index.
        @SuppressWarnings("unchecked") long[] longArray = (long[]) this.secondary;
        return longArray.length;
    }

    @Override
    public long f(int index) {
        long[] times = (long[]) this.secondary;
        // Both checks run before the read, covering negative indexes and indexes at or past the
        // length.
        i6.a_2.g(index >= 0);
        i6.a_2.g(index < times.length);
        return times[index];
    }

    @Override
    public zzt zza(String str) {
        // Reads the static field, which loads the utility class first.
        zzfro preloaded = zzs.zza;
        // The result is SUCCESS whenever zzc() and zzP return, with the Context from primary and
        // the String from secondary passed ahead of str.
        com.google.android.gms.ads.internal.zzt.zzc();
        zzs.zzP((Context) this.primary, (String) this.secondary, str);
        return zzt.SUCCESS;
    }

    @Override
    public Object get(){

        // Each call builds a new a4.f_2 from the a field of the b4.c_2 in primary and whatever
        // secondary's get() returns at that moment.
        return new a4.f_2((Context) ((b4.c_2) this.primary).a,
            (a4.e_2) ((s9.c_2) this.secondary).get());
    }

    /**
     * Clears only the first SparseIntArray; the one in secondary keeps its entries.
     */
    public void clear2() {
        ((SparseIntArray) this.primary).clear();
    }

    public void postUpdate(n4.e_2 update) {
        // Waits until no other thread holds the lock on the update.
        synchronized (update) {}
        // With no Handler in primary nothing is posted and update is dropped; otherwise the
        // runnable carrying this and update runs later on the Handler's thread, not inline.
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new androidx.fragment.app.d_2(21, this, update));
        }
    }

    public TrackOutput getTrackOutput(int trackType) {
        int[] trackTypes = (int[]) this.primary;
        // primary and secondary are parallel arrays. The first position whose type equals
        // trackType selects the output at the same index, so types {1, 2} with trackType 2 return
        // the second output. With no match, a fresh p4.i_2 is returned each time instead of null.
        for (int i = 0; i < trackTypes.length; i++) {
            if (trackType == trackTypes[i]) {
                return ((m5.j0_2[]) this.secondary)[i];
            }
        }
        i6.a_2.r("BaseMediaChunkOutput", "Unmatched track of type: " + trackType);
        return new p4.i_2();
    }
    
    @Override
    public void h(){
        ParsableByteArray timestampAdjuster=(ParsableByteArray) this.secondary;
        byte[] bytes = Util.f;
        // getClass() throws NullPointerException here if the buffer is null, before C is called
        // with Util.f and its full length.
        timestampAdjuster.getClass();
        timestampAdjuster.C(bytes, bytes.length);

    }

    @Override
    public boolean d(ActionMode mode, MenuItem item) {
         // Forwards unchanged, so the result is the callback's own.
         return ((n.a_2) this.primary).d(mode, item);
    }

    @Override
    public boolean a(ActionMode mode, Menu menu) {
        return ((n.a_2) this.primary).a(mode, menu);
    }

    @Override
    public boolean c(ActionMode mode, Menu menu) {
        // t0.c0_2.c runs on the delegate's view group A before forwarding, so it happens whatever
        // the callback returns.
        ViewGroup viewGroup = ((AppCompatDelegateImpl) this.secondary).A;
        WeakHashMap weakHashMap = t0.m0_2.a;
        t0.c0_2.c(viewGroup);
        return ((n.a_2) this.primary).c(mode, menu);
    }

    @Override
    public void e(ActionMode mode) {
        ((n.a_2) this.primary).e(mode);
        // The callback learns of the end first. Then removeCallbacks drops x from the decor view
        // if w is set. If v is set, the animator already in y gets b() and is replaced by a new
        // one from t0.m0_2.a(v) given 0.0f.
        AppCompatDelegateImpl appCompatDelegateImpl = (AppCompatDelegateImpl) this.secondary;
        if (appCompatDelegateImpl.w != null) {
            appCompatDelegateImpl.l.getDecorView().removeCallbacks(appCompatDelegateImpl.x);
        }
        if (appCompatDelegateImpl.v != null) {
            t0.q0_2 previousAnimator = appCompatDelegateImpl.y;
            if (previousAnimator != null) {
                previousAnimator.b();
            }
            t0.q0_2 animator = t0.m0_2.a(appCompatDelegateImpl.v);
            animator.a(0.0f);
            appCompatDelegateImpl.y = animator;
            animator.d(new k.r_2(2, this));
        }
        ((k.j_2) appCompatDelegateImpl.n).onSupportActionModeFinished(appCompatDelegateImpl.u);
        // u is cleared only after onSupportActionModeFinished has received it, so the listener
        // gets the ending mode rather than null.
        appCompatDelegateImpl.u = null;
        ViewGroup viewGroup = appCompatDelegateImpl.A;
        WeakHashMap weakHashMap = t0.m0_2.a;
        t0.c0_2.c(viewGroup);
        appCompatDelegateImpl.J();

    }

    @Override
    public int b(long timeUs){
       // An index at or past the end of the times array is reported as -1; with three times, a
       // result of 3 gives -1.
       int index=Util.b((long[])secondary,timeUs,false);
       if(index<((long[])secondary).length) return index;
       else
       return -1;
    }

    @Override
    public p4.d_2 g(ExtractorInput extractorInput, long timeUs) {
        // Scans a window of up to 20000 bytes from the current position for packs whose adjusted
        // times bracket timeUs. The result is a p4.d_2 with code -1, 0 or -2, or p4.d_2.d when no
        // pack has a timestamp.
        long position = extractorInput.getPosition();

        // The window is capped by the bytes left: length 15000 at position 10000 gives 5000.
        int min = (int) Math.min(20000L, extractorInput.getLength() - position);
        ParsableByteArray parsableByteArray = (ParsableByteArray) this.secondary;

        parsableByteArray.B(min);
        extractorInput.C(parsableByteArray.a, 0, min);
        int lastPackPosition = -1;
        int lastMatchPosition = -1;
        // -9223372036854775807L (Long.MIN_VALUE + 1) marks no timestamp, both for lastTimeUs and
        // for the raw value read from a pack.
        long lastTimeUs = -9223372036854775807L;
        while (parsableByteArray.a() >= 4) {
            // A value other than 442 at the current offset is not a pack start, so the scan steps
            // by 1 and retries.
            if (s4.b_2.a(parsableByteArray.a, parsableByteArray.b) != 442) {
                parsableByteArray.F(1);
                continue;
            }
            parsableByteArray.F(4);
            long rawTimestamp = z4.t_2.c(parsableByteArray);
            if (rawTimestamp != -9223372036854775807L) {
                long adjustedTimeUs = ((TimestampAdjuster) this.primary).b(rawTimestamp);
                // The first time past timeUs returns -1 with that time when no earlier pack had
                // one; otherwise it returns 0 pointing at the last pack that was still before
                // timeUs.
                if (adjustedTimeUs > timeUs) {
                    if (lastTimeUs == -9223372036854775807L) {
                        return new p4.d_2(-1, adjustedTimeUs, position);
                    }
                    return new p4.d_2(0, -9223372036854775807L, position + lastMatchPosition);
                }
                // A pack less than 100000 below timeUs is close enough: with timeUs 1000000, a
                // pack at 850000 is recorded and scanning goes on, while one at 960000 returns its
                // own offset.
                if (adjustedTimeUs + 100000L > timeUs) {
                    long offset = position + parsableByteArray.b;
                    return new p4.d_2(0, -9223372036854775807L, offset);
                }
                lastMatchPosition = parsableByteArray.b;
                lastTimeUs = adjustedTimeUs;
            }
            int limit = parsableByteArray.c;
            // Skips the rest of the pack: its header, an optional 443 header and the packets after it.
            skipPack:
            {
                // Whenever fewer bytes remain than the next field needs, E(limit) is called
                // instead of reading a pack cut off at the window's end.
                if (parsableByteArray.a() < 10) {
                    parsableByteArray.E(limit);
                } else {
                    parsableByteArray.F(9);
                    // Only the low three bits count, so the stuffing length is 0 to 7; a byte of
                    // 250 gives 2.
                    int stuffingLength = parsableByteArray.t() & 7;
                    if (parsableByteArray.a() < stuffingLength) {
                        parsableByteArray.E(limit);
                    } else {
                        parsableByteArray.F(stuffingLength);
                        if (parsableByteArray.a() >= 4) {
                            if (s4.b_2.a(parsableByteArray.a, parsableByteArray.b) == 443) {
                                parsableByteArray.F(4);
                                int headerLength = parsableByteArray.y();
                                if (parsableByteArray.a() < headerLength) {
                                    parsableByteArray.E(limit);
                                    break skipPack;
                                }
                                parsableByteArray.F(headerLength);
                            }
                            while (parsableByteArray.a() >= 4) {
                                int startCode = s4.b_2.a(parsableByteArray.a, parsableByteArray.b);
                                // Only values 256 to 511 pass the >>> 8 test; of those, 441 and
                                // 442 also stop the loop, leaving the next pack for the outer
                                // scan.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                parsableByteArray.F(4);
                                if (parsableByteArray.a() < 2) {
                                    parsableByteArray.E(limit);
                                    break;
                                }
                                int packetLength = parsableByteArray.y();
                                // The target offset is clamped to c, the value kept in limit, so a
                                // packet length running past the window stops at its end.
                                parsableByteArray.E(Math.min(parsableByteArray.c, parsableByteArray.b + packetLength));
                            }
                        } else {
                            parsableByteArray.E(limit);
                        }
                    }
                }
            }
            // Records the offset just after this pack, which the -2 result adds to position.
            lastPackPosition = parsableByteArray.b;
        }
        // Reaching the end without passing timeUs returns -2 with the last time seen, or p4.d_2.d
        // if no pack in the window had a timestamp.
        return lastTimeUs != -9223372036854775807L ? new p4.d_2(-2, lastTimeUs, position + lastPackPosition) : p4.d_2.d;
    }
    }
