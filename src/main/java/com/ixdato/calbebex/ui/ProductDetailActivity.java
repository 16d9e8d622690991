/*
 * Shows one product's details from the local content provider: it reads the product row by the id
 * in the launching intent and fills a detail layout with codes, price, stock and brand as the
 * company settings allow. It then loads the product's images into a swipeable pager with dot
 * indicators, appends description rows, and finally passes the same container to
 * AttributeFragment. The fields imageUrls, imageIndicators, offerDiscount, newFlag, uploadCode and
 * productName are filled during onCreate and read later by ProductImagePagerAdapter and the page
 * listener, so the product and image queries must run before the adapter is set. Tapping a pager
 * image opens ProductImagePreviewActivity with the full list of image names.
 */
package com.ixdato.calbebex.ui;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import app.databinding.AbstractProductDetailBinding;
import app.databinding.ListItemBaseBinding;
import app.databinding.MainBinding;
import app.databinding.SummaryTextBinding;
import app.salesreturn.ui.AttributeFragment;
import app.prefs.UserPrefs;
import app.prefs.AppSettings;
import core.network.ApiClient;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.koopsc.action.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailActivity extends AppCompatActivity
{
    public Context context;
    /**
     * Image file names in pager order, default image first, and the list handed to the preview
     * screen; it gets a single "imagenotfound" entry when the image query returns no rows.
     */
    public ArrayList<String> imageUrls;
    /**
     * productName is shown and sent to the preview screen; uploadCode is the tenant segment placed
     * between the upload base URL and the image folder.
     */
    public String productName, uploadCode;
    /**
     * One dot per entry of imageUrls, indexed the same way as the pager pages.
     */
    public ImageView[] imageIndicators;
    /**
     * A value of 1 draws the "new" badge on every pager page; a null is_new column reads as 0.
     */
    public int newFlag;

    /**
     * Offer percentage read by the pager adapter to show an offer badge; it stays 0 unless the
     * customer-discount branch in onCreate copies the product's value in.
     */
    public double offerDiscount;

    /**
     * Two-decimal formatter built in onCreate and used for every price and for the zero-stock
     * text.
     */
    public DecimalFormat priceFormat;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        MainBinding binding = DataBindingUtil.setContentView( this, R.layout.activity_product_detail );

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        int pixelsHeight = displayMetrics.heightPixels;

        // The app bar takes a third of the screen height, so a 1920 px tall screen gives it 640
        // px.
        binding.appBar.getLayoutParams().height = pixelsHeight / 3;

        setSupportActionBar( binding.toolbar );

        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        // A plain number with exactly two decimals and half-even rounding, so 170 prints as
        // "170.00" and 0.125 as "0.12".
        priceFormat = new DecimalFormat( "0" );

        priceFormat.setRoundingMode( RoundingMode.HALF_EVEN );

        priceFormat.setMinimumFractionDigits( 2 );

        priceFormat.setMaximumFractionDigits( 2 );

        context = this;

        imageUrls = new ArrayList<>();

        // Tenant segment for image URLs, read once so every pager page uses the same value.
        uploadCode = UserPrefs.getFileTenant( context );

        String rupeeSymbole = AppSettings.getCurrencyDecimalCode( getApplicationContext() );

        Cursor productCursor = null, settings_cursor, imageCursor, descriptionCursor;

        long productId = 0;

        String module = "";

        // Without extras productId stays 0 and module stays empty; the stock check below calls
        // equals on the literal, so a null module just hides stock.
        if ( getIntent() != null )
        {
            productId = getIntent().getLongExtra( "product_id", 0 );
        }

        if ( getIntent() != null )
        {
            module = getIntent().getStringExtra( "module" );
        }

        // The product is fetched by appending its id to the product URI, and only the first row is
        // read.
        productCursor = getContentResolver().query( ContentUris.withAppendedId( CALBEBEXContentProvider.PRODUCT_URI, productId ), null, null, null, null );

        if ( productCursor != null )
        {
            if ( productCursor.moveToNext() )
            {
                // All product fields go into this inflated row, which is added to
                // detailContentLayout only after the settings have decided what to show.
                AbstractProductDetailBinding productContentBinding = DataBindingUtil.inflate( LayoutInflater.from( this ), R.layout.row_product_detail_prod_content, null, false );

                newFlag = productCursor.isNull( productCursor.getColumnIndex( "is_new" ) ) ? 0 : productCursor.getInt( productCursor.getColumnIndex( "is_new" ) );

                productName = productCursor.getString( productCursor.getColumnIndex( "name" ) );

                // Each optional column follows the same rule: a null hides its view or layout,
                // otherwise its text is set.
                if ( productCursor.isNull( productCursor.getColumnIndex( "code" ) ) )
                {
                    productContentBinding.codeText.setVisibility( View.GONE );
                }

                else
                {
                    productContentBinding.codeText.setText( productCursor.getString( productCursor.getColumnIndex( "code" ) ) );
                }

                if ( !TextUtils.isEmpty( productName ) )
                {
                    productContentBinding.nameText.setText( productName );
                }
                else
                {
                    productContentBinding.nameText.setVisibility( View.GONE );
                }

                if ( productCursor.isNull( productCursor.getColumnIndex( "zoho_item_id" ) ) )
                {
                    productContentBinding.zohoItemIdLayout.setVisibility( View.GONE );
                }

                else
                {
                    productContentBinding.zohoItemIdText.setText( productCursor.getString( productCursor.getColumnIndex( "zoho_item_id" ) ) );
                }

                if ( productCursor.isNull( productCursor.getColumnIndex( "en13_code" ) ) )
                {
                    productContentBinding.en13CodeLayout.setVisibility( View.GONE );
                }

                else
                {
                    productContentBinding.en13CodeText.setText( productCursor.getString( productCursor.getColumnIndex( "en13_code" ) ) );
                }

                if ( productCursor.isNull( productCursor.getColumnIndex( "hsn_code" ) ) )
                {
                    productContentBinding.hsnCodeLayout.setVisibility( View.GONE );
                }

                else
                {
                    productContentBinding.hsnCodeText.setText( productCursor.getString( productCursor.getColumnIndex( "hsn_code" ) ) );
                }

                if ( productCursor.isNull( productCursor.getColumnIndex( "product_category" ) ) )
                {
                    productContentBinding.categoryLayout.setVisibility( View.GONE );
                }

                else
                {
                    productContentBinding.categoryText.setText( productCursor.getString( productCursor.getColumnIndex( "product_category" ) ) );
                }

                // A single company settings row decides discount display, the stock config and
                // brand visibility; if there is no row, the else branch shows only the final
                // price.
                settings_cursor = getContentResolver().query( CALBEBEXContentProvider.COMPANY_SETTINGS_URI, new String[]{ "customer_discount_status", "display_order_stock", "enable_multi_brand", "customer_app_config" },
                        null, null, null );

                // Null rate, discount or offer columns count as 0.
                double price = productCursor.isNull( productCursor.getColumnIndex( "rate" ) ) ? 0 : productCursor.getDouble( productCursor.getColumnIndex( "rate" ) );
                double discount = productCursor.isNull( productCursor.getColumnIndex( "discount" ) ) ? 0 : productCursor.getDouble( productCursor.getColumnIndex( "discount" ) );
                double offerDiscount = productCursor.isNull( productCursor.getColumnIndex( "offer_discount" ) ) ? 0 : productCursor.getDouble( productCursor.getColumnIndex( "offer_discount" ) );

                // Both percentages come off the base rate together: rate 200 with discount 10 and
                // offer 5 gives 200 - 15 * 200 / 100 = 170.
                double product_price = price - ( ( discount + offerDiscount ) * price / 100 );

                if ( settings_cursor != null && settings_cursor.moveToNext() )
                {
                    // A null stock or low_stock reads as -1; a -1 stock shows "0.00" in red, and a
                    // -1 low_stock means the orange warning never applies.
                    double stock = productCursor.isNull( productCursor.getColumnIndex( "stock" ) ) ? -1 : productCursor.getDouble( productCursor.getColumnIndex( "stock" ) );
                    double low_stock = productCursor.isNull( productCursor.getColumnIndex( "low_stock" ) ) ? -1 : productCursor.getDouble( productCursor.getColumnIndex( "low_stock" ) );

                    JSONObject jObject;

                    boolean product_display_stock = false;

                    try
                    {
                        // customer_app_config holds a JSON object; a value that fails to parse is
                        // only logged and leaves stock hidden.
                        jObject = new JSONObject( settings_cursor.getString( settings_cursor.getColumnIndex( "customer_app_config" ) ) );

                        if ( jObject.has( "display_stock" ) && jObject.getInt( "display_stock" ) == 1 )
                        {
                            product_display_stock = true;
                        }
                    }
                    catch ( JSONException e )
                    {
                        e.printStackTrace();
                    }

                    // Stock appears only when the config flag is 1, the screen was opened with
                    // module "ordertab" and the user level is 0; otherwise the whole stock layout
                    // is hidden.
                    if ( product_display_stock && "ordertab".equals( module ) && UserPrefs.getLevel( context ) == 0 )
                    {
                        if ( stock >= 0 )
                        {
                            productContentBinding.stockText.setText( String.format( getString( R.string.string_format_for_stock ), stock ) );
                        }

                        else
                        {
                            productContentBinding.stockText.setText( priceFormat.format( 0 ) );
                        }

                        productContentBinding.unitText.setText( productCursor.isNull( productCursor.getColumnIndex( "product_unit" ) ) ? "" : productCursor.getString( productCursor.getColumnIndex( "product_unit" ) ) );

                        // Colour follows the level: 0 or below is red, above 0 but under low_stock
                        // is orange, the rest green; stock 3 with low_stock 5 turns orange.
                        if ( stock <= 0 )
                        {
                            productContentBinding.stockText.setTextColor( ContextCompat.getColor( context, R.color.color_dark_red ) );
                        }

                        else if ( stock < low_stock )
                        {
                            productContentBinding.stockText.setTextColor( ContextCompat.getColor( context, R.color.color_calbebex_orange ) );
                        }

                        else
                        {
                            productContentBinding.stockText.setTextColor( ContextCompat.getColor( context, R.color.color_dark_green ) );
                        }

                        productContentBinding.stockLayout.setVisibility( View.VISIBLE );
                    }

                    else
                    {
                        productContentBinding.stockLayout.setVisibility( View.GONE );
                    }

                    // Prices, the strike-through and the discount appear only when
                    // customer_discount_status is 0; for any other value priceText keeps its
                    // layout state.
                    if ( settings_cursor.getInt( settings_cursor.getColumnIndex( "customer_discount_status" ) ) == 0 )
                    {
                        // The struck-through rate shows whenever either percentage is positive, so
                        // a product with only an offer still shows its original price.
                        if ( discount > 0 || offerDiscount > 0 )
                        {
                            productContentBinding.originalPriceText.setText( String.format( getString( R.string.string_two_digit_rounding_amount_with_currency_sign ), Html.fromHtml( rupeeSymbole ), priceFormat.format( price ) ) );

                            productContentBinding.originalPriceText.setPaintFlags( productContentBinding.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG );

                            productContentBinding.originalPriceText.setVisibility( View.VISIBLE );
                        }

                        else
                        {
                            productContentBinding.originalPriceText.setVisibility( View.GONE );
                        }

                        // Only the regular discount gets a text here; the offer percentage appears
                        // as a badge on the pager images.
                        if ( discount > 0 )
                        {
                            productContentBinding.discountText.setText( String.format( getString( R.string.string_format_for_discount ), discount ) );

                            productContentBinding.discountText.setVisibility( View.VISIBLE );
                        }

                        else
                        {
                            productContentBinding.discountText.setVisibility( View.GONE );
                        }

                        // Copies the local value into the field the pager adapter reads; the
                        // adapter is created further down, so its pages see this value.
                        this.offerDiscount = offerDiscount;

                        productContentBinding.priceText.setText( String.format( getString( R.string.string_two_digit_rounding_amount_with_currency_sign ), Html.fromHtml( rupeeSymbole ), priceFormat.format( product_price ) ) );
                    }

                    // Brand appears only when multi-brand is enabled and the brand column is
                    // non-null.
                    if ( settings_cursor.getInt( settings_cursor.getColumnIndex( "enable_multi_brand" ) ) == 1 && !productCursor.isNull( productCursor.getColumnIndex( "brand" ) ) )
                    {
                        productContentBinding.brandText.setText( productCursor.getString( productCursor.getColumnIndex( "brand" ) ) );
                    }

                    else
                    {
                        productContentBinding.brandLayout.setVisibility( View.GONE );
                    }

                    settings_cursor.close();
                }

                else
                {
                    // With no settings row, only the discounted price is shown and both discount
                    // views are hidden.
                    productContentBinding.priceText.setText( String.format( getString( R.string.string_two_digit_rounding_amount_with_currency_sign ), Html.fromHtml( rupeeSymbole ), priceFormat.format( product_price ) ) );

                    productContentBinding.discountText.setVisibility( View.GONE );
                    productContentBinding.originalPriceText.setVisibility( View.GONE );
                }

                // The product row is added before the description rows, so it sits above them.
                binding.detailContentLayout.addView( productContentBinding.productContentLayout );

                productCursor.close();
            }
        }

        // Only image rows with status 0 are taken, and is_default DESC puts the default image
        // first.
        imageCursor = getContentResolver().query( CALBEBEXContentProvider.PRODUCT_IMAGE_URI, new String[]{ "url" }, "product_id = ? AND status = ? ", new String[]{ productId + "", "0" }
                , "is_default DESC " );

        if ( imageCursor != null )
        {
            while ( imageCursor.moveToNext() )
            {
                // Null urls are skipped, so imageUrls can be shorter than the row count.
                if ( !imageCursor.isNull( imageCursor.getColumnIndex( "url" ) ) )
                {
                    imageUrls.add( imageCursor.getString( imageCursor.getColumnIndex( "url" ) ) );
                }
            }

            imageCursor.close();

            binding.imagePager.setAdapter( new ProductImagePagerAdapter() );
        }

        // With no image rows, a single placeholder entry keeps the pager and the dots at one page,
        // and the adapter is set again over the first one.
        if ( ( imageCursor == null ) || ( imageCursor != null && imageCursor.getCount() < 1 ) )
        {
            imageUrls.add( "imagenotfound" );

            binding.imagePager.setAdapter( new ProductImagePagerAdapter() );
        }

        // One dot per image with 4 px side margins; the first starts selected to match the pager's
        // initial page 0.
        imageIndicators = new ImageView[imageUrls.size()];

        for ( int i = 0; i < imageUrls.size(); i++ )
        {
            imageIndicators[i] = new ImageView( this );

            imageIndicators[i].setImageResource( R.drawable.page_indicator_non_selected );

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );

            params.setMargins( 4, 0, 4, 0 );

            binding.header.addView( imageIndicators[i], params );
        }

        imageIndicators[0].setImageResource( R.drawable.page_indicator_selected );

        // Description rows with status 0 for this product, in provider order.
        descriptionCursor = getContentResolver().query( CALBEBEXContentProvider.PRODUCT_DESCRIPTION_URI, new String[]{ "title", "description" }, "product_id = ? AND status = ?"
                , new String[]{ productId + "", "0" }, null );

        if ( descriptionCursor != null && descriptionCursor.getCount() > 0 )
        {
            String title, description;

            while ( descriptionCursor.moveToNext() )
            {
                SummaryTextBinding descriptionValuesBinding = DataBindingUtil.inflate( LayoutInflater.from( this ), R.layout.row_product_detail_description, null, false );

                title = descriptionCursor.getString( descriptionCursor.getColumnIndex( "title" ) );

                description = descriptionCursor.getString( descriptionCursor.getColumnIndex( "description" ) );

                // A row whose title and description are both empty is skipped; otherwise each
                // empty part is hidden and the description is rendered as HTML.
                if ( !TextUtils.isEmpty( title ) || !TextUtils.isEmpty( description ) )
                {
                    if ( !TextUtils.isEmpty( title ) )
                    {
                        descriptionValuesBinding.titleText.setText( title );

                    } else
                    {
                        descriptionValuesBinding.titleText.setVisibility( View.GONE );
                    }

                    if ( !TextUtils.isEmpty( description ) )
                    {
                        descriptionValuesBinding.valueText.setText( Html.fromHtml( description ) );

                    } else
                    {
                        descriptionValuesBinding.valueText.setVisibility( View.GONE );
                    }

                    binding.detailContentLayout.addView( descriptionValuesBinding.getRoot() );
                }
            }

            descriptionCursor.close();
        }

        binding.imagePager.addOnPageChangeListener( new ViewPager.OnPageChangeListener()
        {
            // Highlights the indicator of the page now shown.
            @Override
            public void onPageSelected( int i )
            {
                // Every dot is cleared before one is set, so exactly one stays selected however
                // far the user jumps.
                for ( int j = 0; j < imageUrls.size(); j++ )
                {
                    imageIndicators[j].setImageResource( R.drawable.page_indicator_non_selected );
                }

                imageIndicators[i].setImageResource( R.drawable.page_indicator_selected );
            }

            @Override
            public void onPageScrolled( int arg0, float arg1, int arg2 )
            {
            }

            @Override
            public void onPageScrollStateChanged( int arg0 )
            {
            }
        } );

        // Receives the same container after the product and description rows, with the "product"
        // type and this product id.
        AttributeFragment.bindAttributeRows( context, "product", productId, "reference_id", binding.detailContentLayout );
    }

    /**
     * Any menu item, including the Up arrow, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        finish();
        return super.onOptionsItemSelected( item );
    }

    /**
     * Builds one page per imageUrls entry from the activity's fields, so it must be set only after
     * imageUrls, offerDiscount and newFlag are filled.
     */
    public class ProductImagePagerAdapter extends PagerAdapter
    {
        @Override
        public int getCount()
        {
            return imageUrls.size();
        }

        @Override
        public Object instantiateItem( ViewGroup viewGroup, final int i )
        {
            ListItemBaseBinding imageViewLayoutBinding = DataBindingUtil.inflate( LayoutInflater.from( viewGroup.getContext() ), R.layout.product_detail_imageview, viewGroup, false );

            // Medium-size image URL made of the upload base URL, uploadCode, "product/medium/" and
            // the file name; Picasso fits it to the view and shows ic_no_image while loading and
            // on error.
            RequestCreator imageBuilder = Picasso.get()

                    .load( new StringBuilder( ApiClient.getUploadUrl() ).append( uploadCode ).append( "product/medium/" ).append( imageUrls.get( i ) ).toString() );

            imageBuilder.noFade();
            imageBuilder.fit();
            imageBuilder.error( R.drawable.ic_no_image );
            imageBuilder.placeholder( R.drawable.ic_no_image );

            imageBuilder.into( imageViewLayoutBinding.productImage, null );

            // When offerDiscount or newFlag don't match, the badges keep the visibility the layout
            // gives them.
            if ( offerDiscount > 0 )
            {
                imageViewLayoutBinding.offerTextLayout.setVisibility( View.VISIBLE );

                imageViewLayoutBinding.offerText.setText( String.format( getApplicationContext().getString( R.string.string_format_for_offer_discount ), offerDiscount ) );
            }

            if ( newFlag == 1 )
            {
                imageViewLayoutBinding.newProductImage.setVisibility( View.VISIBLE );
            }

            // Tapping any page opens the preview with the whole list and the product name, not
            // just the tapped image.
            imageViewLayoutBinding.productImage.setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick( View view )
                {
                    startActivity(
                            new Intent( ProductDetailActivity.this, ProductImagePreviewActivity.class )
                                    .putExtra( "product_image", imageUrls )
                                    .putExtra( "name", productName )
                    );
                }
            } );

            // The page view is added to the pager and returned as its key, which isViewFromObject
            // compares by equals.
            viewGroup.addView( imageViewLayoutBinding.containerLayout );

            return imageViewLayoutBinding.containerLayout;
        }

        // Removes the page view from the pager.
        @Override
        public void destroyItem( ViewGroup container, int position, Object object )
        {
            container.removeView( ( RelativeLayout ) object );
        }

        @Override
        public boolean isViewFromObject( View view, Object object )
        {
            return view.equals( object );
        }
    }

    @Override
    public void attachBaseContext( Context newBase )
    {
        // Every context this activity uses goes through ViewPumpContextWrapper.wrap.
        super.attachBaseContext( ViewPumpContextWrapper.wrap( newBase ) );
    }
}
