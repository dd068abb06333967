/*
 * Shows a grid of letters built by LetterRowAdapter from the application's item list and opens
 * LetterStudyActivity for a tapped cell. onCreate fetches the application object, which
 * onCreateView needs when it fills the grid. The value 200 given to the adapter is also sent as
 * the activity's letter type.
 */
package com.ellerel.skyapps.japstudy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.ellerel.skyapps.japstudy.CommonAppMgr;
import com.ellerel.skyapps.japstudy.R;
import com.ellerel.skyapps.japstudy.activity.LetterStudyActivity;
import com.ellerel.skyapps.japstudy.adapter.LetterRowAdapter;

public class TableKatakanaFragment extends Fragment {
    private View rootView;
    private CommonAppMgr appMgr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts the application context, so the app's Application class must be CommonAppMgr, or
        // this throws ClassCastException.
        appMgr = (CommonAppMgr) getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_table_kata, container, false);
        populateGrid();
        return rootView;
    }

    public void populateGrid(){
        GridView gvContent = rootView.findViewById(R.id.gv_table_kata);
        gvContent.setAdapter(new LetterRowAdapter(getActivity(), appMgr.getItems(), 200));
        gvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Grid positions start at 0 and the sent index starts at 1: position 0 sends 1,
                // and positions 51 to 54 map to the skipped cells.
                int idx = position + 1;
                // Cells 52 to 55 do not open a letter
                if(idx == 52 || idx == 53 || idx == 54 || idx == 55) return;

                // Built from the application context and started through the fragment's
                // startActivity.
                Intent intent = new Intent(appMgr, LetterStudyActivity.class);
                intent.putExtra("extra_index", idx);
                intent.putExtra("extra_letter_type", 200);
                startActivity(intent);
            }
        });
    }
}
