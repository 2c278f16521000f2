/*
 * Stateless zero-argument function whose shared INSTANCE returns a new TriggerModel on every
 * invoke; TriggerModelStore passes it to its superclass as the model factory.
 */
package app.eldara;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TriggerModelStoreFactory extends Lambda implements Function0 {
    public static final TriggerModelStoreFactory INSTANCE = new TriggerModelStoreFactory();

    public TriggerModelStoreFactory() {
        super(0);
    }

    @Override
    public final TriggerModel invoke() {
        return new TriggerModel();
    }
}
