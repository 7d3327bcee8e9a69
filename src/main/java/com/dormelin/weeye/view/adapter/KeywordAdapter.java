/*
 * Lists AI search example keywords, each row showing the keyword text and an icon chosen by its
 * type. onCreateViewHolder inflates rows with the context field and caches their views in a
 * KeywordViewHolder; onBindViewHolder reads the KeywordsDTO at the position for both text and
 * type.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.MultiTypeClickListener;
import com.fenrofen.sdk.bean.AiSearchStatusBean;
import com.dormelin.weeye.view.fragment.MessageSearchConsumer;

import java.util.ArrayList;

public final class KeywordAdapter extends RecyclerView.Adapter {

 public ArrayList keywords;

 public MessageSearchConsumer listener;

 /**
  * Must be set before the first row is created, because onCreateViewHolder inflates with it.
  */
 public Context context;

 @Override
 public final int getItemCount() {
     return this.keywords.size();
 }

 @Override
 public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
     KeywordViewHolder holder = (KeywordViewHolder)viewHolder;
     TextView textView = holder.keywordText;
     AppCompatImageView iconView = holder.iconView;
     textView.setText(((AiSearchStatusBean.KeywordsDTO)this.keywords.get(position)).getK());

     String type = ((AiSearchStatusBean.KeywordsDTO)this.keywords.get(position)).getT();
     // Types map to icons out of numeric order: "3" shows example_3 and "4" shows example_2. Any
     // other type sets no icon, so a recycled row keeps its previous one.
     if (type.equals("1")) {
         iconView.setImageResource(R.drawable.ic_search_example_0);
     } else if (type.equals("2")) {
         iconView.setImageResource(R.drawable.ic_search_example_1);
     }else if (type.equals("3")) {
         iconView.setImageResource(R.drawable.ic_search_example_3);
     }else if (type.equals("4")) {
         iconView.setImageResource(R.drawable.ic_search_example_2);
     }

     holder.itemView.setOnClickListener(new MultiTypeClickListener(this, position, 10));
 }

 @Override
 public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
     View view = LayoutInflater.from(this.context).inflate(R.layout.item_search_example, parent, false);
     KeywordViewHolder holder = new KeywordViewHolder(view);
     holder.iconView = (AppCompatImageView) view.findViewById(R.id.iv_ai_type);
     holder.keywordText = (AppCompatTextView) view.findViewById(R.id.tv_ai_type);
     return holder;
 }
}
