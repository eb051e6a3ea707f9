// Stand-in for BaseRecyclerViewAdapterHelper 2.x (BaseViewHolder): 2.x is not served by the registry
// and the served 3.x/4.x have another API. Callers only use itemView and the adapter position.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Offers only the constructor. The library's BaseViewHolder also has view helpers such as setText
 * and getView.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
