/*
 * Contract for checking in-app messages against triggers: whether a message's triggers are met,
 * whether given trigger IDs appear on a message, and whether a message has only dynamic triggers;
 * it also notifies subscribed handlers.
 */
package app.eldara;

import java.util.Collection;

public interface InAppTriggerController extends com.onesignal.common.events.IEventNotifier {
    boolean evaluateMessageTriggers(com.onesignal.taldeZo.internal.InAppMessage message);

    @Override
    boolean getHasSubscribers();

    boolean isTriggerOnMessage(com.onesignal.taldeZo.internal.InAppMessage message, Collection<String> triggerIds);

    boolean messageHasOnlyDynamicTriggers(com.onesignal.taldeZo.internal.InAppMessage message);

    @Override
    void subscribe(Object handler);

    @Override
    void unsubscribe(Object handler);
}
