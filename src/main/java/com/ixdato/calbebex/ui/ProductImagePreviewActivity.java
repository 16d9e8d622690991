/*
 * Shows a product's images full size in a swipeable pager, using the file-name list and product
 * name passed in the launching intent. onCreate reads the extras and the tenant segment first,
 * then sets up the toolbar title, the pager adapter and one indicator dot per image; the adapter
 * and the page listener both read imageUrls and indicators from the activity. Tapping an image
 * toggles the action bar and the full-screen system UI flags.
 */
package com.ixdato.calbebex.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.prefs.UserPrefs;
import core.network.ApiClient;

import com.ixdato.calbebex.utils.TouchImageView;
import com.koopsc.action.R;

import java.util.ArrayList;

public class ProductImagePreviewActivity extends AppCompatActivity
{
    public Context context;
    public static final int defaultPosition = 0;
    public ImageView[] indicators;
    public String uploadCode, productName;
    public ArrayList<String> imageUrls;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_product_image_preview );

        context = getApplicationContext();

        uploadCode = UserPrefs.getFileTenant( context );

        // imageUrls comes from the "product_image" extra and must be non-null, since its size
        // drives both the pager and the dots.
        if ( getIntent() != null )
        {
            imageUrls = getIntent().getStringArrayListExtra( "product_image" );

            productName = getIntent().getStringExtra( "name" );
        }

        imageUrls.size();

        View toolbarIncludeLayout = findViewById( R.id.product_image_preview_toolbar );

        setSupportActionBar( ( Toolbar ) toolbarIncludeLayout.findViewById( R.id.toolbar ) );

        TextView toolbarTitleTextView = toolbarIncludeLayout.findViewById( R.id.toolbar_title_textview );

        // Falls back to the preview title string when no name is passed.
        toolbarTitleTextView.setText( productName == null ? getString( R.string.product_image_preview_title ) : productName );

        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        // The toolbar's own TextView carries the title, so the built-in title is turned off.
        getSupportActionBar().setDisplayShowTitleEnabled( false );

        LinearLayout indicator = findViewById( R.id.preview_image_indicator );

        ViewPager pager = ( ViewPager ) findViewById( R.id.image_preview_view_pager );

        pager.setAdapter( new ImagePreviewPagerAdapter() );

        // One dot per image with 4 px side margins; the first is selected to match the pager's
        // initial page 0.
        indicators = new ImageView[imageUrls.size()];

        for ( int i = 0; i < imageUrls.size(); i++ )
        {
            indicators[i] = new ImageView( this );

            indicators[i].setImageResource( R.drawable.page_indicator_non_selected );

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );

            params.setMargins( 4, 0, 4, 0 );

            indicator.addView( indicators[i], params );
        }

        indicators[0].setImageResource( R.drawable.page_indicator_selected );

        pager.addOnPageChangeListener( new ViewPager.OnPageChangeListener()
        {
            // Highlights the indicator of the page now shown.
            @Override
            public void onPageSelected( int position )
            {
                // Every dot is cleared before the current one is set, so only one stays selected.
                for ( int i = 0; i < imageUrls.size(); i++ )
                {
                    indicators[i].setImageResource( R.drawable.page_indicator_non_selected );
                }
                indicators[position].setImageResource( R.drawable.page_indicator_selected );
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
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        // Any menu item, including the Up arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected( item );
    }

    public class ImagePreviewPagerAdapter extends PagerAdapter
    {
        @Override
        public int getCount()
        {
            return imageUrls.size();
        }

        @Override
        public Object instantiateItem( final ViewGroup viewGroup, final int i )
        {
            TouchImageView imageView = ( TouchImageView ) LayoutInflater.from( context ).inflate( R.layout.row_image_preview, viewGroup, false );

            // Full-content image URL made of the upload base URL, uploadCode, "product/content/"
            // and the file name; ic_no_image shows while loading and on error.
            RequestCreator imageBuilder = Picasso.get()

                    .load( new StringBuilder( ApiClient.getUploadUrl() ).append( uploadCode ).append( "product/content/" ).append( imageUrls.get( i ) ).toString() );

            imageBuilder.error( R.drawable.ic_no_image );
            imageBuilder.placeholder( R.drawable.ic_no_image );

            imageBuilder.into( imageView, null );

            viewGroup.addView( imageView );

            imageView.setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick( View view )
                {
                    ProductImagePreviewActivity activity = ProductImagePreviewActivity.this;

                    // isOpaque is true only when immersive-sticky is already set; before KitKat it
                    // stays false, so every tap there hides the action bar.
                    boolean isOpaque = false;

                    int newUiOptions = activity.getWindow().getDecorView().getSystemUiVisibility();

                    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT )
                    {
                        isOpaque = ( newUiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY ) == newUiOptions;
                    }

                    if ( activity.getSupportActionBar() != null )
                    {
                        if ( isOpaque )
                        {
                            activity.getSupportActionBar().show();
                        }

                        else
                        {
                            activity.getSupportActionBar().hide();
                        }
                    }

                    // XOR flips each flag, so taps alternate: from no flags a tap hides the bar
                    // and sets fullscreen, hide-navigation and immersive-sticky; the next tap sees
                    // sticky set, shows the bar and clears all three.
                    newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;

                    newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

                    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT )
                    {
                        newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    }

                    activity.getWindow().getDecorView().setSystemUiVisibility( newUiOptions );
                }
            } );

            return imageView;
        }

        // Removes the page view from the pager.
        @Override
        public void destroyItem( ViewGroup container, int position, Object object )
        {
            container.removeView( ( TouchImageView ) object );
        }

        @Override
        public boolean isViewFromObject( View view, Object object )
        {
            // The page object is the image view itself, so equality is enough.
            return view.equals( object );
        }
    }
}
