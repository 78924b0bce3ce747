/*
 * Wraps the four DAOs of the AdminLocal Room database behind one object, so callers can read and
 * write customers, collections, payment modes and banks through it. The constructor takes every
 * DAO from the database returned by AdminLocal.getDatabase, and most methods pass straight through
 * to a single DAO call on the caller's thread. Only insertCustomerList hands its work to an
 * AsyncTask, which clears the customer table and refills it off the calling thread; the count
 * methods return the DAO counts as text.
 */
package io.buildrelease.offlinefeature.data.repository;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import io.buildrelease.offlinefeature.data.AdminLocal;
import io.buildrelease.offlinefeature.data.dao.BankListDao;
import io.buildrelease.offlinefeature.data.dao.CollectionCustomerListDao;
import io.buildrelease.offlinefeature.data.dao.LCOCollectionDao;
import io.buildrelease.offlinefeature.data.dao.PaymentModeDao;
import io.buildrelease.offlinefeature.data.model.BankList;
import io.buildrelease.offlinefeature.data.model.CollectionCustomerList;
import io.buildrelease.offlinefeature.data.model.LCOCollection;
import io.buildrelease.offlinefeature.data.model.PaymentMode;

import java.util.List;

public class Repository {

    private BankListDao bankListDao;
    private CollectionCustomerListDao collectionCustomerListDao;
    private LCOCollectionDao lcoCollectionDao;
    private PaymentModeDao paymentModeDao;
    private LiveData<List<LCOCollection>> allCollection;


    /**
     * Every DAO field is set here from one database object, so all methods of an instance work
     * against the same database.
     */
    public Repository(Application application){
        AdminLocal db = AdminLocal.getDatabase(application);
        bankListDao = db.getBankListDao();
        collectionCustomerListDao = db.getCollectionCustomerListDao();
        lcoCollectionDao = db.getLCOCollectionDao();
        paymentModeDao = db.getPaymentModeDao();
    }



    public void insertCustomer(CollectionCustomerList list){
        collectionCustomerListDao.insert(list);
    }

    public void insertCustomerList(List<CollectionCustomerList> customerList){
        // Returns at once; the delete-and-refill runs later on a background thread, so a read made
        // right after this call may still see the old rows.
        new InsertAsyncTask(collectionCustomerListDao).execute(customerList);
    }


    public void insertCollection(LCOCollection collection){
        lcoCollectionDao.insert(collection);
    }


    /**
     * The query string is wrapped as-is in a SimpleSQLiteQuery with no bind arguments, so any
     * values must already be written into the SQL text.
     */
    public List<CollectionCustomerList> getCustomerFromQuery(String query){
        SimpleSQLiteQuery sqLiteQuery = new SimpleSQLiteQuery(query);
        List<CollectionCustomerList> customerList = collectionCustomerListDao.getCustomersQuery(sqLiteQuery);
        return customerList;
    }

    public List<PaymentMode> getPayementModeList(){
        return paymentModeDao.getPaymentModeList();
    }

    public List<BankList> getBankList(){
        return bankListDao.getBankList();
    }

    public List<CollectionCustomerList> getCustomerList(){
        return collectionCustomerListDao.getCustomerList();
    }

    public void deleteCollection(){
        lcoCollectionDao.deleteAll();
    }

    public void deleteCustomers(){
        collectionCustomerListDao.deleteAll();
    }

    public List<LCOCollection> getCollectionList(){
        return lcoCollectionDao.getLCOCollectionList();
    }

    public List<LCOCollection> getCollectionList(String date1, String date2){
        return lcoCollectionDao.getLCOCollectionList();
    }

    /**
     * Reads the whole customer table on a background thread; onPostExecute receives the list but
     * does nothing with it.
     */
    private static class GetCustomerListAsyncTask extends AsyncTask<Void,Void,List<CollectionCustomerList>> {

        CollectionCustomerListDao customerListDao;

        GetCustomerListAsyncTask(CollectionCustomerListDao dao) {
            customerListDao = dao;
        }

        @Override
        protected void onPostExecute(List<CollectionCustomerList> collectionCustomerLists) {
            super.onPostExecute(collectionCustomerLists);


        }

        @Override
        protected List<CollectionCustomerList> doInBackground(Void... voids) {
           List<CollectionCustomerList> list = customerListDao.getCustomerList();
           return list;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Receives the list as the first varargs element; only lists[0] is read, so any further lists
     * passed to execute are ignored.
     */
    private static class InsertAsyncTask extends AsyncTask<List<CollectionCustomerList> , Void, Void>{

        CollectionCustomerListDao customerListDao;

        InsertAsyncTask(CollectionCustomerListDao dao) {
            customerListDao = dao;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected Void doInBackground(List<CollectionCustomerList>... lists) {

            // Replace all stored customers with the given list
            List<CollectionCustomerList> list = lists[0];
            // Deleting before inserting leaves the table holding exactly the given list instead of
            // merging it with older rows; rows go in one by one, so an insert that throws partway
            // leaves only the earlier rows stored.
            customerListDao.deleteAll();
            for (CollectionCustomerList l: list){
                customerListDao.insert(l);
            }

            // Logs the row count after the refill, e.g. 0 when the input list was empty, since the
            // table was just cleared.
            Log.d("insert customer", "doInBackground: "+ customerListDao.getCustomerList().size());

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }


    public String getCustomerCount(){


        // String concatenation turns the DAO's count into decimal text, e.g. a count of 42 comes
        // back as "42".
        return ""+collectionCustomerListDao.getDataCount();
    }

    public String getCollectionCount(){
        // Same conversion as getCustomerCount, applied to the collection table's count.
        return ""+lcoCollectionDao.getDataCount();
    }

}
