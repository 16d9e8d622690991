/*
 * Builds a form of custom attributes for one module from locally stored definitions, records each
 * user edit, and writes the edits into the attribute-value table through the app's content
 * provider. onCreateView loads any stored values first when updating, then creates one input
 * widget per attribute. Widget listeners send every change through saveSelection,
 * saveMultiSelectOption or removeSaved, which update in-memory SparseArrays and mirror them
 * through ApiClient. validateForm and saveAttributes read that mirrored set back with
 * ApiClient.getAllSavedAttributes, so they only see edits already recorded. Static helpers render
 * read-only attribute rows and download attachments that are not on the device.
 */
package app.salesreturn.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.RootLayoutBindingBase;
import app.databinding.SubAttributeBaseBinding;
import app.model.ItemSelectListener;
import app.model.RequestState;
import app.notify.DateUtils2;
import app.notify.DatePickerFragment;
import app.prefs.AppSettings;
import app.prefs.UserPrefs;
import app.search.dialog.SearchableDialog;
import app.utils.AppUtils;

import core.network.ApiClient;

import com.google.android.material.textfield.TextInputLayout;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.AttributeHolder;
import com.ixdato.calbebex.model.firstsync.Attribute;
import com.ixdato.calbebex.model.firstsync.AttributeValue;
import com.ixdato.calbebex.model.local.AccountEditAttribute;
import com.ixdato.calbebex.model.local.SaveAttribute;
import com.ixdato.calbebex.model.local.SaveMultiSelectAttribute;
import com.ixdato.calbebex.multiselectspinner.MultiSpinnerSearch;
import com.ixdato.calbebex.permission.PermissionsActivity;
import com.ixdato.calbebex.utils.searchablespinner.SearchableSpinner;
import com.koopsc.action.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Screen state lives in public fields that the static removeSaved helper also changes. isEditMode
 * is true only while onCreateView runs, which limits when stored values are prefilled.
 */
public class AttributeFragment extends Fragment {

    /**
     * Set from getActivity() in onCreateView. Every query, ApiClient call and view creation here
     * uses it, so instance methods called before onCreateView have no context to work with.
     */
    public Context context;
    /**
     * Page size for the searchable dropdowns, read from AppSettings in onCreateView and used to
     * build each page's LIMIT clause.
     */
    public int searchLimit;

    /**
     * Static so listeners can call it as removeSaved(AttributeFragment.this, ...). For
     * single-value attributes the id is the attribute id, because selectedValues is keyed that
     * way. For checkbox and radio options it is the option id, matching the keys in
     * selectedOptions. After the delete, the whole remaining array is persisted again.
     */
    public static void removeSaved(AttributeFragment fragment, int id, boolean isSingleSelect) {
        // Any exception from the delete or from ApiClient persistence is caught and dropped, so
        // the caller never sees a failure.
        try {
            if (isSingleSelect) {
                // The true flag tells ApiClient that the array holds one value per attribute.
                fragment.selectedValues.delete(id);
                ApiClient.saveAttributes(fragment.context, fragment.selectedValues, true);
            } else {
                // The false flag tells ApiClient that the array holds one entry per selected
                // option.
                fragment.selectedOptions.delete(id);
                ApiClient.saveAttributes(fragment.context, fragment.selectedOptions, false);
            }
        } catch (Exception e) {
            String message = e.getLocalizedMessage();
        }
        fragment.selectedValues.size();
        fragment.selectedOptions.size();
    }

    /**
     * Queries stored values for one record and appends one inflated row per cursor row to
     * parentLayout. Attachment and camera rows get a thumbnail, open and download handling. Every
     * other type becomes a name and value pair.
     */
    public static ArrayList<AttributeValue> bindAttributeValues(Context context, String foreignModule, long foreignId, String columnName, LinearLayout parentLayout) {
        ArrayList<AttributeValue> attributeValues = new ArrayList<>();
        // The three query parameters select rows whose reference column, named by columnName,
        // equals foreignId within foreignModule. loadAccountValues passes "reference_id" or
        // "m_reference_id" as that column name.
        Uri uri = CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI.buildUpon()
                .appendQueryParameter("reference_id", String.valueOf(foreignId))
                .appendQueryParameter("column_name", columnName)
                .appendQueryParameter("module", foreignModule).build();
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            // Holds the section of the previous row. A header shows only when a row's section
            // differs from it, so the cursor must arrive grouped by section, or the same header
            // repeats.
            String sectionName = "";
            while (cursor.moveToNext()) {
                AttributeValue value = new AttributeValue();
                value.setForeignValue(cursor.getString(cursor.getColumnIndex("foreign_value")));
                value.setSection(cursor.getString(cursor.getColumnIndex("section")));
                value.setSource(cursor.getString(cursor.getColumnIndex("source")));
                value.setAttributeOption(cursor.getString(cursor.getColumnIndex("attribute_option")));
                value.setValue(cursor.getString(cursor.getColumnIndex("attribute_value")));
                value.setDateValue(cursor.getString(cursor.getColumnIndex("date_value")));
                value.setName(cursor.getString(cursor.getColumnIndex("name")));
                SubAttributeBaseBinding attributeBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_order_attribute, null, false);
                String source = cursor.getString(cursor.getColumnIndex("source"));
                // The first row of each new section turns on the title label and divider inside
                // its own row layout. No separate header view is added.
                if (!cursor.getString(cursor.getColumnIndex("section")).equals(sectionName)) {
                    sectionName = cursor.getString(cursor.getColumnIndex("section"));
                    attributeBaseBinding.titleLabel.setText(sectionName != null ? sectionName.toUpperCase() : "");
                    attributeBaseBinding.titleLabel.setVisibility(View.VISIBLE);
                    attributeBaseBinding.titleDivider.setVisibility(View.VISIBLE);
                }
                // Attachment and camera attributes share the file display. The type column
                // compares as exact, case-sensitive text.
                if (cursor.getString(cursor.getColumnIndex("type")).equals("attachment")
                        || cursor.getString(cursor.getColumnIndex("type")).equals("camera")) {
                    attributeBaseBinding.attachmentView.setVisibility(View.VISIBLE);
                    attributeBaseBinding.displayView.setVisibility(View.GONE);
                    // A null _url or value becomes an empty string, so the File and TextUtils
                    // calls below never receive null.
                    String mobileUrl = cursor.isNull(cursor.getColumnIndex("_url")) ? "" : cursor.getString(cursor.getColumnIndex("_url"));
                    String value_ = cursor.isNull(cursor.getColumnIndex("attribute_value")) ? "" : cursor.getString(cursor.getColumnIndex("attribute_value"));
                    attributeBaseBinding.titleTextView.setText(cursor.getString(cursor.getColumnIndex("name")));
                    // An empty stored value means no file was attached, and the row shows the
                    // not-uploaded string instead of a preview.
                    if (!TextUtils.isEmpty(value_)) {
                        //configure image
                        try {
                            attributeBaseBinding.attachmentText.setText(value_);
                            String ext = AppUtils.getFileExtension(value_);
                            boolean isImage = ApiClient.isImageExtension(ext);
                            RequestCreator request;
                            // Images prefer the local copy at _url. Otherwise Picasso fetches a
                            // server thumbnail whose URL is the upload URL, then the tenant path,
                            // then "attribute_value/thumbnail/", then the stored file name.
                            if (isImage) {
                                File mFile = new File(!TextUtils.isEmpty(mobileUrl) ? mobileUrl : "");
                                if (mFile.exists()) {
                                    request = Picasso.get().load(mFile);
                                    request.noFade();
                                    request.fit();
                                    request.placeholder(R.drawable.ic_no_image);
                                    request.error(R.drawable.ic_no_image);
                                } else {
                                    request = Picasso.get().load(ApiClient.getUploadUrl() + UserPrefs.getFileTenant(context) + "attribute_value/thumbnail/" + value_);
                                    request.noFade();
                                    request.fit();
                                    request.placeholder(R.drawable.ic_no_image);
                                    request.error(R.drawable.ic_no_image);
                                }
                            } else {
                                Picasso picasso = Picasso.get();
                                // icon for non-image file types
                                int iconRes;
                                // Non-image files get an icon chosen by the extension string
                                // returned by AppUtils.getFileExtension. Any other extension
                                // leaves iconRes at 0, and then the error drawable set below is
                                // what Picasso falls back to.
                                switch (ext) {
                                    case "doc":
                                        iconRes = R.drawable.ic_word;
                                        break;
                                    case "pdf":
                                        iconRes = R.drawable.ic_pdf;
                                        break;
                                    case "ppt":
                                        iconRes = R.drawable.ic_ppt;
                                        break;
                                    case "txt":
                                        iconRes = R.drawable.ic_txt;
                                        break;
                                    case "zip":
                                        iconRes = R.drawable.news_attachment_zip;
                                        break;
                                    case "excel":
                                        iconRes = R.drawable.ic_excel;
                                        break;
                                    case "music":
                                        iconRes = R.drawable.news_attachment_audio;
                                        break;
                                    case "other":
                                        iconRes = R.drawable.news_attachment_other;
                                        break;
                                    case "video":
                                        iconRes = R.drawable.news_attachment_video;
                                        break;
                                    default:
                                        iconRes = 0;
                                        break;
                                }
                                request = picasso.load(iconRes);
                                request.placeholder(R.drawable.ic_no_image);
                                request.error(R.drawable.ic_no_image);
                            }
                            request.into(attributeBaseBinding.attachmentImage, null);
                            //set visibility of download image
                            if (!TextUtils.isEmpty(mobileUrl) || !TextUtils.isEmpty(value_)) {
                                File downLoadFile = new File(mobileUrl);
                                File sFile = new File(ApiClient.getAppFolderPath(context, "Attribute Attachment") + value_);
                                boolean sFileExists = sFile.exists();
                                if (downLoadFile.exists() || sFileExists) {
                                    attributeBaseBinding.attachmentDownloadImage.setVisibility(View.GONE);
                                } else {
                                    attributeBaseBinding.attachmentDownloadImage.setVisibility(View.VISIBLE);
                                }
                            }

                            // Both paths go into a fresh tag object. The click handlers then read
                            // them from the tapped view, because the cursor has moved on by the
                            // time a click happens.
                            AttributeValue value_tag = new AttributeValue();
                            value_tag.setMobileUrl(mobileUrl);
                            value_tag.setValue(value_);
                            attributeBaseBinding.attachmentView.setTag(value_tag);
                            // Tapping the row opens the _url file first, then the copy in the app
                            // folder. If neither exists it asks the user to download first.
                            attributeBaseBinding.attachmentView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AttributeValue taggedValue = (AttributeValue) view.getTag();
                                    File file = new File(taggedValue.getMobileUrl());
                                    File sfile = new File(ApiClient.getAppFolderPath(view.getContext(), "Attribute Attachment") + taggedValue.getValue());
                                    boolean sfileExists = sfile.exists();
                                    if (file.exists()) {
                                        AppUtils.openFile(view.getContext(), file, AppUtils.getFileExtension(taggedValue.getMobileUrl()));
                                    } else if (sfileExists) {
                                        AppUtils.openFile(view.getContext(), sfile, AppUtils.getFileExtension(taggedValue.getValue()));
                                    } else {
                                        Toast.makeText(view.getContext(), "Please download attachment", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });

                            attributeBaseBinding.attachmentDownloadImage.setTag(value_tag);
                            attributeBaseBinding.attachmentDownloadImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AttributeValue taggedValue = (AttributeValue) view.getTag();
                                    // Hands the tagged value and this row's binding to the
                                    // download, so the progress and icon changes apply to the
                                    // tapped row.
                                    downloadAttributeAttachment(context, taggedValue, attributeBaseBinding);
                                }
                            });
                        } catch (Exception e) {
                            String message = e.getLocalizedMessage();
                        }
                    } else {
                        attributeBaseBinding.attachmentText.setText(R.string.not_uploaded);
                    }
                } else {
                    // Non-file attributes use the name and value layout instead of the attachment
                    // view.
                    attributeBaseBinding.attachmentView.setVisibility(View.GONE);
                    attributeBaseBinding.displayView.setVisibility(View.VISIBLE);
                    String value_ = "";
                    // Dates show as DateUtils2.toDisplayDate, or "---" when null. Without a
                    // source, the chosen option name wins over the raw value. With a source, the
                    // looked-up foreign_value is shown, or an empty string.
                    if (cursor.getString(cursor.getColumnIndex("type")).equals("date")) {
                        value_ = cursor.isNull(cursor.getColumnIndex("date_value")) ? "---" :
                                DateUtils2.toDisplayDate(cursor.getString(cursor.getColumnIndex("date_value")));
                    } else if (TextUtils.isEmpty(source)) {
                        value_ = cursor.isNull(cursor.getColumnIndex("attribute_option")) ?
                                cursor.getString(cursor.getColumnIndex("attribute_value")) :
                                cursor.getString(cursor.getColumnIndex("attribute_option"));
                    } else {
                        value_ = cursor.isNull(cursor.getColumnIndex("foreign_value")) ?
                                "" :
                                cursor.getString(cursor.getColumnIndex("foreign_value"));
                    }
                    // A row with a null name keeps its default texts but is still added to the
                    // layout.
                    if (cursor.getString(cursor.getColumnIndex("name")) != null) {
                        attributeBaseBinding.attributeName.setText(cursor.getString(cursor.getColumnIndex("name")));
                        attributeBaseBinding.attributeValue.setText(value_);
                    }
                }
                parentLayout.addView(attributeBaseBinding.getRoot());
            }
            // The cursor is closed only after the loop, which is also why the click handlers copy
            // what they need into view tags.
            cursor.close();
        }
        return attributeValues;
    }

    /**
     * Renders the same rows as bindAttributeValues but builds no value objects. It uses
     * AppUtils.getFileIconRes for non-image icons, and an attachment row with an empty value keeps
     * the layout's default attachment text.
     */
    public static void bindAttributeRows(Context context, String foreignModule, long foreignId, String columnName, LinearLayout parentLayout) {
        Uri uri = CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI.buildUpon()
                .appendQueryParameter("reference_id", String.valueOf(foreignId))
                .appendQueryParameter("column_name", columnName)
                .appendQueryParameter("module", foreignModule).build();
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            String sectionName = "";
            while (cursor.moveToNext()) {
                SubAttributeBaseBinding attributeBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_order_attribute, null, false);
                String source = cursor.getString(cursor.getColumnIndex("source"));
                if (!cursor.getString(cursor.getColumnIndex("section")).equals(sectionName)) {
                    sectionName = cursor.getString(cursor.getColumnIndex("section"));
                    attributeBaseBinding.titleLabel.setText(sectionName != null ? sectionName.toUpperCase() : "");
                    attributeBaseBinding.titleLabel.setVisibility(View.VISIBLE);
                    attributeBaseBinding.titleDivider.setVisibility(View.VISIBLE);
                }
                if (cursor.getString(cursor.getColumnIndex("type")).equals("attachment")
                        || cursor.getString(cursor.getColumnIndex("type")).equals("camera")) {
                    attributeBaseBinding.attachmentView.setVisibility(View.VISIBLE);
                    attributeBaseBinding.displayView.setVisibility(View.GONE);
                    String mobileUrl = cursor.isNull(cursor.getColumnIndex("_url")) ? "" : cursor.getString(cursor.getColumnIndex("_url"));
                    String value_ = cursor.isNull(cursor.getColumnIndex("attribute_value")) ? "" : cursor.getString(cursor.getColumnIndex("attribute_value"));
                    attributeBaseBinding.titleTextView.setText(cursor.getString(cursor.getColumnIndex("name")));
                    // An empty value skips all preview and listener setup, so that attachment row
                    // has no click handling.
                    if (!TextUtils.isEmpty(value_)) {
                        //configure image
                        try {
                            attributeBaseBinding.attachmentText.setText(value_);
                            String ext = AppUtils.getFileExtension(value_);
                            RequestCreator request;
                            if (ApiClient.isImageExtension(ext)) {
                                File mFile = new File(!TextUtils.isEmpty(mobileUrl) ? mobileUrl : "");
                                if (mFile.exists()) {
                                    request = Picasso.get().load(mFile);
                                    request.noFade();
                                    request.fit();
                                    request.placeholder(R.drawable.ic_no_image);
                                    request.error(R.drawable.ic_no_image);
                                } else {
                                    request = Picasso.get().load(ApiClient.getUploadUrl() + UserPrefs.getFileTenant(context) + "attribute_value/thumbnail/" + value_);
                                    request.noFade();
                                    request.fit();
                                    request.placeholder(R.drawable.ic_no_image);
                                    request.error(R.drawable.ic_no_image);
                                }
                            } else {
                                // The icon mapping is delegated to AppUtils.getFileIconRes instead
                                // of the inline switch used in bindAttributeValues.
                                request = Picasso.get().load(AppUtils.getFileIconRes(ext));
                                request.placeholder(R.drawable.ic_no_image);
                                request.error(R.drawable.ic_no_image);
                            }
                            request.into(attributeBaseBinding.attachmentImage, null);
                            //set visibility of download image
                            if (!TextUtils.isEmpty(mobileUrl) || !TextUtils.isEmpty(value_)) {
                                File downLoadFile = new File(mobileUrl);
                                File sFile = new File(ApiClient.getAppFolderPath(context, "Attribute Attachment") + value_);
                                boolean sFileExists = sFile.exists();
                                if (downLoadFile.exists() || sFileExists) {
                                    attributeBaseBinding.attachmentDownloadImage.setVisibility(View.GONE);
                                } else {
                                    attributeBaseBinding.attachmentDownloadImage.setVisibility(View.VISIBLE);
                                }
                            }

                            AttributeValue value_tag = new AttributeValue();
                            value_tag.setMobileUrl(mobileUrl);
                            value_tag.setValue(value_);
                            attributeBaseBinding.attachmentView.setTag(value_tag);
                            attributeBaseBinding.attachmentView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AttributeValue taggedValue = (AttributeValue) view.getTag();
                                    File file = new File(taggedValue.getMobileUrl());
                                    File sfile = new File(ApiClient.getAppFolderPath(view.getContext(), "Attribute Attachment") + taggedValue.getValue());
                                    boolean sfileExists = sfile.exists();
                                    if (file.exists()) {
                                        AppUtils.openFile(view.getContext(), file, AppUtils.getFileExtension(taggedValue.getMobileUrl()));
                                    } else if (sfileExists) {
                                        AppUtils.openFile(view.getContext(), sfile, AppUtils.getFileExtension(taggedValue.getValue()));
                                    } else {
                                        Toast.makeText(view.getContext(), "Please download attachment", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });

                            attributeBaseBinding.attachmentDownloadImage.setTag(value_tag);
                            attributeBaseBinding.attachmentDownloadImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AttributeValue taggedValue = (AttributeValue) view.getTag();
                                    downloadAttributeAttachment(context, taggedValue, attributeBaseBinding);
                                }
                            });
                        } catch (Exception e) {
                            String message = e.getLocalizedMessage();
                        }
                    }
                } else {
                    attributeBaseBinding.attachmentView.setVisibility(View.GONE);
                    attributeBaseBinding.displayView.setVisibility(View.VISIBLE);
                    String value_ = "";
                    // Picks the display text with the same date, option-or-value and foreign-value
                    // rules as bindAttributeValues.
                    if (cursor.getString(cursor.getColumnIndex("type")).equals("date")) {
                        value_ = cursor.isNull(cursor.getColumnIndex("date_value")) ? "---" :
                                DateUtils2.toDisplayDate(cursor.getString(cursor.getColumnIndex("date_value")));
                    } else if (TextUtils.isEmpty(source)) {
                        value_ = cursor.isNull(cursor.getColumnIndex("attribute_option")) ?
                                cursor.getString(cursor.getColumnIndex("attribute_value")) :
                                cursor.getString(cursor.getColumnIndex("attribute_option"));
                    } else {
                        value_ = cursor.isNull(cursor.getColumnIndex("foreign_value")) ?
                                "" :
                                cursor.getString(cursor.getColumnIndex("foreign_value"));
                    }
                    if (cursor.getString(cursor.getColumnIndex("name")) != null) {
                        attributeBaseBinding.attributeName.setText(cursor.getString(cursor.getColumnIndex("name")));
                        attributeBaseBinding.attributeValue.setText(value_);
                    }
                }
                parentLayout.addView(attributeBaseBinding.getRoot());
            }
            cursor.close();
        }
    }

    /**
     * Renders AttributeValue objects already in memory instead of querying, with the same section
     * header rule. Each value's getSection and getAttributeType must be non-null for the
     * comparisons below.
     */
    public static void showAttributeValues(Context context, ArrayList<AttributeValue> attributeValues, LinearLayout parentLayout) {
        String sectionName = "";
        for (AttributeValue value : attributeValues) {
            SubAttributeBaseBinding attributeBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_order_attribute, null, false);
            if (!value.getSection().equals(sectionName)) {
                sectionName = value.getSection();
                attributeBaseBinding.titleLabel.setText(sectionName != null ? sectionName.toUpperCase() : "");
                attributeBaseBinding.titleLabel.setVisibility(View.VISIBLE);
                attributeBaseBinding.titleDivider.setVisibility(View.VISIBLE);
            }
            if (value.getAttributeType().equals("attachment")
                    || value.getAttributeType().equals("camera")) {
                attributeBaseBinding.attachmentView.setVisibility(View.VISIBLE);
                attributeBaseBinding.displayView.setVisibility(View.GONE);
                String value_ = value.getValue();
                // The local path is always the app's "Attribute Attachment" folder plus the value,
                // so the two existence checks below look at the same file.
                String mobileUrl = ApiClient.getAppFolderPath(context, "Attribute Attachment") + value_;
                attributeBaseBinding.titleTextView.setText(value.getName());
                if (!TextUtils.isEmpty(value_)) {
                    //configure image
                    try {
                        attributeBaseBinding.attachmentText.setText(value_);
                        String ext = AppUtils.getFileExtension(value_);
                        if (ApiClient.isImageExtension(ext)) {
                            File mFile = new File(!TextUtils.isEmpty(mobileUrl) ? mobileUrl : "");
                            if (mFile.exists()) {
                                RequestCreator load = Picasso.get().load(mFile);
                                load.noFade();
                                load.fit();
                                load.placeholder(R.drawable.ic_no_image);
                                load.error(R.drawable.ic_no_image);
                                load.into(attributeBaseBinding.attachmentImage, null);
                            } else {
                                RequestCreator load = Picasso.get().load(ApiClient.getUploadUrl() + UserPrefs.getFileTenant(context) + "attribute_value/thumbnail/" + value_);
                                load.noFade();
                                load.fit();
                                load.placeholder(R.drawable.ic_no_image);
                                load.error(R.drawable.ic_no_image);
                                load.into(attributeBaseBinding.attachmentImage, null);
                            }
                        } else {
                            RequestCreator load = Picasso.get().load(AppUtils.getFileIconRes(ext));
                            load.placeholder(R.drawable.ic_no_image);
                            load.error(R.drawable.ic_no_image);
                            load.into(attributeBaseBinding.attachmentImage, null);
                        }

                        //set visibility of download image
                        if (!TextUtils.isEmpty(mobileUrl) || !TextUtils.isEmpty(value_)) {
                            File downLoadFile = new File(mobileUrl);
                            File sFile = new File(ApiClient.getAppFolderPath(context, "Attribute Attachment") + value_);
                            boolean sFileExists = sFile.exists();
                            if (downLoadFile.exists() || sFileExists) {
                                attributeBaseBinding.attachmentDownloadImage.setVisibility(View.GONE);
                            } else {
                                attributeBaseBinding.attachmentDownloadImage.setVisibility(View.VISIBLE);
                            }
                        }

                        // Writes the computed path into the caller's AttributeValue, and that same
                        // object becomes the tag for both click handlers.
                        value.setMobileUrl(mobileUrl);
                        attributeBaseBinding.attachmentView.setTag(value);
                        attributeBaseBinding.attachmentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AttributeValue taggedValue = (AttributeValue) view.getTag();
                                File downLoadFile = new File(taggedValue.getMobileUrl());
                                // The fallback path here is built from the value's name, not from
                                // its stored value.
                                File sFile = new File(ApiClient.getAppFolderPath(view.getContext(), "Attribute Attachment") + taggedValue.getName());
                                boolean downloadFileExists = downLoadFile.exists();
                                boolean sFileExists = sFile.exists();
                                if (downloadFileExists) {
                                    AppUtils.openFile(view.getContext(), downLoadFile, AppUtils.getFileExtension(taggedValue.getMobileUrl()));
                                } else if (sFileExists) {
                                    AppUtils.openFile(view.getContext(), sFile, AppUtils.getFileExtension(taggedValue.getValue()));
                                } else {
                                    Toast.makeText(view.getContext(), "Please download attachment", Toast.LENGTH_LONG).show();
                                }
                            }
                        });

                        attributeBaseBinding.attachmentDownloadImage.setTag(value);
                        attributeBaseBinding.attachmentDownloadImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AttributeValue taggedValue = (AttributeValue) view.getTag();
                                downloadAttributeAttachment(context, taggedValue, attributeBaseBinding);
                            }
                        });
                    } catch (Exception e) {
                        String message = e.getLocalizedMessage();
                    }
                } else {
                    attributeBaseBinding.attachmentText.setText(R.string.not_uploaded);
                }
            } else {
                attributeBaseBinding.attachmentView.setVisibility(View.GONE);
                attributeBaseBinding.displayView.setVisibility(View.VISIBLE);
                attributeBaseBinding.attributeName.setText(value.getName());
                // Shows the first non-empty of the foreign value, option, raw value and
                // display-formatted date, or "---". For example, an empty foreign value and an
                // option "Blue" show "Blue", even when a raw value is present.
                String toDisplayDate = !TextUtils.isEmpty(value.getForeignValue()) ? value.getForeignValue()
                        : !TextUtils.isEmpty(value.getAttributeOption()) ? value.getAttributeOption()
                        : !TextUtils.isEmpty(value.getValue()) ? value.getValue()
                        : !TextUtils.isEmpty(value.getDateValue()) ? DateUtils2.toDisplayDate(value.getDateValue()) : "---";
                attributeBaseBinding.attributeValue.setText(toDisplayDate);
            }
            parentLayout.addView(attributeBaseBinding.getRoot());
        }
    }

    /**
     * Swaps the row's download icon for a progress indicator, then starts an asynchronous fetch of
     * the full file.
     */
    public static void downloadAttributeAttachment(Context context, final AttributeValue value, final SubAttributeBaseBinding attributeBaseBinding) {
        attributeBaseBinding.attachmentProgress.setVisibility(View.VISIBLE);
        attributeBaseBinding.attachmentDownloadImage.setVisibility(View.GONE);
        // Uses the "attribute_value/content/" path for the whole file, where the previews use
        // "attribute_value/thumbnail/". Both URLs end with the stored file name.
        String downloadUrl = ApiClient.getUploadUrl() + UserPrefs.getFileTenant(context) + "attribute_value/content/" + value.getValue();
        Call<ResponseBody> call;
        call = ApiClient.getApiService(context, false).downloadAttachment(downloadUrl);
        // enqueue returns at once. The response, the value and the row binding all go to
        // AttachmentDownloadCallback.
        call.enqueue(new AttachmentDownloadCallback(context, call, context, value, attributeBaseBinding));
    }

    /**
     * Receives the results of the file picker, the photo picker and the camera capture started
     * from this fragment. Only a result code of -1 is handled, and each case hands one file path
     * to the pending holder.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Takes only the first path in the "SELECTED_DOCS" list. An empty list returns without
            // touching any holder.
            case 234: {
                if (resultCode == -1 && data != null) {
                    ArrayList<String> docPaths = new ArrayList<>();
                    docPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                    if (docPaths.size() <= 0) return;
                    String path = docPaths.get(0);
                    setPickedFile(path);
                }
            }
            break;
            // Same handling as the document case, using the "SELECTED_PHOTOS" extra.
            case 233: {
                if (resultCode == -1 && data != null) {
                    ArrayList<String> photoPaths = new ArrayList<>();
                    photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    if (photoPaths.size() <= 0) return;
                    String path = photoPaths.get(0);
                    setPickedFile(path);
                }
            }
            break;
            // Request code 123 is the one the camera click handler passes to
            // startActivityForResult. The photo is read from imageFile, the field that handler set
            // before launching.
            case 123: {
                if (resultCode == -1) {
                    String filePath = imageFile.getAbsolutePath();
                    // cameraHolder is the row that launched the camera. Without it the result is
                    // ignored.
                    if (cameraHolder != null) {
                        // Keeps only the text after the last slash for display. For example,
                        // ".../Pictures/JPEG_123.jpg" shows "JPEG_123.jpg".
                        int index = filePath.lastIndexOf("/");
                        String fileName = filePath.substring(index + 1);
                        File file = new File(filePath);
                        RequestCreator load = Picasso.get().load(file);
                        load.noFade();
                        load.fit();
                        load.placeholder(R.drawable.ic_no_image);
                        load.error(R.drawable.ic_no_image);
                        load.into(cameraHolder.imageView, null);

                        cameraHolder.nameView.setText(fileName);
                        cameraHolder.removeView.setVisibility(View.VISIBLE);
                        // The nameView id was set to the attribute id, so this stores the full
                        // photo path as that attribute's single value. saveAttributes later copies
                        // the file into the app folder.
                        saveSelection(new SaveAttribute(cameraHolder.nameView.getId(), 0, filePath), true);
                    }
                }
            }
            break;
        }
    }

    /**
     * Shows a file chosen in a picker on the attachment row that opened the picker dialog, and
     * records its path. It does nothing if no row is pending.
     */
    public final void setPickedFile(String path) {
        if (attachmentHolder != null) {
            int index = path.lastIndexOf("/");
            String fileName = path.substring(index + 1);
            String ext = AppUtils.getFileExtension(fileName);
            File file = new File(path);
            RequestCreator load;
            // Image files preview the file itself, and other files show the icon for their
            // extension.
            if (ApiClient.isImageExtension(ext)) {
                load = Picasso.get().load(file);
            } else {
                load = Picasso.get().load(AppUtils.getFileIconRes(ext));
            }
            load.noFade();
            load.fit();
            load.placeholder(R.drawable.ic_no_image);
            load.error(R.drawable.ic_no_image);
            load.into(attachmentHolder.imageView, null);

            attachmentHolder.nameView.setText(fileName);
            attachmentHolder.removeView.setVisibility(View.VISIBLE);
            // Recorded as the attribute's single value under the attribute id held in nameView,
            // replacing any earlier file for that attribute.
            saveSelection(new SaveAttribute(attachmentHolder.nameView.getId(), 0, path), true);
        }
    }

    /**
     * Attributes that need checking in validateForm, keyed by attribute id. The LinkedHashMap
     * keeps screen order, so the first problem reported is the highest one on the form.
     */
    public LinkedHashMap<Integer, AttributeHolder> attributeHolders;
    /**
     * Values loaded from the database for update mode, keyed by attribute id.
     */
    public SparseArray<AccountEditAttribute> savedValues;
    /**
     * One entry per attribute for text, date, dropdown, attachment and camera inputs, keyed by
     * attribute id.
     */
    public SparseArray<SaveAttribute> selectedValues;
    /**
     * Checkbox and radio choices, keyed by option id so one attribute can hold several.
     */
    public SparseArray<SaveAttribute> selectedOptions;
    /**
     * Multi-select choices grouped per attribute id, each group keyed by the composite id from
     * compositeKey.
     */
    public SparseArray<SaveMultiSelectAttribute> multiSelectOptions;
    /**
     * The attachment row whose picker dialog is open, read in setPickedFile.
     */
    public AttachmentHolder attachmentHolder;
    /**
     * The camera row that launched the capture, read in onActivityResult.
     */
    public AttachmentHolder cameraHolder;
    /**
     * Target file handed to the camera app, read back when its result arrives.
     */
    public File imageFile;
    /**
     * True only between the start and end of onCreateView. It gates prefilling from savedValues.
     */
    public boolean isEditMode;

    /**
     * Returns false at the first problem and shows one error under that attribute. It checks the
     * format of every saved email value, then requires a saved entry for each remaining holder,
     * except email holders whose isValidate() returns true.
     */
    public boolean validateForm() {
        JSONArray jsonArray = ApiClient.getAllSavedAttributes(context);
        // Works on a copy so that removing satisfied holders does not empty the field for the next
        // validation.
        LinkedHashMap<Integer, AttributeHolder> attributeHoldersTemp = new LinkedHashMap<>(attributeHolders);
        // Hides every error first, so a problem fixed since the last call no longer shows.
        for (Map.Entry<Integer, AttributeHolder> entry : attributeHoldersTemp.entrySet()) {
            attributeHoldersTemp.get(entry.getKey()).getAttributeErrorView().setVisibility(View.GONE);
        }
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                int key = object.getInt("attribute_id");
                if (attributeHoldersTemp.containsKey(key)) {
                    String type = attributeHoldersTemp.get(key).getAttributeType();
                    // Saved email values are checked against AppUtils.isInvalidEmail. onCreateView
                    // registers a holder for every email attribute, required or not, so this
                    // covers all of them.
                    if (type.equals("email")) {
                        String value = object.getString("value");
                        boolean isInvalid = AppUtils.isInvalidEmail(value);
                        if (isInvalid) {
                            TextView errorView = attributeHoldersTemp.get(key).getAttributeErrorView();
                            errorView.setVisibility(View.VISIBLE);
                            errorView.setText(getString(R.string.error_invalid_email));
                            return false;
                        }
                    }
                    // A saved entry counts as present and removes its holder from the remaining
                    // set, whatever value it has.
                    attributeHoldersTemp.remove(key);
                }
            }
        } catch (JSONException e) {
            String message = e.getLocalizedMessage();
        }
        if (attributeHoldersTemp.size() > 0) {
            for (Map.Entry<Integer, AttributeHolder> entry : attributeHoldersTemp.entrySet()) {
                AttributeHolder attributeHolder = entry.getValue();
                // Any non-email holder left over has no saved value. An email holder left over
                // fails only when isValidate() is false. In onCreateView, non-required emails are
                // built with an extra true argument.
                if (!attributeHolder.getAttributeType().equals("email") ||
                        (attributeHolder.getAttributeType().equals("email") && !attributeHolder.isValidate())) {
                    TextView errorView = attributeHoldersTemp.get(entry.getKey()).getAttributeErrorView();
                    errorView.setVisibility(View.VISIBLE);
                    // The message is the attribute name plus " Required", for example "Remarks
                    // Required".
                    errorView.setText(attributeHoldersTemp.get(entry.getKey()).getAttributeName().concat(" Required"));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The last date chosen in a picker, already formatted by DateUtils2.formatDateParts.
     */
    public String selectedDate;

    /**
     * Returns the attribute's recorded single value, or an empty string when it has none or its
     * value is null.
     */
    public final String getSavedValue(int key) {
        String value = "";
        if (selectedValues.indexOfKey(key) >= 0) {
            if (selectedValues.get(key).getValue() != null) {
                value = selectedValues.get(key).getValue();
            }
        }
        return value;
    }

    /**
     * Fills savedValues from the stored rows for an order record, merging several rows of one
     * attribute into one AccountEditAttribute. savedValues must exist first, and onCreateView
     * creates it before calling.
     */
    public final void loadAccountValues(long referenceId, long mReferenceId) {
        long reference_id;
        String columnName;
        // A referenceId of 0 switches the lookup to the m_reference_id column.
        if (referenceId == 0) {
            reference_id = mReferenceId;
            columnName = "m_reference_id";
        } else {
            reference_id = referenceId;
            columnName = "reference_id";
        }
        Uri uri = CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI.buildUpon()
                .appendQueryParameter("reference_id", String.valueOf(reference_id))
                .appendQueryParameter("column_name", columnName)
                .appendQueryParameter("module", "order").build();
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int attribute_id = cursor.getInt(cursor.getColumnIndex("attribute_id"));
                    int attributeOptionId = cursor.isNull(cursor.getColumnIndex("attribute_option_id")) ? 0 : cursor.getInt(cursor.getColumnIndex("attribute_option_id"));
                    String value = cursor.getString(cursor.getColumnIndex("value"));
                    String url = cursor.getString(cursor.getColumnIndex("_url"));
                    int foreignId = cursor.isNull(cursor.getColumnIndex("foreign_id")) ? 0 : cursor.getInt(cursor.getColumnIndex("foreign_id"));
                    String dateValue = cursor.isNull(cursor.getColumnIndex("date_value")) ? "" : cursor.getString(cursor.getColumnIndex("date_value"));
                    // A later row for an attribute already seen adds to the existing entry. Option
                    // and foreign ids build up as sets in SparseIntArrays, while a date or plain
                    // value replaces the previous one.
                    if (savedValues.get(attribute_id) != null && savedValues.indexOfKey(attribute_id) >= 0) {
                        int index = savedValues.indexOfKey(attribute_id);
                        // Each row counts as exactly one kind. A non-zero option id wins, then a
                        // non-zero foreign id, then a non-empty date, and only otherwise the plain
                        // value.
                        if (attributeOptionId != 0) {
                            savedValues.get(attribute_id).getAttributeOptionId().put(attributeOptionId, attributeOptionId);
                        } else if (foreignId != 0) {
                            savedValues.get(attribute_id).getForeignId().put(foreignId, foreignId);
                        } else if (!TextUtils.isEmpty(dateValue)) {
                            savedValues.get(attribute_id).setDateValue(dateValue);
                        } else {
                            savedValues.get(attribute_id).setValue(value);
                        }
                    } else {
                        // The first row for an attribute creates its entry. Only in this
                        // plain-value case is the file path from _url also kept.
                        AccountEditAttribute attribute = new AccountEditAttribute();
                        if (attributeOptionId != 0) {
                            SparseIntArray optionIds = new SparseIntArray();
                            optionIds.put(attributeOptionId, attributeOptionId);
                            attribute.setAttributeOptionId(optionIds);
                        } else if (foreignId != 0) {
                            SparseIntArray foreignIds = new SparseIntArray();
                            foreignIds.put(foreignId, foreignId);
                            attribute.setForeignId(foreignIds);
                        } else if (!TextUtils.isEmpty(dateValue)) {
                            attribute.setDateValue(dateValue);
                        } else {
                            attribute.setValue(value);
                            attribute.setMobileUrl(url);
                        }
                        savedValues.put(attribute_id, attribute);
                    }
                }
                savedValues.size();
            }
            cursor.close();
        }
    }

    /**
     * In edit mode with a stored value, shows that file on the row and re-records its name as the
     * current selection. A blank stored value resets the row to its empty state.
     */
    public void bindAttachment(int attributeId, AttachmentHolder holder) {
        if (isEditMode && savedValues.indexOfKey(attributeId) >= 0) {
            String value = savedValues.get(attributeId).getValue();
            String url = savedValues.get(attributeId).getMobileUrl();
            holder.nameView.setText(value);
            if (!TextUtils.isEmpty(value)) {
                holder.removeView.setVisibility(View.VISIBLE);
                // Recording the stored name keeps an unchanged attachment visible to validateForm
                // and saveAttributes. saveAttributes copies it only when the value is an existing
                // file path, and otherwise stores it unchanged.
                saveSelection(new SaveAttribute(attributeId, 0, value), true);
                String ext = AppUtils.getFileExtension(value);
                RequestCreator fileTypeRequest;
                // An image previews the local copy at the stored _url if it exists, or the server
                // thumbnail. Other files show their extension's icon.
                if (ApiClient.isImageExtension(ext)) {
                    File file = new File(TextUtils.isEmpty(url) ? "" : url);
                    if (file.exists()) {
                        fileTypeRequest = Picasso.get().load(file);
                    } else {
                        String requestUrl = ApiClient.getUploadUrl() + UserPrefs.getFileTenant(context) + "attribute_value/thumbnail/" + value;
                        fileTypeRequest = Picasso.get().load(requestUrl);
                    }
                } else {
                    fileTypeRequest = Picasso.get().load(AppUtils.getFileIconRes(ext));
                }
                fileTypeRequest.noFade();
                fileTypeRequest.fit();
                fileTypeRequest.placeholder(R.drawable.ic_no_image);
                fileTypeRequest.error(R.drawable.ic_no_image);
                fileTypeRequest.into(holder.imageView, null);
            } else {
                holder.nameView.setText(getString(R.string.attach_file));
                holder.removeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a separate fragment with the module and the update flag. It sets no reference ids, so
     * onCreateView's getLong calls fall back to 0 for both.
     */
    public AttributeFragment newInstance(String module, boolean isEditMode) {
        AttributeFragment attributeFragment = new AttributeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("attribute_module", module);
        bundle.putBoolean("attribute_from_update", isEditMode);
        attributeFragment.setArguments(bundle);
        return attributeFragment;
    }

    /**
     * Builds the form in order: load stored values if updating, reset all selections, then create
     * one widget block per attribute of the module. Selections must be reset before the widgets,
     * because prefilling widgets fires listeners that write into them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RootLayoutBindingBase attributeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_attribute, container, false);
        context = getActivity();
        // Enables the prefill paths only for the rest of this method. It is cleared again just
        // before returning.
        isEditMode = true;
        searchLimit = AppSettings.getLimit(context);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            String module = arguments.getString("attribute_module");
            boolean fromUpdate = arguments.getBoolean("attribute_from_update");
            // On update, stored values are loaded before any widget exists, because the checkbox,
            // radio, dropdown, text and attachment blocks all read savedValues.
            if (fromUpdate) {
                long referenceId = arguments.getLong("attribute_reference_id");
                long mReferenceId = arguments.getLong("attribute_m_reference_id");
                // Created only when null, so a later view creation merges new rows into values
                // already loaded.
                if (savedValues == null) {
                    savedValues = new SparseArray<>();
                }
                loadAccountValues(referenceId, mReferenceId);
            }
            // Every view creation starts with empty in-memory selections. The widgets then
            // repopulate them from the stored values while being built.
            selectedValues = new SparseArray<>();
            selectedOptions = new SparseArray<>();
            multiSelectOptions = new SparseArray<>();
            attributeHolders = new LinkedHashMap<>();

            try {
                // Attribute definitions for the module, in whatever order the provider returns
                // them. That order sets both the screen order and the section grouping.
                Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.ATTRIBUTE_URI, null, "module=?", new String[]{module}, null);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        SparseArray<Attribute> attributeSparseArray = new SparseArray<>();
                        ArrayList<Integer> idList = new ArrayList<>();
                        // The first pass only collects ids, so all options can be fetched in one
                        // query. The cursor is then rewound for the second pass.
                        while (cursor.moveToNext()) {
                            idList.add(cursor.getInt(cursor.getColumnIndex("id")));
                        }
                        // The ids are joined into parenthesized text, for example ids 4, 7 and 9
                        // become "(4,7,9)".
                        Uri optionsUri = CALBEBEXContentProvider.ATTRIBUTE_OPTION_URI.buildUpon()
                                .appendQueryParameter("attribute_id", String.valueOf("(" + TextUtils.join(",", idList) + ")"))
                                .build();
                        Cursor optionCursor = context.getContentResolver().query(optionsUri, null, null, null, null);
                        String sectionName = "";
                        cursor.moveToPosition(-1);
                        while (cursor.moveToNext()) {
                            Attribute attribute = new Attribute();
                            int id = cursor.getInt(cursor.getColumnIndex("id"));
                            String section = cursor.getString(cursor.getColumnIndex("section"));
                            String type = cursor.getString(cursor.getColumnIndex("type"));
                            String name = cursor.getString(cursor.getColumnIndex("name"));
                            String source = cursor.getString(cursor.getColumnIndex("source"));
                            attribute.setId(id);
                            attribute.setModule(cursor.getString(cursor.getColumnIndex("module")));
                            attribute.setName(name);
                            attribute.setSection(section);
                            attribute.setType(type);
                            attribute.setSource(source);
                            // A section header is inserted whenever the section changes from the
                            // previous attribute's section.
                            if (!sectionName.equals(section)) {
                                /*
                                 * section header
                                 * */
                                View attributeSection = inflater.inflate(R.layout.row_attribute_section, null);
                                TextView sectionNameView = (TextView) attributeSection.findViewById(R.id.attribute_section_name);
                                sectionNameView.setText(section);
                                attributeBinding.attributeParentLayout.addView(attributeSection);
                                sectionName = section;
                            }
                            // The single options cursor holds options for every attribute. Each
                            // block rewinds it and scans all rows, keeping those whose
                            // attribute_id matches.
                            optionCursor.moveToPosition(-1);
                            ArrayList<SparseArray<String>> attributeArrayList = new ArrayList<>();
                            View attributeOptionsLayout = inflater.inflate(R.layout.row_attribute_options_layout, null);
                            LinearLayout attributeOptionsLayoutContainer = (LinearLayout) attributeOptionsLayout.findViewById(R.id.attribute_options_layout);
                            (attributeOptionsLayoutContainer).setId(id);
                            /*
                             * input views for each attribute type (checkbox, edittext, dropdown, ...)
                             * */

                            switch (type) {
                                // One checkbox per option, each with the option id as its view id
                                // and the attribute id as its tag. The listener reads both back
                                // from the view.
                                case "checkbox":
                                    LinearLayout titleLayout = (LinearLayout) inflater.inflate(R.layout.row_attribute_title_layout, null);
                                    TextView titleText = (TextView) titleLayout.findViewById(R.id.row_attribute_title_text_view);
                                    titleText.setText(name);
                                    titleLayout.setTag(id);
                                    while (optionCursor.moveToNext()) {
                                        int optionId = optionCursor.getInt(optionCursor.getColumnIndex("id"));
                                        int attributeId = optionCursor.getInt(optionCursor.getColumnIndex("attribute_id"));
                                        String optionName = optionCursor.getString(optionCursor.getColumnIndex("name"));
                                        if (id == attributeId) {
                                            CheckBox checkBox = new CheckBox(context);
                                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                                            params.leftMargin = (int) getResources().getDimension(R.dimen.spacing_macro);
                                            checkBox.setLayoutParams(params);
                                            checkBox.setId(optionId);
                                            checkBox.setTag(attributeId);
                                            checkBox.setText(optionName);
                                            // Starts checked only if selectedOptions already holds
                                            // this option id.
                                            boolean checked = hasSelectedOption(optionId);
                                            checkBox.setChecked(checked);
                                            // Checking saves the option under its option id, and
                                            // unchecking removes that key.
                                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                @Override
                                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                                    int attributeId_ = (Integer) compoundButton.getTag();
                                                    int optionId_ = compoundButton.getId();
                                                    SaveAttribute saveAttribute = new SaveAttribute(attributeId_, optionId_, "");
                                                    if (b) {
                                                        saveSelection(saveAttribute, false);
                                                    } else {
                                                        removeSaved(AttributeFragment.this, optionId_, false);
                                                    }
                                                }
                                            });
                                            // This setChecked runs after the listener is attached.
                                            // A checkbox that turns checked therefore fires the
                                            // listener and records the stored option, and one
                                            // already unchecked stays unchanged and fires nothing.
                                            if (isEditMode && fromUpdate) {
                                                boolean selected = false;
                                                if (savedValues.indexOfKey(id) >= 0) {
                                                    int index = savedValues.get(id).getAttributeOptionId().indexOfKey(optionId);
                                                    if (index >= 0) {
                                                        selected = true;
                                                    }
                                                }
                                                checkBox.setChecked(selected);
                                            }
                                            titleLayout.addView(checkBox);
                                        }

                                    }
                                    attributeOptionsLayoutContainer.addView(titleLayout);
                                    // Only required attributes get a holder and an error line, so
                                    // validateForm ignores optional checkboxes.
                                    int isRequired = cursor.getInt(cursor.getColumnIndex("is_required"));
                                    if (isRequired == 1) {
                                        TextView errorView = (TextView) LayoutInflater.from(context).inflate(R.layout.row_error_text_view, null);
                                        attributeHolders.put(id, new AttributeHolder(id, name, "checkbox", errorView));
                                        attributeOptionsLayoutContainer.addView(errorView);
                                    }
                                    break;
                                // Radio options use the same id and tag scheme as checkboxes,
                                // placed inside a RadioGroup.
                                case "radio":
                                    LinearLayout radioTitleLayout = (LinearLayout) inflater.inflate(R.layout.row_attribute_title_layout, null);
                                    TextView radioTitleText = (TextView) radioTitleLayout.findViewById(R.id.row_attribute_title_text_view);
                                    radioTitleText.setText(name);
                                    /*
                                     * group for dynamic radio buttons
                                     * */
                                    RadioGroup radioGroup = new RadioGroup(context);
                                    LinearLayout.LayoutParams radioParams = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                    radioParams.leftMargin = (int) getResources().getDimension(R.dimen.spacing_macro);
                                    radioGroup.setLayoutParams(radioParams);
                                    while (optionCursor.moveToNext()) {
                                        int optionId = optionCursor.getInt(optionCursor.getColumnIndex("id"));
                                        int attributeId = optionCursor.getInt(optionCursor.getColumnIndex("attribute_id"));
                                        String optionName = optionCursor.getString(optionCursor.getColumnIndex("name"));
                                        if (id == attributeId) {
                                            RadioButton radioButton = new RadioButton(context);
                                            radioButton.setId(optionId);
                                            radioButton.setTag(attributeId);
                                            radioButton.setText(optionName);
                                            boolean checked = hasSelectedOption(optionId);
                                            radioButton.setChecked(checked);
                                            // Checking another button in the same group unchecks
                                            // the previous one. Its listener then fires with false
                                            // and removes that option, so one option per group
                                            // stays recorded.
                                            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                @Override
                                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                                    int attributeId_ = (Integer) compoundButton.getTag();
                                                    int optionId_ = compoundButton.getId();
                                                    SaveAttribute saveAttribute = new SaveAttribute(attributeId_, optionId_, "");
                                                    if (b) {
                                                        saveSelection(saveAttribute, false);
                                                    } else {
                                                        removeSaved(AttributeFragment.this, optionId_, false);
                                                    }
                                                }
                                            });
                                            // As with checkboxes, the stored choice is applied
                                            // after the listener so that it gets recorded.
                                            if (isEditMode && fromUpdate) {
                                                boolean selected = false;
                                                if (savedValues.indexOfKey(id) >= 0) {
                                                    int index = savedValues.get(id).getAttributeOptionId().indexOfKey(optionId);
                                                    if (index >= 0) {
                                                        selected = true;
                                                    }
                                                }
                                                radioButton.setChecked(selected);
                                            }
                                            radioGroup.addView(radioButton);
                                        }
                                    }
                                    radioTitleLayout.addView(radioGroup);
                                    attributeOptionsLayoutContainer.addView(radioTitleLayout);
                                    int radioRequired = cursor.getInt(cursor.getColumnIndex("is_required"));
                                    if (radioRequired == 1) {
                                        TextView errorView = (TextView) LayoutInflater.from(context).inflate(R.layout.row_error_text_view, null);
                                        attributeHolders.put(id, new AttributeHolder(id, name, "radio", errorView));
                                        attributeOptionsLayoutContainer.addView(errorView);
                                    }
                                    break;
                                // Attributes whose source is "account" get no widget here. Only
                                // the empty container is added after the switch.
                                case "multi_select":
                                    if (!TextUtils.isEmpty(source) && source.equals("account")) {
                                        break;
                                    }
                                    LinearLayout multiSelectTitleLayout = (LinearLayout) inflater.inflate(R.layout.row_attribute_title_layout, null);
                                    TextView multiSelectTitleText = (TextView) multiSelectTitleLayout.findViewById(R.id.row_attribute_title_text_view);
                                    multiSelectTitleText.setText(name);
                                    /*
                                     * create multi_select view
                                     * */
                                    MultiSpinnerSearch multiSelectView = (MultiSpinnerSearch) inflater.inflate(R.layout.row_attribute_multiselect_view, null);
                                    multiSelectView.setId(id);
                                    multiSelectView.setDefaultText("Select " + name);
                                    ArrayList<RequestState> optionsList = new ArrayList<>();
                                    // With no source, the choices are this attribute's options.
                                    // Otherwise they are rows from the source lookup, stored as
                                    // foreign ids.
                                    if (TextUtils.isEmpty(source)) {
                                        while (optionCursor.moveToNext()) {
                                            int optionId = optionCursor.getInt(optionCursor.getColumnIndex("id"));
                                            int attributeId = optionCursor.getInt(optionCursor.getColumnIndex("attribute_id"));
                                            String optionName = optionCursor.getString(optionCursor.getColumnIndex("name"));
                                            if (id == attributeId) {
                                                // The payload carries the attribute id and option id
                                                // with foreign id 0. The same fields later produce
                                                // the composite key.
                                                SaveAttribute saveAttribute = new SaveAttribute(id, optionId, "", 0);
                                                RequestState optionState = new RequestState();
                                                optionState.setTimestamp(optionId);
                                                optionState.setLabel(optionName);
                                                boolean optionSelected = isOptionSelected(saveAttribute);
                                                optionState.setEnabled(optionSelected);
                                                optionState.setPayload(saveAttribute);
                                                // In update mode, options found in savedValues are
                                                // shown enabled and also recorded through
                                                // saveMultiSelectOption, so an unchanged form still
                                                // saves them.
                                                if (fromUpdate) {
                                                    boolean isOptionSelected = false;
                                                    if (isEditMode) {
                                                        if (savedValues.indexOfKey(id) >= 0) {
                                                            int indexOfKey = savedValues.get(id).getAttributeOptionId().indexOfKey(optionId);
                                                            if (indexOfKey >= 0) {
                                                                isOptionSelected = true;
                                                            }
                                                        }
                                                        if (isOptionSelected) {
                                                            saveMultiSelectOption(saveAttribute);
                                                        }
                                                    } else {
                                                        isOptionSelected = isOptionSelected(saveAttribute);
                                                    }
                                                    optionState.setEnabled(isOptionSelected);
                                                    optionState.setPayload(saveAttribute);
                                                }
                                                optionsList.add(optionState);
                                            }
                                        }
                                    } else {
                                        // Both the name and source parameters carry the source
                                        // string.
                                        Uri lookupUri = CALBEBEXContentProvider.SOURCE_LOOKUP_URI.buildUpon()
                                                .appendQueryParameter("name", source)
                                                .appendQueryParameter("source", source)
                                                .build();
                                        Cursor lookupCursor = context.getContentResolver().query(lookupUri, null, null, null, null);
                                        if (lookupCursor != null) {
                                            while (lookupCursor.moveToNext()) {
                                                int lookupId = lookupCursor.getInt(lookupCursor.getColumnIndex("id"));
                                                String lookupName = lookupCursor.getString(lookupCursor.getColumnIndex("name"));
                                                // Lookup choices carry the lookup row id as the
                                                // foreign id, with option id 0.
                                                SaveAttribute saveAttribute = new SaveAttribute(id, 0, "", lookupId);
                                                RequestState optionState = new RequestState();
                                                optionState.setTimestamp(lookupId);
                                                optionState.setLabel(lookupName);
                                                boolean optionSelected = isOptionSelected(saveAttribute);
                                                optionState.setEnabled(optionSelected);
                                                optionState.setPayload(saveAttribute);
                                                if (fromUpdate) {
                                                    boolean isOptionSelected = false;
                                                    if (isEditMode) {
                                                        if (savedValues.indexOfKey(id) >= 0) {
                                                            int index = savedValues.get(id).getForeignId().indexOfKey(lookupId);
                                                            if (index >= 0) {
                                                                isOptionSelected = true;
                                                            }
                                                        }
                                                        if (isOptionSelected) {
                                                            saveMultiSelectOption(saveAttribute);
                                                        }
                                                    } else {
                                                        isOptionSelected = isOptionSelected(saveAttribute);
                                                    }
                                                    optionState.setEnabled(isOptionSelected);
                                                    optionState.setPayload(saveAttribute);
                                                }
                                                // Positions run 0, 1, 2 on a list that starts empty,
                                                // so inserting at the cursor position appends in
                                                // cursor order.
                                                optionsList.add(lookupCursor.getPosition(), optionState);
                                            }
                                            lookupCursor.close();
                                        }
                                    }
                                    // On a selection change, the attribute's whole group is
                                    // rebuilt from the enabled items, so the group always matches
                                    // what is currently ticked.
                                    multiSelectView.setItems(optionsList, -1, new ItemSelectListener() {
                                        @Override
                                        public void onItemSelect(ArrayList<RequestState> selectedItems, RequestState selectedItem, int position, int viewId) {
                                            if (viewId != -1) {
                                                ArrayList<SaveAttribute> finalSaveAttributes = new ArrayList<>();
                                                for (RequestState state : selectedItems) {
                                                    SaveAttribute saveAttribute = (SaveAttribute) state.getPayload();
                                                    if (state.isEnabled()) {
                                                        finalSaveAttributes.add(saveAttribute);
                                                    }
                                                    // Any selectedOptions entry under the same option id
                                                    // is dropped, so these choices are kept only in
                                                    // multiSelectOptions.
                                                    if (selectedOptions.indexOfKey(saveAttribute.getAttributeOptionId()) >= 0) {
                                                        selectedOptions.delete(saveAttribute.getAttributeOptionId());
                                                    }
                                                }
                                                // The group is cleared before re-adding, which also
                                                // removes options the user has just unticked.
                                                multiSelectOptions.delete(id);
                                                for (SaveAttribute saveAttribute : finalSaveAttributes) {
                                                    saveMultiSelectOption(saveAttribute);
                                                }
                                            }
                                        }
                                    });
                                    // The maximum equals the number of choices, so the user can
                                    // tick all of them. Both callbacks do nothing.
                                    multiSelectView.setMaxSelection(optionsList.size(), new MultiSpinnerSearch.MaxSelectionListener() {
                                        @Override
                                        public void onOutOfRange() {
                                        }

                                        @Override
                                        public void onBeforeShow() {

                                        }
                                    });
                                    multiSelectTitleLayout.addView(multiSelectView);
                                    attributeOptionsLayoutContainer.addView(multiSelectTitleLayout);
                                    int multiSelectRequired = cursor.getInt(cursor.getColumnIndex("is_required"));
                                    if (multiSelectRequired == 1) {
                                        TextView errorView = (TextView) LayoutInflater.from(context).inflate(R.layout.row_error_text_view, null);
                                        attributeHolders.put(id, new AttributeHolder(id, name, "multi_select", errorView));
                                        attributeOptionsLayoutContainer.addView(errorView);
                                    }
                                    break;
                                // Account-sourced dropdowns are skipped like account-sourced
                                // multi-selects.
                                case "dropdown":
                                    if (!TextUtils.isEmpty(source) && source.equals("account")) {
                                        break;
                                    }
                                    if (TextUtils.isEmpty(source)) {
                                        /*
                                         * create spinner
                                         * */
                                        Spinner spinner = (Spinner) inflater.inflate(R.layout.row_attribute_spinner, null);
                                        spinner.setId(id);
                                        LinearLayout spinnerTitleLayout = (LinearLayout) inflater.inflate(R.layout.row_attribute_title_layout, null);
                                        TextView spinnerTitleText = (TextView) spinnerTitleLayout.findViewById(R.id.row_attribute_title_text_view);
                                        spinnerTitleText.setText(name);
                                        // The two lists run in parallel, with a placeholder at
                                        // index 0 whose id is 0. A spinner position therefore
                                        // indexes straight into optionsIds.
                                        ArrayList<String> values = new ArrayList<>();
                                        ArrayList<Integer> optionsIds = new ArrayList<>();
                                        values.add("Select " + name);
                                        optionsIds.add(0);
                                        int position = 0;
                                        while (optionCursor.moveToNext()) {
                                            int valueId = optionCursor.getInt(optionCursor.getColumnIndex("id"));
                                            int attributeId = optionCursor.getInt(optionCursor.getColumnIndex("attribute_id"));
                                            String value = optionCursor.getString(optionCursor.getColumnIndex("name"));
                                            if (id == attributeId) {
                                                optionsIds.add(valueId);
                                                values.add(value);
                                                if (fromUpdate) {
                                                    if (savedValues.indexOfKey(attributeId) >= 0 && savedValues.get(attributeId).getAttributeOptionId().indexOfKey(valueId) >= 0) {
                                                        // For example, options 41 and 42 give optionsIds [0,
                                                        // 41, 42]. If 42 is stored, position becomes 2.
                                                        position = optionsIds.size() - 1;
                                                    }
                                                }
                                            }
                                        }
                                        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.row_attribute_spinner_textview, values.toArray(new String[0]));
                                        spinner.setAdapter(arrayAdapter);
                                        spinner.setSelection(position);
                                        // The id list rides on the spinner's tag, so the listener
                                        // can map a position back to an option id.
                                        spinner.setTag(optionsIds);
                                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int _position, long _id) {
                                                // Choosing the placeholder removes the attribute's
                                                // value under the spinner id, which is the attribute
                                                // id.
                                                if (_position != 0) {
                                                    ArrayList<Integer> ids = (ArrayList<Integer>) parent.getTag();
                                                    int size = ids.size();
                                                    // Records the chosen option id as the attribute's
                                                    // single value, with foreign id 0.
                                                    SaveAttribute saveAttribute = new SaveAttribute(parent.getId(), ids.get(_position), "", 0);
                                                    saveSelection(saveAttribute, true);
                                                } else {
                                                    removeSaved(AttributeFragment.this, parent.getId(), true);
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                        if (isEditMode && fromUpdate) {
                                            spinner.setSelection(position);
                                        }
                                        spinnerTitleLayout.addView(spinner);
                                        attributeOptionsLayoutContainer.addView(spinnerTitleLayout);
                                    } else {
                                        /*
                                         * searchable spinner
                                         * */
                                        SearchableSpinner spinner = (SearchableSpinner) inflater.inflate(R.layout.row_attribute_searchable_spinner, null);
                                        spinner.setId(id);
                                        LinearLayout spinnerTitleLayout = (LinearLayout) inflater.inflate(R.layout.row_attribute_title_layout, null);
                                        TextView spinnerTitleText = (TextView) spinnerTitleLayout.findViewById(R.id.row_attribute_title_text_view);
                                        spinnerTitleText.setText(name);
                                        // Searchable dropdowns page through the source lookup
                                        // instead of listing options.
                                        Uri searchUri = CALBEBEXContentProvider.SOURCE_LOOKUP_URI.buildUpon()
                                                .appendQueryParameter("name", source)
                                                .appendQueryParameter("source", source)
                                                .build();
                                        spinner.setOnTextChangedListener(new SearchableDialog.CursorProvider() {
                                            @Override
                                            public Cursor fetchCursor(String constraint, int page) {
                                                // Passes the search text as the selection, plus a
                                                // "LIMIT offset, count" string in the sort-order
                                                // slot. For example, page 2 with a limit of 20 gives
                                                // " LIMIT 40, 20".
                                                return context.getContentResolver().query(searchUri, null, constraint, null, " LIMIT " + page * searchLimit + ", " + searchLimit);
                                            }
                                        });
                                        spinner.setOnItemSelectedListener(new SearchableDialog.SelectionListener() {
                                            @Override
                                            public void onSelected(long id, String name) {
                                                // An id of 0 clears the attribute's value. Otherwise
                                                // the chosen lookup id is stored as the foreign id.
                                                if (id != 0) {
                                                    SaveAttribute saveAttribute = new SaveAttribute(spinner.getId(), 0, "", (int) id);
                                                    saveSelection(saveAttribute, true);
                                                } else {
                                                    removeSaved(AttributeFragment.this, spinner.getId(), true);
                                                }
                                            }
                                        });
                                        if (fromUpdate) {
                                            AccountEditAttribute editAttribute = savedValues.get(id);
                                            int foreignId = 0;
                                            if (editAttribute != null) {
                                                // Only the first stored foreign id is used, since a
                                                // dropdown holds one choice.
                                                foreignId = editAttribute.getForeignId().get(savedValues.get(id).getForeignId().keyAt(0));
                                            }
                                            if (foreignId != 0) {
                                                Uri.Builder builder = CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon();
                                                // The country, state, city, area and all_area
                                                // sources all resolve names from the "area" table.
                                                // Any other source uses a table named after itself.
                                                if (source.equals("country")) {
                                                    builder.appendQueryParameter("tables", "area");
                                                } else if (source.equals("state")) {
                                                    builder.appendQueryParameter("tables", "area");
                                                } else if (source.equals("city")) {
                                                    builder.appendQueryParameter("tables", "area");
                                                } else if (source.equals("area")) {
                                                    builder.appendQueryParameter("tables", "area");
                                                } else if (source.equals("all_area")) {
                                                    builder.appendQueryParameter("tables", "area");
                                                } else {
                                                    builder.appendQueryParameter("tables", source);
                                                }
                                                // Looks up the display name of the stored id. If no
                                                // row is found, the spinner falls back to its
                                                // placeholder text.
                                                Cursor accountCursor = context.getContentResolver().query(builder.build(), new String[]{"name"}, "id = " + foreignId, null, null);
                                                if (accountCursor != null && accountCursor.moveToFirst()) {
                                                    spinner.setSelectedItem("id", "name", "Select " + name, foreignId, accountCursor.getString(accountCursor.getColumnIndex("name")));
                                                    accountCursor.close();
                                                } else {
                                                    spinner.setDefaultItem("id", "name", "Select " + name);
                                                }
                                            } else {
                                                spinner.setDefaultItem("id", "name", "Select " + name);
                                            }
                                        } else {
                                            spinner.setDefaultItem("id", "name", "Select " + name);
                                        }
                                        spinnerTitleLayout.addView(spinner);
                                        attributeOptionsLayoutContainer.addView(spinnerTitleLayout);
                                    }
                                    int dropdownRequired = cursor.getInt(cursor.getColumnIndex("is_required"));
                                    if (dropdownRequired == 1) {
                                        TextView errorView = (TextView) LayoutInflater.from(context).inflate(R.layout.row_error_text_view, null);
                                        attributeHolders.put(id, new AttributeHolder(id, name, "dropdown", errorView));
                                        attributeOptionsLayoutContainer.addView(errorView);
                                    }
                                    break;
                                case "date":
                                    /*
                                     * Edittext for date type
                                     * */
                                    TextInputLayout textInputLayout = (TextInputLayout) inflater.inflate(R.layout.row_attribute_edit_text_section, null);
                                    textInputLayout.setHint("Enter " + name);
                                    final EditText dateEditText = textInputLayout.getEditText();
                                    dateEditText.setId(id);
                                    dateEditText.setTag(id);
                                    dateEditText.setText(getSavedValue(id));
                                    // The field takes no keyboard input, so only the date picker
                                    // can change it.
                                    dateEditText.setFocusable(false);
                                    dateEditText.setFocusableInTouchMode(false);
                                    dateEditText.setInputType(InputType.TYPE_NULL);
                                    dateEditText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(final View view) {
                                            DatePickerFragment dialogFragment = new DatePickerFragment();
                                            //set default date current date
                                            final Calendar c = Calendar.getInstance();
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("year", c.get(Calendar.YEAR));
                                            // Calendar months are zero-based, so the raw Calendar
                                            // value goes straight to the picker.
                                            bundle.putInt("month", c.get(Calendar.MONTH)); //set 0 based month for java calendar system
                                            bundle.putInt("day", c.get(Calendar.DAY_OF_MONTH));
                                            dialogFragment.setArguments(bundle);
                                            //date set listener for getting date in fragment
                                            dialogFragment.listener = new DatePickerDialog.OnDateSetListener() {
                                                @Override
                                                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                                    // The picker reports a zero-based month, which is
                                                    // made one-based before formatting.
                                                    month += 1;
                                                    selectedDate = DateUtils2.formatDateParts(dayOfMonth, month, year);
                                                    ((EditText) view).setText(selectedDate);
                                                }
                                            };
                                            dialogFragment.show(getActivity().getSupportFragmentManager(), "Date Picker");
                                        }
                                    });
                                    // Writing the picked date into the field triggers
                                    // ValueWatcher, which converts and records it.
                                    dateEditText.addTextChangedListener(new ValueWatcher(dateEditText, "date"));
                                    // Prefilling after the watcher is attached also records the
                                    // stored date, so an unchanged field still saves.
                                    if (fromUpdate) {
                                        prefillEditText(id, dateEditText, "date");
                                    }
                                    attributeOptionsLayoutContainer.addView(textInputLayout);
                                    int dateRequired = cursor.getInt(cursor.getColumnIndex("is_required"));
                                    if (dateRequired == 1) {
                                        TextView errorView = (TextView) LayoutInflater.from(context).inflate(R.layout.row_error_text_view, null);
                                        attributeHolders.put(id, new AttributeHolder(id, name, "date", errorView));
                                        attributeOptionsLayoutContainer.addView(errorView);
                                    }
                                    break;
                                case "single_line_text":
                                {
                                    /*
                                     *   Edittext for single line types
                                     * */
                                    TextInputLayout singleLineInputLayout = (TextInputLayout) inflater.inflate(R.layout.row_attribute_edit_text_section, null);
                                    singleLineInputLayout.setHint("Enter " + name);
                                    EditText singleLineEditText = singleLineInputLayout.getEditText();
                                    singleLineEditText.setId(id);
                                    singleLineEditText.setTag(id);
                                    // selectedValues was just reset, so this sets the saved value
                                    // only if an earlier prefill during this build recorded one.
                                    // Otherwise it sets an empty string.
                                    singleLineEditText.setText(getSavedValue(id));
                                    singleLineEditText.setLines(1);
                                    singleLineEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                                    singleLineEditText.addTextChangedListener(new ValueWatcher(singleLineEditText, "single_line_text"));
                                    if (fromUpdate) {
                                        // As with dates, prefilling after the watcher both shows
                                        // and records the stored text.
                                        prefillEditText(id, singleLineEditText, "single_line_text");
                                    }
                                    attributeOptionsLayoutContainer.addView(singleLineInputLayout);
                                    int singlelineRequired = cursor.getInt(cursor.getColumnIndex("is_required"));
                                    if (singlelineRequired == 1) {
                                        TextView errorView = (TextView) LayoutInflater.from(context).inflate(R.layout.row_error_text_view, null);
                                        attributeHolders.put(id, new AttributeHolder(id, name, "single_line_text", errorView));
                                        attributeOptionsLayoutContainer.addView(errorView);
                                    }
                                    break;
                                }
                                // Email fields always get a holder and an error line, so
                                // validateForm can check their format even when they are optional.
                                case "email":
                                {
                                    /*
                                     * Edittext for email types
                                     * */
                                    TextInputLayout emailInputLayout = (TextInputLayout) inflater.inflate(R.layout.row_attribute_edit_text_section, null);
                                    emailInputLayout.setHint("Enter " + name);
                                    EditText emailEditText = emailInputLayout.getEditText();
                                    emailEditText.setId(id);
                                    emailEditText.setTag(id);
                                    emailEditText.setText(getSavedValue(id));
                                    emailEditText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                                    emailEditText.addTextChangedListener(new ValueWatcher(emailEditText, "email"));
                                    if (fromUpdate) {
                                        prefillEditText(id, emailEditText, "email");
                                    }
                                    attributeOptionsLayoutContainer.addView(emailInputLayout);
                                    TextView emailErrorView = (TextView) LayoutInflater.from(context).inflate(R.layout.row_error_text_view, null);
                                    int emailRequired = cursor.getInt(cursor.getColumnIndex("is_required"));
                                    if (emailRequired == 1) {
                                        attributeHolders.put(id, new AttributeHolder(id, name, "email", emailErrorView));
                                    } else {
                                        attributeHolders.put(id, new AttributeHolder(id, name, "email", emailErrorView, true));
                                    }
                                    attributeOptionsLayoutContainer.addView(emailErrorView);
                                    break;
                                }
                                case "number":
                                {
                                    /*
                                     * Edittext for number types
                                     * */
                                    TextInputLayout numberInputLayout = (TextInputLayout) inflater.inflate(R.layout.row_attribute_edit_text_section, null);
                                    numberInputLayout.setHint("Enter " + name);
                                    EditText numberEditText = numberInputLayout.getEditText();
                                    numberEditText.setId(id);
                                    numberEditText.setTag(id);
                                    numberEditText.setText(getSavedValue(id));
                                    numberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    numberEditText.addTextChangedListener(new ValueWatcher(numberEditText, "number"));
                                    if (fromUpdate) {
                                        prefillEditText(id, numberEditText, "number");
                                    }
                                    attributeOptionsLayoutContainer.addView(numberInputLayout);
                                    int numberRequired = cursor.getInt(cursor.getColumnIndex("is_required"));
                                    if (numberRequired == 1) {
                                        TextView errorView = (TextView) LayoutInflater.from(context).inflate(R.layout.row_error_text_view, null);
                                        attributeHolders.put(id, new AttributeHolder(id, name, "number", errorView));
                                        attributeOptionsLayoutContainer.addView(errorView);
                                    }
                                    break;
                                }
                                case "phone":
                                {
                                    /*
                                     * Edittext for phone types
                                     * */
                                    TextInputLayout phoneInputLayout = (TextInputLayout) inflater.inflate(R.layout.row_attribute_edit_text_section, null);
                                    phoneInputLayout.setHint("Enter " + name);
                                    EditText phoneEditText = phoneInputLayout.getEditText();
                                    phoneEditText.setId(id);
                                    phoneEditText.setTag(id);
                                    phoneEditText.setText(getSavedValue(id));
                                    phoneEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                                    // The watcher strips spaces from phone input before saving it.
                                    phoneEditText.addTextChangedListener(new ValueWatcher(phoneEditText, "phone"));
                                    if (fromUpdate) {
                                        prefillEditText(id, phoneEditText, "phone");
                                    }
                                    attributeOptionsLayoutContainer.addView(phoneInputLayout);
                                    int phoneRequired = cursor.getInt(cursor.getColumnIndex("is_required"));
                                    if (phoneRequired == 1) {
                                        TextView errorView = (TextView) LayoutInflater.from(context).inflate(R.layout.row_error_text_view, null);
                                        attributeHolders.put(id, new AttributeHolder(id, name, "phone", errorView));
                                        attributeOptionsLayoutContainer.addView(errorView);
                                    }
                                    break;
                                }
                                case "paragraph_text":
                                {
                                    /*
                                     *   Edittext for paragraph types
                                     * */
                                    TextInputLayout paragraphInputLayout = (TextInputLayout) inflater.inflate(R.layout.row_attribute_edit_text_section, null);
                                    paragraphInputLayout.setHint("Enter " + name);
                                    EditText paragraphEditText = paragraphInputLayout.getEditText();
                                    paragraphEditText.setId(id);
                                    paragraphEditText.setTag(id);
                                    paragraphEditText.setText(getSavedValue(id));
                                    paragraphEditText.setLines(3);
                                    paragraphEditText.setMaxLines(3);
                                    paragraphEditText.setGravity(Gravity.TOP);
                                    // Multi-line input with sentence capitalisation, shown as
                                    // three lines anchored to the top.
                                    paragraphEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                    paragraphEditText.addTextChangedListener(new ValueWatcher(paragraphEditText, "paragraph_text"));
                                    if (fromUpdate) {
                                        prefillEditText(id, paragraphEditText, "paragraph_text");
                                    }
                                    attributeOptionsLayoutContainer.addView(paragraphInputLayout);
                                    int paragraphRequired = cursor.getInt(cursor.getColumnIndex("is_required"));
                                    if (paragraphRequired == 1) {
                                        TextView errorView = (TextView) LayoutInflater.from(context).inflate(R.layout.row_error_text_view, null);
                                        attributeHolders.put(id, new AttributeHolder(id, name, "paragraph_text", errorView));
                                        attributeOptionsLayoutContainer.addView(errorView);
                                    }
                                    break;
                                }
                                // Attachment rows open a choice dialog between an image source and
                                // a file source. The result arrives later in onActivityResult.
                                case "attachment":
                                {
                                    /*
                                     * attachment layout
                                     * */
                                    final LinearLayout attachmentLayout_ = (LinearLayout) inflater.inflate(R.layout.row_attribute_attachment, null);
                                    final AttachmentHolder holder = new AttachmentHolder(attachmentLayout_);
                                    // The name view carries the attribute id. Result handling and
                                    // removal read it back to key the saved value.
                                    holder.nameView.setId(id);
                                    holder.titleView.setText(name);
                                    holder.layout.setTag(holder);
                                    holder.layout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Remembers which row opened the dialog, so
                                            // setPickedFile knows where to show the chosen file.
                                            attachmentHolder = (AttachmentHolder) view.getTag();
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                            View rootView = LayoutInflater.from(context).inflate(R.layout.row_attribute_image_view, null, false);
                                            LinearLayout imageReservoir = (LinearLayout) rootView.findViewById(R.id.image_attachment_layout);
                                            LinearLayout fileReservoir = (LinearLayout) rootView.findViewById(R.id.file_attachment_layout);
                                            builder.setView(rootView);
                                            final AlertDialog dialog = builder.create();
                                            imageReservoir.setOnClickListener(new AttachmentClickListener(AttributeFragment.this, dialog));
                                            fileReservoir.setOnClickListener(new FilePickerClickListener(AttributeFragment.this, dialog));
                                            dialog.show();
                                        }
                                    });
                                    holder.removeView.setTag(holder);
                                    // Removing resets the preview and label, then deletes the
                                    // attribute's single value.
                                    holder.removeView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            holder.removeView.setVisibility(View.GONE);
                                            AttachmentHolder holder = (AttachmentHolder) view.getTag();
                                            holder.imageView.setImageResource(R.drawable.image_placeholder);
                                            holder.nameView.setText(getString(R.string.attach_file));
                                            removeSaved(AttributeFragment.this, holder.nameView.getId(), true);
                                        }
                                    });
                                    // In update mode the stored file is shown and re-recorded.
                                    if (fromUpdate) {
                                        bindAttachment(id, holder);
                                    }
                                    attributeOptionsLayoutContainer.addView(attachmentLayout_);
                                    int attachmentRequired = cursor.getInt(cursor.getColumnIndex("is_required"));
                                    if (attachmentRequired == 1) {
                                        TextView errorView = (TextView) LayoutInflater.from(context).inflate(R.layout.row_error_text_view, null);
                                        attributeHolders.put(id, new AttributeHolder(id, name, "attachment", errorView));
                                        attributeOptionsLayoutContainer.addView(errorView);
                                    }
                                    break;
                                }
                                // Camera rows share the attachment layout but start a photo
                                // capture directly.
                                case "camera":
                                {
                                    final LinearLayout cameraLayout = (LinearLayout) inflater.inflate(R.layout.row_attribute_attachment, null);
                                    final AttachmentHolder holder = new AttachmentHolder(cameraLayout);
                                    holder.nameView.setId(id);
                                    holder.titleView.setText(name);
                                    holder.layout.setTag(holder);
                                    holder.layout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // A storage permission that is missing leads to the
                                            // permissions screen instead of the camera. The user
                                            // must then tap the row again.
                                            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                            // ask for storage permissions if any is missing
                                            boolean permissionDenied = false;
                                            for (String permission : permissions) {
                                                if (permission == null) {
                                                    throw new IllegalArgumentException("permission is null");
                                                }
                                                // Checks against this process's own pid and uid.
                                                if (context.checkPermission(permission, android.os.Process.myPid(),
                                                        android.os.Process.myUid()) == PackageManager.PERMISSION_DENIED) {
                                                    permissionDenied = true;
                                                    break;
                                                }
                                            }
                                            if (permissionDenied) {
                                                // Requires the hosting context to be an
                                                // AppCompatActivity, because of the cast.
                                                PermissionsActivity.launchForResult((AppCompatActivity) context, 0, permissions);
                                            } else {
                                                cameraHolder = (AttachmentHolder) view.getTag();
                                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                // The name uses the current time in milliseconds,
                                                // for example "JPEG_123.jpg" for 123.
                                                String imageFileName = "JPEG_" + System.currentTimeMillis() + ".jpg";
                                                File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                                                if (!storageDir.exists()) {
                                                    // The public Pictures directory is created if
                                                    // missing.
                                                    storageDir.mkdir();
                                                }
                                                imageFile = new File(storageDir, imageFileName);
                                                // The output URI is added only when some app can
                                                // handle the capture intent.
                                                if (intent.resolveActivity(context.getPackageManager()) != null) {
                                                    Uri photoUri = FileProvider.getUriForFile(context, "com.koopsc.action.fileprovider", imageFile);
                                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                                }
                                                // The result returns with request code 123 and is
                                                // handled in onActivityResult.
                                                startActivityForResult(intent, 123);
                                            }
                                        }
                                    });
                                    holder.removeView.setTag(holder);
                                    holder.removeView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            holder.removeView.setVisibility(View.GONE);
                                            AttachmentHolder holder = (AttachmentHolder) view.getTag();
                                            holder.imageView.setImageResource(R.drawable.image_placeholder);
                                            holder.nameView.setText(getString(R.string.attach_file));
                                            removeSaved(AttributeFragment.this, holder.nameView.getId(), true);
                                        }
                                    });
                                    if (fromUpdate) {
                                        bindAttachment(id, holder);
                                    }
                                    attributeOptionsLayoutContainer.addView(cameraLayout);
                                    int cameraAttachmentRequired = cursor.getInt(cursor.getColumnIndex("is_required"));
                                    if (cameraAttachmentRequired == 1) {
                                        TextView errorView = (TextView) LayoutInflater.from(context).inflate(R.layout.row_error_text_view, null);
                                        attributeHolders.put(id, new AttributeHolder(id, name, "camera", errorView));
                                        attributeOptionsLayoutContainer.addView(errorView);
                                    }
                                    break;
                                }
                            }
                            attribute.setAttributeOptions(attributeArrayList);
                            attributeSparseArray.put(id, attribute);
                            // Every attribute adds its container, including account-sourced ones
                            // that got no widget.
                            attributeBinding.attributeParentLayout.addView(attributeOptionsLayout);

                        }
                        if (optionCursor != null) {
                            optionCursor.close();
                        }
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                String message = e.getLocalizedMessage();
            }
        }
        // From here on, prefillEditText and similar calls no longer copy stored values.
        isEditMode = false;
        return attributeBinding.getRoot();
    }

    /**
     * Writes every recorded attribute selection as a row in the attribute-value table for the
     * given reference. When asked, it first deletes the rows already stored for that reference.
     */
    public void saveAttributes(long referenceId, long mReferenceId, boolean clearExisting) {
        if (clearExisting) {
            String where;
            // A positive referenceId selects rows by reference_id. Otherwise m_reference_id is
            // used.
            if (referenceId > 0) {
                where = "reference_id=" + referenceId;
            } else {
                where = "m_reference_id=" + mReferenceId;
            }
            Uri.Builder daleteUriBuilder = CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI.buildUpon();
            // The chosen id is also appended to the URI path.
            daleteUriBuilder.appendPath(String.valueOf(referenceId > 0 ? referenceId : mReferenceId));
            context.getContentResolver().delete(daleteUriBuilder.build(), where, null);
        }
        // The saved selections come from ApiClient, not from the in-memory arrays.
        JSONArray jsonArray = ApiClient.getAllSavedAttributes(context);
        String json = jsonArray.toString();
        //add this list to localDataBase
        for (int i = 0; i < jsonArray.length(); i++) {
            ContentValues values = new ContentValues();
            try {
                JSONObject jsonobject = jsonArray.getJSONObject(i);
                // m_reference_id is always written, and reference_id is written as null when it is
                // 0.
                values.put("m_reference_id", mReferenceId);
                if (referenceId != 0) {
                    values.put("reference_id", referenceId);
                } else {
                    values.putNull("reference_id");
                }
                values.put("attribute_id", jsonobject.getInt("attribute_id"));
                // foreign_id is set only when the key is present, with 0 stored as null.
                if (jsonobject.has("foreign_id")) {
                    if (jsonobject.getInt("foreign_id") != 0) {
                        values.put("foreign_id", jsonobject.getInt("foreign_id"));
                    } else {
                        values.putNull("foreign_id");
                    }
                }
                // attribute_option_id must be present. If it is missing, getInt throws and that
                // row is skipped by the catch below.
                if (jsonobject.getInt("attribute_option_id") != 0) {
                    values.put("attribute_option_id", jsonobject.getInt("attribute_option_id"));
                } else {
                    values.putNull("attribute_option_id");
                }
                values.put("status", 0);
                String value = jsonobject.has("value") ? jsonobject.getString("value") : null;
                String newFileName;
                // An empty value is stored as null. A path to an existing file is copied into the
                // app folder, and any other text is stored as is.
                if (TextUtils.isEmpty(value)) {
                    values.putNull("value");
                } else {
                    File file = new File(value);
                    boolean isFile = file.isFile();
                    if (isFile) {
                        // The time and the random number are added as numbers before joining the
                        // extension. For example, a time of 1000 and a random 25 give "1025.jpg".
                        newFileName = new Date().getTime() + Math.abs(new Random().nextInt()) + "." + AppUtils.getFileExtension(value.trim());
                        boolean isimage = ApiClient.isImageExtension(AppUtils.getFileExtension(value.trim()));
                        // Images are compressed into the new file, and other files go through
                        // copyOrCompressImage.
                        if (isimage) {
                            File source = new File(value);
                            String dest = ApiClient.getAppFolderPath(context, "Attribute Attachment") + newFileName;
                            AppUtils.compressImage(source, new File(dest));
                        } else {
                            File source = new File(value);
                            String dest = ApiClient.getAppFolderPath(context, "Attribute Attachment") + newFileName;
                            AppUtils.copyOrCompressImage(source, new File(dest));
                        }
                        // The value becomes the new file name and _url the full local path, which
                        // the display helpers use for previews.
                        values.put("value", newFileName);
                        values.put("_url", ApiClient.getAppFolderPath(context, "Attribute Attachment") + newFileName);
                    } else {
                        values.put("value", jsonobject.getString("value"));
                    }
                }
                // A missing or empty date_value is stored as null.
                if (jsonobject.has("date_value") && !TextUtils.isEmpty(jsonobject.getString("date_value"))) {
                    values.put("date_value", jsonobject.getString("date_value"));
                } else {
                    values.putNull("date_value");
                }
                // mitp records the current time from DateUtils2.
                values.put("mitp", DateUtils2.getCurrentDateTime());
                context.getContentResolver().insert(CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI, values);
            } catch (Exception e) {
                String message = e.getLocalizedMessage();
            }
        }
    }

    /**
     * Copies a stored value into a text field, but only while onCreateView runs and only when
     * savedValues has an entry. Dates pass through toDisplayDate.
     */
    public void prefillEditText(int key, EditText editText, String type) {
        if (isEditMode && savedValues.indexOfKey(key) >= 0) {
            String value = !type.equals("date") ? savedValues.get(key).getValue() : DateUtils2.toDisplayDate(savedValues.get(key).getDateValue());
            editText.setText(value);
        }
    }

    /**
     * Adds or replaces one choice in its attribute's group, then persists all groups through
     * ApiClient.
     */
    public final void saveMultiSelectOption(SaveAttribute saveAttribute) {
        int attributeId = saveAttribute.getAttributeId();
        int index = multiSelectOptions.indexOfKey(attributeId);
        // For example, attribute 1000, option 200000 and foreign 0 join to "10002000000", which
        // exceeds the int range.
        String optionId = "" + saveAttribute.getAttributeId() + saveAttribute.getAttributeOptionId() + saveAttribute.getForeignId();
        // Joined digits beyond the int range fall back to the string's hash code.
        int uniqueOptionId = compositeKey(optionId);
        // An existing group has the choice replaced or added under its composite key.
        if (index >= 0) {
            SaveMultiSelectAttribute multiSelectOption = multiSelectOptions.get(attributeId);
            int indexOfSelectedOption = multiSelectOption.getAttributeOptions().indexOfKey(uniqueOptionId);
            if (indexOfSelectedOption >= 0) {
                multiSelectOption.getAttributeOptions().setValueAt(indexOfSelectedOption, saveAttribute);
            } else {
                multiSelectOption.getAttributeOptions().put(uniqueOptionId, saveAttribute);
            }
            multiSelectOptions.setValueAt(index, multiSelectOption);
        } else {
            // A new group starts from a local array that shadows the field of the same name.
            SparseArray<SaveAttribute> selectedOptions = new SparseArray<>();
            selectedOptions.put(uniqueOptionId, saveAttribute);
            SaveMultiSelectAttribute multiSelectAttribute = new SaveMultiSelectAttribute(attributeId, selectedOptions);
            multiSelectOptions.put(attributeId, multiSelectAttribute);
        }
        // The whole multiSelectOptions array is persisted on each call.
        ApiClient.saveMultiSelectAttributes(context, multiSelectOptions);
        multiSelectOptions.size();
    }

    /**
     * Records a selection and persists the whole affected array through ApiClient.
     */
    public final void saveSelection(SaveAttribute saveAttribute, boolean isSingleSelect) {
        if (isSingleSelect) {
            // SparseArray.indexOfValue compares by identity, and callers pass a fresh object. The
            // match therefore normally fails, and put() replaces any entry under the same key.
            int index = selectedValues.indexOfValue(saveAttribute);
            if (index >= 0) {
                selectedValues.setValueAt(index, saveAttribute);
            } else {
                // Keyed by attribute id, so each attribute keeps one single value.
                selectedValues.put(saveAttribute.getAttributeId(), saveAttribute);
            }
            ApiClient.saveAttributes(context, selectedValues, true);
            selectedValues.size();
        } else {
            int index = selectedOptions.indexOfValue(saveAttribute);
            if (index >= 0) {
                selectedOptions.setValueAt(index, saveAttribute);
            } else {
                // Keyed by option id, so several options of one attribute can coexist.
                selectedOptions.put(saveAttribute.getAttributeOptionId(), saveAttribute);
            }
            ApiClient.saveAttributes(context, selectedOptions, false);
            selectedOptions.size();
        }
    }

    /**
     * True when this option id is currently recorded from a checkbox or radio button.
     */
    public final boolean hasSelectedOption(int optionId) {
        boolean hasselected = selectedOptions.indexOfKey(optionId) >= 0;
        return hasselected;
    }

    public final boolean isOptionSelected(SaveAttribute saveAttribute) {
        // Builds the same composite key as saveMultiSelectOption by joining the attribute id, the
        // option id and the foreign id as decimal digits. For example, attribute 12, option 5 and
        // foreign 0 give "1250", which parses to 1250. Joined digits that do not fit in an int
        // fall back to the string's hash code.
        int uniqueId = compositeKey("" + saveAttribute.getAttributeId() + saveAttribute.getAttributeOptionId() + saveAttribute.getForeignId());
        // Also requires that the attribute already has a group.
        boolean isSelected = multiSelectOptions.indexOfKey(saveAttribute.getAttributeId()) >= 0 &&
                multiSelectOptions.get(saveAttribute.getAttributeId()).getAttributeOptions().indexOfKey(uniqueId) >= 0;
        return isSelected;
    }

    /**
     * Parses the joined digits. When they are not a valid int, such as "10002000000", it returns
     * the string's hash code instead, which may be negative.
     */
    private static int compositeKey(String digits) {
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return digits.hashCode();
        }
    }

    /**
     * Records each text or date field as its attribute's single value after every edit. The
     * field's view id is the attribute id.
     */
    public class ValueWatcher implements TextWatcher {

        public EditText editText;
        public String type;

        public ValueWatcher(EditText editText, String type) {
            this.editText = editText;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Clearing a field removes its value. Otherwise phone numbers lose their spaces and dates
         * are converted before being recorded.
         */
        @SuppressLint("SimpleDateFormat")
        @Override
        public void afterTextChanged(Editable s) {
            String value = s.toString();
            int id = editText.getId();
            if (TextUtils.isEmpty(value)) {
                removeSaved(AttributeFragment.this, id, true);
            } else {
                SaveAttribute saveAttribute;
                String dateValue = "";
                // The text must be day, month and year separated by dashes, in that order. A
                // missing part or non-numeric text makes the array access or parseInt throw.
                if (type.equals("date") && !TextUtils.isEmpty(s.toString())) {
                    String[] splitDate = s.toString().split("-");
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, Integer.parseInt(splitDate[2]));
                    // A month part of 3 becomes Calendar.MONTH 2, since Calendar months are
                    // zero-based.
                    calendar.set(Calendar.MONTH, (Integer.parseInt(splitDate[1]) - 1));  // set 0 based index for month
                    calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(splitDate[0]));
                    // The three formats share one pattern. Only the time zones set on them differ
                    // below.
                    SimpleDateFormat currentFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    SimpleDateFormat sqlFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    SimpleDateFormat finalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    // Only year, month and day were set, so the time of day is the current time.
                    dateValue = finalFormat.format(calendar.getTime());
                    if (!TextUtils.isEmpty(dateValue)) {
                        TimeZone indian = TimeZone.getTimeZone("Asia/Kolkata");//indian format
                        TimeZone existing = TimeZone.getDefault();
                        // If the device zone is not Asia/Kolkata, the time is re-expressed in that
                        // zone. For example, 10:00:00 in UTC becomes 15:30:00, which can move the
                        // date forward.
                        if (!indian.equals(existing)) {
                            currentFormat.setTimeZone(existing);
                            Date newDate = null;
                            try {
                                newDate = currentFormat.parse(dateValue);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            sqlFormat.setTimeZone(indian);
                            dateValue = sqlFormat.format(newDate);
                        }
                    }
                }
                if (!type.equals("date")) {
                    if (!type.equals("phone")) {
                        saveAttribute = new SaveAttribute(id, 0, value);
                    } else {
                        // For example, "98 76 54" is saved as "987654".
                        saveAttribute = new SaveAttribute(id, 0, value.replace(" ", ""));
                    }
                } else {
                    // Dates go through the overload that takes a date string, with a null plain
                    // value.
                    saveAttribute = new SaveAttribute(id, 0, null, dateValue);
                }
                saveSelection(saveAttribute, true);
            }
        }
    }

    /**
     * Holds the views of one attachment or camera row, which serves as the view tag that click
     * handlers read back.
     */
    public class AttachmentHolder {
        public LinearLayout layout;
        public AppCompatImageView imageView, removeView;
        public TextView nameView, titleView;

        /**
         * The views are found by their layout ids here. This must happen before onCreateView
         * replaces nameView's id with the attribute id.
         */
        public AttachmentHolder(LinearLayout layout) {
            this.layout = layout;
            imageView = (AppCompatImageView) layout.findViewById(R.id.attachment_image_view);
            removeView = (AppCompatImageView) layout.findViewById(R.id.attachment_remove_image_view);
            nameView = (TextView) layout.findViewById(R.id.attachment_name);
            titleView = (TextView) layout.findViewById(R.id.attribute_title_text_view);
        }
    }
}
