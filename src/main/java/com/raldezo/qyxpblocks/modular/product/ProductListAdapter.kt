/*
 * Binds ProductListModel items to data-bound item views in a RecyclerView. Each item and the
 * shared click listener are passed in as binding variables, and the item layout decides when the
 * listener is called. setData replaces the whole list in place and redraws every row.
 */
package com.raldezo.qyxpblocks.modular.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldezo.qyxpblocks.BR
import com.raldezo.qyxpblocks.databinding.ItemProductListBinding
import com.raldezo.qyxpblocks.model.ProductListModel
import com.raldezo.qyxpblocks.utils.BindingHolder

class ProductListAdapter: RecyclerView.Adapter<BindingHolder>() {
    var list = mutableListOf<ProductListModel>()

    var itemClickListener:ItemClick?= null

    /**
     * Copies the items into the adapter's own list, so later changes to the passed list stay
     * hidden until setData is called again.
     */
    fun setData(list:List<ProductListModel>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {

        val binding = ItemProductListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {

        // The position indexes the adapter's own list, so it must match what getItemCount last
        // reported.
        holder.binding.setVariable(BR.item, list[position])

        // With no listener set, BR.onClickListener is left untouched, so a recycled holder keeps whatever
        // it was bound with before.
        if(itemClickListener!=null){
            holder.binding.setVariable(BR.onClickListener, itemClickListener)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface ItemClick{
        fun onClick(model: ProductListModel)
    }
}
