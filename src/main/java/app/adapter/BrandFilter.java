/*
 * Runs a text search over the brand adapter's full list. performFiltering keeps the brands whose
 * names contain the query, ignoring case. publishResults installs that result as the adapter's
 * visible list, refreshes the rows, and switches between the activity's recycler and its empty
 * view. The adapter's brands list is read but never modified, so clearing the query brings every
 * brand back.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;

import com.ixdato.calbebex.model.brand.Brand;

import java.util.ArrayList;

public class BrandFilter extends Filter {
    public final BrandListAdapter adapter;

    public BrandFilter(BrandListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filterPattern = charSequence.toString();
        ArrayList<Brand> facts;
        // An empty query returns the full list object itself, not a copy, so filteredBrands then
        // points at brands again.
        if (TextUtils.isEmpty(filterPattern)) {
            facts = adapter.brands;
        } else {
            facts = new ArrayList<>();

            for (Brand fact : adapter.brands) {
                // Both sides are lowercased, so the query "ab" matches a brand named "Abc Foods".
                if (fact.getName().toLowerCase().contains(filterPattern.toLowerCase())) {
                    facts.add(fact);
                }
            }
        }
        // The filtered list is handed to publishResults, which swaps it in on the UI thread.
        FilterResults filterResults = new FilterResults();
        filterResults.values = facts;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredBrands = (ArrayList<Brand>) filterResults.values;
        adapter.notifyDataSetChanged();
        if (!adapter.filteredBrands.isEmpty()) {
            adapter.activity.binding.brandRecyclerView.setVisibility(View.VISIBLE);
            adapter.activity.binding.emptyViewLayout.container.setVisibility(View.GONE);
        } else {
            adapter.activity.binding.brandRecyclerView.setVisibility(View.GONE);
            adapter.activity.binding.emptyViewLayout.container.setVisibility(View.VISIBLE);
        }
    }
}
