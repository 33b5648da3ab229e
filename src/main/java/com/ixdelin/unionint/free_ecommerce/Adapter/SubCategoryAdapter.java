/*
 * Shows each subcategory as a one-line row with its name and reports taps to a
 * SubcategoryCallBack. RecyclerView asks onCreateViewHolder for new rows, then onBindViewHolder
 * fills a row for a list position, and getItemCount bounds those positions by the list size.
 */
package com.ixdelin.unionint.free_ecommerce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.R;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.SubcategoryCallBack;
import com.ixdelin.unionint.free_ecommerce.Model.SubCategoryModel.SubCategoryDetailsModelClass;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubViewHolder> {
    Context context;
    /**
     * Held by reference, not copied, so changes to it show only after the owner notifies the
     * adapter.
     */
    List<SubCategoryDetailsModelClass> subCategoryDetailsModelClassList;

    SubcategoryCallBack subcategoryCallBack;

    public SubCategoryAdapter(Context context, List<SubCategoryDetailsModelClass> subCategoryDetailsModelClassList, SubcategoryCallBack subcategoryCallBack) {
        this.context = context;
        this.subCategoryDetailsModelClassList = subCategoryDetailsModelClassList;
        this.subcategoryCallBack = subcategoryCallBack;
    }

    @Override
    public SubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_subcat, parent, false);
        return new SubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubViewHolder holder, int position) {
        SubCategoryDetailsModelClass subCategoryDetailsModelClass = subCategoryDetailsModelClassList.get(position);
        holder.subcatname.setText(subCategoryDetailsModelClass.getSubCatName());

        // The listener is replaced on every bind, so a recycled row reports the item it now shows.
        // The id is turned into a string, e.g. id 7 becomes "7", and sent with the name. The
        // callback must be non-null or a tap throws.
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        subcategoryCallBack.subcatwiseProduct(String.valueOf(subCategoryDetailsModelClass.getId()), subCategoryDetailsModelClass.getSubCatName());
                    }
                }
        );

    }

    @Override
    public int getItemCount() {
        return subCategoryDetailsModelClassList.size();
    }

    public class SubViewHolder extends RecyclerView.ViewHolder {
        TextView subcatname;

        public SubViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so each bind reuses the reference instead of searching the
            // view tree again.
            subcatname = (TextView) itemView.findViewById(R.id.tv_subcat_name);

        }
    }
}
