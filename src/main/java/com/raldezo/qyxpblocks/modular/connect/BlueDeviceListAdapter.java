/*
 * A grid adapter that shows each BLE device's name and a bind button, which is selected when the
 * name equals bindName, and forwards row and button taps to a single listener. The device list is
 * kept by reference, so the caller's changes appear after it calls notifyDataSetChanged. bindName
 * starts from the stored binding and is then overwritten directly by the activity, which redraws
 * the rows after each change.
 */
package com.raldezo.qyxpblocks.modular.connect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldezo.blelibrary.data.BleDevice;
import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.utils.UserInfoUtils;

import java.util.List;

public class BlueDeviceListAdapter extends RecyclerView.Adapter<BlueDeviceListAdapter.MyViewHolder> {
    private List<BleDevice> list;
    private int type = 0;
    // 默认绑定
    public String bindName = UserInfoUtils.getBindingDevice();
    /**
     * May stay null; taps are then ignored.
     */
    private OnItemClickListener listener;

    BlueDeviceListAdapter(List<BleDevice> list, int type) {
        this.list = list;
        this.type = type;
    }

    @NonNull
    @Override
    public BlueDeviceListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blue_connect2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BlueDeviceListAdapter.MyViewHolder holder, int position) {
        String name = list.get(position).getName();
        holder.tvTitle.setText(name);
        // The selected state doubles as the binding flag that the bind-button click reports back.
        holder.btnBinding.setSelected(name.equals(bindName));
        // Handlers are reassigned on every bind, so a recycled holder forwards the device at the
        // position it was last bound to.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(list.get(position));
        });
        holder.btnBinding.setOnClickListener(v -> {
            if (listener != null)
                listener.onBindClick(list.get(position), holder.btnBinding.isSelected());
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BleDevice info);

        void onBindClick(BleDevice info, boolean isBinding);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        ImageView btnBinding;

        MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_device);
            btnBinding = itemView.findViewById(R.id.btnBinding);
        }
    }

}
