/*
 * Displays the reply thread of one open complaint and lets the user add a remark. The complaint
 * arrives as JSON in the "data" extra and is deserialized once in onCreate. The inner adapter and
 * the input dialog both read that shared datum. A submitted remark is not sent from here: it goes
 * back to the caller as an activity result holding the message and the complaint id, and the
 * screen closes.
 */
package io.buildrelease.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.buildrelease.R;
import io.buildrelease.models.OpenComplaintsData;

public class ComplaintChatActivity extends AppCompatActivity {

    public static final String TAG = ComplaintChatActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private OpenComplaintsData.Datum datum;
    private Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_chat);
        connectUI();
        if (getIntent() != null) {
            // If the extra is missing or does not parse, datum stays null, and no title, adapter
            // or button handler is set up.
            datum = new Gson().fromJson(getIntent().getStringExtra("data"), OpenComplaintsData.Datum.class);
            if (datum != null) {
                if (getSupportActionBar() != null) {
                    // The complaint's name label, uppercased, becomes the action bar title.
                    getSupportActionBar().setTitle(datum.getNameLbl().toUpperCase());
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }

                // The adapter reads rows from datum, so it is attached only after datum is known
                // to be non-null.
                ChatAdapter chatAdapter = new ChatAdapter();
                recyclerView.setAdapter(chatAdapter);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showInputDialog();
                    }
                });
            }
        }
    }

    private void connectUI() {
        recyclerView = findViewById(R.id.chat_rv);
        button = findViewById(R.id.btn_new_complaint);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Home acts as back, and the call then falls through to the superclass.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Binds one row per entry of datum's reply list; each row shows the reply text, who replied
     * and when.
     */
    class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {

        @NonNull
        @Override
        public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_complait_chat, parent, false);
            return new ChatViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {

            // position indexes straight into the reply list, whose size getItemCount reports, so
            // positions stay within range.
            OpenComplaintsData.ReplyLbl lbl = datum.getReplyLbl().get(position);
            holder.message.setText(lbl.getDescription());
            holder.replyBy.setText(lbl.getRepliedby());
            holder.replyDate.setText(lbl.getRepliedon());

        }

        @Override
        public int getItemCount() {
            return datum.getReplyLbl().size();
        }

        class ChatViewHolder extends RecyclerView.ViewHolder {
            TextView message, replyBy, replyDate;

            public ChatViewHolder(View itemView) {
                super(itemView);
                message = itemView.findViewById(R.id.txt_message);
                replyBy = itemView.findViewById(R.id.txt_reply_by);
                replyDate = itemView.findViewById(R.id.txt_reply_date);
            }
        }
    }

    /**
     * Opens a remark dialog that accepts up to 255 characters.
     */
    private void showInputDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.autoDismiss(true);
        builder.cancelable(true);
        builder.title("Remark")
                .inputRange(0, 255)
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.colorPrimary))
                .input("Type your comment here", "",
                        false, (dialog, charSequence) -> {
                            // The input callback is what returns the result: it passes the typed
                            // text and the complaint id (as a string) back with RESULT_OK and
                            // finishes, so onPositive needs no work of its own.
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.putExtra("message", charSequence.toString());
                            intent.putExtra("complaintId", String.valueOf(datum.getId()));
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }).positiveText("Submit")
                .onPositive((dialog, which) ->
                        {

                        }
                ).negativeText("Cancel").onNegative((dialog, which) -> {
            builder.cancelable(true);
        }).canceledOnTouchOutside(true).show();
    }
}
