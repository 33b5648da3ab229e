/*
 * Lists blood requests in a RecyclerView, showing each entry's title, name and phone, and turns
 * taps into two actions. Tapping the call icon starts a phone call to the entry's number. Tapping
 * elsewhere on the row opens SearchDetailsActivity with the entry's id, name and mobile. Rows come
 * from row_blood_request_list, MyViewHolder binds its four views through ButterKnife, and both
 * click listeners capture the model bound to that row and are replaced on each rebind. Activities
 * are started from the context given to the constructor.
 */
package com.ixdelin.unionint.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.unionint.Networks.Model.BloodRequstDataListModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.SearchDetailsActivity;

import java.util.List;

public class BloodRequestListAdapter extends RecyclerView.Adapter<BloodRequestListAdapter.MyViewHolder> {

    private List<BloodRequstDataListModel> brdlModel;
    private Context context;

    public BloodRequestListAdapter(List<BloodRequstDataListModel> brdlModel, Context context) {
        this.brdlModel = brdlModel;
        this.context = context;
    }

    @NonNull
    @Override
    public BloodRequestListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_blood_request_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BloodRequestListAdapter.MyViewHolder holder, int position) {
        final BloodRequstDataListModel mModel =  brdlModel.get(position);

        holder.textViewTitle.setText("Title: " + mModel.getTitle());
        holder.textViewName.setText("Name: " + mModel.getName());
        holder.textViewPhone.setText("Phone: " + mModel.getMobile());

        holder.imageViewCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call directly, unlike ACTION_DIAL, so it needs the
                // CALL_PHONE runtime permission.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:"+mModel.getMobile()));
                // When CALL_PHONE is not granted, the tap returns here without starting any
                // activity.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED){
                    return;
                }
                context.startActivity(intent);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchDetailsActivity.class);
                // Four extras travel with the intent under fixed keys: a constant PNAME value,
                // plus the model's id, name and mobile.
                intent.putExtra("PNAME", "MainActivity");
                intent.putExtra("UID", mModel.getId());
                intent.putExtra("UNAME", mModel.getName());
                intent.putExtra("UMOBILE", mModel.getMobile());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return brdlModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_rowBloodReq_Title) TextView textViewTitle;
        @BindView(R.id.img_rowBloodReq_Name) TextView textViewName;
        @BindView(R.id.img_rowBloodReq_Phone) TextView textViewPhone;
        @BindView(R.id.img_rowBloodReq_call) ImageView imageViewCall;

        public MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
