package com.ixdelin.unionint.activity.New.Gallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter with a ViewPhoto holder that keeps only its item view. getItemCount returns 0, so a
 * RecyclerView using it lays out no rows and never asks it to create or bind a holder.
 */
public class PhotoshowAdepter extends RecyclerView.Adapter<PhotoshowAdepter.ViewPhoto> {

    public class ViewPhoto extends RecyclerView.ViewHolder{

        public ViewPhoto(@NonNull View itemView) {
            super(itemView);
        }
    }
    @NonNull
    @Override
    public ViewPhoto onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewPhoto holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
