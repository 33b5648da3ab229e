/*
 * Fills a RecyclerView with dashboard tiles, each showing an image resource and a title from
 * DashboardItemModel. Tapping a tile sends the model's id to OnDashboardClickListener, and each
 * bind sets a fade animation on the tile's card. The list is held by reference, so later changes
 * to it need a notify call before they appear.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.R;
import com.ixdelin.unionint.interfaces.OnDashboardClickListener;
import com.ixdelin.unionint.model.DashboardItemModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.List;

public class NewItemDashbord extends RecyclerView.Adapter<NewItemDashbord.ItemDashboard> {
    private Context context;
    private List<DashboardItemModel> dashboardItemList;
    private OnDashboardClickListener onDashboardClickListener;
    AppSessionManager appSessionManager;

    public NewItemDashbord(Context context, List<DashboardItemModel> dashboardItemList, OnDashboardClickListener onDashboardClickListener) {
        this.context = context;
        this.dashboardItemList = dashboardItemList;
        this.onDashboardClickListener = onDashboardClickListener;
    }

    @NonNull
    @Override
    public ItemDashboard onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        appSessionManager = new AppSessionManager(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sub_dashboard, parent, false);
        return new ItemDashboard(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemDashboard holder, int position) {

        DashboardItemModel model = dashboardItemList.get(position);
        // getDashImage is used as a drawable resource id, so it must name a resource that exists.
        holder.dashItemImage.setImageResource(model.getDashImage());
        holder.dashItemTitle.setText(model.getTitle());

        // Set again on every bind, so a recycled holder reports the id of the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDashboardClickListener.onDashBoardItem(model.getId());
            }
        });
        // A new animation is loaded on each bind, and setAnimation starts it when the card is next
        // drawn. Tiles therefore fade in again whenever they are bound again, such as after
        // scrolling back.
        holder.cardView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_transition_animation));
    }

    @Override
    public int getItemCount() {
        return dashboardItemList.size();
    }

    public class ItemDashboard extends RecyclerView.ViewHolder {
        private CardView cardView;
        private ImageView dashItemImage;
        private TextView dashItemTitle;

        public ItemDashboard(@NonNull View itemView) {
            super(itemView);
            // These ids must exist in layout_sub_dashboard. The card is cast because its animation
            // is set on the CardView.
            dashItemImage = itemView.findViewById(R.id.img_row_HomeMenu);
            dashItemTitle = itemView.findViewById(R.id.tv_row_HomeMenu_Title);
            cardView = (CardView) itemView.findViewById(R.id.dashboard_card1);
        }
    }
}
