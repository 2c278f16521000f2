package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.DataBinderMapperImpl;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

/**
 * The base of every binding DataBinderMapperImpl builds: the root view, the dirty flags, the
 * binding that includes this one, and mapBindings, which finds a layout's bound views by their
 * tags ("binding_N", the root's "layout/<name>_0") or by the ids in sViewsWithIds.
 */
public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    /**
     * 0 means nothing left to bind, the state invalidateAll leaves.
     */
    public long mDirtyFlags;
    public ViewDataBinding mContainingBinding;
    /**
     * This constructor keeps neither argument; setRootTag is what ties a binding to its view.
     */
    protected ViewDataBinding(Object bindingComponent, View root) {
    }

    /** Stores this binding on its root view, where it can be found from the view. */
    public void setRootTag(View view) {
        // A keyed tag leaves the view's plain tag alone, which holds the "binding_N" string
        // mapBindings reads.
        view.setTag(R.id.dataBinding, this);
    }

    /**
     * Marks every binding dirty and rebinds. These layouts carry no binding expressions, so the
     * pass has nothing to set and only leaves the flags clean.
     */
    public void invalidateAll() {
        mDirtyFlags = 0L;
    }

    /**
     * Walks the tree under root and returns its bound views, each at its index: the root at 0, a
     * view tagged "binding_N" at N, a view whose id is in viewsWithIds at that index, and an
     * included layout listed in includes as the binding built for it.
     */
    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        // numBindings must exceed every index a tag or viewsWithIds can yield, or the store throws
        // ArrayIndexOutOfBoundsException. Indices whose view is not found stay null.
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds, boolean isRoot) {
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        // Only the root reads a "layout" tag. The index is the text after the last underscore, so
        // "layout/custom_toolbar_0" gives 0 even though the name holds an underscore.
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            // "binding_7" gives 7; a suffix that is not a number throws NumberFormatException.
            index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        }
        if (index >= 0) {
            // The first view found at an index keeps it; a later view with the same index is
            // ignored.
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() > 0) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        // Leaves end the walk.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Includes are looked up only under a view that got an index itself. Children of an
            // id-only view are walked as plain views.
            int include = index >= 0 && includes != null ? includes.find(index, child.getTag()) : -1;
            if (include >= 0) {
                // An included layout is bound as a whole by its own binding; its inner tags
                // number that layout's views, not this one's.
                bindings[includes.indexes[index][include]] = new DataBinderMapperImpl()
                        .getDataBinder(includes.layoutIds[index][include], child);
            } else {
                // Descendants pass isRoot false, so a nested "layout/..." tag is never read as an
                // index.
                mapBindings(child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The layouts included directly under a bound view: their names, indices and layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        /**
         * bindingCount must cover every parent index given to setIncludes. Rows left unset stay
         * null, and find treats them as having no includes.
         */
        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * The three arrays are parallel. Entry i names the layout, the binding index it fills, and
         * the layout id it is built from, such as custom_toolbar, 1, R.layout.custom_toolbar.
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** The position of the include whose root carries tag under the view at parentIndex, or -1. */
        int find(int parentIndex, Object tag) {
            String[] names = layouts[parentIndex];
            // A tag that is not a String never matches.
            if (names == null || !(tag instanceof String)) {
                return -1;
            }
            for (int i = 0; i < names.length; i++) {
                // Exact match only: "custom_toolbar" matches "layout/custom_toolbar_0" and nothing
                // else.
                if (tag.equals("layout/" + names[i] + "_0")) {
                    return i;
                }
            }
            return -1;
        }
    }
}
