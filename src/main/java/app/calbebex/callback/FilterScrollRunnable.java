package app.calbebex.callback;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdato.calbebex.ui.FilterActivity;

/**
 * Clicks the first filter row once the RecyclerView can provide it.
 */
public class FilterScrollRunnable implements Runnable {
    public final Handler handler;
    public final RecyclerView recyclerView;
    public final FilterActivity filterActivity;

    public FilterScrollRunnable(FilterActivity filterActivity, RecyclerView view, Handler handler) {
        this.filterActivity = filterActivity;
        recyclerView = view;
        this.handler = handler;
    }

    // Clicks the first item; retries on the handler while the layout is busy, or on the next frame while
    // the list has rows but the holder is missing.
    @Override
    public void run() {
        try {
            // Clicking while layout is being computed is avoided. The runnable reposts itself and
            // tries again.
            if (!recyclerView.isComputingLayout()) {
                FilterActivity.LeftAdapter.LeftViewHolder holder = (FilterActivity.LeftAdapter.LeftViewHolder) recyclerView.findViewHolderForLayoutPosition(0);
                holder.binding.menuLayout.performClick();
            } else {
                handler.post(new FilterScrollRunnable(filterActivity, recyclerView, handler));
            }
        } catch (NullPointerException npe) {
            npe.getLocalizedMessage();
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) {
                recyclerView.postOnAnimation(new FilterScrollRunnable(filterActivity, recyclerView, handler));
            }
        }
    }
}
