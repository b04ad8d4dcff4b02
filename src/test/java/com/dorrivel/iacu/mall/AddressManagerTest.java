/*
 * Tests the delivery address screen on the mall test setup. setUp waits until the server's list
 * shows at least two rows. The tests then edit the first row, delete both rows, or submit an empty
 * new form before saving a filled one. Each change is confirmed twice: once on screen, and once by
 * fetching the list straight from UserService through RetrofitFactory, blocking on its first
 * response.
 */
package com.dorrivel.iacu.mall;

import static com.dorrivel.testsupport.AccountScreens.await;
import static com.dorrivel.testsupport.AccountScreens.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.user.Address;
import com.dorrivel.iacu.data.service.UserService;
import com.dorrivel.iacu.ui.activity.address.AddressManagerActivity;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;
import com.jallatro.adapter.BaseCommonRvAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Delivery addresses: the list from the server, editing or deleting one, and the form's own checks. */
@RunWith(RobolectricTestRunner.class)
public class AddressManagerTest {
    private AddressManagerActivity screen;

    @Before
    public void setUp() throws Exception {
        MallScreens.start();
        screen = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // At least two rows are needed because the tests use positions 0 and 1.
        await(() -> list.getAdapter() != null && list.getChildCount() >= 2);
    }

    @Test
    public void editedAddressIsSavedOnTheServer() throws Exception {
        assertTrue(AccountScreens.texts(screen.findViewById(R.id.recyclerView)).contains("张三(公司)"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The edit form's views are later looked up on the same activity, so the form appears
        // within this screen's window.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit).performClick();
        await(() -> screen.findViewById(R.id.ae_address) != null);
        ((EditText) screen.findViewById(R.id.ae_address)).setText("科苑路9号");
        screen.findViewById(R.id.address_save).performClick();
        awaitToast("地址修改成功");
        // blockingFirst waits for the service's first emission. The edited address is expected
        // first in the server's list.
        Address saved = RetrofitFactory.createService(UserService.class).getAddress().blockingFirst().data.list.get(0);
        assertEquals("科苑路9号", saved.address);
    }

    @Test
    public void deletedAddressLeavesTheList() throws Exception {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Row 1 holds 张三(公司), which the next wait expects to disappear.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.del).performClick();
        await(() -> !AccountScreens.texts(list).contains("张三(公司)"));
        // Deleting one of the two addresses leaves exactly one on the server.
        assertEquals(1, RetrofitFactory.createService(UserService.class).getAddress().blockingFirst().data.list.size());

        // The last one deleted too: the list gives way to the words that there is no address yet.
        await(() -> list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del) != null);
        // Deleting the remaining row leaves the list empty.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del).performClick();
        View noData = screen.findViewById(R.id.no_data);
        await(noData::isShown);
        // Once the list is empty, the no_data view replaces it and the RecyclerView is set to GONE
        // rather than left showing no rows.
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(AccountScreens.texts(noData).contains("您还没有创建收货地址"));
        assertEquals(0, RetrofitFactory.createService(UserService.class).getAddress().blockingFirst().data.list.size());
    }

    @Test
    public void newAddressWithoutConsigneeShowsTheFormsMessage() throws Exception {
        screen.findViewById(R.id.new_address).performClick();
        await(() -> screen.findViewById(R.id.address_save) != null);
        // Saving an empty form must stop at the consignee check, shown as a toast.
        screen.findViewById(R.id.address_save).performClick();
        awaitToast("请填写收货人");

        // Filled in, with the area picked level by level, it is saved and listed with the area's names.
        MallScreens.saveNewAddress(screen, "李雷", "天河路385号");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // This polls the adapter's data for the new street. It returns whether that row's area
        // names read 广东省广州市天河区, or false while the row is missing, so a mismatch keeps the wait
        // going until it gives up.
        await(() -> {
            for (Object o : ((BaseCommonRvAdapter<?>) list.getAdapter()).getData()) {
                Address a = (Address) o;
                if ("天河路385号".equals(a.address)) return "广东省广州市天河区".equals(a.addressForName);
            }
            return false;
        });
    }
}
