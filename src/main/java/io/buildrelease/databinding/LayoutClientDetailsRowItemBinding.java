/*
 * Gives callers direct fields for a client row's card, logo image and two text views, each fixed
 * for the life of the binding.
 */
package io.buildrelease.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the layout_client_details_row_item layout that the code reads. A subclass
 * supplies each view at construction.
 */
public abstract class LayoutClientDetailsRowItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView clientCard;

    @NonNull
    public final ImageView ivClientLogo;

    @NonNull
    public final TextView tvClientBaseUrl;

    @NonNull
    public final TextView tvClientName;

    /**
     * tvClientBaseUrl and tvClientName are both TextView, so passing them swapped still compiles.
     * The caller must keep the parameter order, which runs alphabetically by field name.
     */
    protected LayoutClientDetailsRowItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialCardView clientCard, ImageView ivClientLogo,
        TextView tvClientBaseUrl, TextView tvClientName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clientCard = clientCard;
        this.ivClientLogo = ivClientLogo;
        this.tvClientBaseUrl = tvClientBaseUrl;
        this.tvClientName = tvClientName;
    }
}
