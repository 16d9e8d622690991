package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the product detail views.
 */
public abstract class AbstractProductDetailBinding extends ViewDataBinding {
    public final LinearLayout detailsLayout;
    public final TextView nameText;
    public final LinearLayout priceLayout;
    public final LinearLayout quantityLayout;
    public final TextView priceText;
    public final TextView quantityText;
    public final LinearLayout descriptionLayout;
    public final TextView descriptionText;
    public final LinearLayout stockLayout;
    public final TextView stockText;
    public final TextView skuText;
    public final TextView brandText;
    public final TextView categoryText;
    public final TextView weightText;
    public final TextView dimensionText;
    public final LinearLayout notesLayout;
    public final TextView notesText;
    public final TextView ratingText;
    public final LinearLayout tagsLayout;
    /**
     * Nineteen positional views; many are TextView or LinearLayout, so a swapped argument compiles
     * but binds the wrong view.
     */
    public AbstractProductDetailBinding(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayout detailsLayout, final TextView nameText, final LinearLayout priceLayout, final LinearLayout quantityLayout, final TextView priceText, final TextView quantityText, final LinearLayout descriptionLayout, final TextView descriptionText, final LinearLayout stockLayout, final TextView stockText, final TextView skuText, final TextView brandText, final TextView categoryText, final TextView weightText, final TextView dimensionText, final LinearLayout notesLayout, final TextView notesText, final TextView ratingText, final LinearLayout tagsLayout) {
        // The super call has to precede the field assignments.
        super(bindingComponent, root, localFieldCount);
        this.detailsLayout = detailsLayout;
        this.nameText = nameText;
        this.priceLayout = priceLayout;
        this.quantityLayout = quantityLayout;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.descriptionLayout = descriptionLayout;
        this.descriptionText = descriptionText;
        this.stockLayout = stockLayout;
        this.stockText = stockText;
        this.skuText = skuText;
        this.brandText = brandText;
        this.categoryText = categoryText;
        this.weightText = weightText;
        this.dimensionText = dimensionText;
        this.notesLayout = notesLayout;
        this.notesText = notesText;
        this.ratingText = ratingText;
        this.tagsLayout = tagsLayout;
    }
}
