package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Base for list screens with a search field; includes the empty and error include bindings.
 */
public abstract class ListSearchBinding extends ViewDataBinding {

    public final ImageButton messageActivityAttachmentFile;
    public final ImageButton messageActivityAttachmentImage;
    public final LinearLayout contentLayout;
    public final EmptyViewBaseBinding emptyView;
    public final androidx.appcompat.widget.AppCompatImageButton filterButton;
    public final AppCompatImageButton micButton;
    public final RecyclerView messageRecyclerView;
    public final TextInputEditText messageEditText;
    public final LinearLayout progressBar;
    public final SomethingWentWrongBinding networkErrorView;
    /**
     * pdtLoader is taken but not stored. Two AppCompatImageButton parameters sit in different
     * places, so swapping filterButton and micButton still compiles.
     */
    public ListSearchBinding(Object args, View root, int index, ImageButton backButton, ImageButton clearButton, LinearLayout contentLayout, AppCompatImageButton filterButton, LinearLayout pdtLoader, EmptyViewBaseBinding emptyBinding, TextInputEditText searchInput, LinearLayout searchLayout, RecyclerView recyclerView, AppCompatImageButton micButton, SomethingWentWrongBinding somethingWentWrongBinding) {
        super(args, root, index);
        this.messageActivityAttachmentFile = backButton;
        this.messageActivityAttachmentImage = clearButton;
        this.contentLayout = contentLayout;
        this.filterButton = filterButton;
        this.micButton = micButton;
        this.emptyView = emptyBinding;
        this.messageEditText = searchInput;
        this.progressBar = searchLayout;
        this.messageRecyclerView = recyclerView;
        this.networkErrorView = somethingWentWrongBinding;
    }

}
