/*
 * List adapter that shows one kana entry per row, with its letter in the chosen script and its
 * symbol. Rows are inflated from row_table_letter only when no recycled view is given, and the
 * text views are looked up and refilled on every call.
 */
package com.ellerel.skyapps.japstudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ellerel.skyapps.japstudy.R;
import com.ellerel.skyapps.japstudy.model.KanaEntry;

import java.util.ArrayList;

public class LetterRowAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<KanaEntry> letters;
    /**
     * 100 picks the hiragana text and 200 the katakana text in getView.
     */
    private int kanaType;

    public LetterRowAdapter(Context context, ArrayList<KanaEntry> letters ,int kanaType) {
        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.letters = letters;
        this.kanaType = kanaType;
    }

    @Override
    public int getCount() {
        return letters.size();
    }

    @Override
    public Object getItem(int position) {
        return letters.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KanaEntry entry = letters.get(position);

        // Recycled rows come back with their old text, so the views are set again on every call
        // rather than only on inflation.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.row_table_letter, parent, false);
        }

        TextView tvLetter = convertView.findViewById(R.id.tv_letter);
        TextView tvSymbol = convertView.findViewById(R.id.tv_symbol);

        // 100: hiragana, 200: katakana
        if(kanaType == 100){
            tvLetter.setText(entry.hiragana);
        }
        else if(kanaType == 200){
            tvLetter.setText(entry.katakana);
        }

        tvSymbol.setText(entry.symbol);

        return convertView;
    }
}
