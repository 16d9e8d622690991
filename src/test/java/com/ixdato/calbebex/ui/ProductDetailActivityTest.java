/*
 * Checks, under Robolectric, that tapping a product's image in a brand's product list opens its
 * detail screen with the product's name, images and description, and that tapping the detail image
 * opens a preview carrying the same name and image list. Each screen is reached through the
 * activity the previous one started.
 */
package com.ixdato.calbebex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.adapter.ProductOrderAdapter;

import com.koopsc.action.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    @Test
    public void aProductsDetailShowsItsImagesAndDescriptionsAndOpensTheImagePreview() throws Exception {
        TestApp.loggedIn();
        ProductListActivity products = Robolectric.buildActivity(ProductListActivity.class, new Intent(TestApp.app(), ProductListActivity.class)
                .putExtra("module", "ordertab").putExtra("brand_id", "1").putExtra("brand_name", "Sunrise")).setup().get();
        // The list loads asynchronously; the rows only exist once both products of brand 1 have
        // arrived.
        TestApp.waitFor(() -> products.adapter.getItemCount() == 2);
        // A row is created and bound directly at position 0, so the click goes through the
        // adapter's own listener without the RecyclerView having to lay out.
        ProductOrderAdapter.ProductViewHolder tea = (ProductOrderAdapter.ProductViewHolder) products.adapter.createViewHolder(products.binding.productListRecyclerView, 0);
        products.adapter.bindViewHolder(tea, 0);
        tea.binding.productImage.performClick();

        ProductDetailActivity detail = TestApp.next(ProductDetailActivity.class);
        assertEquals("Sunrise Tea 250g", detail.productName);
        assertEquals(Arrays.asList("p1.png"), detail.imageUrls);
        TextView descriptionTitle = detail.findViewById(R.id.sub_product_detail_desc_name);
        assertEquals("Taste", descriptionTitle.getText().toString());

        // The pager's page views are only found by id after the screen has been laid out.
        TestApp.layOut(detail);
        ViewPager images = detail.findViewById(R.id.product_detail_viewpager);
        assertEquals(1, images.getAdapter().getCount());
        images.findViewById(R.id.product_detail_image_view).performClick();

        ProductImagePreviewActivity preview = TestApp.next(ProductImagePreviewActivity.class);
        assertEquals(Arrays.asList("p1.png"), preview.imageUrls);
        assertEquals("Sunrise Tea 250g", preview.productName);
        TestApp.layOut(preview);
        // A non-null first child shows the preview pager built a page for its one image.
        assertNotNull(((ViewPager) preview.findViewById(R.id.image_preview_view_pager)).getChildAt(0));
    }
}
