/*
 * Picasso callback bound to one media row holder; both its success and error handlers take no
 * action when that row's image load ends.
 */
package app.salesreturn.ui;

import com.squareup.picasso.Callback;

public class ImageLoadCallback implements Callback {
    public final MediaFragment.MediaAdapter.MediaViewHolder holder;

    public ImageLoadCallback(final MediaFragment.MediaAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
    }
}
