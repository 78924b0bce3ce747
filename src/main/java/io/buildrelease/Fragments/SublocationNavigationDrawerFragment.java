/*
 * A drawer panel with a sub-location text box and search and reset buttons that report to the host
 * activity through SearchSubLocationInterface. onAttach takes the host as that interface.
 * newInstance stores a "type" string in the arguments, which onCreateView reads back. The button
 * listeners forward the typed name, or a reset, to the host.
 */
package io.buildrelease.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.R;
import io.buildrelease.interfaces.SearchSubLocationInterface;

public class SublocationNavigationDrawerFragment extends Fragment {
    APIInterface apiInterface;
    EditText et_sub_location;
    Button drawer_search_btn,drawer_reset_btn;
    SearchSubLocationInterface searchSubLocationInterface;
    String type;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the interface, the cast failure is only logged and
            // the field stays null.
            searchSubLocationInterface = (SearchSubLocationInterface) context;
        } catch (ClassCastException e) {
            Log.e(getTag(), "onAttach: ", e);
        }
    }

    public SublocationNavigationDrawerFragment() {
        // Required empty public constructor
    }

    /**
     * The type goes into the arguments Bundle, which Android restores when it re-creates the
     * fragment, unlike constructor parameters.
     */
    public static SublocationNavigationDrawerFragment newInstance(String type) {
        SublocationNavigationDrawerFragment fragment = new SublocationNavigationDrawerFragment();
        final Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sublocation_drawer, container, false);
        apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);
        et_sub_location = view.findViewById(R.id.et_sub_location);
        drawer_search_btn = view.findViewById(R.id.drawer_search_btn);
        drawer_reset_btn = view.findViewById(R.id.drawer_reset_btn);
        initListeners();
        if (getArguments() != null) {
            // Falls back to an empty string when the "type" key is absent.
            type = getArguments().getString("type", "");
            Log.d("XXXXXXXXXX", "onCreateView: " + type);
        }
        return view;

    }

    private void initListeners() {
        drawer_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses an empty string when the field has no text; the other four filter arguments
                // are always passed empty.
                String name = (et_sub_location.getText() != null ? et_sub_location.getText().toString() : "");

                searchSubLocationInterface.filterCommands(name, "", "", "", "");
            }
        });

        drawer_reset_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears the box before telling the host to reset, so the field and the host's
                // filter agree.
                et_sub_location.setText("");
                searchSubLocationInterface.reset();

            }
        });
    }
}
