package androidx.databinding.library.baseAdapters;

import android.view.View;

import databinding.DataBinderMapper;
import databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/** The mapper of the binding adapters library: it has no layouts of its own. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> getDataBinderMappers() {
        // There are no sub-mappers and no layouts, so both lookups return null for any layout id
        // or views.
        return Collections.emptyList();
    }

    @Override
    public ViewDataBinding getDataBinder(int layoutId, View view) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        return null;
    }
}
