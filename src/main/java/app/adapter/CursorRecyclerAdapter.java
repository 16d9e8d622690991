/*
 * Backs a RecyclerView with a database Cursor. Item count and ids come from the cursor, and each
 * bind moves the cursor to the row and passes it to the subclass's bindView. A DataSetObserver
 * registered on the current cursor sets dataValid and refreshes the list when the cursor's data
 * changes.
 */
package app.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public Cursor cursor;
    public static final String TAG = "f";
    public final Context context;
    public final DataSetObserver observer;
    public boolean dataValid;
    public int rowIdColumn;

	/**
	 * Replaces the cursor, moves the observer from the old cursor to the new one and refreshes the
	 * list. It returns the old cursor for the caller to close, or null when the same cursor is
	 * passed again.
	 */
	public Cursor swapCursor(Cursor newCursor) {
        if (newCursor == cursor) {
            return null;
        }
        Cursor oldCursor = cursor;
        if (oldCursor != null && observer != null) {
            oldCursor.unregisterDataSetObserver(observer);
        }
        cursor = newCursor;
        if (newCursor != null) {
            if (observer != null) {
                newCursor.registerDataSetObserver(observer);
            }
            // The constructor stores -1 when there is no _id column, but this call throws
            // IllegalArgumentException instead.
            rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
            dataValid = true;
        } else {
            rowIdColumn = -1;
            dataValid = false;
        }
        notifyDataSetChanged();
        return oldCursor;
    }

    public abstract void bindView(VH holder, Cursor cursor);

    public CursorRecyclerAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
        dataValid = cursor != null;
        rowIdColumn = dataValid ? cursor.getColumnIndex("_id") : -1;
        observer = new CursorDataObserver(this);
        if (this.cursor != null) {
            this.cursor.registerDataSetObserver(observer);
        }
    }

    @Override
    public int getItemCount() {
        return dataValid && cursor != null ? cursor.getCount() : 0;
    }

    @Override
    public long getItemId(int position) {
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            return cursor.getLong(rowIdColumn);
        }
        // 0 is returned when the data is invalid or the cursor cannot reach the position.
        return 0;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // This returns null, so a subclass must override it to create its holders.
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (!dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        bindView(holder, cursor);
    }

    public class CursorDataObserver extends DataSetObserver {

		public final RecyclerView.Adapter adapter;

		public CursorDataObserver(RecyclerView.Adapter object) {
			adapter = object;
		}

		@Override
		public void onChanged() {
			super.onChanged();
			((CursorRecyclerAdapter) adapter).dataValid = true;
			adapter.notifyDataSetChanged();
		}

		@Override
		public void onInvalidated() {
			super.onInvalidated();
			((CursorRecyclerAdapter) adapter).dataValid = false;
		}

	}


}
