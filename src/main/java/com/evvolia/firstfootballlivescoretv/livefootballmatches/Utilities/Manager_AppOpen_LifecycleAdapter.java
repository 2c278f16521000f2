/*
 * Forwards lifecycle events to an app-open manager, acting only on ON_START and ignoring calls
 * flagged as on-any.
 */
package com.evvolia.firstfootballlivescoretv.livefootballmatches.Utilities;

import androidx.lifecycle.Lifecycle;

import calllog.CallLogger;

import java.util.HashMap;

import admanagers.AppOpenManager;

public class Manager_AppOpen_LifecycleAdapter {
    public final AppOpenManager appOpenManager;

    public Manager_AppOpen_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    public final void callMethods(Lifecycle.Event event, boolean onAny, CallLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                logger.getClass();
                // Records the call and skips it when onStart was already dispatched
                HashMap<String, Integer> map = (HashMap<String, Integer>) logger.calledMethods;
                Integer value = map.get("onStart");
                int last = value != null ? value.intValue() : 0;
                // Bit 1 of the "onStart" entry marks a prior dispatch: a first call reads null as
                // 0, stores 1 and calls onStart; a second call reads 1 and returns.
                boolean noCall = (last & 1) != 0;
                map.put("onStart", last | 1);
                if (noCall) {
                    return;
                }
            }
            // Without a logger, every ON_START reaches the manager.
            appOpenManager.onStart();
        }
    }
}
