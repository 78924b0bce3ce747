package io.buildrelease.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the layout_client_details_custom_row_item layout that the code reads. A
 * subclass supplies each view at construction.
 */
public abstract class LayoutClientDetailsCustomRowItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView clientCard;

    @NonNull
    public final TextView tvClientName;

    protected LayoutClientDetailsCustomRowItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialCardView clientCard, TextView tvClientName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clientCard = clientCard;
        this.tvClientName = tvClientName;
    }
}
