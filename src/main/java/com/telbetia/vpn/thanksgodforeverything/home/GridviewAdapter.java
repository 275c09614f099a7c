package com.telbetia.vpn.thanksgodforeverything.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbetia.vpn.thanksgodforeverything.R;

import java.util.ArrayList;

public class GridviewAdapter extends BaseAdapter {

    private ArrayList<String> listCountry;
    private ArrayList<Integer> listFlag;
    private LayoutInflater inflater;

    public GridviewAdapter(Activity activity, ArrayList<String> listCountry, ArrayList<Integer> listFlag) {
        this.listCountry = listCountry;
        this.listFlag = listFlag;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return listCountry.size();
    }

    public Object getItem(int position) {
        return listCountry.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder {

        public ImageView imgViewFlag;

        public TextView txtViewTitle;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.gridview_row, null);
            holder = new ViewHolder();
            holder.imgViewFlag = convertView.findViewById(R.id.imageView1);
            holder.txtViewTitle = convertView.findViewById(R.id.textView1);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        holder.imgViewFlag.setImageResource(listFlag.get(position));
        holder.txtViewTitle.setText(listCountry.get(position));
        return convertView;
    }
}
