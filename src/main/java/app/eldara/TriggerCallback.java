/*
 * Listener for changes to trigger conditions and triggers, and for trigger completion.
 */
package app.eldara;

public interface TriggerCallback {
    void onTriggerConditionChanged(String conditionId);

    void onTriggerChanged(String triggerId);

    void onTriggerCompleted(String triggerId);
}
