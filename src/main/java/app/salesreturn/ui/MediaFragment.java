/*
 * Lists the media items and folders of one folder level, read on a background task from the
 * content provider and shown in a RecyclerView. onViewCreated creates the shared list and adapter
 * and starts the first load. A search query from the options menu replaces the folder filter with
 * name matches across every folder, and clearing the search reloads the folder. openFolder pushes
 * a new instance for a child folder onto the back stack. Rows show thumbnails or icons, download
 * files through MediaDownloadCallback and share saved copies through MediaShareListener.
 */
package app.salesreturn.ui;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentMediaBinding;
import app.databinding.MediaItemBinding;

import app.prefs.UserPrefs;
import app.utils.AppUtils;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.Media;
import com.koopsc.action.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import core.network.ApiClient;

import java.io.File;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class MediaFragment extends Fragment {
    public FragmentMediaBinding binding;
    /**
     * Folder id 0 means the top level, which is queried as media_folder_id IS NULL.
     */
    public static final int ROOT_FOLDER_ID = 0;
    public int parentFolderId = ROOT_FOLDER_ID;
    /**
     * Holds the submitted search text with single quotes doubled, because it is pasted into the
     * SQL selection; an empty value means folder view.
     */
    public String searchQuery = "";
    /**
     * Created in onViewCreated and then cleared and refilled in place by the load task, so the
     * adapter always reads the same object.
     */
    public ArrayList<Media> mediaList;

    public Context context;
    public MediaAdapter adapter;

    public String companyCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_media, container, false);
        context = getActivity();
        companyCode = UserPrefs.getFileTenant(context);
        if (getArguments() != null)
            parentFolderId = getArguments().getInt("parent_folder_id", ROOT_FOLDER_ID);


        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on resume refreshes the download and share views, e.g. after a file was saved
        // while away. adapter is set in onViewCreated, which runs before onResume.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers for the options menu, so onCreateOptionsMenu runs and adds the search action.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_media_list, menu);
        final MenuItem searchItem = menu.findItem(R.id.menu_media_search);

        SearchView searchView = (SearchView) searchItem.getActionView();
        SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setInputType(InputType.TYPE_CLASS_TEXT);
        searchView.setQueryHint(getString(R.string.string_media_search_string));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Accepts any non-blank query or the empty string; a query of only spaces, e.g. "
                // ", matches neither test and is ignored.
                if (!TextUtils.isEmpty(query.trim()) || query.length() == 0) {
                    searchQuery = query.replace("'", "''");
                    // The shown rows are cleared, and the adapter told, while the search loads.
                    mediaList.clear();
                    adapter.notifyDataSetChanged();
                    // A new task is created each time, because an AsyncTask instance can execute
                    // only once.
                    new MediaLoadTask().execute();
                }
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The SearchView submits no empty query: clearing or closing the search reloads
                // the folder view here.
                if (newText.length() == 0 && searchQuery.length() > 0) {
                    // Example: after searching "box", clearing the field gives newText "" with
                    // searchQuery "box", so an empty submit resets searchQuery and reloads the
                    // folder. The searchQuery check stops repeat reloads.
                    onQueryTextSubmit(newText);
                }
                return false;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mediaList and adapter must exist before the first task's onPostExecute and before
        // onResume use them.
        mediaList = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MediaAdapter();
        binding.recyclerView.setAdapter(adapter);
        new MediaLoadTask().execute();
    }

    /**
     * Shows the folder in a new MediaFragment on the back stack; Back returns to this one.
     */
    public final void openFolder(int folderId) {
        Bundle args = new Bundle();
        args.putInt("parent_folder_id", folderId);
        MediaFragment fragment = new MediaFragment();
        fragment.setArguments(args);
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    public class MediaLoadTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Rows are gathered off the main thread and copied into mediaList only in onPostExecute,
         * so the adapter's list changes on the main thread.
         */
        public final ArrayList<Media> rows = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Boolean doInBackground(Void... params) {
            StringBuilder whereClause = new StringBuilder();

            // Each space-separated word must appear in the name. Example: "red box" gives (name
            // LIKE '%red%' AND name LIKE '%box%'). Two spaces in a row yield an empty word, whose
            // LIKE '%%' matches any non-null name.
            if (!TextUtils.isEmpty(searchQuery)) {
                String[] searchStrings = searchQuery.split(" ");
                for (String searchString : searchStrings) {
                    whereClause.append("name LIKE '%").append(searchString.trim()).append("%' AND ");
                }

                int index = whereClause.lastIndexOf(" AND ");
                whereClause.delete(index, whereClause.length()).insert(0, "(").append(")");
            }

            // The folder filter applies only when there is no search, so a search spans every
            // folder.
            if (TextUtils.isEmpty(whereClause)) {
                if (parentFolderId == ROOT_FOLDER_ID) {
                    whereClause.append("media_folder_id IS NULL");
                } else {
                    whereClause = new StringBuilder("media_folder_id=").append(parentFolderId);
                }
            }

            // status = 0 is added to both forms; e.g. folder 5 gives media_folder_id=5 AND status
            // = 0.
            String where = new StringBuilder(whereClause).append(" AND status = 0").toString();
            // Folders sort before all other types, and each group sorts by name.
            String order = "CASE type WHEN 'folder' THEN 0 ELSE 1 END, name";
            Uri.Builder builder = CALBEBEXContentProvider.MEDIA_URI.buildUpon();

            Cursor cursor = context.getContentResolver().query(builder.build(), null, where, null, order);

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    Media media = new Media();
                    media.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    media.setMid(cursor.getInt(cursor.getColumnIndex("_id")));
                    media.setName(cursor.isNull(cursor.getColumnIndex("name")) ? "" : cursor.getString(cursor.getColumnIndex("name")));
                    media.setPath(cursor.isNull(cursor.getColumnIndex("path")) ? "" : cursor.getString(cursor.getColumnIndex("path")));
                    // A null folder id is stored as -1.
                    media.setMediaFolderId(cursor.isNull(cursor.getColumnIndex("media_folder_id")) ? -1 : cursor.getInt(cursor.getColumnIndex("media_folder_id")));
                    media.setUrl(cursor.isNull(cursor.getColumnIndex("url")) ? "" : cursor.getString(cursor.getColumnIndex("url")));
                    media.setCaption(cursor.isNull(cursor.getColumnIndex("caption")) ? "" : cursor.getString(cursor.getColumnIndex("caption")));
                    media.setType(cursor.getString(cursor.getColumnIndex("type")));
                    // flag marks folder rows, derived from the same type column.
                    media.setFlag(cursor.getString(cursor.getColumnIndex("type")).equals("folder"));
                    rows.add(media);
                }

                cursor.close();
            }

            // The result is ignored; onPostExecute hands the collected rows to mediaList.
            return false;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            binding.progressBar.setVisibility(View.GONE);
            mediaList.clear();
            mediaList.addAll(rows);

            // An empty result hides the list and shows the empty-state view with the media text
            // and icon.
            if (mediaList.size() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyViewBinding.container.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyViewBinding.container.setVisibility(View.VISIBLE);
                binding.emptyViewBinding.emptyText.setText(context.getString(R.string.string_empty_media_string));
                binding.emptyViewBinding.emptyImage.setImageResource(R.drawable.ic_nav_media);
            }
        }
    }

    public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {
        public final MediaFragment fragment = MediaFragment.this;

        @Override
        public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MediaItemBinding mediaItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.row_media_layout, parent, false);
            MediaViewHolder vh = new MediaViewHolder(mediaItemBinding);

            return vh;
        }

        @Override
        public void onBindViewHolder(MediaViewHolder holder, int position) {
            // All four status views are reset first because rows are recycled, and each branch
            // below turns on only the views it needs.
            final Media media = mediaList.get(position);
            holder.binding.imageDownloadView.setVisibility(View.GONE);
            holder.binding.imageShareView.setVisibility(View.GONE);
            holder.binding.downloadProgress.setVisibility(View.GONE);
            holder.binding.playImageView.setVisibility(View.GONE);

            holder.binding.folderNameView.setText(media.getName());

            // An empty url marks a folder row, which only gets the folder icon in the else branch.
            if (!TextUtils.isEmpty(media.getUrl())) {
                String extension = AppUtils.getFileExtension(media.getUrl());

                if (!TextUtils.isEmpty(media.getType()) && media.getType().equals("youtube")) {
                    holder.binding.imageDownloadView.setVisibility(View.GONE);

                    // The video key is whatever follows the first "v="; a short or embed link
                    // without "v=" ends in the key.
                    String[] splitUrl = media.getUrl().split("v=");
                    // Example: a url ending "watch?v=abc123" gives key "abc123", and a url ending
                    // "/abc123" with no "v=" gives the last path segment "abc123".
                    String key = splitUrl.length > 1 ? splitUrl[1] : Uri.parse(media.getUrl()).getLastPathSegment();
                    String videoThumbnail = "http://img.youtube.com/vi/" + key + "/hqdefault.jpg";

                    RequestCreator builder = Picasso.get().load(videoThumbnail);
                    builder.noFade();
                    builder.fit();
                    // The video drawable serves both while loading and when the thumbnail fails.
                    builder.error(R.drawable.news_attachment_video);
                    builder.placeholder(R.drawable.news_attachment_video);
                    builder.into(holder.binding.imageView, new ImageLoadCallback(holder));
                } else {
                    // Image extensions load the server thumbnail from upload URL + companyCode +
                    // "media/thumbnail/" + url; other types load a bundled icon chosen by
                    // extension.
                    RequestCreator builder = ApiClient.isImageExtension(extension)
                            ? Picasso.get().load(new StringBuilder(ApiClient.getUploadUrl()).append(companyCode).append("media/thumbnail/").append(media.getUrl()).toString())
                            : Picasso.get().load(AppUtils.getFileIconRes(extension));


                    if (ApiClient.isImageExtension(extension)) {
                        holder.binding.imageDownloadView.setVisibility(View.VISIBLE);
                    } else {
                        holder.binding.imageDownloadView.setVisibility(View.VISIBLE);
                    }

                    builder.noFade();
                    builder.fit();
                    builder.error(R.drawable.ic_no_image);
                    builder.placeholder(R.drawable.ic_no_image);
                    builder.into(holder.binding.imageView, null);
                }

                // The directory string is concatenated directly with the name, so the folder path must
                // end with a separator for this path to match the downloaded file.
                String destinationPath = ApiClient.getAppFolderPath(context, "Media Attachment") + media.getName();
                // Video rows skip the file check and keep both the download and share views
                // hidden.
                if (!media.getType().equals("youtube")) {
                    if (new File(destinationPath).exists()) {
                        holder.binding.imageDownloadView.setVisibility(View.GONE);
                        holder.binding.imageShareView.setVisibility(View.VISIBLE);
                    } else {
                        holder.binding.imageShareView.setVisibility(View.GONE);
                        holder.binding.imageDownloadView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                RequestCreator builder = Picasso.get().load(R.drawable.ic_folder);
                builder.noFade();
                builder.fit();
                builder.placeholder(R.drawable.ic_folder);
                builder.into(holder.binding.imageView, null);
            }

            // Listeners are set on every bind, folder rows included, and each carries this row's
            // Media.
            holder.binding.imageShareView.setOnClickListener(new MediaShareListener(holder, media));
            holder.binding.container.setOnClickListener(new AttachmentClickListener2(holder, media));
        }

        @Override
        public int getItemCount() {
            return mediaList.size();
        }

        /**
         * Downloads the media file from the server; the callback saves it and swaps the row's icons.
         */
        public void downloadImage(Context context, Media media, View view, MediaItemBinding binding) {
            // Fetches from upload URL + companyCode + "media/content/" + url; the callback then
            // saves the body under the media's name.
            Call<ResponseBody> call = ApiClient.getApiService(context, false).downloadAttachment(ApiClient.getUploadUrl() + companyCode + "media/content/" + media.getUrl());
            // The same context serves as both the ApiCallback context and the caller context used
            // for the folder path and strings.
            call.enqueue(new MediaDownloadCallback(this, context, call, context, media, view, binding));
        }

        public class MediaViewHolder extends RecyclerView.ViewHolder {
            public MediaItemBinding binding;
            public final MediaAdapter adapter = MediaAdapter.this;

            public MediaViewHolder(final MediaItemBinding mediaItemBinding) {
                super(mediaItemBinding.getRoot());
                binding = mediaItemBinding;
            }
        }
    }
}
