/*
 * Handles a click on a complaint attachment's download button. If either storage permission is
 * missing, it opens the permission screen. Otherwise, when the network is up, it shows the row's
 * progress and pause views and enqueues a download. ComplaintAttachmentCallback then writes the
 * file and resets the row. The URL comes from the adapter's attachment list at the stored
 * position, and the file name passed along decides the name on disk.
 */
package app.salesreturn.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.salesreturn.ui.ComplaintDetailFragment.ComplaintAttachmentAdapter;
import core.network.ApiClient;
import app.utils.AppUtils;

import com.ixdato.calbebex.permission.PermissionsActivity;
import com.ixdato.calbebex.utils.NetworkUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class AttachmentDownloadClickListener implements View.OnClickListener {

    public final ComplaintAttachmentAdapter outer;

    public final ComplaintAttachmentAdapter.ComplaintAttachmentViewHolder holder;
    public final String fileName;
    /**
     * position indexes outer.attachments and is captured when the listener is built, so the list
     * must still hold that item when the click arrives.
     */
    public final int position;

    public AttachmentDownloadClickListener(ComplaintAttachmentAdapter outer, ComplaintAttachmentAdapter.ComplaintAttachmentViewHolder holder, String fileName, int position) {
        this.outer = outer;
        this.holder = holder;
        this.fileName = fileName;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        // Any missing storage permission sends the user to the permission screen
        Context context = outer.fragment.context;
        boolean denied = false;
        // The loop stops at the first denied permission, since one is enough to need the
        // permission screen.
        for (String permission : permissions) {
            if (permission == null) {
                throw new IllegalArgumentException("permission is null");
            }
            if (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_DENIED) {
                denied = true;
                break;
            }
        }
        if (denied) {
            // The fragment's context must be an AppCompatActivity for this cast; request code 0
            // marks the result.
            PermissionsActivity.launchForResult((AppCompatActivity) outer.fragment.context, 0, permissions);
        } else {
            if (NetworkUtils.isNetworkAvailable(outer.fragment.context)) {
                holder.binding.attachmentProgress.setVisibility(View.VISIBLE);
                holder.binding.attachmentPause.setVisibility(View.VISIBLE);

                Context context2 = outer.fragment.context;
                String url = outer.attachments.get(position).getUrl();
                // The URL is the upload base URL, then the company code, then
                // "complaint/content/", then the attachment's own url. No separators are added
                // between them, so each part must already carry the slashes it needs.
                Call<ResponseBody> call = ApiClient.getApiService(context2, false).downloadAttachment(new StringBuilder().append(ApiClient.getUploadUrl()).append(holder.adapter.fragment.companyCode).append("complaint/content/").append(url).toString());
                // One context fills both context slots and one holder both holder slots; the
                // clicked view becomes the snackbar anchor.
                call.enqueue(new ComplaintAttachmentCallback(holder, context2, call, context2, fileName, view, holder));
            } else {
                AppUtils.showNoInternetSnackbar(outer.fragment.context, view);
            }
        }
    }
}
