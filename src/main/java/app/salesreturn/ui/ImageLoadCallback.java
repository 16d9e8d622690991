package app.salesreturn.ui;

/**
 * Callback passed to the loader for YouTube thumbnails. It only holds the row's view holder.
 */
public class ImageLoadCallback implements c.d.a.e_2 {
    public final MediaFragment.MediaAdapter.MediaViewHolder holder;

    public ImageLoadCallback(final MediaFragment.MediaAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }
}
