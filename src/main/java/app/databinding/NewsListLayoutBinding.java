package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder for news list views. Subclasses pass them in and cannot change them later.
 */
public abstract class NewsListLayoutBinding extends ViewDataBinding {
    public final LinearLayout contentContainer;
    public final TextView detailText;
    public final LinearLayout emptyContainer;
    public final TextView emptyText;
    public final TextView errorText;
    public final LinearLayout footerContainer;
    public final TextView headerText;
    public final RecyclerView itemList;
    public final LinearLayout titleContainer;
    public final LinearLayout titleText;
    public final TextView subtitleText;
    public final LinearLayout actionContainer;
    public final TextView actionText;
    public final TextView headerContainer;
    /**
     * Arguments are stored one to one. Note that titleText is a LinearLayout and headerContainer
     * is a TextView, against what their names suggest.
     */
    public NewsListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentContainer, TextView detailText, LinearLayout emptyContainer,
        TextView emptyText, TextView errorText, LinearLayout footerContainer,
        TextView headerText, RecyclerView itemList, LinearLayout titleContainer,
        LinearLayout titleText, TextView subtitleText, LinearLayout actionContainer,
        TextView actionText, TextView headerContainer) {
        // The parent must be set up before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.detailText = detailText;
        this.emptyContainer = emptyContainer;
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.footerContainer = footerContainer;
        this.headerText = headerText;
        this.itemList = itemList;
        this.titleContainer = titleContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionContainer = actionContainer;
        this.actionText = actionText;
        this.headerContainer = headerContainer;
    }
}
