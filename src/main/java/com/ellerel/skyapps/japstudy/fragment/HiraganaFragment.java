/*
 * Shows one hiragana letter image. onCreateView inflates the layout, onViewCreated then looks up
 * the image view, and showEntry sets that view's picture from the drawable named by the entry's
 * hiraganaImage. Until the view is bound, showEntry does nothing.
 */
package com.ellerel.skyapps.japstudy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ellerel.skyapps.japstudy.R;
import com.ellerel.skyapps.japstudy.model.KanaEntry;

public class HiraganaFragment extends Fragment {

    private View rootView;
    private ImageView letterImage = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_letter_hiragana, container, false);
        return rootView;
    }

    public void bindViews(){
        // Needs rootView from onCreateView, which Android runs before onViewCreated calls this.
        letterImage = rootView.findViewById(R.id.iv_hira_letter);
    }

    public void showEntry(Context context, KanaEntry entry){
        String pkgName = context.getPackageName();
        // Resolves the drawable by name in the app's own package; getIdentifier returns 0 when no
        // drawable has that name.
        int imageResourceId = context.getResources().getIdentifier(entry.hiraganaImage, "drawable", pkgName);

        if(letterImage != null){
            letterImage.setImageResource(imageResourceId);
        }
    }
}
