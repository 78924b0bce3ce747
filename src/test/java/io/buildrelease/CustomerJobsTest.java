/*
 * Robolectric tests walk through jobs on one customer. They search for it on the dashboard, open
 * its account, show and edit the profile with file uploads, upload KYC documents, renew, add
 * add-ons, change the base plan, and list, refresh and remove plans. The static helpers lay out
 * RecyclerView rows at a fixed size so their view holders exist, click views inside rows, pick
 * recharge periods and answer dialogs, idling the main looper where a click queues more work.
 * Results are checked on screens opened again afterwards or in the backend's stored subscriber
 * record.
 */
package io.buildrelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.Activity.AddonListActivity;
import io.buildrelease.Activity.ChannelListActivity;
import io.buildrelease.Activity.CustomerChangePackActivity;
import io.buildrelease.Activity.CustomerDetailActivity;
import io.buildrelease.Activity.CustomerKYCUploadActivity;
import io.buildrelease.Activity.CustomerMyPlansActivity;
import io.buildrelease.Activity.CustomerProfileActivity;
import io.buildrelease.Activity.CustomerVCDetailActivity;
import io.buildrelease.Activity.MainActivity;
import io.buildrelease.Activity.RechargePeriodActivity;
import io.buildrelease.Activity.RenewalActivity;
import io.buildrelease.Activity.SingleRemoveBouquetsActivity;
import io.buildrelease.Activity.UpdateCustomerNewAcitivity;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs on one customer and its account's plans. */
public class CustomerJobsTest extends AppTest {

    /** Searches the dashboard by the first criterion (customer id). */
    static CustomerDetailActivity customer(String id) {
        MainActivity main = login();
        // The search waits until the criterion spinner has its adapter, so the typed id is
        // searched with the spinner's first criterion.
        waitFor(() -> ((Spinner) main.findViewById(R.id.spinner_dashboard)).getAdapter() != null);
        type(main, R.id.search_et, id);
        click(main, R.id.search_btn);
        return next(main, CustomerDetailActivity.class);
    }

    /** The row at this position of a list, laid out. */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The adapter must hold more than position items; for position 3 that means at least four
        // rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // A RecyclerView binds view holders only during layout, so the list is measured and laid
        // out at a fixed 720 by 4000 pixels; without a layout findViewHolderForAdapterPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the account at this row of the customer's screen, once its details arrived. */
    static CustomerVCDetailActivity account(CustomerDetailActivity detail, int position) {
        row(detail, R.id.recyclerView, position).performClick();
        CustomerVCDetailActivity acc = next(detail, CustomerVCDetailActivity.class);
        // The account screen fills the end date only once its details have arrived, so an empty
        // end date means it is not ready yet.
        waitFor(() -> text(acc, R.id.tv_end_date).length() > 0);
        return acc;
    }

    /** Clicks a view in the row at this position of a list. */
    static void clickIn(Activity activity, int listId, int position, int viewId) {
        row(activity, listId, position).findViewById(viewId).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks the filter chip with this text. */
    static void chip(Activity activity, String text) {
        ViewGroup chips = activity.findViewById(R.id.filter_chipgroup);
        for (int i = 0; i < chips.getChildCount(); i++) {
            // Every child is cast to TextView, and each chip whose text equals the label is
            // clicked; if none matches, nothing is clicked and no error is raised.
            if (((TextView) chips.getChildAt(i)).getText().toString().equals(text)) chips.getChildAt(i).performClick();
        }
    }

    static int rows(Activity activity, int listId) {
        // Counts the adapter's items, not laid-out views, so rows off screen count too; the
        // adapter must already be set.
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Picks the period at this row and confirms when asked; ends on the saved toast. */
    static void period(Activity from, int position, boolean confirm) {
        // confirm is true where picking a period opens a confirmation dialog, as in renewal and
        // add-ons; with false the request is expected to save at once.
        RechargePeriodActivity rp = next(from, RechargePeriodActivity.class);
        row(rp, R.id.recyclerView, position).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        if (confirm) {
            dialog().findViewById(R.id.btn_confirm).performClick();
        }
        expectToast("Your request is saved");
        // Waiting for the period screen to finish keeps the caller's next step on the screen
        // beneath it.
        waitFor(rp::isFinishing);
    }

    /** Answers yes to the confirmation dialog now showing. */
    static void yes() {
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aRowOpensTheAccountWithItsStatusAndButtons() {
        CustomerDetailActivity detail = customer("C1001");
        // The customer's details load after the screen opens, so the name is waited for before
        // other fields are read.
        waitFor(() -> text(detail, R.id.tv_customer_name).equals("Prakash Bhat"));
        assertEquals("Sai Cable Network", text(detail, R.id.tv_lco_name));
        CustomerVCDetailActivity acc = account(detail, 0);
        assertEquals("Active", text(acc, R.id.tv_status));
        // The account ends 25 days from today, in the yyyy-mm-dd form LocalDate.toString gives;
        // renewal later expects 55, which is 30 days more.
        assertEquals(LocalDate.now().plusDays(25).toString(), text(acc, R.id.tv_end_date));
        assertEquals("8001000000000101", text(acc, R.id.tv_vc_number));
        // An active account offers suspend and hides resume.
        assertEquals(View.VISIBLE, acc.findViewById(R.id.ll_suspend).getVisibility());
        assertEquals(View.GONE, acc.findViewById(R.id.ll_resume).getVisibility());
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() {
        CustomerDetailActivity detail = customer("C9999");
        expectToast("No data found for data");
        // With no customer found, the bottom action bar stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
    }

    static UpdateCustomerNewAcitivity editForm(Activity from) {
        UpdateCustomerNewAcitivity edit = next(from, UpdateCustomerNewAcitivity.class);
        // The form counts as loaded once the first name from the stored record fills its field.
        waitFor(() -> text(edit, R.id.et_first_name).equals("Prakash"));
        // The form preselects these only when their lists came before the record.
        ((Spinner) edit.findViewById(R.id.sp_gender)).setSelection(1);
        ((Spinner) edit.findViewById(R.id.sp_sub_type)).setSelection(1);
        // Idling after both selections lets their listeners run before the caller types into the
        // form.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return edit;
    }

    @Test
    public void theProfileIsShownEditedAndSaved() throws Exception {
        CustomerDetailActivity detail = customer("C1001");
        waitFor(() -> text(detail, R.id.tv_customer_name).equals("Prakash Bhat"));
        click(detail, R.id.ll_profile);
        CustomerProfileActivity profile = next(detail, CustomerProfileActivity.class);
        waitFor(() -> text(profile, R.id.tv_name).equals("Prakash Bhat"));
        assertEquals("Male", text(profile, R.id.tv_Gender));
        assertEquals("SAF1001", text(profile, R.id.tv_formno));

        // The stored record is given one ID Proof upload before editing, so the final check shows
        // new files are added after it and not in its place.
        com.google.gson.JsonArray before = new com.google.gson.JsonArray();
        before.add(new com.google.gson.Gson().toJsonTree(java.util.Map.of("type", "ID Proof", "file_name", "pan.pdf")));
        backend.table("subscriber").get(0).getAsJsonObject().add("upload_proof", before);
        click(detail, R.id.ll_update);
        UpdateCustomerNewAcitivity edit = editForm(detail);
        type(edit, R.id.et_first_name, "Prakashan");
        // Proof type 1 is the one stored as Address Proof in the final check, so the chosen
        // bill.pdf is saved under that type.
        select(edit, R.id.sp_select_id_proof, 1);
        chooseFile(edit, R.id.btn_select_id_proof, R.id.tv_addr_doc_proof_path, "bill.pdf", "bill");
        chooseFile(edit, R.id.btn_saf_file, R.id.tv_saf_doc_proof_path, "saf.jpg", "form");
        click(edit, R.id.btn_save);
        // Saving asks for confirmation first, and yes presses its positive button.
        yes();
        expectToast("Profile Updated");
        waitFor(edit::isFinishing);
        click(detail, R.id.ll_profile);
        CustomerProfileActivity saved = next(detail, CustomerProfileActivity.class);
        // The profile joins first and last name, so the edited first name shows followed by the
        // unchanged last name.
        waitFor(() -> text(saved, R.id.tv_name).equals("Prakashan Bhat"));
        assertEquals("[ID Proof pan.pdf, Address Proof bill.pdf, SAF saf.jpg]", documents());
    }

    /** The stored record's upload_proof entries as "type file_name". */
    private String documents() {
        java.util.List<String> documents = new java.util.ArrayList<>();
        // Reads the first subscriber record as stored now, after any writes the app made.
        for (com.google.gson.JsonElement proof : backend.table("subscriber").get(0).getAsJsonObject().getAsJsonArray("upload_proof")) {
            documents.add(proof.getAsJsonObject().get("type").getAsString() + " " + proof.getAsJsonObject().get("file_name").getAsString());
        }
        // List.toString gives the bracketed, comma-separated form the tests compare against.
        return documents.toString();
    }

    @Test
    public void resetRestartsTheFormForTheSameCustomer() {
        CustomerDetailActivity detail = customer("C1001");
        waitFor(() -> text(detail, R.id.tv_customer_name).equals("Prakash Bhat"));
        click(detail, R.id.ll_update);
        UpdateCustomerNewAcitivity edit = editForm(detail);
        type(edit, R.id.et_first_name, "X");
        // Reset asks for confirmation; after yes, editForm is run on the edit screen itself, so
        // reset must start a new form that loads the first name from the record again, dropping
        // the typed X.
        click(edit, R.id.btn_reset);
        yes();
        editForm(edit);
    }

    @Test
    public void theFormChecksItsRequiredFields() {
        CustomerDetailActivity detail = customer("C1001");
        waitFor(() -> text(detail, R.id.tv_customer_name).equals("Prakash Bhat"));
        click(detail, R.id.ll_update);
        UpdateCustomerNewAcitivity edit = editForm(detail);
        // fields and errors are parallel arrays: each field is emptied in turn, save must toast
        // that field's error, and its text is put back so only one field is ever empty.
        int[] fields = {R.id.et_safno, R.id.et_first_name, R.id.et_last_name, R.id.et_mobile, R.id.et_billing_address, R.id.et_pincode};
        String[] errors = {"Please enter Form/SAF number", "Please enter First Name", "Please enter Last Name",
                "Please enter Mobile Number", "Please enter Billing Address", "Please enter Pincode"};
        for (int i = 0; i < fields.length; i++) {
            String kept = text(edit, fields[i]);
            type(edit, fields[i], "");
            click(edit, R.id.btn_save);
            expectToast(errors[i]);
            type(edit, fields[i], kept);
        }
        // Every save attempt failed validation, so no confirmation AlertDialog may be the latest
        // dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void kycUploadsTheCustomersDocuments() throws Exception {
        CustomerDetailActivity detail = customer("C1001");
        waitFor(() -> text(detail, R.id.tv_customer_name).equals("Prakash Bhat"));
        click(detail, R.id.ll_uploadkyc);
        CustomerKYCUploadActivity kyc = next(detail, CustomerKYCUploadActivity.class);
        waitFor(() -> text(kyc, R.id.tv_name).equals("Prakash Bhat"));
        assertEquals("12 Eshwar Nagar, Manipal 576104", text(kyc, R.id.tv_billing_address));
        // Upload checks the document type before the file, so each check is reached in this order.
        click(kyc, R.id.btn_upload);
        expectToast("Please select document type");
        select(kyc, R.id.sp_document_type, 1);
        click(kyc, R.id.btn_upload);
        expectToast("Please choose a file");

        chooseFile(kyc, R.id.btn_choose_file, R.id.tv_file_name, "aadhaar.pdf", "id card");
        click(kyc, R.id.btn_upload);
        expectToast("Document uploaded");
        // The documents view lists each upload as type and file name, one per line.
        waitFor(() -> text(kyc, R.id.tv_documents).equals("ID Proof: aadhaar.pdf"));
        // Document type 3 is stored as SAF, shown as the second line.
        select(kyc, R.id.sp_document_type, 3);
        chooseFile(kyc, R.id.btn_choose_file, R.id.tv_file_name, "saf.jpg", "form");
        click(kyc, R.id.btn_upload);
        waitFor(() -> text(kyc, R.id.tv_documents).equals("ID Proof: aadhaar.pdf\nSAF: saf.jpg"));
        assertEquals("[ID Proof aadhaar.pdf, SAF saf.jpg]", documents());
        com.google.gson.JsonArray stored = backend.table("subscriber").get(0).getAsJsonObject().getAsJsonArray("upload_proof");
        // The second stored entry holds the picked file's bytes in Base64; decoding gives back the
        // text "form" written into saf.jpg.
        assertEquals("form", new String(java.util.Base64.getDecoder().decode(stored.get(1).getAsJsonObject().get("content").getAsString())));
    }

    /** Answers the file picker that the button starts with a file of this name and text, shown in shownIn. */
    private static void chooseFile(Activity screen, int button, int shownIn, String name, String text) throws Exception {
        click(screen, button);
        // The button must start an ACTION_GET_CONTENT picker for a result; its intent is read from
        // the screen's shadow.
        android.content.Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, picker.getAction());
        // A real file with this text is written to the cache directory and its file URI returned
        // as the picker's result, so the screen reads real content.
        java.io.File file = new java.io.File(screen.getCacheDir(), name);
        java.nio.file.Files.write(file.toPath(), text.getBytes());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(file)));
        // The screen must show the file's name once the result is handled.
        assertEquals(name, text(screen, shownIn));
    }

    @Test
    public void renewingAPackExtendsTheAccount() {
        CustomerDetailActivity detail = customer("C1001");
        CustomerVCDetailActivity acc = account(detail, 0);
        click(acc, R.id.ll_renew);
        RenewalActivity renew = next(acc, RenewalActivity.class);
        // Waiting for the second row makes sure the packs are listed before Proceed is first
        // pressed with nothing chosen.
        row(renew, R.id.recyclerView, 1);
        clickText(renew, "Proceed");
        expectToast("Please select a option to proceed");
        clickIn(renew, R.id.recyclerView, 0, R.id.chkbox);
        // Ticking the first pack puts it, and only it, in the cart list.
        assertEquals(1, rows(renew, R.id.rv_cart));
        clickText(renew, "Proceed");
        period(renew, 0, true);
        // Renewing with the first period moves the end date from 25 to 55 days ahead; account
        // reopens the first row so the new date is read.
        assertEquals(LocalDate.now().plusDays(55).toString(), text(account(detail, 0), R.id.tv_end_date));
    }

    @Test
    public void addOnsAreFilteredSearchedAndAdded() {
        CustomerDetailActivity detail = customer("C1001");
        CustomerVCDetailActivity acc = account(detail, 0);
        click(acc, R.id.ll_addon);
        AddonListActivity addons = next(acc, AddonListActivity.class);
        // Waiting for a fourth row makes sure the whole list has loaded before any filter is
        // applied.
        row(addons, R.id.recyclerView, 3);
        chip(addons, "Alacarte");
        // With the Alacarte chip the list holds 2 rows; the MSO button narrows it to 1 and the
        // broadcaster button gives 3.
        assertEquals(2, rows(addons, R.id.recyclerView));
        ((RadioButton) addons.findViewById(R.id.rb_mso)).performClick();
        assertEquals(1, rows(addons, R.id.recyclerView));
        ((RadioButton) addons.findViewById(R.id.rb_broadcaster)).performClick();
        assertEquals(3, rows(addons, R.id.recyclerView));
        ((SearchView) addons.findViewById(R.id.searchView)).setQuery("Sony", false);
        // The query is set without submitting, and the count is waited for rather than read at
        // once.
        waitFor(() -> rows(addons, R.id.recyclerView) == 1);
        // Proceed stays hidden until an add-on is ticked.
        assertEquals(View.GONE, addons.findViewById(R.id.btn_proceed).getVisibility());
        clickIn(addons, R.id.recyclerView, 0, R.id.chkbox);
        assertEquals(View.VISIBLE, addons.findViewById(R.id.btn_proceed).getVisibility());
        clickText(addons, "Proceed");
        period(addons, 0, true);
        CustomerVCDetailActivity again = account(detail, 0);
        click(again, R.id.ll_my_plans);
        CustomerMyPlansActivity plans = next(again, CustomerMyPlansActivity.class);
        // The account lists 2 plans before this job, as the plan test shows, so 3 means the add-on
        // was stored.
        waitFor(() -> rows(plans, R.id.rv_my_plans) == 3);
    }

    @Test
    public void theBasePlanIsChangedAndItsChannelsShown() {
        CustomerDetailActivity detail = customer("C1001");
        CustomerVCDetailActivity acc = account(detail, 0);
        click(acc, R.id.ll_change_bouque);
        CustomerChangePackActivity change = next(acc, CustomerChangePackActivity.class);
        waitFor(() -> text(change, R.id.tv_basename).equals("Basic Bouquet"));
        row(change, R.id.recyclerView, 1);
        // Two base plans are offered for change.
        assertEquals(2, rows(change, R.id.recyclerView));
        clickIn(change, R.id.recyclerView, 0, R.id.iv_view);
        ChannelListActivity channels = next(change, ChannelListActivity.class);
        waitFor(() -> text(channels, R.id.tv_title).equals("Family HD Base"));
        // The plan's channel screen lists all 9 channels; the News chip leaves 2.
        assertEquals(9, rows(channels, R.id.recyclerView));
        chip(channels, "News");
        assertEquals(2, rows(channels, R.id.recyclerView));
        ImageView logo = row(channels, R.id.recyclerView, 0).findViewById(R.id.iv_logo);
        // The logo is set on the row after it is bound, so the drawable is waited for.
        waitFor(() -> logo.getDrawable() != null);

        // Clicking the plan row itself picks it, and its period saves without a confirmation
        // dialog.
        row(change, R.id.recyclerView, 0).performClick();
        period(change, 0, false);
        click(acc, R.id.ll_change_bouque);
        CustomerChangePackActivity changed = next(acc, CustomerChangePackActivity.class);
        // The change screen, opened again, names the new base plan.
        waitFor(() -> text(changed, R.id.tv_basename).equals("Family HD Base"));
    }

    @Test
    public void plansAreListedRefreshedAndRemoved() {
        CustomerDetailActivity detail = customer("C1001");
        CustomerVCDetailActivity acc = account(detail, 0);
        click(acc, R.id.ll_my_plans);
        CustomerMyPlansActivity plans = next(acc, CustomerMyPlansActivity.class);
        TextView first = row(plans, R.id.rv_my_plans, 0).findViewById(R.id.tv_basename);
        assertEquals("Basic Bouquet (SD)", first.getText().toString());
        assertEquals(2, rows(plans, R.id.rv_my_plans));
        // The refresh icon of the first plan row sends a refresh for the account.
        clickIn(plans, R.id.rv_my_plans, 0, R.id.iv_refresh_subcription);
        expectToast("Account Refreshed Sucessfully!");

        // Removing the base plan leaves none to change.
        click(acc, R.id.ll_remove_bo);
        SingleRemoveBouquetsActivity remove = next(acc, SingleRemoveBouquetsActivity.class);
        // The delete icon of row 0 removes that bouquet.
        clickIn(remove, R.id.recyclerView, 0, R.id.iv_delete);
        expectToast("Removed");
        // The screen stays open and lists what is left.
        waitFor(() -> rows(remove, R.id.recyclerView) == 1);
        assertFalse(remove.isFinishing());
        // Opening the screen again shows the back end now holds a single bouquet.
        click(acc, R.id.ll_remove_bo);
        SingleRemoveBouquetsActivity left = next(acc, SingleRemoveBouquetsActivity.class);
        waitFor(() -> rows(left, R.id.recyclerView) == 1);
        click(acc, R.id.ll_change_bouque);
        next(acc, CustomerChangePackActivity.class);
        // With the base plan gone, the change screen gives this toast instead of a base name.
        expectToast("No current base plan to renew");
    }
}
