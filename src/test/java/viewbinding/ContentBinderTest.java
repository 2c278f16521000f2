package viewbinding;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.DataBinderMapperImpl;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import databinding.ActivityLeaguesMatchlistBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentBinderTest {

    @Test
    public void contentViewIsBoundToTheLayoutsViews() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        ActivityLeaguesMatchlistBinding binding =
                ContentBinder.setContentView(activity, R.layout.activity_leagues_matchlist);

        View content = activity.findViewById(android.R.id.content);
        assertSame(((android.view.ViewGroup) content).getChildAt(0), binding.getRoot());
        assertSame(binding, binding.getRoot().getTag(R.id.dataBinding));
        // The include is bound as the toolbar binding, linked back to the screen's binding.
        assertSame(activity.findViewById(R.id.title), binding.includedNavigationBar.titleText);
        assertSame(binding, binding.includedNavigationBar.mContainingBinding);
        // The list sits in the pull-to-refresh view the screen looks up by id.
        assertSame(activity.findViewById(R.id.swipe_refresh), binding.recyclerView.getParent());
        assertSame(binding.bannerLayout, binding.bannerImage.getParent());
    }

    @Test
    public void boundLayoutWithAnotherLayoutsTagIsRefused() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_view_all_news, null);
        root.setTag("layout/activity_scorer_0");

        assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(R.layout.activity_view_all_news, root));
        assertNull(new DataBinderMapperImpl().getDataBinder(R.layout.activity_no_data, root));
    }
}
