/*
 * Simple model store that creates its entries through TriggerModelStoreFactory, which yields fresh
 * TriggerModel instances.
 */
package app.eldara;

import com.onesignal.common.modeling.SimpleModelStore;

public class TriggerModelStore extends SimpleModelStore {
    public TriggerModelStore() {
        super(TriggerModelStoreFactory.INSTANCE, null, null, 6, null);
    }
}
