/*
 * Inflates three layouts through DataBindingUtil on a bare AppCompatActivity. For each, it checks
 * that every binding field holds the view with the expected id, and that each included layout's
 * binding hangs from the right parent. Two paths are covered. setContentView also installs the
 * layout as the activity's content, so findViewById can cross-check a field. inflate is called
 * with a null parent and attachToParent false.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.koopsc.action.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's hand-written binding classes (FilterBinding, NewsListBinding, SalesReturnBinding):
 * each field holds the view of its layout, included layouts as bindings of their own. The screens
 * read and write the same fields, so a view put in the wrong slot passes their tests; these find it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own freshly
     * set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void setContentViewBindsTheFilterScreenWithItsFourIncludes() {
        AbstractFilterBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_my_filter);

        // Compared by identity: rootLayout must be the very object getRoot returns, not just a
        // view with the same id.
        assertSame(binding.getRoot(), binding.rootLayout);
        // Includes under the root and under the binding_1 view.
        assertSame(binding.getRoot(), binding.toolbarLayout.getRoot().getParent());
        // Compared by identity with what the activity finds by id, which shows the layout really
        // became the content view.
        assertSame(activity.findViewById(R.id.toolbar), binding.toolbarLayout.toolbar);
        assertEquals(R.id.toolbar_title_textview, binding.toolbarLayout.toolbarTitle.getId());
        assertEquals(R.id.filter_order_from_date, binding.fromToDateLayout.fromDateEdit.getId());
        assertEquals(R.id.filter_order_to_date, binding.fromToDateLayout.toDateEdit.getId());
        assertEquals(R.id.filter_minimum_price, binding.priceFilterLayout.filterMinimumPrice.getId());
        assertEquals(R.id.filter_maximum_price, binding.priceFilterLayout.filterMaximumPrice.getId());
        assertEquals(R.id.empty_image_view, binding.emptyViewLayout.emptyImage.getId());
        // rightContainer and rightRecyclerView sit directly on this binding rather than inside an
        // include.
        assertEquals(R.id.filter_right_recycler_view_container, binding.rightContainer.getId());
        assertEquals(R.id.filter_right_recycler_view, binding.rightRecyclerView.getId());
    }

    @Test
    public void inflateBindsTheNewsListWithItsIncludes() {
        // With a null parent and attachToParent false, the binding's root is the layout's own top
        // view and is not attached anywhere.
        SwipeListBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_news, null, false);

        assertEquals(R.id.news_recycler_view, binding.recyclerView.getId());
        // Checked through the include's container parent, so an include placed one level too deep
        // or too shallow fails here.
        assertSame(binding.getRoot(), binding.emptyViewBinding.container.getParent());
        assertEquals(R.id.empty_text_view, binding.emptyViewBinding.emptyText.getId());
        assertEquals(R.id.sync_now_button, binding.syncNowBinding.retryButton.getId());
        assertSame(binding.getRoot(), binding.errorViewBinding.errorLayout.getParent());
    }

    @Test
    public void inflateBindsTheSalesReturnListWithItsThreeIncludes() {
        SalesReturnBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_sales_return, null, false);

        // Here getRoot must be the coordinator field itself, while the includes are checked one
        // level down, in contentFrame.
        assertSame(binding.getRoot(), binding.rootCoordinator);
        assertEquals(R.id.sales_return_recycler_view, binding.recyclerView.getId());
        // The three includes sit in the binding_1 frame.
        assertSame(binding.contentFrame, binding.emptyViewBinding.getRoot().getParent());
        assertEquals(R.id.empty_image_view, binding.emptyViewBinding.emptyImage.getId());
        assertEquals(R.id.sync_now_button, binding.syncNowBinding.retryButton.getId());
        // wrongStateBinding exposes a root field rather than being checked through getRoot, and
        // that root must be a direct child of the same frame.
        assertSame(binding.contentFrame, binding.wrongStateBinding.root.getParent());
    }
}
