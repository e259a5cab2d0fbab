/*
 * Adapts a caller-owned country list for a Spinner. getView builds the closed view and
 * getDropDownView builds each dropdown row, both through bindView with the platform's spinner
 * layouts. The list is held by reference, not copied, so changes the caller makes to it are seen
 * here.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landeria.moneyoi.model.expert.Country;

import java.util.List;

/**
 * Spinner adapter over the caller's country list, showing each country's name.
 */
public class CountryAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Country> countries;

    public CountryAdapter(Activity activity, List<Country> countries) {
        this.inflater = LayoutInflater.from(activity);
        this.countries = countries;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the Spinner requests no rows.
        return countries != null ? countries.size() : 0;
    }

    @Override
    public Country getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed Spinner uses simple_spinner_item, while the open list uses
        // simple_spinner_dropdown_item. Only the layout differs between the two paths.
        return bindView(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bindView(int position, View convertView, ViewGroup parent, int layout) {
        // A recycled view is reused as is. Both platform layouts have a TextView root, which makes
        // the cast hold.
        TextView view = (TextView) (convertView != null ? convertView : inflater.inflate(layout, parent, false));
        view.setText(getItem(position).getName());
        return view;
    }
}
