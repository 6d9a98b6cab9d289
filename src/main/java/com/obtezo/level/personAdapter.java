/*
 * Supplies a list view with rows built from person items. The constructor keeps the context and
 * the row layout id, and getView uses both to build each row and put the item's getName() text
 * into its txtname view.
 */
package com.obtezo.level;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class personAdapter extends ArrayAdapter<person> {
    private Context mContext;
    private int mRecource;
    public personAdapter(Context context, int resource, ArrayList<person>objects){
        super(context, resource, objects);
        mContext = context;
        mRecource = resource;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A new row is inflated from mRecource on every call, whatever convertView holds;
        // attachToRoot false gives the row the parent's layout params without adding it, since the
        // list adds it itself.
        convertView = inflater.inflate(mRecource, parent,false);

        TextView txtname = convertView.findViewById(R.id.txtname);
        txtname.setText(getItem(position).getName());
        return convertView ;
    }
}
