/*
 * Shows a list of CommandModel entries in a RecyclerView behind fixed header rows: an add row
 * always, plus a leading official row when hasOfficial is set. getItemViewType maps each adapter
 * position to a row kind, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * turns the adapter position back into a list index before drawing a command. Every tap goes to a
 * single optional OnItemClickListener, and setList swaps the backing list and redraws all rows.
 */
package com.raldezo.qyxpblocks.modular.program;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.model.CommandModel;

import java.util.ArrayList;
import java.util.List;

public class ProgramListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list index of a command is its adapter position minus the header count, which is 2 with
     * hasOfficial and 1 without.
     */
    public List<CommandModel> list=new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * Set once at construction; when true an extra header row comes before the add row, shifting
     * every command row down by one.
     */
    private boolean hasOfficial;
    public ProgramListAdapter(boolean hasOfficial){
        this.hasOfficial=hasOfficial;
    }
    /**
     * Keeps a reference to the given list rather than copying it, so later edits to that list show
     * only after another notify call.
     */
    public void setList(List<CommandModel> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // View types are 2 for the official header, 0 for the add row and 1 for a command. With
        // hasOfficial, positions 0 and 1 are headers, so position 4 is type 1 and maps to list
        // index 2.
        if(hasOfficial) {
            if(position==0){
                return 2;
            }else if (position == 1) {
                return 0;
            }else {
                return 1;
            }
        }else{
            if (position == 0) {
                return 0;
            }else {
                return 1;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 0 or 2 falls through to the command row layout.
        if(viewType==0){
            return new AddViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_program_add,parent,false));
        }else if(viewType==2){
            return new OfficialViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_program_official,parent,false));
        }
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_program_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows carry no data, so binding only attaches click handlers, and these do nothing
        // while no listener is set.
        if(holder instanceof AddViewHolder){
            holder.itemView.setOnClickListener(v -> {
                if(listener!=null){
                    listener.onAddClick();
                }
            });
        }
        if(holder instanceof OfficialViewHolder){
            holder.itemView.setOnClickListener(v -> {
                if(listener!=null){
                    listener.onOfficialClick();
                }
            });
        }
        if(holder instanceof MyViewHolder) {
            // skip the header rows (add, and official when shown)
            int p = 0;
            // Uses the holder's current binding position; for example, with hasOfficial, adapter
            // position 3 gives p = 1.
            if (hasOfficial) {
                p = holder.getBindingAdapterPosition() - 2;
            }else{
                p = holder.getBindingAdapterPosition() - 1;
            }
            // An is_official value of 1 picks the official background image, and any other value
            // picks the ordinary one.
            if (list.get(p).getIs_official() == 1) {
                ((MyViewHolder) holder).ivBg.setImageResource(R.mipmap.pro_official);
            } else {
                ((MyViewHolder) holder).ivBg.setImageResource(R.mipmap.pro_item);
            }
            ((MyViewHolder) holder).tvTitle.setText(list.get(p).getCommandTitle());
            // The index is captured at bind time, so a click reports the index the row had when it
            // was last bound.
            int finalP = p;
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(finalP, list.get(finalP));
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onItemLongClick(finalP, list.get(finalP));
                }
                // Returning true consumes the long press, so a normal click is not fired after it.
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        // Adds the header rows to the list size, so an empty list still shows the add row, plus
        // the official row when enabled.
        if(hasOfficial) {
            return list.size() + 2;
        }else{
            return list.size() + 1;
        }
    }

    static class AddViewHolder extends RecyclerView.ViewHolder{
        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    static class OfficialViewHolder extends RecyclerView.ViewHolder{
        public OfficialViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvTitle;
        ImageView ivBg;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle=itemView.findViewById(R.id.tv_title);
            ivBg=itemView.findViewById(R.id.ivBg);
        }
    }
    /**
     * Callbacks for the four tap targets; the item callbacks receive the list index, not the
     * adapter position.
     */
    public interface OnItemClickListener{
        void onItemClick(int position, CommandModel commandModel);
        void onItemLongClick(int position, CommandModel commandModel);
        void onAddClick();
        void onOfficialClick();
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }
}
