/*
 * Displays a list of Section entries as cards, each with a name and an image that Glide fetches
 * from the entry's URL. Taps are reported back through the ListenerRecycler passed in at
 * construction. Each view holder keeps that listener and registers itself as the click handler of
 * its whole card.
 */
package com.mivorio.dev759850.app979576;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

    Context context;
    List<Section> list;

    private ListenerRecycler listenerRecycler;

    //constructor
    public MyAdapter(Context context, List<Section> list, ListenerRecycler listenerRecycler) {
        this.context = context;
        this.list = list;
        this.listenerRecycler = listenerRecycler;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // With a null parent, the card layout's own root layout parameters are not applied, and
        // the layout manager supplies default ones when the row is added.
        View v  = LayoutInflater.from(context).inflate(R.layout.card_view, null, false);

        return new MyViewHolder(v, listenerRecycler);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        myViewHolder.textView.setText(list.get(i).getName());

        Glide.with(context).load(list.get(i).getUrl()).into(myViewHolder.imageView);

    }

    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView textView;
        private ImageView imageView;

        ListenerRecycler listenerRecycler;

        public MyViewHolder(View itemView, ListenerRecycler listenerRecycler) {
            super(itemView);

            textView = itemView.findViewById(R.id.card_texview);
            imageView = itemView.findViewById(R.id.card_imageview);

            this.listenerRecycler = listenerRecycler;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the item was
            // removed before the next layout pass, and the listener receives that value unchanged.
            listenerRecycler.onClickElement(getAdapterPosition());

        }
    }

    public interface ListenerRecycler {

        public void onClickElement(int position);

    }

}
