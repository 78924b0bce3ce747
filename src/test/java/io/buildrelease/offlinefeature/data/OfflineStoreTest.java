package io.buildrelease.offlinefeature.data;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import io.buildrelease.AppTest;
import io.buildrelease.MyApplication;
import io.buildrelease.offlinefeature.data.model.CollectionCustomerList;
import io.buildrelease.offlinefeature.data.model.LCOCollection;
import io.buildrelease.offlinefeature.data.model.Outstanding;
import io.buildrelease.offlinefeature.data.repository.Repository;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineStoreTest {

    private Repository repository;

    @Before
    public void openStore() throws Exception {
        AppTest.resetStatics();
        repository = MyApplication.getRepository(RuntimeEnvironment.getApplication());
    }

    @Test
    public void collectionIsStoredListedCountedAndDeleted() {
        LCOCollection collection = new LCOCollection();
        collection.setAccount_id(7);
        collection.setCollection_id(7);
        collection.setPayment_mode(1);
        collection.setAmount("350");
        collection.setCustomerName("Asha");
        repository.insertCollection(collection);

        List<LCOCollection> stored = repository.getCollectionList();
        assertEquals(1, stored.size());
        assertEquals(7, stored.get(0).getAccount_id());
        assertEquals("350", stored.get(0).getAmount());
        assertEquals("Asha", stored.get(0).getCustomerName());
        assertEquals("1", repository.getCollectionCount());

        repository.deleteCollection();
        assertEquals("0", repository.getCollectionCount());
    }

    @Test
    public void downloadedCustomersReplaceTheOldOnesAndAreFoundBySearch() throws Exception {
        repository.insertCustomer(customer("1", "Old Name", null));
        repository.insertCustomerList(Arrays.asList(customer("11", "Ravi Kumar", "9800011111"), customer("12", "Meena", "9800022222")));
        for (int i = 0; i < 100 && !"2".equals(repository.getCustomerCount()); i++) {
            Thread.sleep(50);
        }
        assertEquals("2", repository.getCustomerCount());

        List<CollectionCustomerList> found = repository.getCustomerFromQuery("SELECT * FROM  collection_customer_list WHERE mobile_no LIKE '%22222%'");
        assertEquals(1, found.size());
        assertEquals("Meena", found.get(0).getCustomer_name());
        assertEquals(250, found.get(0).getOutstanding().getAmount());
        assertEquals(0, repository.getCustomerFromQuery("SELECT * FROM  collection_customer_list WHERE customer_name LIKE '%Old%'").size());
    }

    private static CollectionCustomerList customer(String accountId, String name, String mobile) {
        CollectionCustomerList customer = new CollectionCustomerList();
        customer.setAccount_id(accountId);
        customer.setCustomer_name(name);
        customer.setMobile_no(mobile);
        Outstanding outstanding = new Outstanding();
        outstanding.setAmount(250);
        customer.setOutstanding(outstanding);
        return customer;
    }
}
