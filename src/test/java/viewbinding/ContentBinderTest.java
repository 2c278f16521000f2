/*
 * Checks DataBinderMapperImpl against a root tagged as a different layout. For the inflated
 * layout's own id, getDataBinder throws IllegalArgumentException. Asked with activity_no_data
 * instead, it gives null.
 */
package viewbinding;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.DataBinderMapperImpl;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentBinderTest {

    @Test
    public void boundLayoutWithAnotherLayoutsTagIsRefused() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_view_all_news, null);
        root.setTag("layout/activity_scorer_0");

        assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(R.layout.activity_view_all_news, root));
        // Same root with another layout id: the mapper answers null rather than throwing.
        assertNull(new DataBinderMapperImpl().getDataBinder(R.layout.activity_no_data, root));
    }
}
