/*
 * Collects filter values for a command log search and hands them to the host activity through
 * SearchCasLogInterface. Text watchers and spinner listeners keep four fields up to date, and the
 * search button sends those fields through filterCommands. The status spinner is built from a
 * fixed name-to-code map. The command spinner is filled from a server request made with the
 * lowercased code argument, and its response also replaces commandsData. Position 0 of each
 * spinner is a hint that maps to status 0 or an empty command id.
 */
package io.buildrelease.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.interfaces.SearchCasLogInterface;
import io.buildrelease.models.CasCommandsList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommandLogsNavigationDrawerFragment extends Fragment {

    String code;
    APIInterface apiInterface;
    EditText et_smartCard_no;
    EditText et_stb_no;
    Button drawer_search_btn;
    Spinner spinner_command_type, spinner_command_status;
    ArrayAdapter<String> commandStatusAdapter, commandsAdapter;
    List<String> commandStatusList = new ArrayList<>();
    List<String> commandsList = new ArrayList<>();
    int commandStatusVal = 0;
    String commandTypeVal = "";
    String smartcardNoVal = "";
    String stbNoVal = "";


    List<CasCommandsList.CommandsData> commandsData = new ArrayList<>();


    HashMap<String, Integer> commandStatus = new HashMap<>();

    SearchCasLogInterface searchCasLogInterface;


    public CommandLogsNavigationDrawerFragment() {
        // Required empty public constructor
    }


    /**
     * code goes into the arguments Bundle so it survives re-creation of the fragment; onCreateView
     * reads it back.
     */
    public static CommandLogsNavigationDrawerFragment newInstance(String code) {
        CommandLogsNavigationDrawerFragment fragment = new CommandLogsNavigationDrawerFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * If the context does not implement SearchCasLogInterface, the cast fails, the error is logged
     * and searchCasLogInterface stays null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            searchCasLogInterface = (SearchCasLogInterface) context;
        } catch (ClassCastException classCastException) {
            Log.e(this.getTag(), "onAttach: ", classCastException);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_commandlogs_drawer, container, false);
        apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);
        et_stb_no = v.findViewById(R.id.et_stb_no);
        drawer_search_btn = v.findViewById(R.id.drawer_search_btn);
        et_smartCard_no = v.findViewById(R.id.et_smartCard_no);
        spinner_command_type = v.findViewById(R.id.spinner_command_type);
        spinner_command_status = v.findViewById(R.id.spinner_command_status);
        initListeners();
        // code must be read here before getCommands runs, because getCommands lowercases it for
        // the request.
        if (getArguments() != null) {
            code = getArguments().getString("code", "");
            Log.d("XXXXXXXXXX", "onCreateView: " + code);
        }

        initCommandStatusSpinner();
        getCommands();
        return v;
    }

    private void initCommandsSpinner(@NonNull List<CasCommandsList.CommandsData> data) {
        // Position 0 is the hint. Items are appended after clearing commandsList, in response
        // order.
        commandsList.clear();
        commandsList.add("Select Command");
        for (CasCommandsList.CommandsData item : data) {
            commandsList.add(item.getName());
        }

        commandsAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, commandsList);
        commandsAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spinner_command_type.setAdapter(commandsAdapter);


    }


    private void initCommandStatusSpinner() {
        // Fixed status codes are Success 1, Pending 2 and Fails 3. The value 0 stands for no
        // status chosen.
        commandStatus.put("Fails", 3);
        commandStatus.put("Pending", 2);
        commandStatus.put("Success", 1);

        commandStatusList.clear();
        commandStatusList.add("Select Command Type");
        // Names follow HashMap iteration order, so the spinner order need not match the order they
        // were put in.
        commandStatusList.addAll(commandStatus.keySet());

        commandStatusAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, commandStatusList);
        commandStatusAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spinner_command_status.setAdapter(commandStatusAdapter);

    }

    private void initListeners() {
        drawer_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the values last captured by the listeners rather than reading the views at
                // click time.
                searchCasLogInterface.filterCommands(smartcardNoVal, stbNoVal, commandTypeVal, commandStatusVal);
            }
        });

        spinner_command_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Looks up the code by name, so picking Pending sets commandStatusVal to 2. If
                    // the lookup throws, the error is logged and the old value stays.
                    if (position != 0) {
                        commandStatusVal = commandStatus.get(spinner_command_status.getSelectedItem().toString());
                    } else {
                        commandStatusVal = 0;

                    }

                } catch (Exception e) {
                    Log.e("XXXXXXXXXX", "onItemSelected: ", e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_command_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String value = spinner_command_type.getSelectedItem().toString();
                if (position != 0) {
                    // Takes the id of the first item whose name matches the selection. If none
                    // matches, commandTypeVal keeps its previous value.
                    for (CasCommandsList.CommandsData item : commandsData) {
                        if (item.getName().equals(value)) {
                            commandTypeVal = item.getId();
                            break;
                        }
                    }
                } else {
                    commandTypeVal = "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Both watchers copy the whole text on every change, so the stored values follow the
        // fields as the user types.
        et_smartCard_no.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                smartcardNoVal = s.toString();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        et_stb_no.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                stbNoVal = s.toString();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

    }

    //returns the fetched data after request completion
    FetchDataPaginatedListener getGetListDataListener = new FetchDataPaginatedListener() {

        // The count argument is not used. commandsData is replaced before the spinner is rebuilt,
        // so the type listener looks up ids in the same list the spinner shows.
        @Override
        public void onFetchComplete(String data, String count) {
            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            try {
                CasCommandsList response = new Gson().fromJson(data, CasCommandsList.class);
                commandsData = response.getData();
                initCommandsSpinner(response.getData());
            } catch (Exception e) {
                Log.d("XXXXXXXXXX", "onFetchComplete: " + e.toString());
            }

        }

        @Override
        public void onFetchFailure(String msg) {
            // Only the failure path closes the progress dialog; onFetchStart here opens none.
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(getActivity(), msg, "error");

        }

        @Override
        public void onFetchStart() {
        }
    };

    /**
     * The request goes out only while the fragment is attached, since it takes the context and
     * auth from getActivity.
     */
    private void getCommands() {
        if (isAdded()) {
            new ApiRequest(getActivity())
                    .request(apiInterface.getCommandTypes(UtilPref.getAuth(getActivity()), code.toLowerCase()),
                            getGetListDataListener);
        }
    }


}
