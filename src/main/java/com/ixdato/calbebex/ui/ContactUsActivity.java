/*
 * Shows the company's contact details from the first row of the local company table. When that row
 * names a logo file, the logo is loaded over the network with Picasso.
 */
package com.ixdato.calbebex.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.CompanyInfoBinding;
import app.prefs.UserPrefs;
import common.StringUtils;
import core.network.ApiClient;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.koopsc.action.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The company's name, address, phone, email, website and logo, from the company row that first
 * sync stored.
 */
public class ContactUsActivity extends AppCompatActivity {

    public CompanyInfoBinding binding;
    public Context context;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);

        context = getApplicationContext();

        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbarBinding.toolbarTitle.setText(R.string.string_contact_us_title);

        Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.COMPANY_URI,
                new String[]{"name", "address", "phone", "email", "website", "logo"}, null, null, null);
        // Only the first company row is read. With none, the fields keep what the layout shows and
        // no logo is requested.
        if (cursor != null && cursor.moveToNext()) {
            binding.nameText.setText(cursor.getString(cursor.getColumnIndex("name")));
            binding.addressText.setText(cursor.getString(cursor.getColumnIndex("address")));
            binding.phoneText.setText(cursor.getString(cursor.getColumnIndex("phone")));
            binding.emailText.setText(cursor.getString(cursor.getColumnIndex("email")));
            binding.websiteText.setText(cursor.getString(cursor.getColumnIndex("website")));

            String logo = cursor.getString(cursor.getColumnIndex("logo"));
            if (!TextUtils.isEmpty(logo)) {
                // The logo URL is the upload base, then the user's file tenant, then
                // "company/logo/", then the stored file name. The placeholder drawable shows while
                // loading and again on error.
                RequestCreator request = Picasso.get().load(StringUtils.newBuilder(ApiClient.getUploadUrl()).append(UserPrefs.getFileTenant(context)).append("company/logo/").append(logo).toString());
                StringUtils.setPlaceholderAndError(request, R.drawable.image_placeholder, R.drawable.image_placeholder);
                // No callback is given, so a failed load simply leaves the error placeholder in
                // place.
                request.into(binding.logoImage, null);
            }
            cursor.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen and returns true to mark the item as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
