package databinding;

import android.view.View;

import java.util.List;

/** Builds the binding for a layout from its inflated root view(s). */
public abstract class DataBinderMapper {
    /** Further mappers to ask for layouts this one does not know. */
    public abstract List<DataBinderMapper> getDataBinderMappers();

    /**
     * Builds from one inflated root view; layoutId picks the binding class.
     */
    public abstract ViewDataBinding getDataBinder(int layoutId, View view);

    /**
     * For layouts whose inflation yields several roots. The arguments come in the opposite order.
     */
    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);
}
