/*
 * Lists SeriesModel rows, binding each row's item and onClickListener variables by id through the
 * generic setVariable.
 */
package com.raldezo.qyxpblocks.modular.home.series

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldezo.qyxpblocks.BR
import com.raldezo.qyxpblocks.databinding.ItemSeriesBinding
import com.raldezo.qyxpblocks.model.SeriesModel
import com.raldezo.qyxpblocks.utils.BindingHolder

class SeriesAdapter : RecyclerView.Adapter<BindingHolder>() {
    var list = mutableListOf<SeriesModel>()

    var itemClickListener: ItemClick? = null

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not show; every
     * row is redrawn.
     */
    fun setData(list: List<SeriesModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        return BindingHolder(ItemSeriesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        holder.binding.setVariable(BR.item, list[position])
        // The listener is read at bind time, so it must be set before rows bind to reach them.
        holder.binding.setVariable(BR.onClickListener, itemClickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface ItemClick {
        fun onClick(model: SeriesModel)
    }
}
