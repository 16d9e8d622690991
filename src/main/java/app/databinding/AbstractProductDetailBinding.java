/*
 * Base binding for a product detail layout, exposing text views for name, code, price, original
 * price, discount, unit and stock, along with labelled rows. Most optional attributes come as a
 * pair: a TextView for the value and the LinearLayout row around it, so the text and the row can
 * be handled separately. The constructor copies each of its nineteen view arguments into the
 * matching final field without checks.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractProductDetailBinding extends ViewDataBinding {
    public final LinearLayout productContentLayout;
    public final TextView brandText;
    public final LinearLayout brandLayout;
    public final LinearLayout categoryLayout;
    public final TextView categoryText;
    /**
     * en13CodeText and en13CodeLayout form one of six text-and-row pairs; the other five are
     * brand, category, hsnCode, stock and the item id.
     */
    public final TextView en13CodeText;
    public final LinearLayout en13CodeLayout;
    public final TextView hsnCodeText;
    public final LinearLayout hsnCodeLayout;
    public final TextView codeText;
    public final TextView discountText;
    public final TextView priceText;
    public final TextView nameText;
    public final TextView originalPriceText;
    public final TextView stockText;
    public final LinearLayout stockLayout;
    public final TextView unitText;
    public final TextView zohoItemIdText;
    public final LinearLayout zohoItemIdLayout;
    /**
     * Within the pairs the order is not uniform: brand takes text before layout, but category
     * takes layout before text. Six TextView parameters run in a row from codeText to stockText,
     * so swapping any two of them compiles but puts text in the wrong view.
     */
    public AbstractProductDetailBinding(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayout productContentLayout, final TextView brandText, final LinearLayout brandLayout, final LinearLayout categoryLayout, final TextView categoryText, final TextView en13CodeText, final LinearLayout en13CodeLayout, final TextView hsnCodeText, final LinearLayout hsnCodeLayout, final TextView codeText, final TextView discountText, final TextView priceText, final TextView nameText, final TextView originalPriceText, final TextView stockText, final LinearLayout stockLayout, final TextView unitText, final TextView zohoItemIdText, final LinearLayout zohoItemIdLayout) {
        super(bindingComponent, root, localFieldCount);
        this.productContentLayout = productContentLayout;
        this.brandText = brandText;
        this.brandLayout = brandLayout;
        this.categoryLayout = categoryLayout;
        this.categoryText = categoryText;
        this.en13CodeText = en13CodeText;
        this.en13CodeLayout = en13CodeLayout;
        this.hsnCodeText = hsnCodeText;
        this.hsnCodeLayout = hsnCodeLayout;
        this.codeText = codeText;
        this.discountText = discountText;
        this.priceText = priceText;
        this.nameText = nameText;
        this.originalPriceText = originalPriceText;
        this.stockText = stockText;
        this.stockLayout = stockLayout;
        this.unitText = unitText;
        this.zohoItemIdText = zohoItemIdText;
        this.zohoItemIdLayout = zohoItemIdLayout;
    }
}
