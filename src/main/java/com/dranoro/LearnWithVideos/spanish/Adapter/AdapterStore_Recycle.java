/*
 * Lists store items in a RecyclerView, showing each item's id, name, detail, a drawable chosen by
 * id, and its price on the pay button. The button's colour reflects whether the item's paid string
 * contains true. The pay button and the whole row both run the same purchase path: when paidGoogle
 * returns true, an unpaid item is marked paid in memory, a toast is shown, and BStore.paid is
 * called with the item. The context field, set in onCreateViewHolder, supplies resources and the
 * BStore instance.
 */
package com.dranoro.LearnWithVideos.spanish.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranoro.LearnWithVideos.spanish.BLL.BStore;
import com.dranoro.LearnWithVideos.spanish.DTO.store;
import com.dranoro.LearnWithVideos.spanish.R;

import java.util.List;

public class AdapterStore_Recycle extends RecyclerView.Adapter<AdapterStore_Recycle.MyViewHolder> {
    private List<store> dataSet;
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtKey, txtNameVideo, txtTimeVideo;
        RelativeLayout itemStore;
        ImageView imageView;
        Button btnPay;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.txtKey = itemView.findViewById(R.id.txtKey);
            this.txtNameVideo = itemView.findViewById(R.id.txtNameVideo);
            this.txtTimeVideo = itemView.findViewById(R.id.txtTimeVideo);
            this.imageView = itemView.findViewById(R.id.imageView);
            this.btnPay = itemView.findViewById(R.id.btnPay);
            this.itemStore = itemView.findViewById(R.id.item_store);
        }
    }
    public AdapterStore_Recycle(List<store> data) {
        this.dataSet = data;
    }

    /**
     * Set in onCreateViewHolder, which runs before any bind, so resource lookups in
     * onBindViewHolder can use it.
     */
    Context context;//in adapter

    @Override
    public int getItemCount() {
        return dataSet.size();
    } TextView idText;
    /**
     * These row view fields, together with idText, are overwritten on every bind and point at the
     * last row bound.
     */
    TextView nameText;
    TextView detailText;
    ImageView imageView;
    Button payButton;
    RelativeLayout itemLayout;

    /**
     * Its result gates both click handlers; only true lets them mark the item paid and store it.
     */
    public final boolean paidGoogle(){

        return true;
    }
    @Override
    public void onBindViewHolder(AdapterStore_Recycle.MyViewHolder holder, final int position) {
        itemLayout = holder.itemStore;
        idText = holder.txtKey;
        nameText = holder.txtNameVideo;
        detailText = holder.txtTimeVideo;
        imageView = holder.imageView;
        payButton = holder.btnPay;
        final store item = dataSet.get(position);
        // String concatenation turns the numeric id into text; an int passed to setText directly
        // would be read as a resource id.
        idText.setText(""+item.getId());
        nameText.setText(item.getName());
        detailText.setText(item.getDetail());
        // The id is used as an index into these five drawables, so ids must be 0 to 4; e.g. ids 0
        // and 1 both show store_1, and id 3 shows store_3.
        int imgTmp[] = {R.drawable.store_1,                                                      R.drawable.store_1,                                         R.drawable.store_2, R.drawable.store_3,  R.drawable.store_4};
        imageView.setImageDrawable(context.getResources().getDrawable(imgTmp[item.getId()]));
        payButton.setText(item.getMoney());
        // Paid state is a string, and any value containing true counts as paid; both branches set
        // a colour, so a recycled row never keeps the previous item's colour.
        if (item.getPaid().contains("true")){
            payButton.setBackgroundColor(context.getResources().getColor(R.color.button_material_light));
        }else{
            payButton.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean callPaySuccess = paidGoogle();
                if (callPaySuccess){
                    BStore bStore = new BStore(context);
                    // Only an unpaid item is flipped to true and recoloured; BStore.paid runs in
                    // both branches, so a repeat tap stores the item again unchanged.
                    if (!item.getPaid().contains("true")){
                        item.setPaid("true");
                        v.setBackgroundColor(context.getResources().getColor(R.color.button_material_light));
                        Toast.makeText(context,"Thank you for buying. Exit and reopen. You Will see effect ",Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(context,"you have paid: Exit and reopen. You Will see some effect",Toast.LENGTH_SHORT).show();
                    }
                    bStore.paid(item);
                }
            }
        });
        // Runs the same path as the pay button but leaves the button colour as it is and shows the
        // price in the toast.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean callPaySuccess = paidGoogle();
                if (callPaySuccess){
                    BStore bStore = new BStore(context);
                    if (!item.getPaid().contains("true")){
                        item.setPaid("true");
                        Toast.makeText(context,"Thank you : " + item.getMoney(),Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(context,"you have paid for it : " + item.getMoney(),Toast.LENGTH_SHORT).show();
                    }
                    bStore.paid(item);
                }
            }
        });
    } @Override
    public AdapterStore_Recycle.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores the context used for drawables, colours, toasts and BStore in the bind and click
        // code.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store, parent, false);
        return new AdapterStore_Recycle.MyViewHolder(v);
    }
}
