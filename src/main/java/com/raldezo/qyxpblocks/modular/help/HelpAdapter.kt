/*
 * Binds each image URL in list to one PhotoView page. Glide loads each image into a custom target
 * that sets the drawable once it is ready. Assigning list replaces the data and refreshes every
 * item, which is how HelpActivity shows the pages after preloading. A tap on a page reports its
 * position to the optional itemClickListener.
 */
package com.raldezo.qyxpblocks.modular.help

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView
import com.raldezo.qyxpblocks.R
import com.raldezo.qyxpblocks.base.ItemClickListener

class HelpAdapter : RecyclerView.Adapter<HelpAdapter.MyViewHolder>() {
    var itemClickListener: ItemClickListener? = null
    var list: List<String> = listOf()
        set(value) {
            // Each assignment refreshes all items, even if the new list holds the same URLs.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_help, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Loading into a CustomTarget means a recycled holder keeps its previous drawable until
        // the new image is ready.
        Glide.with(holder.itemView).load(list[position]).into(object :CustomTarget<Drawable?>(){
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                holder.photoView.setImageDrawable(resource)
            }
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        holder.photoView.setOnClickListener {
            // Reports the position captured when the holder was bound.
            itemClickListener?.onClick(position)
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoView: PhotoView = itemView.findViewById(R.id.photoView)
    }
}
