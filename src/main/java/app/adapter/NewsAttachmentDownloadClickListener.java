package app.adapter;

import android.view.View;

import com.ixdato.calbebex.utils.NetworkUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;

import app.utils.AppUtils;
import core.network.ApiClient;

/**
 * Starts a news attachment download on tap when the network is available, otherwise it shows the
 * no-internet snackbar. The file is fetched from upload base + client folder + "news/content/" +
 * fileUrl, and the callback saves it under fileName.
 */
public class NewsAttachmentDownloadClickListener implements View.OnClickListener {
    public final NewsAdapter.NewsViewHolder holder;

    public NewsAttachmentDownloadClickListener(NewsAdapter.NewsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(holder.adapter().context2)) {
            // The tag is the AttachmentViewHolder for this attachment; the tapped view becomes the
            // snackbar anchor.
            NewsAdapter.NewsViewHolder.AttachmentViewHolder attachmentHolder = (NewsAdapter.NewsViewHolder.AttachmentViewHolder) v.getTag();
            Call<ResponseBody> call = ApiClient.getApiService(holder.adapter().context2, false).downloadAttachment(ApiClient.getUploadUrl() + holder.adapter().clientFolder + "news/content/" + attachmentHolder.fileUrl);
            call.enqueue(new NewsAttachmentDownloadCallback(holder.adapter(), attachmentHolder, v));
            // These views are switched after enqueue. Retrofit on Android delivers callbacks on
            // the main thread, so the callback cannot run before this click handler returns and
            // the callback's resets always come last.
            attachmentHolder.progressBar.setVisibility(View.VISIBLE);
            attachmentHolder.pauseButton.setVisibility(View.VISIBLE);
            attachmentHolder.downloadButton.setVisibility(View.GONE);
        } else
            AppUtils.showNoInternetSnackbar(holder.adapter().context2, v);

    }
}
