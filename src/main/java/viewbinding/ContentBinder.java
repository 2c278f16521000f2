package viewbinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.DataBinderMapperImpl;

import databinding.DataBinderMapper;
import databinding.ViewDataBinding;

/** Sets a layout as an activity's content and returns the binding built for it. */
public final class ContentBinder {
    /**
     * One mapper shared by every call. Its sub-mappers are consulted only when it knows no
     * binding.
     */
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    private ContentBinder() {
    }

    /**
     * Inflates layoutId as the activity's content and binds its root view. A layout no mapper knows
     * gives null; a bound layout whose root carries the wrong tag is refused by the mapper.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        // android.R.id.content is the frame setContentView inflates the layout into.
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // The last child is taken as the layout just inflated. After setContentView, the frame
        // holds at least that one view.
        View root = content.getChildAt(content.getChildCount() - 1);
        ViewDataBinding binding = MAPPER.getDataBinder(layoutId, root);
        if (binding == null) {
            // The first sub-mapper to return a binding wins. If none does, binding stays null.
            for (DataBinderMapper mapper : MAPPER.getDataBinderMappers()) {
                binding = mapper.getDataBinder(layoutId, root);
                if (binding != null) {
                    break;
                }
            }
        }
        // Unchecked: a caller asking for the wrong type fails with ClassCastException where the
        // result is assigned, not here.
        return (T) binding;
    }
}
