/*
 * Recycler adapter that shows brands as rows with a name, a first letter and a product count, and
 * supports search through BrandFilter. It keeps two lists: brands, the full set given at
 * construction, and filteredBrands, the list actually displayed. The filter replaces
 * filteredBrands and calls notifyDataSetChanged. Each bound row gets a BrandClickListener, which
 * reads this adapter's context and moduleName when tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BrandRowBindingBase;

import com.ixdato.calbebex.model.brand.Brand;
import com.ixdato.calbebex.ui.BrandListActivity;
import com.koopsc.action.R;

import java.util.ArrayList;

import common.StringUtils;

public class BrandListAdapter extends RecyclerView.Adapter<BrandListAdapter.BrandViewHolder> implements Filterable {

    public ArrayList<Brand> filteredBrands;
    public ArrayList<Brand> brands;
    public BrandListActivity activity;
    public Context context;
    public String moduleName;

    public class BrandViewHolder extends RecyclerView.ViewHolder {

        public BrandRowBindingBase binding;

        public BrandViewHolder(BrandRowBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public BrandListAdapter(Context context, BrandListActivity activity, ArrayList<Brand> brands, String moduleName) {
        this.activity = activity;
        this.brands = brands;
        this.context = context;
        this.moduleName = moduleName;
        // filteredBrands ends up as the same list object as brands, so every brand shows until a
        // filter result is published. The empty list assigned here is replaced on the next line.
        filteredBrands = new ArrayList<>();
        this.filteredBrands = brands;
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BrandRowBindingBase binding = (BrandRowBindingBase) StringUtils.inflate(parent, R.layout.row_brand_list_layout, parent, false);
        return new BrandViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        Brand brand = filteredBrands.get(position);
        String id = String.valueOf(brand.getId());
        int count = brand.getProductCount();
        String name = brand.getName();
        String orderToId = brand.getAbOrderToId();
        String orderToName = brand.getAbOrderToName();

        holder.binding.brandName.setText(name);
        // Takes the first character after trimming, so "  acme" shows "a". The name must contain
        // at least one non-space character.
        String nameText = String.valueOf(name.trim().charAt(0));
        holder.binding.letterView.setText(nameText);
        holder.binding.productCount.setText(String.format("%s products", String.valueOf(count)));
        // A new listener is made on every bind, so it carries the brand at the current position
        // rather than the brand a recycled row showed before.
        holder.binding.rootLayout.setOnClickListener(new BrandClickListener(this, id, name, orderToId, orderToName));
    }

    @Override
    public int getItemCount() {
        return filteredBrands.size();
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter bound to this adapter. Filters share nothing except the
        // adapter's lists.
        return new BrandFilter(this);
    }
}
